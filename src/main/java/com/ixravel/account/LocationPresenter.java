/*
 * Drives an account screen through an AccountView. start prepares the view, logs an event, fills
 * the profile form and birthday from the session customer, and asks for saved addresses when
 * delivery is offered. updateProfile and changePassword validate their fields and send requests
 * through ApiClient. fetchCards, deleteAccount and the address fetches do the same, each with an
 * AccountCallback whose number selects how the reply is handled. bindAddress fills a
 * LocationViewHolder from the shared addresses list. The constructor registers the presenter with
 * its view, so the view must exist before the presenter does.
 */
package com.ixravel.account;

import android.os.Handler;
import android.view.View;

import androidx.compose.ui.platform.h_2;

import app.api2.ApiClient;

import app.config.RemoteConfig;

import app.account.ui.AccountCallback;
import app.account.ui.AccountTarget;
import app.account.ui.AccountView;

import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.OrderType;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.common.AddressClickListener;

import json.GsonHolder;

import app.cart.AppSessionStore;
import app.cart.SessionStore;

import app.tasks.DispatchRunnable;

import app.api3.CustomerApi;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerPasswordBody;
import config.ApiConfig;
import formatting.PriceFormatter;

import logging.ErrorLogger;

public final class LocationPresenter implements AccountTarget, AccountLoader {
    public final AccountView view;

    public LocationPresenter(AccountView view) {
        this.view = view;
        // Hands this presenter to the view. LocationViewHolder casts what it receives to
        // AccountTarget, and this class implements that type.
        view.setPresenter(this);
    }

    /**
     * These lists are raw. bindAddress casts each element of addresses to Address, so any other
     * element type throws ClassCastException there.
     */
    public ArrayList locations = new ArrayList<>();
    public ArrayList addresses = new ArrayList<>();
    public ArrayList orderTypes = new ArrayList<>();
    public boolean isLoading = false;



    // Requests the saved addresses only when the application offers delivery.
    public final void fetchAddressesIfDelivery() {
        Application application = AppSessionStore.getInstance().getApplication();
        // With no application in the session nothing is fetched. Otherwise the order types must
        // contain DELIVERY.
        if (application != null && application.getAttributes().getOrderTypes().contains(
                OrderType.DELIVERY)) {
            ApiClient.getAddressClient().fetchWithFlag(h_2.d(), new AccountCallback(this, 8));
        }
    }

    public final void parseAddresses(String response) {
        // A null or empty reply calls onAddressRemoved instead of showAddresses. The parsed list
        // goes only to the view, because the local addresses shadows the field of the same name.
        if (response != null && !response.isEmpty()) {
            // Gson needs this generic list type to build Address elements rather than untyped
            // maps.
            Type addressType = (new AddressListType()).getType();
            ArrayList<Address> addresses = GsonHolder.getGson().fromJson(response, addressType);
            view.showAddresses(addresses);
        } else {
            view.onAddressRemoved();
        }
    }



    public final void updatePasswordState() {
        SessionStore store = SessionStore.getInstance();
        String pref;
        // Reads the stored password while holding the store's monitor. A missing preference gives
        // "".
        synchronized (store) {
            pref = store.preferences.getString("password", "");
        }
        // The view is set refreshing exactly when a password is stored.
        view.setRefreshing(!pref.isEmpty());
    }



    public final void bindAddress(int position, LocationViewHolder holder) {
        // position must be a valid index in addresses, or get throws IndexOutOfBoundsException.
        Address address = (Address) this.addresses.get(position);
        holder.type.setText(address.getAttributes().getLabel());
        holder.address.setText(ErrorLogger.format(address.getAttributes().getLine1()));

        String instructions = address.getAttributes().getInstructions();
        // Hides the zip line when the country is "KW" or the instructions are null, empty or "-".
        // For example, country "BH" with instructions "Gate 3" shows "Gate 3". The country is
        // compared first, so getCountry must not return null.
        if (address.getAttributes().getCountry().equals("KW")||instructions==null||instructions.isEmpty()||instructions.equals("-")) {
            holder.zip.setVisibility(View.GONE);

        } else {
            holder.zip.setText(instructions);
            holder.zip.setVisibility(View.VISIBLE);

        }
        // The delete icon's listener gets mode 3 together with this row's holder and address.
        holder.delete.setOnClickListener(new AddressClickListener(3, holder, address));
    }


