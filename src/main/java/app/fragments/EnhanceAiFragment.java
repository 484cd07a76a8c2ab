/*
 * Supplies the AI-enhance layout and SliderViewModel to the inherited inflate-and-bind flow. Being
 * StatusBarPadded, its root is padded by the top inset.
 */
package app.fragments;

import app.editor.tools.SliderViewModel;

import com.skylum.garlavia.R;

public final class EnhanceAiFragment extends AttachListenerFragment<SliderViewModel> implements StatusBarPadded {
    public final int layoutId = R.layout.enhance_ai_fragment;
    public final Class viewModelClass = SliderViewModel.class;

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final Class getViewModelClass() {
        return this.viewModelClass;
    }

}
