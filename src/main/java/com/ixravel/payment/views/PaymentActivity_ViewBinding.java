package com.ixravel.payment.views;

import android.view.View;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import butterknife.Unbinder;

import com.jasmisbahrain.android.R;

import binding.ViewBindingUtils;

/** Assigns PaymentActivity's view fields from its layout, one required id each. */
public class PaymentActivity_ViewBinding implements Unbinder {
    public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
        target.rvServiceCharge = (RecyclerView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.rv_service_charge, source, "field 'rvServiceCharge'"), R.id.rv_service_charge, "field 'rvServiceCharge'", RecyclerView.class);
        target.title = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.payment_title, source, "field 'title'"), R.id.payment_title, "field 'title'", TextView.class);
        target.menuItemsRecyclerView = (RecyclerView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.horizontalRecycler, source, "field 'menuItemsRecyclerView'"), R.id.horizontalRecycler, "field 'menuItemsRecyclerView'", RecyclerView.class);
        target.disclaimer = (AppCompatTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.payment_disclaimer, source, "field 'disclaimer'"), R.id.payment_disclaimer, "field 'disclaimer'", AppCompatTextView.class);
        target.subtotalText = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.subtotal_text, source, "field 'subtotalText'"), R.id.subtotal_text, "field 'subtotalText'", TextView.class);
        target.discountText = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.discount_text, source, "field 'discountText'"), R.id.discount_text, "field 'discountText'", TextView.class);
        target.deliveryText = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.delivery_text, source, "field 'deliveryText'"), R.id.delivery_text, "field 'deliveryText'", TextView.class);
        target.deliveryLayout = (LinearLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.delivery_layout, source, "field 'deliveryLayout'"), R.id.delivery_layout, "field 'deliveryLayout'", LinearLayout.class);
        target.vatLayout = (LinearLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.vat_layout, source, "field 'vatLayout'"), R.id.vat_layout, "field 'vatLayout'", LinearLayout.class);
        target.total = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.payment_total, source, "field 'total'"), R.id.payment_total, "field 'total'", TextView.class);
        target.back = (MaterialButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.payment_back, source, "field 'back'"), R.id.payment_back, "field 'back'", MaterialButton.class);
        target.orderTypeLabel = (AppCompatTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.checkout_order_type, source, "field 'orderTypeLabel'"), R.id.checkout_order_type, "field 'orderTypeLabel'", AppCompatTextView.class);
        target.slidingPanel = (SlidingUpPanelLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.sliding_panel, source, "field 'slidingPanel'"), R.id.sliding_panel, "field 'slidingPanel'", SlidingUpPanelLayout.class);
        target.removeSched = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.remove_sched, source, "field 'removeSched'"), R.id.remove_sched, "field 'removeSched'", ImageView.class);
        target.removeLabel = (AppCompatTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.remove_label, source, "field 'removeLabel'"), R.id.remove_label, "field 'removeLabel'", AppCompatTextView.class);
        target.cancelButton = (AppCompatTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.card_cancel, source, "field 'cancelButton'"), R.id.card_cancel, "field 'cancelButton'", AppCompatTextView.class);
        target.confirmButton = (MaterialButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.card_confirm, source, "field 'confirmButton'"), R.id.card_confirm, "field 'confirmButton'", MaterialButton.class);
        target.pickADayLabel = (AppCompatTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.pick_a_day_label, source, "field 'pickADayLabel'"), R.id.pick_a_day_label, "field 'pickADayLabel'", AppCompatTextView.class);
        target.pickATimeLabel = (AppCompatTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.pick_a_time_label, source, "field 'pickATimeLabel'"), R.id.pick_a_time_label, "field 'pickATimeLabel'", AppCompatTextView.class);
        target.cart = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.cart_fragment, source, "field 'cart'"), R.id.cart_fragment, "field 'cart'", ConstraintLayout.class);
        target.requestOTP = (MaterialButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.request_otp, source, "field 'requestOTP'"), R.id.request_otp, "field 'requestOTP'", MaterialButton.class);
        target.stubImage = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.stub_image, source, "field 'stubImage'"), R.id.stub_image, "field 'stubImage'", ImageView.class);
        target.spacingTop = (View) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.spacing_top, source, "field 'spacingTop'"), R.id.spacing_top, "field 'spacingTop'", View.class);
        target.itemsLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.payment_items_label, source, "field 'itemsLabel'"), R.id.payment_items_label, "field 'itemsLabel'", TextView.class);
        target.itemsQuantityLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.payment_items_quantity_label, source, "field 'itemsQuantityLabel'"), R.id.payment_items_quantity_label, "field 'itemsQuantityLabel'", TextView.class);
        target.priceLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.price_label, source, "field 'priceLabel'"), R.id.price_label, "field 'priceLabel'", TextView.class);
        target.subtotalLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.subtotal_label, source, "field 'subtotalLabel'"), R.id.subtotal_label, "field 'subtotalLabel'", TextView.class);
        target.deliveryLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.delivery_label, source, "field 'deliveryLabel'"), R.id.delivery_label, "field 'deliveryLabel'", TextView.class);
        target.totalLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.total_label, source, "field 'totalLabel'"), R.id.total_label, "field 'totalLabel'", TextView.class);
        target.branchLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.branch_label, source, "field 'branchLabel'"), R.id.branch_label, "field 'branchLabel'", TextView.class);
        target.branch = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.branch, source, "field 'branch'"), R.id.branch, "field 'branch'", TextView.class);
        target.branchvalue2 = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.branch_value, source, "field 'branchvalue2'"), R.id.branch_value, "field 'branchvalue2'", TextView.class);
        target.typeLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.type_label, source, "field 'typeLabel'"), R.id.type_label, "field 'typeLabel'", TextView.class);
        target.type = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.type, source, "field 'type'"), R.id.type, "field 'type'", TextView.class);
        target.branchContainer = (MaterialCardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.modify_branch, source, "field 'branchContainer'"), R.id.modify_branch, "field 'branchContainer'", MaterialCardView.class);
        target.branchImageContainer = (MaterialCardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.modify_branch_image, source, "field 'branchImageContainer'"), R.id.modify_branch_image, "field 'branchImageContainer'", MaterialCardView.class);
        target.orderTypeContainer = (MaterialCardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.modify_order, source, "field 'orderTypeContainer'"), R.id.modify_order, "field 'orderTypeContainer'", MaterialCardView.class);
        target.placeOrder = (MaterialButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.button_place_order, source, "field 'placeOrder'"), R.id.button_place_order, "field 'placeOrder'", MaterialButton.class);
        target.noSchedLayout = (LinearLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.no_sched_layout, source, "field 'noSchedLayout'"), R.id.no_sched_layout, "field 'noSchedLayout'", LinearLayout.class);
        target.withSchedLayout = (CardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.with_sched_layout, source, "field 'withSchedLayout'"), R.id.with_sched_layout, "field 'withSchedLayout'", CardView.class);
        target.imgBranch = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.payment_image_branch, source, "field 'imgBranch'"), R.id.payment_image_branch, "field 'imgBranch'", ImageView.class);
        target.orderTypeLabel2 = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.order_type_label, source, "field 'orderTypeLabel2'"), R.id.order_type_label, "field 'orderTypeLabel2'", TextView.class);
        target.orderTypeLocation = (AppCompatTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.order_type_location, source, "field 'orderTypeLocation'"), R.id.order_type_location, "field 'orderTypeLocation'", AppCompatTextView.class);
        target.slidingTitle = (AppCompatTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.order_type_panel, source, "field 'slidingTitle'"), R.id.order_type_panel, "field 'slidingTitle'", AppCompatTextView.class);
        target.schedOrderLabel = (AppCompatTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.schedule_label, source, "field 'schedOrderLabel'"), R.id.schedule_label, "field 'schedOrderLabel'", AppCompatTextView.class);
        target.schedTime = (AppCompatTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.sch_time, source, "field 'schedTime'"), R.id.sch_time, "field 'schedTime'", AppCompatTextView.class);
        target.removeLayout = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.checkout_remove_layout, source, "field 'removeLayout'"), R.id.checkout_remove_layout, "field 'removeLayout'", ConstraintLayout.class);
        target.schedLayout = (CardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.payment_schedule_layout, source, "field 'schedLayout'"), R.id.payment_schedule_layout, "field 'schedLayout'", CardView.class);
        target.schedLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.sched_label, source, "field 'schedLabel'"), R.id.sched_label, "field 'schedLabel'", TextView.class);
        target.scheduleText = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.schedule_text, source, "field 'scheduleText'"), R.id.schedule_text, "field 'scheduleText'", TextView.class);
        target.availableLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.payment_available_label, source, "field 'availableLabel'"), R.id.payment_available_label, "field 'availableLabel'", TextView.class);
        target.btnUseAll = (MaterialButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.btn_use_all, source, "field 'btnUseAll'"), R.id.btn_use_all, "field 'btnUseAll'", MaterialButton.class);
        target.etPointsInput = (TextInputEditText) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.etPointsInput, source, "field 'etPointsInput'"), R.id.etPointsInput, "field 'etPointsInput'", TextInputEditText.class);
        target.datePicker = (SingleDateAndTimePicker) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.datepicker, source, "field 'datePicker'"), R.id.datepicker, "field 'datePicker'", SingleDateAndTimePicker.class);
        target.widget = (MaterialCalendarView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.calendar, source, "field 'widget'"), R.id.calendar, "field 'widget'", MaterialCalendarView.class);
        target.tableNumberLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.payment_table_number_label, source, "field 'tableNumberLabel'"), R.id.payment_table_number_label, "field 'tableNumberLabel'", TextView.class);
        target.tableNumberLayout = (MaterialCardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.payment_table_number_layout, source, "field 'tableNumberLayout'"), R.id.payment_table_number_layout, "field 'tableNumberLayout'", MaterialCardView.class);
        target.tableNumber = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.payment_table_number, source, "field 'tableNumber'"), R.id.payment_table_number, "field 'tableNumber'", TextView.class);
        target.discountLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.payment_subtotal_label, source, "field 'discountLabel'"), R.id.payment_subtotal_label, "field 'discountLabel'", TextView.class);
        target.mukafaaLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.mukafaa_label, source, "field 'mukafaaLabel'"), R.id.mukafaa_label, "field 'mukafaaLabel'", TextView.class);
        target.mukafaaRemove = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.remove_mukafaa, source, "field 'mukafaaRemove'"), R.id.remove_mukafaa, "field 'mukafaaRemove'", TextView.class);
        target.mukafaaSar = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.mukafaa_number, source, "field 'mukafaaSar'"), R.id.mukafaa_number, "field 'mukafaaSar'", TextView.class);
        target.mukafaaLayout = (LinearLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.mukafaa_container, source, "field 'mukafaaLayout'"), R.id.mukafaa_container, "field 'mukafaaLayout'", LinearLayout.class);
        target.redeemedPointsLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.redeemed_points_label, source, "field 'redeemedPointsLabel'"), R.id.redeemed_points_label, "field 'redeemedPointsLabel'", TextView.class);
        target.redeemedPointsBold = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.redeemed_points_bold, source, "field 'redeemedPointsBold'"), R.id.redeemed_points_bold, "field 'redeemedPointsBold'", TextView.class);
        target.redeemedPoints = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.redeemed_points, source, "field 'redeemedPoints'"), R.id.redeemed_points, "field 'redeemedPoints'", TextView.class);
        target.discountLayout = (LinearLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.discount_layout, source, "field 'discountLayout'"), R.id.discount_layout, "field 'discountLayout'", LinearLayout.class);
        target.mukafaaNumbers = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.mukafaa_numbers, source, "field 'mukafaaNumbers'"), R.id.mukafaa_numbers, "field 'mukafaaNumbers'", ConstraintLayout.class);
        target.redeemedPointsLayout = (LinearLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.redeemed_points_layout, source, "field 'redeemedPointsLayout'"), R.id.redeemed_points_layout, "field 'redeemedPointsLayout'", LinearLayout.class);
        target.financialLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.payment_financial_label, source, "field 'financialLabel'"), R.id.payment_financial_label, "field 'financialLabel'", TextView.class);
        target.financialValue = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.payment_financial_value, source, "field 'financialValue'"), R.id.payment_financial_value, "field 'financialValue'", TextView.class);
        target.financialContainer = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.payment_financial_container, source, "field 'financialContainer'"), R.id.payment_financial_container, "field 'financialContainer'", ConstraintLayout.class);
        target.financialCard = (MaterialCardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.payment_financial_card, source, "field 'financialCard'"), R.id.payment_financial_card, "field 'financialCard'", MaterialCardView.class);
        target.loyaltyPointsPayment = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.ll_loyalty_points_payment, source, "field 'loyaltyPointsPayment'"), R.id.ll_loyalty_points_payment, "field 'loyaltyPointsPayment'", ConstraintLayout.class);
        target.loyaltyPointsPaymentContainer = (MaterialCardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.loyaltyPointsPaymentContainer, source, "field 'loyaltyPointsPaymentContainer'"), R.id.loyaltyPointsPaymentContainer, "field 'loyaltyPointsPaymentContainer'", MaterialCardView.class);
        target.pointsLayout = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.pointsLayout, source, "field 'pointsLayout'"), R.id.pointsLayout, "field 'pointsLayout'", ConstraintLayout.class);
        target.loyaltyLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.payment_loyaltyLabel, source, "field 'loyaltyLabel'"), R.id.payment_loyaltyLabel, "field 'loyaltyLabel'", TextView.class);
        target.howMuchLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.loyalty_label, source, "field 'howMuchLabel'"), R.id.loyalty_label, "field 'howMuchLabel'", TextView.class);
        target.loyaltyNumber = (EditText) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.loyalty_number, source, "field 'loyaltyNumber'"), R.id.loyalty_number, "field 'loyaltyNumber'", EditText.class);
        target.phoneNumber = (EditText) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.phone_number, source, "field 'phoneNumber'"), R.id.phone_number, "field 'phoneNumber'", EditText.class);
        target.phoneNumberLbl = (AppCompatTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.phone_number_label, source, "field 'phoneNumberLbl'"), R.id.phone_number_label, "field 'phoneNumberLbl'", AppCompatTextView.class);
        target.loyaltyNumberLbl = (AppCompatTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.loyalty_number_label, source, "field 'loyaltyNumberLbl'"), R.id.loyalty_number_label, "field 'loyaltyNumberLbl'", AppCompatTextView.class);
        target.or = (AppCompatTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.or_label, source, "field 'or'"), R.id.or_label, "field 'or'", AppCompatTextView.class);
        target.loyaltyImageSelected = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.loyaltyImageSelected, source, "field 'loyaltyImageSelected'"), R.id.loyaltyImageSelected, "field 'loyaltyImageSelected'", ImageView.class);
        target.useLoyaltyPointsLabel = (AppCompatTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.loyaltyLabel, source, "field 'useLoyaltyPointsLabel'"), R.id.loyaltyLabel, "field 'useLoyaltyPointsLabel'", AppCompatTextView.class);
        target.loyaltyPointsAdditionalInfo = (AppCompatTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.loyaltyPointsAdditionalInfo, source, "field 'loyaltyPointsAdditionalInfo'"), R.id.loyaltyPointsAdditionalInfo, "field 'loyaltyPointsAdditionalInfo'", AppCompatTextView.class);
        target.mukafaaPayment = (MaterialCardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.cv_mukafaa, source, "field 'mukafaaPayment'"), R.id.cv_mukafaa, "field 'mukafaaPayment'", MaterialCardView.class);
        target.cardMukafaaContainer = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.card_mukafaa_container, source, "field 'cardMukafaaContainer'"), R.id.card_mukafaa_container, "field 'cardMukafaaContainer'", ConstraintLayout.class);
        target.cardTvMukafaaBank = (AppCompatTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.card_tv_mukafaa_bank, source, "field 'cardTvMukafaaBank'"), R.id.card_tv_mukafaa_bank, "field 'cardTvMukafaaBank'", AppCompatTextView.class);
        target.cardTvMukafaaRewards = (AppCompatTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.card_tv_mukafaa_rewards, source, "field 'cardTvMukafaaRewards'"), R.id.card_tv_mukafaa_rewards, "field 'cardTvMukafaaRewards'", AppCompatTextView.class);
        target.chooseMethodLabel = (AppCompatTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.chooseMethodLabel, source, "field 'chooseMethodLabel'"), R.id.chooseMethodLabel, "field 'chooseMethodLabel'", AppCompatTextView.class);
        target.paymentTypeContainer = (LinearLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.payment_type_container, source, "field 'paymentTypeContainer'"), R.id.payment_type_container, "field 'paymentTypeContainer'", LinearLayout.class);
        ViewBindingUtils.findRequiredView(R.id.btn_request_order, source, "method 'panel'").setOnClickListener(v -> target.panel());
    }

    @Override
    public void unbind() {
    }
}
