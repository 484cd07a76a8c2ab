/*
 * Supplies the payment layout and PromoViewModel to the inherited inflate-and-bind flow. Being
 * StatusBarPadded, its root is padded by the top inset.
 */
package app.fragments;

import app.editor.tools.PromoViewModel;

import com.skylum.garlavia.R;

public final class PaymentFragment extends AttachListenerFragment<PromoViewModel> implements StatusBarPadded {
    public final int layoutId = R.layout.payment_fragment;
    public final Class viewModelClass = PromoViewModel.class;

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final Class getViewModelClass() {
        return this.viewModelClass;
    }

}
