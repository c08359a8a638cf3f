/*
 * Attaches RegisterFragment's views to its inflated layout. The constructor looks up one id per
 * @BindView field, 29 in all, through findRequiredView on the source view, converts the result
 * with castView against the field's class, and stores it on the target. Each lookup passes a text
 * naming the field alongside the id. Every id comes from com.jasmisbahrain.android.R except the
 * container lookup, which uses the imported company.tap.gosellapi.R.
 */
package com.ixravel.auth.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

import company.tap.gosellapi.R;

/**
 * Implements Unbinder, so the bound fields have a single place where they are set up and a
 * matching unbind entry point.
 */
public class RegisterFragment_ViewBinding implements Unbinder {
    /**
     * Must run after the layout is inflated, since each lookup searches source for an id; the
     * target's fields are written directly, which is why they are package-visible in
     * RegisterFragment.
     */
    public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
        // The outer cast repeats the class passed to castView, so the field keeps its declared
        // type, LinearLayout here.
        target.container = (LinearLayout) binding.ViewBindingUtils.castView(binding.ViewBindingUtils.findRequiredView(R.id.container, source, "field 'container'"), R.id.container, "field 'container'", LinearLayout.class);
        // Full-name label and error follow the same lookup, cast and assign pattern with their own
        // ids and descriptions.
        target.fullNameLabel = (TextView) binding.ViewBindingUtils.castView(binding.ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.full_name_label, source, "field 'fullNameLabel'"), com.jasmisbahrain.android.R.id.full_name_label, "field 'fullNameLabel'", TextView.class);
        target.fullNameError = (TextView) binding.ViewBindingUtils.castView(binding.ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.full_name_error, source, "field 'fullNameError'"), com.jasmisbahrain.android.R.id.full_name_error, "field 'fullNameError'", TextView.class);
        target.phoneNumberLabel = (TextView) binding.ViewBindingUtils.castView(binding.ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.phone_number_label, source, "field 'phoneNumberLabel'"), com.jasmisbahrain.android.R.id.phone_number_label, "field 'phoneNumberLabel'", TextView.class);
        // The country dial-code spinner, which setupViews later fills and may disable.
        target.phoneNumberPrefix = (Spinner) binding.ViewBindingUtils.castView(binding.ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.phone_number_prefix, source, "field 'phoneNumberPrefix'"), com.jasmisbahrain.android.R.id.phone_number_prefix, "field 'phoneNumberPrefix'", Spinner.class);
        target.phoneNumberError = (TextView) binding.ViewBindingUtils.castView(binding.ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.phone_number_error, source, "field 'phoneNumberError'"), com.jasmisbahrain.android.R.id.phone_number_error, "field 'phoneNumberError'", TextView.class);
        // The email field's label, error, container and input are bound to the username ids,
        // matching the annotations in RegisterFragment.
        target.emailAddressLabel = (TextView) binding.ViewBindingUtils.castView(binding.ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.username_label, source, "field 'emailAddressLabel'"), com.jasmisbahrain.android.R.id.username_label, "field 'emailAddressLabel'", TextView.class);
        target.emailAddressError = (TextView) binding.ViewBindingUtils.castView(binding.ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.username_error, source, "field 'emailAddressError'"), com.jasmisbahrain.android.R.id.username_error, "field 'emailAddressError'", TextView.class);
        target.passwordLabel = (TextView) binding.ViewBindingUtils.castView(binding.ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.password_label, source, "field 'passwordLabel'"), com.jasmisbahrain.android.R.id.password_label, "field 'passwordLabel'", TextView.class);
        target.passwordError = (TextView) binding.ViewBindingUtils.castView(binding.ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.password_error, source, "field 'passwordError'"), com.jasmisbahrain.android.R.id.password_error, "field 'passwordError'", TextView.class);
        // The separator text shown or hidden together with the Google card.
        target.or = (TextView) binding.ViewBindingUtils.castView(binding.ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.or, source, "field 'or'"), com.jasmisbahrain.android.R.id.or, "field 'or'", TextView.class);
        target.fullNameContainer = (CardView) binding.ViewBindingUtils.castView(binding.ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.full_name_container, source, "field 'fullNameContainer'"), com.jasmisbahrain.android.R.id.full_name_container, "field 'fullNameContainer'", CardView.class);
        target.phoneNumberContainer = (CardView) binding.ViewBindingUtils.castView(binding.ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.phone_number_container, source, "field 'phoneNumberContainer'"), com.jasmisbahrain.android.R.id.phone_number_container, "field 'phoneNumberContainer'", CardView.class);
        target.emailAddressContainer = (CardView) binding.ViewBindingUtils.castView(binding.ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.username_container, source, "field 'emailAddressContainer'"), com.jasmisbahrain.android.R.id.username_container, "field 'emailAddressContainer'", CardView.class);
        target.passwordContainer = (CardView) binding.ViewBindingUtils.castView(binding.ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.password_container, source, "field 'passwordContainer'"), com.jasmisbahrain.android.R.id.password_container, "field 'passwordContainer'", CardView.class);
        // The first_name input is the one setupViews gives the full-name hint.
        target.firstName = (EditText) binding.ViewBindingUtils.castView(binding.ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.first_name, source, "field 'firstName'"), com.jasmisbahrain.android.R.id.first_name, "field 'firstName'", EditText.class);
        target.phoneNumber = (EditText) binding.ViewBindingUtils.castView(binding.ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.phone_number, source, "field 'phoneNumber'"), com.jasmisbahrain.android.R.id.phone_number, "field 'phoneNumber'", EditText.class);
        target.emailAddress = (EditText) binding.ViewBindingUtils.castView(binding.ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.username, source, "field 'emailAddress'"), com.jasmisbahrain.android.R.id.username, "field 'emailAddress'", EditText.class);
        target.password = (EditText) binding.ViewBindingUtils.castView(binding.ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.password, source, "field 'password'"), com.jasmisbahrain.android.R.id.password, "field 'password'", EditText.class);
        target.register = (Button) binding.ViewBindingUtils.castView(binding.ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.register, source, "field 'register'"), com.jasmisbahrain.android.R.id.register, "field 'register'", Button.class);
        // The Google entry is a CardView holding the tvGoogle text, and it receives click listener
        // 2 in setupViews.
        target.google = (CardView) binding.ViewBindingUtils.castView(binding.ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.google, source, "field 'google'"), com.jasmisbahrain.android.R.id.google, "field 'google'", CardView.class);
        target.tvGoogle = (TextView) binding.ViewBindingUtils.castView(binding.ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.tvGoogle, source, "field 'tvGoogle'"), com.jasmisbahrain.android.R.id.tvGoogle, "field 'tvGoogle'", TextView.class);
        // The language row, hidden as INVISIBLE when the concept has no secondary language.
        target.languageContainer = (ConstraintLayout) binding.ViewBindingUtils.castView(binding.ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.language_container, source, "field 'languageContainer'"), com.jasmisbahrain.android.R.id.language_container, "field 'languageContainer'", ConstraintLayout.class);
        // The segmented group whose position setupViews sets to 0, 1 or 2 before attaching its
        // listener.
        target.languageSegmented = (SegmentedButtonGroup) binding.ViewBindingUtils.castView(binding.ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.language_segmented, source, "field 'languageSegmented'"), com.jasmisbahrain.android.R.id.language_segmented, "field 'languageSegmented'", SegmentedButtonGroup.class);
        target.linearLayout2 = (LinearLayout) binding.ViewBindingUtils.castView(binding.ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.linearLayout2, source, "field 'linearLayout2'"), com.jasmisbahrain.android.R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
        // The password-visibility icon, wired to click listener 0.
        target.ivHidePassword = (ImageView) binding.ViewBindingUtils.castView(binding.ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.ivHidePassword, source, "field 'ivHidePassword'"), com.jasmisbahrain.android.R.id.ivHidePassword, "field 'ivHidePassword'", ImageView.class);
        // The three language buttons are bound separately so setupViews can reveal each one when
        // its language code is listed.
        target.french = (SegmentedButton) binding.ViewBindingUtils.castView(binding.ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.french, source, "field 'french'"), com.jasmisbahrain.android.R.id.french, "field 'french'", SegmentedButton.class);
        target.arabic = (SegmentedButton) binding.ViewBindingUtils.castView(binding.ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.arabic, source, "field 'arabic'"), com.jasmisbahrain.android.R.id.arabic, "field 'arabic'", SegmentedButton.class);
        target.english = (SegmentedButton) binding.ViewBindingUtils.castView(binding.ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.english, source, "field 'english'"), com.jasmisbahrain.android.R.id.english, "field 'english'", SegmentedButton.class);
    }

  /**
   * Leaves every bound field set; nothing is cleared or released here.
   */
  @Override
  public void unbind() {
  }
}
