/*
 * Shows the selected menu item's image as a zoomable header inside a pull-to-zoom list. The caller
 * sets context, presenter and pullZoomRecyclerView on the holder and then calls bind. bind reads
 * the item from the presenter rather than from its argument, starts a Glide load into the image
 * view, and registers the image and container with the list as its zoom view and header. The
 * MenuView callbacks it implements are all empty or return an empty string, so presenter calls
 * made through that interface leave the header unchanged.
 */
package com.ixravel.menu.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import com.jasmisbahrain.android.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dinuscxj.pullzoom.PullZoomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.menu2.MenuContract;
import app.menu2.MenuPresenter;
import app.menu2.MenuView;

import app.menu.combo.ModifierBaseViewHolder;

import imagecache.ImageCacheConfig;

public class MenuItemImageViewHolder extends ModifierBaseViewHolder implements MenuView {

    @BindView(R.id.container)
    RelativeLayout container;

    @BindView(org.koin.android.R.id.image)
    ImageView image;

    @BindView(com.jasmisbahrain.android.R.id.shimmer)
    ShimmerFrameLayout shimmer;

    /**
     * None of these three fields is assigned in this class, so the caller must set them before
     * bind. bind dereferences presenter and pullZoomRecyclerView, so leaving either one null
     * throws a NullPointerException there.
     */
    public Context context;
    public MenuContract presenter;
    public PullZoomRecyclerView pullZoomRecyclerView;

    public MenuItemImageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object obj) {

        // The obj argument is ignored, and the item comes from the presenter's selectedItem field.
        // presenter must therefore be a MenuPresenter, since any other MenuContract throws
        // ClassCastException on this cast. The presenter must also have an item selected, because
        // a null item fails at getAttributes().
        MenuItem selectedItem = ((MenuPresenter) presenter).selectedItem;

        // The image address goes to Glide as stored on the item. Disk caching follows
        // ImageCacheConfig.CACHE_STRATEGY, the same setting MenuItemViewHolder uses for list
        // images.
        RequestBuilder request = (RequestBuilder) Glide.with(context).load(selectedItem.getAttributes().getImage()).diskCacheStrategy(ImageCacheConfig.CACHE_STRATEGY);
        // Load image using Glide
        request.listener(new ImageLoadListener(this, 2));
        // into() starts the request, so the listener has to be attached before this call to
        // receive the load result.
        request.into(image);

        PullZoomRecyclerView pullRecycler = pullZoomRecyclerView;

        // The image becomes the list's zoom target and the container becomes its header. Both
        // belong to this holder's item view, so the list is pointed at them again on each bind.
        pullRecycler.setZoomView(image);
        pullRecycler.setHeaderContainer(container);
        pullRecycler.scrollBy(0, 0);
        image.requestFocus();

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void logEvent(String str, HashMap hashMap, String str2, double d10) {

    }

    @Override
    public void trackEvent(String str, String str2) {

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void showCategories(ArrayList arrayList) {

    }

    /**
     * Returns an empty string for every key, because this holder does no translation lookup.
     */
    @Override
    public String getLocalizedString(String str) {
        return "";
    }

    @Override
    public void setPresenter(Object obj) {

    }

    @Override
    public void showItemInCategory(MenuCategory menuCategory, MenuItem menuItem) {

    }

    @Override
    public void setFlag(String str, boolean z10) {

    }

    @Override
    public void selectItem(MenuCategory menuCategory, MenuItem menuItem) {

    }

    @Override
    public void clearSelection() {

    }

    @Override
    public void setCartTotal(double d10) {

    }

    @Override
    public void showTitle(String str) {

    }

    @Override
    public void removeItemAt(int i10) {

    }

    @Override
    public void showItemDetails(MenuItem menuItem) {

    }

    @Override
    public void updateCartItem(MenuItem menuItem, MenuCategory menuCategory, double d10, int i10) {

    }

    @Override
    public void addToCart(MenuItem menuItem) {

    }

    @Override
    public void removeFromCart(MenuItem menuItem) {

    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void showItemImage(MenuItem menuItem, ImageView imageView) {

    }

    @Override
    public void showNotice(String str) {

    }

    @Override
    public void showCampaign(Campaign campaign) {

    }

    @Override
    public void showMessage(String str) {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showError(String str) {

    }

    @Override
    public void showItems(ArrayList arrayList) {

    }

    @Override
    public void showSearchResults(ArrayList arrayList) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void refreshItem(MenuItem menuItem) {

    }

    @Override
    public void setFavoriteState(int i10, boolean z10) {

    }

    @Override
    public void saveValue(String str, String str2) {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void showPagedItems(ArrayList arrayList, int i10, int i11, int i12) {

    }

    @Override
    public void updateCategoryAt(int i10, MenuCategory menuCategory) {

    }

    @Override
    public void showFacilities(List list) {

    }

    @Override
    public void showCategory(MenuCategory menuCategory) {

    }

    @Override
    public void showItemsWithFlag(ArrayList arrayList, boolean z10) {

    }

    @Override
    public void showItemsPage(ArrayList arrayList, int i10, int i11) {

    }

    @Override
    public void showCartItems(ArrayList arrayList, boolean z10) {

    }

    @Override
    public void hideLoading() {

    }
}
