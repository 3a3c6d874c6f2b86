/*
 * A loading indicator view that inflates a layout holding a Lottie animation and a plain
 * ProgressBar. show() asks LottieHelper for the "loader" asset task. When a task and an activity
 * are both present, the animation is set up once the task completes; otherwise the ProgressBar is
 * shown instead. hide() only changes this view's own visibility.
 */
package com.telrotra.live.android.core.presentation.custom

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieTask
import com.telrotra.live.android.core.R
import com.telrotra.live.android.core.common.helpers.lottie.LottieHelper

class ProgressView : ConstraintLayout {

    var lottieAnimationView: LottieAnimationView? = null
    var progressBar: ProgressBar? = null

    init {
        // This runs after the super constructor in either secondary constructor, so context is
        // set. It inflates with this view as root, so the children found next are attached to it.
        LayoutInflater.from(context).inflate(R.layout.view_progress, this)
        lottieAnimationView = findViewById(R.id.progress_animation)
        progressBar = findViewById(R.id.progress_bar)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun show(activity: Activity?) {
        val lottieComposition = LottieHelper.fromAsset(activity, "loader")
        if (lottieComposition != null && activity != null) {
            // The ProgressBar is hidden before the composition arrives. The animation view is only
            // made visible in the success listener.
            progressBar?.visibility = View.GONE
            createLottieProgress(lottieComposition)
        } else {
            progressBar?.visibility = View.VISIBLE
        }
        // The view itself is made visible in both branches.
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    private fun createLottieProgress(lottieComposition: LottieTask<LottieComposition>?) {
        // On load failure while still shown, show(null) always takes the fallback branch, because
        // a null activity fails the check.
        lottieComposition?.addFailureListener { if (visibility == View.VISIBLE) show(null) }
        // This runs once the task yields a composition. The animation is scaled to 0.2 on both
        // axes and loops with no repeat limit.
        lottieComposition?.addListener { composition ->
            lottieAnimationView?.visibility = View.VISIBLE
            lottieAnimationView?.setComposition(composition)
            lottieAnimationView?.scaleX = 0.2f
            lottieAnimationView?.scaleY = 0.2f
            lottieAnimationView?.repeatCount = LottieDrawable.INFINITE
            lottieAnimationView?.playAnimation()
        }
    }
}
