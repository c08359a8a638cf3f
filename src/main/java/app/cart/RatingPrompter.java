/*
 * Starts the in-app review flow for an activity at most once per process, using RatingState as the
 * shared flag. The review info is requested asynchronously, and the review screen is launched only
 * if that request succeeds.
 */
package app.cart;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import kotlin.jvm.internal.Intrinsics;

public final class RatingPrompter {
    public final Activity activity;

    public RatingPrompter(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    public final void requestRating() {
        if (RatingState.INSTANCE.getHasShownRating()) {
            return;
        }
        // The flag is set before the request, so a failed request still counts as shown and is not
        // retried.
        RatingState.INSTANCE.setHasShownRating(true);
        final ReviewManager manager = ReviewManagerFactory.create(this.activity);
        Intrinsics.checkNotNullExpressionValue(manager, "create(activity)");
        final Task task = manager.requestReviewFlow();
        Intrinsics.checkNotNullExpressionValue(task, "manager.requestReviewFlow()");
        task.addOnCompleteListener(done -> {
            if (done.isSuccessful()) {
                manager.launchReviewFlow(activity, (ReviewInfo) done.getResult());
            }
        });
    }
}
