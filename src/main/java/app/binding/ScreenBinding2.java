/*
 * Holds the views of a screen available in three layout shapes, one constructor per shape, each
 * tagging itself with a variant number. Where the shapes disagree, fields are typed as View, so
 * labelView is a SwipeMenuRecyclerView in variant 0, a TextView in variant 2 and a MaterialButton
 * in variant 1. Only rootLayout, cardView and contentLayout keep one concrete type across all
 * shapes, and getRoot returns rootLayout for every variant.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.tubb.smrv.SwipeMenuRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ScreenBinding2 implements ViewBinding {
  @NonNull
  public final View iconView;

  @NonNull
  public final View labelView;

  @NonNull
  public final View actionView;

  @NonNull
  public final View subtitleView;

  @NonNull
  public final View extraView;

  /**
   * Set to 0, 2 or 1 by the first, second and third constructor in that order; nothing else writes
   * it.
   */
  public final int variant;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View headerView;

  @NonNull
  public final View container;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View progressView;

  @NonNull
  public final View footerView;

  public ScreenBinding2(@NonNull ConstraintLayout rootLayout, @NonNull View headerView,
      @NonNull ImageView subtitleView, @NonNull ConstraintLayout container,
      @NonNull ShimmerFrameLayout iconView, @NonNull SwipeMenuRecyclerView labelView,
      @NonNull EditText actionView, @NonNull MaterialCardView cardView,
      @NonNull LinearLayout contentLayout, @NonNull AppCompatTextView progressView,
      @NonNull AppCompatTextView footerView, @NonNull AppCompatImageButton extraView) {
    // Variant 0 puts a ShimmerFrameLayout in iconView, a SwipeMenuRecyclerView in labelView and an
    // EditText in actionView.
    this.variant = 0;
    this.rootLayout = rootLayout;
    this.headerView = headerView;
    this.subtitleView = subtitleView;
    this.container = container;
    this.iconView = iconView;
    this.labelView = labelView;
    this.actionView = actionView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.progressView = progressView;
    this.footerView = footerView;
    this.extraView = extraView;
  }

  public ScreenBinding2(@NonNull ConstraintLayout rootLayout, @NonNull MaterialCardView cardView,
      @NonNull TextView container, @NonNull ImageView iconView,
      @NonNull TextView labelView, @NonNull View headerView,
      @NonNull ImageView subtitleView, @NonNull TextView actionView,
      @NonNull LinearLayout contentLayout, @NonNull ProgressBar progressView,
      @NonNull LinearLayout footerView, @NonNull TextView extraView) {
    // Variant 2 puts a ProgressBar in progressView and a LinearLayout in footerView, so a cast
    // that is valid for one variant throws ClassCastException on another.
    this.variant = 2;
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.container = container;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.headerView = headerView;
    this.labelView = labelView;
    this.actionView = actionView;
    this.contentLayout = contentLayout;
    this.progressView = progressView;
    this.footerView = footerView;
    this.extraView = extraView;
  }

  public ScreenBinding2(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayout contentLayout,
      @NonNull TextView headerView, @NonNull TextView subtitleView,
      @NonNull TextView iconView, @NonNull MaterialButton labelView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView actionView,
      @NonNull MaterialCardView cardView, @NonNull ConstraintLayout progressView,
      @NonNull TextView footerView, @NonNull SwipeRefreshLayout extraView) {
    // Variant 1 holds a RecyclerView in actionView and a SwipeRefreshLayout in extraView; it takes
    // the number 1 even though its constructor comes last.
    this.variant = 1;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.headerView = headerView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.labelView = labelView;
    this.container = container;
    this.actionView = actionView;
    this.cardView = cardView;
    this.progressView = progressView;
    this.footerView = footerView;
    this.extraView = extraView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Every branch returns rootLayout because all three shapes are rooted at a ConstraintLayout,
    // so the variant does not change the result.
    switch (variant) {
      case 0:
       return getRootLayout();
      case 1:
       return getRootLayout();
      default:
       return getRootLayout();
    }
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }
}
