// Stand-in for AppCompat's ToolbarActionBar (menu panel); nothing in the program reaches it.
package panel;

import android.view.Menu;
import android.view.View;

public class MenuPanel {
    public Callback callback;

    /**
     * Always null here; AppCompat's ToolbarActionBar returns the toolbar's menu.
     */
    public Menu getMenu() {
        return null;
    }

    public interface Callback {
        boolean onCreatePanelMenu(int featureId, Menu menu);

        boolean onPreparePanel(int featureId, View view, Menu menu);
    }
}
