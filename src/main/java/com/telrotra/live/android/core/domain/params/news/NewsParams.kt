/*
 * Defines the sealed set of news request parameters, where GetPosts carries a category's id and
 * name.
 */
package com.telrotra.live.android.core.domain.params.news

import com.telrotra.live.android.core.domain.params.base.BaseParams

sealed class NewsParams : BaseParams {

    data class GetPosts(
        val categoryId: Int,
        val categoryName: String,
    ) : NewsParams()

}
