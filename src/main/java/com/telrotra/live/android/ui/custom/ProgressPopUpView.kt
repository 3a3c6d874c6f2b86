/*
 * Shows a loading indicator that prefers a Lottie animation loaded from an asset and otherwise
 * falls back to the layout's ProgressBar. The init block inflates view_progress and looks up both
 * child views before any call. showProgress chooses between the two indicators.
 * createLottieProgress adds listeners to the load task that scale and loop the composition once it
 * arrives. hideProgress only hides the container.
 */
package com.telrotra.live.android.ui.custom

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.telrotra.live.android.R
import com.telrotra.profile.common.helpers.LottieHelper
import com.telrotra.profile.common.utils.UiUtils

class ProgressPopUpView(context: Context) : ConstraintLayout(context) {
    var lottieAnimationView: LottieAnimationView? = null
    var progressBar: ProgressBar? = null

    fun showProgress(activity: Activity?, lottieLoaderName: String?) {
        var lottieTask: LottieTask<LottieComposition>? = null
        if (!lottieLoaderName.isNullOrEmpty()) {
            lottieTask = LottieHelper.fromAsset(activity, lottieLoaderName)
        }
        // The fallback is used when no task was made (the name is null or empty, or the helper
        // returned null) or when there is no activity to read screen metrics from.
        if (lottieTask == null || activity == null) {
            progressBar?.visibility = View.VISIBLE
        } else {
            // The animation view is not made visible here but only once the composition loads.
            progressBar?.visibility = View.GONE
            createLottieProgress(activity, lottieTask)
        }
        // The container is shown in both branches. The failure listener checks this visibility, so
        // calling hideProgress before a failure keeps the fallback from appearing.
        this.visibility = View.VISIBLE
    }

    fun hideProgress() {
        // The Lottie animation is not cancelled, and the child views keep whatever visibility they
        // had.
        this.visibility = View.GONE
    }

    private fun createLottieProgress(
        activity: Activity?,
        lottieTask: LottieTask<LottieComposition>?,
    ) {
        // The animation is scaled to a fifth of the screen width
        val width = (UiUtils.getScreenMetrics(activity).widthPixels * 0.2).toFloat()
        // On load failure while still shown, calling with nulls leaves no task, so the view falls
        // back to the ProgressBar.
        lottieTask?.addFailureListener(LottieListener {
            if (visibility == View.VISIBLE) showProgress(null, null)
        })
        lottieTask?.addListener { lottieComposition ->
            lottieAnimationView?.visibility = View.VISIBLE
            val compositionWidth = lottieComposition.bounds.width()
            lottieAnimationView?.setComposition(lottieComposition)
            // For example, a 1080 px wide screen gives a width of 216, so a composition 432 px
            // wide is scaled by 0.5. The zero checks avoid an infinite scale.
            val scale = if (compositionWidth == 0 || width == 0f) 1F else width / compositionWidth
            lottieAnimationView?.scaleX = scale
            lottieAnimationView?.scaleY = scale
            // Repeats the animation without end until the view is hidden.
            lottieAnimationView?.repeatCount = LottieDrawable.INFINITE
            lottieAnimationView?.playAnimation()
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_progress, this)
        lottieAnimationView = findViewById(R.id.progress_animation)
        progressBar = findViewById(R.id.progress_bar)
    }
}
