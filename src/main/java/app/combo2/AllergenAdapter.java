/*
 * Shows a list of allergens as cards, each with an optional icon and a localized name.
 * onCreateViewHolder inflates the item layout, finds its icon and text views and wraps them in a
 * CardRootBinding that a CardViewHolder carries. onBindViewHolder reads that binding back to fill
 * the row. The list starts empty and callers fill it through the public field, so getItemCount
 * reports whatever the list holds at that moment.
 */
package app.combo2;

import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import imagecache.ImageCacheConfig;
import app.cart.AppHelper;
import app.combo.ImageLoadVisibilityListener;
import imaging.ImageCallback;
import app.list.holders.CardViewHolder;
import text.StringUtils;
import app.typeref.ViewFinder;

import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.Allergen;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ui.binding.CardRootBinding;

public final class AllergenAdapter extends RecyclerView.Adapter {

    /**
     * Public and mutable: changing it does not notify the RecyclerView, so whoever edits it has to
     * call a notify method for rows to update.
     */
    public final List<Allergen> allergens;

    public AllergenAdapter() {
        ArrayList arrayList = new ArrayList();
        this.allergens = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.allergens.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CardViewHolder holder2 = (CardViewHolder) holder;
        Allergen allergen = this.allergens.get(i);
        // The icon URL is picked for the app's current locale tag, so switching language can give
        // a different image.
        String value = allergen.getAttributes().getIcon().getValue(AppHelper.getInstance().getLocaleTag());
        CardRootBinding cardRootBinding = holder2.binding;
        // The icon is hidden when the URL is null, empty, or the text "null" in any letter case.
        if (value == null || StringUtils.equals(value, "null", true) || value.length() == 0) {
            ImageView ivIcon = (ImageView) cardRootBinding.icon;
            ivIcon.setVisibility(View.GONE);
        } else {
            // Lowercasing first makes the placeholder check case-insensitive, so a URL ending in
            // "Default-Image.PNG" also hides the icon instead of loading the stock picture.
            String lowerCase = value.toLowerCase(Locale.ROOT);
            if (StringUtils.contains(lowerCase, "default-image.png", false)) {
                ImageView ivIcon2 = (ImageView) cardRootBinding.icon;
                ivIcon2.setVisibility(View.GONE);
            } else {
                RequestBuilder request = Glide.with(((ImageView) cardRootBinding.icon).getContext()).load(value).apply(ImageCallback.iconOptions()).diskCacheStrategy(ImageCacheConfig.DEFAULT);
                // The listener is attached before into() starts the load, so it sees this
                // request's outcome.
                request.listener(new ImageLoadVisibilityListener(cardRootBinding, 1));
                request.into((ImageView) cardRootBinding.icon);
            }
        }
        ((TextView) cardRootBinding.title).setAllCaps(false);
        ((TextView) cardRootBinding.title).setText(allergen.getAttributes().getName().getValue(AppHelper.getInstance().getLocaleTag()));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_allergen, parent, false);
        MaterialCardView cardRoot = (MaterialCardView) inflate;
        // i2 tracks the ID being looked up so the exception names the view that was missing; if
        // the icon is found but the text view is not, i2 becomes R.id.value.
        int i2 = butterknife.R.id.icon;
        ImageView imageView = (ImageView) ViewFinder.findView(i2, inflate);
        if (imageView != null) {
            int i3 = R.id.value;
            TextView textView = (TextView) ViewFinder.findView(i3, inflate);
            if (textView != null) {
                // The four-argument CardRootBinding constructor sets layout type 3, so getRoot
                // returns the card, which is passed as both root and bottom sheet.
                CardRootBinding cardRootBinding = new CardRootBinding(cardRoot, cardRoot, imageView, textView);
                return new CardViewHolder(cardRootBinding);
            }
            i2 = i3;
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
