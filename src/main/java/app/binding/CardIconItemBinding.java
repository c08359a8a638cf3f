/*
 * Declares the binding base for the address type card layout, exposing the card and its icon, and
 * offers inflate to create one from R.layout.item_address_type.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardIconItemBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;
    public final MaterialCardView cvAddressType;
    public final ImageView ivIcon;

    public CardIconItemBinding(Object _bindingComponent, View _root, MaterialCardView cvAddressType, ImageView ivIcon) {
        super(_bindingComponent, _root, 0);
        this.cvAddressType = cvAddressType;
        this.ivIcon = ivIcon;
    }

    /**
     * DataBindingUtil.inflate picks the binding class for the layout. With attachToRoot true the
     * inflated view is added to root; otherwise root only supplies layout parameters.
     */
    public static CardIconItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.jasmisbahrain.android.R.layout.item_address_type, root, attachToRoot);
    }

}
