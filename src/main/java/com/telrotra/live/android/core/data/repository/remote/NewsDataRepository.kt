/*
 * Fetches news categories and posts through ApiService and turns each successful response into one
 * flat List<PostSection>. Each method wraps its service call in apiCallback and transforms only
 * the success side with Either.map, so an ApiFailure passes through untouched. Mappers get an
 * empty bundle, except for club posts, which get a per-post IsFeatured flag.
 */
package com.telrotra.live.android.core.data.repository.remote

import androidx.core.os.bundleOf
import arrow.core.Either
import com.telrotra.live.android.core.data.mappers.news.PostCategoryMapper
import com.telrotra.live.android.core.data.mappers.news.PostMapper
import com.telrotra.live.android.core.data.repository.ApiService
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.entity.news.Post
import com.telrotra.live.android.core.domain.entity.news.PostCategory
import com.telrotra.live.android.core.domain.entity.news.PostExpand
import com.telrotra.live.android.core.domain.entity.news.PostSection
import com.telrotra.live.android.core.domain.repository.NewsRepository

class NewsDataRepository(
    private val categoryMapper: PostCategoryMapper,
    private val postMapper: PostMapper,
    private val service: ApiService
) : NewsRepository, BaseRepository {

    override suspend fun getCategories(): Either<ApiFailure, List<PostSection>> =
        apiCallback {
            service.getPostCategories()
        }.map { postSections ->
            categoryMapper.map(
                postSections,
                bundleOf()
            ).flatMap {
                // Each category expands into itself, then its posts, then a PostExpand marker only
                // when hasMorePosts is set. For example, a category with 3 posts and more to load
                // becomes 5 entries, and flatMap joins every category's entries in order.
                val tmp = mutableListOf<PostSection>()
                tmp.add(it)
                tmp.addAll(it.posts)
                if (it.hasMorePosts) tmp.add(
                    PostExpand(
                        it
                    )
                )
                tmp
            }.toList()
        }

    override suspend fun getPostsCategory(
        categoryId: Int,
        categoryName: String
    ): Either<ApiFailure, List<PostSection>> =
        apiCallback { service.getPostsCategory(categoryId) }
            .map {

                val result = mutableListOf<PostSection>()
                // A PostCategory built from the given id and name comes first, followed by the
                // mapped posts in response order.
                result.add(PostCategory(categoryId, categoryName))
                result.addAll(
                    postMapper.map(
                        it,
                        bundleOf()
                    )
                )
                result.toList()
            }

    override suspend fun getPostsClub(clubId: Int): Either<ApiFailure, List<PostSection>> {
        return apiCallback {  service.getPostsClub(clubId) }
            .map {
                // A null response skips the loop through the safe call and yields an empty list
                // rather than a failure.
                val result = mutableListOf<PostSection>()
                // Only the first post of a club is marked as featured
                it?.forEachIndexed { index, post ->
                    result.add(postMapper.map(post, bundleOf("IsFeatured" to (index == 0))))
                }
                result.toList()
            }

    }

}
