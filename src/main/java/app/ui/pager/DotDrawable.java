/*
 * A GradientDrawable whose setColor only delegates to the superclass, adding no behaviour.
 */
package app.ui.pager;

import android.graphics.drawable.GradientDrawable;

public final class DotDrawable extends GradientDrawable {
    @Override
    public void setColor(int color) {
        super.setColor(color);
    }
}
