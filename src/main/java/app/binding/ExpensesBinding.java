/*
 * Inflates one layout resource and captures its views as typed public fields. inflate expands the
 * layout, optionally attaches it to the parent, and resolves each child by its resource ID. It
 * then passes those views, plus a nested binding built from the same root, to the constructor in
 * its exact parameter order. The constructor only stores what it is given, and getRoot returns the
 * RelativeLayout at the top of the inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.jasmisbahrain.android.R;

public final class ExpensesBinding implements ViewBinding {
    public final TextView amountText;
    public final AppBarLayout appbar;
    public final ImageView badgeImage;
    public final FrameLayout bottomLayout;
    /**
     * minus and plus are both AppCompatImageButtons and sit several parameters apart, so a mix-up
     * between them is not caught by the compiler.
     */
    public final AppCompatImageButton plus;
    public final TextView quantity;
    public final ConstraintLayout notesContainer;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView sizesLabel;
    public final TextView dateText;
    public final ShimmerFrameLayout emptyShimmer;
    public final ConstraintLayout contentMain;
    public final TextView calories;
    public final ImageView favoriteIcon;
    public final MealDealTabsBinding mealDealsTabs;
    public final AppCompatImageView iconImage;
    public final AppCompatImageButton minus;
    public final TextView total;
    public final MaterialCardView summaryCard;
    public final TextView totalText;
    public final NestedScrollView nestedScrollView;
    public final FlowLayout flowLayout;
    public final SegmentedButtonGroup sizesSegmented;
    public final SegmentedButton sizeThird;
    public final SegmentedButton sizeSecond;
    public final RecyclerView sizesRecyclerView;
    public final RecyclerView ingredientsRecyclerView;
    public final TextView notesLabel;
    public final SegmentedButton sizeFirst;
    public final RecyclerView combosList;
    public final RecyclerView yourWayList;
    public final RecyclerView modifierGroupsRecyclerView;
    /**
     * The top view of the inflated layout, cast to RelativeLayout in inflate and returned by
     * getRoot.
     */
    public final RelativeLayout rootLayout;
    public final RelativeLayout mainLayout;
    public final MaterialCardView sizesCard;
    public final TextView viewOnlyLabel;
    public final TextView ingredientsLabel;
    public final MaterialButton add;
    public final EditText etItemNotes;
    public final ShimmerFrameLayout loadingShimmer;
    /**
     * Filled from the shimmerFrameLayout parameter and the shimmer_frame ID. Apart from the root,
     * this is the only slot whose parameter name differs from its field name.
     */
    public final ShimmerFrameLayout shimmerFrame;
    public final RelativeLayout layoutViewOnly;

    /**
     * No argument is checked, so a null from a failed lookup is stored as is. shimmerFrameLayout,
     * loadingShimmer and emptyShimmer are all ShimmerFrameLayouts, and the five RecyclerView
     * parameters likewise accept each other's views. The order used in inflate is therefore the
     * only guard.
     */
    public ExpensesBinding(RelativeLayout rootView, MaterialButton add, FlowLayout flowLayout, AppBarLayout appbar, TextView calories, RecyclerView combosList, ShimmerFrameLayout shimmerFrameLayout, NestedScrollView nestedScrollView, CoordinatorLayout coordinatorLayout, TextView ingredientsLabel, ShimmerFrameLayout loadingShimmer, ImageView favoriteIcon, EditText etItemNotes, FrameLayout bottomLayout, RelativeLayout layoutViewOnly, AppCompatImageView iconImage, ConstraintLayout contentMain, ImageView badgeImage, ShimmerFrameLayout emptyShimmer, TextView notesLabel, RecyclerView ingredientsRecyclerView, RelativeLayout mainLayout, ConstraintLayout notesContainer, MealDealTabsBinding mealDealsTabs, AppCompatImageButton minus, RecyclerView modifierGroupsRecyclerView, TextView sizesLabel, MaterialCardView sizesCard, TextView total, AppCompatImageButton plus, TextView quantity, SegmentedButton sizeFirst, SegmentedButton sizeSecond, SegmentedButton sizeThird, MaterialCardView summaryCard, TextView viewOnlyLabel, RecyclerView sizesRecyclerView, SegmentedButtonGroup sizesSegmented, TextView dateText, TextView amountText, TextView totalText, RecyclerView yourWayList) {
        this.rootLayout = rootView;
        this.add = add;
        this.flowLayout = flowLayout;
        this.appbar = appbar;
        this.calories = calories;
        this.combosList = combosList;
        this.shimmerFrame = shimmerFrameLayout;
        this.nestedScrollView = nestedScrollView;
        this.coordinatorLayout = coordinatorLayout;
        this.ingredientsLabel = ingredientsLabel;
        this.loadingShimmer = loadingShimmer;
        this.favoriteIcon = favoriteIcon;
        this.etItemNotes = etItemNotes;
        this.bottomLayout = bottomLayout;
        this.layoutViewOnly = layoutViewOnly;
        this.iconImage = iconImage;
        // contentMain is typed ConstraintLayout. bottomLayout is the FrameLayout field.
        this.contentMain = contentMain;
        this.badgeImage = badgeImage;
        this.emptyShimmer = emptyShimmer;
        this.notesLabel = notesLabel;
        this.ingredientsRecyclerView = ingredientsRecyclerView;
        this.mainLayout = mainLayout;
        this.notesContainer = notesContainer;
        // mealDealsTabs is a nested binding object, not a View.
        this.mealDealsTabs = mealDealsTabs;
        this.minus = minus;
        this.modifierGroupsRecyclerView = modifierGroupsRecyclerView;
        this.sizesLabel = sizesLabel;
        this.sizesCard = sizesCard;
        this.total = total;
        this.plus = plus;
        this.quantity = quantity;
        // sizeFirst, sizeSecond and sizeThird are all SegmentedButtons, so swapping these arguments
        // compiles silently.
        this.sizeFirst = sizeFirst;
        this.sizeSecond = sizeSecond;
        this.sizeThird = sizeThird;
        this.summaryCard = summaryCard;
        this.viewOnlyLabel = viewOnlyLabel;
        this.sizesRecyclerView = sizesRecyclerView;
        this.sizesSegmented = sizesSegmented;
        this.dateText = dateText;
        this.amountText = amountText;
        this.totalText = totalText;
        this.yourWayList = yourWayList;
    }

    /**
     * Passing false to LayoutInflater.inflate makes it return the inflated layout itself rather
     * than the parent, while a non-null parent still supplies layout parameters. Attaching
     * afterwards by hand keeps the return value the same in both modes. With attachToParent true
     * and a null parent, addView throws a NullPointerException.
     */
    public static ExpensesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The cast fails with ClassCastException if the layout's top view is not a RelativeLayout.
        // Each findViewById searches the whole inflated tree and returns null for an ID it does
        // not find. Its result is cast to the matching parameter type, so a view of another class
        // there also throws ClassCastException. Arguments must stay in constructor order:
        // date_text, amount_text and total_text reach dateText, amountText and totalText only
        // because they appear in that sequence.
        return new ExpensesBinding((RelativeLayout) view,
                view.findViewById(R.id.add),
                view.findViewById(R.id.flow_layout),
                view.findViewById(R.id.appbar),
                view.findViewById(R.id.calories),
                view.findViewById(R.id.combos_list),
                view.findViewById(R.id.shimmer_frame),
                view.findViewById(R.id.nested_scroll_view),
                view.findViewById(R.id.coordinator_layout),
                view.findViewById(R.id.ingredients_label),
                view.findViewById(R.id.loading_shimmer),
                view.findViewById(R.id.favorite_icon),
                view.findViewById(R.id.et_item_notes),
                view.findViewById(R.id.bottom_layout),
                view.findViewById(R.id.layout_view_only),
                view.findViewById(R.id.icon_image),
                view.findViewById(R.id.content_main),
                view.findViewById(R.id.badge_image),
                view.findViewById(R.id.empty_shimmer),
                view.findViewById(R.id.notes_label),
                view.findViewById(R.id.ingredients_recycler_view),
                view.findViewById(R.id.main_layout),
                view.findViewById(R.id.notes_container),
                MealDealTabsBinding.bind(view),
                view.findViewById(R.id.minus),
                view.findViewById(R.id.modifier_groups_recycler_view),
                view.findViewById(R.id.sizes_label),
                view.findViewById(R.id.sizes_card),
                view.findViewById(R.id.total),
                view.findViewById(R.id.plus),
                view.findViewById(R.id.quantity),
                view.findViewById(R.id.size_first),
                view.findViewById(R.id.size_second),
                view.findViewById(R.id.size_third),
                view.findViewById(R.id.summary_card),
                view.findViewById(R.id.view_only_label),
                view.findViewById(R.id.sizes_recycler_view),
                view.findViewById(R.id.sizes_segmented),
                view.findViewById(R.id.date_text),
                view.findViewById(R.id.amount_text),
                view.findViewById(R.id.total_text),
                view.findViewById(R.id.your_way_list));
    }

    /**
     * Returns the stored root on every call without touching the tree.
     */
    @Override // viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }

}
