/*
 * Shows the campaigns on offer in a dialog list backed by CartPromoAdapter, with skip, add-to-bag
 * and remove-promo buttons. Which button shows depends on the adapter's selected row and on
 * whether AppSessionStore already holds a campaign promo whose id matches the tapped one.
 * onCreateView wires the views and listeners and calls refreshPromos, which can also swap in a new
 * campaign list, toggle the empty state and show or hide the progress overlay. The CheckoutView
 * callbacks have empty bodies, so presenter updates sent to this view change nothing. A cancel
 * always dismisses the cart's digitalCouponsDialog, while a plain dismissal does so only when
 * dismissHandled is false.
 */
package cart;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannedString;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.CheckoutBaseView;
import app.checkout.CheckoutView;
import app.cart.AppSessionStore;
import app.ui.adapter.CampaignClickListener;

import com.google.android.material.button.MaterialButton;
import com.jasmisbahrain.android.R;
import com.ixravel.cart.adapters.CartPromoAdapter;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.List;

import translation.Translations;

public class PromoDialogFragment extends DialogFragment implements CheckoutView, CampaignClickListener {
    public static final int DEFAULT_POSITION = 0;
    /**
     * After each refresh or click exactly one of these three is visible: skip, add to bag or
     * remove.
     */
    public MaterialButton skipButton, availButton, removeButton;
    public RecyclerView recyclerView;
    public ConstraintLayout progressLayout;
    public LinearLayout emptyLayout;
    public TextView headerText;
    /**
     * Read in onCreateView, so it must be set before the view is created to appear in the list.
     */
    public List items;
    /**
     * loading drives the progress overlay and outlives the view; dismissHandled, when true, stops
     * onDismiss from closing the coupon dialog.
     */
    public boolean loading = false, dismissHandled;
    /**
     * Seeds the adapter's selection only when the adapter is first built; -1 is the value
     * onCampaignClicked uses for no row.
     */
    public int selectedPosition;

    /**
     * Built once and kept when the view is recreated, so its list and selection carry over to the
     * new view.
     */
    public CartPromoAdapter adapter;
    /**
     * Its fragment's digitalCouponsDialog is closed when this dialog is cancelled or dismissed.
     */
    public CartResultHandler resultHandler;
    /** The cart's presenter, when the cart opened this dialog. */
    public app.checkout.CartPresenter presenter;

    @Override
    public final void hideProgress() {
    }

    @Override
    public final void setCartExpiry() {
    }

    @Override
    public final void logEvent(String eventName, java.util.HashMap params, String label, double value) {
    }

    @Override
    public final void refreshCart() {

    }

    @Override
    public final void showStatus(int status) {

    }

    @Override
    public final void removeItem(MenuItem item) {

    }

    /**
     * Returns null rather than a formatted price.
     */
    @Override
    public final String formatPrice(String price) {
        return null;
    }

    @Override
    public final void setLoading(boolean isLoading) {

    }

    @Override
    public final void showQuantity(int quantity) {

    }

    @Override
    public final void showSuccess(String success) {

    }

    @Override
    public final void showSubtotal(double subtotal) {

    }


    @Override
    public final void setCartCount(int total) {

    }

    @Override
    public final void showTitle(String title) {
    }

    @Override
    public final void showStore(Store store) {

    }

    @Override
    public final void showCount(int count) {
    }

    @Override
    public final void showPromoCode(String code) {
    }

    @Override
    public final void showFieldError(String message, String fieldId) {
    }

    @Override
    public final void showMenuItems(int type, List items, boolean successError) {
    }

    @Override
    public final void showCartItems(List items, boolean displayBag, boolean isPromo) {
    }

    @Override
    public final void showPromotion(Campaign campaign) {
    }

    @Override
    public final void updateItemPrice(MenuItem item, double price) {
    }

    @Override
    public final void showDiscount(double discount, boolean isPercentage) {
    }

    @Override
    public final void showTotals(boolean showTotals, double subtotal, double discount, double deliveryFee, ArrayList taxes, double total) {
    }

    @Override
    public final void showSummary(ArrayList subtotals) {
    }

    @Override
    public final void showOffers(ArrayList offers) {
    }

    @Override
    public final void showNotes(String notes) {
    }

    @Override
    public final void showVatInfo(boolean isVisible, SpannedString text) {
    }



    @Override
    public final void clearPromo() {
    }

    @Override
    public final void showEmptyCart() {
    }

