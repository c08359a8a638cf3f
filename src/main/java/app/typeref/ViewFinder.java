package app.typeref;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.tasks.Task;

/**
 * Lookups: child views by id, a fragment's NavController, the Google sign-in client and result,
 * map marker icons from bitmaps, and the argument checks that go with them.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    // Child views by id, searched below root; null when absent.
    public static View findChildViewById(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static View find(int id, View root) {
        return findChildViewById(id, root);
    }

    public static View findView(int id, View root) {
        return findChildViewById(id, root);
    }

    public static View findChildView(int id, View root) {
        return findChildViewById(id, root);
    }

    // Navigation
    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    /** The fragment's NavController, or null when the fragment is not in a navigation host. */
    public static NavController findNavControllerOrNull(Fragment fragment) {
        try {
            return NavHostFragment.findNavController(fragment);
        } catch (IllegalStateException e) {
            return null;
        }
    }

    // Google sign-in
    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return GoogleSignIn.getClient(context, options);
    }

    public static GoogleSignInClient getSignInClient(Context context, GoogleSignInOptions options) {
        return GoogleSignIn.getClient(context, options);
    }

    public static Task<GoogleSignInAccount> getSignInResultFromIntent(Intent data) {
        return GoogleSignIn.getSignedInAccountFromIntent(data);
    }

    public static Task<GoogleSignInAccount> fromIntent(Intent data) {
        return GoogleSignIn.getSignedInAccountFromIntent(data);
    }

    // Map markers
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    public static BitmapDescriptor toBitmapDescriptor(Bitmap bitmap) {
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    // Checks
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
