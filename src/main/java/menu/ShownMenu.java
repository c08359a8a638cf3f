package menu;

import androidx.appcompat.view.menu.MenuBuilder;

/** A menu that a cascading popup shows. */
public class ShownMenu {
    public final MenuBuilder menu;

    public ShownMenu(MenuBuilder menu) {
        this.menu = menu;
    }
}
