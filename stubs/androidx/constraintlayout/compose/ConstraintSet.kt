// Stand-in for androidx.constraintlayout:constraintlayout-compose (no registry here serves it): the
// members the profile SDK calls. A child is tied by its layoutId to the reference made for that id.
package androidx.constraintlayout.compose

/** A size: the parent's, or the child's own. */
class Dimension private constructor(internal val matchParent: Boolean) {
    companion object {
        val matchParent = Dimension(true)
        val wrapContent = Dimension(false)
    }
}

/** One side of a reference (or of the parent, whose id is null). */
class Anchor internal constructor(internal val id: Any?, internal val end: Boolean)

class ConstrainedLayoutReference(internal val id: Any?) {
    val top = Anchor(id, false)
    val bottom = Anchor(id, true)
    val start = Anchor(id, false)
    val end = Anchor(id, true)
}

/** One side of the constrained child, linked to at most one anchor. */
class Link internal constructor() {
    internal var target: Anchor? = null

    fun linkTo(anchor: Anchor) {
        target = anchor
    }
}

class ConstrainScope internal constructor() {
    val parent = ConstrainedLayoutReference(null)
    val top = Link()
    val bottom = Link()
    val start = Link()
    val end = Link()
    var width: Dimension = Dimension.wrapContent
    var height: Dimension = Dimension.wrapContent
}

class ConstraintSetScope internal constructor() {
    internal val constraints = mutableMapOf<Any, ConstrainScope>()

    fun createRefFor(id: Any) = ConstrainedLayoutReference(id)

    fun constrain(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit) {
        constraints.getOrPut(ref.id!!) { ConstrainScope() }.constrainBlock()
    }
}

interface ConstraintSet

internal class ConstraintSetImpl(val constraints: Map<Any, ConstrainScope>) : ConstraintSet

fun ConstraintSet(description: ConstraintSetScope.() -> Unit): ConstraintSet =
    ConstraintSetImpl(ConstraintSetScope().apply(description).constraints)
