/*
 * View holder for one size option in a modifier group. bind shows the option's selected state,
 * translated name and formatted price. It attaches ModifierClickListener instances that pass a new
 * selection to modifierListener. The four widget fields are filled by SizeViewHolder_ViewBinding
 * and must be set before bind is called, or bind throws NullPointerException. The holder also
 * implements MenuView, but every MenuView method here has an empty body, and getLocalizedString
 * answers "".
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import menu.SizeSelectListener;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.AppHelper;
import app.menu2.MenuContract;
import app.menu2.MenuView;

import butterknife.BindView;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import formatting.PriceFormatter;

public class SizeViewHolder extends RecyclerView.ViewHolder implements MenuView {

    /**
     * Package-private so SizeViewHolder_ViewBinding, in the same package, can assign it directly.
     */
    @BindView(company.tap.gosellapi.R.id.container)
    ConstraintLayout container;

    @BindView(com.jasmisbahrain.android.R.id.check)
    CheckBox check;

    @BindView(com.jasmisbahrain.android.R.id.name)
    TextView name;

    @BindView(com.jasmisbahrain.android.R.id.price)
    TextView price;

    /**
     * Set from outside after construction. While it is null, taps still toggle the check box but
     * no selection is reported.
     */
    public SizeSelectListener modifierListener;

    /**
     * Only hands the row view to RecyclerView.ViewHolder; the widget fields stay null until
     * SizeViewHolder_ViewBinding fills them.
     */
    public SizeViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The presenter argument is ignored, so this holder keeps no presenter reference.
     */
    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupTranslations() {

    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void showTitle(String title) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showRetry() {

    }

    /**
     * Every key gives the same empty string, so callers using this holder as a MenuView get no
     * translated text.
     */
    @Override
    public String getLocalizedString(String keyName) {
        return "";
    }

    @Override
    public void showCategories(ArrayList categories) {

    }

    @Override
    public void showCategory(MenuCategory category) {

    }

    @Override
    public void showItems(ArrayList items) {

    }

    @Override
    public void showPagedItems(ArrayList pagedItems, int incrementBy, int currentPage, int maxPages) {

    }

    @Override
    public void showItemsPage(ArrayList pagedItems, int incrementBy, int currentPage) {

    }

    @Override
    public void showItemDetails(MenuItem item) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showCartItems(ArrayList cartItems, boolean showView) {

    }

    @Override
    public void refreshItem(MenuItem item) {

    }

    @Override
    public void showItemImage(MenuItem item, ImageView image) {

    }

    @Override
    public void saveValue(String key, String value) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showSearchResults(ArrayList results) {

    }

    @Override
    public void setFlag(String ID, boolean value) {

    }

    @Override
    public void showCampaign(Campaign campaign) {

    }

    @Override
    public void setCartTotal(double amount) {

    }

    @Override
    public void showItemInCategory(MenuCategory category, MenuItem item) {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void selectItem(MenuCategory category, MenuItem item) {

    }

    @Override
    public void showNotice(String text) {

    }

    @Override
    public void updateCategoryAt(int position, MenuCategory category) {

    }

    @Override
    public void removeFromCart(MenuItem item) {

    }

    @Override
    public void showItemsWithFlag(ArrayList itemArrayList, boolean paged) {

    }

    @Override
    public void logEvent(String eventId, HashMap params, String eventName, double amount) {

    }

    @Override
    public void logEvent2(String eventId, String eventName) {

    }

    @Override
    public void updateCartItem(MenuItem item, MenuCategory category, double division, int quantity) {

    }

    @Override
    public void removeItemAt(int position) {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void clearSelection() {

    }

    @Override
    public void setFavoriteState(int itemId, boolean favorite) {

    }

    @Override
    public void showFacilities(List facilities) {

    }

    @Override
    public void addToCart(MenuItem item) {

    }

    /**
     * Can run many times on a recycled holder. Each call replaces the listeners with new ones that
     * capture this size, so a reused row never reports the option it showed before.
     */
    public void bind(int position, int itemCount, ModifierGroup modifierGroup, ModifierItem size) {

        // The state is set before the listeners are attached. setChecked does not fire an
        // OnClickListener, so binding never reports a selection.
        check.setChecked(size.getAttributes().isSelected());

        // A tap on the row body and a tap on the check box get listeners of type 0 and 1.
        // ModifierClickListener runs the same steps for both values.
        container.setOnClickListener(new ModifierClickListener(this, size, 0));

        check.setOnClickListener(new ModifierClickListener(this, size, 1));

        // The name is read from the translated-name object using the locale tag held by
        // AppHelper's instance.
        name.setText(size.getAttributes().getTranslatedName().getValue(AppHelper.getInstance().getLocaleTag()));
        price.setText(PriceFormatter.formatPrice(size.getAttributes().getPrice()));
    }
}
