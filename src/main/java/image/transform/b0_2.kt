package image.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.util.concurrent.locks.Lock

/**
 * Drawing helpers of the image transformations, over Glide's TransformationUtils.
 */
object b0_2 {
    /** The paint bitmaps are copied with. */
    @JvmField
    val a: Paint = Paint(TransformationUtils.PAINT_FLAGS)

    /** Glide's lock around drawing into bitmaps. */
    @JvmField
    val d: Lock = TransformationUtils.getBitmapDrawableLock()

    /**
     * The bitmap itself when its config keeps alpha (ARGB_8888 or RGBA_F16), else a copy of it in
     * ARGB_8888 taken from the pool.
     */
    @JvmStatic
    fun c(toTransform: Bitmap, pool: BitmapPool): Bitmap {
        val config = if (Bitmap.Config.RGBA_F16 == toTransform.config) Bitmap.Config.RGBA_F16 else Bitmap.Config.ARGB_8888
        if (config == toTransform.config) {
            return toTransform
        }
        val safe = pool.get(toTransform.width, toTransform.height, config)
        Canvas(safe).drawBitmap(toTransform, 0f, 0f, a)
        return safe
    }
}
