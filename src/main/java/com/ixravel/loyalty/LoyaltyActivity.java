/*
 * Shows the signed-in customer's loyalty card, point balance and its currency value, and progress
 * toward the next tier. onCreate first draws whatever loyalty and tier data the session stores
 * already hold. onResume then rebuilds labels and starts two loads through the presenter, which is
 * cast to LoyaltyPresenterImpl throughout. The view callbacks below draw what those loads return.
 * showTierDetails writes the tier and three point counts to preferences, and onCreate reads them
 * back on a later launch. An in-store redemption opens LoyaltyQrActivity, passing its data as
 * intent extras under the key fields.
 */
package com.ixravel.loyalty;

import common.Fonts;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsPosRedemption;
import com.ixravel.solosdk.api.models.objects.Tier;

import anim.AnimationResources;
import app.api2.ApiClient;
import app.api3.CustomerApi;
import config.ApiConfig;
import dates.DateFormatter;
import formatting.PriceFormatter;
import app.loyalty.LoyaltyAction;
import android.util.Pair;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import app.loyalty.LoyaltyClickListener;
import app.loyalty.LoyaltyDialogClickListener;
import app.loyalty.LoyaltyLoadCallback;
import app.loyalty.LoyaltyNavListener;
import app.loyalty.LoyaltyPresenterImpl;
import app.loyalty.LoyaltyPresenterView;
import app.loyalty.LoyaltyQrDialog;
import app.loyalty.LoyaltyRunnable;
import app.loyalty.LoyaltyView;
import app.loyalty.QrCodeClickListener;
import app.loyalty.RedeemLoyaltyDialog;
import app.cart.AppSessionStore;
import app.cart.SessionStore;
import translation.Translations;



