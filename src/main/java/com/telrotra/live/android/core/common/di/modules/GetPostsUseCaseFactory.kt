/*
 * Supplies Koin with a GetPostsUseCase backed by the NewsRepository resolved from the calling
 * scope.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.domain.interactor.news.GetPostsUseCase
import com.telrotra.live.android.core.domain.repository.NewsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetPostsUseCaseFactory : Function2<Scope, ParametersHolder, GetPostsUseCase> {
    /**
     * Unlike the news factory, this one passes no Context, and injection parameters are not read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetPostsUseCase {
        return GetPostsUseCase(scope.get<NewsRepository>())
    }
}
