/*
 * Binds an address-entry screen: the root is walked once to collect its views into an array, and
 * the private constructor casts them and hands them to the parent binding's fields. The binding
 * has no expressions or variables, so its lifecycle methods only track whether a rebind was
 * requested. invalidateAll sets the flag, executeBindings clears it and hasPendingBindings reports
 * it, each under a lock on the binding itself.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;

public final class AddressFormBinding extends FragmentFullAddressBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root layout, so
     * ids run from 1 to 32 and the array needs 33 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.nsv_address, 2);
        sViewsWithIds.put(R.id.ln_address_details, 3);
        sViewsWithIds.put(R.id.tv_save_new_address_label, 4);
        sViewsWithIds.put(R.id.tv_city_label, 5);
        sViewsWithIds.put(R.id.cv_city, 6);
        sViewsWithIds.put(R.id.sr_city, 7);
        sViewsWithIds.put(R.id.tv_area_label, 8);
        sViewsWithIds.put(R.id.cv_area, 9);
        sViewsWithIds.put(R.id.sr_area, 10);
        sViewsWithIds.put(R.id.tv_block_label, 11);
        sViewsWithIds.put(R.id.cv_block, 12);
        sViewsWithIds.put(R.id.sr_block, 13);
        sViewsWithIds.put(R.id.tv_street_label, 14);
        sViewsWithIds.put(R.id.cv_street, 15);
        sViewsWithIds.put(R.id.sr_street, 16);
        sViewsWithIds.put(R.id.tv_building_label, 17);
        sViewsWithIds.put(R.id.cv_building, 18);
        sViewsWithIds.put(R.id.et_building, 19);
        sViewsWithIds.put(R.id.tv_floor_label, 20);
        sViewsWithIds.put(R.id.cv_floor_number, 21);
        sViewsWithIds.put(R.id.et_floor_number, 22);
        sViewsWithIds.put(R.id.tv_house_label, 23);
        sViewsWithIds.put(R.id.cv_house_number, 24);
        sViewsWithIds.put(R.id.et_house_number, 25);
        sViewsWithIds.put(R.id.tv_add_label, 26);
        sViewsWithIds.put(R.id.rv_address_label, 27);
        sViewsWithIds.put(R.id.ln_new_label, 28);
        sViewsWithIds.put(R.id.tv_add_new_label, 29);
        sViewsWithIds.put(R.id.cv_new_label, 30);
        sViewsWithIds.put(R.id.et_address_label, 31);
        sViewsWithIds.put(R.id.confirm, 32);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 1, the only
     * bit this binding uses.
     */
    public long dirtyFlags = -1L;

    public AddressFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills one slot per id in sViewsWithIds plus the root at slot 0, then hands
        // the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
    }

    // The included toolbar (index 1) is bound through ToolbarBinding.bind; when index 1 is empty,
    // null is passed on.
    private AddressFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order: the confirm button at
        // slot 32 comes first and the area card at slot 9 second, so a slot change must be
        // mirrored here.
        super(bindingComponent, root, (MaterialButton) bindings[32], (MaterialCardView) bindings[9], (MaterialCardView) bindings[12], (MaterialCardView) bindings[18],
                (MaterialCardView) bindings[6], (MaterialCardView) bindings[21], (MaterialCardView) bindings[24], (MaterialCardView) bindings[15],
                (EditText) bindings[31], (EditText) bindings[19], (EditText) bindings[22],
                (EditText) bindings[25], (LinearLayout) bindings[28], (RecyclerView) bindings[27],
                (Spinner) bindings[10], (Spinner) bindings[13], (Spinner) bindings[7], (Spinner) bindings[16],
                bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null, (TextView) bindings[26], (TextView) bindings[29], (TextView) bindings[8],
                (TextView) bindings[11], (TextView) bindings[17], (TextView) bindings[5], (TextView) bindings[20],
                (TextView) bindings[23], (TextView) bindings[4], (TextView) bindings[14]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the data-binding library can find it again from the
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings, which clears the flag as its
            // whole pass.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Runs outside the lock, after the flag is already set.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observables are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted while storing nothing.
        return true;
    }
}
