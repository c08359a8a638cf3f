/*
 * Fills each view field of BookmarkAddressDialogFragment from the inflated layout, and is found by
 * name and run by ButterKnife.bind in that fragment's onCreateView. Every field gets a
 * findRequiredView call with the id, the root view and a string naming the field, and then a
 * castView call to the field's type. The ids come from several generated R classes and must match
 * the ids used in the fragment's layout.
 */
package com.ixravel.order.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import company.tap.gosellapi.R;

public class BookmarkAddressDialogFragment_ViewBinding implements Unbinder {

    public BookmarkAddressDialogFragment_ViewBinding(BookmarkAddressDialogFragment target, View source) {
        // The same id appears twice, once for the lookup and once for castView, so both arguments
        // must name the same id when a line is edited.
        target.container = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.container, source, "field \'container\'"), R.id.container, "field \'container\'", ConstraintLayout.class);
        target.content = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(org.koin.android.R.id.content, source, "field \'content\'"), org.koin.android.R.id.content, "field \'content\'", ConstraintLayout.class);
        target.card = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.card, source, "field \'card\'"), com.jasmisbahrain.android.R.id.card, "field \'card\'", CardView.class);
        target.title = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(butterknife.R.id.title, source, "field \'title\'"), butterknife.R.id.title, "field \'title\'", TextView.class);
        target.cancel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.cancel, source, "field \'cancel\'"), com.jasmisbahrain.android.R.id.cancel, "field \'cancel\'", Button.class);
        target.save = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.save, source, "field \'save\'"), com.jasmisbahrain.android.R.id.save, "field \'save\'", Button.class);
        target.ivHome = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.ivHome, source, "field \'ivHome\'"), com.jasmisbahrain.android.R.id.ivHome, "field \'ivHome\'", ImageView.class);
        target.ivWork = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.ivWork, source, "field \'ivWork\'"), com.jasmisbahrain.android.R.id.ivWork, "field \'ivWork\'", ImageView.class);
        target.ivFriendsHouse = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.ivFriendsHouse, source, "field \'ivFriendsHouse\'"), com.jasmisbahrain.android.R.id.ivFriendsHouse, "field \'ivFriendsHouse\'", ImageView.class);
        target.ivHangout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.ivHangout, source, "field \'ivHangout\'"), com.jasmisbahrain.android.R.id.ivHangout, "field \'ivHangout\'", ImageView.class);
        target.tvHome = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.tvHome, source, "field \'tvHome\'"), com.jasmisbahrain.android.R.id.tvHome, "field \'tvHome\'", TextView.class);
        target.tvWork = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.tvWork, source, "field \'tvWork\'"), com.jasmisbahrain.android.R.id.tvWork, "field \'tvWork\'", TextView.class);
        target.tvFriendsHouse = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.tvFriendsHouse, source, "field \'tvFriendsHouse\'"), com.jasmisbahrain.android.R.id.tvFriendsHouse, "field \'tvFriendsHouse\'", TextView.class);
        target.tvHangout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.tvHangout, source, "field \'tvHangout\'"), com.jasmisbahrain.android.R.id.tvHangout, "field \'tvHangout\'", TextView.class);
    }

    /**
     * Nothing is cleared here, so the fragment's fields keep their view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
