/*
 * Binds and releases the five view fields of an AddAddressDialogFragment. The constructor
 * remembers the fragment and resolves each required view by id through ViewBindingUtils, casting
 * it to the field's type. unbind clears those fields and the stored target.
 */
package com.ixravel.addresses.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.jasmisbahrain.android.R;

import binding.ViewBindingUtils;

public class AddAddressDialogFragment_ViewBinding implements Unbinder
{
    /**
     * Non-null only between construction and the first unbind call.
     */
    private AddAddressDialogFragment target;

    public AddAddressDialogFragment_ViewBinding(AddAddressDialogFragment addAddressDialogFragment, View view)
    {
        this.target = addAddressDialogFragment;
        // The quoted description identifies the field to ViewBindingUtils for each lookup and
        // cast.
        View obj = ViewBindingUtils.findRequiredView(R.id.phone_number, view, "field 'phoneNumber'");
        addAddressDialogFragment.phoneNumber = (TextInputEditText) ViewBindingUtils.castView(obj, R.id.phone_number, "field 'phoneNumber'", TextInputEditText.class);
        obj = ViewBindingUtils.findRequiredView(R.id.note, view, "field 'note'");
        addAddressDialogFragment.note = (TextInputEditText) ViewBindingUtils.castView(obj, R.id.note, "field 'note'", TextInputEditText.class);
        obj = ViewBindingUtils.findRequiredView(R.id.label_container, view, "field 'labelContainer'");
        addAddressDialogFragment.labelContainer = (MaterialCardView) ViewBindingUtils.castView(obj, R.id.label_container, "field 'labelContainer'", MaterialCardView.class);
        obj = ViewBindingUtils.findRequiredView(R.id.label, view, "field 'label'");
        addAddressDialogFragment.label = (TextView) ViewBindingUtils.castView(obj, R.id.label, "field 'label'", TextView.class);
        obj = ViewBindingUtils.findRequiredView(R.id.submit, view, "field 'submit'");
        addAddressDialogFragment.submit = (TextView) ViewBindingUtils.castView(obj, R.id.submit, "field 'submit'", TextView.class);
    }

    /**
     * Clears the fragment's view references on unbind.
     */
    @Override
    public void unbind() {
        AddAddressDialogFragment target = this.target;
        // A second unbind finds the target already null and returns without touching the fragment.
        if (target == null) {
            return;
        }
        // The target is dropped before the fields are nulled, so repeated unbind calls do nothing.
        this.target = null;
        target.phoneNumber = null;
        target.note = null;
        target.labelContainer = null;
        target.label = null;
        target.submit = null;
    }
}
