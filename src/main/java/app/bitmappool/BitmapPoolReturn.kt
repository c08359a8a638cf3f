/*
 * Completion callback for a page-bitmap load. When the load succeeds and the reported size equals
 * the requested one, it hands the result to BitmapDisplayCoroutine on the main thread. In every
 * other case, the preallocated bitmap is released into the shared TaskQueue.pool.
 */
package app.bitmappool

import android.graphics.Bitmap
import app.cache.TaskQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.binding.CardRootBinding

class BitmapPoolReturn(
    private val requestedSize: Int,
    private val bitmap: Bitmap,
    private val target: CardRootBinding,
    private val request: LocalizationManager
) : Function3<Boolean, Int, Bitmap?, Unit> {
    override fun invoke(isSuccess: Boolean, size: Int, imageBitmap: Bitmap?) {
        if (isSuccess && size == requestedSize) {
            CoroutineScope(Dispatchers.Main).launch(
                block = BitmapDisplayCoroutine(target, imageBitmap, bitmap, request)
            )
        } else {
            // give the unused bitmap back to the pool, or recycle it once the pool is full
            if (!bitmap.isRecycled) {
                val pool = TaskQueue.pool
                // This locks the same pool object that SizedBitmapLoader locks while taking
                // bitmaps out, so adds and removals never interleave.
                synchronized(pool) {
                    // The cap is the max heap in KiB divided by 20480, truncated. A 512 MiB heap
                    // gives 524288 / 20480 = 25 bitmaps. A heap under 20 MiB gives 0, so every
                    // bitmap is recycled.
                    if (pool.size < (Runtime.getRuntime().maxMemory() / 1024 / 20480).toInt()) {
                        pool.add(bitmap)
                    } else {
                        bitmap.recycle()
                    }
                }
            }
        }
    }
}
