/*
 * Handles taps on the buttons of the photo-selection dialog, with the type given at construction
 * choosing the action. Type 0 only closes the dialog, type 1 starts a camera capture through the
 * image picker, and any other value opens the gallery. Each branch reaches the FeedbackActivity
 * through the dialog's holder. Each branch dismisses that activity's photoDialog as its last step,
 * so the dialog closes only after the camera or gallery request has been issued.
 */
package app.feedback;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.github.dhaval2404.imagepicker.util.DialogHelper;
import com.ixravel.base.BaseActivity;
import com.ixravel.feedback.FeedbackActivity;

import app.lambda.LambdaWrapper;

public final class FeedbackPhotoClickListener implements View.OnClickListener {
    public final PhotoSelectionDialog holder;
    public final int type;
    public FeedbackPhotoClickListener(PhotoSelectionDialog photoSelectionDialog, int type) {
        this.type = type;
        this.holder = photoSelectionDialog;

    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: {
                FeedbackActivityHolder activityHolder = holder.getHolder();
                DialogFragment photoDialog = activityHolder.activity.photoDialog;
                photoDialog.dismiss();
                break;
            }
            case 1: {
                FeedbackActivityHolder activityHolder = holder.getHolder();
                // The picker is built on the statically tracked current activity, not on the
                // feedback activity held by the holder.
                BaseActivity currentActivity = BaseActivity.currentActivity;
                ImagePicker.Builder builder = ImagePicker.with(currentActivity);
                ImageProvider provider = ImageProvider.CAMERA;
                builder.provider(provider);
                FeedbackActivity feedbackActivity = activityHolder.activity;
                // The wrapper is bound to the feedback activity and is handed the finished picker
                // intent. Because the provider was just set to CAMERA, the else branch below is
                // the one taken here.
                LambdaWrapper resultCallback = new LambdaWrapper(feedbackActivity, 13);
                // With BOTH, a chooser dialog offers camera and gallery; otherwise the picker's
                // intent is passed straight to the result callback.
                if (provider == ImageProvider.BOTH) {
                    // Let the user choose between camera and gallery
                    DialogHelper.INSTANCE.showChooseAppDialog(currentActivity, selected -> {
                        builder.provider(selected);
                        resultCallback.invoke(builder.createIntent());
                    });
                } else {
                    resultCallback.invoke(builder.createIntent());
                }
                DialogFragment photoDialog = feedbackActivity.photoDialog;
                photoDialog.dismiss();
                break;
            }
            default: {
                FeedbackActivityHolder activityHolder = holder.getHolder();
                FeedbackActivity feedbackActivity = activityHolder.activity;
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setType("image/*");
                feedbackActivity.galleryLauncher.launch(intent);
                DialogFragment photoDialog = feedbackActivity.photoDialog;
                photoDialog.dismiss();
                break;
            }
        }

    }
}
