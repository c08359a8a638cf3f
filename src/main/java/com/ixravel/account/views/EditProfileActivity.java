/*
 * Runs the edit-profile screen: onCreate inflates the layout, binds the views and creates a
 * LocationPresenter, and each onResume starts it, refreshes password state, parses the addresses
 * passed in the launching intent's "locations" extra and fetches saved cards. The presenter
 * answers through AccountView callbacks: showAddressForm fills name, gender, phone and email,
 * showDatedMessage sets up the birth-date picker, showAddresses and onAddressRemoved toggle the
 * address list, and hideLoading rebuilds the saved-card list. Six callbacks each carry the error
 * for one form field. Update and delete go through EditProfileClickListener.
 */
package com.ixravel.account.views;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.tasks.DelayedAction;

import com.google.android.material.button.MaterialButton;
import com.jasmisbahrain.android.R;
import com.ixravel.account.LocationPresenter;
import com.ixravel.account.adapters.SavedCardAdapter;
import com.ixravel.base.BaseActivity;

import app.adapters2.AddressListAdapter;
import app.adapters2.HiddenFirstItemArrayAdapter;
import app.cards.DeleteCardDialogFragment;
import app.account.ui.AccountTarget;
import app.account.ui.AccountView;
import app.account.ui2.BirthDateSetListener;
import app.account.ui2.DialogDismissListener;
import formatting.PriceFormatter;
import app.cart.AppSessionStore;
import app.cart.SessionStore;
import translation.Translations;
import views.ViewInflater;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class EditProfileActivity extends BaseActivity implements AccountView {
  public static final int DEFAULT_VALUE = 0;

  public AccountTarget presenter;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.back)
  MaterialButton back;
  @BindView(R.id.cart)
  ConstraintLayout cart;
  @BindView(R.id.first_name_label)
  TextView firstNameLabel;
  @BindView(R.id.last_name_label)
  TextView lastNameLabel;
  @BindView(R.id.date_of_birth_label)
  TextView dateOfBirthLabel;
  @BindView(R.id.date_of_birth)
  TextView dateOfBirth;
  @BindView(R.id.gender_label)
  TextView genderLabel;
  @BindView(R.id.gender_container)
  LinearLayout genderContainer;
  @BindView(R.id.gender_spinner)
  Spinner genderSpinner;
  @BindView(R.id.email_container)
  CardView emailContainer;
  @BindView(R.id.email_address_label)
  TextView emailAddressLabel;
  @BindView(R.id.phone_number_label)
  TextView phoneNumberLabel;
  @BindView(R.id.first_name)
  EditText firstName;
  @BindView(R.id.last_name)
  EditText lastName;
  @BindView(R.id.phone_number)
  EditText phoneNumber;
  @BindView(R.id.email)
  EditText email;
  @BindView(R.id.new_password)
  EditText newPassword;
  @BindView(R.id.confirm_password)
  EditText confirmPassword;
  @BindView(R.id.address_label)
  TextView addressLabel;
  @BindView(R.id.update)
  MaterialButton update;
  @BindView(R.id.delete)
  MaterialButton delete;
  @BindView(R.id.first_name_error)
  TextView firstNameError;
  @BindView(R.id.last_name_error)
  TextView lastNameError;
  @BindView(R.id.phone_number_error)
  TextView phoneNumberError;
  @BindView(R.id.email_error)
  TextView emailError;
  @BindView(R.id.new_password_error)
  TextView newPasswordError;
  @BindView(R.id.confirm_password_error)
  TextView confirmPasswordError;
  @BindView(R.id.rvAddresses)
  RecyclerView rvAddresses;
  @BindView(R.id.rvSavedCards)
  RecyclerView rvSavedCards;
  @BindView(R.id.savedCardsLabel)
  TextView savedCardsLabel;
  @BindView(R.id.passwordContainer)
  LinearLayout passwordContainer;
  public SavedCardAdapter savedCardAdapter;
  public DeleteCardDialogFragment analyticsTracker;
  /**
   * Shared by reference with the saved-card adapter, so refilling this list and notifying the
   * adapter is how the cards on screen change; final keeps that shared reference fixed.
   */
  public final ArrayList savedCards=new ArrayList<>();


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_profile);
    ButterKnife.bind(this);
    presenter= new LocationPresenter(this);
  }

  @Override
  public void onResume() {
    // Runs on every resume, so addresses are reparsed and cards fetched again each time the screen
    // comes back; an absent "locations" extra is read as an empty string.
    super.onResume();
    ((LocationPresenter) presenter).start();
    ((LocationPresenter) presenter).updatePasswordState();
    ((LocationPresenter) presenter).parseAddresses(getIntent().getExtras().getString("locations", ""));
    ((LocationPresenter) presenter).fetchCards();
  }

  @Override
  public void setPresenter(Object presenter) {
    this.presenter= (AccountTarget) presenter;
  }

  @Override
  public void setupFonts() {

  }

  @Override
  public void setupTranslations() {
    ViewInflater.translateButton("back", back);
    ViewInflater.translateText("account", title);
    ViewInflater.translateText("first_name", firstNameLabel);
    Translations.translateText("last_name", "LAST NAME", lastNameLabel);
    Translations.translateText("date_of_birth_caps", "DATE OF BIRTH", dateOfBirthLabel);
    Translations.translateText("gender_caps", "GENDER", genderLabel);
    ViewInflater.translateText("email_address", emailAddressLabel);
    ViewInflater.translateText("phone_number", phoneNumberLabel);
    firstName.setHint(AppSessionStore.getInstance().translate("enter_first_name"));
    lastName.setHint(AppSessionStore.getInstance().translate("enter_last_name"));
    phoneNumber.setHint(AppSessionStore.getInstance().translate("enter_phone_number_caps"));
    email.setHint(AppSessionStore.getInstance().translate("enter_email"));
    newPassword.setHint(AppSessionStore.getInstance().translate("enter_new_password"));
    confirmPassword.setHint(AppSessionStore.getInstance().translate("confirm_new_password"));
    ViewInflater.translateText("bookmarked_addresses_caps", addressLabel);
    Translations.translateButton("update_account_caps", "UPDATE", update);
    Translations.translateButton("delete_account_caps", "DELETE ACCOUNT", delete);
    savedCardsLabel.setText(AppSessionStore.getInstance().translateWithDefault("saved_cards","SAVED CARDS").toUpperCase());
  }

  @Override
  public void setupViews() {
    back.setVisibility(View.VISIBLE);
    cart.setVisibility(View.GONE);
    back.setOnClickListener(view -> finish());
    genderContainer.setOnClickListener(view -> genderSpinner.performClick());
    // When the concept key equals this fixed value, the email heading and field are hidden;
    // showAddressForm makes the same check to choose which of email and phone is editable.
    if(AppSessionStore.getInstance().getConceptKey().equalsIgnoreCase("CQcFAwgLDA0")) {
      emailAddressLabel.setVisibility(View.GONE);
      emailContainer.setVisibility(View.GONE);
    }

    // update passes 0 and delete, set up in showAddressForm, passes 1 to the same
    // EditProfileClickListener class.
    confirmPassword.setOnEditorActionListener(new PasswordEditorActionListener(this));
    update.setOnClickListener(new EditProfileClickListener(this, 0));

    // The adapter is built once and kept, because setupViews runs again from hideLoading; later
    // calls only refill savedCards.
    if(savedCardAdapter==null) {
      SavedCardAdapter adapter = new SavedCardAdapter();
      adapter.cards = savedCards;
      adapter.callback = this;
      savedCardAdapter = adapter;
    }
    rvSavedCards.setAdapter(savedCardAdapter);
    // Cards are copied from the session store on every call: with three stored cards the list
    // holds three and the heading shows; with none the heading is hidden and the list is empty.
    savedCards.clear();
    savedCards.addAll(AppSessionStore.getInstance().getCustomerCards());
    if (savedCards.isEmpty()) {
      savedCardsLabel.setVisibility(View.GONE);
    } else
      savedCardsLabel.setVisibility(View.VISIBLE);
    savedCardAdapter.notifyDataSetChanged();
  }

  @Override
  public void showError(String error) {
    showAlertDialog("", error);
  }

  @Override
  public void showDatedMessage(String message, Date date) {
    // A null or empty message means no birth date yet, so date is ignored, the picker opens on
    // today and the field shows a placeholder in the hint colour; otherwise the picker opens on
    // date and the text is black. Each call builds a new dialog and replaces the date field's
    // click listener.
    Calendar calendar = Calendar.getInstance();

    if (message == null || message.isEmpty()) {
      calendar.setTime(new Date());
      Translations.translateText("select_dob", "Select date of birth", dateOfBirth);
      dateOfBirth.setTextColor(lastName.getCurrentHintTextColor());
    } else {
      calendar.setTime(date);
      dateOfBirth.setText(message);
      dateOfBirth.setTextColor(Color.BLACK);
    }

    DatePickerDialog dialog = new DatePickerDialog(this, new BirthDateSetListener(), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    // Capping the picker at the current time keeps future days out of reach.
    dialog.getDatePicker().setMaxDate(new Date().getTime());
    // Both buttons get translated captions; the select handler receives this dialog and the same
    // calendar the picker opened with.
    dialog.setButton(DialogInterface.BUTTON_POSITIVE, AppSessionStore.getInstance().translateWithDefault("select", "SELECT"), new DateOfBirthSelectListener(this, dialog, calendar, 0));
    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, AppSessionStore.getInstance().translateWithDefault("cancel", "CANCEL"), new DialogDismissListener(0));
    dateOfBirth.setOnClickListener(view -> dialog.show());
  }

  @Override
  public void showMessage(String message) {

  }

  @Override
  public void showWarning(String warning) {
   // The six field callbacks share one rule: an empty string hides that field's error line, other
   // text shows it and dismisses dialogs. Here the field is first name; showPrompt, showInfo,
   // showLabel, showTitle and showNotice map to new password, email, confirm password, last name
   // and phone. A null argument throws NullPointerException from isEmpty.
   if (warning.isEmpty()) {
      firstNameError.setVisibility(View.GONE);
    } else {
      firstNameError.setText(warning);
      firstNameError.setVisibility(View.VISIBLE);
      dismissDialogs();
    }
  }

  @Override
  public void showPrompt(String prompt) {
    if (prompt.isEmpty()) {
      newPasswordError.setVisibility(View.GONE);
    } else {
      newPasswordError.setText(prompt);
      newPasswordError.setVisibility(View.VISIBLE);
      dismissDialogs();
    }
  }

  @Override
  public void showSuccess(String success) {

  }

  @Override
  public void showInfo(String info) {
    if (info.isEmpty()) {
      emailError.setVisibility(View.GONE);
    } else {
      emailError.setText(info);
      emailError.setVisibility(View.VISIBLE);
      dismissDialogs();
    }
  }

  @Override
  public void showLabel(String label) {
    if (label.isEmpty()) {
      confirmPasswordError.setVisibility(View.GONE);
    } else {
      confirmPasswordError.setText(label);
      confirmPasswordError.setVisibility(View.VISIBLE);
      dismissDialogs();
    }
  }

  @Override
  public void showTitle(String title) {
    if (title.isEmpty()) {
      lastNameError.setVisibility(View.GONE);
    } else {
      lastNameError.setText(title);
      lastNameError.setVisibility(View.VISIBLE);
      dismissDialogs();
    }
  }


  @Override
  public void showNotice(String notice) {
    if (notice.isEmpty()) {
      phoneNumberError.setVisibility(View.GONE);
    } else {
      phoneNumberError.setText(notice);
      phoneNumberError.setVisibility(View.VISIBLE);
      dismissDialogs();
    }
  }

  @Override
  public void setRefreshing(boolean refreshing) {

  }

  @Override
  public void setLoading(boolean loading) {

  }

  /** The saved cards are loaded (AccountCallback 0): the list shows them. */
  @Override
  public void hideLoading() {
    dismissDialogs();
    setupViews();
  }

  @Override
  public void showPointsEarned(Double points) {

  }

  @Override
  public void logEvent(String eventName, HashMap attributes, String valueToSum, double times) {
    logEventAttributesMetric(eventName,attributes,valueToSum, times);
  }

  @Override
  public void onProfileUpdated() {
    // Confirms with a toast and leaves via onBackPressed and finish; a NullPointerException in
    // these steps is swallowed without logging.
    try {
      dismissDialogs();
      Toast.makeText(this, AppSessionStore.getInstance().translate("profile_updated"), Toast.LENGTH_SHORT).show();
      onBackPressed();
      finish();
    }catch(NullPointerException e){}
  }

  @Override
  public void onProfileSaved() {

  }

  @Override
  public void onAccountDeleted() {
    // The AccountDialogFragment shows first, then DelayedAction with code 24 is posted on a
    // Handler for this thread's looper, so it runs about 2.3 seconds (2300 ms) after the dialog is
    // requested.
    dismissDialogs();
    new AccountDialogFragment().show(getSupportFragmentManager(), "AccountDialogFragment");
    try {
      Handler h = new Handler();
      h.postDelayed(new DelayedAction(this,24),2300L);
    }catch(Exception e){ e.printStackTrace();}
  }

  @Override
  public void onAddressRemoved() {
    // Both the heading and the list are hidden; they return only when showAddresses receives a
    // non-empty list.
    addressLabel.setVisibility(View.GONE);
    rvAddresses.setVisibility(View.GONE);
  }

  @Override
  public void showAddresses(ArrayList addresses) {
// Only the size of addresses is read: a non-empty list shows the heading and a new
// AddressListAdapter built from the presenter, an empty one hides both; dialogs are dismissed
// either way.
if(addresses.size() > 0) {
      addressLabel.setVisibility(View.VISIBLE);
      AddressListAdapter addressListAdapter=new AddressListAdapter(presenter,true);
      rvAddresses.setAdapter(addressListAdapter);
      rvAddresses.setVisibility(View.VISIBLE);
    }else{
      addressLabel.setVisibility(View.GONE);
      rvAddresses.setVisibility(View.GONE);
    }
    dismissDialogs();
  }

  @Override
  public void showAddressForm(String name, String lastName, String gender, String phoneNumber, String email) {
    // append adds after any text these fields already hold.
    this.firstName.append(name);
    this.lastName.append(lastName);
    ArrayList<String> genders = new ArrayList<>();
    genders.add(AppSessionStore.getInstance().translateWithDefault("select_gender", "Select gender"));
    genders.add(AppSessionStore.getInstance().translateWithDefault("male", "Male"));
    genders.add(AppSessionStore.getInstance().translateWithDefault("female", "Female"));
    ArrayAdapter adapter = new HiddenFirstItemArrayAdapter(this, R.layout.selected_account_spinner, genders);
    adapter.setDropDownViewResource(R.layout.item_account_spinner);
    genderSpinner.setAdapter(adapter);
    // Gender picks the spinner row ignoring case: "MALE" gives 1, "female" gives 2, and anything
    // else, including an empty string, gives 0, the translated "Select gender" entry.
    genderSpinner.setSelection(gender.equalsIgnoreCase("male") ? 1 : gender.equalsIgnoreCase("female") ? 2 : 0);
    genderSpinner.setOnItemSelectedListener(new AccountGenderItemListener(this));

    // Example: dialing code "44" and stored number "07700" give "447700". Phone then becomes
    // read-only and email editable, while for any other key only email is locked. The stored
    // number must be non-empty here, as substring(1) throws on an empty string.
    if(AppSessionStore.getInstance().getConceptKey().equalsIgnoreCase("CQcFAwgLDA0")){
      // replace the leading digit with the concept's dialing code
      phoneNumber=AppSessionStore.getInstance().getConcept().getDialingCode()+phoneNumber.substring(1);
      this.email.setEnabled(true);
      this.phoneNumber.setEnabled(false);
    }else this.email.setEnabled(false);
    // The watcher is added after the formatted number is appended, so filling in the initial value
    // does not reach EditProfilePhoneWatcher.
    this.phoneNumber.append(PriceFormatter.format(phoneNumber));
    this.email.append(email);
    TextWatcher fieldTextWatcher = new EditProfilePhoneWatcher(this);
    this.phoneNumber.addTextChangedListener(fieldTextWatcher);
    // Delete shows only for account type "full", ignoring case; any other type hides it, though
    // its listener is still set.
    boolean hideDelete = !SessionStore.getInstance().getCustomer().getAttributes().getAccountType().equalsIgnoreCase("full");
    delete.setVisibility(hideDelete? View.GONE:View.VISIBLE);
    delete.setOnClickListener(new EditProfileClickListener(this, 1));
  }
}
