/*
 * Holds one of three layouts in a single type, with layoutKind set to 1, 2 or 0 by whichever
 * constructor ran. Fields are typed View, ViewGroup or TextView so each layout can fill them with
 * its own classes, and getRoot uses layoutKind to return the right root. A field's name does not
 * fix its class: listView is a RecyclerView in kinds 0 and 1 but an ImageButton in kind 2, so cast
 * by layoutKind.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class MultiRootBinding implements ViewBinding {

    /**
     * 1 for the constructor taking a Guideline, 2 for the one whose first argument is a CardView,
     * 0 for the one taking an AppBarLayout.
     */
    public final int layoutKind;
    /**
     * In kind 2 this holds an inner ConstraintLayout rather than the root; getRoot returns
     * headerCard for that kind.
     */
    public final ConstraintLayout rootView;

    public final View headerCard;

    public final ViewGroup containerView;

    public final View coordinatorView;

    public final View actionButton;

    public final View listView;

    public final View extraView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final View iconView;

    public final View shimmerView;

    public MultiRootBinding(
            ConstraintLayout rootView,
            Guideline headerCard, CardView containerView, ConstraintLayout coordinatorView, MaterialButton actionButton, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView extraView, RecyclerView listView, AppCompatTextView iconView, AppCompatTextView shimmerView) {
        // Kind 1 puts a Guideline in headerCard and AppCompatTextViews in iconView and
        // shimmerView.
        this.layoutKind = 1;
        this.rootView = rootView;
        this.headerCard = headerCard;
        this.containerView = containerView;
        this.coordinatorView = coordinatorView;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.extraView = extraView;
        this.listView = listView;
        this.iconView = iconView;
        this.shimmerView = shimmerView;
    }

    public MultiRootBinding(
            CardView headerCard,
            ImageView iconView, FrameLayout actionButton, LinearLayout containerView, ConstraintLayout rootView, ImageView coordinatorView, TextView titleView, TextView subtitleView, ConstraintLayout extraView, ImageButton shimmerView, ImageButton listView) {
        // getRoot returns headerCard for this kind, so the CardView passed first is the root, and
        // rootView is just another stored view.
        this.layoutKind = 2;
        this.headerCard = headerCard;
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.containerView = containerView;
        this.rootView = rootView;
        this.coordinatorView = coordinatorView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.extraView = extraView;
        this.shimmerView = shimmerView;
        this.listView = listView;
    }

    public MultiRootBinding(
            ConstraintLayout rootView,
            AppBarLayout headerCard, MaterialButton actionButton, NestedScrollView containerView, CoordinatorLayout coordinatorView, TextView titleView, TextView subtitleView, ImageView iconView, ShimmerFrameLayout shimmerView, RecyclerView listView, TextView extraView) {
        // Kind 0 is the only one that stores a ShimmerFrameLayout in shimmerView and a
        // CoordinatorLayout in coordinatorView.
        this.layoutKind = 0;
        this.rootView = rootView;
        this.headerCard = headerCard;
        this.actionButton = actionButton;
        this.containerView = containerView;
        this.coordinatorView = coordinatorView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.shimmerView = shimmerView;
        this.listView = listView;
        this.extraView = extraView;
    }

    // The card layout has its card as root; the other layouts use the constraint layout.
    @Override
    public final View getRoot() {
        switch (layoutKind) {
            case 0: return (ConstraintLayout) rootView;
            case 1: return (ConstraintLayout) rootView;
            // Any value other than 0 or 1 lands here. Of the three constructors only the kind-2
            // one leads here, and its headerCard is a CardView.
            default: return (CardView) headerCard;
        }
    }

}
