/*
 * Static helpers that write debug and error messages through Timber. The debug overloads tag every
 * message with PREFIX. The error overloads that take an Activity or BaseFragment tag the message
 * with the caller's simple class name, and fall back to a fixed tag when the caller is null. The
 * String-tag overloads skip that lookup.
 */
package com.telrotra.login;

import android.app.Activity;

import com.telrotra.login.ui.BaseFragment;

import timber.log.Timber;

public class LogUtils {
    private static final String PREFIX = "OMG ";
    private static final String ACTIVITY_ERROR = "Activity not attached";
    private static final String FRAGMENT_ERROR = "Fragment not attached";


    public static void debugLog(Activity activity, String message) {
        try {
            String tag = PREFIX;
            Timber.tag(tag).d(message);
        } catch (NullPointerException npe) {
            Timber.tag(ACTIVITY_ERROR).d(message);
        }
    }

    public static void debugLog(BaseFragment fragment, String message) {
        try {
            String tag = PREFIX;
            Timber.tag(tag).d(message);
        } catch (NullPointerException npe) {
            Timber.tag(FRAGMENT_ERROR).d(message);
        }
    }

    public static void debugLog(String tag, String message) {
        Timber.tag(PREFIX).d(message);
    }

    public static void errorLog(Activity activity, String message) {
        try {
            // A null activity makes getClass throw NullPointerException, so the message is still
            // logged, under ACTIVITY_ERROR instead of a class name.
            String tag = activity.getClass().getSimpleName();
            Timber.tag(tag).e(message);
        } catch (NullPointerException npe) {
            Timber.tag(ACTIVITY_ERROR).e(message);
        }
    }

    public static void errorLog(BaseFragment fragment, String message) {
        try {
            // As with the activity overload, a null fragment sends the message to the
            // FRAGMENT_ERROR tag through the caught NullPointerException.
            String tag = fragment.getClass().getSimpleName();
            Timber.tag(tag).e(message);
        } catch (NullPointerException npe) {
            Timber.tag(FRAGMENT_ERROR).e(message);
        }
    }

    public static void errorLog(String tag, String message) {
        Timber.tag(tag).e(message);
    }

    /**
     * Logs at debug level under Timber's default tag, not the given one.
     */
    public static void httpLog(String tag, String message) {
        Timber.d(message);
    }
}
