package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Serves two layouts: the redeem dialog (dialog_redeem_loyalty) and the redemption's QR screen
 * (activity_loyalty_qr). The slots of the other layout are null.
 */
public final class RedeemLoyaltyBinding {
  @NonNull
  public final View root;

  public final AppCompatTextView availableLabel;
  public final MaterialButton btnApply;
  public final MaterialButton btnCancel;
  public final MaterialButton btnUseAll;
  public final AppCompatTextView howMuchLabel;
  public final ImageView loyaltyImage;
  public final AppCompatTextView loyaltyLabel;
  public final MaterialCardView loyaltyPoints;
  public final TextInputEditText pointsInSar;
  public final LinearLayout pointsInSarButtonsContainer;
  public final AppCompatTextView tvErrorPointsInSar;

  public final View overlay;
  public final TextView title;
  public final View hideView;
  public final View showView;
  /** The countdown's text. */
  public final View label;
  public final ImageView qrImage;
  public final TextView countdownText;
  public final View timerLayout;
  public final View codeLayout;
  public final MaterialButton backButton;
  public final MaterialButton redeemButton;

  /** The redeem dialog. */
  public RedeemLoyaltyBinding(@NonNull ConstraintLayout root, AppCompatTextView availableLabel,
      MaterialButton btnApply, MaterialButton btnCancel, MaterialButton btnUseAll,
      AppCompatTextView howMuchLabel, ImageView loyaltyImage, AppCompatTextView loyaltyLabel,
      MaterialCardView loyaltyPoints, TextInputEditText pointsInSar,
      LinearLayout pointsInSarButtonsContainer, AppCompatTextView tvErrorPointsInSar) {
    this.root = root;
    this.availableLabel = availableLabel;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.btnUseAll = btnUseAll;
    this.howMuchLabel = howMuchLabel;
    this.loyaltyImage = loyaltyImage;
    this.loyaltyLabel = loyaltyLabel;
    this.loyaltyPoints = loyaltyPoints;
    this.pointsInSar = pointsInSar;
    this.pointsInSarButtonsContainer = pointsInSarButtonsContainer;
    this.tvErrorPointsInSar = tvErrorPointsInSar;
    this.overlay = null;
    this.title = null;
    this.hideView = null;
    this.showView = null;
    this.label = null;
    this.qrImage = null;
    this.countdownText = null;
    this.timerLayout = null;
    this.codeLayout = null;
    this.backButton = null;
    this.redeemButton = null;
  }

  /** The QR screen of a redemption. */
  public RedeemLoyaltyBinding(@NonNull View root, View overlay, TextView title, View hideView,
      View showView, TextView label, ImageView qrImage, TextView countdownText, View timerLayout,
      View codeLayout, MaterialButton backButton, MaterialButton redeemButton) {
    this.root = root;
    this.availableLabel = null;
    this.btnApply = null;
    this.btnCancel = null;
    this.btnUseAll = null;
    this.howMuchLabel = null;
    this.loyaltyImage = null;
    this.loyaltyLabel = null;
    this.loyaltyPoints = null;
    this.pointsInSar = null;
    this.pointsInSarButtonsContainer = null;
    this.tvErrorPointsInSar = null;
    this.overlay = overlay;
    this.title = title;
    this.hideView = hideView;
    this.showView = showView;
    this.label = label;
    this.qrImage = qrImage;
    this.countdownText = countdownText;
    this.timerLayout = timerLayout;
    this.codeLayout = codeLayout;
    this.backButton = backButton;
    this.redeemButton = redeemButton;
  }

  @NonNull
  public View getRoot() {
    return root;
  }
}
