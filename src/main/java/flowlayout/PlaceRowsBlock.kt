/*
 * Placement step for the flow layout: for each row it asks a Compose Arrangement for the main-axis
 * offsets of its items. It then adds a cross-axis offset from crossAxisAlignment inside the row's
 * cross size and places each item at the row's precomputed cross position. All rows but the last
 * use horizontalArrangement, and the last uses verticalArrangement. rows, crossAxisSizes and
 * crossAxisPositions must be index-aligned, with one entry per row.
 */
package flowlayout

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * 放置块：将测量阶段计算好的所有行正式放置到屏幕上。
 *
 * 放置过程分两层循环：
 *   外层（rowIndex）— 遍历每一行，确定该行的交叉轴基准位置（crossAxisPositions[rowIndex]）。
 *   内层（itemIndex）— 对该行内每个元素，用对应的主轴 Arrangement 计算出各元素的主轴偏移（mainAxisPositions[itemIndex]），
 *     再根据交叉轴对齐方式叠加交叉轴偏移，最终调用 place() 完成放置。
 */
class PlaceRowsBlock(
    private val rows: List<List<Placeable>>,
    private val measureScope: MeasureScope,
    private val itemSpacing: Float,
    /** 除最后一行外各行的主轴排列方式 */
    private val horizontalArrangement: FlowArrangement,
    /** 最后一行的主轴排列方式 */
    private val verticalArrangement: FlowArrangement,
    /**  主轴方向（Horizontal为横向，Vertical为纵向） */
    private val orientation: FlowOrientation,
    /** 主轴的布局尺寸（像素） */
    private val maxMainAxis: Int,
    /**  交叉轴对齐方式 */
    private val crossAxisAlignment: FlowAlignment,
    private val crossAxisSizes: List<Int>,
    private val crossAxisPositions: List<Int>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // 外层遍历：rowIndex 代表当前行索引，每次迭代处理一行的全部 Placeable
        rows.forEachIndexed { rowIndex, items ->
            val itemCount = items.size
            // 本行各 Placeable 的主轴占位尺寸（除最后一个元素外均包含元素间距）
            val sizes  = IntArray(itemCount) { itemIndex ->
                (if (orientation == FlowOrientation.Horizontal) {
                    // 横向：元素主轴尺寸为宽度
                    items[itemIndex].width
                } else {
                    // 竖向：元素主轴尺寸为高度
                    items[itemIndex].height
                })  + if (itemIndex < itemCount - 1) measureScope.run { itemSpacing.dp.roundToPx() } else 0
            }

            // 最后一行使用 verticalArrangement，其余行使用 horizontalArrangement
            val arrangement = if (rowIndex < rows.lastIndex) horizontalArrangement.arrangement else verticalArrangement.arrangement
            // Spacing is folded into each item's size except the last, so the arrangement
            // distributes only the leftover space. Example: widths 40 and 30, spacing 8 px and
            // maxMainAxis 100 give sizes 48 and 30; a start arrangement yields 0 and 48, and
            // space-between yields 0 and 70.
            val mainAxisPositions = IntArray(itemCount)
            // arrangement.arrange 按 Arrangement 策略（如 SpaceBetween/Center 等）计算每个元素的主轴起始位置，
            // 结果写入 mainAxisPositions 数组。
            with(arrangement) { measureScope.arrange(maxMainAxis, sizes, mainAxisPositions) }

            // 内层循环：对当前行 items 按 itemIndex 逐一放置
            items.forEachIndexed { itemIndex, placeable ->
                // 计算当前元素的交叉轴偏移（在所在行内对齐）
                val crossAxisOffset = when (crossAxisAlignment) {
                    FlowAlignment.Start -> 0
                    // End puts the item's far edge on the row's far edge, e.g. a row size of 50
                    // and an item of 30 give offset 20.
                    FlowAlignment.End ->
                        crossAxisSizes[rowIndex] - if (orientation == FlowOrientation.Horizontal) placeable.height else placeable.width
                    // Only the y of the aligned offset is used, so the fixed layout direction has
                    // no effect; a gap of 20 yields 10.
                    FlowAlignment.Center -> Alignment.Center.align(
                        IntSize.Zero,
                        IntSize(
                            0,
                            crossAxisSizes[rowIndex] - if (orientation == FlowOrientation.Horizontal) placeable.height else placeable.width
                        ),
                        LayoutDirection.Ltr
                    ).y
                }

                with(scope) {
                    // In vertical mode the roles swap: the row's cross position becomes x and the
                    // arrangement offset becomes y.
                    if (orientation == FlowOrientation.Horizontal) {
                        placeable.place(
                            x = mainAxisPositions[itemIndex],
                            y = crossAxisPositions[rowIndex] + crossAxisOffset
                        )
                    } else {
                        placeable.place(
                            x = crossAxisOffset + crossAxisPositions[rowIndex],
                            y = mainAxisPositions[itemIndex]
                        )
                    }
                }
            }
        }
    }
}
