package upload;

import android.content.Context;

/**
 * Holds the context that work run off the main thread needs (the sign-out clean-up, the
 * measurement upload job with its runner).
 */
public final class UploadJobHost {
    public final Context context;
    public Object runner;

    public UploadJobHost(Context context) {
        this.context = context;
    }
}
