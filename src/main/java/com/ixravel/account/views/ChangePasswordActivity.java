/*
 * Drives the change-password screen: onCreate inflates the layout, binds the views with
 * ButterKnife and creates a LocationPresenter, and each onResume starts that presenter and asks it
 * to update the password state. Tapping confirm hands control to an AccountClickListener, and the
 * presenter answers through AccountView callbacks, three of which show an error under one password
 * field each. When the presenter reports the profile saved, the screen shows a translated toast
 * and closes; callbacks it has no use for are left empty.
 */
package com.ixravel.account.views;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.jasmisbahrain.android.R;
import com.ixravel.account.LocationPresenter;
import com.ixravel.base.BaseActivity;

import app.account.ui.AccountTarget;
import app.account.ui.AccountView;
import app.cart.AppSessionStore;
import views.ViewInflater;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ChangePasswordActivity extends BaseActivity implements AccountView {
  public static final int DEFAULT_VALUE = 0;

  /**
   * Set in onCreate and replaceable through setPresenter; onResume casts it to LocationPresenter,
   * so the stored object has to be that type once the screen resumes.
   */
  public AccountTarget presenter;

  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.back)
  MaterialButton back;
  @BindView(R.id.action)
  MaterialButton action;
  @BindView(R.id.cart)
  ConstraintLayout cart;
  @BindView(R.id.confirm)
  MaterialButton confirm;
  @BindView(R.id.current_password_label)
  TextView currentPasswordLabel;
  @BindView(R.id.new_password_label)
  TextView newPasswordLabel;
  @BindView(R.id.confirm_new_password_label)
  TextView confirmNewPasswordLabel;
  @BindView(R.id.confirm_new_password)
  EditText confirmNewPassword;
  @BindView(R.id.new_password)
  EditText newPassword;
  @BindView(R.id.current_password)
  EditText currentPassword;
  @BindView(R.id.current_password_error)
  TextView currentPasswordError;
  @BindView(R.id.new_password_error)
  TextView newPasswordError;
  @BindView(R.id.confirm_new_password_error)
  TextView confirmNewPasswordError;

  @Override
  public void setPresenter(Object presenter) {
    this.presenter= (AccountTarget) presenter;
  }

  @Override
  public void setupFonts() {

  }

  /**
   * Texts are upper-cased after translation, so a translation reading "Confirm update" still shows
   * as "CONFIRM UPDATE".
   */
  @Override
  public void setupTranslations() {
    ViewInflater.translateButton("back", back);
    title.setText(AppSessionStore.getInstance().translate("change_password_caps").toUpperCase());
    confirm.setText(AppSessionStore.getInstance().translateWithDefault("confirm_update_caps", "CONFIRM UPDATE").toUpperCase());
    confirmNewPasswordLabel.setText(AppSessionStore.getInstance().translateWithDefault("confirm_new_password", "CONFIRM NEW PASSWORD").toUpperCase());
    newPasswordLabel.setText(AppSessionStore.getInstance().translateWithDefault("new_password", "NEW PASSWORD").toUpperCase());

    currentPasswordLabel.setText(AppSessionStore.getInstance().translateWithDefault("current_password", "CURRENT PASSWORD").toUpperCase());
  }

  @Override
  public void setupViews() {
    back.setVisibility(View.VISIBLE);
    cart.setVisibility(View.GONE);
    action.setVisibility(View.GONE);

    // Back simply closes the screen; confirm's click handling lives in AccountClickListener, which
    // receives this activity and the code 2.
    back.setOnClickListener(view -> finish());
    confirm.setOnClickListener(new AccountClickListener(this, 2));
  }

  @Override
  public void showError(String error) {
    // Open dialogs are dismissed before an alert with an empty title shows the error text.
    dismissDialogs();
    showAlertDialog("", error);
  }

  @Override
  public void showDatedMessage(String message, Date date) {

  }

  @Override
  public void showMessage(String message) {

  }

  @Override
  public void showWarning(String warning) {

  }

  /**
   * Messages for the new-password field: an empty string hides the error line, any other text is
   * shown there after dialogs are dismissed; a null label throws NullPointerException from
   * isEmpty, which is caught and printed so the screen stays up.
   */
  @Override
  public void showPrompt(String label) {
    try {
      if (label.isEmpty()) {
        newPasswordError.setVisibility(View.GONE);
      } else {
        dismissDialogs();
        newPasswordError.setText(label);
        newPasswordError.setVisibility(View.VISIBLE);
      }
    } catch (NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void showSuccess(String label) {
    // Confirm-password messages follow the same empty/non-empty rule as showPrompt, but dialogs
    // are dismissed here even when the label is empty.
    dismissDialogs();
    try {
      if (label.isEmpty()) {
        confirmNewPasswordError.setVisibility(View.GONE);
      } else {
        dismissDialogs();
        confirmNewPasswordError.setText(label);
        confirmNewPasswordError.setVisibility(View.VISIBLE);
      }
    } catch (NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void showInfo(String info) {

  }

  @Override
  public void showLabel(String label) {
    // Current-password messages, with the same rule as showPrompt.
    try {
      if (label.isEmpty()) {
        currentPasswordError.setVisibility(View.GONE);
      } else {
        dismissDialogs();
        currentPasswordError.setText(label);
        currentPasswordError.setVisibility(View.VISIBLE);
      }
    } catch (NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void showTitle(String title) {

  }

  @Override
  public void showNotice(String notice) {

  }

  @Override
  public void setRefreshing(boolean refreshing) {

  }

  @Override
  public void setLoading(boolean loading) {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showPointsEarned(Double points) {

  }

  @Override
  public void logEvent(String eventName, HashMap attributes, String valueToSum, double times) {
    // Forwards unchanged to the analytics helper inherited from BaseActivity.
    logEventAttributesMetric(eventName,attributes,valueToSum, times);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before ButterKnife.bind, which looks up the @BindView ids in it.
    setContentView(R.layout.activity_change_password);
    ButterKnife.bind(this);
    presenter= new LocationPresenter(this);
  }

  @Override
  public void onResume() {
    // Runs on every return to the screen, so the presenter is started and the password state
    // refreshed each time, not only on first open.
    super.onResume();
    ((LocationPresenter) presenter).start();
    ((LocationPresenter) presenter).updatePasswordState();
  }

  @Override
  public void onProfileUpdated() {

  }

  @Override
  public void onProfileSaved() {
    dismissDialogs();
    try {
      // After the toast the screen leaves through onBackPressed and finish; a NullPointerException
      // in these steps is caught and printed.
      Toast.makeText(this, AppSessionStore.getInstance().translateWithDefault("password_updated", "Password Updated"), Toast.LENGTH_SHORT).show();
      onBackPressed();
      finish();
    }catch(NullPointerException e){e.printStackTrace();}
  }

  @Override
  public void onAccountDeleted() {

  }

  @Override
  public void onAddressRemoved() {

  }

  @Override
  public void showAddresses(ArrayList addresses) {

  }

  @Override
  public void showAddressForm(String name, String lastName, String gender, String phoneNumber, String email) {

  }
}
