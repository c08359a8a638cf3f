package app.lambda;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixravel.solosdk.api.models.objects.MenuItem;

/**
 * Text watcher of the cart; kind 0 keeps the typed note on the menu item.
 */
public final class SimpleTextWatcher implements TextWatcher {
    public final Object target;
    public final int kind;

    public SimpleTextWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        ((MenuItem) target).getAttributes().setNotes(s.toString());
    }
}
