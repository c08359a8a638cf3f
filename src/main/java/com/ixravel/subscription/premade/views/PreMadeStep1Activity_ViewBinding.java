package com.ixravel.subscription.premade.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBindingUtils;
import butterknife.Unbinder;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.jasmisbahrain.android.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.suke.widget.SwitchButton;

/** Binds the step screen's @BindView fields and its three @OnClick methods (ButterKnife.bind finds it by name). */
public class PreMadeStep1Activity_ViewBinding implements Unbinder {
  public PreMadeStep1Activity_ViewBinding(PreMadeStep1Activity target, View source) {
    target.leftLabel = view(source, R.id.left_label, AppCompatTextView.class);
    target.leftLayout = view(source, R.id.left_layout, LinearLayout.class);
    target.title = view(source, R.id.title, AppCompatTextView.class);
    target.options = view(source, R.id.options, AppCompatTextView.class);
    target.planName = view(source, R.id.plan_name, AppCompatTextView.class);
    target.planDays = view(source, R.id.plan_days, AppCompatTextView.class);
    target.planCalories = view(source, R.id.plan_calories, AppCompatTextView.class);
    target.planAverageCal = view(source, R.id.plan_average_cal, AppCompatTextView.class);
    target.planDescription = view(source, R.id.plan_description, AppCompatTextView.class);
    target.planImage = view(source, R.id.plan_image, ImageView.class);
    target.hdywLabel = view(source, R.id.hdyw_label, AppCompatTextView.class);
    target.deliveriesTogetherLabel = view(source, R.id.deliveries_together_label, AppCompatTextView.class);
    target.switchButton = view(source, R.id.switch_button, SwitchButton.class);
    target.mealPlanList = view(source, R.id.meal_plan_list, RecyclerView.class);
    target.seeMeals = view(source, R.id.see_meals, AppCompatTextView.class);
    target.totalPrice = view(source, R.id.total_price, AppCompatTextView.class);
    target.totalLabel = view(source, R.id.total_label, AppCompatTextView.class);
    target.totalVatLabel = view(source, R.id.total_vat_label, AppCompatTextView.class);
    target.exceptionLabel = view(source, R.id.exception_label, AppCompatTextView.class);
    target.cancelButton = view(source, R.id.cancel_button, AppCompatTextView.class);
    target.cancelButton.setOnClickListener(v -> target.cancelButton());
    target.confirmButon = view(source, R.id.confirm_butoon, AppCompatTextView.class);
    target.confirmButon.setOnClickListener(v -> target.confirmButton());
    target.datePicker = view(source, R.id.date_picker, SingleDateAndTimePicker.class);
    target.deliveryTimeList = view(source, R.id.delivery_time_list, RecyclerView.class);
    target.slidingPanelMain = view(source, R.id.slidingPanelMain, SlidingUpPanelLayout.class);
    target.bottomSlidingLayout = view(source, R.id.bottomSlidingLayout, LinearLayout.class);
    target.slidingTitle = view(source, R.id.sliding_title, AppCompatTextView.class);
    target.deliveryAddressLayout = view(source, R.id.deliveryAddressLayout, LinearLayout.class);
    target.deliveryAddressList = view(source, R.id.delivery_address_list, RecyclerView.class);
    target.addAddressFromDeliveryLabel = view(source, R.id.addAddressFromDeliveryLabel, AppCompatTextView.class);
    target.addAddressFromDeliveryLabel.setOnClickListener(v -> target.addAddressFrom());
    target.pickupTimeLayout = view(source, R.id.pickupTimeLayout, FrameLayout.class);
  }

  private static <T> T view(View source, int id, Class<T> cls) {
    return ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(id, source, "field"), id, "field", cls);
  }

  @Override
  public void unbind() {
  }
}
