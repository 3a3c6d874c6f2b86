/*
 * Gives null for every item, so all league items share one content type.
 */
package com.telrotra.live.android.mobile.ui.feed

internal object NoLeagueContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
