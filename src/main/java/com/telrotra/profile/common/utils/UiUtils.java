package com.telrotra.profile.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.telrotra.profile.common.helpers.navigation.NavigationHelper;

/**
 * The login SDK's keyboard, screen and animation helpers, with the support screen's call and email.
 */
public class UiUtils extends com.telrotra.login.UiUtils {

    /**
     * Opens the dialer with the number filled in; no call permission is needed.
     */
    public static void makeCall(Activity activity, String number) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)));
    }

    /**
     * Opens an email app on a message to support about the user's email (nothing without one).
     */
    public static void sendEmail(Activity activity, String email) {
        NavigationHelper.INSTANCE.navigateToSendEmail(activity, email);
    }
}
