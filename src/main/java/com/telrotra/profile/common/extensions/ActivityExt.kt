/*
 * Attaches a given view inside the root layout that an activity set as its content, and returns
 * the same view so the caller can keep it. The root is the first child of the android.R.id.content
 * container. ConstraintLayout and RelativeLayout roots get full-size layout params. Frame,
 * Coordinator and Drawer roots add the view with whatever params it already carries. Any other
 * root type only logs its class name and adds nothing.
 */
package com.telrotra.profile.common.extensions

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import com.telrotra.profile.common.utils.LogUtils

fun Activity.addProgress(view: View): View {

    val container = findViewById<ViewGroup>(android.R.id.content)
    // Only the first child is checked, so the view ends up inside the activity's own root rather
    // than beside it.
    val contentView = container!!.getChildAt(0)

    when (contentView) {
        is ConstraintLayout -> {
            view.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            // View.generateViewId gives an id that won't clash with resource ids, so the view has
            // an id within the ConstraintLayout.
            view.id = View.generateViewId()
            contentView.addView(view)
            LogUtils.debugLog("CONTENT_LAYOUT", "Constraint")
        }
        is FrameLayout -> {
            // Appended last, so in a FrameLayout it draws on top of the earlier children.
            contentView.addView(view)
            LogUtils.debugLog("CONTENT_LAYOUT", "Frame")
        }
        is CoordinatorLayout -> {
            contentView.addView(view)
            LogUtils.debugLog("CONTENT_LAYOUT", "Coordinator")
        }
        is RelativeLayout -> {
            view.layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
            )
            contentView.addView(view)
            LogUtils.debugLog("CONTENT_LAYOUT", "Relative")
        }
        is DrawerLayout -> {
            contentView.addView(view)
            LogUtils.debugLog("CONTENT_LAYOUT", "Drawer")
        }
        else -> {
            LogUtils.debugLog("CONTENT_LAYOUT", "Type: ${contentView.javaClass.name}")
        }
    }

    return view
}
