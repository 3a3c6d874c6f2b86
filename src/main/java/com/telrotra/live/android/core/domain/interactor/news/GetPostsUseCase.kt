/*
 * Fetches the posts of one category and wraps them in a success event, or returns the repository's
 * ApiFailure as Left.
 */
package com.telrotra.live.android.core.domain.interactor.news

import arrow.core.Either
import arrow.core.flatMap
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.event.NewsEvent
import com.telrotra.live.android.core.domain.interactor.base.UseCase
import com.telrotra.live.android.core.domain.params.news.NewsParams
import com.telrotra.live.android.core.domain.repository.NewsRepository

class GetPostsUseCase(private val repo: NewsRepository) :
    UseCase<NewsEvent.GetPostsSuccess, NewsParams.GetPosts>() {
    override suspend fun call(params: NewsParams.GetPosts): Either<ApiFailure, NewsEvent.GetPostsSuccess> {
        // Both the id and the name from the params are handed to the repository.
        return repo.getPostsCategory(params.categoryId, params.categoryName).flatMap {
            Either.Right(NewsEvent.GetPostsSuccess(it))
        }
    }
}
