/*
 * Stand-in for Google's sign-in on the phone (Android's Credential Manager service with Google's
 * credential provider from Play services, and Google's account servers that issue ID tokens),
 * which Robolectric can't have: a Robolectric shadow of androidx.credentials' provider that
 * answers a Google ID-token request (GetGoogleIdOption) with the phone's Google account
 * (AccountManager, type com.google): its e-mail and an ID token (a JWT, unsigned) for the
 * requested server client id and nonce, naming the account and carrying its name (the account's
 * "name" user data) as the name claim. No Google account on the phone:
 * NoCredentialException, as the provider answers. The backend stand-in's login reads the token's
 * claims. Registered in src/test/resources/robolectric.properties.
 */
package backend.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialOption;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.google.gson.JsonObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;
import java.util.concurrent.Executor;

@Implements(className = "androidx.credentials.CredentialProviderFrameworkImpl", isInAndroidSdk = false)
public class ShadowGoogleCredentialProvider {

    @Implementation
    protected boolean isAvailableOnDevice() {
        return true;
    }

    @Implementation
    protected void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        for (CredentialOption option : request.getCredentialOptions()) {
            if (option instanceof GetGoogleIdOption && accounts.length > 0) {
                GetGoogleIdOption google = (GetGoogleIdOption) option;
                String email = accounts[0].name;
                String name = AccountManager.get(context).getUserData(accounts[0], "name");
                GoogleIdTokenCredential credential = new GoogleIdTokenCredential.Builder()
                        .setId(email)
                        .setIdToken(idToken(google.getServerClientId(), google.getNonce(), email, name))
                        .build();
                executor.execute(() -> callback.onResult(new GetCredentialResponse(credential)));
                return;
            }
        }
        executor.execute(() -> callback.onError(new NoCredentialException("No Google account on this phone")));
    }

    /** The account's ID token: header and claims (issuer, audience, subject, e-mail, name, nonce), no signature. */
    static String idToken(String audience, String nonce, String email, String name) {
        JsonObject header = new JsonObject();
        header.addProperty("alg", "none");
        header.addProperty("typ", "JWT");
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", "https://accounts.google.com");
        claims.addProperty("aud", audience);
        claims.addProperty("sub", UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString());
        claims.addProperty("email", email);
        claims.addProperty("email_verified", true);
        if (name != null) claims.addProperty("name", name);
        if (nonce != null) claims.addProperty("nonce", nonce);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return b64.encodeToString(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }
}
