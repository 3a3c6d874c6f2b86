/*
 * A loading overlay that starts hidden and shows either a plain ProgressBar or a Lottie animation
 * supplied as a LottieTask. showProgress picks the indicator and makes the view visible. For
 * Lottie, createLottieProgress adds a listener that waits for the composition, scales it to a
 * fifth of the screen width and loops it. hideProgress removes that listener and hides the view,
 * so show and hide calls are meant to alternate.
 */
package com.telrotra.profile.common.custom.popup;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;
import com.telrotra.profile.R;
import com.telrotra.profile.common.utils.UiUtils;

public class TelrotraPopUp extends FrameLayout {

    private ProgressBar progressBar;
    private LottieAnimationView lottieAnimationView;
    /**
     * Task and listener are kept as a pair so hideProgress can remove the exact listener that
     * createLottieProgress added.
     */
    private LottieTask<LottieComposition> lottieTask;
    private LottieListener<LottieComposition> lottieListener;

    public TelrotraPopUp(Context context) {
        super(context);
        init(context);
    }

    public TelrotraPopUp(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TelrotraPopUp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Starting GONE lets the first showProgress pass its visibility check.
        setVisibility(GONE);
        LayoutInflater.from(context).inflate(R.layout.telrotra_loading_layout, this);
        progressBar = findViewById(R.id.progressBar);
        lottieAnimationView = findViewById(R.id.animation_view);
    }

    public void showProgress(Activity activity, LottieTask<LottieComposition> lottieComposition) {
        // While the overlay is already visible the call does nothing, so a second call, even with
        // another composition, is ignored until hideProgress runs.
        if (getVisibility() != View.VISIBLE) {
            if (lottieComposition != null) {
                progressBar.setVisibility(View.GONE);
                createLottieProgress(activity, lottieComposition);
            } else {
                // Stops any animation left over from an earlier Lottie show before falling back to
                // the spinner.
                lottieAnimationView.cancelAnimation();
                lottieAnimationView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }
            setVisibility(View.VISIBLE);
        }
    }


    public void hideProgress() {
        if (lottieTask != null) {
            // Removing the listener stops a composition that finishes loading later from making
            // the animation view visible and starting it.
            lottieTask.removeListener(lottieListener);
            lottieTask = null;
        }
        setVisibility(View.GONE);
    }

    private void createLottieProgress(Activity activity, LottieTask<LottieComposition> lottieComposition) {
        // Target width is 20% of the screen width in pixels; for example, a 1080 px wide screen
        // gives 216 px.
        float progressSize = (float) (UiUtils.getScreenMetrics(activity).widthPixels * 0.2);
        lottieListener = result -> {
            lottieAnimationView.setVisibility(VISIBLE);
            int valueNumber = result.getBounds().width();
            lottieAnimationView.setComposition(result);
            float scaleRate;
            // Guards the division: a composition 540 px wide gives 216 / 540 = 0.4, while a zero
            // composition width or zero target leaves the view unscaled at 1.
            if (valueNumber == 0 || progressSize == 0)
                scaleRate = 1;
            else
                scaleRate = progressSize / valueNumber;
            lottieAnimationView.setScaleX(scaleRate);
            lottieAnimationView.setScaleY(scaleRate);
            lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
            lottieAnimationView.playAnimation();
        };
        lottieTask = lottieComposition;
        lottieComposition.addListener(lottieListener);
    }
}
