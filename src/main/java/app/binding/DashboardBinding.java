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
 * Holds direct references to the views of one layout. Every field is final and is set only in the
 * constructor.
 */
public final class DashboardBinding implements ViewBinding {
    public final View dividerBottom;
    public final View dividerTop;
    public final AppCompatTextView linkText;
    public final ViewPager2 pager;
    public final RecyclerView topList;
    public final RecyclerView bottomList;
    public final CenteringTabLayout tabLayout;
    public final AppBarLayout appBar;
    public final ShimmerFrameLayout shimmerOne;
    public final ShimmerFrameLayout shimmerTwo;
    public final ShimmerFrameLayout shimmerThree;
    public final LinearLayout buttonRow;
    public final ShimmerFrameLayout shimmerFour;
    public final ShimmerFrameLayout shimmerFive;
    public final ConstraintLayout footerLayout;
    public final CardView balanceCard;
    public final ConstraintLayout summaryLayout;
    public final AppCompatTextView actionText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView infoText;
    public final StrokeDotsIndicator pageIndicator;
    public final TextView emptyText;
    public final AppCompatEditText inputEdit;
    public final FrameLayout chartFrame;
    public final FrameLayout headerFrame;
    public final ConstraintLayout rootLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final RelativeLayout toolbarLayout;
    public final View divider;
    public final View separator;
    public final AppCompatTextView subtitleText;
    public final CardView chartCard;
    public final FrameLayout bannerFrame;
    public final ConstraintLayout bannerLayout;
    public final AppCompatTextView bannerText;

    /**
     * Parameters are not in field declaration order. Many share a type, so passing arguments in
     * the wrong order still compiles but stores a view under the wrong name. Match them by
     * parameter position.
     */
    public DashboardBinding(ConstraintLayout rootView, AppBarLayout appBar, View divider, AppCompatTextView titleText, AppCompatTextView subtitleText, FrameLayout headerFrame, ConstraintLayout summaryLayout, CardView balanceCard, FrameLayout chartFrame, CardView chartCard, TextView emptyText, StrokeDotsIndicator pageIndicator, View separator, CollapsingToolbarLayout collapsingToolbar, RelativeLayout toolbarLayout, RecyclerView topList, RecyclerView bottomList, ShimmerFrameLayout shimmerOne, ShimmerFrameLayout shimmerTwo, ShimmerFrameLayout shimmerThree, ShimmerFrameLayout shimmerFour, ShimmerFrameLayout shimmerFive, AppCompatTextView linkText, ConstraintLayout footerLayout, LinearLayout buttonRow, AppCompatTextView actionText, AppCompatTextView infoText, AppCompatEditText inputEdit, ViewPager2 pager, View dividerTop, View dividerBottom, CenteringTabLayout tabLayout, ConstraintLayout bannerLayout, AppCompatTextView bannerText, FrameLayout bannerFrame) {
        // The rootView parameter is stored as rootLayout, and getRoot returns it.
        this.rootLayout = rootView;
        this.appBar = appBar;
        // divider, separator, dividerTop and dividerBottom are all plain Views. A swapped argument
        // among them compiles without error.
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerFrame = headerFrame;
        this.summaryLayout = summaryLayout;
        this.balanceCard = balanceCard;
        this.chartFrame = chartFrame;
        this.chartCard = chartCard;
        this.emptyText = emptyText;
        this.pageIndicator = pageIndicator;
        this.separator = separator;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbarLayout = toolbarLayout;
        this.topList = topList;
        this.bottomList = bottomList;
        // The five shimmer layouts share one type and are told apart only by position, from
        // shimmerOne to shimmerFive.
        this.shimmerOne = shimmerOne;
        this.shimmerTwo = shimmerTwo;
        this.shimmerThree = shimmerThree;
        this.shimmerFour = shimmerFour;
        this.shimmerFive = shimmerFive;
        this.linkText = linkText;
        this.footerLayout = footerLayout;
        this.buttonRow = buttonRow;
        this.actionText = actionText;
        this.infoText = infoText;
        this.inputEdit = inputEdit;
        this.pager = pager;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.tabLayout = tabLayout;
        this.bannerLayout = bannerLayout;
        this.bannerText = bannerText;
        this.bannerFrame = bannerFrame;
    }

    @Override // viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
