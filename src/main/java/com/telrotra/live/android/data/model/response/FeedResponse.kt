/*
 * Response body holding the category list, which is null when the JSON omits it.
 */
package com.telrotra.live.android.data.model.response

import com.telrotra.live.android.data.model.feed.CategoryModel

data class FeedResponse(
        val categories : List<CategoryModel>? = null
)
