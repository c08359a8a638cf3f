package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** The drawer toggle's view of the activity's action bar (appcompat's internal delegate role). */
public interface DrawerToggleDelegate {
    Context themedContext();

    Drawable themeUpIndicator();

    void setDescription(int resId);
}
