/*
 * Shared helpers for image loading: bitmap config constants, quiet closing, extension-based MIME
 * lookup, per-ImageView manager lookup, and asset URI detection.
 */
package app.coil

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.ImageView
import coil.base.R
import k2.x_2
import java.io.Closeable
import tp.r_2

object CoilUtils {
    val SUPPORTED_CONFIGS = arrayOf(
        Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16
    )

    val HARDWARE_CONFIG = Bitmap.Config.HARDWARE

    val EXTENSION_LIST = r_2(
        ArrayList<String>(20).toTypedArray()
    )

    /**
     * A RuntimeException is rethrown. Any other Exception from close is swallowed.
     */
    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (_: Exception) {
        }
    }

    /**
     * Example: "/img/photo.png?w=2#top" loses "#top", then "?w=2", leaving "photo.png" and the
     * extension "png". A name with no dot yields "".
     */
    fun getMimeTypeFromUrl(mimeTypeMap: MimeTypeMap, string: String?): String? {
        return if (string.isNullOrBlank()) {
            null
        } else {
            // strip fragment and query, then take the extension of the last path segment
            mimeTypeMap.getMimeTypeFromExtension(
                string.substringBefore('#').substringBefore('?')
                    .substringAfterLast('/')
                    .substringAfterLast('.', "")
            )
        }
    }

    fun getRequestManager(imageView: ImageView): x_2 {
        // The unlocked read serves the common case. The locked re-check below makes sure only one
        // instance is attached and tagged per view.
        val currentRequestManager = imageView.getTag(R.id.coil_request_manager) as? x_2
        if (currentRequestManager != null) {
            return currentRequestManager
        }
        synchronized(imageView) {
            val requestManager = imageView.getTag(R.id.coil_request_manager) as? x_2
            return requestManager ?: x_2().apply {
                imageView.addOnAttachStateChangeListener(this)
                imageView.setTag(R.id.coil_request_manager, this)
            }
        }
    }

    fun isAndroidAsset(data: Uri): Boolean {
        return data.scheme == "file" && data.pathSegments.firstOrNull() == "android_asset"
    }
}
