/*
 * Holds the views of a card screen that comes in two layout shapes, each filled by its own
 * constructor. The variant field records which constructor ran, and getRoot uses it to pick the
 * root: the ConstraintLayout for variant 0, the CardView for variant 1. Because the shapes put
 * different widget types behind the same field, most fields are typed as plain View, and callers
 * must check variant before casting one to a concrete widget.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;

public final class CardLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final View rightView;

  @NonNull
  public final View backButton;

  @NonNull
  public final View leftView;

  @NonNull
  public final View cardContainer;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final View submitButton;

  @NonNull
  public final View closeView;

  @NonNull
  public final FrameLayout frameView;

  @NonNull
  public final View spinnerView;

  @NonNull
  public final View footerView;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final View hintView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * 0 when built by the first constructor, 1 by the second; nothing else assigns it.
   */
  public final int variant;

  @NonNull
  public final ConstraintLayout rootLayout;

  public CardLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialButton submitButton, @NonNull EditText nameInput,
      @NonNull CardView cardView, @NonNull TextView subtitleView,
      @NonNull TextView closeView, @NonNull CardView frameView,
      @NonNull MaterialButton backButton, @NonNull TextView leftView,
      @NonNull EditText titleView, @NonNull CardView cardContainer,
      @NonNull TextView rightView, @NonNull TextView footerView,
      @NonNull AppCompatSpinner spinnerView, @NonNull TextView captionView,
      @NonNull TextView hintView) {
    // Variant 0 keeps rootLayout as the root; frameView receives a CardView, which fits the
    // FrameLayout field because CardView extends FrameLayout.
    this.variant = 0;
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.nameInput = nameInput;
    this.cardView = cardView;
    this.subtitleView = subtitleView;
    this.closeView = closeView;
    this.frameView = frameView;
    this.backButton = backButton;
    this.leftView = leftView;
    this.titleView = titleView;
    this.cardContainer = cardContainer;
    this.rightView = rightView;
    this.footerView = footerView;
    this.spinnerView = spinnerView;
    this.captionView = captionView;
    this.hintView = hintView;
  }

  public CardLayoutBinding(@NonNull CardView cardView, @NonNull ConstraintLayout rootLayout,
      @NonNull Guideline submitButton, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatTextView titleView, @NonNull FrameLayout frameView,
      @NonNull AppCompatTextView cardContainer, @NonNull AppCompatTextView subtitleView,
      @NonNull FrameLayout closeView, @NonNull AppCompatImageButton leftView,
      @NonNull FloatingActionButton rightView, @NonNull EditText nameInput,
      @NonNull LinearLayout footerView, @NonNull AppCompatTextView captionView,
      @NonNull FrameLayout hintView, @NonNull AppCompatTextView spinnerView) {
    // Variant 1 is rooted at cardView; the same field names hold different widgets here, so
    // titleView is an EditText in variant 0 but an AppCompatTextView in this one.
    this.variant = 1;
    this.cardView = cardView;
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.backButton = backButton;
    this.titleView = titleView;
    this.frameView = frameView;
    this.cardContainer = cardContainer;
    this.subtitleView = subtitleView;
    this.closeView = closeView;
    this.leftView = leftView;
    this.rightView = rightView;
    this.nameInput = nameInput;
    this.footerView = footerView;
    this.captionView = captionView;
    this.hintView = hintView;
    this.spinnerView = spinnerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Any variant other than 0 falls to the card, so a new variant with a different root needs its
    // own case.
    switch (variant) {
      case 0:
       return rootLayout;
      default:
       return cardView;
    }
  }
}
