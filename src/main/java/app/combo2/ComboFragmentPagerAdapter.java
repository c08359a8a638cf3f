/*
 * Feeds a ViewPager2 with one page per combo meal item, and each page is the fragment already
 * stored on that item. The list is held by reference, so the page count follows whatever the
 * shared list holds.
 */
package app.combo2;

import androidx.fragment.app.Fragment;

import app.combo3.ComboMealItem;

import com.ixravel.combo.ComboMealActivity;

import java.util.LinkedList;
import java.util.List;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class ComboFragmentPagerAdapter extends FragmentStateAdapter {
    public final List fragmentList;

    public ComboFragmentPagerAdapter(LinkedList linkedList, ComboMealActivity comboMealActivity) {
        super(comboMealActivity);
        this.fragmentList = linkedList;
    }

    @Override
    public Fragment createFragment(int position) {
        Object object = fragmentList.get(position);
        // Every element must be a ComboMealItem, or this cast throws ClassCastException when the
        // page is created.
        ComboMealItem comboMealItem = (ComboMealItem) object;
        return comboMealItem.fragment;
    }

    @Override
    public int getItemCount() {
        return this.fragmentList.size();
    }
}
