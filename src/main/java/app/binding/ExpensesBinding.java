package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.nex3z.flowlayout.FlowLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds direct references to the views of one layout. Every field is final and is set only in the
 * constructor.
 */
public final class ExpensesBinding implements ViewBinding {
    public final TextView amountText;
    public final AppBarLayout appBarLayout;
    public final ImageView badgeImage;
    public final FrameLayout bottomLayout;
    public final AppCompatImageButton closeButton;
    public final TextView clearText;
    public final ConstraintLayout constraintLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView countText;
    public final TextView dateText;
    public final ShimmerFrameLayout emptyShimmer;
    public final ConstraintLayout frameLayout;
    public final TextView headerTitle;
    public final ImageView imageView;
    public final IncludedLayoutBinding includedLayout;
    public final AppCompatImageView iconImage;
    public final AppCompatImageButton filterButton;
    public final TextView sortText;
    public final MaterialCardView summaryCard;
    public final TextView totalText;
    public final NestedScrollView nestedScrollView;
    public final FlowLayout flowLayout;
    public final SegmentedButtonGroup tabGroup;
    public final SegmentedButton tabArchived;
    public final SegmentedButton tabActive;
    public final RecyclerView summaryList;
    public final RecyclerView secondaryList;
    public final TextView emptyText;
    public final SegmentedButton tabAll;
    public final RecyclerView recyclerView;
    public final RecyclerView itemsList;
    public final RecyclerView resultsList;
    public final RelativeLayout rootLayout;
    public final RelativeLayout mainLayout;
    public final MaterialCardView filterCard;
    public final TextView summaryText;
    public final TextView subtitleText;
    public final MaterialButton materialButton;
    public final EditText searchEdit;
    public final ShimmerFrameLayout loadingShimmer;
    public final ShimmerFrameLayout shimmerFrame;
    public final RelativeLayout headerLayout;

    /**
     * Parameters are not in field declaration order. Many share a type, so passing arguments in
     * the wrong order still compiles but stores a view under the wrong name. Match them by
     * parameter position.
     */
    public ExpensesBinding(RelativeLayout rootView, MaterialButton materialButton, FlowLayout flowLayout, AppBarLayout appBarLayout, TextView headerTitle, RecyclerView recyclerView, ShimmerFrameLayout shimmerFrameLayout, NestedScrollView nestedScrollView, CoordinatorLayout coordinatorLayout, TextView subtitleText, ShimmerFrameLayout loadingShimmer, ImageView imageView, EditText searchEdit, FrameLayout bottomLayout, RelativeLayout headerLayout, AppCompatImageView iconImage, ConstraintLayout frameLayout, ImageView badgeImage, ShimmerFrameLayout emptyShimmer, TextView emptyText, RecyclerView secondaryList, RelativeLayout mainLayout, ConstraintLayout constraintLayout, IncludedLayoutBinding includedLayout, AppCompatImageButton filterButton, RecyclerView resultsList, TextView countText, MaterialCardView filterCard, TextView sortText, AppCompatImageButton closeButton, TextView clearText, SegmentedButton tabAll, SegmentedButton tabActive, SegmentedButton tabArchived, MaterialCardView summaryCard, TextView summaryText, RecyclerView summaryList, SegmentedButtonGroup tabGroup, TextView dateText, TextView amountText, TextView totalText, RecyclerView itemsList) {
        // The rootView parameter is stored as rootLayout, and getRoot returns it.
        this.rootLayout = rootView;
        this.materialButton = materialButton;
        this.flowLayout = flowLayout;
        this.appBarLayout = appBarLayout;
        this.headerTitle = headerTitle;
        this.recyclerView = recyclerView;
        // The shimmerFrameLayout parameter goes to shimmerFrame, not to loadingShimmer or
        // emptyShimmer. All three fields have the same type, so a mix-up compiles.
        this.shimmerFrame = shimmerFrameLayout;
        this.nestedScrollView = nestedScrollView;
        this.coordinatorLayout = coordinatorLayout;
        this.subtitleText = subtitleText;
        this.loadingShimmer = loadingShimmer;
        this.imageView = imageView;
        this.searchEdit = searchEdit;
        this.bottomLayout = bottomLayout;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        // frameLayout is typed ConstraintLayout. bottomLayout is the FrameLayout field.
        this.frameLayout = frameLayout;
        this.badgeImage = badgeImage;
        this.emptyShimmer = emptyShimmer;
        this.emptyText = emptyText;
        this.secondaryList = secondaryList;
        this.mainLayout = mainLayout;
        this.constraintLayout = constraintLayout;
        // includedLayout is a nested binding object, not a View.
        this.includedLayout = includedLayout;
        this.filterButton = filterButton;
        this.resultsList = resultsList;
        this.countText = countText;
        this.filterCard = filterCard;
        this.sortText = sortText;
        this.closeButton = closeButton;
        this.clearText = clearText;
        // tabAll, tabActive and tabArchived are all SegmentedButtons, so swapping these arguments
        // compiles silently.
        this.tabAll = tabAll;
        this.tabActive = tabActive;
        this.tabArchived = tabArchived;
        this.summaryCard = summaryCard;
        this.summaryText = summaryText;
        this.summaryList = summaryList;
        this.tabGroup = tabGroup;
        this.dateText = dateText;
        this.amountText = amountText;
        this.totalText = totalText;
        this.itemsList = itemsList;
    }

    @Override // viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
