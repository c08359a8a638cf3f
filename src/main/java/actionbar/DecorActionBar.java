package actionbar;

import android.view.View;

/**
 * The window's decor action bar: the container view that holds the bar.
 */
public class DecorActionBar {
    public View containerView;

    public DecorActionBar(View containerView) {
        this.containerView = containerView;
    }
}
