package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The views of the sign-in page (fragment_sign_in), looked up by SignInFragment.onCreateView.
 */
public final class AuthBinding implements ViewBinding {
    public final ScrollView root;
    public final TextView forgotPassword;
    public final CardView google;
    public final MaterialButton guest;
    public final ImageView ivHidePassword;
    public final LanguageSelectorBinding language;
    public final LinearLayout linearLayout2;
    public final TextView or;
    public final EditText password;
    public final CardView passwordContainer;
    public final TextView passwordError;
    public final TextView passwordLabel;
    public final EditText phoneNumber;
    public final CardView phoneNumberContainer;
    public final TextView phoneNumberError;
    public final TextView phoneNumberLabel;
    public final AppCompatSpinner phoneNumberPrefix;
    public final MaterialButton signIn;
    public final TextView tvGoogle;
    public final EditText username;
    public final CardView usernameContainer;
    public final TextView usernameError;
    public final TextView usernameLabel;

    public AuthBinding(ScrollView root, TextView forgotPassword, CardView google, MaterialButton guest, ImageView ivHidePassword, LanguageSelectorBinding language, LinearLayout linearLayout2, TextView or, EditText password, CardView passwordContainer, TextView passwordError, TextView passwordLabel, EditText phoneNumber, CardView phoneNumberContainer, TextView phoneNumberError, TextView phoneNumberLabel, AppCompatSpinner phoneNumberPrefix, MaterialButton signIn, TextView tvGoogle, EditText username, CardView usernameContainer, TextView usernameError, TextView usernameLabel) {
        this.root = root;
        this.forgotPassword = forgotPassword;
        this.google = google;
        this.guest = guest;
        this.ivHidePassword = ivHidePassword;
        this.language = language;
        this.linearLayout2 = linearLayout2;
        this.or = or;
        this.password = password;
        this.passwordContainer = passwordContainer;
        this.passwordError = passwordError;
        this.passwordLabel = passwordLabel;
        this.phoneNumber = phoneNumber;
        this.phoneNumberContainer = phoneNumberContainer;
        this.phoneNumberError = phoneNumberError;
        this.phoneNumberLabel = phoneNumberLabel;
        this.phoneNumberPrefix = phoneNumberPrefix;
        this.signIn = signIn;
        this.tvGoogle = tvGoogle;
        this.username = username;
        this.usernameContainer = usernameContainer;
        this.usernameError = usernameError;
        this.usernameLabel = usernameLabel;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
