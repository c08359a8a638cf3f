/*
 * Order-placed confirmation screen. onCreate inflates the layout, binds the views and creates a
 * presenter that holds this activity as its view. Each onResume runs the setup steps through
 * presenter.view and then reads the intent extras into paymentCompleted. onBackPressed reads that
 * flag: after a completed payment, back opens MainActivity and closes this screen instead of
 * returning to the previous one. onNewIntent swaps in the new intent, so the next onResume reads
 * its extras.
 */
package com.ixravel.checkout;

import common.Fonts;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import butterknife.BindView;
import butterknife.ButterKnife;

import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;

import app.cart.AppSessionStore;

import views.ViewInflater;

import app.checkout3.BackClickListener;
import app.checkout3.CheckoutView;
import app.checkout3.CheckoutPresenter;

import translation.Translations;

public class CheckoutActivity extends BaseActivity implements CheckoutView
{
    /**
     * Stays false unless onResume finds both the "payment" and "order" extras, and then takes the
     * boolean under "payment".
     */
    public boolean paymentCompleted = false;
    public CheckoutPresenter presenter;

    @butterknife.BindView(R.id.container)
    ConstraintLayout container;

    @butterknife.BindView(R.id.back)
    ImageButton back;

    @butterknife.BindView(R.id.title)
    TextView title;

    @BindView(R.id.message)
    TextView message;

    @BindView(R.id.thank_you)
    TextView thankYou;

    @BindView(R.id.thank_you_container)
    LinearLayout thankYouContainer;

    @BindView(R.id.view)
    Button view;

    @BindView(R.id.cancel)
    TextView cancel;


    @Override
    public void onBackPressed() {
        if (paymentCompleted) {
            // Finishing after the start takes this screen off the stack, so the user cannot come
            // back to a finished checkout.
            startActivity(new Intent(this, MainActivity.class));
            finish();

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        ButterKnife.bind(this);
        // onResume casts presenter.view back to CheckoutActivity, so the presenter must keep this
        // activity as its view.
        presenter = new CheckoutPresenter(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent in the following onResume would still return the first
        // intent and miss the new payment extras.
        setIntent(intent);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Setup runs on every resume, so listeners, fonts and texts are applied again each time
        // the screen returns.
        CheckoutActivity activity = (CheckoutActivity) presenter.view;
        activity.setupViews();
        activity.setupFonts();
        activity.setupTranslations();
        Bundle b = getIntent().getExtras();
        if (b != null) {
            if (b.containsKey("payment")) {
                // Both keys must be present; with only "payment", the flag keeps its previous
                // value.
                if (b.containsKey("order")) {
                    paymentCompleted = b.getBoolean("payment");
                    b.getString("order");
                }
            }
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (CheckoutPresenter) presenter;
    }

    @Override
    public void setupViews() {
        // The back arrow and the view button share BackClickListener and are told apart by kinds 0
        // and 1.
        back.setOnClickListener(new BackClickListener(this, 0));
        // The thank-you box is only shown for this one concept
        boolean isOrderConcept        = AppSessionStore.getInstance().getConceptKey().equals("CGqbTzpyKa9");
        // GONE removes the box from the layout entirely. The equals call runs on the stored key,
        // so a null concept key throws here.
        thankYouContainer.setVisibility(isOrderConcept ? View.VISIBLE : View.GONE);
        view.setOnClickListener(new BackClickListener(this, 1));
    }

    @Override
    public void setupFonts() {
        message.setTypeface(Fonts.getRegularTypeface());
        thankYou.setTypeface(Fonts.getRegularTypeface());
        cancel.setTypeface(Fonts.getRegularTypeface());
    }

    @Override
    public void setupTranslations() {
        ViewInflater.setTranslatedText("order_placed", title);
        ViewInflater.setTranslatedText("order_placed_message", message);
        // Unlike the title and message, these two texts carry built-in English fallbacks.
        Translations.setTranslatedTextWithDefault("thank_you_for_your_order", "Thank you for your order!", thankYou);
        Translations.setTranslatedTextWithDefault("cancel_order_not_allowed", "We appreciate wonderful customers like you. Kindly take note that we don't allow order cancellation at this time.", cancel);
        // The button text comes straight from translate with no fallback.
        view.setText(AppSessionStore.getInstance().translate("view_order_status"));
    }
}
