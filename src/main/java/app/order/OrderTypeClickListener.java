/*
 * Dispatches clicks on the order type screen by action number. The actions cover the stored
 * location-denied choice, forwarding a click to the first button, opening the address picker or
 * address screen, switching to pickup, and opening or resetting elvetro along with the continue
 * button's state. State shared with the fragment's other code lives on the fragment (binding,
 * orderPresenter, the store adapters) and in AppSessionStore (preferences and the saved elvetro
 * car). Branches that use the binding or orderPresenter end in an exception when that field is
 * null, so clicks must arrive only after the fragment has set them.
 */
package app.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixravel.base.BaseActivity;
import com.ixravel.order.views.AddressActivity;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import anim.AnimationResources;
import databinding.FragmentOrderTypeBinding;
import app.cart.AppSessionStore;
import app.location.OrderTypeContract;
import app.location.StoreSelectionPresenter;
import util.Checks;
import app.menu.ViewUtils;
import androidx.activity.result.ActivityResultLauncher;
import text.StringUtils;

/**
 * One instance per button on the order type screen. Every action above 6 runs the default branch,
 * which handles the elvetro toggle.
 */
public final class OrderTypeClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch: 0 to 6 have their own cases, and every other value, negative ones
     * included, runs the default branch.
     */
    public final int action;
    public final OrderTypeFragment fragment;

    public OrderTypeClickListener(OrderTypeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // A typed null, used as the fallback of the instanceof tests so that a host which is not a
        // BaseActivity passes null to runIfNotNull.
        FragmentActivity noActivity = null;
        int action = this.action;
        OrderTypeFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                Checks.checkNotNullParameter(fragment, "this$0");
                // The LocationDenied preference reads as false when it was never written, so a
                // first click asks for location updates. Once it is true, action 7 of
                // OrderTypeFragmentAction is handed to the host activity instead.
                if (AppSessionStore.getInstance().preferences.getBoolean("LocationDenied", false)) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        AnimationResources.runIfNotNull(
                                (BaseActivity) (activity instanceof BaseActivity ? activity : noActivity),
                                new OrderTypeFragmentAction(fragment, 7));
                    }
                } else {
                    fragment.requestLocationUpdates();
                }
                return;
            }
            case 1: {
                Checks.checkNotNullParameter(fragment, "this$0");
                FragmentOrderTypeBinding binding = fragment.binding;
                // A null binding always ends in an exception, either from the helper or from throw
                // null, which raises a NullPointerException; the same pattern guards every later
                // binding read.
                if (binding == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The click is forwarded only while emptyAddresses is visible, so once addresses
                // are listed this action does nothing.
                if (ViewUtils.isVisible(binding.emptyAddresses)) {
                    // The binding is read from the fragment again before each use rather than
                    // reused from the previous read.
                    binding = fragment.binding;
                    if (binding == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.firstButton.performClick();
                }
                return;
            }
            case 2: {
                Checks.checkNotNullParameter(fragment, "this$0");
                FragmentOrderTypeBinding binding = fragment.binding;
                if (binding == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // performClick runs firstButton's own click listener, so actions 2 and 3 behave
                // exactly as a press on that button.
                binding.firstButton.performClick();
                return;
            }
            case 3: {
                Checks.checkNotNullParameter(fragment, "this$0");
                FragmentOrderTypeBinding binding = fragment.binding;
                if (binding == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.firstButton.performClick();
                return;
            }
            case 4: {
                Checks.checkNotNullParameter(fragment, "this$0");
                // The address picker is used only when the concept's country matches "KW" and the
                // presenter is initialized. Any other country, or an uninitialized presenter,
                // falls through to the AddressActivity launch below.
                if (StringUtils.equals(AppSessionStore.getInstance().getConcept().getCountry(), "KW", true)) {
                    OrderTypeContract presenter = fragment.orderPresenter;
                    if (presenter == null) {
                        Checks.throwUninitializedPropertyAccessException("orderPresenter");
                        throw null;
                    }
                    if (((StoreSelectionPresenter) presenter).initialized) {
                        fragment.openAddressPicker();
                        return;
                    }
                }
                // Any exception while building or launching the address screen is printed and
                // swallowed, so the click ends without a visible effect.
                try {
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        Intent intent = new Intent(activity, AddressActivity.class);
                        intent.putExtra("fromCart", false);
                        ActivityResultLauncher launcher = fragment.addressActivityLauncher;
                        // Without a registered launcher the address screen is not started, but the
                        // transition override below still runs.
                        if (launcher != null) {
                            launcher.launch(intent);
                        }
                        activity.overridePendingTransition(AnimationResources.getEnterAnimation(),
                                AnimationResources.getExitAnimation());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 5: {
                Checks.checkNotNullParameter(fragment, "this$0");
                FragmentOrderTypeBinding binding = fragment.binding;
                if (binding == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Pickup mode: the price label gets the translated pickup_from_caps text, and both
                // the non-elvetro layout and the elvetro container are hidden.
                binding.priceText.setText(AppSessionStore.getInstance().translate("pickup_from_caps"));
                binding = fragment.binding;
                if (binding == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.nonElvetroLayout.setVisibility(View.GONE);
                binding = fragment.binding;
                if (binding == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.elvetroContainer.setVisibility(View.GONE);
                return;
            }
            case 6: {
                Checks.checkNotNullParameter(fragment, "this$0");
                fragment.openElvetro();
                return;
            }
            default: {
                Checks.checkNotNullParameter(fragment, "this$0");
                // The saved car is read before any branch clears it; it decides whether the
                // first-load path resets the elvetro views.
                CustomerCar currentCar = AppSessionStore.getInstance().getElvetroCar();
                OrderTypeContract presenter = fragment.orderPresenter;
                if (presenter == null) {
                    Checks.throwUninitializedPropertyAccessException("orderPresenter");
                    throw null;
                }
                // When firstLoad is set, elvetro is opened and the button state is recomputed.
                // When it is not set, the elvetro views are hidden and the saved car is cleared.
                if (((StoreSelectionPresenter) presenter).firstLoad) {
                    // A saved car is cleared before elvetro opens. This branch and the else
                    // branch both call openElvetro.
                    if (currentCar != null) {
                        // With a saved car, the views are put into the reset state: pickup label,
                        // container hidden, elvetroLayout shown and the car section hidden.
                        FragmentOrderTypeBinding binding = fragment.binding;
                        if (binding == null) {
                            Checks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.priceText.setText(AppSessionStore.getInstance().translate("pickup_from_caps"));
                        binding = fragment.binding;
                        if (binding == null) {
                            Checks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.elvetroContainer.setVisibility(View.GONE);
                        binding = fragment.binding;
                        if (binding == null) {
                            Checks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.elvetroLayout.setVisibility(View.VISIBLE);
                        fragment.setCarSectionVisible(false);
                        // The presenter is checked again even though its value is not used, so a
                        // null presenter aborts before the saved car is cleared.
                        if (fragment.orderPresenter == null) {
                            Checks.throwUninitializedPropertyAccessException("orderPresenter");
                            throw null;
                        }
                        // Clearing the car here means that, for the button checks below, a car
                        // counts as present only if one is saved again after this point.
                        AppSessionStore.getInstance().setElvetroCar(null);
                        fragment.openElvetro();
                    } else {
                        fragment.openElvetro();
                    }
                    // The continue button is only enabled once a store and a car are selected
                    CustomerCar currentCar2 = AppSessionStore.getInstance().getElvetroCar();
                    // The car is read again instead of reusing currentCar, because the branch
                    // above may have cleared it.
                    FragmentOrderTypeBinding binding = fragment.binding;
                    if (binding == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The && binds tighter than ||, so the test is (adapter set and nothing
                    // selected) or no car. For example, an adapter with selectedPosition -1 gives
                    // the fixed #B5B5B5 colour even with a car, while a null adapter plus a saved
                    // car gives the session's main colour.
                    binding.secondButton.setBackgroundColor(fragment.pickupStoresAdapter != null && fragment.pickupStoresAdapter.selectedPosition == -1 || currentCar2 == null ? Color.parseColor("#B5B5B5") : Color.parseColor(AppSessionStore.getInstance().getColorMain()));
                    binding = fragment.binding;
                    if (binding == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Focusable and clickable use the exact negation of the colour test, so the
                    // button accepts input exactly when it is drawn in the main colour.
                    binding.secondButton.setFocusable((fragment.pickupStoresAdapter == null || fragment.pickupStoresAdapter.selectedPosition != -1) && currentCar2 != null);
                    binding = fragment.binding;
                    if (binding == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.secondButton.setClickable((fragment.pickupStoresAdapter == null || fragment.pickupStoresAdapter.selectedPosition != -1) && currentCar2 != null);
                } else {
                    // Without firstLoad, the button state is left untouched and only the views and
                    // the saved car are reset.
                    FragmentOrderTypeBinding binding = fragment.binding;
                    if (binding == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.priceText.setText(AppSessionStore.getInstance().translate("pickup_from_caps"));
                    binding = fragment.binding;
                    if (binding == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.elvetroContainer.setVisibility(View.GONE);
                    binding = fragment.binding;
                    if (binding == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Unlike the first-load reset, which shows elvetroLayout, this branch hides
                    // it.
                    binding.elvetroLayout.setVisibility(View.GONE);
                    if (fragment.orderPresenter == null) {
                        Checks.throwUninitializedPropertyAccessException("orderPresenter");
                        throw null;
                    }
                    AppSessionStore.getInstance().setElvetroCar(null);
                }
                return;
            }
        }
    }
}
