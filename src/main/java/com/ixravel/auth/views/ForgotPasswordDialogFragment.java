/*
 * Shows the dialog version of password recovery, where the user submits a phone number with a
 * country dial-code prefix. onCreate creates the LoginPresenter, onCreateView inflates and binds
 * the layout, and onViewCreated starts the presenter, so bound views exist before start runs.
 * setupViews plays a 300ms scale-and-fade entry animation on the card and wires the backdrop,
 * close and submit listeners. It also fills the country spinner from the session's allowed
 * countries. onDismiss plays the reverse animation.
 */
package com.ixravel.auth.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.AllowedCountries;

import dialogs.FragmentDialog;

import app.auth.listeners.CountryAdapter;
import app.auth.listeners.CountrySpinnerListener;
import app.auth.listeners.DialogDismissListener;

import translation.Translations;

import app.callbacks.LoginPresenter;
import app.callbacks.SignInView;

import app.cart.AppSessionStore;

import ui.DialogHostFragment;

import views.ViewInflater;

import java.util.ArrayList;
import java.util.HashMap;

public class ForgotPasswordDialogFragment extends DialogHostFragment implements SignInView {

  public LoginPresenter presenter;
  @BindView(R.id.container) ConstraintLayout container;
  @BindView(R.id.content) ConstraintLayout content;
  @BindView(R.id.phone_number_success_container) ConstraintLayout phoneNumberSuccessContainer;
  @BindView(R.id.card) CardView card;
  @BindView(R.id.close) ImageButton close;
  @BindView(R.id.title) TextView title;
  @BindView(R.id.subtitle) TextView subtitle;
  @BindView(R.id.phone_number_error) TextView phoneNumberError;
  @BindView(R.id.phone_number_success) TextView phoneNumberSuccess;
  @BindView(R.id.phone_number_prefix) Spinner phoneNumberPrefix;
  @BindView(R.id.phone_number) EditText phoneNumber;
  @BindView(R.id.submit) Button submit;

  /**
   * Countries are appended in setupViews without clearing the list first; the spinner adapter
   * shows this same list instance.
   */
  public final ArrayList<AllowedCountries> countries = new ArrayList<>();

