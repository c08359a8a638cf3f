/*
 * Bundles typed references to one screen's views so callers reach them as fields. These include
 * two sliders with their dot indicators, several item lists, a search area and a nested
 * HomeOption4Binding. The constructor receives every view already resolved, in the same order as
 * the field declarations, and stores each one unchanged. getRoot returns the ConstraintLayout
 * passed first. Nothing here inflates or finds views, and no argument is checked for null.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tbuonomo.viewpagerdotsindicator.StrokeDotsIndicator;

import androidx.viewbinding.ViewBinding;

public final class ProfileBinding implements ViewBinding {
    /**
     * Set from the first constructor argument. This is the only field getRoot reads.
     */
    public final ConstraintLayout rootLayout;
    /**
     * account, browseMenu, feedback and history are all RelativeLayouts. Each is followed directly
     * by its own TextView label parameter, so shifting one pair in the argument list still
     * compiles.
     */
    public final RelativeLayout account;
    public final TextView accountLabel;
    /**
     * Typed LinearLayout, so only LinearLayout members are available on it without a cast.
     */
    public final LinearLayout appBarLayout;
    public final View blocker;
    /**
     * branchName, btnViewBag, orderType, searchEmptyText, searchEmptyTextDesc and totalPrice are
     * AppCompatTextViews. Because that class extends TextView, these views would also fit any
     * plain TextView slot, but not the reverse.
     */
    public final AppCompatTextView branchName;
    public final RelativeLayout browseMenu;
    public final TextView browseMenuLabel;
    public final AppCompatTextView btnViewBag;
    public final FrameLayout cardClose;
    /**
     * cardOrderType, cart, midSliderContainer and totalContainer share ConstraintLayout with the
     * root, so any of them placed first would become what getRoot returns.
     */
    public final ConstraintLayout cardOrderType;
    public final CardView cardPickupContainer;
    /**
     * cardClose, cardSearch and withSearchLayout are all FrameLayouts. cardPickupContainer and
     * cardSearchContainer are both CardViews.
     */
    public final FrameLayout cardSearch;
    public final CardView cardSearchContainer;
    public final ConstraintLayout cart;
    public final AppCompatImageView cartIcon;
    public final TextView cartQuantity;
    public final TextView categoriesLabel;
    public final TextView couponLabel;
    /**
     * The first of six RecyclerView fields: couponsItemList, favoritesItemList, menuCategoryItems,
     * menuItemsSearchList, orderAgainItemList and popularNowItemList. A list passed in the wrong
     * one of these slots compiles.
     */
    public final RecyclerView couponsItemList;
    public final StrokeDotsIndicator dotsIndicator;
    public final RecyclerView favoritesItemList;
    public final TextView favoritesLabel;
    public final RelativeLayout feedback;
    public final TextView feedbackLabel;
    public final RelativeLayout history;
    public final TextView historyLabel;
    public final HomeOption4Binding homeOption4;
    public final RecyclerView menuCategoryItems;
    public final RecyclerView menuItemsSearchList;
    public final StrokeDotsIndicator midDotsIndicator;
    public final ConstraintLayout midSliderContainer;
    public final ViewPager2 midSliderViewPager;
    public final NestedScrollView nestedScrollView;
    public final ShimmerFrameLayout newMenuItemSearchShimmer;
    public final RecyclerView orderAgainItemList;
    public final AppCompatTextView orderType;
    public final RecyclerView popularNowItemList;
    public final TextView popularNowLabel;
    public final TextView popularNowViewAll;
    public final TextView recentOrderLabel;
    public final TextView recentOrderLabelViewAll;
    public final LinearLayout searchEmptyLayout;
    public final AppCompatTextView searchEmptyText;
    public final AppCompatTextView searchEmptyTextDesc;
    public final AppCompatEditText searchText;
    public final ViewPager2 sliderViewPager;
    public final ConstraintLayout totalContainer;
    public final AppCompatTextView totalPrice;
    public final TextView tvViewAllFavorites;
    public final FrameLayout withSearchLayout;

    /**
     * Every parameter is copied into the field of the same name. A null argument is kept and fails
     * only when that field is used.
     */
    public ProfileBinding(ConstraintLayout rootLayout, RelativeLayout account, TextView accountLabel, LinearLayout appBarLayout, View blocker, AppCompatTextView branchName, RelativeLayout browseMenu, TextView browseMenuLabel, AppCompatTextView btnViewBag, FrameLayout cardClose, ConstraintLayout cardOrderType, CardView cardPickupContainer, FrameLayout cardSearch, CardView cardSearchContainer, ConstraintLayout cart, AppCompatImageView cartIcon, TextView cartQuantity, TextView categoriesLabel, TextView couponLabel, RecyclerView couponsItemList, StrokeDotsIndicator dotsIndicator, RecyclerView favoritesItemList, TextView favoritesLabel, RelativeLayout feedback, TextView feedbackLabel, RelativeLayout history, TextView historyLabel, HomeOption4Binding homeOption4, RecyclerView menuCategoryItems, RecyclerView menuItemsSearchList, StrokeDotsIndicator midDotsIndicator, ConstraintLayout midSliderContainer, ViewPager2 midSliderViewPager, NestedScrollView nestedScrollView, ShimmerFrameLayout newMenuItemSearchShimmer, RecyclerView orderAgainItemList, AppCompatTextView orderType, RecyclerView popularNowItemList, TextView popularNowLabel, TextView popularNowViewAll, TextView recentOrderLabel, TextView recentOrderLabelViewAll, LinearLayout searchEmptyLayout, AppCompatTextView searchEmptyText, AppCompatTextView searchEmptyTextDesc, AppCompatEditText searchText, ViewPager2 sliderViewPager, ConstraintLayout totalContainer, AppCompatTextView totalPrice, TextView tvViewAllFavorites, FrameLayout withSearchLayout) {
        this.rootLayout = rootLayout;
        this.account = account;
        this.accountLabel = accountLabel;
        this.appBarLayout = appBarLayout;
        this.blocker = blocker;
        this.branchName = branchName;
        this.browseMenu = browseMenu;
        this.browseMenuLabel = browseMenuLabel;
        this.btnViewBag = btnViewBag;
        this.cardClose = cardClose;
        this.cardOrderType = cardOrderType;
        this.cardPickupContainer = cardPickupContainer;
        this.cardSearch = cardSearch;
        this.cardSearchContainer = cardSearchContainer;
        this.cart = cart;
        this.cartIcon = cartIcon;
        this.cartQuantity = cartQuantity;
        this.categoriesLabel = categoriesLabel;
        this.couponLabel = couponLabel;
        this.couponsItemList = couponsItemList;
        // dotsIndicator and midDotsIndicator are both StrokeDotsIndicators, so swapping them
        // compiles.
        this.dotsIndicator = dotsIndicator;
        this.favoritesItemList = favoritesItemList;
        this.favoritesLabel = favoritesLabel;
        this.feedback = feedback;
        this.feedbackLabel = feedbackLabel;
        this.history = history;
        this.historyLabel = historyLabel;
        // homeOption4 is a HomeOption4Binding object, not a View.
        this.homeOption4 = homeOption4;
        this.menuCategoryItems = menuCategoryItems;
        this.menuItemsSearchList = menuItemsSearchList;
        this.midDotsIndicator = midDotsIndicator;
        this.midSliderContainer = midSliderContainer;
        // midSliderViewPager and sliderViewPager are both ViewPager2s and are told apart only by argument
        // position.
        this.midSliderViewPager = midSliderViewPager;
        this.nestedScrollView = nestedScrollView;
        this.newMenuItemSearchShimmer = newMenuItemSearchShimmer;
        this.orderAgainItemList = orderAgainItemList;
        this.orderType = orderType;
        this.popularNowItemList = popularNowItemList;
        this.popularNowLabel = popularNowLabel;
        this.popularNowViewAll = popularNowViewAll;
        this.recentOrderLabel = recentOrderLabel;
        this.recentOrderLabelViewAll = recentOrderLabelViewAll;
        this.searchEmptyLayout = searchEmptyLayout;
        this.searchEmptyText = searchEmptyText;
        this.searchEmptyTextDesc = searchEmptyTextDesc;
        this.searchText = searchText;
        this.sliderViewPager = sliderViewPager;
        this.totalContainer = totalContainer;
        this.totalPrice = totalPrice;
        this.tvViewAllFavorites = tvViewAllFavorites;
        this.withSearchLayout = withSearchLayout;
    }

    /**
     * Returns the stored root unchanged.
     */
    @Override // viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
