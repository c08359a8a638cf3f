/*
 * Saves the cart notes text to the session store's preferences under the key "CartNotes" after
 * every edit, so each keystroke stores the whole current text. The other two callbacks only reject
 * a null argument.
 */
package cart;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;
import app.cart.AppSessionStore;
import translation.Translations;

public final class CartNotesWatcher implements TextWatcher {
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        AppSessionStore store = AppSessionStore.getInstance();
        String notes = s.toString();
        // The full text is written each time; clearing the field stores an empty string.
        Translations.putString(store.preferences, "CartNotes", notes);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
