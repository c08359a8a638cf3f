/*
 * Wraps one FeedbackActivity in a final field so listeners can reach the activity through a single
 * holder object.
 */
package app.feedback;

import com.ixravel.feedback.FeedbackActivity;

public final class FeedbackActivityHolder {
    public final FeedbackActivity activity;
    public FeedbackActivityHolder(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }
}
