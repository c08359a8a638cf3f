/*
 * Fills each view field of an UpdateAddAddressDialogFragment from an inflated root view. For every
 * field, ViewBindingUtils.findRequiredView looks up the id in the given view, and castView
 * converts the result to the field's type. The third argument names the field being bound. The ids
 * come from several R classes: the one imported from the payment SDK package for container, the
 * Koin Android one for content, the ButterKnife one for title, and the app's own for the rest.
 * Each view in the layout must carry the id from the class named on its line. All the work happens
 * in the constructor, and no reference to the fragment or view is kept.
 */
package com.ixravel.order.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import company.tap.gosellapi.R;

import binding.ViewBindingUtils;

public class UpdateAddAddressDialogFragment_ViewBinding implements Unbinder {

    /**
     * Each assignment below is independent of the others, so their order only decides which lookup
     * is reached first.
     */
    public UpdateAddAddressDialogFragment_ViewBinding(UpdateAddAddressDialogFragment updateAddAddressDialogFragment2, View view) {
        // Uses the unqualified R, which the import makes the payment SDK's R class.
        updateAddAddressDialogFragment2.container = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.container, view, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        // Uses the content id from org.koin.android.R.
        updateAddAddressDialogFragment2.content = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(org.koin.android.R.id.content, view, "field 'content'"), org.koin.android.R.id.content, "field 'content'", ConstraintLayout.class);
        // From here on, lookups use the app's R class unless a line names another.
        updateAddAddressDialogFragment2.card = (CardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.card, view, "field 'card'"), com.jasmisbahrain.android.R.id.card, "field 'card'", CardView.class);
        updateAddAddressDialogFragment2.phoneNumberContainer = (CardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.phone_number_container, view, "field 'phoneNumberContainer'"), com.jasmisbahrain.android.R.id.phone_number_container, "field 'phoneNumberContainer'", CardView.class);
        updateAddAddressDialogFragment2.close = (ImageButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.close, view, "field 'close'"), com.jasmisbahrain.android.R.id.close, "field 'close'", ImageButton.class);
        // The title id is taken from butterknife.R.
        updateAddAddressDialogFragment2.title = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(butterknife.R.id.title, view, "field 'title'"), butterknife.R.id.title, "field 'title'", TextView.class);
        // The phone label, its error text and the note label are all looked up as TextView.
        updateAddAddressDialogFragment2.phoneNumberLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.phone_number_label, view, "field 'phoneNumberLabel'"), com.jasmisbahrain.android.R.id.phone_number_label, "field 'phoneNumberLabel'", TextView.class);
        updateAddAddressDialogFragment2.phoneNumberError = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.phone_number_error, view, "field 'phoneNumberError'"), com.jasmisbahrain.android.R.id.phone_number_error, "field 'phoneNumberError'", TextView.class);
        updateAddAddressDialogFragment2.noteLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.note_label, view, "field 'noteLabel'"), com.jasmisbahrain.android.R.id.note_label, "field 'noteLabel'", TextView.class);
        // The two input fields are cast to EditText, which setupViews needs for setText, hints and
        // watchers.
        updateAddAddressDialogFragment2.phoneNumber = (EditText) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.phone_number, view, "field 'phoneNumber'"), com.jasmisbahrain.android.R.id.phone_number, "field 'phoneNumber'", EditText.class);
        updateAddAddressDialogFragment2.note = (EditText) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.note, view, "field 'note'"), com.jasmisbahrain.android.R.id.note, "field 'note'", EditText.class);
        // Save, skip and confirm are Buttons. setupViews shows either confirm and skip, or save
        // alone, depending on login.
        updateAddAddressDialogFragment2.save = (Button) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.save, view, "field 'save'"), com.jasmisbahrain.android.R.id.save, "field 'save'", Button.class);
        updateAddAddressDialogFragment2.skip = (Button) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.skip, view, "field 'skip'"), com.jasmisbahrain.android.R.id.skip, "field 'skip'", Button.class);
        updateAddAddressDialogFragment2.confirm = (Button) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.confirm, view, "field 'confirm'"), com.jasmisbahrain.android.R.id.confirm, "field 'confirm'", Button.class);
        // The four icons are ImageViews. setupViews gives them UpdateAddressClickListener codes 5,
        // 0, 1 and 2.
        updateAddAddressDialogFragment2.ivHome = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.ivHome, view, "field 'ivHome'"), com.jasmisbahrain.android.R.id.ivHome, "field 'ivHome'", ImageView.class);
        updateAddAddressDialogFragment2.ivWork = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.ivWork, view, "field 'ivWork'"), com.jasmisbahrain.android.R.id.ivWork, "field 'ivWork'", ImageView.class);
        updateAddAddressDialogFragment2.ivFriendsHouse = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.ivFriendsHouse, view, "field 'ivFriendsHouse'"), com.jasmisbahrain.android.R.id.ivFriendsHouse, "field 'ivFriendsHouse'", ImageView.class);
        updateAddAddressDialogFragment2.ivHangout = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.ivHangout, view, "field 'ivHangout'"), com.jasmisbahrain.android.R.id.ivHangout, "field 'ivHangout'", ImageView.class);
        // The four captions under the icons, which setupTranslations fills from the home, work,
        // friends_house and hangout keys.
        updateAddAddressDialogFragment2.tvHome = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.tvHome, view, "field 'tvHome'"), com.jasmisbahrain.android.R.id.tvHome, "field 'tvHome'", TextView.class);
        updateAddAddressDialogFragment2.tvWork = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.tvWork, view, "field 'tvWork'"), com.jasmisbahrain.android.R.id.tvWork, "field 'tvWork'", TextView.class);
        updateAddAddressDialogFragment2.tvFriendsHouse = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.tvFriendsHouse, view, "field 'tvFriendsHouse'"), com.jasmisbahrain.android.R.id.tvFriendsHouse, "field 'tvFriendsHouse'", TextView.class);
        updateAddAddressDialogFragment2.tvHangout = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.tvHangout, view, "field 'tvHangout'"), com.jasmisbahrain.android.R.id.tvHangout, "field 'tvHangout'", TextView.class);
    }

    /** The views stay with their target; nothing to release here. */
    @Override
    public void unbind() {
    }
}
