/*
 * Fills ConceptsActivity's four view fields from its root view. Every id comes from the app's own
 * R class, and each view is found and then cast to its field's type. This must run before
 * setupViews, which attaches listeners and the adapter to these fields. unbind releases nothing.
 */
package com.ixravel.concepts.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.jasmisbahrain.android.R;

import binding.ViewBindingUtils;

public class ConceptsActivity_ViewBinding implements Unbinder
{

    /**
     * Fields are assigned in the order back, label, list, save; each one needs a view with its id
     * in activity_concepts.
     */
    public ConceptsActivity_ViewBinding(ConceptsActivity activity, View view) {
        activity.back = (ImageButton) ViewBindingUtils.castRequiredView(ViewBindingUtils.findRequiredView(R.id.back, view, "field 'back'"), R.id.back, "field 'back'", ImageButton.class);
        activity.selectStoreLabel = (TextView) ViewBindingUtils.castRequiredView(ViewBindingUtils.findRequiredView(R.id.select_store_label, view, "field 'selectStoreLabel'"), R.id.select_store_label, "field 'selectStoreLabel'", TextView.class);
        activity.stores = (RecyclerView) ViewBindingUtils.castRequiredView(ViewBindingUtils.findRequiredView(R.id.stores, view, "field 'stores'"), R.id.stores, "field 'stores'", RecyclerView.class);
        activity.save = (MaterialButton) ViewBindingUtils.castRequiredView(ViewBindingUtils.findRequiredView(R.id.save, view, "field 'save'"), R.id.save, "field 'save'", MaterialButton.class);
    }

    /** The bound fields keep their views; the screen ends with them. */
    @Override
    public void unbind() {
    }
}
