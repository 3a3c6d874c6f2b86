/*
 * Extension helpers that set an activity's system UI flags and status bar color, install a toolbar
 * as the support action bar, and put an overlay view into the root of the content area.
 * configureWindow picks one of four flag sets from its fullscreen and light-theme switches, then
 * picks the bar color separately. addProgress checks the class of the content root to choose the
 * layout params it gives the view before adding it.
 */
package com.telrotra.live.android.common.extensions

import android.annotation.TargetApi
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout

import com.telrotra.profile.common.utils.LogUtils

/** Lays the content out behind a transparent status bar */
fun Activity.asFullScreen() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        val decorView: View = window.decorView
        // LAYOUT_FULLSCREEN lets content draw beneath the status bar, and LAYOUT_STABLE keeps the
        // insets steady as system bars show or hide.
        val uiFlag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.systemUiVisibility = uiFlag
        window.statusBarColor = Color.TRANSPARENT
    }
}

/**
 * Configure window for lollipop and higher android versions.
 * @param isFullScreen Lays the content out behind a transparent status bar.
 * @param isLightTheme Uses dark status bar icons on Marshmallow and higher,
 * and a white status bar when not fullscreen.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
fun Activity?.configureWindow(isFullScreen: Boolean, isLightTheme: Boolean) {
    // A null activity, or one without a window, makes the call do nothing.
    val window = this?.window ?: return

    // The light-status-bar flag exists only from API 23, so on older versions a light theme gets
    // the same flags as a dark one.
    val flags = if (isFullScreen) {
        if (isLightTheme && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    } else {
        if (isLightTheme && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }
    // Assigning replaces any visibility flags set earlier rather than merging with them.
    window.decorView.systemUiVisibility = flags

    val color = if (isFullScreen) {
        // Translucent status is cleared and system bar background drawing is enabled so that the
        // transparent color set below takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        Color.TRANSPARENT
    } else {
        // Outside fullscreen the bar is opaque: for example (false, true) gives a white bar with
        // dark icons on API 23 and above, and (false, false) gives black.
        if (isLightTheme) {
            Color.WHITE
        } else {
            Color.BLACK
        }
    }
    window.statusBarColor = color
}

/**
 * Configure toolbar in support action bar.
 */
fun AppCompatActivity.configureSupportActionBar(
    toolbar: Toolbar?,
    homeUpIndicator: Int = 0,
    homeUpEnabled: Boolean = true
) {
    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(homeUpEnabled)
    // Zero, the default, keeps the theme's up indicator, and any other value is used as a drawable
    // resource id.
    if (homeUpIndicator != 0) supportActionBar?.setHomeAsUpIndicator(homeUpIndicator)
    // The title is hidden, so the toolbar shows no activity label.
    supportActionBar?.setDisplayShowTitleEnabled(false)
}

/** Adds the loader */
fun Activity.addProgress(view: View): View {
    // android.R.id.content is the framework container that holds the layout set by setContentView,
    // and its first child is used as the root that hosts the overlay.
    val frame = findViewById<ViewGroup>(android.R.id.content)!!
    val childLayout = frame.getChildAt(0) // Main content

    childLayout.apply {
        // The MATCH_PARENT params make the overlay cover the whole root, while the Frame and
        // Drawer branches add the view with its own params or the parent's defaults.
        when (this) {
            is ConstraintLayout -> {
                view.layoutParams =
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    )
                // A generated id gives the overlay a unique id among the ConstraintLayout's
                // children.
                view.id = View.generateViewId()
                addView(view)

                LogUtils.debugLog("CONTENT_LAYOUT", "Constraint")
            }
            is FrameLayout -> {
                addView(view)
                LogUtils.debugLog("CONTENT_LAYOUT", "Frame")
            }
            is CoordinatorLayout -> {
                view.layoutParams =
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    )
                addView(view)
                LogUtils.debugLog("CONTENT_LAYOUT", "Coordinator")
            }
            is RelativeLayout -> {
                view.layoutParams =
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )
                addView(view)
                LogUtils.debugLog("CONTENT_LAYOUT", "Relative")
            }
            is DrawerLayout -> {
                addView(view)
                LogUtils.debugLog("CONTENT_LAYOUT", "Drawer")
            }
            else -> LogUtils.debugLog("CONTENT_LAYOUT", "Type: ${this::class.java.name}")
        }
    }

    // The same view is returned so callers can keep a reference to it.
    return view
}
