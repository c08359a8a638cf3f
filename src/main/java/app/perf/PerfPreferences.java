package app.perf;

import android.content.SharedPreferences;

/**
 * The performance settings' preferences ("FirebasePerfSharedPrefs", set by DispatchRunnable kind 16).
 */
public class PerfPreferences {
    public SharedPreferences sharedPreferences;
}
