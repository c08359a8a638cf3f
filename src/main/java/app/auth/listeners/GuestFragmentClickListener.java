/*
 * Handles three buttons of the guest fragment, chosen by kind. Kind 0 pops the navigation back
 * stack, kind 1 submits guest checkout with the entered name and phone, and any other kind
 * restarts Google sign-in through the fragment's launcher. Kind 1 and the default show the host
 * activity's loading dialog before their call, and the host must be a BaseActivity for that cast.
 */
package app.auth.listeners;

import androidx.activity.result.ActivityResultLauncher;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.ixravel.auth.views.GuestFragment;
import com.ixravel.base.BaseActivity;

import app.binding.CardLayoutBinding;
import app.callbacks.LoginPresenter;
import formatting.PriceFormatter;
import app.typeref.ViewFinder;

public final class GuestFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final GuestFragment fragment;

    public GuestFragmentClickListener(GuestFragment guestFragment, int kind) {
        this.kind = kind;
        this.fragment = guestFragment;
    }

    @Override
    public final void onClick(View view) {
        final GuestFragment guestFragment = this.fragment;
        switch (this.kind) {
            case 0:
                ViewFinder.findNavController(guestFragment).popBackStack();
                return;
            case 1:
                FragmentActivity activity = guestFragment.getActivity();
                if (activity != null) {
                    ((BaseActivity) activity).showLoadingDialog();
                }
                LoginPresenter loginPresenter = guestFragment.authPresenter;
                CardLayoutBinding cardLayoutBinding = guestFragment.binding;
                EditText nameInput = cardLayoutBinding.nameInput;
                // The name and the local number are trimmed at both ends. The phone is the stored
                // dial code joined to the typed number, so +44 and 7700900123 give
                // formatPhone("+447700900123").
                String name = nameInput.getText().toString().trim();
                String dialCode = guestFragment.selectedDialCode;
                String phone = PriceFormatter.formatPhone(dialCode + ((EditText) guestFragment.binding.titleView).getText().toString().trim());
                // The selected country index is passed along with the name and the formatted
                // phone.
                loginPresenter.checkoutAsGuest(guestFragment.selectedCountryIndex, name, phone);
                return;
            default:
                GoogleSignInClient googleSignInClient = guestFragment.googleSignInClient;
                // Signing out of the Google client first clears any remembered account before the
                // sign-in intent is requested.
                googleSignInClient.signOut();
                FragmentActivity activity2 = guestFragment.getActivity();
                if (activity2 != null) {
                    ((BaseActivity) activity2).showLoadingDialog();
                }
                GoogleSignInClient googleSignInClient2 = guestFragment.googleSignInClient;
                Intent signInIntent = googleSignInClient2.getSignInIntent();
                ActivityResultLauncher<Intent> permissionLauncher = guestFragment.googleSignInLauncher;
                permissionLauncher.launch(signInIntent);
                return;
        }
    }
}
