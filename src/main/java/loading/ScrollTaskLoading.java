package loading;

import android.view.View;

import com.ixravel.newmenu.views.NewMenuFragment;

/**
 * NewMenuFragment.setLoading on the main thread (kind 1): while loading, the touch blocker covers
 * the menu; afterwards it is hidden.
 */
public final class ScrollTaskLoading implements Runnable {
    public final int kind;
    public final boolean loading;
    public final NewMenuFragment fragment;

    public ScrollTaskLoading(int kind, boolean loading, NewMenuFragment fragment) {
        this.kind = kind;
        this.loading = loading;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.binding.blocker.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
