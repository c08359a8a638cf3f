/*
 * Holds one notification row's views for a RecyclerView list. bindNotification fills them from a
 * Notification: a title and message in the current locale, a translated delete label, and a
 * new-notification badge that is shown only while the notification has no read time. The row's
 * card, delete area and delete label are public, so code outside the holder can reach them.
 */
package com.ixravel.notification.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.jasmisbahrain.android.R;

import app.campaign.Presenter;
import app.campaign.NotificationsView;

import com.google.android.material.card.MaterialCardView;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.notification.NotifData;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import java.util.LinkedList;

import app.cart.AppSessionStore;
import app.cart.AppHelper;

/**
 * Notification row. Only bindNotification fills views; every NotificationsView method is left empty.
 */
public class NotificationViewHolder extends RecyclerView.ViewHolder implements NotificationsView {

    @BindView(R.id.tvNotifTitle)
    TextView title;
    @BindView(R.id.tvNotifDesc)
    TextView desc;
    @BindView(R.id.ivNewNotif)
    ImageView notifBadge;
    @BindView(R.id.container)
    ConstraintLayout notifContainer;

    /**
     * These three are public; the other views are package-visible.
     */
    @BindView(R.id.foregroundRow)
    public MaterialCardView foregroundRow;
    @BindView(R.id.clDelete)
    public ConstraintLayout clDelete;
    @BindView(R.id.textView)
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

    /**
     * Title and message are each picked by the locale tag AppHelper reports at bind time, so the
     * row shows the language active when it was bound. getNotifData() must not be null.
     */
    public void bindNotification(Notification notification) {
        title.setText(notification.getNotifData().getTitle().getValue(AppHelper.getInstance().getLocaleTag()));
        desc.setText(notification.getNotifData().getMessage().getValue(AppHelper.getInstance().getLocaleTag()));
        // The key "delete" is looked up with "Delete" passed as the default text.
        tvDelete.setText(AppSessionStore.getInstance().translateWithDefault("delete", "Delete"));


        // Both branches set the badge explicitly because RecyclerView reuses holders. A recycled
        // row would otherwise keep the badge state of the notification it showed before. For
        // example, a non-null readAt hides the badge and a null one shows it.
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
    public void setPresenter(Object presenter) {

    }

    @Override
    public void setCartExpiry() {
    }

    @Override
    public void logEvent(String eventName, java.util.HashMap params, String label, double value) {
    }
}
