/*
 * Handles taps on a digital coupon row, with the behaviour chosen by the action code given at
 * construction. Code 0 serialises the Campaign to JSON with Gson and navigates to the coupon
 * screen, using the card as a shared element. Any other code applies the coupon. If the session
 * already holds a coupon code, the user is first asked to confirm the replacement. Otherwise a
 * loading dialog is shown, and the fragment's presenter applies the coupon and then submits the
 * order. Both paths read the holder's presenter at click time, so it must be set before the first
 * tap.
 */
package com.ixravel.digitalcoupons.views;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import com.google.gson.Gson;
import com.jasmisbahrain.android.R;
import com.ixravel.account.views.DiscountConfirmListener;
import com.ixravel.solosdk.api.models.objects.Campaign;

import app.cart.coupon.CouponCartPresenter;
import app.cart.coupon.LoginView;
import app.coupons.nav.CouponListConstants;
import app.coupons.nav.CouponsContext;
import app.account.ui2.DialogDismissListener;
import androidx.navigation.fragment.FragmentNavigator;
import app.typeref.ViewFinder;
import app.cart.AppSessionStore;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class DigitalCouponClickListener implements View.OnClickListener {
    /**
     * 0 selects navigation. Every other value, including the 1 used for the Avail button, takes
     * the apply path.
     */
    public final int action;
    public final DigitalCouponViewHolder holder;
    public final Campaign campaign;

    public DigitalCouponClickListener(DigitalCouponViewHolder holder, Campaign campaign, int action) {
        this.action = action;
        this.holder = holder;
        this.campaign = campaign;


    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                CouponsContext couponsContext = this.holder.presenter;
                View card = this.holder.card;
                Campaign campaign = this.campaign;
                // Throws a NullPointerException right away if the holder's presenter has not been
                // assigned yet.
                couponsContext.getClass();

                Intrinsics.checkNotNullParameter(campaign, "campaign");
                Intrinsics.checkNotNullParameter(card, "card");
                // Pairs the card view with its transition name, which bindCampaign set to the
                // campaign id, so the next screen can animate from this card.
                LinkedHashMap sharedElements = new LinkedHashMap();
                String str = card.getTransitionName();
                Intrinsics.checkNotNullExpressionValue(str, "card.transitionName");
                sharedElements.put(card, str);
                FragmentNavigator.Extras extras = new FragmentNavigator.Extras.Builder().addSharedElements(sharedElements).build();
                NavController navController = ViewFinder.findNavController(couponsContext.fragment);

                int defaultValue = CouponListConstants.DEFAULT_VALUE;


                String jsonCampaign = new Gson().toJson(campaign);
                Intrinsics.checkNotNullExpressionValue(jsonCampaign, "Gson().toJson(campaign)");


                // Navigation happens only when the current destination offers the action and its
                // target node exists in the graph. Otherwise the tap does nothing, which avoids
                // the exception navigate throws for an action the current destination lacks.
                if (navController != null) {
                    NavDestination destination = navController.getCurrentDestination();
                    if (destination != null) {
                        NavAction action = destination.getAction(R.id.action_digital_coupons_to_coupon);
                        if (action != null) {
                            int id = action.getDestinationId();
                            // When the destination is itself a graph, the target is looked up
                            // inside it. Otherwise it is looked up in the destination's parent
                            // graph.
                            NavGraph graph = destination instanceof NavGraph ? (NavGraph) destination : destination.getParent();
                            if (id != 0 && graph != null && graph.findNode(id) != null) {
                                Bundle bundle = new Bundle();


                                // The receiving screen has to read the campaign JSON back from the
                                // "digital_coupon" key.
                                bundle.putString("digital_coupon", jsonCampaign);

                                navController.navigate(R.id.action_digital_coupons_to_coupon, bundle, null, extras);
                            }
                        }
                    }
                }
                return;
            }
            default: {


                CouponsContext couponsContext = this.holder.presenter;
                Campaign campaign = this.campaign;

                Intrinsics.checkNotNullParameter(campaign, "campaign");

                // A non-null coupon code means a discount is already applied. Only one discount
                // may be active, so replacing it goes through a confirmation dialog instead of
                // being applied directly.
                if (AppSessionStore.getInstance().getCouponCode() != null) {

                    String message = AppSessionStore.getInstance().translateWithDefault("one_discount_only_message", "You can only apply one discount at a time. Currently applied discount will be removed");

                    String okTranslation = AppSessionStore.getInstance().getTranslations("ok");
                    Intrinsics.checkNotNullExpressionValue(okTranslation, "getInstance().getTranslations(Text.OK)");

                    // Locale.ROOT makes the upper-casing independent of the device language, so
                    // letters such as i map the same way everywhere.
                    String okText = okTranslation.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(okText, "toUpperCase(...)");

                    DiscountConfirmListener confirmListener = new DiscountConfirmListener(couponsContext.activity, couponsContext.fragment, campaign, 1);


                    String cancelTranslation = AppSessionStore.getInstance().getTranslations("cancel");
                    Intrinsics.checkNotNullExpressionValue(cancelTranslation, "getInstance().getTranslations(Text.CANCEL)");

                    String cancelText = cancelTranslation.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(cancelText, "toUpperCase(...)");

                    // Shows the dialog with an empty title. OK runs DiscountConfirmListener for
                    // this campaign, and Cancel goes to DialogDismissListener.
                    couponsContext.activity.showPromptAlertDialog("", message, okText, confirmListener, cancelText, new DialogDismissListener(5));

                } else {
                    couponsContext.activity.showLoadingDialog();

                    LoginView presenter = couponsContext.fragment.digitalCouponsPresenter;

                    // A null presenter means the fragment's late-initialised property was never
                    // set. The call always throws, so the throw null after it is never reached.
                    if (presenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("digitalCouponsPresenter");
                        throw null;
                    }

                    String jsonCampaign = new Gson().toJson(campaign);

                    ((CouponCartPresenter) presenter).applyCoupon(jsonCampaign);

                    // Reads the field again after applyCoupon, so submitOrder goes to whatever
                    // presenter the fragment holds at that moment.
                    presenter = couponsContext.fragment.digitalCouponsPresenter;

                    if (presenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("digitalCouponsPresenter");
                        throw null;
                    }

                    ((CouponCartPresenter) presenter).submitOrder();
                }


                return;
            }
        }
    }
}
