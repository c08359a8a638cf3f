/*
 * Full-screen dialog explaining how loyalty points are earned and when they expire. The caller
 * sets loyalty, tiers and tierName before the view is created, because onViewCreated reads them
 * without a null check on loyalty. onCreateView inflates the layout and binds the fields.
 * onViewCreated fills the texts and picks a tier whose collect rules make up the description.
 * onStart sizes the window, and the OK button dismisses the dialog.
 */
package com.ixravel.loyalty;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.collections.CollectionsKt;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.CollectRules;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.Tier;

import app.cart.AppSessionStore;
import app.cart.Constants;

import views.ViewInflater;

import java.util.ArrayList;
import java.util.List;

import translation.Translations;

import formatting.PriceFormatter;

public class LearnPointsDialog extends DialogFragment {

    public static final int DEFAULT_TIER_INDEX = 0;
    @BindView(R.id.btnOkay)
    MaterialButton btnOkay;

    @BindView(butterknife.R.id.title)
    TextView title;

    @BindView(R.id.description)
    TextView description;

    @BindView(R.id.expiry)
    TextView expiry;

    @BindView(R.id.promotional_products)
    TextView promotionalProducts;

    /**
     * Set during onViewCreated; it stays null only when tiers is empty.
     */
    public Tier selectedTier = null;

    public Loyalty loyalty;

    /**
     * Compared case-insensitively with each tier's name. The empty default matches only a tier
     * whose name is empty.
     */
    public String tierName = "";

    public List<Tier> tiers = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind below must run here, since onViewCreated uses the bound fields right
        // after this returns.
        View view = inflater.inflate(R.layout.fragment_dialog_learn_points, container, false);

        // bind views
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();

        if (dialog != null) {
            // MATCH_PARENT on both axes fills the screen, and the transparent window background
            // leaves all drawing to the layout.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            ViewInflater.setWindowSize(dialog, width, height)
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            //set status bar color
            TypedValue typedValueStatusBar = new TypedValue();
            Window window = ViewInflater.addWindowFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // A fresh TypedValue is never resolved, so its data is 0, which as a colour is fully
            // transparent.
            window.setStatusBarColor(typedValueStatusBar.data);
        }
    }

    /*
     * --------------------------------------------------------------
     * 1 - Lifecycle
     * --------------------------------------------------------------
     */


    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each text uses its translation key, with the English string as the default.
        Translations.setTranslatedText("how_to_earn_points_caps", "HOW TO EARN POINTS", title);
        Translations.setTranslatedButtonText("ok", "OK", btnOkay);
        Translations.setTranslatedText("promotional_products_may", "Promotional products may not be included in the loyalty points collection.", promotionalProducts);

        // Example: with pointsExpireInDays 30, the text becomes "The points expire in 30 day(s)."
        String message = AppSessionStore.getInstance().translateWithDefault("the_points_expire_in", "The points expire in (x) day(s).").replace("(x)", String.valueOf(loyalty.getAttributes().getPointsExpireInDays()));
        expiry.setText(message);

        // select a tier

        for (Tier tier : tiers) {
            // The loop does not stop at the first match, so with duplicate names the last matching
            // tier wins.
            if (tier.getName().equalsIgnoreCase(tierName)) {
                selectedTier = tier;
            }
        }

        if (selectedTier == null && !tiers.isEmpty()) {
            // With no name match, a tier is taken through CollectionsKt.first. This is only attempted when the
            // list is non-empty.
            selectedTier = (Tier) CollectionsKt.first(tiers);
        }

        // With no tier or no collect rules, the description keeps whatever the layout supplies.
        if (selectedTier != null) {
            CollectRules collectRules = selectedTier.getCollectRules();
            if (collectRules != null) {

                Integer earnPoints = collectRules.getEarnPoint();

                String publishedEarnPoints = AppSessionStore.getInstance().translateWithDefault("how_to_earn_points_message", "You can earn points by ordering food from this app. You will earn (x) points for every (y) (z) you spend.");
                // A null earnPoint leaves the literal "(x)" in the text.
                if (earnPoints != null) {
                    publishedEarnPoints = publishedEarnPoints.replace("(x)", String.valueOf(earnPoints));
                }
                publishedEarnPoints = publishedEarnPoints.replace("(y)", PriceFormatter.formatPrice(Constants.defaultPolicy, collectRules.getPerSar(), true, true, 8));
                // Removing " (z)" together with its leading space gives, for earnPoint 10, "You
                // will earn 10 points for every <formatted perSar> you spend."
                publishedEarnPoints = publishedEarnPoints.replace(" (z)", "");

                description.setText(publishedEarnPoints);

            }
        }

        btnOkay.setOnClickListener(v -> dismiss());

    }
}
