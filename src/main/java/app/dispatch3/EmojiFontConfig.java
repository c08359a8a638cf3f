package app.dispatch3;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import formatting.PriceFormatter;

/**
 * The downloadable emoji font config of DispatchTask kind 0: its metadata loader. create() gives
 * null when no app on the device provides the emoji font.
 */
final class EmojiFontConfig {
    final LoaderConfig loader;

    EmojiFontConfig(LoaderConfig loader) {
        this.loader = loader;
    }

    static EmojiFontConfig create(Context context) {
        Intent query = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        if (context.getPackageManager().queryIntentContentProviders(query, 0).isEmpty()) {
            return null;
        }
        return new EmojiFontConfig(new LoaderConfig());
    }
}

/** Loads the font metadata on the executor set under the lock. */
final class LoaderConfig {
    final Object lock = new Object();
    Executor executor;

    void init(IntegerCode callback) {
        Executor target;
        synchronized (lock) {
            target = executor;
        }
        // The font itself is fetched from the provider app, which this build does not reach.
        target.execute(() -> callback.onFailed(new RuntimeException("EmojiCompat font could not be loaded.")));
    }
}

/** Passes the load result on to the caller's callback, then shuts the loading executor down. */
final class IntegerCode {
    final PriceFormatter callback;
    final ThreadPoolExecutor executor;

    IntegerCode(PriceFormatter callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    void onFailed(Throwable error) {
        try {
            callback.reportError(error);
        } finally {
            executor.shutdown();
        }
    }
}
