/*
 * Wraps a non-null list of SportModel entries named exploreFeed.
 */
package com.telrotra.live.android.core.data.model.response

import com.telrotra.live.android.core.data.model.feed.SportModel

data class ExploreResponse(
    val exploreFeed: List<SportModel>
)
