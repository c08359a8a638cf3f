/*
 * Stand-in for Google's sign-in screen on the phone (the Play services account chooser that
 * GoogleSignInClient's sign-in intent reaches, and Google's servers that issue the ID token),
 * which Robolectric can't have: answer(context, request) is the result that screen hands back for
 * a sign-in intent: the phone's Google account (AccountManager, type com.google; its "name" user
 * data is the account's name), with an ID token for the server client id that the request's
 * options ask for (as ShadowGoogleCredentialProvider makes it); no Google account on the phone:
 * the sign-in is cancelled. Tests hand it back to the app as the user's choice.
 */
package backend.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Status;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.UUID;

public final class GoogleSignInScreen {
    private GoogleSignInScreen() {
    }

    public static Intent answer(Context context, Intent request) {
        SignInConfiguration config = request.getBundleExtra("config").getParcelable("config");
        GoogleSignInOptions options = config.zba();
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        if (accounts.length == 0) {
            return new Intent().putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
        }
        String email = accounts[0].name;
        String name = AccountManager.get(context).getUserData(accounts[0], "name");
        String id = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString();
        String idToken = options.isIdTokenRequested() ? ShadowGoogleCredentialProvider.idToken(options.getServerClientId(), null, email, name) : null;
        GoogleSignInAccount account = GoogleSignInAccount.zaa(id, idToken, email, name, null, null, null,
                System.currentTimeMillis() / 1000 + 3600, id, new HashSet<>(options.getScopes()));
        return new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }
}
