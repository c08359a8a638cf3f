/*
 * Binds itself to the feedback view on construction; the view must be a FeedbackActivity, or the
 * cast fails.
 */
package app.feedback;

import com.ixravel.feedback.FeedbackActivity;

import ui.BaseView;

public final class FeedbackPresenter implements BaseView {
    public final FeedbackContract view;
    public FeedbackPresenter(FeedbackContract feedbackContract) {
        this.view = feedbackContract;
        ((FeedbackActivity) view).setPresenter(this);
    }
}
