/*
 * Writes a double into the menu screen's total price view in its plain Java string form, for
 * example 12.5 as "12.5" and 3 as "3.0", with no currency formatting.
 */
package app.home;

import com.ixravel.newmenu.views.NewMenuFragment;

import app.binding.DashboardBinding;

public final class ValueTextTask implements Runnable {

    public ValueTextTask(NewMenuFragment fragment, double value) {

        this.fragment = fragment;
        this.value = value;
    }

    public final NewMenuFragment fragment;
    public final double value;


    @Override
    public final void run() {
        NewMenuFragment fragment = this.fragment;
        DashboardBinding binding = fragment.binding;
        String text = "" + value;
        binding.totalPrice.setText(text);
    }
}
