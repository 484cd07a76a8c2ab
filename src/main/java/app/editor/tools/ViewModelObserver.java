/*
 * Routes RxJava emissions into a PromoViewModel, with mode choosing how each value is read: 0 as a
 * product list, 1 as the purchasing flag, any other value as a PurchaseResult. PromoViewModel
 * creates one observer per stream: mode 0 for products in subscribe, and modes 1 and 2 for the
 * purchase streams in checkPermissions. Each emission is cast without checks, so a stream must
 * deliver the type its mode expects.
 */
package app.editor.tools;

import android.os.Handler;
import android.os.Looper;

import app.editor.PurchaseResult;
import com.selnodex.models.ProductModel;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Objects;

public final class ViewModelObserver implements Consumer {

    public final int mode;
    public final PromoViewModel viewModel;

    public ViewModelObserver(PromoViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object next) {
        switch (mode) {
            case 0: {
                ArrayList<ProductModel> products = (ArrayList<ProductModel>) next;
                // Copies the emitted list so products never shares it with the stream;
                // productCount takes the emitted list's size.
                ArrayList<ProductModel> list = new ArrayList<>();
                list.addAll(products);
                viewModel.products.set(list);
                viewModel.productCount.set(products.size());
                // Each of the first three entries fills a slot and its title. With two products,
                // for example, slot 3 and title3 keep their previous values.
                if (products.size() > 0) {
                    viewModel.selectedProduct1.set(products.get(0));

                    ProductModel product = viewModel.selectedProduct1.get();
                    if (product != null) {
                        String title = product.getLocalizedTitle();
                        if (title != null) {
                            // A null localized title leaves the slot's earlier title in place.
                            viewModel.title1.set(viewModel.removeParentheses(title));
                        }
                    }
                }

                if (products.size() > 1) {
                    viewModel.selectedProduct2.set(products.get(1));

                    ProductModel product = viewModel.selectedProduct2.get();
                    if (product != null) {
                        String title = product.getLocalizedTitle();
                        if (title != null) {
                            viewModel.title2.set(viewModel.removeParentheses(title));
                        }
                    }
                }

                if (products.size() > 2) {
                    viewModel.selectedProduct3.set(products.get(2));

                    ProductModel product = viewModel.selectedProduct3.get();
                    if (product != null) {
                        String title = product.getLocalizedTitle();
                        if (title != null) {
                            viewModel.title3.set(viewModel.removeParentheses(title));
                        }
                    }
                }
                return;
            }
            case 1: {
                Boolean purchasing = (Boolean) next;
                // Passed straight through to isPurchasing.
                viewModel.isPurchasing.set(purchasing);
                return;
            }
            default: {
                PurchaseResult result = (PurchaseResult) next;
                // A result without purchaserInfo changes nothing.
                if (result.purchaserInfo != null) {
                    viewModel.isSuccess.set(Boolean.TRUE);
                    Looper looper = Looper.myLooper();
                    // This callback must run on a thread with a Looper, or requireNonNull throws
                    // NullPointerException.
                    Objects.requireNonNull(looper);
                    // The follow-up is posted 3000 ms later on the calling thread's looper.
                    new Handler(looper).postDelayed(new androidx.activity.c_2(viewModel, 27), 3000L);
                }
                return;
            }
        }
    }
}
