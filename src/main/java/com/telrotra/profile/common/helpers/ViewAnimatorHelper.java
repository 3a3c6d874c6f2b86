package com.telrotra.profile.common.helpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Wraps one view and the ViewPropertyAnimator obtained for it at construction. Visibility changes
 * made through this helper are recorded in a field, so the isView queries reflect the helper's
 * last change, not changes made on the view elsewhere.
 */
public class ViewAnimatorHelper {

    private ViewPropertyAnimator animator;
    private View toAnimate;
    private int visibility;

    public ViewAnimatorHelper(View view) {
        toAnimate = view;
        // Every method here shares this animator, so settings such as start delay carry over from
        // one call to the next unless reset.
        animator = toAnimate.animate();
        // Captures the view's visibility once; later changes made on the view outside this helper
        // are not seen.
        visibility = toAnimate.getVisibility();

    }

    /**
     * Slide the view up so it disappears over the top of the screen
     *
     * @param delay    a delay before the animation starts as a long
     * @param duration a duration for the animation as a long
     * @return ViewPropertyAnimator
     */
    public ViewPropertyAnimator slideUp(long delay, long duration) {
        // Uses the current height, which is 0 before layout, so an unmeasured view does not move.
        // A view 120 px tall ends at translationY -120.
        return animator.setListener(null).translationY(-toAnimate.getHeight())
                .setStartDelay(delay)
                .setDuration(duration);
    }

    /**
     * Slide the view up so it disappears over the top of the screen
     *
     * @param duration a duration for the animation as a long
     * @return ViewPropertyAnimator
     */
    public ViewPropertyAnimator slideUp(long duration) {
        return startNow().translationY(-toAnimate.getHeight()).setDuration(duration);
    }

    /**
     * Slide the view down so it disappears under the bottom of the screen
     *
     * @param delay    a delay before the animation starts as a long
     * @param duration a duration for the animation as a long
     * @return ViewPropertyAnimator
     */
    public ViewPropertyAnimator slideDown(long delay, long duration) {
        // Same height rule as slideUp; a view 120 px tall ends at translationY 120.
        return animator.setListener(null).translationY(toAnimate.getHeight())
                .setStartDelay(delay)
                .setDuration(duration);
    }

    /**
     * Slide the view down so it disappears under the bottom of the screen
     *
     * @param duration a duration for the animation as a long
     * @return ViewPropertyAnimator
     */
    public ViewPropertyAnimator slideDown(long duration) {
        return startNow().translationY(toAnimate.getHeight()).setDuration(duration);
    }

    /**
     * Slide the view left by the given distance
     *
     * @param toDistance a distance to slide to as a float
     * @param duration   a duration for the animation as a long
     * @return ViewPropertyAnimator
     */
    public ViewPropertyAnimator slideLeft(float toDistance, long duration) {
        // Translation is an absolute offset from the layout position, so calling slideLeft(50)
        // twice leaves the view at -50, not -100.
        return slideXTo(-toDistance, duration);
    }

    /**
     * Slide the view right by the given distance
     *
     * @param toDistance a distance to slide to as a float
     * @param duration   a duration for the animation as a long
     * @return ViewPropertyAnimator
     */
    public ViewPropertyAnimator slideRight(float toDistance, long duration) {
        return slideXTo(toDistance, duration);
    }

    /**
     * Slide the view up or down based on parameters passed as a float
     *
     * @param toDistance a distance to slide to as a float
     * @param duration   a duration for the animation as a long
     * @return ViewPropertyAnimator
     */
    public ViewPropertyAnimator slideYTo(float toDistance, long duration) {
        return startNow().translationY(toDistance).setDuration(duration);
    }

    /**
     * Return the view to its y position before it was slid
     *
     * @param delay    a delay before the animation starts as a long
     * @param duration a duration for the animation as a long
     * @return ViewPropertyAnimator
     */
    public ViewPropertyAnimator returnFromY(long delay, long duration) {
        // The delay set here stays on the shared animator until a method using startNow resets it
        // to 0.
        return animator.setListener(null).translationY(0)
                .setStartDelay(delay)
                .setDuration(duration);
    }

    /**
     * Return the view to its y position before it was slid
     *
     * @param duration a duration for the animation as a long
     * @return ViewPropertyAnimator
     */
    public ViewPropertyAnimator returnFromY(long duration) {
        return startNow().translationY(0).setDuration(duration);
    }

    /**
     * Slide the view left or right based on parameters passed as a float
     *
     * @param toDistance a distance to slide to as a float
     * @param duration   a duration for the animation as a long
     * @return ViewPropertyAnimator
     */
    public ViewPropertyAnimator slideXTo(float toDistance, long duration) {
        return startNow().translationX(toDistance).setDuration(duration);
    }

