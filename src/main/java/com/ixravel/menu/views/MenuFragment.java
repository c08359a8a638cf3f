/*
 * Menu screen fragment that serves as the view for a MenuPresenter. It builds the presenter in
 * onCreate, starts it and requests a menu reload once its views exist, and reruns update on every
 * resume to refresh the order-type banner and fetch the store menu. The presenter calls back into
 * the MenuView methods here. These fill a horizontal category strip and a two-column item grid,
 * replace shimmer placeholders with content, show the store's open or closed flag, and surface
 * toasts and alerts. Several methods also read or write fields on the presenter and on the
 * AppSessionStore singleton, and most touch bound views directly.
 */
package com.ixravel.menu.views;

import common.Fonts;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.combo.MultiTypeAdapter;
import app.menu2.MenuCallback;
import app.menu2.MenuContract;
import app.menu2.MenuPresenter;
import app.menu2.MenuView;
import app.ui.adapters.PlaceAndCategoryAdapter;
import app.cart.AppHelper;
import app.cart.AppSessionStore;
import app.api2.ApiClient;
import app.api3.MenuApi;
import config.ApiConfig;
import translation.Translations;
import views.ViewInflater;
import logging.ErrorLogger;
import anim.AnimationResources;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jasmisbahrain.android.R;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import ui.BaseAppFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import config.AppConstants;

