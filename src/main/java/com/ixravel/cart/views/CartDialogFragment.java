/*
 * Shows a dialog that lists menu item names under a message, with yes and no buttons whose clicks
 * go to DialogClickListener. onCreateView inflates the layout and binds the annotated fields.
 * onViewCreated then fills the views through setupViews, setupFonts and setupTranslations, and
 * onStart styles the dialog window. setupViews reads the presenter field only once, so
 * setPresenter has to be called before the view is created. A presenter of neither handled type
 * leaves the list empty and the message as the layout set it.
 */
package com.ixravel.cart.views;

import common.Fonts;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;

import app.location.OrderTypeContract;
import app.location.StoreSelectionPresenter;


import ui.DialogHostFragment;
import ui.MvpView;

import java.util.ArrayList;
import java.util.List;

import app.checkout.CartPresenter;
import app.checkout.CheckoutBaseView;

import cart.DialogClickListener;

import app.cart.AppSessionStore;
import app.cart.AppHelper;

import views.ViewInflater;

import logging.ErrorLogger;

public class CartDialogFragment extends DialogHostFragment implements MvpView {

    @BindView(R.id.message)
    TextView message;

    @BindView(R.id.menu_items_container)
    LinearLayout menuItemsContainer;

    @BindView(R.id.no)
    MaterialButton no;

    @BindView(R.id.yes)
    MaterialButton yes;

    @BindView(R.id.main_layout)
    ConstraintLayout mainLayout;

