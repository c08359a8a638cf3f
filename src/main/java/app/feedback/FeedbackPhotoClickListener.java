package app.feedback;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.v;
import androidx.fragment.app.s_2;

import com.github.dhaval2404.imagepicker.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.feedback.FeedbackActivity;

import app.lambda.LambdaWrapper;

import app.ui.l_2;

/**
 * Photo source buttons: type 0 closes the dialog, type 1 takes a camera photo, any other type
 * opens the gallery picker.
 */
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
                FeedbackActivityHolder activityHolder = holder.activityHolder;
                s_2 photoDialog = activityHolder.activity.photoDialog;
                photoDialog.dismiss();
                break;
            }
            case 1: {
                FeedbackActivityHolder activityHolder = holder.activityHolder;
                // The picker's context is the globally current activity, not the feedback
                // activity.
                BaseActivity currentActivity = BaseActivity.currentActivity;
                l6.b_2 builder = new l6.b_2(currentActivity);
                m6.a_2 provider = builder.a = m6.a_2.CAMERA;
                FeedbackActivity feedbackActivity = activityHolder.activity;
                LambdaWrapper resultCallback = new LambdaWrapper(feedbackActivity, 13);
                // With BOTH, a chooser dialog offers camera and gallery; otherwise builder.a() is
                // passed straight to the result callback.
                if (provider == m6.a_2.BOTH) {
                    // Let the user choose between camera and gallery
                    l6.a_2 providerSelection = new l6.a_2(builder, resultCallback);
                    View chooserView = LayoutInflater.from(currentActivity).inflate(R.layout.dialog_choose_app, null);
                    v dialogBuilder = new v(currentActivity);
                    int titleRes = R.string.title_choose_image_provider;
                    h.h_2 titleParams = (h.h_2) dialogBuilder.b;
                    titleParams.d = titleParams.a.getText(titleRes);
                    dialogBuilder.p(chooserView);
                    o6.b_2 chooserCancelListener = new o6.b_2(providerSelection);
                    h.h_2 buttonParams = (h.h_2) dialogBuilder.b;
                    buttonParams.j = chooserCancelListener;
                    int cancelRes = R.string.action_cancel;
                    n5.f_2 cancelClickListener = new n5.f_2(providerSelection, 1);
                    buttonParams.g = buttonParams.a.getText(cancelRes);
                    h.h_2 listenerParams = (h.h_2) dialogBuilder.b;
                    listenerParams.h = cancelClickListener;
                    listenerParams.k = new o6.c_2();
                    l_2 dialog = dialogBuilder.i();
                    dialog.show();
                    // Row listeners are attached after show() and each gets the dialog; 0 goes
                    // with the camera row, 1 with the gallery row.
                    chooserView.findViewById(R.id.lytCameraPick).setOnClickListener(new o6.a_2(providerSelection, dialog, 0));
                    chooserView.findViewById(R.id.lytGalleryPick).setOnClickListener(new o6.a_2(providerSelection, dialog, 1));
                } else {
                    resultCallback.invoke(builder.a());
                }
                // The photo source dialog closes after the launch request in every branch.
                s_2 photoDialog = feedbackActivity.photoDialog;
                photoDialog.dismiss();
                break;
            }
            default: {
                FeedbackActivityHolder activityHolder = holder.activityHolder;
                FeedbackActivity feedbackActivity = activityHolder.activity;
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setType("image/*");
                feedbackActivity.galleryLauncher.a(intent);
                s_2 photoDialog = feedbackActivity.photoDialog;
                photoDialog.dismiss();
                break;
            }
        }

    }
}
