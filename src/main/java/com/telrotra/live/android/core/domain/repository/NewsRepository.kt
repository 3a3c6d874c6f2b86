/*
 * Suspending news queries returning Either with ApiFailure on failure; all three yield PostSection
 * lists.
 */
package com.telrotra.live.android.core.domain.repository

import arrow.core.Either
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.entity.news.PostSection

interface NewsRepository {

    suspend fun getCategories(): Either<ApiFailure, List<PostSection>>
    /**
     * Both id and name are passed for one category.
     */
    suspend fun getPostsCategory(categoryId: Int, categoryName: String): Either<ApiFailure, List<PostSection>>
    suspend fun getPostsClub(clubId: Int): Either<ApiFailure, List<PostSection>>
}
