/*
 * Records the country chosen in a spinner on one of six auth screens, picked by kind. Kind 0 is
 * the forgot-password dialog, 1 the guest activity, 2 the guest fragment, 3 the register fragment,
 * 4 the sign-in fragment, and anything else the sign-up activity. Each case reads the dial code
 * from the target's country list at the selected position and stores it with that position, so the
 * screen can later build phone numbers from this state.
 */
package app.auth.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.ixravel.auth.views.ForgotPasswordDialogFragment;
import com.ixravel.auth.views.GuestActivity;
import com.ixravel.auth.views.GuestFragment;
import com.ixravel.auth.views.RegisterFragment;
import com.ixravel.auth.views.SignUpActivity;
import com.ixravel.solosdk.api.models.objects.AllowedCountries;

import app.auth.listeners.AuthView;
import formatting.PriceFormatter;

public final class CountrySpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    /**
     * Held as Object and cast per kind, so kind and target type must agree or the cast throws
     * ClassCastException.
     */
    public final Object target;

    public CountrySpinnerListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ForgotPasswordDialogFragment forgotPasswordDialogFragment = (ForgotPasswordDialogFragment) obj;
                forgotPasswordDialogFragment.dialCode = ((AllowedCountries) forgotPasswordDialogFragment.countries.get(i)).getDialCode();
                forgotPasswordDialogFragment.selectedIndex = i;
                return;
            case 1:
                GuestActivity guestActivity = (GuestActivity) obj;
                String dialCode = ((AllowedCountries) guestActivity.allowedCountries.get(i)).getDialCode();
                // Only the guest activity adds a missing plus sign and normalises the result. A
                // dial code of 44 becomes +44 before PriceFormatter.normalizeDialCode, while +44
                // is passed on as it is.
                guestActivity.dialCode = PriceFormatter.normalizeDialCode(!dialCode.contains("+") ? "+".concat(dialCode) : dialCode);
                guestActivity.selectedPrefixPosition = i;
                return;
            case 2:
                GuestFragment guestFragment = (GuestFragment) obj;
                // A position at or past the end of the list is ignored, which leaves the previous
                // dial code and index in place.
                if (i < guestFragment.allowedCountries.size()) {
                    guestFragment.selectedDialCode = ((AllowedCountries) guestFragment.allowedCountries.get(i)).getDialCode();
                    guestFragment.selectedCountryIndex = i;
                    return;
                }
                return;
            case 3:
                RegisterFragment registerFragment = (RegisterFragment) obj;
                registerFragment.dialCode = ((AllowedCountries) registerFragment.countries.get(i)).getDialCode();
                registerFragment.selectedCountryIndex = i;
                return;
            case 4:
                SignInFragment signInFragment = (SignInFragment) obj;
                signInFragment.dialCode = ((AllowedCountries) signInFragment.countries.get(i)).getDialCode();
                signInFragment.selectedCountry = i;
                return;
            default:
                SignUpActivity signUpActivity = (SignUpActivity) obj;
                signUpActivity.dialCode = ((AllowedCountries) signUpActivity.allowedCountries.get(i)).getDialCode();
                signUpActivity.selectedCountryIndex = i;
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
