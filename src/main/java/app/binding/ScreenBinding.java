/*
 * Holds the views of one screen layout, received as 62 constructor arguments and kept in final
 * fields, with rootLayout returned as the root. No lookup, casting or state lives here, so
 * whatever builds the binding must pass each view in the exact parameter order. contentLayout is a
 * nested CardLayoutBinding rather than a view, so its views are reached through that object.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBinding;

public final class ScreenBinding implements ViewBinding {

    /**
     * Returned by getRoot. topLayout, contentGroup and bottomContent are also ConstraintLayouts
     * but are only stored.
     */
    public final ConstraintLayout rootLayout;

    /**
     * One of three MaterialButton fields, with secondaryButton and tertiaryButton. Swapping them
     * in the constructor call still compiles, so argument order is the only check.
     */
    public final MaterialButton primaryButton;

    /**
     * One of 22 AppCompatTextView fields, while others such as statusText and nameText are plain
     * TextViews; the declared type decides which methods can be called without a cast.
     */
    public final AppCompatTextView headerText;

    public final ConstraintLayout topLayout;

    public final AppCompatTextView subtitleText;

    /**
     * itemsRecycler and optionsRecycler are separate RecyclerViews of the same type, told apart
     * only by parameter position.
     */
    public final RecyclerView itemsRecycler;

    public final TextView statusText;

    /**
     * logoImage and avatarImage are both CircleImageViews and are likewise told apart only by
     * position.
     */
    public final CircleImageView logoImage;

    /**
     * One of six CardView fields: privacyCard, bottomCard, infoCard, photoCard, inputCard and
     * footerCard.
     */
    public final CardView privacyCard;

    public final LinearLayout actionsLayout;

    /**
     * actionsLayout, bottomLayout, summaryLayout and formLayout are the four LinearLayout fields.
     */
    public final LinearLayout bottomLayout;

    public final AppCompatTextView optionTwoText;

    public final TextView nameText;

    public final CardView bottomCard;

    /**
     * dividerTop and dividerBottom are declared as plain View, so only View methods apply without
     * a cast.
     */
    public final View dividerTop;

    public final View dividerBottom;

    public final AppCompatTextView optionThreeText;

    public final ConstraintLayout contentGroup;

    public final AppCompatTextView ratingText;

    /**
     * successAnimation and loadingAnimation are both LottieAnimationViews; neither is started or
     * stopped here.
     */
    public final LottieAnimationView successAnimation;

    public final LinearLayout summaryLayout;

    public final AppCompatTextView sizeText;

    public final AppCompatTextView hintText;

    public final MaterialButton tertiaryButton;

    /**
     * overlayLayout and bannerLayout are the two FrameLayout fields.
     */
    public final FrameLayout overlayLayout;

    public final AppCompatTextView priceText;

    public final ConstraintLayout bottomContent;

    public final CircleImageView avatarImage;

    public final TextView emailText;

    public final TextView phoneText;

    public final LinearLayout formLayout;

    public final TextView addressText;

    public final TextView errorText;

    /**
     * inputField is a plain EditText, while passwordField is an AppCompatEditText.
     */
    public final EditText inputField;

    public final CardView infoCard;

    public final AppCompatTextView linkText;

    public final TextView countText;

    public final TextView timeText;

    public final AppCompatTextView optionFourText;

    public final MaterialButton secondaryButton;

    public final TextView dateText;

    public final AppCompatEditText passwordField;

    public final AppCompatTextView warningText;

    /**
     * A CardLayoutBinding object rather than a view, so View methods cannot be called on it.
     */
    public final CardLayoutBinding contentLayout;

    public final CardView photoCard;

    public final FrameLayout bannerLayout;

    public final ImageView arrowIcon;

    public final RecyclerView optionsRecycler;

    public final AppCompatTextView optionOneText;

    public final AppCompatTextView rankText;

    public final AppCompatTextView stockText;

    public final AppCompatTextView totalText;

    public final AppCompatTextView discountText;

    public final AppCompatTextView captionText;

    public final AppCompatTextView footerText;

    public final CardView inputCard;

    public final AppCompatTextView colorText;

    public final AppCompatTextView infoText;

    public final LottieAnimationView loadingAnimation;

    public final AppCompatTextView taxText;

    public final AppCompatTextView footnoteText;

    public final CardView footerCard;

    public ScreenBinding(
            ConstraintLayout rootLayout,
            MaterialButton primaryButton, AppCompatTextView headerText, ConstraintLayout topLayout, AppCompatTextView subtitleText, RecyclerView itemsRecycler, TextView statusText, CircleImageView logoImage, CardView privacyCard, LinearLayout actionsLayout, LinearLayout bottomLayout, AppCompatTextView optionTwoText, TextView nameText, CardView bottomCard, View dividerTop, View dividerBottom, AppCompatTextView optionThreeText, ConstraintLayout contentGroup, AppCompatTextView ratingText, LottieAnimationView successAnimation, LinearLayout summaryLayout, AppCompatTextView sizeText, AppCompatTextView hintText, MaterialButton tertiaryButton, FrameLayout overlayLayout, AppCompatTextView priceText, ConstraintLayout bottomContent, CircleImageView avatarImage, TextView emailText, TextView phoneText, LinearLayout formLayout, TextView addressText, TextView errorText, EditText inputField, CardView infoCard, AppCompatTextView linkText, TextView countText, TextView timeText, AppCompatTextView optionFourText, MaterialButton secondaryButton, TextView dateText, AppCompatEditText passwordField, AppCompatTextView warningText, CardLayoutBinding contentLayout, CardView photoCard, FrameLayout bannerLayout, ImageView arrowIcon, RecyclerView optionsRecycler, AppCompatTextView optionOneText, AppCompatTextView rankText, AppCompatTextView stockText, AppCompatTextView totalText, AppCompatTextView discountText, AppCompatTextView captionText, AppCompatTextView footerText, CardView inputCard, AppCompatTextView colorText, AppCompatTextView infoText, LottieAnimationView loadingAnimation, AppCompatTextView taxText, AppCompatTextView footnoteText, CardView footerCard) {
        // Each parameter is stored directly in the field of the same name with no null check, so a
        // null argument leaves a null field.
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.headerText = headerText;
        this.topLayout = topLayout;
        this.subtitleText = subtitleText;
        this.itemsRecycler = itemsRecycler;
        this.statusText = statusText;
        this.logoImage = logoImage;
        this.privacyCard = privacyCard;
        this.actionsLayout = actionsLayout;
        this.bottomLayout = bottomLayout;
        this.optionTwoText = optionTwoText;
        this.nameText = nameText;
        this.bottomCard = bottomCard;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.optionThreeText = optionThreeText;
        this.contentGroup = contentGroup;
        this.ratingText = ratingText;
        this.successAnimation = successAnimation;
        this.summaryLayout = summaryLayout;
        this.sizeText = sizeText;
        this.hintText = hintText;
        this.tertiaryButton = tertiaryButton;
        this.overlayLayout = overlayLayout;
        this.priceText = priceText;
        this.bottomContent = bottomContent;
        this.avatarImage = avatarImage;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.formLayout = formLayout;
        this.addressText = addressText;
        this.errorText = errorText;
        this.inputField = inputField;
        this.infoCard = infoCard;
        this.linkText = linkText;
        this.countText = countText;
        this.timeText = timeText;
        this.optionFourText = optionFourText;
        this.secondaryButton = secondaryButton;
        this.dateText = dateText;
        this.passwordField = passwordField;
        this.warningText = warningText;
        this.contentLayout = contentLayout;
        this.photoCard = photoCard;
        this.bannerLayout = bannerLayout;
        this.arrowIcon = arrowIcon;
        this.optionsRecycler = optionsRecycler;
        this.optionOneText = optionOneText;
        this.rankText = rankText;
        this.stockText = stockText;
        this.totalText = totalText;
        this.discountText = discountText;
        this.captionText = captionText;
        this.footerText = footerText;
        this.inputCard = inputCard;
        this.colorText = colorText;
        this.infoText = infoText;
        this.loadingAnimation = loadingAnimation;
        this.taxText = taxText;
        this.footnoteText = footnoteText;
        this.footerCard = footerCard;
    }

    @Override
    public final View getRoot() {
        // Always the first constructor argument, whichever other views are held.
        return rootLayout;
    }

}
