/*
 * Converts a post category model into a PostCategory and maps each of its posts through
 * PostMapper, with the featured flag passed in a bundle. A null model gives id 0, an empty name,
 * no posts and hasMorePosts false.
 */
package com.telrotra.live.android.core.data.mappers.news

import android.os.Bundle

import androidx.core.os.bundleOf

import com.telrotra.live.android.core.data.mappers.base.BaseMapper
import com.telrotra.live.android.core.data.model.news.PostCategoryModel
import com.telrotra.live.android.core.domain.entity.news.Post
import com.telrotra.live.android.core.domain.entity.news.PostCategory

class PostCategoryMapper(
    private val postMapper: PostMapper
): BaseMapper<PostCategoryModel, PostCategory> {

    override fun map(input: PostCategoryModel?, params: Bundle): PostCategory {
        return PostCategory(
            id = input?.id ?: 0,
            name = input?.name ?: "",
            posts = input?.parsePosts() ?: emptyList(),
            hasMorePosts = input?.hasMorePosts ?: false
        )
    }

    // The first post of a category is marked as featured.
    private fun PostCategoryModel.parsePosts(): List<Post> {
        return this.posts
            .mapIndexed { index, postModel ->
                postMapper.map(postModel, bundleOf(PostMapper.PARAM_IS_FEATURED to (index == 0)))
            }
    }
}
