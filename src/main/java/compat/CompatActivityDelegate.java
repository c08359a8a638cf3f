package compat;

import android.content.Context;

import androidx.appcompat.app.ActionBar;

/** The parts of appcompat's activity delegate that the drawer toggle reads (internal in the library). */
public interface CompatActivityDelegate {
    Context actionBarThemedContext();

    void initActionBar();

    ActionBar getActionBar();
}
