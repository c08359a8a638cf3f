package colors;

import android.content.Context;

import app.cart.AppSessionStore;

/** The concept's colours as the screens write them into HTML. */
public final class Radius {
    private Radius() {
    }

    /** The main colour as "#RRGGBB". */
    public static String getMainColorHex(Context context) {
        String color = AppSessionStore.getInstance().getColorMain();
        return color.startsWith("#") ? color : "#" + color;
    }
}
