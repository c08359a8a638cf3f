/*
 * Restart callback that keeps every argument of a FlowLayout call and, when invoked with a
 * Composer, runs FlowLayout again with the same values.
 */
package flowlayout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import flowcompose.FlowLayout

/**
 * 重组时重新调用 FlowLayout 的回调，保存原调用的全部参数。
 */
class FlowLayoutComposeLambda(
    private val modifier: Modifier,
    private val orientation: FlowOrientation,
    private val mainAxisSizeMode: FlowSizeMode,
    private val horizontalArrangement: FlowArrangement,
    private val itemSpacing: Float,
    private val crossAxisAlignment: FlowAlignment,
    private val crossAxisSpacing: Float,
    private val verticalArrangement: FlowArrangement,
    private val content: @Composable () -> kotlin.Unit,
    private val changed: Int,
) : Function2<Composer, Int, kotlin.Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // The saved changed flags get their lowest bit set before being passed on, e.g. 4 becomes
        // 5 and 5 stays 5.
        FlowLayout(
            modifier, orientation, mainAxisSizeMode, horizontalArrangement,
            itemSpacing,
            crossAxisAlignment, crossAxisSpacing,
            verticalArrangement,
            content,
            composer,
            changed or 1
        )
    }
}
