/*
 * Restart callback that keeps every argument of a FlowLayoutOverflow call, which takes no
 * orientation, and, when invoked with a Composer, runs FlowLayoutOverflow again with the same
 * values.
 */
package flowlayout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import flowcompose.FlowLayoutOverflow

/**
 * 重组时重新调用 FlowLayoutOverflow 的回调，保存原调用的全部参数。
 */
class FlowLayoutOverflowComposeLambda(
    private val modifier: Modifier,
    private val mainAxisSizeMode: FlowSizeMode,
    private val horizontalArrangement: FlowArrangement,
    private val itemSpacing: Float,
    private val crossAxisAlignment: FlowAlignment,
    private val crossAxisSpacing: Float,
    private val verticalArrangement: FlowArrangement,
    private val content: @Composable () -> kotlin.Unit,
    private val changed: Int,
    private val defaultMask: Int
) : Function2<Composer, Int, kotlin.Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // changed gets its lowest bit set, e.g. 6 becomes 7, while defaultMask is passed on
        // exactly as saved.
        FlowLayoutOverflow(
            modifier,
            mainAxisSizeMode,
            horizontalArrangement,
            itemSpacing,
            crossAxisAlignment,
            crossAxisSpacing,
            verticalArrangement,
            content,
            composer,
            changed or 1,
            defaultMask
        )
    }
}
