/*
 * Routes menu presenter close and submenu-open events to the owning d0, with mode 3 taking a short
 * path and any other mode the panel-based one. Opening always reports the menu as handled.
 */
package i;

import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.g1_2;
import androidx.appcompat.widget.p1_2;

public final class MenuPresenterCallback implements p1_2, g1_2, d_2, MenuPresenter.Callback {

  public final d0 owner;
  public final int mode;

  public MenuPresenterCallback(d0 owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final void onCloseMenu(MenuBuilder menu, boolean closeAll) {
    switch (mode) {
      case 3 :
        owner.s(menu);
        return;
      default :
        MenuBuilder rootMenu = menu.getRootMenu();
        // A submenu's root differs from itself, so the panel lookup always uses the top-level
        // menu, and closing a submenu closes that whole panel whatever closeAll says.
        boolean isSubMenu = rootMenu != menu;
        c0_2 panel = owner.A(isSubMenu ? rootMenu : menu);
        if (panel != null) {
          if (isSubMenu) {
            owner.r(panel.a, panel, rootMenu);
            owner.t(panel, true);
          } else owner.t(panel, closeAll);
        }
        return;
    }

  }

  @Override
  public final boolean onOpenSubMenu(MenuBuilder menu) {
    switch (mode){
      case 3 : {
        Window.Callback callback = owner.D();
        if (callback != null) callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        return true;
      }
      default :
        // Only top-level menus are reported, and only while owner.R is set and owner.c0 is not.
        if (menu == menu.getRootMenu()) {
          if (owner.R) {
            Window.Callback callback = owner.D();
            if (callback != null && !owner.c0)
              callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
          }
        }
        return true;
    }
  }
}
