/*
 * Maps each deeplink kind to the string value held in type.
 */
package com.telrotra.profile.sdk

enum class ProfileDeeplinkType(val type: String) {
    SUPPORT("support"),
    LIVE_CHAT("liveChat"),
    FAQ("faq")
}
