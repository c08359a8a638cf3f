/*
 * Routes clicks from the cart screen to CartFragment and its CartPresenter, choosing one of twelve
 * numbered branches or a default by the caseId fixed at construction. The branches read and write
 * the fragment's shared state (viewBinding, cartPresenter, the scheduled date fields,
 * selectedDateString, pickerDate, isPlacingOrder) and hand work to the presenter: placing or
 * checking out an order, refreshing loyalty and persisting the cart, clearing the cart, or
 * validating a scheduled time. Two branches leave the cart through the Navigation component, and
 * each guards its navigate call. Every branch that needs the binding or the presenter throws an
 * UninitializedPropertyAccessException when the fragment has not set it yet.
 */
package cart;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import app.binding.DualRootBinding;
import cartviews.CartFooterBinding;
import app.checkout.CartPresenter;
import app.checkout.CheckoutBaseView;
import databinding.FragmentCartBinding;
import json.GsonHolder;
import logging.ErrorLogger;
import app.typeref.ViewFinder;
import app.cart.AppSessionStore;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;

/**
 * Apart from its two final fields it holds no state, and each click re-reads the fragment's
 * current fields, so later changes to the binding or presenter are seen on the next tap.
 */
public final class CartActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 11, negatives included, falls to the
     * default branch.
     */
    public final int caseId;
    /**
     * Kept for the listener's lifetime; every branch reads and mutates this fragment rather than
     * any state of its own.
     */
    public final CartFragment cartFragment;

    public CartActionListener(CartFragment cartFragment, int caseId) {
        this.caseId = caseId;
        this.cartFragment = cartFragment;
    }

    @Override
    public final void onClick(View view) {
        CartFragment cartFragment = this.cartFragment;
        switch (this.caseId) {
            case 0:
                // Throws if the fragment is null; each branch repeats this check before it touches
                // the fragment.
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                // Closes the fragment's dialogs first, even when the navigation below ends up not
                // running.
                cartFragment.dismissDialogs();
                // A null controller ends the branch right after the dismissal.
                NavController navController = ViewFinder.findNavControllerOrNull(cartFragment);
                if (navController != null) {
                    NavDestination destination = navController.getCurrentDestination();
                    if (destination != null) {
                        // getAction returns null when the current destination has no such action,
                        // and then no navigation happens.
                        NavAction action = destination.getAction(R.id.action_cart_to_menu);
                        if (action != null) {
                            Integer destinationId = action.getDestinationId();
                            int intValue;
                            // A missing destination id becomes 0, which the check below treats as
                            // no target.
                            if (destinationId != null) {
                                intValue = destinationId;
                            } else {
                                intValue = 0;
                            }
                            NavGraph navGraph;
                            // A graph destination searches its own nodes; any other destination
                            // searches its parent graph.
                            if (destination instanceof NavGraph) {
                                navGraph = (NavGraph) destination;
                            } else {
                                navGraph = destination.getParent();
                            }
                            // These guards keep navigate from throwing IllegalArgumentException
                            // when the action or its target is not reachable from the current
                            // destination, for example when an earlier tap has already left the
                            // cart.
                            if (intValue != 0 && navGraph != null && navGraph.findNode(intValue) != null) {
                                Bundle bundle = new Bundle();
                                // The category id is passed as an empty string, not left out.
                                bundle.putString("menu_category_id", "");
                                navController.navigate(R.id.action_cart_to_menu, bundle, null);
                            }
                        }
                    }
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                // Clears the promo-removed flag before the order is placed.
                cartFragment.promoRemoved = false;
                // Shows an empty menu list with type -1 and true before placing the order.
                cartFragment.showMenuItems(-1, new ArrayList(), true);
                // cartPresenter is typed CheckoutBaseView; the casts in this class assume it is a
                // CartPresenter and would throw ClassCastException otherwise.
                CheckoutBaseView checkoutBaseView = cartFragment.cartPresenter;
                if (checkoutBaseView == null) {
                    // Kotlin's lateinit check always throws here, so the throw null after it is
                    // never reached; the same pair follows every null binding or presenter below.
                    Intrinsics.throwUninitializedPropertyAccessException("cartPresenter");
                    throw null;
                }
                ((CartPresenter) checkoutBaseView).placeOrder(true);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                CheckoutBaseView checkoutBaseView2 = cartFragment.cartPresenter;
                if (checkoutBaseView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cartPresenter");
                    throw null;
                }
                CartPresenter cartPresenter = (CartPresenter) checkoutBaseView2;
                // Refreshes loyalty and persists the cart with a null first argument and an empty
                // string, then hides the promo layout. Cases 3 and 6 run the same
                // refresh-and-persist pair.
                cartPresenter.refreshLoyalty();
                cartPresenter.persistCart(null, "", false, false);
                // The promo layout is hidden only after both presenter calls return, so a throw
                // from either leaves it visible.
                FragmentCartBinding multiRootBinding = cartFragment.viewBinding;
                if (multiRootBinding != null) {
                    ((CartFooterBinding) multiRootBinding.container).promoLayout.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 3:
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                // Marks the schedule as back to its default before the scheduled fields are
                // cleared below.
                cartFragment.isDefaultDate = true;
                FragmentCartBinding multiRootBinding2 = cartFragment.viewBinding;
                if (multiRootBinding2 != null) {
                    ((CartFooterBinding) multiRootBinding2.container).promoInput.setText("");
                    // With these nulled, a later checkout through case 10 passes a null
                    // scheduledTime.
                    cartFragment.scheduledDay = null;
                    cartFragment.scheduledDate = null;
                    cartFragment.scheduledTime = null;
                    FragmentCartBinding multiRootBinding3 = cartFragment.viewBinding;
                    if (multiRootBinding3 != null) {
                        ((CartFooterBinding) multiRootBinding3.container).promoMessage.setVisibility(View.GONE);
                        CheckoutBaseView checkoutBaseView3 = cartFragment.cartPresenter;
                        if (checkoutBaseView3 != null) {
                            CartPresenter cartPresenter2 = (CartPresenter) checkoutBaseView3;
                            cartPresenter2.refreshLoyalty();
                            cartPresenter2.persistCart(null, "", false, false);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("cartPresenter");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 4:
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                // The binding's badge view is the sliding panel; HIDDEN takes it off screen fully
                // rather than collapsing it.
                FragmentCartBinding multiRootBinding4 = cartFragment.viewBinding;
                if (multiRootBinding4 != null) {
                    ((SlidingUpPanelLayout) multiRootBinding4.badge).setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 5:
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                cartFragment.expandSchedulePanel();
                return;
            case 6:
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                // Hides the panel, then refreshes and persists the cart before the try block, so
                // those steps stand even when the picked time later fails to parse.
                FragmentCartBinding multiRootBinding5 = cartFragment.viewBinding;
                if (multiRootBinding5 != null) {
                    ((SlidingUpPanelLayout) multiRootBinding5.badge).setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                    CheckoutBaseView checkoutBaseView4 = cartFragment.cartPresenter;
                    if (checkoutBaseView4 != null) {
                        CartPresenter cartPresenter3 = (CartPresenter) checkoutBaseView4;
                        cartPresenter3.refreshLoyalty();
                        cartPresenter3.persistCart(null, "", false, false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("cartPresenter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                try {
                    // Both limits come from the current concept; a 0 from either is replaced by a
                    // default below.
                    int defaultScheduleDeliveryTime = AppSessionStore.getInstance().getConcept().getDefaultScheduleDeliveryTime();
                    int maxDaysAllowedInAdvanceOrder = AppSessionStore.getInstance().getConcept().getMaxDaysAllowedInAdvanceOrder();
                    // Example: a configured 0 becomes a 15 minute lead time.
                    if (defaultScheduleDeliveryTime == 0) {
                        defaultScheduleDeliveryTime = 15;
                    }
                    // A 0 day limit becomes 1, and selectedDateString is reset to today in the
                    // yyyy-MM-dd form that LocalDate.toString produces.
                    if (maxDaysAllowedInAdvanceOrder == 0) {
                        maxDaysAllowedInAdvanceOrder = 1;
                        cartFragment.selectedDateString = LocalDate.now().toString();
                    }
                    FragmentCartBinding multiRootBinding6 = cartFragment.viewBinding;
                    if (multiRootBinding6 != null) {
                        // The picker value is stored on the fragment and then formatted into the
                        // time part of the string parsed below; the date part comes from
                        // selectedDateString.
                        cartFragment.pickerDate = ((SingleDateAndTimePicker) ((DualRootBinding) multiRootBinding6.icon).pickerView).getDate();
                        Calendar now = Calendar.getInstance();
                        Intrinsics.checkNotNullExpressionValue(now, "getInstance()");
                        Calendar pickedTime = Calendar.getInstance();
                        Intrinsics.checkNotNullExpressionValue(pickedTime, "getInstance()");
                        // The text must match yyyy-MM-dd h:mm a with an English AM or PM marker,
                        // so selectedDateString must hold a yyyy-MM-dd date; otherwise, including
                        // when it is null, parse throws ParseException and control goes to the
                        // catch.
                        Date pickedDate = new SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.ENGLISH).parse(cartFragment.selectedDateString + " " + GsonHolder.formatTime(cartFragment.pickerDate));
                        Objects.requireNonNull(pickedDate);
                        pickedTime.setTime(pickedDate);
                        // Example: at 10:00:20 with a 15 minute lead, the lines below give
                        // 10:15:59.
                        Calendar earliestTime = Calendar.getInstance();
                        earliestTime.setTime(now.getTime());
                        earliestTime.add(Calendar.MINUTE, defaultScheduleDeliveryTime);
                        earliestTime.set(Calendar.SECOND, 59);
                        Calendar latestTime = Calendar.getInstance();
                        latestTime.setTime(now.getTime());
                        // With a 1 day limit this is the same time tomorrow, with seconds set to
                        // 59.
                        latestTime.add(Calendar.DATE, maxDaysAllowedInAdvanceOrder);
                        latestTime.set(Calendar.SECOND, 59);
                        // Setting second 59 on both now and the pick keeps the seconds already
                        // elapsed in this minute from deciding the comparison below.
                        now.set(Calendar.SECOND, 59);
                        pickedTime.set(Calendar.SECOND, 59);
                        // Only for one-day ordering, a pick at or before now moves a day ahead. At
                        // 10:00, a picked 9:30 becomes 9:30 the next day, and selectedDateString
                        // is advanced by one day to match. add carries into month and year.
                        if (maxDaysAllowedInAdvanceOrder == 1 && pickedTime.compareTo(now) <= 0) {
                            pickedTime.add(Calendar.DAY_OF_YEAR, 1);
                            // pickerDate takes the shifted time only when it is null; otherwise it
                            // keeps the picker's own value.
                            if (cartFragment.pickerDate == null) {
                                cartFragment.pickerDate = pickedTime.getTime();
                            }
                            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                            // Parsing and formatting with the same pattern keeps
                            // selectedDateString in yyyy-MM-dd form for the next click.
                            Date selectedDate = simpleDateFormat.parse(cartFragment.selectedDateString);
                            Calendar nextDay = Calendar.getInstance();
                            nextDay.setTime(selectedDate);
                            nextDay.add(Calendar.DAY_OF_YEAR, 1);
                            cartFragment.selectedDateString = simpleDateFormat.format(nextDay.getTime());
                        }
                        // Hands now and the possibly shifted pick, both at second 59, to the
                        // presenter with true.
                        CheckoutBaseView checkoutBaseView5 = cartFragment.cartPresenter;
                        if (checkoutBaseView5 != null) {
                            ((CartPresenter) checkoutBaseView5).validateScheduledTime(now, pickedTime, true);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("cartPresenter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } catch (ParseException e) {
                    // Only ParseException is caught; the lateinit throws above are not.
                    e.printStackTrace();
                    // A parse failure shows the translated scheduled_order_minimum text through
                    // showSuccess.
                    String translate = AppSessionStore.getInstance().translate("scheduled_order_minimum");
                    Intrinsics.checkNotNullExpressionValue(translate, "getInstance().getTransla….SCHEDULED_ORDER_MINIMUM)");
                    cartFragment.showSuccess(translate);
                    return;
                }
            case 7:
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                // Unlike case 0, this path also flags MainActivity for a pending refresh and
                // registers CartResultListener case 0 before navigating, so both are set even when
                // navigation is skipped.
                cartFragment.dismissDialogs();
                MainActivity.pendingRefresh = true;
                ErrorLogger.setResultListener(cartFragment, new CartResultListener(cartFragment, 0));
                NavController navController2 = ViewFinder.findNavControllerOrNull(cartFragment);
                if (navController2 != null) {
                    NavDestination destination2 = navController2.getCurrentDestination();
                    if (destination2 != null) {
                        // Uses the same guards as case 0 against a missing action or target node.
                        NavAction action2 = destination2.getAction(R.id.action_cart_to_elvetro);
                        if (action2 != null) {
                            Integer destinationId2 = action2.getDestinationId();
                            int intValue2;
                            if (destinationId2 != null) {
                                intValue2 = destinationId2;
                            } else {
                                intValue2 = 0;
                            }
                            NavGraph navGraph2;
                            if (destination2 instanceof NavGraph) {
                                navGraph2 = (NavGraph) destination2;
                            } else {
                                navGraph2 = destination2.getParent();
                            }
                            if (intValue2 != 0 && navGraph2 != null && navGraph2.findNode(intValue2) != null) {
                                Bundle bundle2 = new Bundle();
                                // Sends the elvetro flag with store position -1.
                                bundle2.putBoolean("elvetro", true);
                                bundle2.putInt("elvetro_store_position", -1);
                                navController2.navigate(R.id.action_cart_to_elvetro, bundle2, null);
                            }
                        }
                    }
                }
                return;
            case 8:
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                // Only clears the fragment's loading state.
                cartFragment.setLoading(false);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                // With no coupon code the cart keeps its items and only loyalty is refreshed; with
                // a code the cart is cleared.
                if (AppSessionStore.getInstance().getCouponCode() == null) {
                    FragmentActivity activity2 = cartFragment.getActivity();
                    if (activity2 != null) {
                        // The handler runs only when the host is a BaseActivity, but the presenter
                        // call below runs either way, even with no activity.
                        BaseActivity baseActivity2 = activity2 instanceof BaseActivity ? (BaseActivity) activity2 : null;
                        CartActionHandler cartActionHandler = new CartActionHandler(cartFragment, 3);
                        if (baseActivity2 != null) {
                            cartActionHandler.invoke(baseActivity2);
                        }
                    }
                    CheckoutBaseView checkoutBaseView6 = cartFragment.cartPresenter;
                    if (checkoutBaseView6 != null) {
                        ((CartPresenter) checkoutBaseView6).refreshLoyalty();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("cartPresenter");
                        throw null;
                    }
                } else {
                    FragmentActivity activity3 = cartFragment.getActivity();
                    if (activity3 != null) {
                        // Same pattern: UiActionLambda 9 runs only on a BaseActivity host, and
                        // clearCart runs regardless.
                        BaseActivity baseActivity3 = activity3 instanceof BaseActivity ? (BaseActivity) activity3 : null;
                        UiActionLambda uiActionLambda = new UiActionLambda(9);
                        if (baseActivity3 != null) {
                            uiActionLambda.invoke(baseActivity3);
                        }
                    }
                    CheckoutBaseView checkoutBaseView7 = cartFragment.cartPresenter;
                    if (checkoutBaseView7 != null) {
                        ((CartPresenter) checkoutBaseView7).clearCart();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("cartPresenter");
                        throw null;
                    }
                }
            case 10:
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                // The checkout button is disabled before branching, so a second tap cannot start
                // another checkout; CartMessageRunnable enables it again based on the cart size.
                FragmentCartBinding multiRootBinding7 = cartFragment.viewBinding;
                if (multiRootBinding7 != null) {
                    ((CartFooterBinding) multiRootBinding7.container).checkoutButton.setEnabled(false);
                    // Pickup, elvetro and dine-in orders with a store key, while no order is
                    // being placed, go through CartActionHandler 6 and do not call checkout here.
                    // Anything else, including a placement already running, invokes UiActionLambda
                    // 5 and calls checkout with the scheduled time.
                    if ((AppSessionStore.getInstance().getOrderType() == OrderType.PICKUP || AppSessionStore.getInstance().getOrderType() == OrderType.ELVETRO || AppSessionStore.getInstance().getOrderType() == OrderType.DINE_IN) && AppSessionStore.getStoreKey() != null && !cartFragment.isPlacingOrder) {
                        FragmentActivity activity4 = cartFragment.getActivity();
                        if (activity4 != null) {
                            BaseActivity baseActivity4 = activity4 instanceof BaseActivity ? (BaseActivity) activity4 : null;
                            CartActionHandler cartActionHandler2 = new CartActionHandler(cartFragment, 6);
                            if (baseActivity4 != null) {
                                cartActionHandler2.invoke(baseActivity4);
                            }
                        }
                    } else {
                        FragmentActivity activity5 = cartFragment.getActivity();
                        if (activity5 != null) {
                            BaseActivity baseActivity5;
                            if (activity5 instanceof BaseActivity) {
                                baseActivity5 = (BaseActivity) activity5;
                            } else {
                                baseActivity5 = null;
                            }
                            UiActionLambda uiActionLambda2 = new UiActionLambda(5);
                            if (baseActivity5 != null) {
                                uiActionLambda2.invoke(baseActivity5);
                            }
                        }
                        CheckoutBaseView checkoutBaseView8 = cartFragment.cartPresenter;
                        if (checkoutBaseView8 != null) {
                            ((CartPresenter) checkoutBaseView8).checkout(cartFragment.scheduledTime);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("cartPresenter");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only the pickup branch reaches this break; every other path has already returned
                // or thrown.
                break;
            case 11:
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                Activity activity7 = cartFragment.getActivity();
                if (activity7 != null) {
                    // runOnUiThread runs the action at once when called on the UI thread, as click
                    // handlers are, and posts it otherwise; with no activity the action is
                    // skipped.
                    activity7.runOnUiThread(new CartDeferredAction(cartFragment, 5));
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                // Every caseId not listed above lands here, negatives included.
                FragmentActivity activity6 = cartFragment.getActivity();
                if (activity6 != null) {
                    BaseActivity baseActivity6 = activity6 instanceof BaseActivity ? (BaseActivity) activity6 : null;
                    CartActionHandler cartActionHandler3 = new CartActionHandler(cartFragment, 0);
                    if (baseActivity6 != null) {
                        cartActionHandler3.invoke(baseActivity6);
                    }
                    return;
                }
                return;
        }
    }
}
