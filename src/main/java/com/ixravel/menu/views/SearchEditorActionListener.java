package com.ixravel.menu.views;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import logging.ErrorLogger;

/**
 * The search field's keyboard action: the watcher already searches on every edit, so the search
 * key only hides the keyboard.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final MenuFragment fragment;

    public SearchEditorActionListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            ErrorLogger.hideKeyboard(fragment);
            return true;
        }
        return false;
    }
}
