/*
 * Receives activity results for the feedback screen's image selection. Type 0 handles the result
 * directly; any other type first requires RESULT_OK with data and then reuses the same handler. A
 * successful result carrying a URI is passed to FeedbackActivity.onImageSelected, while errors and
 * cancellations show a short toast.
 */
package app.feedback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ixravel.feedback.FeedbackActivity;

public final class FeedbackResultListener implements ActivityResultCallback<ActivityResult> {

    public final FeedbackActivity activity;
    public final int type;

    public FeedbackResultListener(FeedbackActivity feedbackActivity, int type) {
        this.type = type;
        this.activity = feedbackActivity;
    }
    @Override
    public void onActivityResult(ActivityResult result) {
        switch (type) {
            case 0:
                handlePickerResult(result);
                break;
            default:
                handleGalleryResult(result);
        }
    }
    /**
     * Example: a result code of 0 with no data matches neither the success branch nor the error
     * branch, so it shows "Task Cancelled".
     */
    private void handlePickerResult(ActivityResult result) {
        Intent data = result.getData();
        int resultCode = result.getResultCode();
        // A success with no Intent or no URI is ignored without a
        // message.
        if (resultCode == Activity.RESULT_OK && data != null) {
            Uri imageURI = data.getData();

            if (imageURI != null) {
                FeedbackActivity.onImageSelected(activity, imageURI);
            }
        } else if (result.getResultCode() == 64) {
            // Error result; the message is carried in "extra.error"
            String string;
            // A missing Intent and a missing extra both fall back to the generic "Unknown Error!"
            // text.
            if (data == null)
                string = null;
            else {
                string = data.getStringExtra("extra.error");
            }
            Toast.makeText(activity, string != null ? string : "Unknown Error!", Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(activity, "Task Cancelled", Toast.LENGTH_SHORT).show();
    }
    /**
     * -1 is Activity.RESULT_OK, so non-OK gallery results return silently, with no cancel toast,
     * unlike type 0.
     */
    private void handleGalleryResult(ActivityResult result) {
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            if (data != null)
                handlePickerResult(result);
        }
    }

}
