/*
 * Value pair of a fragment and its position. Equality and hashing both use the two fields.
 */
package app.combo3;

import androidx.fragment.app.Fragment;

import util.Checks;

public final class ComboMealItem {

    public final Fragment fragment;

    public final int position;

    public ComboMealItem(Fragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ComboMealItem)) {
            return false;
        }
        ComboMealItem item = (ComboMealItem) other;
        // Fragments are compared with Checks.areEqual, and positions are compared by value.
        if (!Checks.areEqual(fragment, item.fragment)) {
            return false;
        } else {
            return position == item.position;

        }
    }

    public int hashCode() {
        // hashCode calls fragment.hashCode() directly, so a null fragment throws here.
        int n = fragment.hashCode();
        return n * 31 + Integer.hashCode(position);

    }

    public String toString() {
        // The text uses the labels ComboMealFragmentItem and fragmentPos, which differ from the
        // class and field names.
        return "ComboMealFragmentItem(fragment=" + fragment + ", fragmentPos=" + position + ")";

    }
}