public class MenuFragment extends BaseAppFragment implements MenuView {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreateView and set back to null on
     * unbind, which is why orderType, title and storeContainer are null-checked in some methods.
     */
    @BindView(R.id.order_type)
    CardView orderType;
    @BindView(R.id.search_container)
    CardView searchContainer;
    @BindView(R.id.menu_categories_recycler_view)
    RecyclerView menuCategoriesRecyclerView;
    @BindView(R.id.menu_items_recycler_view)
    RecyclerView menuItemsRecyclerView;
    @BindView(R.id.order_type_icon)
    ImageView orderTypeIcon;
    @BindView(R.id.open_closed_icon)
    ImageView openClosedIcon;
    @BindView(R.id.search_icon)
    ImageButton searchIcon;
    @BindView(R.id.order_type_label)
    TextView orderTypeLabel;
    @BindView(R.id.close)
    TextView close;
    @BindView(R.id.open_closed)
    TextView openClosed;
    @BindView(R.id.store_message)
    TextView storeMessage;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.empty)
    TextView empty;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.store_container)
    ConstraintLayout storeContainer;
    @BindView(R.id.menu_categories_shimmer)
    ShimmerFrameLayout menuCategoriesShimmer;
    @BindView(R.id.menu_items_shimmer)
    ShimmerFrameLayout menuItemsShimmer;

    /**
     * Declared as the contract type but cast to MenuPresenter throughout, so any object given to
     * setPresenter must be a MenuPresenter or those casts throw ClassCastException.
     */
    public MenuContract presenter;
    /**
     * Created only by showCartItems on a non-refresh call; showSearchResults, showCategory,
     * updateCategoryAt and a refresh call dereference both adapters, so they depend on that first
     * call having run.
     */
    public PlaceAndCategoryAdapter categoriesAdapter;
    public MultiTypeAdapter itemsAdapter;
    /**
     * Horizontal manager for the category strip, created in setupViews and used by
     * updateCategoryAt to centre the tapped category.
     */
    public LinearLayoutManager layoutManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and with it the presenter built next, across configuration changes;
        // onCreateView sets the same flag again.
        setRetainInstance(true);
        // The presenter receives this fragment as its view, so its results come back through the
        // MenuView methods below.
        presenter = new MenuPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        // Binds every annotated field to a child of the freshly inflated layout; nothing that
        // touches those views can run safely before this.
        ButterKnife.bind(this, view);
        setRetainInstance(true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not just the first show, so the banner and store
        // menu are refreshed each time.
        update();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only once the view tree exists is the presenter started and a menu reload requested,
        // with all five flags false.
        super.onViewCreated(view, savedInstanceState);
        ((MenuPresenter) presenter).start();
        ((MenuPresenter) presenter).reloadMenu(false, false, false, false, false);
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (MenuContract) presenter;
    }

    @Override
    public void setCartTotal(double total) {

    }

    @Override
    public void showCategories(ArrayList categories) {

    }

    @Override
    public void showItems(ArrayList items) {

    }

    @Override
    public void showPagedItems(ArrayList items, int category, int offset, int total) {

    }

    @Override
    public void showItemsWithFlag(ArrayList items, boolean flag) {
    }

    @Override
    public void showSearchResults(ArrayList items) {
        // Search results belong to no category, so the strip highlight is cleared with -1 and the
        // grid's category is set to null.
        categoriesAdapter.setSelected(-1);
        itemsAdapter.setCategory(null);
        menuItemsShimmer.setVisibility(View.GONE);
        // A non-empty list shows the grid; zero results hides the grid and shows the empty label
        // instead.
        if (items.size() > 0) {
            empty.setVisibility(View.GONE);
            menuItemsRecyclerView.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.VISIBLE);
            menuItemsRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showItemDetails(MenuItem item) {
        // Only redraws the grid so changes on item objects appear; does nothing before the adapter
        // has been created.
        if (itemsAdapter != null) itemsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTitle(String title) {
        if (orderType != null) {
            // Only DELIVERY and NONE change the banner here; PICKUP and DINE_IN leave whatever
            // showStore or update set.
            switch (AppSessionStore.getInstance().getOrderType()) {
                case DELIVERY:
                    if (getActivity() != null) {
                        // Uses the same drawable id as the DELIVERY branch of update, so both
                        // paths show one icon.
                        orderTypeIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), 2131231512));
                        orderTypeIcon.setVisibility(View.VISIBLE);
                        orderTypeLabel.setText(title);
                    } else {
                        orderTypeIcon.setVisibility(View.GONE);
                        ViewInflater.setTranslatedText("select_order_type", orderTypeLabel);
                    }
                    break;
                case PICKUP:
                    break;
                case DINE_IN:
                    break;
                case NONE:
                    orderTypeIcon.setVisibility(View.GONE);
                    ViewInflater.setTranslatedText("select_order_type", orderTypeLabel);
                    break;
            }
        }
    }

    @Override
    public void showItemInCategory(MenuCategory category, MenuItem item) {
    }

    @Override
    public void addToCart(MenuItem item) {
    }

    @Override
    public void showCartItems(ArrayList categories, boolean refresh) {
        // The first call builds both adapters around the presenter and opens the grid on the first
        // category, so categories must hold at least one entry or get(0) throws.
        if (!refresh) {
            categoriesAdapter = new PlaceAndCategoryAdapter(getActivity(), presenter);
            menuCategoriesRecyclerView.setAdapter(categoriesAdapter);
            itemsAdapter = new MultiTypeAdapter(getActivity(), (MenuCategory) categories.get(0), presenter);
            menuItemsRecyclerView.setAdapter(itemsAdapter);
        } else {
            categoriesAdapter.notifyDataSetChanged();
            // On refresh the grid keeps the selected category while that index is still in range;
            // otherwise, for example selection 5 with only 3 categories or -1 for none, it falls
            // back to index 0.
            if (categoriesAdapter.selectedPosition != -1 && categoriesAdapter.selectedPosition < categories.size()) {
                itemsAdapter.setCategory((MenuCategory) categories.get(categoriesAdapter.selectedPosition));
            } else {
                itemsAdapter.setCategory((MenuCategory) categories.get(0));
            }
        }
        // The category shimmer becomes INVISIBLE and keeps its layout space, while the items
        // shimmer is GONE and frees it.
        menuCategoriesShimmer.setVisibility(View.INVISIBLE);
        menuItemsShimmer.setVisibility(View.GONE);
        // Starts a vertical (axis 2), non-touch (type 1) nested scroll when no such parent is
        // engaged yet, so an enclosing scrolling parent can respond to the grid.
        if (!menuItemsRecyclerView.hasNestedScrollingParent(1)) {
            menuItemsRecyclerView.startNestedScroll(2, 1);
        }


        // A category id left in preferences under SliderMenuCategory is selected, then overwritten
        // with an empty string, so the jump happens only on the first call after the id was
        // stored.
        if (AppSessionStore.getInstance().preferences.getString("SliderMenuCategory", "").isEmpty() == false) {
            ((MenuPresenter) presenter).selectCategoryById(AppSessionStore.getInstance().preferences.getString("SliderMenuCategory", ""));
            Translations.putValue(AppSessionStore.getInstance().preferences, "SliderMenuCategory", "");
        }
    }

    @Override
    public void showCategory(MenuCategory category) {
        // Highlights and scrolls to the first chip whatever category was passed in.
        categoriesAdapter.setSelected(0);
        menuCategoriesRecyclerView.smoothScrollToPosition(0);
        menuItemsRecyclerView.setVisibility(View.VISIBLE);
        itemsAdapter.setCategory(category);
        menuItemsShimmer.setVisibility(View.GONE);

        empty.setVisibility(View.GONE);

        // Start a fresh load unless one is already running
        MenuPresenter menuPresenter = (MenuPresenter) presenter;
        if (!menuPresenter.isLoading) {
            menuPresenter.isLoading = true;
            // Clearing pendingItems and resetting page to 0 restarts paging from the start; the
            // flag set just above keeps a second call from sending another request while this one
            // is pending.
            menuPresenter.pendingItems.clear();
            menuPresenter.page = 0;
            ApiClient apiClient = ApiClient.getInstance();
            String storeId = AppSessionStore.getInstance().getStoreId();
            // The request asks for the current store's categories in the configured language and
            // reports to a callback holding the presenter and 0.
            MenuCallback callback = new MenuCallback(menuPresenter, 0);
            apiClient.enqueue(((MenuApi) apiClient.service).getMenuCategories(storeId, ApiConfig.config.getLanguage()), callback);
        }
    }

    @Override
    public void showCategoryPagedItems(ArrayList items, int categoryIndex, int total) {
    }

    @Override
    public void showLabels(List labels) {
    }

    @Override
    public void clearSelection() {
    }

    @Override
    public void selectItem(MenuCategory category, MenuItem item) {
        // Only picks made while the search box is visible are logged, as ItemSearch with the
        // item's id and name.
        if (searchContainer.getVisibility() == View.VISIBLE) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("Item ID", item.getId());
            params.put("Item Name", item.getAttributes().getName());
            logEvent("ItemSearch", params, null, 0);
        }
    }

    @Override
    public void showMessage(String message) {
        // A detached fragment has no activity to show a toast on, so the message is dropped.
        if (getActivity() == null) return;
        ((MainActivity) getActivity()).dismissDialogs();
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String message) {
        // Open dialogs are closed first, then the message is shown in an alert with an empty
        // title.
        if (getActivity() == null) return;
        ((MainActivity) getActivity()).dismissDialogs();
        ((MainActivity) getActivity()).showAlertDialog("", message);
    }

    @Override
    public void showRetry() {
    }

    @Override
    public void hideLoading() {
        // When saved extras exist, each call reports them to Firebase Analytics as
        // add_to_cart_event; any exception is printed and swallowed so the call still returns
        // normally.
        if (AppConstants.savedExtras != null) {
            try {
                if (getActivity() != null) {
                    FirebaseAnalytics.getInstance(getActivity()).logEvent("add_to_cart_event", AppConstants.savedExtras);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void setFavoriteState(int categoryIndex, boolean state) {
    }

    @Override
    public void setCartExpiry() {
        // Delegates to the host activity and does nothing while detached.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setCartExpiry();
        }
    }

    @Override
    public void removeFromCart(MenuItem menuItem) {
    }

    @Override
    public void removeItemAt(int itemIndex) {
    }

    @Override
    public void updateCartItem(MenuItem menuItem, MenuCategory menuCategory, double menuItemPrice, int indexOfImage) {
    }

    @Override
    public void refreshItem(MenuItem item) {
        // Confirms a cart add by vibrating, closing dialogs and toasting the translated
        // item_added_to_cart text; the vibrator is null-checked because the service lookup can
        // return null.
        Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for 500 milliseconds
        if (v != null) {
            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        }

        ((MainActivity) getActivity()).dismissDialogs();
        Toast.makeText(getActivity(), AppSessionStore.getInstance().translate("item_added_to_cart"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showStore(Store store) {
        if (orderType != null) {
            // Complements showTitle: here only PICKUP and DINE_IN set the banner, to the order
            // store's name in the current locale, while DELIVERY is left alone.
            switch (AppSessionStore.getInstance().getOrderType()) {
                case DELIVERY:
                    break;
                case PICKUP:
                    // Needs both an activity and an order store; if either is missing the banner
                    // shows the select prompt with no icon.
                    if (getActivity() != null && AppSessionStore.getInstance().getOrderStore() != null) {
                        orderTypeIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), 2131231514));
                        orderTypeIcon.setVisibility(View.VISIBLE);
                        orderTypeLabel.setText(AppSessionStore.getInstance().getOrderStore().getAttributes().getName(AppHelper.getInstance().getLocaleTag()));
                    } else {
                        orderTypeIcon.setVisibility(View.GONE);
                        ViewInflater.setTranslatedText("select_order_type", orderTypeLabel);
                    }
                    break;
                case DINE_IN:
                    if (getActivity() != null && AppSessionStore.getInstance().getOrderStore() != null) {
                        orderTypeIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), 2131231513));
                        orderTypeIcon.setVisibility(View.VISIBLE);
                        orderTypeLabel.setText(AppSessionStore.getInstance().getOrderStore().getAttributes().getName(AppHelper.getInstance().getLocaleTag()));
                    } else {
                        orderTypeIcon.setVisibility(View.GONE);
                        ViewInflater.setTranslatedText("select_order_type", orderTypeLabel);
                    }
                    break;
                case NONE:
                    orderTypeIcon.setVisibility(View.GONE);
                    ViewInflater.setTranslatedText("select_order_type", orderTypeLabel);
                    break;
            }
        }
    }

    @Override
    public void setFlag(String message, boolean open) {
        // Message must be non-null. An empty message brings back the plain title and hides the
        // store strip. Otherwise open shows a green OPEN with the message, and closed shows a red
        // CLOSED with the message hidden; for example setFlag("", true) still shows only the
        // title.
        if (message.isEmpty()) {
            title.setVisibility(View.VISIBLE);
            storeContainer.setVisibility(View.GONE);
        } else {
            if (open) {
                openClosedIcon.setColorFilter(Color.parseColor("#227D26"));
                Translations.setTranslatedText("open_caps", "OPEN", openClosed);
                openClosed.setTextColor(Color.parseColor("#227D26"));
                storeMessage.setText(message);
                storeMessage.setVisibility(View.VISIBLE);
            } else {
                openClosedIcon.setColorFilter(Color.parseColor("#EC0E00"));
                Translations.setTranslatedText("closed_caps", "CLOSED", openClosed);
                openClosed.setTextColor(Color.parseColor("#EC0E00"));
                storeMessage.setVisibility(View.GONE);
            }
            title.setVisibility(View.GONE);
            storeContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNotice(String notice) {
    }

    @Override
    public void showSwitcher() {
    }

    @Override
    public void hideSwitcher() {
    }

    @Override
    public void logEvent(String name, HashMap params, String names, double totalCoins) {
        // Forwards the event to the host activity's metrics logger and drops it while detached.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).logEventAttributesMetric(name, params, names, totalCoins);
        }
    }

    @Override
    public void showCampaign(Campaign campaignResponse) {
    }

    @Override
    public void setupFonts() {
        // Light weight for the banner and status labels, regular for the store message, black for
        // the title and bold for the search text.
        orderTypeLabel.setTypeface(Fonts.getLightTypeface());
        close.setTypeface(Fonts.getLightTypeface());
        openClosed.setTypeface(Fonts.getLightTypeface());
        storeMessage.setTypeface(Fonts.getRegularTypeface());
        title.setTypeface(Fonts.getInstance().black);
        search.setTypeface(Fonts.getBoldTypeface());
    }

    @Override
    public void setupTranslations() {
        ViewInflater.setTranslatedText("select_order_type", orderTypeLabel);
        ViewInflater.setTranslatedText("close", close);
        ViewInflater.setTranslatedText("what_would_you_like_to_eat", title);
        Translations.setTranslatedText("zero_results", "0 results", empty);
        search.setHint(AppSessionStore.getInstance().translate("search_here"));
    }

    @Override
    public void setupViews() {
        // 10 dp converted to pixels for this display, so the corner radius looks the same across
        // densities.
        float radius = ErrorLogger.dpToPx(10, getActivity());
        orderType.setRadius(radius);
        //set background color for order type

        int color = ErrorLogger.getThemeColor(getActivity());
        // Keeps only the theme colour's RGB and forces alpha 0x33, about 20% opacity; for example
        // 0xFF1E88E5 becomes #331E88E5.
        String hexColorString = String.format("#33%06X", (0xFFFFFF & color));
        orderType.setCardBackgroundColor(Color.parseColor(hexColorString));
        // One listener class serves three views, told apart by the codes 2, 0 and 1 passed here.
        orderType.setOnClickListener(new MenuFragmentClickListener(this, 2));

        orderTypeIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.primary_text));
        searchIcon.setOnClickListener(new MenuFragmentClickListener(this, 0));
        search.addTextChangedListener(new SearchTextWatcher(this));
        search.setOnEditorActionListener(new SearchEditorActionListener(this));
        close.setOnClickListener(new MenuFragmentClickListener(this, 1));

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        menuCategoriesRecyclerView.setLayoutManager(layoutManager);
        // Items are laid out two per row.
        menuItemsRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }

    @Override
    public void update() {
        // Update the UI at this point
        super.update();

        // Each update resets the header to the plain title; a later setFlag call with a message
        // switches to the store strip.
        if (storeContainer != null) {
            storeContainer.setVisibility(View.GONE);
        }
        if (title != null) {
            title.setVisibility(View.VISIBLE);
        }
        // orderType is null until views are bound, so the whole banner refresh, including
        // fetchStoreMenu, is skipped in that state.
        if (orderType != null) {
            ((MenuPresenter) presenter).fetchStoreMenu();
            switch (AppSessionStore.getInstance().getOrderType()) {
                case DELIVERY:
                    if (getActivity() != null) {
                        ((MenuPresenter) presenter).updateDeliveryAddress();
                        orderTypeIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), 2131231512));
                        orderTypeIcon.setVisibility(View.VISIBLE);
                        // The delivery label uses the saved address's first line first, then the
                        // stored delivery address, and only then the select prompt with no icon.
                        if (AppSessionStore.getInstance().getOrderAddress() != null) {
                            orderTypeLabel.setText(ErrorLogger.formatLine(AppSessionStore.getInstance().getOrderAddress().getAttributes().getLine1()));
                        } else if (AppSessionStore.getInstance().getOrderDeliveryAddress() != null) {
                            orderTypeLabel.setText(AppSessionStore.getInstance().getOrderDeliveryAddress());
                        } else {
                            orderTypeIcon.setVisibility(View.GONE);
                            ViewInflater.setTranslatedText("select_order_type", orderTypeLabel);
                        }
                    }
                    break;
                case PICKUP:
                    // Pickup and dine-in also ask the presenter for store details; the two
                    // branches differ only in drawable id and otherwise show the order store's
                    // localized name or the prompt.
                    if (getActivity() != null) {
                        ((MenuPresenter) presenter).fetchStoreDetails();
                        orderTypeIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), 2131231514));
                        orderTypeIcon.setVisibility(View.VISIBLE);
                        if (AppSessionStore.getInstance().getOrderStore() != null) {
                            orderTypeLabel.setText(AppSessionStore.getInstance().getOrderStore().getAttributes().getName(AppHelper.getInstance().getLocaleTag()));
                        } else {
                            orderTypeIcon.setVisibility(View.GONE);
                            ViewInflater.setTranslatedText("select_order_type", orderTypeLabel);
                        }
                    }
                    break;
                case DINE_IN:
                    if (getActivity() != null) {
                        ((MenuPresenter) presenter).fetchStoreDetails();
                        orderTypeIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), 2131231513));
                        orderTypeIcon.setVisibility(View.VISIBLE);
                        if (AppSessionStore.getInstance().getOrderStore() != null) {
                            orderTypeLabel.setText(AppSessionStore.getInstance().getOrderStore().getAttributes().getName(AppHelper.getInstance().getLocaleTag()));
                        } else {
                            orderTypeIcon.setVisibility(View.GONE);
                            ViewInflater.setTranslatedText("select_order_type", orderTypeLabel);
                        }
                    }
                    break;
                case NONE:
                    orderTypeIcon.setVisibility(View.GONE);
                    ViewInflater.setTranslatedText("select_order_type", orderTypeLabel);
                    break;
            }
        }
        // A pending favourite category and item are handed to the presenter and cleared from the
        // session before the toggle starts, so each stored pair triggers one favourite toggle,
        // with a loading dialog shown in the meantime.
        if (AppSessionStore.getInstance().getFavoriteMenuCategory() != null && AppSessionStore.getInstance().getFavoriteMenuItem() != null) {
            ((MenuPresenter) presenter).selectedCategory = AppSessionStore.getInstance().getFavoriteMenuCategory();
            ((MenuPresenter) presenter).selectedItem = AppSessionStore.getInstance().getFavoriteMenuItem();
            MenuCategory selectedCategory = ((MenuPresenter) presenter).selectedCategory;
            MenuItem selectedItem = ((MenuPresenter) presenter).selectedItem;
            // Clear the selected category and item
            AppSessionStore.getInstance().setFavoriteMenuCategory(null);
            AppSessionStore.getInstance().setFavoriteMenuItem(null);

            ((MainActivity) getActivity()).showLoadingDialog();
            ((MenuPresenter) presenter).toggleFavorite(true);
        }
    }

    @Override
    public void sendEvent(String name, String usage) {
    }

    @Override
    public void saveValue(String name, String data) {
        // requireContext throws IllegalStateException while detached instead of returning quietly,
        // and getLocalizedString below behaves the same way.
        AnimationResources.saveValue(requireContext(), name, data);
    }

    @Override
    public String getLocalizedString(String key) {
        return AnimationResources.getLocalizedText(requireContext(), key);
    }

    @Override
    public void showItemImage(MenuItem item, ImageView image) {

    }

    @Override
    public void updateCategoryAt(int index, MenuCategory category) {

        // The tap is logged as CategoryTap with the category id and name before the selection
        // changes.
        HashMap<String, Object> params = new HashMap<>();
        params.put("Category ID", category.getId());
        params.put("Category Name", category.getAttributes().getName());
        logEvent("CategoryTap", params, null, 0);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Screen width in pixels, used to centre the tapped chip.
        int width = metrics.widthPixels;

        categoriesAdapter.setSelected(index);

        int dpWidth = ErrorLogger.dpToPx(120, getActivity());
        // Centres a chip taken as 120 dp wide: on a 1080 px screen at density 3, 120 dp is 360 px
        // and the offset is 540 - 180 = 360 px from the left edge.
        layoutManager.scrollToPositionWithOffset(index, (width / 2) - dpWidth / 2);

        menuItemsRecyclerView.setVisibility(View.VISIBLE);
        // Unlike showCategory, no reload is started here; the grid simply switches to the tapped
        // category.
        itemsAdapter.setCategory(category);
    }
}
