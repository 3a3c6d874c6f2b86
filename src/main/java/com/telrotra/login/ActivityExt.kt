/*
 * Attaches a view on top of an activity's inflated layout by adding it to the root view that
 * setContentView placed under android.R.id.content, so it must run after setContentView. The
 * layout params it uses depend on what kind of container that root is.
 */
package com.telrotra.login

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout

fun Activity.addProgress(view: View): View {
    // Only the first child of the content frame is used, which is the root of the layout passed to
    // setContentView.
    val frameLayout = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
    when (frameLayout) {
        is ConstraintLayout -> {
            // Constraint and Relative roots get explicit full-size params, while the other handled
            // roots add the view with whatever params it already has.
            view.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            // A generated id is set only for the ConstraintLayout case.
            view.id = View.generateViewId()
            frameLayout.addView(view)
            LogUtils.debugLog("CONTENT_LAYOUT", "Constraint")
        }
        is FrameLayout -> {
            frameLayout.addView(view)
            LogUtils.debugLog("CONTENT_LAYOUT", "Frame")
        }
        is CoordinatorLayout -> {
            frameLayout.addView(view)
            LogUtils.debugLog("CONTENT_LAYOUT", "Coordinator")
        }
        is RelativeLayout -> {
            view.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            frameLayout.addView(view)
            LogUtils.debugLog("CONTENT_LAYOUT", "Relative")
        }
        is DrawerLayout -> {
            frameLayout.addView(view)
            LogUtils.debugLog("CONTENT_LAYOUT", "Drawer")
        }
        else -> {
            // For an unhandled root type the view is not attached at all, but it is still returned
            // below.
            LogUtils.debugLog("CONTENT_LAYOUT", "Type: " + frameLayout.javaClass.name)
        }
    }
    return view
}
