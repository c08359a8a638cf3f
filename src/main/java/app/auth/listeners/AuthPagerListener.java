/*
 * Refreshes the auth fragment's pager adapter each time a page is selected and ignores scroll
 * events.
 */
package app.auth.listeners;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.database.DataSetObserver;

import com.ixravel.auth.views.AuthFragment;

public final class AuthPagerListener implements ViewPager.OnPageChangeListener {
    public final AuthFragment fragment;

    public AuthPagerListener(AuthFragment authFragment) {
        this.fragment = authFragment;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int i) {
        // tells the pager adapter and its observers that the data changed
        PagerAdapter pagerAdapter = this.fragment.pagerAdapter;
        // The adapter field is read without a null check, so the fragment must assign it before
        // the pager can report a selection.
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onPageScrolled(int i, float offset, int offsetPixels) {
    }
}
