/*
 * Looks up the seven views of a notification row in the given source view, checks each one's type,
 * and stores it in the matching NotificationViewHolder field. These include the title, message,
 * new badge, container and the card and delete parts used for the row. After this constructor
 * runs, bindNotification can fill the row.
 */
package com.ixravel.notification.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;

import company.tap.gosellapi.R;

import binding.ViewBindingUtils;

public class NotificationViewHolder_ViewBinding implements Unbinder {

    /**
     * Each assignment finds the view by id, then casts it to the listed class. The same id and a
     * label naming the field go to both helpers, so the label tells which field a lookup was for.
     */
    public NotificationViewHolder_ViewBinding(NotificationViewHolder target, View source) {
        target.notifContainer = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(
                R.id.container, source, "field 'notifContainer'"), R.id.container, "field 'notifContainer'", ConstraintLayout.class);
        target.title = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(
                com.jasmisbahrain.android.R.id.tvNotifTitle, source, "field 'title'"), com.jasmisbahrain.android.R.id.tvNotifTitle, "field 'title'", TextView.class);
        target.desc = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(
                com.jasmisbahrain.android.R.id.tvNotifDesc, source, "field 'desc'"), com.jasmisbahrain.android.R.id.tvNotifDesc, "field 'desc'", TextView.class);
        // notifBadge is the image bindNotification shows or hides depending on whether the
        // notification has been read.
        target.notifBadge = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(
                com.jasmisbahrain.android.R.id.ivNewNotif, source, "field 'notifBadge'"), com.jasmisbahrain.android.R.id.ivNewNotif, "field 'notifBadge'", ImageView.class);
        target.foregroundRow = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(
                com.jasmisbahrain.android.R.id.foregroundRow, source, "field 'foregroundRow'"), com.jasmisbahrain.android.R.id.foregroundRow, "field 'foregroundRow'", MaterialCardView.class);
        target.clDelete = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(
                com.jasmisbahrain.android.R.id.clDelete, source, "field 'clDelete'"), com.jasmisbahrain.android.R.id.clDelete, "field 'clDelete'", ConstraintLayout.class);
        // tvDelete gets its translated label later, in bindNotification.
        target.tvDelete = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(
                com.jasmisbahrain.android.R.id.textView, source, "field 'tvDelete'"), com.jasmisbahrain.android.R.id.textView, "field 'tvDelete'", TextView.class);
    }

  /** The views stay with their target; nothing to release here. */
  @Override
  public void unbind() {
  }
}
