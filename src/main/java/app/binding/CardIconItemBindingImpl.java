/*
 * Binds the address type card, which has no variables. Construction maps the card and icon by view
 * id, clears the root's tag and calls invalidateAll. Each binding pass only clears mDirtyFlags,
 * because nothing is written into the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;

public final class CardIconItemBindingImpl extends CardIconItemBinding {

    public static final SparseIntArray viewIdN = new SparseIntArray();

    static {
        // Each id gets the slot that the private constructor reads back from the mapBindings
        // array.
        viewIdN.put(R.id.cv_address_type, 1);
        viewIdN.put(R.id.iv_icon, 2);
    }

    /**
     * Starts at -1, so hasPendingBindings is already true before the constructor's invalidateAll
     * narrows the flags to 0b1.
     */
    public long mDirtyFlags = -1L;

    public CardIconItemBindingImpl(DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 3, null, viewIdN));
    }

    // bindings[0] is the root layout, 1 and 2 the views registered in viewIdN
    private CardIconItemBindingImpl(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root, (MaterialCardView) bindings[1], (ImageView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No variables feed any view, so clearing the flags is the whole pass, and
            // hasPendingBindings then reports false.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0b1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set, and the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

}
