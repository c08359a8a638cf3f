/*
 * Two-level bitmap cache: an in-memory LRU capped at one eighth of the heap limit in kilobytes,
 * and a subdirectory of the app cache dir that is created if absent.
 */
package app.cache;

import android.content.Context;

import java.io.File;

public final class PdfCache {

    public final BitmapLruCache memoryCache;

    public final File cacheDir;

    public PdfCache(Context context) {
        int maxMemory = (int)(Runtime.getRuntime().maxMemory() / (long)1024);
        // For example, a 256 MB heap limit is 262144 KB, which gives a cap of 32768 KB.
        int n = maxMemory / 8;
        memoryCache = new BitmapLruCache(n);
        cacheDir = new File(context.getCacheDir(), "___pdf___cache___");
        if (!this.cacheDir.exists()) {
            this.cacheDir.mkdirs();
        }
    }

}
