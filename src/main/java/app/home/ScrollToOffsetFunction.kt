/*
 * Scrolls a LinearLayoutManager to the given position and offsets it by the height of the
 * fragment's tabs layout.
 */
package app.home

import androidx.recyclerview.widget.LinearLayoutManager
import com.ixravel.newmenu.views.NewMenuFragment

class ScrollToOffsetFunction(
    private val position: Int,
    private val mode: Int,
    private val fragment: NewMenuFragment
) : Function1<LinearLayoutManager, Unit> {

    override operator fun invoke(llm: LinearLayoutManager) {
        // The height is read at call time, so a 120 px tabs layout places the item 120 px from the
        // top.
        val scrollOffset = fragment.binding.tabsLayout.layoutParams.height
        llm.scrollToPositionWithOffset(position, scrollOffset)
    }
}
