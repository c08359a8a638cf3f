/*
 * Serves the auth fragment as both an activity-result callback and a LoginNavigator, with the
 * constructor's kind choosing the job in handleResult. Kind 0 reads an SMS carried in the result
 * intent, takes the last word made of exactly the configured OTP length of digits, and fills the
 * fragment's verification dialog. Any other kind reads a Google sign-in result and either starts
 * the presenter's Google login or shows the translated google_error toast. launchIntent starts
 * intents through the fragment's activityResultLauncher.
 */
package app.auth.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import com.google.android.gms.tasks.Task;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.ixravel.auth.views.AuthFragment;
import com.ixravel.verification.views.VerifyCodeDialogFragment;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.login.LoginNavigator;
import app.cart.AppSessionStore;
import app.typeref.ViewFinder;

public final class AuthFragmentResultHandler implements ActivityResultCallback<ActivityResult>, LoginNavigator {
    /**
     * Selects the branch in handleResult. launchIntent behaves the same for every value.
     */
    public final int kind;
    public final AuthFragment fragment;

    public AuthFragmentResultHandler(AuthFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Every kind forwards to handleResult, which is where kind is examined.
        switch (this.kind) {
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
        final AuthFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                try {
                    // When the fragment's launcher is null, the intent is dropped without error.
                    ActivityResultLauncher<Intent> permissionLauncher = fragment.activityResultLauncher;
                    if (permissionLauncher != null) {
                        permissionLauncher.launch(intent);
                    }
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    ActivityResultLauncher<Intent> permissionLauncher2 = fragment.activityResultLauncher;
                    if (permissionLauncher2 != null) {
                        permissionLauncher2.launch(intent);
                    }
                    return;
                } catch (ActivityNotFoundException e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public void close() {
    }

    public void handleResult(ActivityResult result) {
        final AuthFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                if (result != null) {
                    Intent data = result.getData();
                    if (data != null) {
                        // Any exception while reading the SMS or filling the dialog is printed and
                        // swallowed, so the result callback does not throw.
                        try {
                            String message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                            if (message != null) {
                                // Builds a word-bounded pattern for exactly otpLength digits; the
                                // one-element array is only the varargs for format. With length 4
                                // the pattern is \b\d{4}\b, so in "Code 1234, ref 5678" both
                                // numbers match and 5678 is kept, while 12345 matches nothing.
                                String pattern = String.format("\\b\\d{%s}\\b", Arrays.copyOf(new Object[]{String.valueOf(AppSessionStore.getInstance().getConcept().getOtpLength())}, 1));
                                Matcher matcher = Pattern.compile(pattern).matcher(message);
                                // the last number of OTP length in the SMS is taken as the code
                                String str = "";
                                while (matcher.find()) {
                                    str = matcher.group(0);
                                }
                                // If nothing matched, str is still empty and the dialog is filled
                                // with the empty string.
                                VerifyCodeDialogFragment verifyCodeDialogFragment = fragment.verifyDialog;
                                if (verifyCodeDialogFragment != null) {
                                    verifyCodeDialogFragment.fillOtpFields(str);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            default:
                Intent data = result.getData();
                if (data != null) {
                    Task<GoogleSignInAccount> task = ViewFinder.fromIntent(data);
                    try {
                        // getResult(ApiException.class) throws ApiException when the sign-in task
                        // failed, so failures reach the same google_error toast.
                        GoogleSignInAccount account = (GoogleSignInAccount) task.getResult(ApiException.class);
                        if (account != null) {
                            // Shows the loading dialog first, then passes the account's e-mail and
                            // ID token to the presenter.
                            fragment.showLoadingDialog();
                            fragment.authPresenter.loginWithGoogle(account.getEmail(), account.getIdToken());
                            return;
                        }
                        // A successful task with a null account is handled like a failure.
                        String translate = AppSessionStore.getInstance().getTranslations("google_error");
                        fragment.showToast(translate);
                    } catch (ApiException e) {
                        e.printStackTrace();
                        String translate2 = AppSessionStore.getInstance().getTranslations("google_error");
                        fragment.showToast(translate2);
                    }
                }
        }
    }
}