  /**
   * dialCode stays empty, and selectedIndex stays -1, until setupViews finds at least one allowed
   * country.
   */
  public String dialCode = "";
  public int selectedIndex = -1;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    presenter = new LoginPresenter(this);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_dialog_forgot_password, container, false);
    ButterKnife.bind(this, v);
    return v;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    // The dialog is a FragmentDialog created with mode 2 and this fragment's theme.
    return new FragmentDialog(this, getActivity(), getTheme(), 2);
  }

  @Override
  public void onStart() {
    super.onStart();

    Dialog dialog = getDialog();

    if (dialog != null) {
      // The window is made full screen with a transparent background, so only the animated card
      // and the layout's own backdrop are visible.
      ViewInflater.getWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      TypedValue value = new TypedValue();
      // value is never filled in, so value.data is 0, which makes the status bar fully
      // transparent. Integer.MIN_VALUE is the bit value of
      // WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
      ViewInflater.getWindowWithFlags(dialog, Integer.MIN_VALUE).setStatusBarColor(value.data);
    }
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // This mirrors the entry animation: the card shrinks about its centre and fades out over
    // 300ms, and fill-after keeps it hidden when the animation ends.
    AnimationSet s = new AnimationSet(true);
    Animation scale = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    scale.setDuration(300);
    scale.setFillBefore(true);
    scale.setFillAfter(true);
    s.addAnimation(scale);
    Animation fade = new AlphaAnimation(1.0f, 0.0f);
    fade.setDuration(300);
    fade.setFillBefore(true);
    fade.setFillAfter(true);
    s.addAnimation(fade);
    // The listener is on the fade, which has the same duration as the scale, so it fires once both
    // have finished.
    fade.setAnimationListener(new DialogDismissListener(this, dialog, 0));
    card.startAnimation(s);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    presenter.start();
  }

  @Override
  public void showLoading() {
  }

  @Override
  public void promptPhoneEntry(String countryId, String number, String customerId) {
  }

  @Override
  public void showForgotPasswordSuccess(String message) {
  }

  @Override
  public void showPasswordReset(String message) {
    // Both this and showError re-enable the phone field. Here the success container is also
    // hidden, and an empty message hides the error while a non-empty one shows it and dismisses
    // open dialogs.
    phoneNumber.setEnabled(true);
    phoneNumberSuccessContainer.setVisibility(View.GONE);
    if (message.isEmpty()) {
      phoneNumberError.setVisibility(View.GONE);
    } else {
      phoneNumberError.setText(message);
      phoneNumberError.setVisibility(View.VISIBLE);
      dismissDialogs();
    }
  }

  @Override
  public void continueRegistration(boolean verifyPhoneNumber, String firstName, String lastName, String email, String customerId) {
  }

  @Override
  public void showWelcome(String message) {
  }

  @Override
  public void showMessage(String message) {
  }

  @Override
  public void showVerification(String message) {
  }

  @Override
  public void saveCustomerId(String customerId) {
  }

  @Override
  public void showNotice(String notice) {
  }

  @Override
  public void showError(String error) {
    phoneNumber.setEnabled(true);
  }

  @Override
  public void setPresenter(Object presenter) {
    this.presenter = (LoginPresenter) presenter;
  }

  @Override
  public void setupViews() {
    // ForgotPasswordDialogClickListener mode 1 handles taps on the backdrop, mode 2 the close
    // button and mode 0 submit.
    container.setOnClickListener(new ForgotPasswordDialogClickListener(this, 1));

    AnimationSet s = new AnimationSet(true);
    Animation scale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    scale.setDuration(300);
    scale.setFillBefore(true);
    scale.setFillAfter(true);
    s.addAnimation(scale);
    Animation fade = new AlphaAnimation(0.0f, 1.0f);
    fade.setDuration(300);
    fade.setFillBefore(true);
    fade.setFillAfter(true);
    s.addAnimation(fade);
    card.startAnimation(s);

    close.setOnClickListener(new ForgotPasswordDialogClickListener(this, 2));

    // With exactly one allowed country there is nothing to choose, so the prefix spinner loses its
    // background and is disabled.
    if (AppSessionStore.getInstance().getConcept().getAllowedCountries().size() == 1) {
      phoneNumberPrefix.setBackground(null);
      phoneNumberPrefix.setEnabled(false);
    }

    countries.addAll(AppSessionStore.getInstance().getConcept().getAllowedCountries());

    // With no allowed countries the dial code stays empty.
    if (dialCode.isEmpty() && !countries.isEmpty()) dialCode = countries.get(0).getDialCode();
    if (selectedIndex == -1) {
      if (countries.size() > 0) selectedIndex = 0;
    }
    phoneNumberPrefix.setOnItemSelectedListener(new CountrySpinnerListener(this, 0));
    CountryAdapter adapter = new CountryAdapter(requireContext(), countries);
    phoneNumberPrefix.setAdapter(adapter);

    // The formatting watcher uses mode 0, and the keyboard action on the phone field uses
    // ActionEditorListener mode 1.
    PhoneFormattingWatcher watcher = new PhoneFormattingWatcher(this, 0);
    phoneNumber.addTextChangedListener(watcher);
    phoneNumber.setOnEditorActionListener(new ActionEditorListener(this, 1));

    submit.setOnClickListener(new ForgotPasswordDialogClickListener(this, 0));
  }

  @Override
  public void setupTranslations() {
    ViewInflater.setTranslatedText("forgot_password", title);
    // The subtitle, hint and success text fall back to the English strings given here when no
    // translation is found.
    Translations.setTextWithDefault("forgot_password_mobile_message", "We will send you a new password as soon as you submit your registered phone number.", subtitle);
    phoneNumber.setHint(AppSessionStore.getInstance().translateWithDefault("enter_phone_number", "Enter phone number"));
    Translations.setTextWithDefault("we_sent_your_new_password", "We've sent your new password", phoneNumberSuccess);
    submit.setText(AppSessionStore.getInstance().translate("submit"));
  }

  @Override
  public void setupFonts() {

  }

  @Override
  public void logEvent(String name, HashMap eventAttributes, String category, double metric) {
  }

  @Override
  public void setCartExpiry() {
  }
}
