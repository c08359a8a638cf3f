/*
 * Declares the data-binding base for an address label list item: it holds four views found at
 * inflation plus the current AddressLabel, and leaves writing that label into the views to a
 * subclass through setAddressLabel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixravel.fulladdress.model.AddressLabel;

public abstract class AddressLabelItemBinding extends ViewDataBinding {

    public AddressLabel mAddressLabel;
    public final MaterialCardView cv;
    public final ImageView iconView;
    public final LinearLayout cvLabelHome;
    public final TextView labelText;

    public AddressLabelItemBinding(Object _bindingComponent, View _root, MaterialCardView cv, ImageView iconView, LinearLayout cvLabelHome, TextView labelText) {
        // The 0 passed up is the count of observable local fields, so no field change of a bound
        // object ever triggers a rebind here.
        super(_bindingComponent, _root, 0);
        this.cv = cv;
        this.iconView = iconView;
        this.cvLabelHome = cvLabelHome;
        this.labelText = labelText;
    }

    public abstract void setAddressLabel(AddressLabel addressLabel);

}
