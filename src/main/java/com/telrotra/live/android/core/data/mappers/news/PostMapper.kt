/*
 * Converts a post model into a Post entity, decoding the title with htmlText and formatting the
 * date with DateUtils.postDate. The featured state is read only from params, so callers such as
 * PostCategoryMapper decide it.
 */
package com.telrotra.live.android.core.data.mappers.news

import android.os.Bundle

import com.telrotra.live.android.core.common.extensions.htmlText
import com.telrotra.live.android.core.common.utils.DateUtils
import com.telrotra.live.android.core.data.mappers.base.BaseMapper
import com.telrotra.live.android.core.data.model.news.PostModel
import com.telrotra.live.android.core.domain.entity.news.Post

class PostMapper: BaseMapper<PostModel, Post> {

    override fun map(input: PostModel?, params: Bundle): Post {
        return Post(
            id = input?.id ?: 0,
            categoryId = input?.categoryId ?: 0,
            title = input?.title?.htmlText() ?: "",
            date = DateUtils.postDate(input?.date) ?: "",
            link = input?.link ?: DEFAULT_LINK,
            image = input?.image ?: DEFAULT_LINK,
            isFeatured = params.getBoolean(PARAM_IS_FEATURED, false)
        )
    }

    companion object {
        const val PARAM_IS_FEATURED = "IsFeatured"
        /**
         * Fallback for both the link and the image when the model lacks them.
         */
        private const val DEFAULT_LINK: String = "https://"
    }
}
