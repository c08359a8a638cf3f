/*
 * Holds direct, typed references to the views of one screen, so callers reach each view as a field
 * instead of searching the view tree. The constructor receives every view already resolved and
 * stores each one unchanged in a public final field. getRoot hands back the outer
 * ConstraintLayout. Nothing here inflates or looks up views, so the caller must pass them in the
 * constructor's parameter order. That order runs mostly alphabetically and differs from the field
 * order below.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixravel.views.CenteringTabLayout;
import com.tbuonomo.viewpagerdotsindicator.StrokeDotsIndicator;

import androidx.viewbinding.ViewBinding;

/**
 * Each of the 35 fields is assigned exactly once, in the constructor. The references are fixed for
 * the binding's lifetime, but the views they point to stay mutable.
 */
public final class DashboardBinding implements ViewBinding {
    public final View spaceTwo;
    public final View space;
    public final AppCompatTextView orderType;
    public final ViewPager2 sliderViewPager;
    public final RecyclerView menuItemsSearchList;
    public final RecyclerView menuRecyclerView;
    public final CenteringTabLayout tabsLayout;
    public final AppBarLayout appBarLayout;
    public final ShimmerFrameLayout newMenuBannerShimmer;
    public final ShimmerFrameLayout newMenuItemSearchShimmer;
    public final ShimmerFrameLayout newMenuItemShimmer;
    public final LinearLayout searchEmptyLayout;
    public final ShimmerFrameLayout newMenuTabsShimmer;
    public final ShimmerFrameLayout newMenuTabsShimmerText;
    public final ConstraintLayout searchBox;
    public final CardView cardOrderTypeContainer;
    public final ConstraintLayout cardOrderType;
    public final AppCompatTextView searchEmptyText;
    public final AppCompatTextView branchName;
    public final AppCompatTextView searchEmptyTextDesc;
    public final StrokeDotsIndicator dotsIndicator;
    public final TextView cartQuantity;
    public final AppCompatEditText searchText;
    public final FrameLayout cardSearch;
    public final FrameLayout cardClose;
    /**
     * Filled from the rootView parameter. This is the one field getRoot reads.
     */
    public final ConstraintLayout rootLayout;
    public final CollapsingToolbarLayout mainToolbar;
    public final RelativeLayout menuContent;
    public final View blocker;
    public final View emptySlider;
    public final AppCompatTextView btnViewBag;
    public final CardView cardSearchContainer;
    public final FrameLayout withSearchLayout;
    public final ConstraintLayout totalContainer;
    public final AppCompatTextView totalPrice;

    public DashboardBinding(ConstraintLayout rootView, AppBarLayout appBarLayout, View blocker, AppCompatTextView branchName, AppCompatTextView btnViewBag, FrameLayout cardClose, ConstraintLayout cardOrderType, CardView cardOrderTypeContainer, FrameLayout cardSearch, CardView cardSearchContainer, TextView cartQuantity, StrokeDotsIndicator dotsIndicator, View emptySlider, CollapsingToolbarLayout mainToolbar, RelativeLayout menuContent, RecyclerView menuItemsSearchList, RecyclerView menuRecyclerView, ShimmerFrameLayout newMenuBannerShimmer, ShimmerFrameLayout newMenuItemSearchShimmer, ShimmerFrameLayout newMenuItemShimmer, ShimmerFrameLayout newMenuTabsShimmer, ShimmerFrameLayout newMenuTabsShimmerText, AppCompatTextView orderType, ConstraintLayout searchBox, LinearLayout searchEmptyLayout, AppCompatTextView searchEmptyText, AppCompatTextView searchEmptyTextDesc, AppCompatEditText searchText, ViewPager2 sliderViewPager, View space, View spaceTwo, CenteringTabLayout tabsLayout, ConstraintLayout totalContainer, AppCompatTextView totalPrice, FrameLayout withSearchLayout) {
        // No argument is checked for null. A missing view is stored as null and fails only when a
        // caller dereferences that field.
        this.rootLayout = rootView;
        this.appBarLayout = appBarLayout;
        // blocker, emptySlider, space and spaceTwo are all plain Views. A swapped argument
        // among them compiles without error.
        this.blocker = blocker;
        // branchName, btnViewBag, orderType, searchEmptyText, searchEmptyTextDesc and totalPrice
        // are all AppCompatTextViews, so these arguments can trade places without a type error.
        this.branchName = branchName;
        this.btnViewBag = btnViewBag;
        // cardClose, cardSearch and withSearchLayout share the FrameLayout type, and only their
        // position in the argument list keeps them apart.
        this.cardClose = cardClose;
        // cardOrderType, searchBox and totalContainer are ConstraintLayouts, the same type as the
        // root. Passing one of them first would compile, and getRoot would then return that inner
        // layout.
        this.cardOrderType = cardOrderType;
        // cardOrderTypeContainer and cardSearchContainer are both CardViews, so swapping them is
        // not caught by the compiler.
        this.cardOrderTypeContainer = cardOrderTypeContainer;
        this.cardSearch = cardSearch;
        this.cardSearchContainer = cardSearchContainer;
        this.cartQuantity = cartQuantity;
        this.dotsIndicator = dotsIndicator;
        this.emptySlider = emptySlider;
        this.mainToolbar = mainToolbar;
        this.menuContent = menuContent;
        // menuItemsSearchList and menuRecyclerView are both RecyclerViews, so an exchange between
        // these two goes unnoticed at compile time.
        this.menuItemsSearchList = menuItemsSearchList;
        this.menuRecyclerView = menuRecyclerView;
        // The five shimmer layouts share one type and are told apart only by position, from
        // newMenuBannerShimmer to newMenuTabsShimmerText.
        this.newMenuBannerShimmer = newMenuBannerShimmer;
        this.newMenuItemSearchShimmer = newMenuItemSearchShimmer;
        this.newMenuItemShimmer = newMenuItemShimmer;
        this.newMenuTabsShimmer = newMenuTabsShimmer;
        this.newMenuTabsShimmerText = newMenuTabsShimmerText;
        this.orderType = orderType;
        this.searchBox = searchBox;
        this.searchEmptyLayout = searchEmptyLayout;
        this.searchEmptyText = searchEmptyText;
        this.searchEmptyTextDesc = searchEmptyTextDesc;
        this.searchText = searchText;
        this.sliderViewPager = sliderViewPager;
        this.space = space;
        this.spaceTwo = spaceTwo;
        this.tabsLayout = tabsLayout;
        this.totalContainer = totalContainer;
        this.totalPrice = totalPrice;
        this.withSearchLayout = withSearchLayout;
    }

    /**
     * Returns the same stored root on every call, with no lookup or inflation.
     */
    @Override // viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
