/*
 * Holds the views of one screen built around a SlidingUpPanelLayout, received as 34 constructor
 * arguments and kept in final fields, with rootLayout returned as the root. Nothing is looked up
 * or changed here; the code that builds the binding decides which view goes in which field purely
 * by argument order. headerBinding and panelHelper hold CompositeRecord and ShimmerRootBinding
 * objects rather than views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravel.util.customviews.EmptyStateView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import ui.binding.ShimmerRootBinding;
import androidx.viewbinding.ViewBinding;

public final class SlidingPanelScreenBinding implements ViewBinding {
    /**
     * Returned by getRoot; slidingPanel and bottomLayout are separate stored views, not the root.
     */
    public final ConstraintLayout rootLayout;
    /**
     * firstButton through fifthButton are five MaterialButtons of one type, so a swapped argument
     * compiles unnoticed.
     */
    public final MaterialButton firstButton;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView titleText;
    /**
     * recyclerView, itemsRecycler and listRecycler are three distinct RecyclerViews.
     */
    public final RecyclerView recyclerView;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final LinearLayout contentLayout;
    public final TextView subtitleText;
    public final MaterialCardView summaryCard;
    /**
     * A CompositeRecord object rather than a view, so View methods cannot be called on it
     * directly.
     */
    public final CompositeRecord headerBinding;
    public final MaterialButton fourthButton;
    public final ConstraintLayout bottomLayout;
    public final MaterialButton fifthButton;
    public final LinearLayout footerLayout;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView noteText;
    /**
     * The only FloatingActionButton held here.
     */
    public final FloatingActionButton actionFab;
    public final NestedScrollView scrollView;
    public final LinearLayout topLayout;
    public final LinearLayout middleLayout;
    public final TextView priceText;
    public final TextView totalText;
    public final TextView taxText;
    public final MaterialCardView infoCard;
    public final TextView detailText;
    public final TextView detailSubText;
    public final RecyclerView itemsRecycler;
    /**
     * A ShimmerRootBinding from the ui.binding package, held as an object rather than a view.
     */
    public final ShimmerRootBinding panelHelper;
    public final SlidingUpPanelLayout slidingPanel;
    /**
     * EmptyStateView comes from a custom views package and is only stored here.
     */
    public final EmptyStateView emptyState;
    public final RecyclerView listRecycler;
    public final LinearLayout bottomSheetLayout;

    public SlidingPanelScreenBinding(ConstraintLayout rootLayout, MaterialButton firstButton, ShimmerFrameLayout shimmerLayout, TextView titleText, RecyclerView recyclerView, MaterialButton secondButton, MaterialButton thirdButton, LinearLayout contentLayout, TextView subtitleText, MaterialCardView summaryCard, CompositeRecord headerBinding, MaterialButton fourthButton, ConstraintLayout bottomLayout, MaterialButton fifthButton, LinearLayout footerLayout, TextView labelText, TextView valueText, TextView noteText, FloatingActionButton actionFab, NestedScrollView scrollView, LinearLayout topLayout, LinearLayout middleLayout, TextView priceText, TextView totalText, TextView taxText, MaterialCardView infoCard, TextView detailText, TextView detailSubText, RecyclerView itemsRecycler, ShimmerRootBinding panelHelper, SlidingUpPanelLayout slidingPanel, EmptyStateView emptyState, RecyclerView listRecycler, LinearLayout bottomSheetLayout) {
        // Every argument is stored as given, including null, with no check on which view arrives
        // in which field.
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.summaryCard = summaryCard;
        this.headerBinding = headerBinding;
        this.fourthButton = fourthButton;
        this.bottomLayout = bottomLayout;
        this.fifthButton = fifthButton;
        this.footerLayout = footerLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.noteText = noteText;
        this.actionFab = actionFab;
        this.scrollView = scrollView;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.priceText = priceText;
        this.totalText = totalText;
        this.taxText = taxText;
        this.infoCard = infoCard;
        this.detailText = detailText;
        this.detailSubText = detailSubText;
        this.itemsRecycler = itemsRecycler;
        this.panelHelper = panelHelper;
        this.slidingPanel = slidingPanel;
        this.emptyState = emptyState;
        this.listRecycler = listRecycler;
        this.bottomSheetLayout = bottomSheetLayout;
    }

    @Override
    public final View getRoot() {
        // Always the ConstraintLayout passed first, not the sliding panel or any other layout
        // field.
        return rootLayout;
    }

}
