package menu;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Runs after the hover delay: closes the menu shown after the hovered one, then opens the hovered
 * item's submenu when it has one.
 */
public class DelayedHoverTask implements Runnable {
    final Object owner;
    final ShownMenu next;
    final MenuItem item;
    final MenuBuilder menu;
    final int kind;

    public DelayedHoverTask(Object owner, ShownMenu next, MenuItem item, MenuBuilder menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null) {
            next.menu.close(false);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, MenuBuilder.FLAG_PERFORM_NO_CLOSE);
        }
    }
}
