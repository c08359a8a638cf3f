/*
 * Supplies a two-page pager for sign-in, titled with the translated sign-in text for page 0 and
 * the register text, defaulting to "REGISTER", for page 1. Each page's fragment comes from the
 * fragments list, which must be set before the pager asks for an item.
 */
package app.callbacks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.cart.AppSessionStore;

import java.util.ArrayList;

public final class SignInPagerAdapter extends FragmentStatePagerAdapter {
    public ArrayList fragments;

    public SignInPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final int getCount() {
        // The count is fixed at two, whatever the fragments list holds.
        return 2;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        if (i != 0) {
            if (i != 1) {
                return null;
            }
            return AppSessionStore.getInstance().translateWithDefault("register", "REGISTER");
        } else {
            return AppSessionStore.getInstance().translate("sign_in");
        }
    }

    @Override
    public final Fragment getItem(int i) {
        // An index past the end of the list returns null instead of throwing.
        if (i < this.fragments.size()) {
            return (Fragment) this.fragments.get(i);
        }
        return null;
    }
}
