/*
 * Fills the twelve view fields of a BranchViewHolder from its item view. For each field it asks
 * ViewBindingUtils for the view with that id under source, casts it to the field's type and
 * assigns it straight to the package-private field. Each lookup stands alone, so the order of
 * assignments does not matter, but every id is expected in the row layout with a matching view
 * type.
 */
package com.ixravel.branches;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;

import binding.ViewBindingUtils;

public class BranchViewHolder_ViewBinding implements Unbinder {
    /**
     * Each call passes the id twice, once to find the view and once to castView, plus a label
     * naming the field such as "field 'card'"; the label and the assigned field should name the
     * same member.
     */
    public BranchViewHolder_ViewBinding(BranchViewHolder target, View source) {
        target.card = (MaterialCardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.card, source, "field 'card'"), R.id.card, "field 'card'", MaterialCardView.class);
        target.distanceContainer = (MaterialCardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.distance_container, source, "field 'distanceContainer'"), R.id.distance_container, "field 'distanceContainer'", MaterialCardView.class);
        target.openClosedContainer = (MaterialCardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.open_closed_container, source, "field 'openClosedContainer'"), R.id.open_closed_container, "field 'openClosedContainer'", MaterialCardView.class);
        // This id comes from company.tap.gosellapi.R rather than the app's R, matching the
        // BindView annotation on the container field, so the two must change together.
        target.container = (LinearLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(company.tap.gosellapi.R.id.container, source, "field 'container'"), company.tap.gosellapi.R.id.container, "field 'container'", LinearLayout.class);
        target.deliveryHours = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.deliveryHours, source, "field 'deliveryHours'"), R.id.deliveryHours, "field 'deliveryHours'", TextView.class);
        target.pickupHours = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.pickupHours, source, "field 'pickupHours'"), R.id.pickupHours, "field 'pickupHours'", TextView.class);
        target.name = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.name, source, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        target.address = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.address, source, "field 'address'"), R.id.address, "field 'address'", TextView.class);
        target.distance = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.distance, source, "field 'distance'"), R.id.distance, "field 'distance'", TextView.class);
        target.telephone = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.telephone, source, "field 'telephone'"), R.id.telephone, "field 'telephone'", TextView.class);
        target.hours = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.hours, source, "field 'hours'"), R.id.hours, "field 'hours'", TextView.class);
        target.openClosed = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.open_closed, source, "field 'openClosed'"), R.id.open_closed, "field 'openClosed'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
