/*
 * Country (restaurant) picker dialog. It shows CountriesAdapterNew, and on confirm it either
 * closes unchanged or switches the session country, persists the new keys and asks the presenter
 * to reload the application. A non-empty cart first goes through a confirmation dialog whose onYes
 * continues the switch. Every dismissal reports the adapter's selection and the onRestart flag to
 * the OnAction callback. onAction, size and hideClose are set only through newInstance, so
 * creating the fragment any other way leaves onAction null.
 */
package com.ixravel.country;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.jasmisbahrain.android.R;

import config.HeaderConfig;

import translation.Translations;

import ui.DialogHostFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cart.AppHelper;
import app.cart.AppSessionStore;

import views.ViewInflater;

import app.cart.SessionStore;

public class CountriesDialogFragment extends DialogHostFragment
        implements CountriesContract.View,
        ConfirmConceptSelectionDialog.OnDialogAction {

    @BindView(R.id.card) ConstraintLayout card;
    @BindView(R.id.left_layout) LinearLayout leftLayout;
    @BindView(R.id.left_label) TextView leftLabel;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.confirm) MaterialButton confirm;
    @BindView(R.id.countries) RecyclerView countries;

    private int size;
    private OnAction onAction;
    private boolean hideClose;
    private boolean onRestart;
    private ConfirmConceptSelectionDialog confirmConceptSelectionDialog;

    private CountriesAdapterNew countriesAdapter;
    private SupportedCountry country;
    private CountriesContract.Presenter mainPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_country_selector, container, false);

        // Views must be bound before setupViews and setupTranslations, which touch the
        // RecyclerView, the buttons and the labels.
        ButterKnife.bind(this, view);
        this.mainPresenter = new CountriesPresenter(this);
        this.mainPresenter.start();
        setupViews();
        setupTranslations();
        return view;
    }

    /**
     * Defaults to showing the close control.
     */
    public static CountriesDialogFragment newInstance(OnAction onAction, int size) {
        return newInstance(onAction, size, false);
    }

    public static CountriesDialogFragment newInstance(OnAction onAction, int size, boolean hideClose) {
        CountriesDialogFragment f = new CountriesDialogFragment();
        f.onAction = onAction;
        f.size = size;
        f.hideClose = hideClose;
        return f;
    }

    @Override
    public void setPresenter(CountriesContract.Presenter presenter) {

    }

    @Override
    public void setupViews() {
        // Without an attached activity the list stays empty, so the adapter shows no rows.
        List<SupportedCountry> countriesList = new ArrayList<>();
        if (getActivity() != null)
            countriesList = AppSessionStore.loadSupportedCountries(getActivity());

        country = AppSessionStore.getInstance().getCountry();

        // If the session has no country, it is taken from the list entry whose applicationKey
        // matches the current application's key, ignoring case, and stored back into the session.
        // The loop does not stop early, so when several entries match, the last one wins.
        if (country == null) {
            for (int i = 0; i < countriesList.size(); i++) {
                if (AppSessionStore.getInstance().getApplication().getAttributes().getKey().equalsIgnoreCase(countriesList.get(i).applicationKey)) {
                    country = countriesList.get(i);
                    AppSessionStore.getInstance().setCountry(country);
                }
            }
        }

        // The adapter is created only once, so a repeated setupViews call keeps the user's current
        // selection.
        if (countriesAdapter == null) {
            countriesAdapter = new CountriesAdapterNew(size, countriesList, country);
            countries.setAdapter(countriesAdapter);
        }

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                country = countriesAdapter.getSelectedCountry();
                // The selection counts as unchanged when it matches the session country's
                // applicationId, or the fixed id literal when the session has none.
                if (AppSessionStore.getInstance().getCountry() != null ? (!country.applicationId.equalsIgnoreCase
                        (AppSessionStore.getInstance().getCountry().applicationId)) : (!country.applicationId.equalsIgnoreCase
                        ("com.jasmisbahrain.android"))) {
                    // Switching with items in the cart asks for confirmation first. Any earlier
                    // confirmation dialog is dismissed so that only one is shown.
                    if (AppSessionStore.getInstance().getCartQuantity() != 0) {

                        if (confirmConceptSelectionDialog != null)
                            confirmConceptSelectionDialog.dismiss();
                        confirmConceptSelectionDialog = ConfirmConceptSelectionDialog.Companion.newInstance();
                        confirmConceptSelectionDialog.show(getChildFragmentManager(), "ConfirmConceptSelectionDialog");
                    } else {
                        onYes();
                    }

                } else {
                    // An unchanged choice closes with onRestart false, and onDismiss still reports
                    // the selection to onAction.
                    onRestart = false;
                    onDismiss(requireDialog());
                }

            }
        });


        // INVISIBLE rather than GONE keeps the close control's space in the layout.
        if (hideClose) {
            leftLayout.setVisibility(View.INVISIBLE);
            leftLayout.setOnClickListener(null);
        } else {
            leftLayout.setVisibility(View.VISIBLE);
            leftLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAction.onClose();
                }
            });
        }
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void logEvent(String screen, HashMap<String, String> map, String header, double var) {

    }

    @Override
    public void setupTranslations() {
        title.setText(AppSessionStore.getInstance().translateWithDefault("restaurant_caps", "RESTAURANT").toUpperCase());
        Translations.setTranslatedText("close", "Close", leftLabel);
        Translations.setTranslatedButtonText("confirm_caps", "CONFIRM", confirm);
    }


    @Override
    public void setCartExpiry() {

    }

    @Override
    public void onYes() {
        // The old country is handed to the presenter before the session country is overwritten,
        // because after that it can no longer be read.
        onAction.showLoading();

        mainPresenter.setOldCountry(AppSessionStore.getInstance().getCountry());
        AppSessionStore.getInstance().setCountry(country);

        SharedPreferences.Editor applicationEditor = AppSessionStore.getInstance().preferences.edit();
        // The key is written and then read back a few lines below. apply() updates the in-memory
        // preferences at once, so the read returns the new key.
        applicationEditor.putString("Application_Key", country.applicationKey);
        applicationEditor.apply();

        SharedPreferences.Editor conceptEditor = AppSessionStore.getInstance().preferences.edit();
        conceptEditor.putString("Concept_Key", country.applicationConcept);
        conceptEditor.apply();

        FragmentActivity activity = requireActivity();
        String applicationKey = AppSessionStore.getInstance().preferences.getString("Application_Key", "YOUR_APPLICATION_KEY");
        AppSessionStore.getInstance().getConceptKey();
        HeaderConfig.applyApplicationKey(activity, applicationKey);

        SessionStore.getInstance().setLanguage(AppHelper.getInstance().getLocaleTagWithRegion());

        // After this the dialog waits. The View callback proceedRestart is what closes it with
        // onRestart true.
        mainPresenter.getApplication();
    }

    @Override
    public void onBack() {
        if (confirmConceptSelectionDialog != null)
            confirmConceptSelectionDialog.dismiss();
    }

    @Override
    public void proceedRestart() {
        onRestart = true;
        onDismiss(requireDialog());
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onAction != null && countriesAdapter != null)
            onAction.onConfirm(countriesAdapter.getSelectedCountry(), onRestart);
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDialog() is null when the fragment is shown embedded rather than as a dialog. In that
        // case the window setup is skipped.
        Dialog d = getDialog();
        if(d != null) {
            // The window fills the screen, and the transparent background lets the card layout
            // supply the visible frame.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            ViewInflater.layoutWindow(d, width, height).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TypedValue typedValue = new TypedValue();
            ViewInflater.addWindowFlags(d, Integer.MIN_VALUE).setStatusBarColor(typedValue.data);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void preloadImage(String imageUrl, RequestOptions requestOptions) {

    }

    public interface OnAction{
        void showLoading();
        void onConfirm(SupportedCountry country, boolean onRestart);
        void onClose();
    }
}
