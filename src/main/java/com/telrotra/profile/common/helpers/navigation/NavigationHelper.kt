/*
 * Opens support channels and outside links from a Context. Chat is handed to ChatManager, the FAQ
 * opens in the Zendesk help center filtered by a label, a call opens the dialer and email opens a
 * mail app chooser. Social network links open the native app when its package is installed.
 * Otherwise they go through openWebLink, which tries an external browser and falls back to the
 * in-app WebViewActivity when no activity can handle the URL. The FAQ, call, email and browser
 * paths do nothing when the Context is null.
 */
package com.telrotra.profile.common.helpers.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import com.telrotra.profile.common.helpers.ChatManager
import com.telrotra.profile.domain.entity.user.User
import com.telrotra.profile.module.R
import com.telrotra.profile.ui.presentation.screens.support.SocialNetwork
import com.telrotra.profile.ui.presentation.webView.WebViewActivity
import zendesk.support.guide.HelpCenterActivity

object NavigationHelper {

    fun navigateToChatScreen(context: Context?, user: User?) {
        ChatManager.openChat(context, user)
    }

    fun navigateToFAQScreenWithLabel(context: Context?, label: String?) {
        context?.let {
            // Hides the contact-us button and shows only articles with the given label; a null
            // label is passed to the builder as it is.
            HelpCenterActivity.builder()
                .withContactUsButtonVisible(false)
                .withLabelNames(label)
                .show(it)
        }
    }

    fun navigateToCallSupport(context: Context?) {
        // ACTION_DIAL only fills the fixed support number into the dialer, so it needs no call
        // permission and the user still has to press call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+15555550100", null))
        context?.startActivity(intent)
    }

    fun navigateToSendEmail(context: Context?, email: String?) {
        if (email != null) {
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:") // only email apps should handle this
            // The subject comes from a string resource with the email filled in, and the recipient
            // is a fixed support address; nothing is sent when email is null.
            intent.putExtra(Intent.EXTRA_SUBJECT, context?.getString(R.string.request_support_for, email))
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@company.example"))
            // The chooser makes the user pick a mail app each time instead of using a saved
            // default.
            val mailer = Intent.createChooser(intent, "Mail to ..")
            try {
                context?.startActivity(mailer)
            } catch (e: Exception) {
                Toast.makeText(context, context?.getString(R.string.exception_message_unexpected_error), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    fun navigateToSocialNetwork(context: Context, socialNetwork: SocialNetwork) {
        // urlCheck is used as a package name. If that package is installed, appLink is opened with
        // ACTION_VIEW; otherwise webLink goes through openWebLink and its WebView fallback.
        if (checkIfAppExist(socialNetwork.urlCheck, context)) {
            navigateToExternalWebBrowser(socialNetwork.appLink, context)
        } else
            openWebLink(context, socialNetwork.webLink)
    }

    fun openWebLink(context: Context, webLink: String) {
        try {
            navigateToExternalWebBrowser(webLink, context)
        } catch (ex: ActivityNotFoundException) {
            navigateToWebViewActivity(webLink, context)
        }
    }

    private fun navigateToExternalWebBrowser(url: String, context: Context?) {
        context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun navigateToWebViewActivity(url: String, context: Context?) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("WEB_URL_KEY", url)
        context?.startActivity(intent)
    }

    private fun checkIfAppExist(uri: String, context: Context): Boolean {
        val pm = context.packageManager
        var exists: Boolean

        try {
            // Throws NameNotFoundException when no package with this name is installed, which
            // makes the method return false.
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            exists = true
        } catch (ex: PackageManager.NameNotFoundException) {
            exists = false
        }
        return exists
    }
}
