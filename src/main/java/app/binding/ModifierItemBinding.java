package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of one modifier row of a combo component's detail sheet (layout
 * item_combo_item_modifiers): the check icon, the clickable row, the image, name with price, and the
 * quantity controls. cardView and headerCard are the root card.
 */
public final class ModifierItemBinding implements ViewBinding {
    public final CardView cardView;
    public final CardView headerCard;
    public final ImageView iconView;
    public final FrameLayout checkLayout;
    public final LinearLayout containerView;
    public final ConstraintLayout container;
    public final ImageView coordinatorView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ConstraintLayout extraView;
    public final ImageButton shimmerView;
    public final ImageButton listView;

    public ModifierItemBinding(CardView root, ImageView check, FrameLayout checkLayout, LinearLayout clickableLayout,
            ConstraintLayout container, ImageView image, TextView nameAndPrice, TextView quantity,
            ConstraintLayout quantityContainer, ImageButton quantityDown, ImageButton quantityUp) {
        this.cardView = root;
        this.headerCard = root;
        this.iconView = check;
        this.checkLayout = checkLayout;
        this.containerView = clickableLayout;
        this.container = container;
        this.coordinatorView = image;
        this.titleView = nameAndPrice;
        this.subtitleView = quantity;
        this.extraView = quantityContainer;
        this.shimmerView = quantityDown;
        this.listView = quantityUp;
    }

    @Override
    public View getRoot() {
        return cardView;
    }
}
