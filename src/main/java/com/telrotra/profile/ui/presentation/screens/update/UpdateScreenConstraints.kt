/*
 * Builds the constraint layout for the update screen by matching the layout ids "updateField",
 * "button" and "progress". The button is pinned to the bottom at full width. The field and the
 * progress area are both placed in the space above the button.
 */
package com.telrotra.profile.ui.presentation.screens.update

import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension

private object UpdateScreenConstraints : (ConstraintSetScope) -> Unit {
    override operator fun invoke(scope: ConstraintSetScope) {
        with(scope) {
            val updateField = createRefFor("updateField")
            val button = createRefFor("button")
            val progress = createRefFor("progress")

            constrain(updateField) {
                top.linkTo(parent.top)
                // Linking both top and bottom centres the wrap-content field vertically between
                // the parent's top and the button.
                bottom.linkTo(button.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.matchParent
                height = Dimension.wrapContent
            }

            constrain(button) {
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
                start.linkTo(parent.start)
                width = Dimension.matchParent
                height = Dimension.wrapContent
            }

            constrain(progress) {
                bottom.linkTo(button.top)
                end.linkTo(parent.end)
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                width = Dimension.matchParent
                height = Dimension.matchParent
            }
        }
    }
}

/**
 * The set is created once at top level and shared by every composition that uses it.
 */
val drawUpdateScreenConstraints = ConstraintSet(UpdateScreenConstraints)
