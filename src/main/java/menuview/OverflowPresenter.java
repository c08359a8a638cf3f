package menuview;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/**
 * The action bar's overflow menu presenter: its menu, the callback told about closing and
 * submenus, and the id of the submenu that is open.
 */
public class OverflowPresenter {
    public MenuBuilder menu;
    public MenuPresenter.Callback callback;
    public int openSubMenuId;
}
