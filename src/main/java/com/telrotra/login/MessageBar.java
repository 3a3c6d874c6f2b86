/*
 * Custom top message bar that inflates its own layout and slides in and out with two view
 * animations. Showing is gated on the connectionError string, which comes from a styled attribute
 * or a setter. A timed show stores a duration. When the slide-in finishes, onAnimationEnd starts
 * the slide-out after that delay. The shown flag overrides isShown and is kept separate from View
 * visibility.
 */
package com.telrotra.login;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

/**
 * Material Baseline Snack bar alternative
 */
public class MessageBar extends LinearLayout {

    /**
     * Duration in milliseconds of message when showing Message Bar.
     */
    public static final int LENGTH_LONG = 4000;
    /**
     * Duration in milliseconds of message when showing Message Bar.
     */
    public static final int LENGTH_MEDIUM = 2000;
    /**
     * Duration in milliseconds of message when showing Message Bar.
     */
    public static final int LENGTH_SHORT = 1000;

    /**
     * Message bar type for error messages.
     */
    public static final int ERROR = 0;

    /**
     * Message bar type for showing an information message.
     */
    public static final int INFO = 1;

    /**
     * Message bar type for warning messages.
     */
    public static final int WARNING = 2;

    private Animation slideInTop;
    private Animation slideOutTop;

    private TextView textView;
    /**
     * A non-zero value tells onAnimationEnd to schedule a delayed slide-out. Zero means the bar
     * stays until dismiss is called.
     */
    private long messageDuration = 0;

    /**
     * Backs the isShown override. It is set by show and cleared by dismiss and by the timed
     * slide-out, independent of getVisibility.
     */
    private boolean shown = false;

    /**
     * Neither show method does anything while this is null.
     */
    private String connectionError = null;

    private TextView action = null;

    private TextView dismiss = null;

    /**
     * Skips init, so the layout is not inflated and the view and animation fields stay null.
     * Methods that use them need one of the attribute constructors.
     */
    public MessageBar(Context context) {
        super(context);
    }

    public MessageBar(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public MessageBar(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(final Context context, AttributeSet attrs) {
        final TypedArray attributes =
                context.obtainStyledAttributes(attrs, R.styleable.MessageBar);
        connectionError = attributes.getString(R.styleable.MessageBar_connectionError);
        // Inflating must come before the findViewById calls below, which look up children of the
        // inflated layout.
        LayoutInflater.from(context).inflate(R.layout.snackbar_view, this);
        slideInTop = AnimationUtils.loadAnimation(context, R.anim.slide_in_top);
        slideOutTop = AnimationUtils.loadAnimation(context, R.anim.slide_out_top);
        textView = findViewById(R.id.snackbar_text);
        dismiss = findViewById(R.id.snackbar_dismiss);
        dismiss.setOnClickListener(view -> dismiss());
        action = findViewById(R.id.snackbar_action);
        attributes.recycle();
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setText(int str) {
        textView.setText(str);
    }

    public String getText() {
        return textView.getText().toString();
    }

    public void show() {
        // When the action button is not visible it is forced to GONE, which turns INVISIBLE into
        // GONE. The dismiss click handler is rebound as well.
        if (action.getVisibility() != View.VISIBLE) {
            action.setVisibility(View.GONE);
            dismiss.setOnClickListener(view -> dismiss());
        }
        // Proceeds if the text differs from connectionError, a timed message is pending, or the
        // bar is not marked shown. This skips re-showing the connection error while it is already
        // up without a timer.
        if(connectionError != null &&
                (!connectionError.equals(getText()) || messageDuration != 0 || !isShown())) {
            messageDuration = 0;
            setVisibility(View.VISIBLE);
            startAnimation(slideInTop);
            shown = true;
        }

    }

    public void show(long duration) {
        if (action.getVisibility() != View.VISIBLE) {
            action.setVisibility(View.GONE);
            dismiss.setOnClickListener(view -> dismiss());
        }
        if(connectionError != null &&
                (!connectionError.equals(getText()) || messageDuration != 0 || !isShown())) {
            messageDuration = duration;
            // Unlike show(), this does not change visibility. fillAfter keeps the slide-in end
            // state after the animation finishes.
            slideInTop.setFillAfter(true);
            startAnimation(slideInTop);
            shown = true;
        }
    }

    public void dismiss() {
        if (getVisibility() == VISIBLE) {
            clearAnimation();
            // Clears any delay that onAnimationEnd left on slideOutTop, so a manual dismiss slides
            // out immediately.
            slideOutTop.setStartOffset(0);
            startAnimation(slideOutTop);
            setVisibility(INVISIBLE);
        }
        shown = false;
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        // Runs after any animation on this view ends. Resetting messageDuration to 0 before
        // starting the slide-out stops that slide-out's own end from scheduling another one. For
        // example, show(2000) slides in, then slides out after a 2000 ms offset.
        if (messageDuration != 0) {
            slideOutTop.setStartOffset(messageDuration);
            messageDuration = 0;
            startAnimation(slideOutTop);
            setVisibility(INVISIBLE);
            shown = false;
        }
    }

    public void setType(int type) {

        @ColorRes int color;

        // Every type, including unknown values, maps to R.color.errorColor.
        switch (type) {
            case INFO:
                color = R.color.errorColor;
                break;
            case WARNING:
                color = R.color.errorColor;
                break;
            case ERROR:
                color = R.color.errorColor;
                break;
            default:
                color = R.color.errorColor;
        }
        LinearLayout snackbarLayout = findViewById(R.id.snackbar_layout);
        snackbarLayout.setBackgroundResource(color);
    }

    public boolean isConnectionErrorShown() {
        // Compares only the displayed text. It says nothing about whether the bar is currently
        // shown.
        return connectionError != null && connectionError.equals(getText());
    }

    @Override
    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }


    public String getConnectionError() {
        return connectionError;
    }

    public void setConnectionError(String connectionError) {
        this.connectionError = connectionError;
    }

    public void setTopPadding(int padding) {
        LinearLayout snackbarLayout = findViewById(R.id.snackbar_layout);
        snackbarLayout.setPadding(0,padding,0,0);
    }

    public TextView getActionBtn() {
        return this.action;
    }

    public TextView getDismissBtn() {
        return this.dismiss;
    }

}
