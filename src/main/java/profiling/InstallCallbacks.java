package profiling;

import android.util.Log;

/**
 * The callback every profile install reports to: it logs the steps and the result.
 */
public final class InstallCallbacks {
    public static final InstallCallback defaultCallback = new InstallCallback() {
        @Override
        public void onProgress() {
            Log.d("ProfileInstaller", "progress");
        }

        @Override
        public void onResult(int code, Object data) {
            Log.d("ProfileInstaller", "result " + code + (data != null ? " " + data : ""));
        }
    };

    private InstallCallbacks() {
    }
}
