/*
 * One callback class serves two jobs, chosen by the mode that each public constructor fixes. In
 * mode 0, it receives a source Size and resizes the card root to keep that aspect ratio. It then
 * takes a matching bitmap from TaskQueue.pool or allocates one, and gets page sampleSize either
 * from the page cache on Main or by rendering on IO. BitmapPoolReturn handles the outcome. In mode
 * 1, it receives a list and launches MenuItemsUpdateCoroutine. The untyped slots first, second and
 * third hold constructor arguments that invoke casts back by mode.
 */
package app.bitmappool

import android.graphics.Bitmap
import android.util.Size
import android.view.ViewGroup
import app.menu.CoroutineContextProvider
import app.menu.MenuItemsUpdateCoroutine
import app.cache.TaskQueue
import com.ixravel.solosdk.api.models.objects.MenuItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ui.binding.CardRootBinding
import kotlin.math.max

/**
 * The public constructors must fill the slots in the order that invoke casts them, or the casts
 * fail at runtime.
 */
class SizedBitmapLoader private constructor(
    private val mode: Int,
    private val sampleSize: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : Function1<Any?, Unit> {

    constructor(
        sampleSize: Int,
        item: MenuItem,
        itemsRef: kotlin.jvm.internal.b0_2,
        function: Function1<*, *>
    ) : this(1, sampleSize, item, itemsRef, function)

    constructor(
        target: CardRootBinding,
        host: CardHost,
        callback: LocalizationManager,
        sampleSize: Int
    ) : this(0, sampleSize, target, host, callback)

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val originalSize = value as Size
                val target = first as CardRootBinding
                val host = second as CardHost
                val callback = third as LocalizationManager

                // Before layout the icon reports width 0, so the screen width stands in.
                val containerWidth = target.icon.width.takeIf { it > 0 }
                    ?: host.context.resources.displayMetrics.widthPixels

                // Example: width 1080 with a 1600x1200 source gives 1080 / 1.333 = 810. A source
                // height of 0 makes the ratio infinite and the height 0.
                val containerHeight =
                    (containerWidth / (originalSize.width.toFloat() / originalSize.height)).toInt()

                val root = target.root
                val layoutParams = root.layoutParams
                layoutParams.height = containerHeight
                (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    val margins = callback.config.margins
                    params.setMargins(margins.left, margins.top, margins.right, margins.bottom)
                }
                // Assigning layoutParams back triggers a new layout. Mutating the object alone
                // does not.
                root.layoutParams = layoutParams

                // Bitmap.createBitmap rejects a zero height, so a computed height of 0 becomes 1.
                val bitmapHeight = max(1, containerHeight)
                val config = Bitmap.Config.ARGB_8888
                val pool = TaskQueue.pool
                // reuse a pooled bitmap of the same size and config, else allocate a new one
                val reusableBitmap = synchronized(pool) {
                    var found: Bitmap? = null
                    val iterator = pool.iterator()
                    while (iterator.hasNext()) {
                        val bitmap = iterator.next()
                        if (!bitmap.isRecycled && bitmap.width == containerWidth &&
                            bitmap.height == bitmapHeight && bitmap.config == config
                        ) {
                            // Removing the bitmap while holding the lock keeps any other loader
                            // from claiming the same bitmap.
                            iterator.remove()
                            found = bitmap
                            break
                        }
                    }
                    found
                } ?: Bitmap.createBitmap(containerWidth, bitmapHeight, config)

                val pages = host.pages
                val onLoaded = BitmapPoolReturn(sampleSize, reusableBitmap, target, callback)
                // An index past the last page goes straight to the failure path, which returns the
                // bitmap to the pool.
                if (sampleSize >= pages.count()) {
                    onLoaded(false, sampleSize, null)
                } else {
                    val cached = pages.cached(sampleSize)
                    if (cached != null) {
                        CoroutineScope(Dispatchers.Main).launch(
                            block = CachedBitmapDelivery(onLoaded, sampleSize, cached)
                        )
                    } else {
                        // A cache miss renders into the reused bitmap off the main thread. The
                        // cached path only needs the main thread to deliver.
                        CoroutineScope(Dispatchers.IO).launch(
                            block = PageRenderCoroutine(pages, sampleSize, reusableBitmap, onLoaded)
                        )
                    }
                }
            }

            else -> {
                // Mode 1 forwards the list together with the stored item, reference and function.
                val menuItems = value as ArrayList<*>
                GlobalScope.launch(
                    CoroutineContextProvider.instance.provide(),
                    block = MenuItemsUpdateCoroutine(
                        menuItems,
                        sampleSize,
                        first as MenuItem,
                        second as kotlin.jvm.internal.b0_2,
                        third as Function1<*, *>
                    )
                )
            }
        }
    }
}
