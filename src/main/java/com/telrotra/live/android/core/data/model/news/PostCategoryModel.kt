/*
 * Groups one category's posts with a flag saying whether more posts exist.
 */
package com.telrotra.live.android.core.data.model.news

data class PostCategoryModel(
    val id: Int,
    val name: String?,
    val posts: List<PostModel>,
    val hasMorePosts: Boolean
)
