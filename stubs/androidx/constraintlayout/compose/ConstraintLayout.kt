// Stand-in for androidx.constraintlayout:constraintlayout-compose (no registry here serves it).
// Lays children out by their constraints: a child linked on both sides of an axis is centred
// between the two anchors, on one side it is aligned to that anchor, on none it sits at 0; a
// matchParent size spans the parent.
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

@Composable
fun ConstraintLayout(
    constraintSet: ConstraintSet,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val constraints = (constraintSet as ConstraintSetImpl).constraints
    Layout(content, modifier) { measurables, parentConstraints ->
        val ids = measurables.map { it.layoutId }
        val placeables = measurables.mapIndexed { i, measurable ->
            val scope = constraints[ids[i]]
            measurable.measure(
                Constraints(
                    minWidth = if (scope?.width?.matchParent == true) parentConstraints.maxWidth else 0,
                    maxWidth = parentConstraints.maxWidth,
                    minHeight = if (scope?.height?.matchParent == true) parentConstraints.maxHeight else 0,
                    maxHeight = parentConstraints.maxHeight
                )
            )
        }
        val width = if (parentConstraints.hasBoundedWidth) parentConstraints.maxWidth else placeables.maxOfOrNull { it.width } ?: 0
        val height = if (parentConstraints.hasBoundedHeight) parentConstraints.maxHeight else placeables.maxOfOrNull { it.height } ?: 0

        // Position of a child on one axis, from the anchors its two sides are linked to.
        fun position(index: Int, horizontal: Boolean, seen: Set<Int> = emptySet()): Int {
            val scope = constraints[ids[index]]
            val size = placeables[index].let { if (horizontal) it.width else it.height }
            // matchParent spans the parent whatever the links, as in ConstraintLayout
            if ((if (horizontal) scope?.width else scope?.height)?.matchParent == true) return 0
            fun anchorAt(anchor: Anchor?): Int? {
                anchor ?: return null
                val other = ids.indexOf(anchor.id)
                if (anchor.id == null || other < 0 || other in seen) return if (anchor.end) (if (horizontal) width else height) else 0
                val start = position(other, horizontal, seen + index)
                return if (anchor.end) start + placeables[other].let { if (horizontal) it.width else it.height } else start
            }
            val from = anchorAt((if (horizontal) scope?.start else scope?.top)?.target)
            val to = anchorAt((if (horizontal) scope?.end else scope?.bottom)?.target)
            return when {
                from != null && to != null -> (from + to - size) / 2
                from != null -> from
                to != null -> to - size
                else -> 0
            }
        }

        layout(width, height) {
            placeables.forEachIndexed { i, placeable: Placeable ->
                placeable.place(position(i, true), position(i, false))
            }
        }
    }
}
