package app.menu;

import android.view.View;
import android.view.ViewGroup;

/**
 * The navigation drawer's menu: its header view, the menu view, and the top inset the header is
 * padded by (unless padding is off).
 */
public class NavMenuPresenter {
    public View headerView;
    public ViewGroup menuView;
    public int topInset;
    public boolean paddingEnabled = true;
}
