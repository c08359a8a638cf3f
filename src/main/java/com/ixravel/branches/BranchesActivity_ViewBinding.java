/*
 * Fills the five view fields of BranchesActivity from the given root view, looking each up by id
 * through ViewBindingUtils, casting it to the field's declared type and assigning it to the field.
 */
package com.ixravel.branches;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jasmisbahrain.android.R;

import binding.ViewBindingUtils;

public class BranchesActivity_ViewBinding implements Unbinder {
    public BranchesActivity_ViewBinding(BranchesActivity target, View source) {
        target.back = (MaterialButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.back, source, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
        target.cart = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.cart, source, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
        // The title id comes from butterknife.R, the same class named in the activity's BindView
        // annotation for title, so both must be kept in step.
        target.title = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(butterknife.R.id.title, source, "field 'title'"), butterknife.R.id.title, "field 'title'", TextView.class);
        target.location = (FloatingActionButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.location, source, "field 'location'"), R.id.location, "field 'location'", FloatingActionButton.class);
        target.recyclerView = (RecyclerView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.recycler_view, source, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
