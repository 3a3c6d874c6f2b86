/*
 * Builds a GetNewsUseCase for Koin from a NewsRepository and an Android Context, both looked up in
 * the resolving scope.
 */
package com.telrotra.live.android.core.common.di.modules

import android.content.Context
import com.telrotra.live.android.core.domain.interactor.news.GetNewsUseCase
import com.telrotra.live.android.core.domain.repository.NewsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetNewsUseCaseFactory : Function2<Scope, ParametersHolder, GetNewsUseCase> {
    /**
     * The Context comes from Koin too, so a Context definition must exist in the scope; the
     * parameter holder is ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetNewsUseCase {
        return GetNewsUseCase(scope.get<NewsRepository>(), scope.get<Context>())
    }
}
