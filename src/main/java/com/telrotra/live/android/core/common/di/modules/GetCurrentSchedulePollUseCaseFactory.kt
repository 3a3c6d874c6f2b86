/*
 * Supplies Koin with a GetCurrentSchedulePollUseCase backed by the ScheduleRepository that the
 * resolving scope provides.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.domain.interactor.schedule.GetCurrentSchedulePollUseCase
import com.telrotra.live.android.core.domain.repository.ScheduleRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCurrentSchedulePollUseCaseFactory : Function2<Scope, ParametersHolder, GetCurrentSchedulePollUseCase> {
    /**
     * Unlike the schedule factory, this one passes no PreferenceHelper, so only the repository
     * lookup can fail; params stay unread.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetCurrentSchedulePollUseCase {
        return GetCurrentSchedulePollUseCase(scope.get<ScheduleRepository>())
    }
}
