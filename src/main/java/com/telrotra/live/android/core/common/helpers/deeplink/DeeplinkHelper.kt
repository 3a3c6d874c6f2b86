/*
 * Routes an incoming Intent's data URI to a registered listener. Each distinct URL is handled
 * once, and it is recorded before dispatch. The listener should therefore be set before
 * handleDeepLink runs: otherwise the event is dropped, yet the URL is still marked as seen. The
 * text after the host prefix is matched against the Action names, and anything else is treated as
 * a screen name.
 */
package com.telrotra.live.android.core.common.helpers.deeplink

import android.content.Intent

class DeeplinkHelper {

    private var onDeepLinkEvent: OnDeepLinkEvent? = null
    /**
     * Every URL processed so far; the list lives as long as this helper, so a repeated link is
     * ignored.
     */
    private val activatedDeeplinks = mutableListOf<String>()

    companion object Constants {
        const val URL_FIRST_PART = "deeplink.helbizlive.com/"

        object Screen {
            const val LEADERBOARD = "leaderboard"
            const val SUBSCRIPTION = "subscription"
            const val LIVE_CHAT = "live_chat"
            const val SUPPORT = "support"
            const val SCHEDULE = "schedule"
            const val FAQ = "faq"
        }

        object Action {
            const val PLAY_STREAM = "stream"
            const val SCROLL_TO_CATEGORY = "category"
            const val CONNECT_TV = "activate"
        }
    }

    fun handleDeepLink(intent: Intent?) {
        intent?.data?.let {
            val deeplinkURL = it.toString()
            getDeepLinkFromUri(deeplinkURL)
        }
    }

    private fun getDeepLinkFromUri(url: String) {
        if (activatedDeeplinks.contains(url)) {
            return
        } else {
            activatedDeeplinks.add(url)
        }

        val firstPartIndex = url.indexOf(Constants.URL_FIRST_PART)
        // For a URL whose part after the prefix is "stream?id=42", the remainder is
        // "stream?id=42"; the when below compares only "stream", the text before '?'.
        val basicDeeplinkString = url.substring(firstPartIndex + Constants.URL_FIRST_PART.length, url.length)

        // Unmatched paths go to navigateToScreen with the whole remainder, including any query
        // string.
        when (basicDeeplinkString.substringBefore("?")) {
            Constants.Action.PLAY_STREAM -> onDeepLinkEvent?.playStream(extractID(basicDeeplinkString))
            Constants.Action.SCROLL_TO_CATEGORY -> onDeepLinkEvent?.scrollToCategory(extractID(basicDeeplinkString))
            Constants.Action.CONNECT_TV -> onDeepLinkEvent?.connectTV(extractID(basicDeeplinkString))
            else -> onDeepLinkEvent?.navigateToScreen(basicDeeplinkString)
        }
    }

    /**
     * Returns the text after the first '='; for example "category?id=7" gives "7". If there is no
     * '=', Kotlin returns the whole string.
     */
    private fun extractID(deeplinkString: String): String {
        return deeplinkString.substringAfter("=")
    }

    fun setDeeplinkEventListener(deeplinkEventListener: OnDeepLinkEvent) {
        onDeepLinkEvent = deeplinkEventListener
    }

    interface OnDeepLinkEvent {
        fun navigateToScreen(screen: String)
        fun playStream(id: String)
        fun scrollToCategory(categoryId: String)
        fun connectTV(code: String)
    }
}
