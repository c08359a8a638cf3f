/*
 * Binds an AddressLabel to an item view. setAddressLabel stores the label, sets a dirty bit and
 * schedules a rebind; executeBindings later reads the label's icon and text and pushes them into
 * iconView and labelText. mDirtyFlags is the shared state: setters and invalidateAll set bits
 * under the object's lock, and executeBindings snapshots and zeroes them under the same lock. The
 * constructor ends with invalidateAll, so the first pass writes the views even if no setter is
 * ever called.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;
import com.ixravel.fulladdress.model.AddressLabel;

import logging.ErrorLogger;

public final class AddressLabelItemBindingImpl extends AddressLabelItemBinding {

    /**
     * Maps a view id to its slot in the array that mapBindings fills; only cv_label_home is
     * registered, at slot 3.
     */
    public static final SparseIntArray viewIdN = new SparseIntArray();

    static {
        viewIdN.put(R.id.cv_label_home, 3);
    }

    /**
     * Bit 0b10 comes from setAddressLabel and 0b100 from invalidateAll; zero means the views
     * already match the current label.
     */
    public long mDirtyFlags;

    public AddressLabelItemBindingImpl(Object _bindingComponent, View root, MaterialCardView cv, ImageView iconView, LinearLayout cvLabelHome, TextView labelText) {
        super(_bindingComponent, root, cv, iconView, cvLabelHome, labelText);
    }

    /** Binds an inflated item_address_label (DataBinderMapperImpl): four views, by slot. */
    public AddressLabelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and returns four slots, which the private
        // constructor casts to the view types by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdN));
    }

    private AddressLabelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (MaterialCardView) bindings[3], (ImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);
        // Every bit set, so the first binding pass applies all values. Child tags are cleared;
        // only the root keeps one.
        mDirtyFlags = -1L;
        iconView.setTag(null);
        cvLabelHome.setTag(null);
        labelText.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the -1 with 0b100 and schedules the first pass; 0b100 lies inside
        // the 0b110 mask in executeBindings, so the label is applied then.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under the lock means a setAddressLabel that races with this pass
            // keeps its bit for the next pass instead of having it wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AddressLabel addressLabel = mAddressLabel;
        String addressLabelGetLabel;
        int addressLabelGetIcon;
        // bit 0b10 marks a new address label, bit 0b100 a full invalidation
        long addressLabelDirty = dirtyFlags & 0b110L;
        // Example: after setAddressLabel alone the flags are 0b10, the mask keeps 0b10, and both
        // getters run. A null label with a dirty bit instead yields resource 0 and a null text,
        // which are still pushed below.
        if (addressLabelDirty != 0L && addressLabel != null) {
            addressLabelGetLabel = addressLabel.getLabel();
            addressLabelGetIcon = addressLabel.getIcon();
        } else {
            addressLabelGetLabel = null;
            addressLabelGetIcon = 0;
        }
        // With neither bit set, both views keep whatever they showed before.
        if (addressLabelDirty != 0L) {
            this.iconView.setImageResource(addressLabelGetIcon);
            ErrorLogger.setText(this.labelText, addressLabelGetLabel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction, invalidateAll or setAddressLabel until executeBindings
            // zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0b100L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change asks for a rebind.
        return false;
    }

    @Override
    public final void setAddressLabel(final AddressLabel AddressLabel) {
        // The label is written before the bit is set under the lock, so a pass that later takes
        // the lock and sees the bit also sees this label.
        this.mAddressLabel = AddressLabel;
        synchronized (this) {
            mDirtyFlags |= 0b10L;
        }
        // Uses property id 1, the same id that setVariable routes to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 goes to setAddressLabel, where a value of another type fails the cast with
        // ClassCastException. Ids other than 1 and 2 return false, so the caller learns the
        // variable is not part of this layout.
        if (2 == variableId) {
            ((Boolean) variable).booleanValue();
        } else if (1 == variableId) {
            setAddressLabel((AddressLabel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
