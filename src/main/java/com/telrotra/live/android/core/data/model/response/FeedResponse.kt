/*
 * Holds an optional CategoryModel list and version string, each defaulting to null.
 */
package com.telrotra.live.android.core.data.model.response

import com.telrotra.live.android.core.data.model.feed.CategoryModel

data class FeedResponse(
    val categories: List<CategoryModel>? = null,
    val version: String? = null
)
