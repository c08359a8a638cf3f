package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixravel.views.SlantedTextView;

/**
 * Binding of one menu item card (layout item_menu_item_new), built by MenuItemAdapter. image is
 * imageItem.
 */
public final class ItemMenuItemNewBinding implements ViewBinding {
    public final CardView root;
    public final AppCompatButton addToBag;
    public final ConstraintLayout container;
    public final MaterialCardView cvCalories;
    public final ImageView discountIndicator;
    public final FrameLayout favoriteCard;
    public final RelativeLayout favoriteContainer;
    public final AppCompatImageView favoriteIcon;
    public final AppCompatImageView imageItem;
    public final AppCompatImageView image;
    public final AppCompatTextView itemCalories;
    public final AppCompatTextView itemDescription;
    public final AppCompatTextView itemName;
    public final AppCompatTextView itemPrice;
    public final AppCompatTextView oldPrice;
    public final SlantedTextView stvSoldout;

    public ItemMenuItemNewBinding(CardView root, AppCompatButton addToBag, ConstraintLayout container, MaterialCardView cvCalories,
            ImageView discountIndicator, FrameLayout favoriteCard, RelativeLayout favoriteContainer, AppCompatImageView favoriteIcon,
            AppCompatImageView imageItem, AppCompatTextView itemCalories, AppCompatTextView itemDescription, AppCompatTextView itemName,
            AppCompatTextView itemPrice, AppCompatTextView oldPrice, SlantedTextView stvSoldout) {
        this.root = root;
        this.addToBag = addToBag;
        this.container = container;
        this.cvCalories = cvCalories;
        this.discountIndicator = discountIndicator;
        this.favoriteCard = favoriteCard;
        this.favoriteContainer = favoriteContainer;
        this.favoriteIcon = favoriteIcon;
        this.imageItem = imageItem;
        this.image = imageItem;
        this.itemCalories = itemCalories;
        this.itemDescription = itemDescription;
        this.itemName = itemName;
        this.itemPrice = itemPrice;
        this.oldPrice = oldPrice;
        this.stvSoldout = stvSoldout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
