// Alias of AndroidX RecyclerView.ViewHolder (served) under its obfuscated name; a = itemView, f() = adapter position.
package androidx.recyclerview.widget;

import android.view.View;

public class q1_2 extends RecyclerView.ViewHolder {
    public final View a;

    public q1_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }

    public final int f() {
        return getAdapterPosition();
    }
}
