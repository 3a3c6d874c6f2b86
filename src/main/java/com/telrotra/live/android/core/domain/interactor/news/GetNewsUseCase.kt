/*
 * Loads news categories and returns an event holding two lists: a display list that begins with an
 * "all" category built from the Android context, and the repository's unfiltered result.
 */
package com.telrotra.live.android.core.domain.interactor.news

import android.content.Context
import arrow.core.Either
import arrow.core.flatMap
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.entity.news.PostCategory
import com.telrotra.live.android.core.domain.event.NewsEvent
import com.telrotra.live.android.core.domain.interactor.base.UseCase
import com.telrotra.live.android.core.domain.params.base.NoParams
import com.telrotra.live.android.core.domain.repository.NewsRepository

class GetNewsUseCase(private val repo: NewsRepository, private val context: Context) :
    UseCase<NewsEvent.GetNewsSuccess, NoParams>() {
    override suspend fun call(params: NoParams): Either<ApiFailure, NewsEvent.GetNewsSuccess> {
        // On failure the Left is returned and no "all" entry is built.
        return repo.getCategories().flatMap { newsCategories ->
            val list = listOf(PostCategory.instanceAll(context))
            // Only PostCategory items are kept in the first list; for example, three items of
            // which two are PostCategory give three entries there.
            Either.Right(NewsEvent.GetNewsSuccess(list + newsCategories.filterIsInstance<PostCategory>(), newsCategories))
        }
    }
}
