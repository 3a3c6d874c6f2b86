/*
 * Extension helpers that set up an activity's window, orientation and toolbar, overlay a view on
 * its content root, and register a start-for-result launcher. Each function acts only on its
 * receiver and shares no state. configureWindow sets the status bar flags and colour, and
 * addProgress picks layout params by the type of the content root before adding the view.
 */
package com.telrotra.live.android.core.common.extensions

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import timber.log.Timber

/**
 * Does nothing when the activity or its window is null. The keep-screen-on flag is only added here
 * and never cleared, so a later call with false leaves it in place.
 */
fun Activity?.configureWindow(isFullScreen: Boolean, isLightTheme: Boolean, isScreenOn: Boolean = false) {
    this?.window?.let { w ->
        w.decorView.systemUiVisibility = if (isFullScreen) {
            // Light status bar icons exist only from API 23, so older devices get the plain layout
            // flags even with a light theme.
            if (isLightTheme && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

            else View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        } else {
            if (isLightTheme && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

            else View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }

        val color = if (isFullScreen) {
            // Clearing translucency and asking the window to draw system bar backgrounds lets the
            // transparent status bar colour take effect over full-screen content.
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            Color.TRANSPARENT

        } else if (isLightTheme) Color.WHITE
        else Color.BLACK

        w.statusBarColor = color

        if (isScreenOn) {
            w.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}

fun Activity.configureOrientation(orientationType: Int) {
    requestedOrientation = orientationType
}

/**
 * Passing 0 for homeUpIndicator keeps the theme's default up arrow. The title is always hidden.
 */
fun AppCompatActivity.configureSupportActionBar(toolbar: Toolbar?, homeUpIndicator: Int = 0, homeUpEnabled: Boolean = true) {
    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(homeUpEnabled)
    if (homeUpIndicator != 0) {
        supportActionBar?.setHomeAsUpIndicator(homeUpIndicator)
    }
    supportActionBar?.setDisplayShowTitleEnabled(false) // Hiding title
}

/**
 * Adds the view as a child of the first view under android.R.id.content and returns that same
 * view. ConstraintLayout and RelativeLayout roots give it match-parent params of their own type,
 * and the ConstraintLayout case also gives it a generated id. Frame and Drawer roots keep whatever
 * params the view already has. Any other root type is only logged, so the view is returned without
 * being attached.
 */
fun Activity.addProgress(view: View): View {
    val viewGroup = findViewById<ViewGroup>(android.R.id.content)
    val rootView = viewGroup!!.getChildAt(0)
    if (rootView is ConstraintLayout) {
        view.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        view.id = View.generateViewId()
        rootView.addView(view)
        Timber.tag("CONTENT_LAYOUT").d("Constraint")

    } else if (rootView is FrameLayout) {
        rootView.addView(view)
        Timber.tag("CONTENT_LAYOUT").d("Frame")

    } else if (rootView is CoordinatorLayout) {
        view.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        rootView.addView(view)
        Timber.tag("CONTENT_LAYOUT").d("Coordinator")

    } else if (rootView is RelativeLayout) {
        view.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        rootView.addView(view)
        Timber.tag("CONTENT_LAYOUT").d("Relative")

    } else if (rootView is DrawerLayout) {
        rootView.addView(view)
        Timber.tag("CONTENT_LAYOUT").d("Drawer")

    } else {
        Timber.tag("CONTENT_LAYOUT").d("Type: ".plus(rootView.javaClass.name))
    }
    return view
}

/**
 * AndroidX requires this registration before the activity reaches STARTED, so call it during
 * creation, for example as a property initializer.
 */
fun AppCompatActivity.activityResultLauncher(callback: ActivityResultCallback<ActivityResult>):
    ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult(), callback)
