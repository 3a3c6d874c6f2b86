/*
 * Stateless static helpers for the keyboard, screen metrics, status bar, fade animations and link
 * spans, each working on the Activity, View or Context passed in. Keyboard calls go through the
 * InputMethodManager system service and do nothing when it is unavailable.
 */
package com.telrotra.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.telrotra.login.util.FontFamilySpan;

/**
 * Keyboard, screen and text helpers of the login screens.
 */
public class UiUtils {

    public static void hideSoftKeyboard(Activity activity) {
        // With nothing focused, the decor view's window token is used, which still identifies the
        // activity window to hide the keyboard from.
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        hideSoftKeyboard(view, activity);
    }

    public static void hideSoftKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        // With a focused view the keyboard is shown for it. Without one it is toggled, which
        // closes it instead if it is already open.
        if (imm != null && focus != null) imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        else if (imm != null) imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    public static void showSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static DisplayMetrics getScreenMetrics(Activity activity) {
        return activity.getResources().getDisplayMetrics();
    }

    public static float pxFromDp(Context context, float dp) {
        // For example, 16 dp at density 2.0 gives 32.0 px, and the result is not rounded.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static void setStatusBarColor(Activity activity, @ColorRes int color) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, color));
    }

    /**
     * Fades the view in or out over duration milliseconds and leaves it with the given visibility.
     */
    public static void startAlphaAnimation(View view, long duration, int visibility) {
        // VISIBLE fades from transparent to opaque, and any other visibility fades from opaque to
        // transparent.
        AlphaAnimation animation = visibility == View.VISIBLE ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
        animation.setDuration(duration);
        // Keeps the final alpha once the animation ends, so a faded-out view stays transparent
        // until its visibility changes.
        animation.setFillAfter(true);
        if (visibility == View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        } else {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                }

                @Override
                public void onAnimationEnd(Animation a) {
                    // Hiding waits for the end so the fade-out is seen, and the view then becomes
                    // INVISIBLE or GONE as asked.
                    view.setVisibility(visibility);
                }

                @Override
                public void onAnimationRepeat(Animation a) {
                }
            });
        }
        view.startAnimation(animation);
    }

    /**
     * Makes part of the text bold and a link that opens url. Does nothing if part is not in text.
     */
    public static void addClickablePartWithCustomFont(Context context, SpannableString text, String part, String url) {
        // Only the first occurrence is styled, and an empty part is found at 0 and yields an empty
        // range.
        int start = text.toString().indexOf(part);
        if (start < 0) return;
        int end = start + part.length();
        // A ClickableSpan fires only in a TextView using LinkMovementMethod, and both spans share
        // the same range.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new FontFamilySpan(Typeface.DEFAULT_BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
