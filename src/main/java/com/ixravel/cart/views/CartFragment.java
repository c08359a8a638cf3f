package com.ixravel.cart.views;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.auth.listeners.EditorActionHandler;
import app.binding.DualRootBinding;
import app.cart.AppSessionStore;
import app.cart.Constants;
import app.typeref.ViewFinder;
import directions.FacilityListType;
import directions.FacilityListTypeFactory;
import app.checkout.CartPresenter;
import app.checkout.CheckoutBaseView;
import app.checkout.CheckoutView;
import app.dialogs.PromisedTimeDialog;
import app.tasks.DispatchRunnable;
import androidx.appcompat.app.AlertDialog;
import app.ui.adapter.MultiTypeRecyclerAdapter;
import cart.CartActionHandler;
import cart.CartActionListener;
import cart.CartDeferredAction;
import cart.CartItemRemoveListener;
import cart.CartMessageRunnable;
import cart.CartResultHandler;
import cart.CartResultListener;
import cart.CartTextWatcher;
import cart.CartTotalsUpdater;
import cart.PromoDialogFragment;
import cart.RemoveFromCartLogger;
import databinding.FragmentCartBinding;
import formatting.PriceFormatter;
import logging.ErrorLogger;

import org.threeten.bp.LocalDate;

/**
 * The bag: the cart's items with their quantities, the promo code, the totals and the checkout
 * button. The CartPresenter does the work; this view shows what it reports.
 */
public final class CartFragment extends Fragment implements CheckoutView {
    public static final int INITIAL_STATE = 0;

    public CheckoutBaseView cartPresenter;
    public FragmentCartBinding binding;
    public FragmentCartBinding viewBinding;
    public MultiTypeRecyclerAdapter adapter;
    public AlertDialog orderTypeDialog;
    public DialogFragment digitalCouponsDialog;
    public PromisedTimeDialog scheduleDialog;

