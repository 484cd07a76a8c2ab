/*
 * Supplies the payment-loading layout and PlainViewModel to the inherited inflate-and-bind flow.
 * Being StatusBarPadded, its root is padded by the top inset.
 */
package app.fragments;

import app.editor.tools.PlainViewModel;

import com.skylum.garlavia.R;

public final class PaymentLoadingFragment extends AttachListenerFragment<PlainViewModel> implements StatusBarPadded {
    public final int layoutId = R.layout.payment_loading_fragment;
    public final Class viewModelClass = PlainViewModel.class;

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final Class getViewModelClass() {
        return this.viewModelClass;
    }

}
