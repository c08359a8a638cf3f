/*
 * Shows a subscription plan's details and lets the user set, for each plan item, either a delivery
 * address and an hourly delivery slot, or a pickup branch and a pickup time. chooseLocation and
 * showTimeSlots record the item index and mode in shared fields. They switch the sliding bottom
 * panel to the address list, the slot list or the time picker, and post a PanelRunnable after 300
 * ms. confirmButton later reads those same fields to write the choice back into planItems. Branch
 * picking and address creation go through other activities and come back in onActivityResult. The
 * adapters hold this activity's own lists, so those lists are changed in place and followed by
 * notifyDataSetChanged.
 */
package com.ixravel.subscription.premade.views;

import common.Fonts;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.IndexedClickListener;

import anim.AnimationResources;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;


import colors.Radius;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.order.views.AddressActivity;
import com.ixravel.subscription.branch.PickupBranchActivity;
import com.ixravel.subscription.premade.adapter.DeliveryAddressAdapter;
import com.ixravel.subscription.premade.adapter.PlanListAdapter;
import com.ixravel.subscription.premade.adapter.PreMadeStepAdapter;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.suke.widget.SwitchButton;

import handlers.ActivityClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import listeners.CompleteListener;
import listeners.PanelCallback;
import listeners.SlidingPanelListener;

import models.PlanItem;
import models.TimeSlot;

import presenters.PreMadeHolder;
import presenters.PreMadeStepView;

import app.cart.AppHelper;
import translation.Translations;
import app.cart.AppSessionStore;
import app.cart.Constants;


public class PreMadeStep1Activity extends BaseActivity implements PreMadeStepView, CompleteListener, PanelCallback, SlidingPanelListener {

    @BindView(R.id.left_label)
    AppCompatTextView leftLabel;
    @BindView(R.id.left_layout)
    LinearLayout leftLayout;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.options)
    AppCompatTextView options;
    @BindView(R.id.plan_name)
    AppCompatTextView planName;
    @BindView(R.id.plan_days)
    AppCompatTextView planDays;
    @BindView(R.id.plan_calories)
    AppCompatTextView planCalories;
    @BindView(R.id.plan_average_cal)
    AppCompatTextView planAverageCal;
    @BindView(R.id.plan_description)
    AppCompatTextView planDescription;
    @BindView(R.id.plan_image)
    ImageView planImage;
    @BindView(R.id.hdyw_label)
    AppCompatTextView hdywLabel;
    @BindView(R.id.deliveries_together_label)
    AppCompatTextView deliveriesTogetherLabel;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.meal_plan_list)
    RecyclerView mealPlanList;
    @BindView(R.id.see_meals)
    AppCompatTextView seeMeals;
    @BindView(R.id.total_price)
    AppCompatTextView totalPrice;
    @BindView(R.id.total_label)
    AppCompatTextView totalLabel;
    @BindView(R.id.total_vat_label)
    AppCompatTextView totalVatLabel;
    @BindView(R.id.exception_label)
    AppCompatTextView exceptionLabel;
