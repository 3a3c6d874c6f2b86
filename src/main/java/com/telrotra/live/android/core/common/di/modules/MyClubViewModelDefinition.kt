/*
 * Assembles a MyClubViewModel for Koin from seven dependencies resolved in the requesting scope:
 * the squad, schedule and session use cases with their poll counterparts, SaveReminderUseCase and
 * a StreamHelper.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.common.helpers.stream.StreamHelper
import com.telrotra.live.android.core.domain.interactor.myclub.GetClubSchedulePollUseCase
import com.telrotra.live.android.core.domain.interactor.myclub.GetClubScheduleUseCase
import com.telrotra.live.android.core.domain.interactor.myclub.GetClubSessionPollUseCase
import com.telrotra.live.android.core.domain.interactor.myclub.GetClubSessionUseCase
import com.telrotra.live.android.core.domain.interactor.myclub.GetClubSquadUseCase
import com.telrotra.live.android.core.domain.interactor.schedule.SaveReminderUseCase
import com.telrotra.live.android.core.presentation.viewmodel.myclub.MyClubViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A stateless singleton, so one instance can serve as the definition for each MyClubViewModel
 * request, and each invoke returns a new view model.
 */
object MyClubViewModelDefinition: Function2<Scope, ParametersHolder, MyClubViewModel> {
    /**
     * Arguments are evaluated in the listed order, so the first unregistered type stops resolution
     * there and Koin throws before the constructor runs.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): MyClubViewModel =
        MyClubViewModel(
            scope.get<GetClubSquadUseCase>(),
            scope.get<GetClubScheduleUseCase>(),
            scope.get<GetClubSchedulePollUseCase>(),
            scope.get<GetClubSessionUseCase>(),
            scope.get<GetClubSessionPollUseCase>(),
            scope.get<SaveReminderUseCase>(),
            scope.get<StreamHelper>()
        )
}
