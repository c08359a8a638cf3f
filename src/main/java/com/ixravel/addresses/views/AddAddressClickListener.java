/*
 * Handles the two kinds of click in the add-address dialog, chosen by the action code passed to
 * the constructor. Action 0 opens a popup menu of address labels anchored to the fragment's label
 * container. A LocationSettingsListener wrapping this listener receives the item the user picks.
 * Any other action dismisses the dialog and hands the normalized phone number, the label text and
 * the trimmed note to the fragment's callback.
 */
package com.ixravel.addresses.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.jasmisbahrain.android.R;

import common.Fonts;

import formatting.PriceFormatter;

import android.view.Menu;

import androidx.appcompat.widget.PopupMenu;

import app.cart.AppSessionStore;

import app.text.StyledTypefaceSpan;

public final class AddAddressClickListener implements View.OnClickListener {
  public final int action;
  public final AddAddressDialogFragment fragment;

  public AddAddressClickListener(AddAddressDialogFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    switch (action) {
      case 0: {
        // Label picker popup anchored to the label field
        FragmentActivity activity = fragment.getActivity();
        PopupMenu popupMenu = new PopupMenu(activity, fragment.labelContainer);
        popupMenu.getMenuInflater().inflate(R.menu.address_label, popupMenu.getMenu());
        // The menu-item listener gets this listener, so it can reach the same fragment to apply
        // the chosen label.
        popupMenu.setOnMenuItemClickListener(new LocationSettingsListener(this));
        popupMenu.show();
        Menu labels = popupMenu.getMenu();
        // Titles are replaced by position after the menu is shown: item 0 gets the "home"
        // translation, item 1 "work", and every later item "other".
        for (int i = 0; i < labels.size(); i++) {
          MenuItem item = labels.getItem(i);
          if (i == 0) {
            item.setTitle(AppSessionStore.getInstance().translate("home"));
          } else if (i == 1) {
            item.setTitle(AppSessionStore.getInstance().translate("work"));
          } else {
            item.setTitle(AppSessionStore.getInstance().translate("other"));
          }
          Typeface typeface = Fonts.getRegularTypeface();
          CharSequence title = item.getTitle();
          SpannableString styledTitle = new SpannableString(title);
          int color = ContextCompat.getColor(fragment.getActivity(), R.color.primary_text);
          // The span covers the whole title, giving each item the regular typeface in the primary
          // text colour; 18 is the value of Spanned.SPAN_INCLUSIVE_INCLUSIVE.
          styledTitle.setSpan(new StyledTypefaceSpan(typeface, color), 0, styledTitle.length(), 18);
          item.setTitle(styledTitle);
        }
        return;
      }
      default:
        fragment.getDialog().dismiss();
        // The phone text is trimmed and every "+" is removed before normalizing, so " +973 1234 "
        // becomes "973 1234" before PriceFormatter.normalize sees it.
        fragment.callback.onSubmit(fragment.getDialog(),
            PriceFormatter.normalize(fragment.phoneNumber.getText().toString().trim().replace("+", "")),
            fragment.label.getText().toString(), fragment.note.getText().toString().trim());
        return;
    }
  }
}
