/*
 * Fills one ordered menu item row from a MenuItem: the name with quantity, its modifier items, a
 * line of removed ingredients and a price. More than one modifier turns the row into a collapsed
 * "Add-ons" header with a count and a dropdown icon whose clicks go to OrderClickListener. A
 * single modifier is shown inline as a name and a raw price instead. The bound view fields are
 * assigned by OrderMenuItemViewHolder_ViewBinding, and the public context must be set before
 * bindMenuItem runs. The OrderDetailsView callbacks are empty, apart from getLocalizedText
 * returning an empty string.
 */
package com.ixravel.history.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.maps.model.LatLng;
import com.jasmisbahrain.android.R;
import com.ixravel.history.adapters.ModifierItemsAdapter;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.order.OrderIngredient;
import com.ixravel.solosdk.api.models.objects.order.OrderModifierItem;

import java.util.ArrayList;

import app.order2.OrderDetailsView;
import app.order2.OrderTrackingBase;

import app.cart.AppSessionStore;

import views.ViewInflater;

import formatting.PriceFormatter;

import translation.Translations;

/**
 * Implements OrderDetailsView with no-op bodies, and the instance is passed as the view to the
 * OrderClickListener it creates.
 */
public class OrderMenuItemViewHolder extends RecyclerView.ViewHolder implements OrderDetailsView {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.quantity)
    TextView quantity;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.ingredients)
    TextView ingredients;
    @BindView(R.id.modifierItemName)
    TextView txtModifieritemName;
    @BindView(R.id.modifierItemPrice)
    TextView txtModifieritemPrice;
    @BindView(R.id.modifierRecycleView)
    RecyclerView modifierItems;
    @BindView(R.id.txtAddOn)
    TextView txtAddOn;

    @BindView(R.id.txtAddOnTotal)
    TextView txtAddOnTotal;
    @BindView(R.id.icModifierItemsDropDown)
    ImageView icModifierItemsDropDown;
    @BindView(R.id.modifierLineSeparator)
    View modifierLineSeparator;


    /**
     * Used for getString and to build the ModifierItemsAdapter, so whoever creates the holder has
     * to assign it before bindMenuItem is called; otherwise the first getString throws
     * NullPointerException.
     */
    public Context context;

    /**
     * The presenter argument is dropped; this holder keeps no reference to it.
     */
    @Override
    public void setPresenter(Object presenter) {
    }

    /**
     * The price is the base price from getPrice(null), plus each modifier's price times its
     * quantity for a promotion item with more than one modifier, all multiplied by the item
     * quantity. A promotion item at 2.5 with modifiers 0.5 x1 and 1.0 x2 and quantity 3 gives (2.5
     * + 2.5) x 3 = 15.0; the same item without promotion gives 2.5 x 3 = 7.5. A single modifier
     * never adds to the price, even on a promotion.
     */
    public void bindMenuItem(MenuItem menuItem) {
        // shared with the click listener, which toggles it
        Boolean[] isAddOnsShown = {false};
        String colorMain = AppSessionStore.getInstance().getColorMain().replace("#", "");

        // item name and quantity
        name.setText(context.getString(R.string.modifier_name_with_quantity_text, menuItem.getAttributes().getName(), String.valueOf(menuItem.getAttributes().getQuantity())));


        // calculate item total price
        double priceTotal = menuItem.getAttributes().getPrice(null);
        // Stays 0 unless the multi-modifier branch runs for a promotion item.
        double modifierTotal = 0;


        //Check modifierItems values and fills it into the table
        int modifierItemsSize = menuItem.getOrderModifierItems().size();

        //if modifierItems is one dont show a list, the name of the selection should appear instead of
        //(add-ons)
        if (modifierItemsSize > 1) {
            Translations.applyText("add_ons_caps", "Add-ons", txtAddOn);

            // Multi-modifier layout: the header and count are shown, the inline single-modifier
            // name and price are hidden, and the dropdown icon and separator become visible.
            txtAddOn.setVisibility(View.VISIBLE);
            txtAddOnTotal.setVisibility(View.VISIBLE);
            txtModifieritemName.setVisibility(View.GONE);
            txtModifieritemPrice.setVisibility(View.GONE);

            // The count is the number of modifier entries, not their summed quantities, so three
            // entries show "3" whatever their quantities.
            txtAddOnTotal.setText(String.valueOf(modifierItemsSize));
            icModifierItemsDropDown.setVisibility(View.VISIBLE);
            modifierLineSeparator.setVisibility(View.VISIBLE);

            // The one-element array is passed by reference, so whatever the listener writes into
            // element 0 is seen through the same array; 3 is the action code passed along with it.
            icModifierItemsDropDown.setOnClickListener(new OrderClickListener(this, isAddOnsShown, 3));
            RecyclerView.Adapter modifierItemsAdapters = new ModifierItemsAdapter(context, menuItem.getOrderModifierItems(), 2);
            // The flag was created false at the top of this call and nothing can have clicked yet,
            // so every bind starts with the modifier list collapsed, including on a recycled
            // holder.
            modifierItems.setVisibility(isAddOnsShown[0] ? View.VISIBLE : View.GONE);

            modifierItemsAdapters.notifyDataSetChanged();
            modifierItems.setAdapter(modifierItemsAdapters);
            boolean first = true;
            //calculate modifier item cost
            for (OrderModifierItem modifierItem : menuItem.getOrderModifierItems()) {
                // Only promotion items accumulate modifier cost; for other items the loop leaves
                // modifierTotal at 0.
                if (menuItem.getAttributes().getIsPromotion()) {
                    modifierTotal += modifierItem.getAttributes().getPrice() * modifierItem.getAttributes().getQuantity();
                }
                if (first) {
                    first = false;
                }
            }

        }
        else {

                // Zero or one modifier: everything modifier-related is hidden first, so a recycled
                // holder drops any header or list left from an earlier item. The loop, which runs
                // at most once here, then reveals the inline name and price.
                txtAddOn.setVisibility(View.GONE);
                txtAddOnTotal.setVisibility(View.GONE);
                icModifierItemsDropDown.setVisibility(View.GONE);
                modifierLineSeparator.setVisibility(View.GONE);
                modifierItems.setVisibility(View.GONE);
                txtModifieritemName.setVisibility(View.GONE);
                txtModifieritemPrice.setVisibility(View.GONE);

                for (OrderModifierItem modifierItem : menuItem.getOrderModifierItems()) {

                    // A modifier with an empty name leaves both inline views hidden.
                    if (!modifierItem.getAttributes().getName().isEmpty()) {
                        txtModifieritemName.setVisibility(View.VISIBLE);
                        txtModifieritemPrice.setVisibility(View.VISIBLE);
                        txtModifieritemName.setText(modifierItem.getAttributes().getName());
                        // The price is printed with String.valueOf rather than PriceFormatter, so
                        // 0.5 shows as "0.5".
                        txtModifieritemPrice.setText(String.valueOf(modifierItem.getAttributes().getPrice()));
                    }

                }

        }



        // load menu item ingredients
        StringBuilder ingredientsString = new StringBuilder();

        if (menuItem.getOrderIngredients().size() > 0) {
            // The translated "remove" label loses any colon before the names are appended; with a
            // translation of "Remove:" and the ingredients onion and tomato, the text becomes
            // "Remove onion, tomato".
            ingredientsString.append(AppSessionStore.getInstance().translate("remove").replace(":", "")).append(" ");

            // Skips the separator before the first name, so commas only go between names.
            boolean first = true;

            for (OrderIngredient ingredient : menuItem.getOrderIngredients()) {
                if (first) {
                    first = false;
                }
                else ingredientsString.append(", ");
                ingredientsString.append(ingredient.getAttributes().getName());
            }
        }


        // The builder is non-empty exactly when at least one ingredient exists, because the label
        // and a space are always appended first.
        if (ingredientsString.length() > 0) {
            ingredients.setText(ingredientsString.toString());
            ingredients.setVisibility(View.VISIBLE);
        }
        else ingredients.setVisibility(View.GONE);

        // promotions include the modifier cost
        if (menuItem.getAttributes().getIsPromotion()) {
            priceTotal += modifierTotal;
        }
        //Show item price only
        double finalPrice = (priceTotal * menuItem.getAttributes().getQuantity());

        // A total of zero or below shows the translated "free" text instead of a formatted amount;
        // the formatted branch recomputes the same product as finalPrice.
        if (finalPrice <= 0.0) {
            ViewInflater.setTranslatedText("free", price);
        }
        else {
            price.setText(PriceFormatter.formatPrice(priceTotal * menuItem.getAttributes().getQuantity()));
        }


    }

    /**
     * None of these OrderDetailsView callbacks changes this row.
     */
    @Override
    public void showOrderList(ArrayList orders, boolean endWithError) {

    }

    @Override
    public void showOrderDetails(OrderDetails orderDetails, ArrayList menuItems) {

    }

    @Override
    public void showDriverPhone(String number) {

    }

    @Override
    public void showOrderSummary(OrderHistory historyOrder) {

    }

    @Override
    public void showOrderStatus(OrderDetails orderDetails, OrderStatus status) {

    }

    @Override
    public void showOrderProgress(OrderStatus orderStatus, ArrayList statusHistory) {

    }

    @Override
    public void showDriverLocation(LatLng latLng, String driverUID) {

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupTranslations() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showRoute(LatLng storeLocation, LatLng driverLocation) {

    }

    @Override
    public void showStatusHistory(ArrayList statusHistories, boolean isAbsoluteZero) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void setupFonts() {

    }

    /**
     * Returns an empty string for every key.
     */
    @Override
    public String getLocalizedText(String textKey) {
        return "";
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showNoDriver() {

    }

    @Override
    public void showStoreDetails(OrderDetails orderDetails, Store store) {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void updateBadge(int cartCount) {

    }


    /**
     * Only hands the view to RecyclerView.ViewHolder; the view fields and context are set
     * afterwards.
     */
    public OrderMenuItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Events are ignored.
     */
    @Override
    public void logEvent(String eventName, java.util.HashMap params, String label, double value) {
    }
}
