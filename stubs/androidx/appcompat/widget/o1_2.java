// Stand-in for AppCompat's DropDownListView (package-private in the real library); nothing in the program reaches it.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

public class o1_2 extends ListView {
    public Object F;

    public o1_2(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
