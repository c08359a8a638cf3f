/*
 * LRU cache of bitmaps keyed by integer that measures entries in kilobytes, so the capacity passed
 * to the constructor is in kilobytes too.
 */
package app.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import util.Checks;

public final class BitmapLruCache extends LruCache<Integer, Bitmap> {

    public final int sizeOf(Integer key, Bitmap bitmap) {
        Checks.checkNotNullParameter(bitmap, "value");
        // Integer division rounds down, so a bitmap under 1024 bytes counts as size 0.
        return bitmap.getByteCount() / 1024;

    }

    public BitmapLruCache(int n) {
        super(n);
    }
}
