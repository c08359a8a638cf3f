/*
 * Opens the clear-all confirmation dialog on the notifications screen when there is something to
 * clear. It reads the presenter's notification list at click time, and every kind value takes the
 * same steps.
 */
package app.notification;

import android.view.View;

import app.campaign.CampaignPresenter;
import app.campaign.Presenter;

import com.ixravel.notification.views.NotificationsFragment;

public final class NotificationsClearListener implements View.OnClickListener {
    public final  int kind;
    public final NotificationsFragment fragment;

    public NotificationsClearListener(NotificationsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NotificationsFragment notificationsFragment = this.fragment;
                // With no presenter attached the click does nothing, so no dialog appears before
                // the presenter is set.
                Presenter presenter = notificationsFragment.presenter;
                if (presenter != null) {
                    CampaignPresenter campaignPresenter = (CampaignPresenter) presenter;
                    // The dialog is shown only for a non-null, non-empty list; with zero
                    // notifications the click does nothing.
                    if (!(campaignPresenter.notifications == null || campaignPresenter.notifications.isEmpty())) {
                        notificationsFragment.showClearAllDialog();
                        return;
                    }
                    return;
                }
                return;
            default:
                NotificationsFragment notificationsFragment2 = this.fragment;
                Presenter presenter2 = notificationsFragment2.presenter;
                if (presenter2 != null) {
                    CampaignPresenter campaignPresenter2 = (CampaignPresenter) presenter2;
                    // Same test as the branch above: the confirmation is offered only when at
                    // least one notification is loaded.
                    if (!(campaignPresenter2.notifications == null || campaignPresenter2.notifications.isEmpty())) {
                        notificationsFragment2.showClearAllDialog();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
