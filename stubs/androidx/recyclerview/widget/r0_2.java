// Alias of AndroidX RecyclerView.Adapter (served) under its obfuscated name; maps the obfuscated members to the real ones.
package androidx.recyclerview.widget;

import android.view.ViewGroup;

public abstract class r0_2 extends RecyclerView.Adapter<q1_2> {

    /** getItemCount */
    public int b() {
        return 0;
    }

    /** getItemViewType */
    public int d(int position) {
        return 0;
    }

    /** notifyDataSetChanged */
    public final void e() {
        notifyDataSetChanged();
    }

    /** onBindViewHolder */
    public void f(q1_2 holder, int position) {
    }

    /** onCreateViewHolder */
    public abstract q1_2 g(ViewGroup parent, int viewType);

    /** onViewAttachedToWindow */
    public void h(q1_2 holder) {
    }

    /** onViewDetachedFromWindow */
    public void i(q1_2 holder) {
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