//  sliding panel
    @BindView(R.id.cancel_button)
    AppCompatTextView cancelButton;
    @BindView(R.id.confirm_butoon)
    AppCompatTextView confirmButon;
    @BindView(R.id.date_picker)
    SingleDateAndTimePicker datePicker;
    @BindView(R.id.delivery_time_list)
    RecyclerView deliveryTimeList;
    @BindView(R.id.slidingPanelMain)
    SlidingUpPanelLayout slidingPanelMain;
    @BindView(R.id.bottomSlidingLayout)
    LinearLayout bottomSlidingLayout;
    @BindView(R.id.sliding_title)
    AppCompatTextView slidingTitle;
    @BindView(R.id.deliveryAddressLayout)
    LinearLayout deliveryAddressLayout;
    @BindView(R.id.delivery_address_list)
    RecyclerView deliveryAddressList;
    @BindView(R.id.addAddressFromDeliveryLabel)
    AppCompatTextView addAddressFromDeliveryLabel;
    @BindView(R.id.pickupTimeLayout)
    FrameLayout pickupTimeLayout;

    /**
     * Created in onCreate with its view set to this activity; setPresenter can replace it, and
     * later load and loadAddresses calls go to whichever instance is current.
     */
    public PreMadeHolder presenter;

    /**
     * Shows planItems; every change this activity makes to a plan item is followed by
     * notifyDataSetChanged on this adapter.
     */
    public PlanListAdapter mealPlanAdapter;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Its selectedIndex indexes tSlots, and -1 means no slot is chosen; confirmButton will not
     * confirm a delivery time while it is -1.
     */
    public PreMadeStepAdapter timeSlotAdapter;
    /**
     * Its selectedId is the chosen address id; an empty string blocks address confirmation in
     * confirmButton.
     */
    public DeliveryAddressAdapter addressAdapter;

    /**
     * Index into planItems of the delivery item the bottom panel is editing; cancelButton sets it
     * to -1.
     */
    public int itemPosition;
    /**
     * Separate index that only the pickup-time branch of confirmButton uses; showTimeSlots sets it
     * for pickup items.
     */
    public int pickupItemIndex;

    public boolean selectingTime; //whether the bottom panel is used to select an slot
    public boolean itemIsPickup;//opened by a pickup item?
    /**
     * Set to true by every successful confirm and by any toggle of the deliveries-together switch;
     * nothing shown here sets it back to false.
     */
    public boolean changesPending;
    /**
     * Both confirmed flags are cleared at the start of each confirmButton call. After a confirm at
     * most one of them is true, and both are false when the selection was incomplete.
     */
    public boolean timeConfirmed;
    public boolean addressConfirmed;

//    Date picker
    public Date pickedDate;
    /**
     * minDate is the moment onCreate ran and maxDate is 23:59:59 of that same day, so together
     * they bound the time picker to the rest of today.
     */
    public Date minDate;
    public Date maxDate;
    /**
     * Starts as a "yyyy-MM-dd HH:mm:ss" timestamp of minDate, but a confirmed pickup time
     * overwrites it with an "hh:mm a" value.
     */
    public String selectedTime;
    // idx to retrieve which pickup branch is to be updated
    public int pendingBranchIndex;

    /**
     * Copied into addressAdapter.selectedId each time setAddresses refills the address list.
     */
    public String selectedAddressId = "";
    public String selectedDeliveryAddress = "";

    public String selectedBranchId = "";
    public String selectedBranchName = "";

