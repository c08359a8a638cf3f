package app.auth.listeners;

import android.database.DataSetObserver;

import com.ixravel.auth.views.AuthFragment;

/**
 * Only b reacts. The a and c callbacks ignore their arguments.
 */
public final class AuthPagerListener implements v1.f_2 {
    public final AuthFragment fragment;

    public AuthPagerListener(AuthFragment authFragment) {
        this.fragment = authFragment;
    }

    @Override
    public final void a(int i) {
    }

    @Override
    public final void b(int i) {
        // tells the pager adapter and its observers that the data changed
        v1.a_2 pagerAdapter = this.fragment.pagerAdapter;
        // The observer is read under the adapter's lock, while notifyChanged on a runs after the
        // lock is released.
        synchronized (pagerAdapter) {
            DataSetObserver dataSetObserver = pagerAdapter.b;
            if (dataSetObserver != null) {
                dataSetObserver.onChanged();
            }
        }
        pagerAdapter.a.notifyChanged();
    }

    @Override
    public final void c(int i, float offset) {
    }
}