    public final void start() {
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        (new Handler()).post(new DispatchRunnable( 26, this, remoteConfig));
        this.view.setupViews();
        this.view.setupFonts();
        this.view.setupTranslations();
        Customer customer = SessionStore.getInstance().getCustomer();
        // Without a customer the method skips straight to the address fetch.
        if (customer != null) {
            HashMap params = new HashMap();
            params.put("User ID", customer.getId());
            this.view.logEvent("MyAccountView", params, null, 0.0);
            // setLoading gets true for every account type except "guest", compared ignoring case.
            this.view.setLoading(!customer.getAttributes().getAccountType().equalsIgnoreCase("guest"));
            switch (customer.getAttributes().getProvider()) {
                case 1:
                    AppSessionStore.getInstance().translateWithDefault("sign_in_with_google", "Sign in with Google");
                    break;
                case 4:
                    AppSessionStore.getInstance().translateWithDefault("sign_in_with_facebook", "Sign in with Facebook");
                    break;
            }
            if (customer.getAttributes() != null) {
                this.view.showAddressForm(customer.getAttributes().getFirstName(), customer.getAttributes().getLastName(), customer.getAttributes().getGender(), customer.getAttributes().getMobile(), customer.getAttributes().getEmail());
            }

            String date = customer.getAttributes().getBirthDate();
            Date birthdayDate = null;
            String birthday = "";
            // Parses "yyyy-MM-dd" and shows it as "MM/dd/yy" in the default locale. For example,
            // "1990-04-15" becomes "04/15/90" under English digits.
            if (date != null && !date.isEmpty()) {
                SimpleDateFormat birthdayFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

                try {
                    birthdayDate = birthdayFormatter.parse(date);
                    if (birthdayDate != null) {
                        SimpleDateFormat displayFormatter = new SimpleDateFormat("MM/dd/yy", Locale.getDefault());
                        birthday = displayFormatter.format(birthdayDate);
                        this.view.showDatedMessage(birthday, birthdayDate);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // An empty date or a parse failure leaves birthdayDate null, so the view still gets
            // one call, with "" and null.
            if (birthdayDate == null) {
                this.view.showDatedMessage(birthday, null);
            }
        }

        // Runs for guests and when there is no customer too.
        this.fetchAddressesIfDelivery();
    }

    // Reloads the saved addresses, after one is added or removed.
    public final void fetchAddresses() {
        // Unlike fetchAddressesIfDelivery, this does not check the application's order types, and
        // it uses the same callback 8.
        ApiClient.getAddressClient().fetchWithFlag(h_2.d(), new AccountCallback(this, 8));
    }

    /**
     * Checks the edit-profile fields, each error under its own field, and sends the update only
     * when all pass. The reply reloads the customer (AccountCallback 5, then 7).
     */
    public final void updateProfile(String firstName, String lastName, String email, String mobile, String birthDate, String gender) {
        boolean valid = true;
        // Every check runs and either sets or clears its own field's message, so all errors appear
        // together and old ones are removed.
        if (!PriceFormatter.isValidName(firstName)) {
            view.showWarning(AppSessionStore.getInstance().translate("first_name_empty"));
            valid = false;
        } else {
            view.showWarning("");
        }
        if (!PriceFormatter.isValidName(lastName)) {
            view.showTitle(AppSessionStore.getInstance().translateWithDefault("last_name_empty", "Please complete your full name"));
            valid = false;
        } else {
            view.showTitle("");
        }
        if (mobile.isEmpty()) {
            view.showNotice(AppSessionStore.getInstance().translate("phone_number_required"));
            valid = false;
        } else {
            view.showNotice("");
        }
        // An empty email is accepted. Only a non-empty one must pass isValidEmail.
        if (!email.isEmpty() && !PriceFormatter.isValidEmail(email)) {
            view.showInfo(AppSessionStore.getInstance().translate("email_invalid"));
            valid = false;
        } else {
            view.showInfo("");
        }
        if (valid) {
            // Every "+" is stripped from the mobile number, so "+97312345678" is sent as
            // "97312345678".
            UpdateCustomerBody body = new UpdateCustomerBody(firstName, lastName, email, mobile.replace("+", ""), birthDate, gender);
            ApiClient apiClient = ApiClient.getInstance();
            apiClient.enqueue(((CustomerApi) apiClient.service).updateCustomer(ApiConfig.instance.getAuthorization(), h_2.d(), body), new AccountCallback(this, 5));
        }
    }

    /**
     * Checks the current, new and confirmed passwords (at least 8 characters, the two new ones
     * equal) and sends the change; the reply reaches onProfileSaved (AccountCallback 4).
     */
    public final void changePassword(String currentPassword, String newPassword, String confirmPassword) {
        boolean valid = true;
        if (currentPassword.isEmpty()) {
            view.showLabel(AppSessionStore.getInstance().translate("password_required"));
            valid = false;
        } else {
            view.showLabel("");
        }
        // The length test is strict. A 7-character password fails and an 8-character one passes.
        if (newPassword.length() < 8) {
            view.showPrompt(AppSessionStore.getInstance().translate("password_minimum_characters"));
            valid = false;
        } else {
            view.showPrompt("");
        }
        // The match check runs whatever the length. "abcdefgh" against "abcdefgi" fails here even
        // though both lengths pass.
        if (!newPassword.equals(confirmPassword)) {
            view.showSuccess(AppSessionStore.getInstance().translateWithDefault("passwords_not_match", "Passwords do not match"));
            valid = false;
        } else {
            view.showSuccess("");
        }
        if (valid) {
            UpdateCustomerPasswordBody body = new UpdateCustomerPasswordBody(currentPassword, newPassword);
            ApiClient apiClient = ApiClient.getInstance();
            apiClient.enqueue(((CustomerApi) apiClient.service).updateCustomerPassword(ApiConfig.instance.getAuthorization(), h_2.d(), body), new AccountCallback(this, 4));
        }
    }

    // The customer's saved cards, for edit profile's list: AccountCallback 0 stores them and ends the loading.
    public final void fetchCards() {
        ApiClient apiClient = ApiClient.getInstance();
        apiClient.enqueue(((CustomerApi) apiClient.service).getCustomerCards(ApiConfig.instance.getAuthorization(), h_2.d()), new AccountCallback(this, 0));
    }

    // Deletes the signed-in customer; the reply reaches onAccountDeleted (AccountCallback 9).
    public final void deleteAccount() {
        ApiClient apiClient = ApiClient.getInstance();
        apiClient.enqueue(((CustomerApi) apiClient.service).deleteCustomer(ApiConfig.instance.getAuthorization()), new AccountCallback(this, 9));
    }
}
