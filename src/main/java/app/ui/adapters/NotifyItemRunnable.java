/*
 * Runnable that tells a FilterAdapter one row changed, with a null payload. For every kind value
 * it notifies the row at position + 1, matching mode 1 where row 0 is the preview. For example,
 * position 2 refreshes row 3, the filter at index 2.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import kotlin.jvm.internal.Intrinsics;

public final class NotifyItemRunnable implements Runnable {
    public final int kind;
    public final FilterAdapter adapter;
    public final int position;

    public NotifyItemRunnable(FilterAdapter filterAdapter, int position, int kind) {
        this.kind = kind;
        this.adapter = filterAdapter;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Adapter owner = this.adapter;
                int index = this.position;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.notifyItemRangeChanged(index + 1, 1, null);
                break;
            default:
                Adapter owner2 = this.adapter;
                int index2 = this.position;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                owner2.notifyItemRangeChanged(index2 + 1, 1, null);
                break;
        }
    }
}