//  lists
    public final ArrayList<PlanItem> planItems = new ArrayList<>();
    /**
     * Raw list shared by reference with addressAdapter and refilled in place by setAddresses.
     */
    public final ArrayList addresses= new ArrayList<>();

    /**
     * Starts as an empty PlanItem so it is never null; showTimeSlots replaces it with the delivery
     * item whose slots are being shown.
     */
    public PlanItem selectedPlanItem = new PlanItem();

    /**
     * Shared by reference with timeSlotAdapter.items, so it is final and is only ever cleared and
     * refilled.
     */
    public final ArrayList<TimeSlot> tSlots = new ArrayList<>();

    /**
     * Hides the panel content and sets the sliding panel to HIDDEN. Cancel and every successful
     * confirm call it; a confirm with an incomplete selection leaves the panel open.
     */
    public final void hideBottomPanel(){
        bottomSlidingLayout.setVisibility(View.GONE);
        slidingPanelMain.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    }

    @OnClick
    public void addAddressFrom(){
        // With request code 102, onActivityResult reloads the address list when AddressActivity
        // finishes with RESULT_OK.
        Intent _i = new Intent(this, AddressActivity.class);
        _i.putExtra("fromSubs", true);
        startActivityForResult(_i, 102);
        overridePendingTransition(AnimationResources.getEnterAnimation(), AnimationResources.getExitAnimation());
    }

    @OnClick
    public void cancelButton(){
        // Clears the editing index and the time mode without writing anything back to planItems.
        itemPosition = -1;
        selectingTime = false;
        hideBottomPanel();
    }

    @OnClick
    public void confirmButton(){
        // Pickup items only accept a time here, because their branch comes back through
        // onActivityResult. Delivery items accept either a slot or an address, depending on
        // selectingTime. When the needed selection is missing, nothing is written and the panel
        // stays open.
        addressConfirmed = timeConfirmed = false;
        if(itemIsPickup){
            if (selectingTime){
                if(pickedDate != null){
                    // For example, a picked time of 14:30 becomes "02:30 PM"; Locale.US keeps the
                    // AM/PM marker in English whatever the device locale is.
                    selectedTime = new SimpleDateFormat("hh:mm a", Locale.US).format(pickedDate);
                    planItems.get(pickupItemIndex).timeSet = true;
                    planItems.get(pickupItemIndex).pickupTime = selectedTime;
                    mealPlanAdapter.notifyDataSetChanged();
                    hideBottomPanel();
                    timeConfirmed = true;
                    changesPending = true;
                }
            }

        } else {
            if(selectingTime){
//                check if a value is selected
                if(timeSlotAdapter.selectedIndex != -1){
                    // Stores the slot's label text, not its index, so findSlotIndex must later
                    // match labels exactly to highlight the slot again.
                    planItems.get(itemPosition).deliveryTime = tSlots.get(timeSlotAdapter.selectedIndex).label;
                    planItems.get(itemPosition).deliveryConfirmed = true;
                    mealPlanAdapter.notifyDataSetChanged();
                    hideBottomPanel();
                    timeConfirmed = true;
                    changesPending = true;
                }
            } else {
                // An empty selectedId means no address row was chosen; the text written to the
                // item comes from selectedDeliveryAddress, not from the adapter.
                if(!addressAdapter.selectedId.isEmpty()){
                    planItems.get(itemPosition).deliveryAddress = selectedDeliveryAddress;
                    planItems.get(itemPosition).addressSet = true;
                    mealPlanAdapter.notifyDataSetChanged();
                    hideBottomPanel();
                    addressConfirmed = true;
                    changesPending = true;
                }
            }
        }

    }

    public final void chooseLocation(PlanItem item, int index) {
//                address/branch picker
        itemIsPickup = planItems.get(index).pickup;
        selectingTime = false;
        itemPosition = index;
        if ( !itemIsPickup ){
            deliveryTimeList.setVisibility(View.GONE);
            deliveryAddressLayout.setVisibility(View.VISIBLE);
            pickupTimeLayout.setVisibility(View.GONE);
            slidingTitle.setText(AppSessionStore.getInstance().translateWithDefault("select_delivery_address", "SELECT DELIVERY ADDRESS").toUpperCase());
            // Address data is requested from the presenter, and the panel runnable is posted with
            // mode 2 after a 300 ms delay.
            presenter.loadAddresses();
            new Handler().postDelayed(new PanelRunnable(this, 2), 300);
        } else {
//                   select pickup branch
            pendingBranchIndex = index;
            // Request code 103 carries the item's current branchId as the preselected value;
            // onActivityResult applies the result to the item at pendingBranchIndex.
            Intent pickupBranch = new Intent(this, PickupBranchActivity.class);
            pickupBranch.putExtra("selectedId", item.branchId);
            startActivityForResult( pickupBranch, 103);
            overridePendingTransition(AnimationResources.getEnterAnimation(), AnimationResources.getExitAnimation());
        }
    }

    public final void showTimeSlots(PlanItem item, int index){
        itemIsPickup = planItems.get(index).pickup;
        selectingTime = true;
        itemPosition = index;

        if(itemIsPickup){
            // Pickup items skip the slot list: the title gets the item name unless allDay, the
            // time picker layout is shown, and the method returns after posting mode 1.
            pickupItemIndex = index;
            if(!item.allDay){
                slidingTitle.setText(AppSessionStore.getInstance().translateWithDefault("set_pickup_time", "SET PICKUP TIME").toUpperCase() + " "
                        + AppSessionStore.getInstance().translateWithDefault("for", "FOR").toUpperCase() + " "
                        + item.name.toUpperCase());
            } else {
                Translations.setTranslatedText("set_pickup_time", "SET PICKUP TIME", slidingTitle);
            }

            deliveryTimeList.setVisibility(View.GONE);
            deliveryAddressLayout.setVisibility(View.GONE);
            pickupTimeLayout.setVisibility(View.VISIBLE);

            new Handler().postDelayed(new PanelRunnable(this, 1), 300);
            return;
        } else {
            deliveryTimeList.setVisibility(View.VISIBLE);
            deliveryAddressLayout.setVisibility(View.GONE);
            pickupTimeLayout.setVisibility(View.GONE);
        }

        // allDay items get the plain title; others get the item name appended, for example "SET A
        // DELIVERY TIME FOR " followed by the uppercased name.
        if(item.allDay){
            slidingTitle.setText(AppSessionStore.getInstance().translateWithDefault("set_a_delivery_time", "SET A DELIVERY TIME").toUpperCase());
        } else {
            slidingTitle.setText(AppSessionStore.getInstance().translateWithDefault("set_a_delivery_time", "SET A DELIVERY TIME").toUpperCase() + " "
                    + AppSessionStore.getInstance().translateWithDefault("for", "FOR").toUpperCase() + " "
                    + item.name.toUpperCase());
        }

        selectedPlanItem = item;
        // Reset before the slots are set so an index left from another item cannot carry over;
        // setTimeSlots restores it only for an item whose delivery is already confirmed.
        timeSlotAdapter.selectedIndex = -1;

        // fixed hourly delivery slots
        ArrayList<TimeSlot> slots = new ArrayList<>();
        // Nine hourly slots from 9 AM to 5 PM are built; the 10 AM slot is the only one marked
        // unavailable.
        TimeSlot nineAm = new TimeSlot();
        nineAm.label = "9:00 AM - 9:59 AM";
        nineAm.available = true;
        slots.add(nineAm);
        TimeSlot tenAm = new TimeSlot();
        tenAm.label = "10:00 AM - 10:59 AM";
        tenAm.available = false;
        slots.add(tenAm);
        TimeSlot elevenAm = new TimeSlot();
        elevenAm.label = "11:00 AM - 11:59 AM";
        elevenAm.available = true;
        slots.add(elevenAm);
        TimeSlot twelvePm = new TimeSlot();
        twelvePm.label = "12:00 PM - 12:59 PM";
        twelvePm.available = true;
        slots.add(twelvePm);
        TimeSlot onePm = new TimeSlot();
        onePm.label = "01:00 PM - 01:59 PM";
        onePm.available = true;
        slots.add(onePm);
        TimeSlot twoPm = new TimeSlot();
        twoPm.label = "02:00 PM - 02:59 PM";
        twoPm.available = true;
        slots.add(twoPm);
        TimeSlot threePm = new TimeSlot();
        threePm.label = "03:00 PM - 03:59 PM";
        threePm.available = true;
        slots.add(threePm);
        TimeSlot fourPm = new TimeSlot();
        fourPm.label = "04:00 PM - 04:59 PM";
        fourPm.available = true;
        slots.add(fourPm);
        TimeSlot fivePm = new TimeSlot();
        fivePm.label = "05:00 PM - 05:59 PM";
        fivePm.available = true;
        slots.add(fivePm);
        setTimeSlots(slots);
        // start delayed code only once the new values are set
        new Handler().postDelayed(new PanelRunnable(this, 0), 300);
    }

    /**
     * Refills tSlots in place. When the current item already has a confirmed delivery, its saved
     * label is looked up so that slot shows as selected again, or -1 if the label is not in the
     * list.
     */
    private void setTimeSlots(List<TimeSlot> timeSlots){
        tSlots.clear();
        tSlots.addAll(timeSlots);
        if(selectedPlanItem.deliveryConfirmed){
            timeSlotAdapter.selectedIndex = findSlotIndex(selectedPlanItem.deliveryTime);
        }
        timeSlotAdapter.notifyDataSetChanged();
    }

    /**
     * Refills the shared address list and restores the remembered selected id before redrawing.
     */
    public final void setAddresses(List deliveryAddresses){
        addresses.clear();
        addresses.addAll(deliveryAddresses);
        addressAdapter.selectedId = selectedAddressId;
        addressAdapter.notifyDataSetChanged();
    }

    /**
     * Static helper called by the picker's date-changed listener; the pickedDate it keeps in sync
     * is what confirmButton formats when a pickup time is confirmed.
     */
    public static void captureDatePickerDate(PreMadeStep1Activity activity) {
        activity.pickedDate = activity.datePicker.getDate();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so the plan items stay unchanged.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == 102){
//                get addresses again
                presenter.loadAddresses();
            } else if (requestCode == 103){
                selectedBranchId = data.getStringExtra("selectedId");
                selectedBranchName = data.getStringExtra("branchName");
                // The dialog is shown with both its time and address flags off, and the pending
                // item then receives the returned branch id and name.
                SetDialogFragment nf = new SetDialogFragment();
                nf.forTime = false;
                nf.forAddress = false;
                nf.show(getSupportFragmentManager(), "SetDialogFragment");
                planItems.get(pendingBranchIndex).branchSet = true;
                planItems.get(pendingBranchIndex).branchName = selectedBranchName;
                planItems.get(pendingBranchIndex).branchId = selectedBranchId;
                mealPlanAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Linear search that returns the first slot whose label equals the given text, or -1. With the
     * list from showTimeSlots, "11:00 AM - 11:59 AM" gives 2, and a null label gives -1 because
     * equals(null) is false.
     */
    private int findSlotIndex(String label){
        int position = -1;
        for (int i = 0; i < tSlots.size(); i++) {
            if(tSlots.get(i).label.equals(label)){
                position = i;
                break;
            }
        }
        return position;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premade_step1);
        ButterKnife.bind(this);

        // Each RecyclerView gets its own vertical manager, because one LayoutManager instance
        // cannot be attached to two RecyclerViews.
        LinearLayoutManager planLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        planLayoutManager.setOrientation(RecyclerView.VERTICAL);

        LinearLayoutManager timeLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        timeLayoutManager.setOrientation(RecyclerView.VERTICAL);

        LinearLayoutManager addressLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        addressLayoutManager.setOrientation(RecyclerView.VERTICAL);

        mealPlanList.setLayoutManager(planLayoutManager);
        deliveryTimeList.setLayoutManager(timeLayoutManager);
        deliveryAddressList.setLayoutManager(addressLayoutManager);

        // Adapters are created only when missing and are given the activity's own lists, so later
        // in-place changes to planItems, tSlots and addresses are what they show.
        if (mealPlanAdapter == null) {
            mealPlanAdapter = new PlanListAdapter();
            mealPlanAdapter.items = planItems;
            mealPlanAdapter.context = this;
            mealPlanAdapter.listener = this;
        }

        if (timeSlotAdapter == null) {
            timeSlotAdapter = new PreMadeStepAdapter();
            timeSlotAdapter.selectedIndex = -1;
            timeSlotAdapter.items = tSlots;
            timeSlotAdapter.context = this;
            timeSlotAdapter.listener = this;
        }

        if(addressAdapter == null){
            addressAdapter = new DeliveryAddressAdapter();
            addressAdapter.selectedId = "";
            addressAdapter.items = addresses;
            addressAdapter.context = this;
            addressAdapter.listener = this;
        }

        deliveryTimeList.setAdapter(timeSlotAdapter);
        mealPlanList.setAdapter(mealPlanAdapter);
        deliveryAddressList.setAdapter(addressAdapter);

        // Today at 23:59:59 in the device's default time zone; with minDate set to now, the picker
        // covers only the rest of the current day.
        Calendar gregory = new GregorianCalendar();
        gregory.set(Calendar.HOUR_OF_DAY, 23);
        gregory.set(Calendar.MINUTE, 59);
        gregory.set(Calendar.SECOND, 59);

        maxDate = gregory.getTime();
        minDate = Calendar.getInstance().getTime();
        selectedTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(minDate);

        // Defaults to now, so a pickup time can be confirmed even if the picker is never scrolled.
        if (pickedDate == null) {
            pickedDate = minDate;
        }

        datePicker.addOnDateChangedListener((displayed, date) -> captureDatePickerDate(this));

        datePicker.setCustomLocale(new Locale(AppHelper.getInstance().getLocaleTag()));
        datePicker.setIsAmPm(true);
        // Days, months and years are hidden and AM/PM is on, so the picker shows only hour and
        // minute.
        datePicker.setDisplayDays(false);
        datePicker.setSelectorColor(Color.WHITE);
        datePicker.setDisplayYears(false);
        datePicker.setDefaultDate(minDate);
        datePicker.setTextSize(getResources().getDimensionPixelSize(company.tap.gosellapi.R.dimen.font_size_16sp));
        datePicker.setDisplayMonths(false);
        datePicker.setTextColor(getResources().getColor(R.color.silver_chalice));
        datePicker.setSelectedTextColor(Color.parseColor(AppSessionStore.getInstance().getColorMain()));
        datePicker.setTypeface(Fonts.getRegularTypeface());
        datePicker.setMaxDate(maxDate);
        datePicker.setMinDate(minDate);
        // The presenter is created and linked only after the views and the picker are configured.
        // load runs last, after setupViews and setupTranslations.
        presenter = new PreMadeHolder();
        presenter.view = this;

        setupViews();
        setupTranslations();

        presenter.load(true);
    }

    @Override
    public final void setPresenter(Object o) {
        // Casts without a check, so passing any other type throws ClassCastException.
        presenter = (PreMadeHolder) o;
    }

    @Override
    public final void setupFonts() {

    }

    @Override
    public final void setupTranslations() {
        Translations.setTranslatedText("back",
                "Back",
                leftLabel);

        Translations.setTranslatedText("you_can_make_exceptions_for_this_later_in_step_2",
                "You can make exceptions for this later in step 2",
                exceptionLabel);

        // Every colon in the translation is stripped before display.
        options.setText(
                AppSessionStore.getInstance().translateWithDefault(
                        "options",
                        "OPTIONS").replace(":", ""));

        Translations.setTranslatedText("plan_details",
                "PLAN DETAILS",
                title);

        Translations.setTranslatedText("how_do_you_want_to_get_your_food",
                "HOW DO YOU WANT TO GET YOUR FOOD?",
                hdywLabel);

        Translations.setTranslatedText("get_all_deliveries_together",
                "Get all deliveries together",
                deliveriesTogetherLabel);

        Translations.setTranslatedText("see_meals",
                "SEE MEALS",
                seeMeals);

        // All colons are removed and one is appended, so both "Total:" and "Total" display as
        // "Total:".
        totalLabel.setText(
                AppSessionStore.getInstance().translateWithDefault(
                        "total_label",
                        "Total:").replace(":", "") + ":");

        Translations.setTranslatedText("total_inclusive_vat",
                "Total is inclusive of VAT",
                totalVatLabel);

        cancelButton.setText(AppSessionStore.getInstance().translateWithDefault(
                "cancel",
                "CANCEL").toUpperCase());

        confirmButon.setText(AppSessionStore.getInstance().translateWithDefault(
                "confirm_caps",
                "CONFIRM").toUpperCase());

        addAddressFromDeliveryLabel.setText(AppSessionStore.getInstance().translateWithDefault(
                "add_a_new_address_plus",
                "+ ADD A NEW ADDRESS").toUpperCase());
    }

    @Override
    public final void setupViews() {
        String colorMain = Radius.getMainColorHex(this);

        // Click handlers are told apart by integer codes: 0 for the back layout, 1 for the
        // average-calorie label and 6 for the options label.
        leftLayout.setOnClickListener(new ActivityClickListener(this, 0));

        // Toggling the switch only marks changes as pending; its checked state is not stored here.
        switchButton.setOnCheckedChangeListener((view, isChecked) -> changesPending = true);

        options.setOnClickListener(new IndexedClickListener(6));

        planAverageCal.setOnClickListener(new ActivityClickListener(this, 1));

        // Panel slide events go to a MenuView built with this activity.
        slidingPanelMain.addPanelSlideListener(new MenuView(this));

        // The plan summary and price are fixed literals. Only the price goes through the currency
        // formatter, and only the meal count is tinted with the main colour through an HTML font
        // tag.
        planAverageCal.setText("3200 avg cal/meal");
        planDays.setText("20 days");
        planCalories.setText("(1654 avg. calories per meal)");
        planDescription.setText("2x meals per day  •  4x weeks  •  for 1x personEffective Weight Loss Meals. Order tasty Keto or easy Low Carb meals. Effective for weight loss.");
        totalPrice.setText(Constants.defaultPolicy.formatPrice(6051.99, true));
        planName.setText(Html.fromHtml("Keto Breakfast and Lunch Plan Lite <font color=" + colorMain + ">(40 meals)</font>"));
    }

}
