package app.watcher;

import android.text.Editable;
import android.text.TextWatcher;

import app.server.ServerAdapter;

/**
 * Watcher of a server row's custom URL input (kind 3). The adapter keeps no custom URL, so the
 * typed text changes nothing in it.
 */
public final class UrlTextWatcher implements TextWatcher {
    public final ServerAdapter adapter;
    public final int kind;

    public UrlTextWatcher(ServerAdapter adapter, int kind) {
        this.adapter = adapter;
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
    }
}
