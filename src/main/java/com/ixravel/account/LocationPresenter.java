package com.ixravel.account;

import android.os.Handler;
import android.view.View;

import androidx.compose.ui.platform.h_2;

import app.api2.ApiClient;

import config.RemoteConfig;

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

import listeners.AddressClickListener;

import serialization.GsonHolder;

import app.cart.AppSessionStore;
import app.cart.SessionStore;

import app.tasks.DispatchRunnable;

import util.ErrorLogger;

/**
 * Drives the account screen and its address rows. The constructor hands this presenter to the view
 * straight away.
 */
public final class LocationPresenter implements AccountTarget {
    public final AccountView view;

    public LocationPresenter(AccountView view) {
        this.view = view;
        view.setPresenter(this);
    }

    public ArrayList locations = new ArrayList<>();
    public ArrayList addresses = new ArrayList<>();
    public ArrayList entries = new ArrayList<>();
    public boolean isLoading = false;



    // Requests the saved addresses only when the application offers delivery.
    public final void fetchAddressesIfDelivery() {
        Application application = AppSessionStore.getInstance().getApplication();
        // No application means no fetch. Otherwise attributes and order types are dereferenced
        // without null checks.
        if (application != null && application.getAttributes().getOrderTypes().contains(
                OrderType.DELIVERY)) {
            ApiClient.getAddressClient().fetchWithFlag(h_2.d(), new AccountCallback(this, 8));
        }
    }

    public final void parseAddresses(String response) {
        // A null or empty response means no addresses, so the view gets onAddressRemoved instead
        // of a list.
        if (response != null && !response.isEmpty()) {
            // The list type is passed explicitly, since a class literal cannot carry the Address
            // element type.
            Type addressType = (new AddressListType()).getType();
            // This local shadows the field. bindAddress reads the field, which this method leaves
            // unchanged.
            ArrayList<Address> addresses = GsonHolder.getGson().fromJson(response, addressType);
            view.showAddresses(addresses);
        } else {
            view.onAddressRemoved();
        }
    }



    public final void updatePasswordState() {
        SessionStore store = SessionStore.getInstance();
        String pref;
        // Read under the store's lock. A missing key yields "", which counts as no password.
        synchronized (store) {
            pref = store.preferences.getString("password", "");
        }
        view.setRefreshing(!pref.isEmpty());
    }



    public final void bindAddress(int position, LocationViewHolder holder) {
        // position must be inside addresses, and the element there must be an Address.
        Address address = (Address) this.addresses.get(position);
        holder.type.setText(address.getAttributes().getLabel());
        holder.address.setText(ErrorLogger.format(address.getAttributes().getLine1()));

        String instructions = address.getAttributes().getInstructions();
        // Instructions stay hidden for country "KW" and for null, empty or "-" text. The country
        // is read first and must not be null. Recycled holders need both branches to set
        // visibility.
        if (address.getAttributes().getCountry().equals("KW")||instructions==null||instructions.isEmpty()||instructions.equals("-")) {
            holder.zip.setVisibility(View.GONE);

        } else {
            holder.zip.setText(instructions);
            holder.zip.setVisibility(View.VISIBLE);

        }
        // A new listener on every bind ties clicks to the address now shown in this recycled
        // holder.
        holder.delete.setOnClickListener(new AddressClickListener(3, holder, address));
    }


    public final void start() {
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        (new Handler()).post(new DispatchRunnable( 26, this, remoteConfig));
        this.view.setupViews();
        this.view.setupFonts();
        this.view.setupTranslations();
        Customer customer = SessionStore.getInstance().getCustomer();
        if (customer != null) {
            HashMap params = new HashMap();
            params.put("User ID", customer.getId());
            this.view.logEvent("MyAccountView", params, null, 0.0);
            // Loading is set for every account type other than "guest", compared without regard to
            // case.
            this.view.setLoading(!customer.getAttributes().getAccountType().equalsIgnoreCase("guest"));
            // Only provider codes 1 and 4 reach a translation lookup. Other values do nothing.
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
            if (date != null && !date.isEmpty()) {
                // A birth date of "1990-04-23" displays as "04/23/90". Parsing with Locale.ENGLISH
                // keeps the numeric pattern independent of the device locale.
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

            // A missing or unparsable date still produces one call, with "" and null. Each
            // customer therefore gets exactly one showDatedMessage.
            if (birthdayDate == null) {
                this.view.showDatedMessage(birthday, null);
            }
        }

        // Runs whether or not a customer is signed in.
        this.fetchAddressesIfDelivery();
    }
}
