/*
 * Lists the support entries with a drawable and a string resource id for each, and their
 * declaration order sets the order of the rows that DrawScreen draws.
 */
package com.telrotra.profile.ui.presentation.screens.support

import com.telrotra.profile.module.R

enum class SupportOption(val imageRes: Int, val textRes: Int) {
    FAQ(R.drawable.ic_faq, R.string.faq),
    LIVE_CHAT(R.drawable.ic_live_chat, R.string.live_chat),
    CALL_SUPPORT(R.drawable.ic_phone_support, R.string.call_customer_support),
    TWITTER(R.drawable.ic_twitter, R.string.twitter_support),
    FACEBOOK(R.drawable.ic_facebook, R.string.facebook_support),
    EMAIL(R.drawable.ic_email, R.string.email_support)
}
