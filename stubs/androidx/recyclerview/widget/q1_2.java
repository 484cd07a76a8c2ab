// Alias of RecyclerView.ViewHolder under the obfuscated name the code extends.
package androidx.recyclerview.widget;

import android.view.View;

public class q1_2 extends RecyclerView.ViewHolder {
    /** itemView */
    public final View a;

    public q1_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }

    /** getAdapterPosition */
    public final int f() {
        return getAdapterPosition();
    }
}
