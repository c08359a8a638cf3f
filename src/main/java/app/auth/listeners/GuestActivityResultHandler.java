/*
 * Handles activity results and intent launches for the guest activity, with mode choosing the job
 * in handleResult. Mode 0 turns a Google sign-in result into the presenter's Google login, or else
 * closes dialogs and shows the translated google_error toast. Any other mode takes the last
 * OTP-length word of digits from an SMS in the result and fills the activity's verification
 * dialog. For either mode, launchIntent starts a non-null intent on the activity's
 * secondResultLauncher.
 */
package app.auth.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.google.android.gms.tasks.Task;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.ixravel.auth.views.GuestActivity;
import com.ixravel.verification.views.VerifyCodeDialogFragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.login.LoginNavigator;
import app.cart.AppSessionStore;
import app.typeref.ViewFinder;

public final class GuestActivityResultHandler implements LoginNavigator, ActivityResultCallback<ActivityResult> {
    /**
     * Here mode 0 means Google sign-in and any other value means the SMS code. This is the
     * opposite order to the two fragment result handlers.
     */
    public final int mode;
    public final GuestActivity activity;

    public GuestActivityResultHandler(GuestActivity guestActivity, int mode) {
        this.mode = mode;
        this.activity = guestActivity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Both modes go to handleResult, which is the only place the mode is examined.
        switch (this.mode) {
            case 0:
                handleResult(result);
                return;
            default:
                handleResult(result);
                return;
        }
    }

    @Override
    public void launchIntent(Intent intent) {
        final GuestActivity guestActivity = this.activity;
        switch (this.mode) {
            case 0:
                // A null intent is skipped. secondResultLauncher itself is used without a null
                // check, so the activity must have it set first.
                if (intent != null) {
                    try {
                        guestActivity.secondResultLauncher.launch(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return;
            default:
                if (intent != null) {
                    try {
                        guestActivity.secondResultLauncher.launch(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
        }
    }

    @Override
    public void close() {
    }

    public void handleResult(ActivityResult result) {
        final GuestActivity guestActivity = this.activity;
        switch (this.mode) {
            case 0:
                if (result != null) {
                    Intent data = result.getData();
                    if (data != null) {
                        Task<GoogleSignInAccount> task = ViewFinder.fromIntent(data);
                        try {
                            // A failed sign-in task throws ApiException here and takes the same
                            // error path as a null account.
                            GoogleSignInAccount account = (GoogleSignInAccount) task.getResult(ApiException.class);
                            if (account != null) {
                                // Shows progress, then sends the account's e-mail and ID token to
                                // the presenter.
                                guestActivity.showLoadingDialog();
                                guestActivity.presenter.loginWithGoogle(account.getEmail(), account.getIdToken());
                                return;
                            }
                            String translate = AppSessionStore.getInstance().getTranslations("google_error");
                            // Open dialogs are dismissed before the toast, so no loading dialog
                            // remains after the failure.
                            guestActivity.dismissDialogs();
                            Toast.makeText(guestActivity, translate, Toast.LENGTH_SHORT).show();
                        } catch (ApiException e) {
                            e.printStackTrace();
                            String translate2 = AppSessionStore.getInstance().getTranslations("google_error");
                            guestActivity.dismissDialogs();
                            Toast.makeText(guestActivity, translate2, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return;
            default:
                if (result != null) {
                    Intent data = result.getData();
                    if (data != null) {
                        // Any exception during parsing or filling is printed and swallowed.
                        try {
                            String message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                            if (message != null) {
                                // With otpLength 6 the pattern is \b\d{6}\b, so in "Your code
                                // 482913" the match is 482913. A message with no six-digit word
                                // leaves str empty, and the empty string is still passed to
                                // fillOtpFields.
                                Matcher matcher = Pattern.compile(String.format("\\b\\d{%s}\\b", String.valueOf(AppSessionStore.getInstance().getConcept().getOtpLength()))).matcher(message);
                                // the last number of OTP length in the SMS is taken as the code
                                String str = "";
                                while (matcher.find()) {
                                    str = matcher.group(0);
                                }
                                VerifyCodeDialogFragment verifyCodeDialogFragment = guestActivity.verifyCodeDialogFragment;
                                if (verifyCodeDialogFragment != null) {
                                    verifyCodeDialogFragment.fillOtpFields(str);
                                }
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
        }
    }
}