import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LoyaltyActivity extends BaseActivity implements LoyaltyPresenterView, LoyaltyAction {

    /**
     * Extra names that showRedemption uses when it builds the LoyaltyQrActivity intent; whatever
     * reads that intent must use the same strings.
     */
    public final String extraPointsKey = "points";
    public final String extraValueKey = "value";
    public final String extraCodeKey = "code";
    public final String extraExpiresAtKey = "expires-at";
    public final String extraQrDataKey = "qr-data";

    @BindView(R.id.back)
    MaterialButton back;

    @BindView(R.id.btnHistory)
    MaterialButton btnHistory;

    @BindView(R.id.btnRedeem)
    MaterialButton btnRedeem;

    @BindView(R.id.btnLearnMore)
    TextView btnLearnMore;

    @BindView(R.id.v_tier_card)
    MaterialCardView tierCard;

    @BindView(R.id.iv_card)
    ImageView card;

    @BindView(R.id.tv_tier)
    TextView tier;

    @BindView(R.id.tv_card_number_label)
    TextView cardNumberLabel;

    @BindView(R.id.iv_default_art)
    ImageView ivDefaultArt;

    @BindView(R.id.tv_card_number)
    TextView cardNumber;

    @BindView(R.id.tv_customer_name)
    TextView customerName;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.points)
    TextView tvPoints;

    @BindView(R.id.points_currency)
    TextView tvPointsLabel;

    @BindView(R.id.total_points)
    TextView tvTotalPoints;

    @BindView(R.id.amount)
    TextView tvSarValue;

    @BindView(R.id.amount_currency)
    TextView tvSarLabel;

    @BindView(R.id.amount_label)
    TextView tvCurrencyEquivalence;

    @BindView(R.id.progress_label)
    TextView progressLabel;

    @BindView(R.id.cart)
    ConstraintLayout cart;

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.main_layout)
    ConstraintLayout mainLayout;

    @BindView(R.id.qr_img_toolbar)
    ImageView qrImageToolbar;

    /**
     * Declared as LoyaltyView, but every use casts it to LoyaltyPresenterImpl, so any other
     * implementation would throw ClassCastException at the first cast.
     */
    public LoyaltyView presenter;

    /**
     * Dismissed and cleared in showRedemption before the QR screen opens, so it does not stay on
     * screen behind it.
     */
    public RedeemLoyaltyDialog dialog;
    public static final int NONE=0;
    public LoyaltyQrDialog controller;
    /**
     * Holds the subscription to the zipped load started in onResume; onPause disposes it and nulls
     * it, so each resume and pause pair holds at most one subscription.
     */
    private Disposable loadDisposable;

    /**
     * Called again on every onResume, so the regular or light faces are reapplied each time the
     * screen returns.
     */
    @Override
    public void setupFonts() {
        tier.setTypeface(Fonts.getRegularTypeface());
        cardNumberLabel.setTypeface(Fonts.getLightTypeface());
        cardNumber.setTypeface(Fonts.getLightTypeface());
        customerName.setTypeface(Fonts.getRegularTypeface());
        tvPoints.setTypeface(Fonts.getRegularTypeface());
        tvPointsLabel.setTypeface(Fonts.getRegularTypeface());
        tvTotalPoints.setTypeface(Fonts.getLightTypeface());
        tvSarValue.setTypeface(Fonts.getRegularTypeface());
        tvSarLabel.setTypeface(Fonts.getRegularTypeface());
        tvCurrencyEquivalence.setTypeface(Fonts.getLightTypeface());
    }

    @Override
    public void setupTranslations() {
        // Each label is looked up by translation key, and the second argument is the fallback
        // text.
        Translations.setTranslatedButton("close", "Close", back);
        Translations.setTranslatedText("loyalty_page_caps", "LOYALTY", title);
        // "(x)" is replaced by the translation of the upper-cased currency code, so with code
        // "sar" the default "(x) Equivalence" becomes translate("SAR") + " Equivalence".
        tvCurrencyEquivalence.setText(AppSessionStore.getInstance().translateWithDefault("points_equivalence", "(x) Equivalence").replace("(x)", AppSessionStore.getInstance().translate(AppSessionStore.getInstance().getConcept().getCurrencyCode().toUpperCase())));
        Translations.setTranslatedText("learn_about_this_points_label", "Learn about points", btnLearnMore);
        // Any "(x)" placeholder is stripped, so a translation like "(x) PTS" shows " PTS"; the
        // default "PTS" has none and stays as it is.
        tvPointsLabel.setText(AppSessionStore.getInstance().translateWithDefault("pts_label", "PTS").replace("(x)", ""));
        Translations.setTranslatedButton("points_history_caps", "POINTS HISTORY", btnHistory);
        // Here the lower-cased currency code is the translation key, unlike the upper-cased one
        // used for the equivalence label.
        tvSarLabel.setText(AppSessionStore.getInstance().translate(AppSessionStore.getInstance().getConcept().getCurrencyCode().toLowerCase()));
        Translations.setTranslatedText("total_numer_of_points", "Total number of points", tvTotalPoints);
        Translations.setTranslatedText("mobile_number_caps", "MOBILE NUMBER", cardNumberLabel);
        Translations.setTranslatedButton("redeem_in_store", "REDEEM IN STORE", btnRedeem);
    }

    @Override
    public void setupViews() {
        cart.setVisibility(View.GONE);
        back.setVisibility(View.VISIBLE);
        // A transparent tint hides the button's icon while leaving its text.
        back.setIconTint(ContextCompat.getColorStateList(this, android.R.color.transparent));
        // The integer picks the action inside LoyaltyNavListener: 0 for the back button, 1 for the
        // history button.
        back.setOnClickListener(new LoyaltyNavListener(this, 0));
        btnHistory.setOnClickListener(new LoyaltyNavListener(this, 1));
    }

    /**
     * The redeem button shows only when the session loyalty exists, its current balance is above
     * zero and the presenter's firstPage flag is set. A balance of 0 or a missing loyalty always
     * hides it.
     */
    @Override
    public void hideProgress() {
        Loyalty loyalty = SessionStore.getInstance().getLoyalty();
        if (loyalty != null && loyalty.getAttributes().getCurrentBalance() > 0) {
            btnRedeem.setVisibility(((LoyaltyPresenterImpl) presenter).firstPage ? View.VISIBLE : View.GONE);
            // The listener is rebound on every call with the latest session loyalty.
            btnRedeem.setOnClickListener(new LoyaltyClickListener(this, loyalty, 1));
        } else {
            btnRedeem.setVisibility(View.GONE);
        }
    }

    /**
     * The message is not shown as text; it goes to the click listener of the toolbar QR icon,
     * which is made visible here.
     */
    @Override
    public void showMessage(String message) {
        qrImageToolbar.setVisibility(View.VISIBLE);
        qrImageToolbar.setOnClickListener(new QrCodeClickListener(this, message));
    }

    /**
     * A null redemption shows a translated error alert. Otherwise the redeem dialog is closed and
     * the QR screen is started with the redemption's fields.
     */
    @Override
    public void showRedemption(LoyaltyPointsPosRedemption redemption) {
        if (redemption != null) {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            Intent intent = new Intent(this, LoyaltyQrActivity.class);
            intent.putExtra(extraPointsKey, redemption.getPoints());
            intent.putExtra(extraValueKey, redemption.getValue());
            intent.putExtra(extraCodeKey, redemption.getCode());
            // getExpiresAt() must not be null here; an empty string leaves the expiry extra out
            // entirely.
            if (!redemption.getExpiresAt().isEmpty()) {
                String expiresAt = String.valueOf(DateFormatter.format(redemption.getExpiresAt()));
                intent.putExtra(extraExpiresAtKey, expiresAt);
            }
            // The QR payload goes into the intent as a JSON string, not as the object itself.
            String qrData = new Gson().toJson(redemption.getQrData());
            intent.putExtra(extraQrDataKey, qrData);
            startActivity(intent);
        } else {
            showErrorMessage(AppSessionStore.getInstance().translate("an_error_occurred"));
        }
    }

    /**
     * History results are not drawn on this screen.
     */
    @Override
    public void showPointsHistory(ArrayList transactions, boolean firstPage) {

    }

    @Override
    public void showErrorMessage(String message) {
        // Alert with an empty title and a translated OK button; LoyaltyDialogClickListener kind 0
        // handles the tap.
        showAlertDialog("", message, AppSessionStore.getInstance().translate("ok"), new LoyaltyDialogClickListener(this, 0));
    }

    /**
     * Saves the tier and the three counts first, then draws the progress bar and label, then
     * closes open dialogs.
     */
    @Override
    public void showTierDetails(Tier tier, int totalAccumulatedPoints, int pointsUntilNextTier, int startingPointsOfNextTier) {

        //keep the last known loyalty tier
        SessionStore sessionStore = SessionStore.getInstance();
        // Locking on the store instance keeps this write from interleaving with other code that
        // also locks it. A null tier removes the saved key instead of writing "null".
        synchronized (sessionStore) {
            SharedPreferences.Editor tierEditor = sessionStore.preferences.edit();
            if (tier != null) {
                String tierJson = new Gson().toJson(tier);
                tierEditor.putString("customer_loyalty_tier", tierJson);
            } else {
                tierEditor.remove("customer_loyalty_tier");
            }
            tierEditor.apply();
        }

        // The three counts go to AppSessionStore preferences, not the store that holds the tier.
        // onCreate reads these same keys back, each with a default of 0.
        SharedPreferences.Editor totalPointsEditor = AppSessionStore.getInstance().preferences.edit();
        totalPointsEditor.putInt("totalAccumulatedPoints", totalAccumulatedPoints);
        totalPointsEditor.apply();
        SharedPreferences.Editor pointsUntilNextTierEditor = AppSessionStore.getInstance().preferences.edit();
        pointsUntilNextTierEditor.putInt("pointsUntilNextTier", pointsUntilNextTier);
        pointsUntilNextTierEditor.apply();
        SharedPreferences.Editor startingPointsEditor = AppSessionStore.getInstance().preferences.edit();
        startingPointsEditor.putInt("startingPointsOfNextTier", startingPointsOfNextTier);
        startingPointsEditor.apply();

        // Warms Glide's cache with every known tier image. The presenter's tiers list must not be
        // null at this point.
        for (Tier t : (List<Tier>) ((LoyaltyPresenterImpl) presenter).tiers) {
            Glide.with(this).load(t.getImageUrl()).preload();
        }

        // Zero or negative points left means no next tier. With no tier the bar is empty and fixed
        // English text is shown; with a tier the bar is full and shows the max-out message.
        if (pointsUntilNextTier <= 0) {

            if (tier == null) {
                progress.setMax(100);
                progress.setProgress(0);
                progressLabel.setText("You are now a Tier member");
            } else {
                progress.setMax(100);
                progress.setProgress(100);
                Translations.setTranslatedText("total_points_max_out", "You have maxed out on our tier levels", progressLabel);
            }

        } else if (tier != null) {
            String tierName = tier.getName();
            // Capitalises only the first letter, so "GOLD" becomes "Gold"; an empty name is kept
            // unchanged.
            String tierNameToDisplay = (!tier.getName().isEmpty()) ? tier.getName().substring(0, 1).toUpperCase() + tier.getName().substring(1).toLowerCase() : tierName;
            // The bar runs from 0 to the next tier's starting points; 1200 accumulated against
            // 2000 fills 60%.
            progress.setMax(startingPointsOfNextTier);
            progress.setProgress(totalAccumulatedPoints);

            String translationString = AppSessionStore.getInstance().translateWithDefault("points_until_tier", "(x) points till you reach (y) Tier");

            String pointsText = translationString.replace("(x)", pointsUntilNextTier + "");
            // "<b>" opens before the tier name, and "</b>" is added after the whole string, so
            // with 800 points and Gold the label reads "800 points till you reach <b>Gold
            // Tier</b>". Everything after the name is bold.
            String tierText = pointsText.replace("(y)", "<b>" + tierNameToDisplay);
            // Digits are localised before the closing tag is appended.
            String labelHtml = PriceFormatter.localizeDigits(tierText) + "</b>";

            progressLabel.setText(HtmlCompat.fromHtml(labelHtml, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }

        dismissDialogs();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The setup methods run through the presenter's view reference, so views, fonts and labels
        // are refreshed on every resume.
        LoyaltyPresenterView view = ((LoyaltyPresenterImpl) presenter).view;
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();

        // Posting to the main looper makes LoyaltyRunnable kind 1 run after onResume returns.
        new Handler(Looper.getMainLooper()).post(new LoyaltyRunnable(this, 1));

        // run the presenter's two requests together and hand the result back to the presenter
        LoyaltyPresenterImpl loyaltyPresenter = (LoyaltyPresenterImpl) presenter;
        // Each LoyaltyLoadCallback kind is a different step. zip emits only after both sources
        // succeed, and a failure in either one goes to the kind 4 error consumer.
        Single firstSource = Single.create(new LoyaltyLoadCallback(loyaltyPresenter, 5));
        Single secondSource = Single.create(new LoyaltyLoadCallback(loyaltyPresenter, 6));
        // The pair is (loyalty, tier list), as LoyaltyLoadCallback kind 3 reads it.
        Single combined = Single.zip(firstSource, secondSource, (loyalty, tiers) -> new Pair(loyalty, tiers));
        // Kind 2 runs at subscription, before either source starts.
        Single mapped = combined.doOnSubscribe(new LoyaltyLoadCallback(loyaltyPresenter, 2));
        loadDisposable = mapped.subscribe(new LoyaltyLoadCallback(loyaltyPresenter, 3), new LoyaltyLoadCallback(loyaltyPresenter, 4));

        LoyaltyPresenterImpl tierPresenter = (LoyaltyPresenterImpl) presenter;
        String customerId = SessionStore.getInstance().getCustomer().getId();
        ApiClient apiClient = ApiClient.getInstance();
        // This request is separate from loadDisposable, so onPause does not cancel it; kind 1 gets
        // its response. The session customer must not be null.
        LoyaltyLoadCallback callback = new LoyaltyLoadCallback(tierPresenter, 1);
        apiClient.enqueue(((CustomerApi) apiClient.service).getCustomerLoyalty(ApiConfig.instance.getHeaders(), customerId), callback);
    }

    @Override
    public void onPause() {
        super.onPause();
        // After dispose, the zipped load's result and error consumers no longer reach the
        // presenter. Nulling makes a repeated pause a no-op.
        if (loadDisposable != null) {
            loadDisposable.dispose();
            loadDisposable = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the shared enter and exit animations after the default back handling.
        overridePendingTransition(AnimationResources.getEnterAnimation(), AnimationResources.getExitAnimation());
    }

    @Override
    public void setPresenter(Object presenter) {
        // Cast to LoyaltyView; an object of any other type throws ClassCastException.
        this.presenter = (LoyaltyView) presenter;
    }

    @Override
    public void onRedeemUsedAll(int points, boolean useAll) {
        ((LoyaltyPresenterImpl) presenter).redeemPoints(points);
    }

    @Override
    public void onLoyaltyUpdated(Loyalty loyalty, String fullname) {
        // Bound even when loyalty is null, in which case the listener gets null.
        btnLearnMore.setOnClickListener(new LoyaltyClickListener(this, loyalty, 0));

        // With a tier image URL, the default art is hidden and the image loads into the card with
        // full disk caching and a cross-fade. LoyaltyImageListener receives the load result.
        if (loyalty != null && loyalty.getAttributes().getLoyaltyTier() != null && !TextUtils.isEmpty(loyalty.getAttributes().getLoyaltyTier().getImageUrl())) {
            ivDefaultArt.setVisibility(View.GONE);
            Glide.with(this).load(loyalty.getAttributes().getLoyaltyTier().getImageUrl()).preload();
            Glide.with(this)
                    .load(loyalty.getAttributes().getLoyaltyTier().getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .listener(new LoyaltyImageListener(this))
                    .into(card);
        } else {
            ivDefaultArt.setVisibility(View.VISIBLE);
            // Without a tier image, the default art shows on a fixed card background colour.
            tierCard.setCardBackgroundColor(Color.parseColor("#5730BF"));
        }

        // When the loyalty has no tier, the first entry of the presenter's tiers list is shown, if
        // there is one. A null loyalty leaves the tier label unchanged.
        if (loyalty != null && loyalty.getAttributes().getLoyaltyTier() == null) {
            if (((LoyaltyPresenterImpl) presenter).tiers != null && ((LoyaltyPresenterImpl) presenter).tiers.size() > 0) {
                tier.setText(((Tier) ((LoyaltyPresenterImpl) presenter).tiers.get(0)).getName());
            }
        } else if (loyalty != null) {
            tier.setText(loyalty.getAttributes().getLoyaltyTier().getName());
        }

        Customer customer = SessionStore.getInstance().getCustomer();
        // The mobile number fills the field labelled "MOBILE NUMBER". The session customer must
        // not be null.
        cardNumber.setText(customer.getAttributes().getMobile());

        customerName.setText(fullname);

        // "#,###" groups thousands and drops fractions, so 12345 shows as "12,345" and 12.6 rounds
        // to "13" before digits are localised.
        DecimalFormat formatter = new DecimalFormat("#,###");

        if (loyalty != null) {
            tvSarValue.setText(PriceFormatter.localizeDigits(formatter.format(loyalty.getAttributes().getCurrentBalanceAmount())));
            tvPoints.setText(PriceFormatter.localizeDigits(formatter.format(loyalty.getAttributes().getCurrentBalance())));
        }

        dismissDialogs();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1024 from a started activity closes this screen too, using the same
        // back transition.
        if (resultCode == 1024) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty);
        ButterKnife.bind(this);
        // The presenter must exist before the cached-data calls below, since both cast and read
        // it.
        presenter = new LoyaltyPresenterImpl(this);
        if (SessionStore.getInstance().getLoyalty() != null) {
            Loyalty loyalty = SessionStore.getInstance().getLoyalty();

            ((LoyaltyPresenterImpl) presenter).tiers = AppSessionStore.getInstance().getLoyaltyTiers();

            String firstName = SessionStore.getInstance().getCustomer().getAttributes().getFirstName();
            String lastName = SessionStore.getInstance().getCustomer().getAttributes().getLastName();
            // A missing first or last name becomes "null" in this text.
            String fullname = firstName + " " + lastName;

            onLoyaltyUpdated(loyalty, fullname);
        }

        // Replays the last saved tier with counts that default to 0. A zero pointsUntilNextTier
        // takes the max-out branch, and showTierDetails writes the same values back.
        if (SessionStore.getInstance().getLoyaltyTier() != null) {
            Tier tier = SessionStore.getInstance().getLoyaltyTier();
            int totalAccumulatedPoints = AppSessionStore.getInstance().preferences.getInt("totalAccumulatedPoints", 0);
            int pointsUntilNextTier = AppSessionStore.getInstance().preferences.getInt("pointsUntilNextTier", 0);
            int startingPointsOfNextTier = AppSessionStore.getInstance().preferences.getInt("startingPointsOfNextTier", 0);

            this.showTierDetails(tier, totalAccumulatedPoints, pointsUntilNextTier, startingPointsOfNextTier);
        }
    }
}
