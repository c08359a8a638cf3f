/*
 * Handles the response to a feedback submission and keeps the form values so they can be logged on
 * success. On error it logs the failure and shows a translated error alert. On success it tracks
 * analytics, logs a LeaveReview event with the five fields, and shows a translated confirmation
 * whose OK button closes the feedback screen through ActivityDialogListener type 2. Both paths
 * cast the presenter's view to FeedbackActivity.
 */
package app.feedback;

import com.ixravel.base.BaseActivity;
import com.ixravel.feedback.FeedbackActivity;

import java.util.HashMap;

import analytics.AnalyticsHolder;

import app.cart.AppSessionStore;

import logging.ErrorLogger;

import app.listeners.ActivityDialogListener;

import app.prefs.ResponseCallback;

import app.errors.ErrorMessages;

public final class FeedbackSubmitCallback implements ResponseCallback {
    public final String name;
    public final String email;
    public final String phone;
    public final String subject;
    public final String comment;
    public final FeedbackPresenter presenter;

    public FeedbackSubmitCallback(FeedbackPresenter feedbackPresenter, String name, String email, String phone, String subject, String comment) {
        this.presenter = feedbackPresenter;
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.subject = subject;
        this.comment = comment;
    }

    @Override
    public void onError(Object o) {
        ErrorLogger.log(o);
        FeedbackContract obj = presenter.view;
        // The translated "feedback_error" text is combined with the error object, and the alert is
        // shown with an empty title.
        String update = ErrorMessages.formatError(AppSessionStore.getInstance().translate("feedback_error"), o, null);
        ((FeedbackActivity) obj).showAlertDialog("", update);
    }

    @Override
    public void onSuccess(Object o) {
        AnalyticsHolder.trackEvent("send_feedback");
        // The map keys are the event's attribute labels; a null field is stored as a null value,
        // since HashMap accepts nulls.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Name", name);
        hashMap.put("Email", email);
        hashMap.put("Phone Number", phone);
        hashMap.put("Subject", subject);
        hashMap.put("Comment", comment);
        FeedbackPresenter feedbackPresenter = presenter;
        ((FeedbackActivity) feedbackPresenter.view).logEvent("LeaveReview", hashMap, null, 0.0);
        String update = AppSessionStore.getInstance().translate("feedback_sent");
        BaseActivity feedbackActivity = (FeedbackActivity) feedbackPresenter.view;
        // Type 2 makes the OK button call onBackPressed and then finish on this same feedback
        // activity.
        feedbackActivity.showAlertDialog("", update, AppSessionStore.getInstance().translate("ok"), new ActivityDialogListener(feedbackActivity, 2));
    }
}