    @Override
    public final void showCartEmpty() {
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void setupFonts() {
    }

    @Override
    public final void setupTranslations() {

    }


    @Override
    public final void showError(String error) {
    }

    @Override
    public final void hideContent() {
    }

    @Override
    public final void hideLoading() {
    }

    @Override
    public final void dismissDialog() {
    }

    public final void resetView() {
    }

    @Override
    public final void setPresenter(Object presenter) {

    }

    @Override
    public final void onCampaignClicked(Campaign c, int position) {
        // Tapping the selected row again clears the selection to -1 and shows only skip. Example:
        // with row 2 selected, tapping 2 clears it and tapping 3 selects 3.
        if (adapter.selectedPosition == position) {
            adapter.selectedPosition = -1;
            skipButton.setVisibility(View.VISIBLE);
            availButton.setVisibility(View.GONE);
            removeButton.setVisibility(View.GONE);
        } else {
            skipButton.setVisibility(View.GONE);
            // A campaign whose id matches the stored promo, ignoring case, offers removal instead
            // of adding; with no stored promo, add to bag shows.
            if (AppSessionStore.getInstance().getCampaignPromo() != null && AppSessionStore.getInstance().getCampaignPromo().getId().equalsIgnoreCase(c.getId())) {
                availButton.setVisibility(View.GONE);
                removeButton.setVisibility(View.VISIBLE);

            } else {
                availButton.setVisibility(View.VISIBLE);
                removeButton.setVisibility(View.GONE);

            }
            adapter.selectedPosition = position;
        }
        // Rebinds every row, so the row that was selected before is redrawn too.
        adapter.notifyDataSetChanged();
    }

    public final void refreshPromos(boolean loading, boolean selection, int position, List<Campaign> campaigns) {
        // The buttons first follow the stored promo, skip when there is none and remove when there
        // is one; the empty-list check below can override this.
        Campaign campaign = AppSessionStore.getInstance().getCampaignPromo();
        if (campaign == null) {
            skipButton.setVisibility(View.VISIBLE);
            availButton.setVisibility(View.GONE);
            removeButton.setVisibility(View.GONE);

        } else {
            skipButton.setVisibility(View.GONE);
            availButton.setVisibility(View.GONE);
            removeButton.setVisibility(View.VISIBLE);


        }

        // A null list counts as not empty here and shows the list views; only an empty list shows
        // the empty layout and forces skip.
        if (campaigns != null && campaigns.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            headerText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            skipButton.setVisibility(View.VISIBLE);
            availButton.setVisibility(View.GONE);
            removeButton.setVisibility(View.GONE);


        } else {
            emptyLayout.setVisibility(View.GONE);
            headerText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        // With selection true, as onCreateView passes, the adapter's list and selection are left
        // as they are; false replaces both and rebinds all rows.
        if (!selection) {
            adapter.selectedPosition = position;
            adapter.campaigns = campaigns;
            adapter.notifyDataSetChanged();
        }

        // Stored so a view created later starts with the same overlay state.
        this.loading = loading;
        progressLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onStart() {
        super.onStart();

        Dialog d = getDialog();

        if (d != null) {
            // Gives a full-width, content-height window with a transparent background, so the
            // layout's own background shows.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;

            Window window = d.getWindow();
            window.setLayout(width, height);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Pans the window instead of resizing it when the keyboard opens.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // Status bar color
            TypedValue typedValue = new TypedValue();
            // This flag is needed for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onCancel(@NonNull DialogInterface dialog) {
        // Runs on cancel even when dismissHandled is set; a failure to dismiss is only printed.
        if (resultHandler != null && resultHandler.fragment.digitalCouponsDialog != null) {
            try {
                resultHandler.fragment.digitalCouponsDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // Android calls onDismiss after a cancel as well, so this flag decides whether the
        // dismissal is tried again.
        if (!dismissHandled) {
            if (resultHandler != null && resultHandler.fragment.digitalCouponsDialog != null) {
                try {
                    resultHandler.fragment.digitalCouponsDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the title bar; this has to happen before the dialog's content is set, which
        // DialogFragment does after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.dialog_fragment_cart_promo, container, false);

        AppCompatImageButton close = view.findViewById(R.id.close);
        TextView title = view.findViewById(butterknife.R.id.title);
        this.progressLayout = view.findViewById(R.id.progressContainer);
        progressLayout.setVisibility(loading ? View.VISIBLE : View.GONE);

        this.emptyLayout = view.findViewById(R.id.empty);
        TextView noPromo = view.findViewById(R.id.search_empty_promotions);
        TextView description = view.findViewById(R.id.search_empty_text_desc);

        this.headerText = view.findViewById(R.id.select_promo);

        this.skipButton = view.findViewById(R.id.skip);
        this.availButton = view.findViewById(R.id.avail);

        this.removeButton = view.findViewById(R.id.remove);


        title.setText(AppSessionStore.getInstance().translateWithDefault("promos", "PROMOS").toUpperCase());
        Translations.setTranslatedText("skip", "SKIP", skipButton);
        Translations.setTranslatedText("add_to_bag", "ADD TO BAG", availButton);
        removeButton.setText(AppSessionStore.getInstance().translateWithDefault("remove_promo_caps", "REMOVE PROMO"));
        noPromo.setText(AppSessionStore.getInstance().translateWithDefault("no_promo_is_available", "No promo is available"));
        description.setText(AppSessionStore.getInstance().translateWithDefault("no_promo_available_message", "Sorry, there is no promo available right now, try checking next time."));
        headerText.setText(AppSessionStore.getInstance().translateWithDefault("promo_header", "You can choose one of the following items at a discounted price"));

        this.recyclerView = view.findViewById(R.id.recyclerView);
        // The adapter is built only the first time, with items and this fragment as its click
        // listener; later views reuse it.
        if (adapter == null) {
            adapter = new CartPromoAdapter(getActivity(), items, this);
            adapter.selectedPosition = selectedPosition;
        }
        recyclerView.setAdapter(adapter);

        // Close, avail and remove each get their own listener; skip's ClickHandler also receives
        // the close button.
        close.setOnClickListener(new PromoClickListener(this, 0));
        skipButton.setOnClickListener(new ClickHandler(1, this, close));
        availButton.setOnClickListener(new PromoClickListener(this, 1));
        removeButton.setOnClickListener(new PromoRemoveListener(this, 0));
        // Passing true leaves the adapter's data untouched, while the buttons, empty state and
        // overlay follow items and loading.
        refreshPromos(loading, true, selectedPosition, items);
        return view;
    }
}
