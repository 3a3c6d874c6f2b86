/*
 * Builds a SaveReminderUseCase for Koin using only a PreferenceHelper from the resolving scope,
 * with no repository involved.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import com.telrotra.live.android.core.domain.interactor.schedule.SaveReminderUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveReminderUseCaseFactory : Function2<Scope, ParametersHolder, SaveReminderUseCase> {
    /**
     * Resolution fails if no PreferenceHelper definition is registered, and the parameter holder
     * passed by Koin is never read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SaveReminderUseCase {
        return SaveReminderUseCase(scope.get<PreferenceHelper>())
    }
}
