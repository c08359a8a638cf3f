/*
 * Handles activity results and intent launches for the guest fragment, with mode choosing the job
 * in handleResult. Mode 0 takes the last OTP-length word of digits from an SMS in the result
 * intent and fills the fragment's verification dialog. Any other mode reads a Google sign-in
 * result and either starts the presenter's Google login or shows the translated google_error
 * toast. Dialog and toast calls go through the host activity, which must be a BaseActivity, and
 * are skipped while the fragment has no activity. launchIntent starts intents on the fragment's
 * socialLoginLauncher for either mode.
 */
package app.auth.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import com.google.android.gms.tasks.Task;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.ixravel.auth.views.GuestFragment;
import com.ixravel.base.BaseActivity;
import com.ixravel.verification.views.VerifyCodeDialogFragment;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.login.LoginNavigator;
import app.cart.AppSessionStore;
import app.typeref.ViewFinder;

public final class GuestFragmentResultHandler implements ActivityResultCallback<ActivityResult>, LoginNavigator {
    /**
     * A value of 0 selects SMS code handling; anything else selects Google sign-in.
     */
    public final int mode;
    public final GuestFragment fragment;

    public GuestFragmentResultHandler(GuestFragment guestFragment, int mode) {
        this.mode = mode;
        this.fragment = guestFragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Both modes reach handleResult, which is where the mode matters.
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
        final GuestFragment guestFragment = this.fragment;
        switch (this.mode) {
            case 0:
                try {
                    // A null socialLoginLauncher drops the intent, and an unresolvable intent is
                    // printed and swallowed.
                    ActivityResultLauncher<Intent> permissionLauncher = guestFragment.socialLoginLauncher;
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
                    ActivityResultLauncher<Intent> permissionLauncher2 = guestFragment.socialLoginLauncher;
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
        final GuestFragment guestFragment = this.fragment;
        switch (this.mode) {
            case 0:
                if (result != null) {
                    Intent data = result.getData();
                    if (data != null) {
                        // Every exception while reading the SMS or filling the dialog is printed
                        // and swallowed.
                        try {
                            String message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                            if (message != null) {
                                // The single-element array is only the varargs for format. With
                                // otpLength 5 the pattern is \b\d{5}\b, so "Use 11111 or 22222"
                                // leaves 22222, and 123456 matches nothing because of the word
                                // boundaries.
                                String pattern = String.format("\\b\\d{%s}\\b", Arrays.copyOf(new Object[]{String.valueOf(AppSessionStore.getInstance().getConcept().getOtpLength())}, 1));
                                Matcher matcher = Pattern.compile(pattern).matcher(message);
                                // the last number of OTP length in the SMS is taken as the code
                                String str = "";
                                while (matcher.find()) {
                                    str = matcher.group(0);
                                }
                                // When verifyCodeDialog is null, the code is read but not used.
                                VerifyCodeDialogFragment verifyCodeDialogFragment = guestFragment.verifyCodeDialog;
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
                        // A failed task throws ApiException here, so a failure and a null account
                        // both end in the google_error path.
                        GoogleSignInAccount account = (GoogleSignInAccount) task.getResult(ApiException.class);
                        if (account != null) {
                            // With no host activity the loading dialog is skipped, but the
                            // presenter login still runs with the account's e-mail and ID token.
                            FragmentActivity activity = guestFragment.getActivity();
                            if (activity != null) {
                                ((BaseActivity) activity).showLoadingDialog();
                            }
                            guestFragment.authPresenter.loginWithGoogle(account.getEmail(), account.getIdToken());
                            return;
                        }
                        String translate = AppSessionStore.getInstance().getTranslations("google_error");
                        // Dialogs are dismissed before the toast is shown. If the fragment has no
                        // activity neither step happens, and the user sees no feedback.
                        FragmentActivity activity2 = guestFragment.getActivity();
                        if (activity2 != null) {
                            ((BaseActivity) activity2).dismissDialogs();
                            Toast.makeText(activity2, translate, Toast.LENGTH_SHORT).show();
                        }
                    } catch (ApiException e) {
                        e.printStackTrace();
                        String translate2 = AppSessionStore.getInstance().getTranslations("google_error");
                        FragmentActivity activity3 = guestFragment.getActivity();
                        if (activity3 != null) {
                            ((BaseActivity) activity3).dismissDialogs();
                            Toast.makeText(activity3, translate2, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        }
    }
}
