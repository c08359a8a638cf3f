/*
 * Looks up each view the screen uses by its layout id inside the given root view, casts it to the
 * field's declared widget type and stores it on the GuestActivity target.
 */
package com.ixravel.auth.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jasmisbahrain.android.R;

public class GuestActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup requires the view, so a missing id or a widget of the wrong type fails at once
   * with a message naming the field. Fields are assigned in the constructor, so binding happens
   * the moment this object is created.
   */
  public GuestActivity_ViewBinding(GuestActivity target, View source) {
    target.back = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", Button.class);
    target.guest = Utils.castView(Utils.findRequiredView(source, R.id.guest, "field 'guest'"), R.id.guest, "field 'guest'", Button.class);
    target.google = Utils.castView(Utils.findRequiredView(source, R.id.google, "field 'google'"), R.id.google, "field 'google'", Button.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'title'"), R.id.tvTitle, "field 'title'", TextView.class);
    target.firstNameLabel = Utils.castView(Utils.findRequiredView(source, R.id.first_name_label, "field 'firstNameLabel'"), R.id.first_name_label, "field 'firstNameLabel'", TextView.class);
    target.firstNameError = Utils.castView(Utils.findRequiredView(source, R.id.first_name_error, "field 'firstNameError'"), R.id.first_name_error, "field 'firstNameError'", TextView.class);
    target.phoneNumberLabel = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_label, "field 'phoneNumberLabel'"), R.id.phone_number_label, "field 'phoneNumberLabel'", TextView.class);
    target.phoneNumberPrefix = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_prefix, "field 'phoneNumberPrefix'"), R.id.phone_number_prefix, "field 'phoneNumberPrefix'", Spinner.class);
    target.phoneNumberError = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_error, "field 'phoneNumberError'"), R.id.phone_number_error, "field 'phoneNumberError'", TextView.class);
    target.or = Utils.castView(Utils.findRequiredView(source, R.id.or, "field 'or'"), R.id.or, "field 'or'", TextView.class);
    target.firstNameContainer = Utils.castView(Utils.findRequiredView(source, R.id.first_name_container, "field 'firstNameContainer'"), R.id.first_name_container, "field 'firstNameContainer'", CardView.class);
    target.phoneNumberContainer = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_container, "field 'phoneNumberContainer'"), R.id.phone_number_container, "field 'phoneNumberContainer'", CardView.class);
    target.firstName = Utils.castView(Utils.findRequiredView(source, R.id.first_name, "field 'firstName'"), R.id.first_name, "field 'firstName'", EditText.class);
    target.phoneNumber = Utils.castView(Utils.findRequiredView(source, R.id.phone_number, "field 'phoneNumber'"), R.id.phone_number, "field 'phoneNumber'", EditText.class);
  }

  /**
   * Does nothing, so the target's fields keep their view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
