/*
 * Builds a GetScheduleUseCase for Koin from a ScheduleRepository and a PreferenceHelper, resolved
 * in that order from the requesting scope.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import com.telrotra.live.android.core.domain.interactor.schedule.GetScheduleUseCase
import com.telrotra.live.android.core.domain.repository.ScheduleRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetScheduleUseCaseFactory : Function2<Scope, ParametersHolder, GetScheduleUseCase> {
    /**
     * The PreferenceHelper sets this apart from the current-schedule poll factory, which gets the
     * repository alone; params are unused.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetScheduleUseCase {
        return GetScheduleUseCase(scope.get<ScheduleRepository>(), scope.get<PreferenceHelper>())
    }
}
