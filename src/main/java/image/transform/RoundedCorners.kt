/*
 * Glide bitmap transformation that draws a source bitmap into a pooled bitmap of the same size
 * with rounded corners. transform turns the source into an intermediate bitmap and paints it
 * through an anti-aliased BitmapShader onto a round rectangle. The canvas work runs under a shared
 * lock. Equality, hashCode and the disk cache key depend only on radius, so transformations with
 * equal radii share cached results.
 */
package image.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import c3.k_2
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.util.Preconditions
import com.bumptech.glide.util.Util
import java.nio.ByteBuffer
import java.security.MessageDigest
import image.transform.b0_2

class RoundedCorners(val radius: Int) : BitmapTransformation() {

    init {
        // A radius of zero or less throws IllegalArgumentException, so every instance holds a
        // positive radius.
        Preconditions.checkArgument(radius > 0, "roundingRadius must be greater than 0.")
    }

    public override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val defaultPaint = b0_2.a
        val roundingRadius = radius
        Preconditions.checkArgument(roundingRadius > 0, "roundingRadius must be greater than 0.")
        val drawFn = k_2(roundingRadius, 1)
        // Keep half-float bitmaps in their config, everything else is drawn as ARGB_8888
        val config = if (Bitmap.Config.RGBA_F16 != toTransform.config) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGBA_F16
        val alphaSafe = b0_2.c(toTransform, pool)
        // The output takes the intermediate bitmap's size, not outWidth or outHeight, so no
        // scaling happens here.
        val result = pool.get(alphaSafe.width, alphaSafe.height, config)
        result.setHasAlpha(true)
        val mode = Shader.TileMode.CLAMP
        val shader = BitmapShader(alphaSafe, mode, mode)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = shader
        val rect = RectF(0.0f, 0.0f, result.width.toFloat(), result.height.toFloat())
        val lock = b0_2.d
        lock.lock()
        try {
            val canvas = Canvas(result)
            // A pooled bitmap may be reused with old pixels, so it is cleared first to keep the
            // corners transparent.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR)
            val cornerRadius = drawFn.b.toFloat()
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
            canvas.setBitmap(null)
        } finally {
            lock.unlock()
        }
        // The intermediate goes back to the pool only when it is a separate bitmap, because the
        // caller's source is still in use.
        if (alphaSafe != toTransform) {
            pool.put(alphaSafe)
        }
        return result
    }

    public override fun updateDiskCacheKey(messageDigest: MessageDigest): Unit {

        messageDigest.update(idBytes)

        // ByteBuffer is big-endian by default, so radius 16 adds the bytes 00 00 00 10 after the
        // id, and different radii give different keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array())

    }

    override fun equals(other: Any?): Boolean {

        if (other !is RoundedCorners) {

            return false
        }

        // Only radius is compared, which stays consistent with hashCode and the disk cache key.
        return radius == other.radius
    }


    public override fun hashCode(): Int
        = Util.hashCode(-569625254,
            Util.hashCode(radius, 17))

    companion object {
        private val ID: String = "com.bumptech.glide.load.resource.bitmap.RoundedCorners"
        val idBytes: ByteArray = ID.toByteArray(Key.CHARSET)
    }

}
