/*
 * Binds every view field that OrderSummaryActivity reads to a view in its layout, in one pass
 * during construction. For each field the constructor looks the id up under the given source view,
 * casts the result to the field's declared type and stores it on the target activity. The activity
 * and the layout share a contract: every id listed must exist under the source passed in and hold
 * a view of the stated class. This object keeps no reference afterwards, so the activity owns all
 * the views and unbind has nothing to release.
 */
package com.ixravel.summary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;

import binding.ViewBindingUtils;

/**
 * Implementing Unbinder lets callers hold this binding through that interface; the only state it
 * touches lives on the target.
 */
public class OrderSummaryActivity_ViewBinding implements Unbinder {
    /**
     * source must be a root that contains every id below, and fields are assigned in the listed
     * order, so if any lookup throws, the fields before it keep their views and the fields after
     * it stay unassigned.
     */
    public OrderSummaryActivity_ViewBinding(OrderSummaryActivity target, View source) {
        // Each binding passes the id twice, once to find the view and once to the cast, together
        // with a string naming the target field; the cast ties the found view to the field's type,
        // here MaterialButton.
        target.back = (MaterialButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.back, source, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
        // The cart field is typed as a ConstraintLayout, so the view under this id must be that
        // container class rather than a button or text view.
        target.cart = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.cart, source, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
        target.confirm = (MaterialButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.confirm, source, "field 'confirm'"), R.id.confirm, "field 'confirm'", MaterialButton.class);
        // Only the reference to the menu item list is stored; no adapter or layout manager is
        // attached here.
        target.menuItemsRecyclerView = (RecyclerView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.menu_items_recycler_view, source, "field 'menuItemsRecyclerView'"), R.id.menu_items_recycler_view, "field 'menuItemsRecyclerView'", RecyclerView.class);
        // Unlike every other binding in this constructor, the title id comes from butterknife.R
        // rather than the app's R, so the lookup matches whichever view in the source carries that
        // library-declared id.
        target.title = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(butterknife.R.id.title, source, "field 'title'"), butterknife.R.id.title, "field 'title'", TextView.class);
        // From here the TextViews come mostly as label and value pairs, though detailsLabel,
        // itemsLabel, itemsQuantityLabel and priceLabel have no value field of their own.
        target.detailsLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.details_label, source, "field 'detailsLabel'"), R.id.details_label, "field 'detailsLabel'", TextView.class);
        target.itemsLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.items_label, source, "field 'itemsLabel'"), R.id.items_label, "field 'itemsLabel'", TextView.class);
        target.itemsQuantityLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.items_quantity_label, source, "field 'itemsQuantityLabel'"), R.id.items_quantity_label, "field 'itemsQuantityLabel'", TextView.class);
        target.priceLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.price_label, source, "field 'priceLabel'"), R.id.price_label, "field 'priceLabel'", TextView.class);
        target.subtotalLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.subtotal_label, source, "field 'subtotalLabel'"), R.id.subtotal_label, "field 'subtotalLabel'", TextView.class);
        // Field and id names differ here: subtotalText is bound to the subtotal id, and
        // discountText, deliveryText, paymentMethodText and scheduleText follow the same pattern.
        target.subtotalText = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.subtotal, source, "field 'subtotalText'"), R.id.subtotal, "field 'subtotalText'", TextView.class);
        target.discountLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.discount_label, source, "field 'discountLabel'"), R.id.discount_label, "field 'discountLabel'", TextView.class);
        target.discountText = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.discount, source, "field 'discountText'"), R.id.discount, "field 'discountText'", TextView.class);
        target.deliveryLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.delivery_label, source, "field 'deliveryLabel'"), R.id.delivery_label, "field 'deliveryLabel'", TextView.class);
        target.deliveryText = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.delivery, source, "field 'deliveryText'"), R.id.delivery, "field 'deliveryText'", TextView.class);
        target.taxLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.tax_label, source, "field 'taxLabel'"), R.id.tax_label, "field 'taxLabel'", TextView.class);
        // The tax and total value fields reuse the id name as the field name, unlike the
        // Text-suffixed value fields.
        target.tax = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.tax, source, "field 'tax'"), R.id.tax, "field 'tax'", TextView.class);
        target.totalLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.total_label, source, "field 'totalLabel'"), R.id.total_label, "field 'totalLabel'", TextView.class);
        target.total = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.total, source, "field 'total'"), R.id.total, "field 'total'", TextView.class);
        target.paymentLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.payment_label, source, "field 'paymentLabel'"), R.id.payment_label, "field 'paymentLabel'", TextView.class);
        target.paymentMethodLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.payment_method_label, source, "field 'paymentMethodLabel'"), R.id.payment_method_label, "field 'paymentMethodLabel'", TextView.class);
        target.paymentMethodText = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.payment_method, source, "field 'paymentMethodText'"), R.id.payment_method, "field 'paymentMethodText'", TextView.class);
        target.branchLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.branch_label, source, "field 'branchLabel'"), R.id.branch_label, "field 'branchLabel'", TextView.class);
        target.branch = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.branch, source, "field 'branch'"), R.id.branch, "field 'branch'", TextView.class);
        target.typeLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.type_label, source, "field 'typeLabel'"), R.id.type_label, "field 'typeLabel'", TextView.class);
        target.type = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.type, source, "field 'type'"), R.id.type, "field 'type'", TextView.class);
        // The schedule group is bound as a CardView alongside its own label and value fields, so
        // the group as a whole and each of its texts are separately reachable.
        target.schedLayout = (CardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.sched_layout, source, "field 'schedLayout'"), R.id.sched_layout, "field 'schedLayout'", CardView.class);
        target.schedLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.sched_label, source, "field 'schedLabel'"), R.id.sched_label, "field 'schedLabel'", TextView.class);
        target.scheduleText = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.schedule, source, "field 'scheduleText'"), R.id.schedule, "field 'scheduleText'", TextView.class);
        // These four LinearLayout fields give single references for the VAT, delivery, discount
        // and redeemed points groups, separate from the TextViews that hold their text.
        target.vatLayout = (LinearLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.vat_layout, source, "field 'vatLayout'"), R.id.vat_layout, "field 'vatLayout'", LinearLayout.class);
        target.deliveryLayout = (LinearLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.delivery_layout, source, "field 'deliveryLayout'"), R.id.delivery_layout, "field 'deliveryLayout'", LinearLayout.class);
        target.discountLayout = (LinearLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.discount_layout, source, "field 'discountLayout'"), R.id.discount_layout, "field 'discountLayout'", LinearLayout.class);
        target.redeemedPointsLayout = (LinearLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.redeemed_points_layout, source, "field 'redeemedPointsLayout'"), R.id.redeemed_points_layout, "field 'redeemedPointsLayout'", LinearLayout.class);
        target.redeemedPointsLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.redeemed_points_label, source, "field 'redeemedPointsLabel'"), R.id.redeemed_points_label, "field 'redeemedPointsLabel'", TextView.class);
        target.redeemedPoints = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.redeemed_points, source, "field 'redeemedPoints'"), R.id.redeemed_points, "field 'redeemedPoints'", TextView.class);
        // The earn points card and the table number layout are cast to MaterialCardView, a
        // different class from the CardView used for sched_layout, so each cast checks against its
        // own type.
        target.vEarnPointsCard = (MaterialCardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.v_earn_points_card, source, "field 'vEarnPointsCard'"), R.id.v_earn_points_card, "field 'vEarnPointsCard'", MaterialCardView.class);
        target.tvPoints = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.tv_points, source, "field 'tvPoints'"), R.id.tv_points, "field 'tvPoints'", TextView.class);
        // The table number group follows the same container, label and value pattern as the
        // schedule group.
        target.tableNumberLayout = (MaterialCardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.table_number_layout, source, "field 'tableNumberLayout'"), R.id.table_number_layout, "field 'tableNumberLayout'", MaterialCardView.class);
        target.tableNumberLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.table_number_label, source, "field 'tableNumberLabel'"), R.id.table_number_label, "field 'tableNumberLabel'", TextView.class);
        target.tableNumber = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.table_number, source, "field 'tableNumber'"), R.id.table_number, "field 'tableNumber'", TextView.class);
    }

    /** The views stay with their target; nothing to release here. */
    @Override
    public void unbind() {
    }
}
