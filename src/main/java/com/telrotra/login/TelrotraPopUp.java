/*
 * Loading overlay that inflates its own layout and starts hidden. showProgress shows either a
 * Lottie animation, once its composition loads, or a plain progress bar when no task is given.
 * Calls made while the overlay is already visible are ignored. hideProgress detaches the pending
 * listener, so a composition that loads after hiding does not start the animation.
 */
package com.telrotra.login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;

public class TelrotraPopUp extends FrameLayout {
    private ProgressBar progressBar;
    private LottieAnimationView lottieAnimationView;
    private LottieTask<LottieComposition> lottieTask;
    private LottieListener<LottieComposition> lottieListener;

    public TelrotraPopUp(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TelrotraPopUp(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TelrotraPopUp(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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

    public void showProgress(LottieTask<LottieComposition> result) {
        // While the overlay is visible, further calls do nothing, so a second task cannot attach a
        // second listener.
        if (getVisibility() != VISIBLE) {
            if (result != null) {
                progressBar.setVisibility(GONE);
                createLottieProgress(result);
            } else {
                // A null task falls back to the progress bar, after stopping and hiding any
                // animation from an earlier show.
                lottieAnimationView.cancelAnimation();
                lottieAnimationView.setVisibility(GONE);
                progressBar.setVisibility(VISIBLE);
            }
            setVisibility(VISIBLE);
        }

    }

    public void hideProgress() {
        if (lottieTask != null) {
            // Removing this exact listener, which is kept in a field, stops a late-loading
            // composition from making the animation visible after the overlay is hidden.
            lottieTask.removeListener(lottieListener);
            lottieTask = null;
        }
        setVisibility(GONE);
    }

    private void createLottieProgress(LottieTask<LottieComposition> result) {
        // When the composition arrives, the animation view is shown at a fifth of its size and set
        // to loop without end.
        lottieListener = composition -> {
            lottieAnimationView.setVisibility(VISIBLE);
            lottieAnimationView.setComposition(composition);
            lottieAnimationView.setScaleX(0.2f);
            lottieAnimationView.setScaleY(0.2f);
            lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
            lottieAnimationView.playAnimation();
        };
        // Both the task and the listener are kept so that hideProgress can detach the listener
        // from this task.
        lottieTask = result;
        result.addListener(lottieListener);
    }
}
