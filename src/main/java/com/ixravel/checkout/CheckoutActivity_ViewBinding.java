/*
 * Fills CheckoutActivity's view fields from the root view of the layout. For each field it looks
 * up the view under its id and casts it to the field's type, passing the id and a field
 * description along to the helper. The ids are drawn from several R classes: the app's own,
 * company.tap.gosellapi, butterknife and koin. Every one of them must name a view in the inflated
 * layout. Nothing is released on unbind.
 */
package com.ixravel.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import company.tap.gosellapi.R;

import binding.ViewBindingUtils;

public class CheckoutActivity_ViewBinding implements Unbinder
{
    /**
     * All binding happens in the constructor, so it must run after the layout is set and before
     * setupViews uses any field. Fields are assigned in order, so an earlier field is already set
     * if a later lookup fails.
     */
    public CheckoutActivity_ViewBinding(CheckoutActivity target, View source) {
        // container takes its id from the company.tap.gosellapi R class, while back and most of
        // the others use the app's R class.
        target.container = (ConstraintLayout) ViewBindingUtils.castRequiredView(ViewBindingUtils.findRequiredView(R.id.container, source, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        target.back = (ImageButton) ViewBindingUtils.castRequiredView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.back, source, "field 'back'"), com.jasmisbahrain.android.R.id.back, "field 'back'", ImageButton.class);
        // title and message take their ids from the butterknife and koin R classes; they are found
        // in source like any other id.
        target.title = (TextView) ViewBindingUtils.castRequiredView(ViewBindingUtils.findRequiredView(butterknife.R.id.title, source, "field 'title'"), butterknife.R.id.title, "field 'title'", TextView.class);
        target.message = (TextView) ViewBindingUtils.castRequiredView(ViewBindingUtils.findRequiredView(org.koin.android.R.id.message, source, "field 'message'"), org.koin.android.R.id.message, "field 'message'", TextView.class);
        target.thankYou = (TextView) ViewBindingUtils.castRequiredView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.thank_you, source, "field 'thankYou'"), com.jasmisbahrain.android.R.id.thank_you, "field 'thankYou'", TextView.class);
        target.cancel = (TextView) ViewBindingUtils.castRequiredView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.cancel, source, "field 'cancel'"), com.jasmisbahrain.android.R.id.cancel, "field 'cancel'", TextView.class);
        target.thankYouContainer = (LinearLayout) ViewBindingUtils.castRequiredView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.thank_you_container, source, "field 'thankYouContainer'"), com.jasmisbahrain.android.R.id.thank_you_container, "field 'thankYouContainer'", LinearLayout.class);
        target.view = (Button) ViewBindingUtils.castRequiredView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.view, source, "field 'view'"), com.jasmisbahrain.android.R.id.view, "field 'view'", Button.class);
    }

    /** The views stay with their target; nothing to release here. */
    @Override
    public void unbind() {
    }
}
