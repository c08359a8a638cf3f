package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of the home page's order-type dialog (fragment_dialog_select_order_type) that
 * SelectOrderTypeDialog uses.
 */
public final class OrderTypeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CardView firstOrderTypeContainer;
    public final TextView firstTypeLabel;
    public final ImageView firstOrderTypeIcon;
    public final ImageView secondOrderTypeIcon;
    public final CardView secondOrderTypeContainer;
    public final TextView secondTypeLabel;
    public final TextView title;

    public OrderTypeBinding(ConstraintLayout root, CardView firstOrderTypeContainer, TextView firstTypeLabel, ImageView firstOrderTypeIcon, ImageView secondOrderTypeIcon, CardView secondOrderTypeContainer, TextView secondTypeLabel, TextView title) {
        this.root = root;
        this.firstOrderTypeContainer = firstOrderTypeContainer;
        this.firstTypeLabel = firstTypeLabel;
        this.firstOrderTypeIcon = firstOrderTypeIcon;
        this.secondOrderTypeIcon = secondOrderTypeIcon;
        this.secondOrderTypeContainer = secondOrderTypeContainer;
        this.secondTypeLabel = secondTypeLabel;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
