/*
 * Handles two kinds of tap on the loyalty screen, chosen by position. Position 0 opens a dialog
 * explaining points for the user's tier, using the tier list held by the activity's presenter. Any
 * other position either warns that the balance is too low or opens the redemption dialog. Dialogs
 * are shown through the activity's support fragment manager and tagged with their class name.
 */
package app.loyalty;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.cart.AppSessionStore;

import com.ixravel.loyalty.LearnPointsDialog;
import com.ixravel.loyalty.LoyaltyActivity;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.Tier;

import java.util.List;

public final class LoyaltyClickListener implements View.OnClickListener {
    public final int position;
    public final LoyaltyActivity activity;
    public final Loyalty loyalty;

    public LoyaltyClickListener(LoyaltyActivity activity, Loyalty loyalty, int position) {
        this.position = position;
        this.activity = activity;
        this.loyalty = loyalty;
    }

    @Override
    public final void onClick(View v) {

        int position = this.position;
        Loyalty loyalty = this.loyalty;
        LoyaltyActivity activity = this.activity;
        switch (position) {
            case 0:


                // With no loyalty record there is nothing to explain, so the tap is ignored.
                if (loyalty == null) {
                    return;
                }

                String tierName;

                // If the account has no tier, the name of the presenter's first tier is used
                // instead. The tier list must then be non-empty, or get(0) throws.
                if (loyalty.getAttributes().getLoyaltyTier() == null) {
                    List tiers = ((LoyaltyPresenterImpl) activity.presenter).tiers;
                    tierName = ((Tier) tiers.get(0)).getName();
                } else {
                    tierName = loyalty.getAttributes().getLoyaltyTier().getName();
                }

                // The dialog receives the presenter's whole tier list along with the chosen name,
                // so it can place that tier among the others.
                List tiersList2 = ((LoyaltyPresenterImpl) activity.presenter).tiers;
                LearnPointsDialog learnPointsDialog = new LearnPointsDialog();
                learnPointsDialog.tierName = tierName;
                learnPointsDialog.tiers = tiersList2;
                learnPointsDialog.loyalty = loyalty;
                learnPointsDialog.setCancelable(true);

                learnPointsDialog.show(
                        activity.getSupportFragmentManager(),
                        LearnPointsDialog.class.toString()
                );


                break;
            default:


                // Redeeming needs a balance above zero. A balance of zero or less shows an alert
                // instead of the redeem dialog.
                if (!(loyalty.getAttributes().getCurrentBalanceAmount() > 0.0)) {
                    AppSessionStore sessionStore = AppSessionStore.getInstance();
                    String notEnoughMessage = sessionStore.translateWithDefault(
                            "not_enough_balance_amount_message",
                            "Please make sure you have at least 1 (x) to redeem"
                    );

                    // The concept's currency code is lower-cased to form a translation key, and
                    // its translation replaces the (x) marker in the message. For example, "USD"
                    // is looked up as "usd".
                    String currencyCode = AppSessionStore.getInstance()
                            .getConcept()
                            .getCurrencyCode()
                            .toLowerCase();

                    String translatedCurrency = AppSessionStore.getInstance()
                            .translate(currencyCode);

                    notEnoughMessage = notEnoughMessage.replace("(x)", translatedCurrency);

                    // Mode 1 of LoyaltyDialogClickListener only dismisses the alert, so the user
                    // stays on this screen.
                    activity.showAlertDialog(
                            "",
                            notEnoughMessage,
                            AppSessionStore.getInstance().translate("ok"),
                            new LoyaltyDialogClickListener(activity, 1)
                    );

                } else {
                    RedeemLoyaltyDialog redeemLoyaltyDialog = new RedeemLoyaltyDialog();
                    redeemLoyaltyDialog.loyalty = loyalty;
                    // The redeem dialog gets a Handler on the main looper, so anything it posts
                    // runs on the UI thread.
                    Handler handler = new Handler(Looper.getMainLooper());
                    redeemLoyaltyDialog.handler = handler;
                    // The dialog is stored on the activity, where LoyaltyRunnable checks whether
                    // it is visible before showing the loading dialog.
                    activity.dialog = redeemLoyaltyDialog;
                    activity.dialog.setCancelable(true);
                    activity.dialog.show(
                            activity.getSupportFragmentManager(),
                            RedeemLoyaltyDialog.class.toString()
                    );
                }

                break;
        }
    }
}
