package com.ixravel.notification.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.g2_2;

import butterknife.BindView;

import app.campaign.Presenter;
import app.campaign.View2;

import com.google.android.material.card.MaterialCardView;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.notification.NotifData;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import java.util.LinkedList;

import app.cart.AppSessionStore;
import app.cart.AppHelper;

/**
 * Notification row. Only bindNotification fills views; every View2 method is left empty.
 */
public class NotificationViewHolder extends g2_2 implements View2 {

    @BindView
    TextView title, desc;
    @BindView
    ImageView notifBadge;
    @BindView
    ConstraintLayout notifContainer;

    @BindView
    public MaterialCardView foregroundRow;
    @BindView
    public ConstraintLayout clDelete;
    @BindView
    public TextView tvDelete;


    public NotificationViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showNotifications(LinkedList notifList, int unreadCount) {

    }

    @Override
    public void showNotification(NotifData notifData) {

    }

    @Override
    public void showNotifDataError() {

    }

    public void bindNotification(Notification notification) {
        // Title and message are both resolved with AppHelper's current locale tag.
        title.setText(notification.getNotifData().getTitle().getValue(AppHelper.getInstance().getLocaleTag()));
        desc.setText(notification.getNotifData().getMessage().getValue(AppHelper.getInstance().getLocaleTag()));
        // Uses the "delete" translation key, with "Delete" as the fallback text.
        tvDelete.setText(AppSessionStore.getInstance().translateWithDefault("delete", "Delete"));


        // The unread badge shows only while readAt is null. Both branches set visibility, so a
        // reused row never keeps an earlier state.
        if (notification.getNotifData().getReadAt() != null) {
            notifBadge.setVisibility(View.GONE);
        } else {
            notifBadge.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void showCampaign(Campaign campaign) {

    }

    @Override
    public void setPresenter(Presenter presenter) {

    }
}
