package app.checkout3;

import com.ixravel.checkout.CheckoutActivity;

import ui.BaseView;

public final class CheckoutPresenter implements BaseView {

    public final CheckoutView view;

    /**
     * The view must be a CheckoutActivity, or the cast throws ClassCastException.
     */
    public CheckoutPresenter(CheckoutView view) {
        //set the view reference
        this.view = view;

        //setting the view presenter here
        ((CheckoutActivity) view).setPresenter(this);
    }
}
