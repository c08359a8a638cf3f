/*
 * Measures children in a flow: each child is measured once against the main-axis limit and
 * appended to the current row while it fits, otherwise it starts a new row, and rows stack along
 * the cross axis with crossAxisSpacing between them. measure builds the row lists, each row's
 * cross size and its cross-axis start, then sizes the layout and hands these lists to
 * PlaceRowsBlock, which positions the items when Compose runs placement. Orientation only swaps
 * which of width and height acts as main and cross axis.
 */
package flowlayout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/**
 * FlowLayout 的核心测量策略：沿主轴依次排布子元素，主轴放不下时换到新的一行（列）。
 */
class FlowMeasurePolicy(
    /** 主轴方向：Horizontal 横向 / Vertical 竖向 */
    private val orientation: FlowOrientation,
    /** 同行内元素之间的间距 */
    private val itemSpacing: Float,
    /** Expand 且主轴有界时铺满主轴，否则按内容撑开主轴 */
    private val mainAxisSizeMode: FlowSizeMode,
    /** 行间/列间间距 */
    private val crossAxisSpacing: Float,
    /** 除最后一行外各行的主轴排列方式 */
    private val horizontalArrangement: FlowArrangement,
    /** 最后一行的主轴排列方式 */
    private val verticalArrangement: FlowArrangement,
    /**
     * 交叉轴对齐方式。
     * 横向时：控制每个元素在行内的顶部/中部/底部对齐
     */
    private val crossAxisAlignment: FlowAlignment
) : MeasurePolicy {
    /**
     * Children keep their order, so each row holds consecutive children; with no children the
     * cross size falls back to the cross-axis minimum.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // 存放各行元素列表
        val rows = mutableListOf<List<Placeable>>()
        // 各行交叉轴尺寸（用于最终定位）
        val crossAxisSizes = mutableListOf<Int>()
        // 各行交叉轴偏移位置
        val crossAxisPositions = mutableListOf<Int>()

        var totalMainSize = 0

        var totalCrossSize = 0

        val currentRow = mutableListOf<Placeable>()

        var currentMainSize = 0

        var currentCrossSize = 0
        // 判断主轴方向：Horizontal → 横向（按行布局），Vertical → 竖向（按列布局）
        val isHorizontal = orientation == FlowOrientation.Horizontal
        // 主轴最小约束：横向取 minWidth，竖向取 minHeight
        val mainMinConstraint = if (isHorizontal) constraints.minWidth else constraints.minHeight
        // 主轴最大约束：横向取 maxWidth，竖向取 maxHeight
        var mainMaxConstraint = if (isHorizontal) constraints.maxWidth else constraints.maxHeight
        // 交叉轴最小约束：横向取 minHeight，竖向取 minWidth
        val crossMinConstraint = if (isHorizontal) constraints.minHeight else constraints.minWidth
        // 交叉轴最大约束：横向取 maxHeight，竖向取 maxWidth
        @Suppress("UNUSED_VARIABLE")
        val crossMaxConstraint = if (isHorizontal) constraints.maxHeight else constraints.maxWidth

        // 子元素只受主轴最大尺寸约束，其余约束不限
        val childConstraints = if (isHorizontal) {
            // Only the main-axis maximum is passed down; the minimums are zero and the cross axis
            // is unbounded, so a child may be as tall (or, vertically, as wide) as it wants.
            Constraints(maxWidth = mainMaxConstraint)
        } else {
            Constraints(maxHeight = mainMaxConstraint)
        }

        // ====================== 第一阶段：分行 ======================
        measurables.forEach { measurable ->
            // 测量当前元素
            val placeable = measurable.measure(childConstraints)
            // 加入当前元素前已占用的主轴尺寸（行非空时包含元素间距）
            val spaceBetweenItems =
                if (currentRow.isNotEmpty()) itemSpacing.dp.roundToPx() + currentMainSize else currentMainSize
            // 判断是否需要换行：当前元素加入后主轴尺寸是否超出最大约束
            val canFit = spaceBetweenItems + (if (isHorizontal) placeable.width else placeable.height) <= mainMaxConstraint

            // A row is closed only when it already holds something, so an item longer than the
            // main axis still gets a row of its own. Example with 1 px per dp, itemSpacing 8 and
            // limit 100: widths 50 and 40 fit as 50+8+40=98, while a third item of 30 needs
            // 98+8+30=136 and starts a new row.
            if (currentRow.isNotEmpty() && !canFit) {
                // 换行时，非首行先累加行间距
                if (rows.isNotEmpty()) {
                    // The gap is added before the row's position is recorded, so the second row
                    // starts at the first row's cross size plus the spacing.
                    totalCrossSize += crossAxisSpacing.dp.roundToPx()
                }
                // A copy is stored because currentRow is cleared and reused for the next row.
                rows.add(currentRow.toList())
                crossAxisSizes.add(currentCrossSize)
                crossAxisPositions.add(totalCrossSize)
                totalCrossSize += currentCrossSize
                // The main size is the longest row, not the sum of the rows.
                totalMainSize = maxOf(totalMainSize, currentMainSize)
                // 重置当前行的尺寸累计
                currentMainSize = 0
                currentCrossSize = 0
                currentRow.clear()
            }
            // 若当前行不为空，累加主轴方向的 spacing 间距
            if (currentRow.isNotEmpty()) {
                currentMainSize += itemSpacing.dp.roundToPx()
            }

            // 累加当前元素的主轴尺寸（横向=宽，竖向=高）
            currentMainSize += if (isHorizontal) placeable.width else placeable.height
            // 更新当前行交叉轴最大尺寸（取行高最大值）
            currentCrossSize =
                maxOf(currentCrossSize, if (isHorizontal) placeable.height else placeable.width)
            currentRow.add(placeable)
        }

        // ====================== 第二阶段：收尾最后一行 ======================
        if (currentRow.isNotEmpty()) {
            // Same closing steps as a wrap, applied to the last open row.
            if (rows.isNotEmpty()) {
                totalCrossSize += crossAxisSpacing.dp.roundToPx()
            }
            rows.add(currentRow.toList())
            crossAxisSizes.add(currentCrossSize)
            crossAxisPositions.add(totalCrossSize)
            totalCrossSize += currentCrossSize
            totalMainSize = maxOf(totalMainSize, currentMainSize)
        }

        // ====================== 第三阶段：计算主轴最终尺寸 ======================
        // 主轴最终尺寸：主轴无界或非 Expand 时取实际内容尺寸与最小约束的大值，否则取最大约束
        val finalMainSize =
            if (mainMaxConstraint == Constraints.Infinity || mainAxisSizeMode != FlowSizeMode.Expand)
                // Example with a bounded limit of 300 and a widest row of 180: Expand gives 300,
                // and any other mode gives max(180, main-axis minimum).
                maxOf(totalMainSize, mainMinConstraint) else mainMaxConstraint
        // 交叉轴最终尺寸：所有行的交叉轴尺寸与行间距之和，且不小于最小约束
        val finalCrossSize = maxOf(totalCrossSize, crossMinConstraint)

        return layout(
            width = if (isHorizontal) finalMainSize else finalCrossSize,
            height = if (isHorizontal) finalCrossSize else finalMainSize,
            placementBlock = PlaceRowsBlock(
                rows = rows,
                measureScope = this@measure,
                itemSpacing = itemSpacing,
                horizontalArrangement = horizontalArrangement,
                verticalArrangement = verticalArrangement,
                orientation = orientation,
                maxMainAxis = finalMainSize,
                crossAxisAlignment = crossAxisAlignment,
                crossAxisSizes = crossAxisSizes,
                crossAxisPositions = crossAxisPositions
            )
        )
    }
}
