package app.menu;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

/**
 * The navigation drawer view: the window insets it keeps, the scrim drawn under the status bar,
 * and its menu presenter.
 */
public class InsetNavigationView extends FrameLayout {
    public Rect insets;
    public Drawable scrim;
    public NavMenuPresenter presenter = new NavMenuPresenter();

    public InsetNavigationView(Context context) {
        super(context);
    }
}
