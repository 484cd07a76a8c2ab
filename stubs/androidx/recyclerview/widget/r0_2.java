// Alias of RecyclerView.Adapter under the obfuscated name the code extends; the obfuscated members forward to the real ones.
package androidx.recyclerview.widget;

import android.view.ViewGroup;

public abstract class r0_2 extends RecyclerView.Adapter<q1_2> {
    /** getItemCount */
    public abstract int b();

    /** onBindViewHolder */
    public abstract void f(q1_2 holder, int position);

    /** onCreateViewHolder */
    public abstract q1_2 g(ViewGroup parent, int viewType);

    /** getItemViewType */
    public int d(int position) {
        return 0;
    }

    /** onViewAttachedToWindow */
    public void h(q1_2 holder) {
    }

    /** onViewDetachedFromWindow */
    public void i(q1_2 holder) {
    }

    /** notifyDataSetChanged */
    public final void e() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return b();
    }

    @Override
    public void onBindViewHolder(q1_2 holder, int position) {
        f(holder, position);
    }

    @Override
    public q1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return g(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return d(position);
    }

    @Override
    public void onViewAttachedToWindow(q1_2 holder) {
        h(holder);
    }

    @Override
    public void onViewDetachedFromWindow(q1_2 holder) {
        i(holder);
    }
}