    public boolean isPlacingOrder;
    public boolean placingOrder;
    public boolean isViewBinding;
    public boolean cartChanged;
    public boolean promoRemoved;
    public boolean pendingReload;
    public boolean promisedTimeDialogShown;
    /** Checkout sent a signed-out customer to sign in (dismissDialog). */
    public boolean signInForCheckout;
    public boolean isDefaultDate = true;
    public double pendingTotal;
    public String scheduledDay;
    public String scheduledTime;
    public Date scheduledDate;
    public String selectedDateString;
    public Date pickerDate;
    public String checkoutPayload;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCartBinding.inflate(inflater, container);
        viewBinding = binding;
        return binding.view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new CartPresenter(this);
        setupViews();
        setupTranslations();
        update();
    }

    /** Reloads the saved cart and its totals (the price check goes to the backend), and the campaigns the cart may take. */
    public final void update() {
        CartPresenter presenter = (CartPresenter) cartPresenter;
        presenter.cartItems = AppSessionStore.getInstance().getCartMenuItems();
        showCartItems(presenter.cartItems, false, false);
        if (presenter.cartItems.size() > 0) {
            presenter.persistCart(null, "", false, false);
            presenter.placeOrder(false);
        }
    }

    public static void refreshCart(CartFragment fragment) {
        fragment.update();
    }

    /** Sends the typed promo code with the cart to be priced; the reply applies or refuses it. */
    public static void applyPromoCode(CartFragment fragment) {
        String code = String.valueOf(fragment.binding.container.codeInput.getText()).trim();
        if (code.isEmpty()) {
            fragment.showPromoCode(AppSessionStore.getInstance().translateWithDefault("enter_promo_code", "Please enter a promo code"));
            return;
        }
        fragment.binding.container.promoMessage.setVisibility(View.GONE);
        ((CartPresenter) fragment.cartPresenter).persistCart(null, code, true, false);
    }

    public final boolean isCanProceedFragmentTransaction(FragmentManager manager) {
        return isAdded() && !manager.isStateSaved();
    }

    public final void dismissDialogs() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissDialogs();
        }
    }

    /** The schedule icon: the time picker opens for today (CartActionListener 6 moves a time already past to tomorrow). */
    public final void expandSchedulePanel() {
        selectedDateString = LocalDate.now().toString();
        ((SlidingUpPanelLayout) binding.badge).setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    /** Back from choosing a car: the cart is shown again with it. */
    public final void showCarDetails() {
        update();
    }

    /**
     * The order type page, on this page's graph, with the extras MenuOrderTypeHandler sends: from
     * the bag, its CONTINUE comes back here (OrderTypeFragmentAction 0 and 1).
     */
    public final void openOrderTypeSelection(boolean fromCheckout) {
        dismissDialogs();
        NavController navController = ViewFinder.findNavControllerOrNull(this);
        if (navController != null) {
            String storeId = AppSessionStore.getStoreKey();
            Bundle args = new Bundle();
            args.putBoolean("fromCart", true);
            args.putBoolean("checkout", fromCheckout);
            args.putString("storeId", storeId == null ? "" : storeId);
            navController.navigate(R.id.nav_order_type, args);
        }
    }

    @Override
    public void setupViews() {
        binding.itemsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new MultiTypeRecyclerAdapter(0, requireContext(), cartPresenter);
        binding.itemsList.setAdapter(adapter);
        binding.container.codeInput.addTextChangedListener(new CartTextWatcher(this, 1));
        binding.container.codeInput.setOnEditorActionListener(new EditorActionHandler(this, 2));
        binding.container.applyButton.setOnClickListener(new CartActionListener(this, 9));
        // "Remove" on the applied code: as APPLY pressed again, the code is taken off
        binding.container.removeCouponButton.setOnClickListener(new CartActionListener(this, 9));
        binding.container.checkoutButton.setOnClickListener(new CartActionListener(this, 10));
        // "Change promo" on the campaign row: the promo dialog lists the campaigns to choose from
        binding.container.promoActionText.setOnClickListener(new CartActionListener(this, 1));
        ((DualRootBinding) binding.icon).actionButton.setOnClickListener(new CartActionListener(this, 6));
    }

    /** The host's top bar shows the schedule icon on the bag (CartActionHandler 4 or 5). */
    @Override
    public void onResume() {
        super.onResume();
        // Back signed in from a guest sign-in (its page took the result listener): the result
        // waiting for this page goes on to checkout (CartResultListener 2)
        if (signInForCheckout) {
            signInForCheckout = false;
            ErrorLogger.setResultListener(this, new CartResultListener(this, 2));
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity || activity instanceof NavigationActivity) {
            new CartActionHandler(this, activity instanceof MainActivity ? 4 : 5).invoke(activity);
        }
    }

    @Override
    public void setupTranslations() {
        AppSessionStore session = AppSessionStore.getInstance();
        binding.container.codeInput.setHint(session.translateWithDefault("promo_code", "Promo code"));
        binding.container.applyButton.setText(session.translateWithDefault("apply_caps", "APPLY"));
        binding.container.checkoutButton.setText(session.translateWithDefault("checkout_caps", "CHECKOUT"));
        binding.emptyText.setText(session.translateWithDefault("cart_is_empty", "Your bag is empty"));
        binding.container.subtotalLabel.setText(session.translateWithDefault("subtotal", "Subtotal"));
        binding.container.discountLabel.setText(session.translateWithDefault("discount", "Discount"));
        binding.container.differenceLabel.setText(session.translateWithDefault("redeemed", "Redeemed"));
        binding.container.totalLabel.setText(session.translateWithDefault("total_label", "Total:"));
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setPresenter(Object presenter) {
        cartPresenter = (CheckoutBaseView) presenter;
    }

    @Override
    public void logEvent(String eventName, HashMap params, String label, double value) {
    }

    @Override
    public void setCartExpiry() {
    }

    @Override
    public void showTitle(String title) {
    }

    @Override
    public void showQuantity(int quantity) {
    }

    @Override
    public void showStore(Store store) {
    }

    /** The price check's reply (CartUpdateHandler): the lines again, at the server's prices. */
    @Override
    public void showOffers(ArrayList offers) {
        adapter.notifyDataSetChanged();
    }

    /** A refusal: CHECKOUT again, the totals loader hidden, the message in an alert (CartMessageRunnable 1). */
    @Override
    public void showError(String errorMessage) {
        new Handler(Looper.getMainLooper()).post(new CartMessageRunnable(this, errorMessage, 1));
    }

    /** The applied coupon (restoreCoupon, the price check): its code and name in the coupon row. */
    @Override
    public void showFieldError(String field, String message) {
        new app.dispatch3.DispatchTask(12, this, field, message).run();
    }

    /** A line changed (quantity or removal): show the list again. */
    @Override
    public void setCartCount(int count) {
        adapter.notifyDataSetChanged();
    }

    /** The totals; loyaltyAmount (the loyalty amount redeemed, CartPresenter.updateTotals) shows in the difference row when there is one. */
    @Override
    public void showTotals(boolean showVat, double subtotal, double discount, double total, ArrayList charges, double loyaltyAmount) {
        new Handler(Looper.getMainLooper()).post(new CartTotalsUpdater(loyaltyAmount + discount, total, this, subtotal, showVat, discount, charges));
    }

    @Override
    public void showDiscount(double total, boolean isCheckout) {
    }

    @Override
    public void showVatInfo(boolean vat, SpannedString vatInfo) {
    }

    @Override
    public void showCartItems(List<MenuItem> items, boolean addPromotion, boolean replace) {
        boolean empty = items == null || items.isEmpty();
        binding.emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.container.checkoutButton.setEnabled(!empty);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyCart() {
        showCartItems(null, false, true);
    }

    /** The campaigns are in (CampaignListCallback ends each reply here): the bag's lines again. */
    @Override
    public void showCartEmpty() {
        showCartItems(((CartPresenter) cartPresenter).cartItems, false, false);
    }

    /** No usable order type for this cart (CartPresenter.checkout): the user picks one on the order type page. */
    @Override
    public void setLoading(boolean loading) {
        binding.container.checkoutButton.setEnabled(true);
        isPlacingOrder = false;
        if (loading) {
            openOrderTypeSelection(true);
        }
    }

    /** The checkout's settings are in and no upsell items came back: on to payment. */
    @Override
    public void hideLoading() {
        hideProgress();
        new CartDeferredAction(this, 3).run();
    }

    @Override
    public void showCount(int count) {
    }

    @Override
    public String formatPrice(String amount) {
        return amount;
    }

    /** The price check refused with its messages (ErrorResponseCallback): they are shown as the refusal. */
    @Override
    public void showSummary(ArrayList prices) {
        showError(TextUtils.join("\n", prices));
    }

    /** Asks before removing the line at this position. */
    @Override
    public void showStatus(int position) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            AppSessionStore session = AppSessionStore.getInstance();
            ((BaseActivity) activity).showDeleteAlertDialog("", session.translate("prompt_remove_item"), session.translate("yes_caps"),
                    new CartItemRemoveListener(this, position), session.translate("no_caps"), (DialogInterface.OnClickListener) null);
        }
    }

    /** A line to edit (CartItemClickListener 2): its item's screen opens with the line's choices. */
    public final void editItem(int position) {
        List<MenuItem> items = ((CartPresenter) cartPresenter).cartItems;
        if (position < 0 || position >= items.size()) {
            return;
        }
        NavController navController = ViewFinder.findNavControllerOrNull(this);
        if (navController != null && navController.getCurrentDestination() != null
                && navController.getCurrentDestination().getAction(R.id.action_cart_to_menu_item) != null) {
            FacilityListType directions = FacilityListTypeFactory.actionFor(items.get(position).getId(), position, false, true, 32);
            navController.navigate(directions.actionId, directions.getArguments());
        }
    }

    /**
     * The campaigns the cart may take (CampaignListCallback), the one at position chosen: the promo
     * dialog lists them. CartActionListener 1 opens it loading, with no list, while they are fetched.
     */
    @Override
    public void showMenuItems(int position, List<MenuItem> items, boolean loading) {
        if (loading) {
            PromoDialogFragment dialog = new PromoDialogFragment();
            dialog.resultHandler = new CartResultHandler(this);
            dialog.presenter = (CartPresenter) cartPresenter;
            dialog.items = items;
            dialog.selectedPosition = position;
            dialog.loading = true;
            digitalCouponsDialog = dialog;
            dialog.showNow(getChildFragmentManager(), null);
        } else if (digitalCouponsDialog instanceof PromoDialogFragment && digitalCouponsDialog.isAdded()) {
            ((PromoDialogFragment) digitalCouponsDialog).refreshPromos(false, false, position, (List) items);
        }
    }

    /** A line removed (YES on its prompt): the remove_from_cart event with the line's total. */
    @Override
    public void updateItemPrice(MenuItem item, double itemPrice) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            new RemoveFromCartLogger(item, itemPrice).invoke(activity);
        }
    }

    @Override
    public void removeItem(MenuItem item) {
        new DispatchRunnable(28, item, this).run();
    }

    /** A price check starts (CartSummaryCallback): the cart's subtotal at once, the totals loading until the reply. */
    @Override
    public void showSubtotal(double subtotal) {
        binding.container.subtotalText.setText(PriceFormatter.formatPrice(Constants.defaultPolicy, subtotal, true, AppSessionStore.getInstance().hasCouponOrCampaign(), 8));
        binding.container.totalProgress.setVisibility(View.VISIBLE);
    }

    /** The bag's message: CHECKOUT again when the bag has lines, the message shown (CartMessageRunnable 0). */
    @Override
    public void showSuccess(String message) {
        new Handler(Looper.getMainLooper()).post(new CartMessageRunnable(this, message, 0));
    }

    /**
     * Checking out needs a signed-in customer: the sign-in page (with its guest sign-in) opens,
     * and once signed in the checkout goes on (CartResultListener 2 reads its "checkout").
     */
    @Override
    public void dismissDialog() {
        binding.container.checkoutButton.setEnabled(true);
        NavController navController = ViewFinder.findNavControllerOrNull(this);
        if (navController == null || navController.getGraph().findNode(R.id.nav_auth) == null) {
            showSuccess(AppSessionStore.getInstance().translateWithDefault("please_login", "Please sign in to continue"));
            return;
        }
        signInForCheckout = true;
        ErrorLogger.setResultListener(this, new CartResultListener(this, 2));
        navController.navigate(R.id.nav_auth, new app.order.ActionOrderTypeToAuth(true, false, false, false, false, true, false).toBundle());
    }

    @Override
    public void showPromotion(Campaign campaign) {
        new DispatchRunnable(27, this, campaign).run();
    }

    /** A refused promo code: its message. */
    @Override
    public void showPromoCode(String promoCode) {
        binding.container.promoMessage.setText(promoCode);
        binding.container.promoMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshCart() {
        adapter.notifyDataSetChanged();
        String code = AppSessionStore.getInstance().getCouponCode();
        if (code != null) {
            binding.container.promoMessage.setText(AppSessionStore.getInstance().translateWithDefault("promo_code_applied", "Promo code applied") + ": " + code);
            binding.container.promoMessage.setVisibility(View.VISIBLE);
        } else {
            binding.container.couponContainer.setVisibility(View.GONE);
            binding.container.codeInput.setEnabled(true);
            binding.container.codeInput.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clearPromo() {
        binding.container.codeInput.setText("");
        binding.container.promoMessage.setVisibility(View.GONE);
    }

    /** The picked time passed the schedule rules (CartPresenter.validateScheduledTime): checkout carries its day and time. */
    @Override
    public void showNotes(String notes) {
        isDefaultDate = false;
        scheduledDay = selectedDateString;
        scheduledDate = pickerDate;
        scheduledTime = notes;
        binding.scheduleText.setText(notes);
        binding.scheduleText.setVisibility(View.VISIBLE);
    }

    /** The checkout's settings are in and upsell items came back: the upsell screen. */
    @Override
    public void hideContent() {
        new CartDeferredAction(this, 2).run();
    }

    @Override
    public void hideProgress() {
        binding.container.totalProgress.setVisibility(View.GONE);
    }
}