    /**
     * Set by setPresenter. Its runtime type picks the branch in setupViews, and null matches
     * neither branch.
     */
    public Object presenter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_dialog_cart, container, false);
        // Fills the @BindView fields from the inflated view. Every setup method called from
        // onViewCreated reads them afterwards, so binding has to happen before the view is
        // returned.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public final void onStart() {

        super.onStart();

        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and then all the
        // window styling below is skipped.
        if (dialog != null) {

            // The object returned by ViewInflater.setCornerRadius gets a transparent background,
            // so only the layout's own shape and colour show. ADJUST_PAN pans the window instead
            // of resizing it when the keyboard opens.
            ViewInflater.setCornerRadius(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow()
                    .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            // Resolves the activity theme's statusBarColor attribute. With reference resolution
            // on, data holds the colour value, which the status bar window is then given so the
            // dialog matches the activity.
            TypedValue themeValue = new TypedValue();
            getActivity().getTheme().resolveAttribute(android.R.attr.statusBarColor, themeValue, true);
            ViewInflater.statusBarWindow(dialog, Integer.MIN_VALUE)
                    .setStatusBarColor(themeValue.data);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // All three read fields bound in onCreateView, which has already run by this point.
        setupViews();
        setupFonts();
        setupTranslations();
    }

    @Override
    public final void setPresenter(Object presenter) {
        // Only stores the reference. Views already built are not refreshed, so a later call has no
        // visible effect until setupViews runs again.
        this.presenter = presenter;
    }

    @Override
    public final void logEvent(String eventName, java.util.HashMap params, String label, double value) {
    }

    @Override
    public final void setCartExpiry() {
    }

    @Override
    public final void setupFonts() {

        // Only the message gets the regular typeface. Item rows set their own bold typeface in
        // setupViews.
        message.setTypeface(Fonts.getRegularTypeface());
    }

    @Override
    public final void setupTranslations() {

        // Button labels come from the translation keys no_caps and yes_caps, not from the layout.
        ViewInflater.setTranslatedText("no_caps", no);
        ViewInflater.setTranslatedText("yes_caps", yes);
    }

    @Override
    public final void setupViews() {

        // Clears rows from any earlier call so a repeated setupViews does not list the items
        // twice.
        menuItemsContainer.removeAllViews();

        Object current = presenter;
        if (current instanceof CheckoutBaseView) {

            CartPresenter cartPresenter = (CartPresenter) current;
            String deliveryMessage = AppSessionStore.getInstance()
                    .translate("disabled_items_delivery");
            // Fallback message chosen by order type: the pickup text for any type other than
            // DELIVERY, and the delivery text for DELIVERY.
            String orderTypeMessage = AppSessionStore.getInstance()
                    .getOrderType() != OrderType.DELIVERY
                                                            ? AppSessionStore.getInstance()
                                                                    .translate(
                                                                            "disabled_items_pickup")
                                                            : deliveryMessage;

            // A non-empty priceCache selects the disabled_items text, with an English default. An
            // empty one falls back to the order-type message. For example, with 2 entries in
            // priceCache, that text is shown and those 2 items are listed.
            message.setText(cartPresenter.priceCache
                            .size() > 0 ? AppSessionStore.getInstance()
                    .translateWithDefault("disabled_items",
                            "Sorry, the items listed below are no longer available. Kindly remove them to proceed to checkout.") : orderTypeMessage);

            // Rows come from priceCache when it has entries and from itemIndexMap otherwise. The
            // list therefore follows the same size test as the message above.
            List<MenuItem> items = ((CartPresenter) presenter).priceCache
                    .size() > 0 ? new ArrayList<>(((CartPresenter) presenter).priceCache
                    .values()) : new ArrayList<>(((CartPresenter) presenter).itemIndexMap
                    .values());

            // Each item becomes one centred, bold, 14 sp label, named in the app's current locale
            // and prefixed with a dash.
            for (MenuItem item : items) {

                TextView label = new TextView(getActivity());
                label.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary_text));
                label.setTypeface(Fonts.getBoldTypeface());
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                label.setText("- " + item.getName(AppHelper.getInstance()
                        .getLocaleTag()));
                label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                label.setGravity(4);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // 16 is passed through dpToPx to give equal left and right margins in pixels, with
                // no top or bottom margin.
                params.setMargins(ErrorLogger.dpToPx(16, getActivity()), 0,
                        ErrorLogger.dpToPx(16, getActivity()), 0);

                label.setLayoutParams(params);

                menuItemsContainer.addView(label);
            }

        } else if (current instanceof OrderTypeContract) {

            // Store branch follows the cart branch, but it reads storeCache for both the message
            // test and the rows. An empty storeCache therefore shows the order-type message with
            // no rows.
            StoreSelectionPresenter storePresenter = (StoreSelectionPresenter) current;
            String deliveryMessage = AppSessionStore.getInstance()
                    .translate("disabled_items_delivery");
            String orderTypeMessage = AppSessionStore.getInstance()
                    .getOrderType() != OrderType.DELIVERY
                                                             ? AppSessionStore.getInstance()
                                                                     .translate(
                                                                             "disabled_items_pickup")
                                                             : deliveryMessage;

            message.setText(storePresenter.storeCache
                            .size() > 0 ? AppSessionStore.getInstance()
                    .translateWithDefault("disabled_items",
                            "Sorry, the items listed below are no longer available. Kindly remove them to proceed to checkout.") : orderTypeMessage);

            List<MenuItem> items = new ArrayList<>(((StoreSelectionPresenter) presenter).storeCache
                    .values());

            for (MenuItem item : items) {

                TextView label = new TextView(getActivity());
                label.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary_text));
                label.setTypeface(Fonts.getBoldTypeface());
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                label.setText("- " + item.getName(AppHelper.getInstance()
                        .getLocaleTag()));
                label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                label.setGravity(4);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(ErrorLogger.dpToPx(16, getActivity()), 0,
                        ErrorLogger.dpToPx(16, getActivity()), 0);

                label.setLayoutParams(params);

                menuItemsContainer.addView(label);
            }
        }

        // Wired after either branch, and also when neither branch ran. The second argument, 0 for
        // no and 1 for yes, tells the listener which button was pressed.
        no.setOnClickListener(new DialogClickListener(this, 0));
        yes.setOnClickListener(new DialogClickListener(this, 1));
    }
}
