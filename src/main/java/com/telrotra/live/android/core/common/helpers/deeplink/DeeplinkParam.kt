package com.telrotra.live.android.core.common.helpers.deeplink

/**
 * A deep link into the feed: the id of the stream or category it names, and which of the two it
 * is.
 */
data class DeeplinkParam(val id: String, val type: DeeplinkFeedType)
