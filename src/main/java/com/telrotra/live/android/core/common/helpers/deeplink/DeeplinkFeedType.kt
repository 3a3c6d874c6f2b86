/*
 * Two deeplink target kinds: a single stream or a category.
 */
package com.telrotra.live.android.core.common.helpers.deeplink

enum class DeeplinkFeedType {
    STREAM,
    CATEGORY
}
