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

/**
 * Holds direct references to the views of one layout. Every field is final and is set only in the
 * constructor.
 */
public final class ProfileBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final RelativeLayout headerLayout;
    public final TextView headerTitle;
    public final LinearLayout actionRow;
    public final View divider;
    public final AppCompatTextView titleText;
    public final RelativeLayout toolbarLayout;
    public final TextView toolbarTitle;
    public final AppCompatTextView subtitleText;
    public final FrameLayout contentFrame;
    public final ConstraintLayout contentLayout;
    public final CardView firstCard;
    public final FrameLayout secondFrame;
    public final CardView secondCard;
    public final ConstraintLayout footerLayout;
    public final AppCompatImageView iconImage;
    public final TextView valueText;
    public final TextView labelText;
    public final TextView captionText;
    public final RecyclerView itemsList;
    public final StrokeDotsIndicator pageIndicator;
    public final RecyclerView gridList;
    public final TextView statusText;
    public final RelativeLayout stateLayout;
    public final TextView stateText;
    public final RelativeLayout emptyLayout;
    public final TextView emptyText;
    public final NamedText includedBinding;
    public final RecyclerView favoritesList;
    public final RecyclerView historyList;
    public final StrokeDotsIndicator favoritesIndicator;
    public final ConstraintLayout tabContainer;
    public final ViewPager2 viewPager;
    public final NestedScrollView scrollView;
    public final ShimmerFrameLayout loadingShimmer;
    public final RecyclerView recentList;
    public final AppCompatTextView moreText;
    public final RecyclerView suggestionsList;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView priceText;
    public final TextView totalText;
    public final LinearLayout bottomRow;
    public final AppCompatTextView primaryButtonText;
    public final AppCompatTextView secondaryButtonText;
    public final AppCompatEditText searchEdit;
    public final ViewPager2 promoPager;
    public final ConstraintLayout promoLayout;
    public final AppCompatTextView promoText;
    public final TextView promoCaption;
    public final FrameLayout promoFrame;

    /**
     * Arguments are assigned by parameter position. Many parameters share TextView, RecyclerView
     * or ConstraintLayout types, so a wrong order compiles but binds the wrong views.
     */
    public ProfileBinding(ConstraintLayout rootLayout, RelativeLayout headerLayout, TextView headerTitle, LinearLayout actionRow, View divider, AppCompatTextView titleText, RelativeLayout toolbarLayout, TextView toolbarTitle, AppCompatTextView subtitleText, FrameLayout contentFrame, ConstraintLayout contentLayout, CardView firstCard, FrameLayout secondFrame, CardView secondCard, ConstraintLayout footerLayout, AppCompatImageView iconImage, TextView valueText, TextView labelText, TextView captionText, RecyclerView itemsList, StrokeDotsIndicator pageIndicator, RecyclerView gridList, TextView statusText, RelativeLayout stateLayout, TextView stateText, RelativeLayout emptyLayout, TextView emptyText, NamedText includedBinding, RecyclerView favoritesList, RecyclerView historyList, StrokeDotsIndicator favoritesIndicator, ConstraintLayout tabContainer, ViewPager2 viewPager, NestedScrollView scrollView, ShimmerFrameLayout loadingShimmer, RecyclerView recentList, AppCompatTextView moreText, RecyclerView suggestionsList, TextView dateText, TextView timeText, TextView priceText, TextView totalText, LinearLayout bottomRow, AppCompatTextView primaryButtonText, AppCompatTextView secondaryButtonText, AppCompatEditText searchEdit, ViewPager2 promoPager, ConstraintLayout promoLayout, AppCompatTextView promoText, TextView promoCaption, FrameLayout promoFrame) {
        // The first parameter is the root that getRoot returns.
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.headerTitle = headerTitle;
        this.actionRow = actionRow;
        this.divider = divider;
        this.titleText = titleText;
        this.toolbarLayout = toolbarLayout;
        this.toolbarTitle = toolbarTitle;
        this.subtitleText = subtitleText;
        this.contentFrame = contentFrame;
        this.contentLayout = contentLayout;
        this.firstCard = firstCard;
        this.secondFrame = secondFrame;
        this.secondCard = secondCard;
        this.footerLayout = footerLayout;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.labelText = labelText;
        this.captionText = captionText;
        this.itemsList = itemsList;
        // pageIndicator and favoritesIndicator are both StrokeDotsIndicators, so swapping them
        // compiles.
        this.pageIndicator = pageIndicator;
        this.gridList = gridList;
        this.statusText = statusText;
        this.stateLayout = stateLayout;
        this.stateText = stateText;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        // includedBinding is a NamedText object, not a View.
        this.includedBinding = includedBinding;
        this.favoritesList = favoritesList;
        this.historyList = historyList;
        this.favoritesIndicator = favoritesIndicator;
        this.tabContainer = tabContainer;
        // viewPager and promoPager are both ViewPager2s and are told apart only by argument
        // position.
        this.viewPager = viewPager;
        this.scrollView = scrollView;
        this.loadingShimmer = loadingShimmer;
        this.recentList = recentList;
        this.moreText = moreText;
        this.suggestionsList = suggestionsList;
        this.dateText = dateText;
        this.timeText = timeText;
        this.priceText = priceText;
        this.totalText = totalText;
        this.bottomRow = bottomRow;
        this.primaryButtonText = primaryButtonText;
        this.secondaryButtonText = secondaryButtonText;
        this.searchEdit = searchEdit;
        this.promoPager = promoPager;
        this.promoLayout = promoLayout;
        this.promoText = promoText;
        this.promoCaption = promoCaption;
        this.promoFrame = promoFrame;
    }

    @Override // viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
