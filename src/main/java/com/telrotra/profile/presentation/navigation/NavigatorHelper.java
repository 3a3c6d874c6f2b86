/*
 * Routes callers to the profile screens and holds no state, so one shared instance can serve every
 * caller. The settings and language screens start for a result, using request codes from
 * Navigator, so the caller learns when they close. The support and web pages start without a
 * result. The FAQ screens log an analytics event and then open a help-center activity, and chat is
 * handed to ChatManager.
 */
package com.telrotra.profile.presentation.navigation;

import android.app.Activity;
import android.content.Intent;

import com.telrotra.profile.common.helpers.ChatManager;
import com.telrotra.profile.presentation.base.AgentWebViewActivity;
import com.telrotra.profile.presentation.base.BaseActivity;
import com.telrotra.profile.presentation.profile.LanguageActivity;
import com.telrotra.profile.presentation.profile.SettingsActivity;
import com.telrotra.profile.presentation.profile.SupportActivity;

import javax.inject.Singleton;

import zendesk.support.guide.HelpCenterActivity;

/**
 * Default implementation of {@link Navigator}
 */
@Singleton
public class NavigatorHelper implements Navigator {

    @Override
    public void navigateToSettingsScreen(Activity activity) {
        // A null activity makes this a no-op instead of throwing.
        if (activity != null) {
            activity.startActivityForResult(SettingsActivity.getCallingIntent(activity), Navigator.CHANGE_SETTINGS_REQUEST_CODE);
        }
    }

    @Override
    public void navigateToSupportScreen(Activity activity) {
        activity.startActivity(new Intent(activity, SupportActivity.class));
    }

    @Override
    public void navigateToFAQScreen(BaseActivity activity) {
        // Both FAQ entries log the same "App Support" event before showing the help center with
        // its contact-us button hidden.
        activity.getAnalytics().trackMixpanelEvent("App Support", null);
        HelpCenterActivity.builder().withContactUsButtonVisible(false).show(activity);
    }

    @Override
    public void navigateToFAQScreenWithLabel(BaseActivity activity, String label) {
        activity.getAnalytics().trackMixpanelEvent("App Support", null);
        // The label limits the help center to articles carrying that label name.
        HelpCenterActivity.builder().withContactUsButtonVisible(false).withLabelNames(label).show(activity);
    }

    @Override
    public void navigateToChatScreen(BaseActivity activity) {
        ChatManager.openChat(activity);
    }

    @Override
    public void navigateToLanguageScreen(Activity activity) {
        if (activity != null) {
            activity.startActivityForResult(LanguageActivity.getCallingIntent(activity), Navigator.CHANGE_LANGUAGE_REQUEST_CODE);
        }
    }

    @Override
    public void navigateToWebViewScreen(Activity activity, String url) {
        if (activity != null) {
            Intent intent = AgentWebViewActivity.getCallingIntent(activity, url);
            // NO_HISTORY keeps the web page off the back stack, so it is gone once the user leaves
            // it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

            activity.startActivity(intent);
        }
    }

}
