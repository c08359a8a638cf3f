/*
 * Stand-in for the device's Play Store review service behind the in-app review library
 * (com.google.android.play:review, the real client library), which asks the Play Store on the
 * device, not on this device. This Robolectric shadow of ReviewManagerFactory hands out the
 * library's own FakeReviewManager: a requested flow gets a ReviewInfo, and a launch with that
 * ReviewInfo succeeds (another is refused); the activities a flow was shown over are kept in
 * memory. Registered in src/test/resources/robolectric.properties.
 */
package playservicesstandin;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(ReviewManagerFactory.class)
public class ShadowReviewManagerFactory {
    /** The activities a review flow was shown over, oldest first. */
    public static final List<Activity> shown = new CopyOnWriteArrayList<>();

    @Implementation
    protected static ReviewManager create(Context context) {
        return new FakeReviewManager(context) {
            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                Task<Void> launched = super.launchReviewFlow(activity, info);
                if (launched.isSuccessful()) shown.add(activity);
                return launched;
            }
        };
    }
}
