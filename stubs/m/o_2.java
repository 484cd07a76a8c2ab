// Alias of AppCompat's MenuBuilder under the obfuscated name m.o_2.
package m;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class o_2 extends MenuBuilder {
    public o_2(Context context) {
        super(context);
    }

    /** stopDispatchingItemsChanged */
    public void A() {
        stopDispatchingItemsChanged();
    }

    /** startDispatchingItemsChanged */
    public void B() {
        startDispatchingItemsChanged();
    }

    /** getRootMenu */
    public o_2 l() {
        return (o_2) getRootMenu();
    }
}
