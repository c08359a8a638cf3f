/*
 * Fills every bound view field of CartMenuItemViewHolder from the row's view. Each field gets a
 * required view looked up by id and cast to the field's type, with a description naming the field.
 * All fourteen fields are assigned in the constructor, so bind can use any of them. unbind has an
 * empty body and leaves them set.
 */
package com.ixravel.cart.views;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.koin.android.R;

import binding.ViewBindingUtils;

public class CartMenuItemViewHolder_ViewBinding implements Unbinder {

    public CartMenuItemViewHolder_ViewBinding(CartMenuItemViewHolder holder, View view) {

        // The image id is read from the imported R class, while the other ids name the app's R
        // class in full.
        holder.image = (ImageView) ViewBindingUtils.castView(
                ViewBindingUtils.findRequiredView(R.id.image, view, "field 'image'"),
                R.id.image, "field 'image'", ImageView.class);
        // bind rewrites quantity, totalPrice, name and modifierItems on every call, so each is
        // bound as an AppCompatTextView.
        holder.quantity = (AppCompatTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(
                com.jasmisbahrain.android.R.id.quantity, view, "field 'quantity'"),
                com.jasmisbahrain.android.R.id.quantity, "field 'quantity'",
                AppCompatTextView.class);
        holder.totalPrice = (AppCompatTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(
                com.jasmisbahrain.android.R.id.total_price, view, "field 'totalPrice'"),
                com.jasmisbahrain.android.R.id.total_price, "field 'totalPrice'",
                AppCompatTextView.class);
        holder.name = (AppCompatTextView) ViewBindingUtils.castView(
                ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.name, view, "field 'name'"),
                com.jasmisbahrain.android.R.id.name, "field 'name'", AppCompatTextView.class);
        holder.modifierItems = (AppCompatTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(
                com.jasmisbahrain.android.R.id.modifier_items, view, "field 'modifierItems'"),
                com.jasmisbahrain.android.R.id.modifier_items, "field 'modifierItems'",
                AppCompatTextView.class);
        // bind sets ingredients to VISIBLE or GONE depending on whether any ingredient was
        // removed.
        holder.ingredients = (AppCompatTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(
                com.jasmisbahrain.android.R.id.ingredients, view, "field 'ingredients'"),
                com.jasmisbahrain.android.R.id.ingredients, "field 'ingredients'",
                AppCompatTextView.class);
        // plus and minus are FrameLayout containers. bind sets their visibility for promo lines
        // and attaches their click listeners.
        holder.plus = (FrameLayout) ViewBindingUtils.castView(
                ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.plus, view, "field 'plus'"),
                com.jasmisbahrain.android.R.id.plus, "field 'plus'", FrameLayout.class);
        holder.minus = (FrameLayout) ViewBindingUtils.castView(
                ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.minus, view, "field 'minus'"),
                com.jasmisbahrain.android.R.id.minus, "field 'minus'", FrameLayout.class);
        holder.delete = (AppCompatImageButton) ViewBindingUtils.castView(
                ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.delete, view, "field 'delete'"),
                com.jasmisbahrain.android.R.id.delete, "field 'delete'", AppCompatImageButton.class);
        // edit is a FloatingActionButton, which bind hides with INVISIBLE on promo lines.
        holder.edit = (FloatingActionButton) ViewBindingUtils.castView(
                ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.edit, view, "field 'edit'"),
                com.jasmisbahrain.android.R.id.edit, "field 'edit'", FloatingActionButton.class);
        // notesContainer and notes back the note feature. The container is hidden when the concept
        // disables notes, and notes must be an EditText because bind adds and removes text
        // watchers on it.
        holder.notesContainer = (LinearLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(
                com.jasmisbahrain.android.R.id.notes_container, view, "field 'notesContainer'"),
                com.jasmisbahrain.android.R.id.notes_container, "field 'notesContainer'",
                LinearLayout.class);
        holder.notes = (EditText) ViewBindingUtils.castView(
                ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.notes, view, "field 'notes'"),
                com.jasmisbahrain.android.R.id.notes, "field 'notes'", EditText.class);
        // bind shows or hides oldPriceView and oldPrice together, according to the item's list
        // price.
        holder.oldPriceView = (AppCompatTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(
                com.jasmisbahrain.android.R.id.old_price_view, view, "field 'oldPriceView'"),
                com.jasmisbahrain.android.R.id.old_price_view, "field 'oldPriceView'",
                AppCompatTextView.class);
        holder.oldPrice = (AppCompatTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(
                com.jasmisbahrain.android.R.id.old_price, view, "field 'oldPrice'"),
                com.jasmisbahrain.android.R.id.old_price, "field 'oldPrice'", AppCompatTextView.class);
    }

    /**
     * Empty body: the holder's fields keep their views after unbind.
     */
    @Override
    public void unbind() {}
}
