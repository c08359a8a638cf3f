/*
 * Handles clicks on the language picker screen, and the option fixed at construction picks the
 * behaviour. Option 0 commits the choice: it reads which check icon is visible, saves the language
 * and logs it, then tells the backend, either on the customer record or through device
 * registration. It then opens onboarding or the main screen and finishes the picker. Options 1 and
 * 2 hand off to the activity's Arabic and English methods. Any other value highlights French
 * directly on the activity's views, which is the state option 0 later reads.
 */
package com.ixravel.language;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import androidx.compose.ui.platform.h_2;
import androidx.core.content.ContextCompat;
import androidx.databinding.v;

import anim.AnimationResources;

import app.cart.AppHelper;
import app.cart.AppSessionStore;
import app.cart.SessionStore;

import com.jasmisbahrain.android.R;
import com.ixravel.country.SupportedCountry;
import com.ixravel.main.MainActivity;
import com.ixravel.onboarding.views.OnboardingActivity;

import java.util.HashMap;
import java.util.UUID;

import app.api2.ApiClient;

import app.language.LanguagePresenter;


public final class LanguageOptionListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 proceeds, 1 is Arabic, 2 is English, and any other value is
     * treated as French.
     */
    public final int option;
    public final LanguageActivity activity;

    public LanguageOptionListener(LanguageActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (option) {

            // Proceed with the selected language
            case 0:
                activity.showLoadingDialog();

                HashMap<String, String> map = new HashMap();

                // The visible check icon is the only record of the choice. Arabic is tested first,
                // then French, and English is the fallback when neither is visible. Example:
                // arabicIcon GONE and frenchIcon VISIBLE saves "fr", sets the session to "fr" and
                // logs "FR".
                if (activity.arabicIcon.getVisibility() == View.VISIBLE) {
                    // The saved setting takes a two-letter code, while the session gets "ar-sa" or
                    // "en-us", and French stays plain "fr".
                    AppHelper.getInstance().saveLanguageSetting("ar");
                    SessionStore.getInstance().setLanguage("ar-sa");

                    map.put("ChangeLanguage", "AR");
                } else {
                    if (activity.frenchIcon.getVisibility() == View.VISIBLE) {
                        AppHelper.getInstance().saveLanguageSetting("fr");
                        SessionStore.getInstance().setLanguage("fr");

                        map.put("ChangeLanguage", "FR");
                    } else {
                        AppHelper.getInstance().saveLanguageSetting("en");
                        SessionStore.getInstance().setLanguage("en-us");

                        map.put("ChangeLanguage", "EN");
                    }
                }

                // Logs the ChangeLanguage event with the AR/FR/EN map, a null label and a value of
                // 0.0.
                activity.logEventAttributesMetric("ChangeLanguage", map, null, 0.0);

                LanguagePresenter presenter = activity.presenter;

                // apply() writes the "Language" flag asynchronously, so the navigation below does
                // not wait on disk.
                SharedPreferences.Editor editor = AppSessionStore.getInstance().preferences.edit();
                editor.putBoolean("Language", true);
                editor.apply();

                // Sync the new language with the backend
                if (SessionStore.getInstance().isLoggedIn() && !SessionStore.getInstance().getCustomerId().isEmpty()) {
                    // getLanguageSetting now returns the code saved above. If neither a logged-in
                    // customer with an id nor a device token exists, nothing is sent to the
                    // backend.
                    ApiClient.getInstance().updateCustomerLanguage(SessionStore.getInstance().getCustomerId(),
                            AppHelper.getInstance().getLanguageSetting(), new v(presenter, 0));
                } else if (!SessionStore.getInstance().getDeviceToken().isEmpty()) {
                    String deviceId = SessionStore.getInstance().getDeviceId();
                    // A missing device id is generated once and stored, so later registrations
                    // reuse the same id.
                    if (deviceId.isEmpty()) {
                        deviceId = UUID.randomUUID().toString();
                        SessionStore.getInstance().setDeviceId(deviceId);
                    }

                    String deviceDetails;
                    String mobile;
                    if (SessionStore.getInstance().isLoggedIn()) {
                        deviceDetails = h_2.d();
                        // When the stored country code equals the fixed value, the first character
                        // of the mobile is replaced by the dialing code. Example: mobile "0555"
                        // with dialing code "+1" becomes "+1555". Otherwise the mobile is sent as
                        // stored.
                        mobile = AppSessionStore.getInstance().getCountryCode().equalsIgnoreCase("CQcFAwgLDA0")
                                ? AppSessionStore.getInstance().getCurrentCountry().getDialingCode()
                                + SessionStore.getInstance().getCustomer().getAttributes().getMobile().substring(1)
                                : SessionStore.getInstance().getCustomer().getAttributes().getMobile();
                    } else {
                        // Guests register the device with no mobile and no device details.
                        mobile = null;
                        deviceDetails = null;
                    }

                    ApiClient.getInstance().registerDevice(SessionStore.getInstance().getDeviceToken(), deviceId,
                            mobile, deviceDetails, new v(presenter, 1));
                }

                Intent intent = null;

                // Onboarding is chosen only when it is not yet done and the country is unknown or
                // has onboarding enabled. Every other case falls through to MainActivity with
                // "home" set.
                if (!AppSessionStore.getInstance().isOnboardingDone()) {
                    SupportedCountry country = AppSessionStore.getInstance().getCountry();
                    if (country == null || country.onboardingEnabled) {
                        intent = new Intent(activity, OnboardingActivity.class);
                    }
                }

                if (intent == null) {
                    intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("home", true);
                }

                // Passes the launching intent's forceLocation flag through, defaulting to false.
                intent.putExtra("forceLocation", activity.getIntent().getBooleanExtra("forceLocation", false));
                activity.startActivity(intent);
                activity.overridePendingTransition(AnimationResources.getEnterAnimation(), AnimationResources.getExitAnimation());
                // Finishing removes the picker, so Back from the next screen does not return to
                // it.
                activity.finish();
                break;


            // Arabic icon or layout is pressed
            case 1:
                activity.showArabic();
                break;

            // English icon or layout is pressed
            case 2:
                activity.showEnglish();
                break;

            // French icon or layout is pressed
            default:
                // The French branch sets the views here rather than through an activity method. It
                // puts the text into French, strokes only the French card in the main colour and
                // shows only the French check icon.
                activity.title.setText(activity.getString(R.string.please_pick_a_language_title_fr));
                activity.message.setText(activity.getString(R.string.please_pick_a_language_message_fr));

                activity.arabicCard.setStrokeColor(ContextCompat.getColor(activity, android.R.color.transparent));
                activity.englishCard.setStrokeColor(ContextCompat.getColor(activity, android.R.color.transparent));
                activity.frenchCard.setStrokeColor(Color.parseColor(AppSessionStore.getInstance().getColorMain()));

                activity.arabicLabel.setTextColor(Color.parseColor("#000000"));
                activity.englishLabel.setTextColor(Color.parseColor("#000000"));
                activity.frenchLabel.setTextColor(Color.parseColor("#171717"));

                activity.arabicIcon.setVisibility(View.GONE);
                activity.englishIcon.setVisibility(View.GONE);
                activity.frenchIcon.setVisibility(View.VISIBLE);

                activity.proceed.setText(activity.getString(R.string.proceed_fr));

                // Resets the layout direction to left-to-right whatever the previous choice was.
                activity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                break;
        }
    }
}
