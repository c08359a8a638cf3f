/*
 * Shows the choices for one combo component as cards with an image, a localized name, an optional
 * surcharge and selection styling. The item list comes from the caller and is read directly on
 * each bind. Every bind installs a ClickHandler that carries the row position, this adapter and
 * the item, so click handling works from those values. A selected item gets a stroke in the
 * session's main colour and an icon that depends on whether it has modifier groups.
 */
package app.combo2;

import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MenuItemBinding;
import app.binding.MenuItemBindingBase;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import imagecache.ImageCacheConfig;
import app.cart.AppHelper;
import app.cart.AppSessionStore;
import app.combo.ComboSelectionListener;
import app.combo.ComponentState;
import app.combo.ImageLoadVisibilityListener;
import formatting.PriceFormatter;
import imaging.ImageCallback;
import app.list.holders.LocalizedViewHolder;
import text.StringUtils;
import app.ui.adapter.ClickHandler;

import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Translated;

import java.util.ArrayList;
import java.util.List;

public final class ComponentModifierAdapter extends RecyclerView.Adapter {

    public ComponentState listener;
    /**
     * Position of the selected item of the component.
     */
    public int selectedIndex;

    public final ComboSelectionListener owner;

    public final List<ComponentModifierItem> items;
    public final int layoutRes;

    /**
     * The list is stored by reference, so changes made through the caller's list show up the next
     * time rows are bound.
     */
    public ComponentModifierAdapter(ComboSelectionListener owner, ArrayList componentModifierItems, int layoutRes) {
        this.owner = owner;
        this.items = componentModifierItems;
        this.layoutRes = layoutRes;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        LocalizedViewHolder holder2 = (LocalizedViewHolder) holder;
        ComponentModifierItem componentModifierItem = this.items.get(i);
        MenuItemBindingBase menuItemBindingBase = holder2.binding;
        String str = componentModifierItem.image;
        // A null image or the stock placeholder URL shows a local placeholder drawable and skips
        // the network load.
        if (str == null || StringUtils.contains(str, "default-image.png", false)) {
            menuItemBindingBase.menuIcon.setImageResource(R.drawable.image_placeholder);
        } else {
            // The stored image value goes through PriceFormatter.imageUrl before Glide loads it.
            String imageUrl = PriceFormatter.imageUrl(componentModifierItem.image);
            RequestBuilder request = Glide.with(menuItemBindingBase.getRoot().getContext()).load(imageUrl).skipMemoryCache(false).diskCacheStrategy(ImageCacheConfig.DEFAULT).apply(ImageCallback.itemOptions()).centerCrop().dontAnimate();
            request.listener(new ImageLoadVisibilityListener(menuItemBindingBase, 2));
            request.into(menuItemBindingBase.menuIcon);
        }
        String colorMain = AppSessionStore.getInstance().getColorMain();
        double d = componentModifierItem.price;
        // A non-zero item price becomes HTML like "(<font color='#FF0000'>+" followed by the
        // formatted price and "</font>)", using the main colour; a zero price gives an empty
        // string.
        String priceText = d == 0.0 ? "" : "(<font color='" + colorMain + "'>+" + PriceFormatter.formatPrice(d) + "</font>)";
        double price = componentModifierItem.attributes.getPrice();
        // A non-zero price in the attributes replaces the item-level surcharge; when both are zero
        // no price text is shown.
        if (price != 0.0) {
            priceText = "(<font color='" + colorMain + "'>+" + PriceFormatter.formatPrice(price) + "</font>)";
        }
        TextView textView = menuItemBindingBase.descView;
        String localeTag = AppHelper.getInstance().getLocaleTag();
        Translated name = componentModifierItem.name;
        // Html.fromHtml turns the font tag into a coloured span, and a space separates the name
        // from the price.
        textView.setText(Html.fromHtml(holder2.localize(localeTag, name) + " " + priceText), TextView.BufferType.SPANNABLE);
        MenuItem menuItem = componentModifierItem.menuItem;
        if (menuItem != null) {
            // The name view receives the linked menu item's description only when a menu item is
            // attached.
            menuItemBindingBase.nameView.setText(menuItem.getDescription(AppHelper.getInstance().getLocaleTag()));
        }
        MaterialCardView materialCardView = menuItemBindingBase.cardView;
        ImageView imageView = menuItemBindingBase.arrowIcon;
        // -1 is 0xFFFFFFFF, an opaque white stroke. The arrow appears only when the item has
        // modifier groups, and resource 0 clears the image.
        if (!componentModifierItem.selected) {
            materialCardView.setStrokeColor(-1);
            if (componentModifierItem.modifierGroupsMap.size() > 0) {
                imageView.setImageResource(R.drawable.ic_nav_arrow_right);
            } else {
                imageView.setImageResource(0);
            }
            String localeTag2 = AppHelper.getInstance().getLocaleTag();
            Translated translated = componentModifierItem.name;
            String localize = holder2.localize(localeTag2, translated);
            TextView descView = menuItemBindingBase.descView;
            // Unselected cards replace the description with the plain localized name, so the
            // surcharge text built above stays visible only on selected cards.
            descView.setText(localize);
        } else {
            // Color.parseColor throws IllegalArgumentException if the session colour string is not
            // in a format it accepts. Selected items with modifier groups get the edit icon,
            // others the size_selected drawable.
            materialCardView.setStrokeColor(Color.parseColor(colorMain));
            if (componentModifierItem.modifierGroupsMap.size() > 0) {
                imageView.setImageResource(R.drawable.ic_edit);
            } else {
                imageView.setImageResource(R.drawable.size_selected);
            }
        }
        // The position captured here is the one the handler receives, so it reflects the list as
        // it was at bind time.
        holder2.itemView.setOnClickListener(new ClickHandler(i, 1, this, componentModifierItem));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_combo_items, parent, false);
        // The binding is built from the root card followed by the arrow, image, description and
        // name views in that order, with null as its first argument.
        MenuItemBindingBase menuItemBindingBase = new MenuItemBinding(null, view, (MaterialCardView) view, view.findViewById(R.id.iv_arrow_right),
                view.findViewById(R.id.iv_menu), view.findViewById(R.id.tv_menu_desc), view.findViewById(R.id.tv_menu_name));
        new LocalizedViewHolder(menuItemBindingBase);
        return new LocalizedViewHolder(menuItemBindingBase);
    }
}