    /**
     * Return the view to its x position before it was slid
     *
     * @param delay    a delay before the animation starts as a long
     * @param duration a duration for the animation as a long
     * @return ViewPropertyAnimator
     */
    public ViewPropertyAnimator returnFromX(long delay, long duration) {
        return animator.setListener(null).translationX(0)
                .setStartDelay(delay)
                .setDuration(duration);
    }

    /**
     * Return the view to its x position before it was slid
     *
     * @param duration a duration for the animation as a long
     * @return ViewPropertyAnimator
     */
    public ViewPropertyAnimator returnFromX(long duration) {
        return startNow().translationX(0).setDuration(duration);
    }

    /**
     * Fade the view in with a visibility of View.VISIBLE
     *
     * @return ViewPropertyAnimator
     */
    public ViewPropertyAnimator fadeIn(long duration) {
        // Alpha is forced to 0 before the view is shown, so it does not appear at its old opacity
        // for a frame.
        toAnimate.setAlpha(0);
        showView();
        return startNow().alpha(1).setDuration(duration);
    }

    /**
     * Fade the view out with a visibility of View.GONE
     *
     * @return ViewPropertyAnimator
     */
    public ViewPropertyAnimator fadeOutGone(long duration) {
        // The view becomes GONE only once the fade ends; until then it still takes layout space.
        return startNow().alpha(0).setDuration(duration).setListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        destroyView();
                    }
                });
    }

    /**
     * Fade the view out with a visibility of View.INVISIBLE
     *
     * @return ViewPropertyAnimator
     */
    public ViewPropertyAnimator fadeOutHidden(long duration) {
        return startNow().alpha(0).setDuration(duration).setListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        hideView();
                    }
                });
    }

    /**
     * Fade the view to passed alpha value, first showing it from zero alpha if it isn't visible
     *
     * @param alpha    an alpha channel value as a float
     * @param duration a duration for the animation as a long
     * @return ViewPropertyAnimator
     */
    public ViewPropertyAnimator fadeTo(float alpha, long duration) {
        // A visible view fades from its current alpha. A hidden or gone one is first set to alpha
        // 0 and shown, so it fades in from transparent.
        if (isViewVisible()) {
            return startNow().alpha(alpha).setDuration(duration);
        } else {
            toAnimate.setAlpha(0);
            showView();
            return startNow().alpha(alpha).setDuration(duration);
        }
    }

    /**
     * Flip the view and change the visibility to Visible
     *
     * @param viewToFlipTo the view to flip to as a View
     * @param duration     a duration for the animation as an int
     * @return ViewPropertyAnimator
     */
    public ViewPropertyAnimator flip(View viewToFlipTo, int duration) {
        // Runs two halves of duration each, so the whole flip takes twice duration. The outgoing
        // view turns edge-on to 90 degrees while fading out, then the incoming view starts at -90
        // and turns to 0 while fading in. withLayer draws each half on a hardware layer.
        return toAnimate.animate()
                .withLayer()
                .rotationY(90)
                .setDuration(duration)
                .alpha(0)
                .withEndAction(() -> {
                    // Sets visibility directly rather than through destroyView, so the cached
                    // field keeps its old value after a flip.
                    toAnimate.setVisibility(View.GONE);
                    viewToFlipTo.setVisibility(View.VISIBLE);
                    viewToFlipTo.setRotationY(-90);
                    viewToFlipTo.animate()
                            .withLayer()
                            .rotationY(0)
                            .alpha(1)
                            .setDuration(duration).start();

                });
    }

    private ViewPropertyAnimator startNow() {
        // Clears any delay left on the shared animator by an earlier delayed call, so this
        // animation starts without waiting, and any end listener left by an earlier fade out.
        return animator.setStartDelay(0).setListener(null);
    }

    public void hideView() {
        visibility = View.INVISIBLE;
        resetVisibility();
    }

    public void showView() {
        visibility = View.VISIBLE;
        resetVisibility();
    }

    public void destroyView() {
        visibility = View.GONE;
        resetVisibility();
    }

    public boolean isViewVisible() {
        return visibility == View.VISIBLE;
    }

    public boolean isViewInvisible() {
        return visibility == View.INVISIBLE;
    }

    public boolean isViewGone() {
        return visibility == View.GONE;
    }

    private void resetVisibility() {
        toAnimate.setVisibility(visibility);
    }

    public ViewPropertyAnimator getAnimator() {
        return animator;
    }

}
