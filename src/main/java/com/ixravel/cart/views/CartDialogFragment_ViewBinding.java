/*
 * Assigns each of the fragment's five bound view fields. For each one it looks up a required view
 * by id in the inflated layout and casts it to the field's type, passing a description that names
 * the field. The constructor does all the work, and unbind leaves the fields in place.
 */
package com.ixravel.cart.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import org.koin.android.R;

import binding.ViewBindingUtils;

public class CartDialogFragment_ViewBinding implements Unbinder {

    public CartDialogFragment_ViewBinding(CartDialogFragment fragment, View view) {

        // The message id is read from the imported R class, while the other ids name the app's R
        // class in full.
        fragment.message = (TextView) ViewBindingUtils.castView(
                ViewBindingUtils.findRequiredView(R.id.message, view, "field 'message'"),
                R.id.message, "field 'message'", TextView.class);
        fragment.menuItemsContainer = (LinearLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(
                com.jasmisbahrain.android.R.id.menu_items_container, view, "field 'menuItemsContainer'"),
                com.jasmisbahrain.android.R.id.menu_items_container, "field 'menuItemsContainer'",
                LinearLayout.class);
        fragment.no = (MaterialButton) ViewBindingUtils.castView(
                ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.no, view, "field 'no'"),
                com.jasmisbahrain.android.R.id.no, "field 'no'", MaterialButton.class);
        fragment.yes = (MaterialButton) ViewBindingUtils.castView(
                ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.yes, view, "field 'yes'"),
                com.jasmisbahrain.android.R.id.yes, "field 'yes'", MaterialButton.class);
        fragment.mainLayout = (ConstraintLayout) ViewBindingUtils.castView(
                ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.main_layout, view,
                        "field 'mainLayout'"),
                com.jasmisbahrain.android.R.id.main_layout, "field 'mainLayout'", ConstraintLayout.class);
    }

    /**
     * Empty body: after unbind, the fragment's fields still point at their views.
     */
    @Override
    public void unbind() {}
}
