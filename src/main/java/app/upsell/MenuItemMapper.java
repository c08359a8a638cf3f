/*
 * Maps a menu item to a value chosen by kind: kind 0 gives the item's id, and any other kind gives
 * the item itself.
 */
package app.upsell;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.function.Function;

public final class MenuItemMapper
implements Function {
    public final int kind;

    public MenuItemMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object object) {
        int kind = this.kind;
        MenuItem item = (MenuItem) object;
        // Any kind other than 0 falls through to the identity case.
        switch (kind) {
            case 0:
                return item.getId();
            default:
                return item;
        }
    }
}
