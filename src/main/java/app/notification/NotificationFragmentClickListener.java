/*
 * Reloads a single notification when a view is clicked. It shows the fragment's loading dialog,
 * then asks the presenter to fetch the notification whose id is held by the fragment's view model.
 * Every kind value takes the same steps.
 */
package app.notification;

import android.view.View;

import app.campaign.CampaignPresenter;
import app.campaign.Presenter;

import com.ixravel.notification.views.NotificationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationFragmentClickListener implements View.OnClickListener {
    public final  int kind;
    public final NotificationFragment fragment;

    public NotificationFragmentClickListener(NotificationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NotificationFragment fragment = this.fragment;
                fragment.showLoadingDialog();
                Presenter presenter = fragment.notificationPresenter;
                // A null presenter throws a NullPointerException here, after the loading dialog is
                // already showing.
                Intrinsics.checkNotNull(presenter);
                CampaignPresenter campaignPresenter = (CampaignPresenter) presenter;
                // The id comes from the view model at click time, not when the listener is
                // created, so later changes to it are used.
                campaignPresenter.fetchNotification(fragment.getViewModel().notificationId);
                return;
            default:
                NotificationFragment fragment2 = this.fragment;
                fragment2.showLoadingDialog();
                Presenter presenter2 = fragment2.notificationPresenter;
                Intrinsics.checkNotNull(presenter2);
                CampaignPresenter campaignPresenter2 = (CampaignPresenter) presenter2;
                campaignPresenter2.fetchNotification(fragment2.getViewModel().notificationId);
                return;
        }
    }
}
