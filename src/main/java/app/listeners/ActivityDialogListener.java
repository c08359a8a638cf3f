/*
 * Each branch casts the stored activity to the one class that branch expects. Pairing a type with
 * a different activity therefore fails with a ClassCastException only when the button is pressed,
 * not at construction.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.ixravel.browser.CmsPageActivity;
import com.ixravel.combo.ComboMealActivity;
import com.ixravel.feedback.FeedbackActivity;
import com.ixravel.order.views.AddressActivity;

import company.tap.gosellapi.internal.activities.GoSellPaymentActivity;

import app.location.StoreSelectionPresenter;

/**
 * Dialog button handler shared by several activities; {@code type} selects the activity and action.
 */
public final class ActivityDialogListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;

    public final int type;

    public ActivityDialogListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Type 0 backs out of a CMS page through the back-press dispatcher, 1 finishes a
        // combo-meal screen, 2 backs out of and finishes the feedback screen, 3 applies the store
        // selection on the address screen, and any other value passes the dialog and button index
        // to the payment activity's static e2.
        switch (type) {
            case 0:
                ((CmsPageActivity) activity).getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                ((ComboMealActivity) activity).finish();
                break;
            case 2: {
                FeedbackActivity feedbackActivity = (FeedbackActivity) activity;
                feedbackActivity.onBackPressed();
                feedbackActivity.finish();
                break;
            }
            case 3:
                ((StoreSelectionPresenter) ((AddressActivity) activity).presenter).applyStoreSelection();
                break;
            default:
                GoSellPaymentActivity.e2((GoSellPaymentActivity) (android.app.Activity) activity, dialog, which);
        }
    }
}
