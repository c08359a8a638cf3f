/*
 * Connects FavoriteViewHolder's view fields to a row layout. The constructor finds each required
 * view by resource id, casts it to the field's type and stores it directly in the holder. It must
 * run before bindFavorite, which uses these fields without null checks.
 */
package com.ixravel.favorites;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jasmisbahrain.android.R;
import com.ixravel.views.SlantedTextView;

public class FavoriteViewHolder_ViewBinding implements Unbinder {
    /**
     * Butterknife's findRequiredView throws IllegalStateException when the id is not found under
     * the given view, and castView throws when the view found has a different class. The quoted
     * "field '...'" text names the holder field in that error. All twelve annotated fields are set
     * here, in an order that differs from their declaration order.
     */
    public FavoriteViewHolder_ViewBinding(FavoriteViewHolder holder, View view) {
        holder.favoriteCard = (FrameLayout) Utils.castView(Utils.findRequiredView(view, R.id.favorite_card, "field 'favoriteCard'"),  R.id.favorite_card, "field 'favoriteCard'", FrameLayout.class);
        holder.favoriteContainer = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, R.id.favorite_container, "field 'favoriteContainer'"), R.id.favorite_container, "field 'favoriteContainer'", RelativeLayout.class);
        holder.favoriteIcon = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.favorite_icon, "field 'favoriteIcon'"), R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
        holder.image = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.image_item, "field 'image'"), R.id.image_item, "field 'image'", ImageView.class);
        holder.progress = (ProgressBar) Utils.castView(Utils.findRequiredView(view, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'", ProgressBar.class);
        holder.name = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.item_name, "field 'name'"), R.id.item_name, "field 'name'", TextView.class);
        holder.price = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.item_price, "field 'price'"), R.id.item_price, "field 'price'", TextView.class);
        holder.extras = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.item_description, "field 'extras'"), R.id.item_description, "field 'extras'", TextView.class);
        holder.add = (AppCompatButton) Utils.castView(Utils.findRequiredView(view, R.id.add_to_bag, "field 'add'"), R.id.add_to_bag, "field 'add'", AppCompatButton.class);
        holder.stvSoldout = (SlantedTextView) Utils.castView(Utils.findRequiredView(view, R.id.stvSoldout, "field 'stvSoldout'"), R.id.stvSoldout, "field 'stvSoldout'", SlantedTextView.class);
        holder.oldPrice = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.old_price, "field 'oldPrice'"), R.id.old_price, "field 'oldPrice'", TextView.class);
        holder.discountIndicator = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.discount_indicator, "field 'discountIndicator'"), R.id.discount_indicator, "field 'discountIndicator'", ImageView.class);
    }

    /**
     * Does nothing, so the holder's view fields keep their references after unbind.
     */
    @Override
    public void unbind() {
    }
}
