/*
 * Koin definition that assembles a ScheduleViewModel from three use cases resolved by type:
 * fetching the schedule, polling the current schedule and saving a reminder.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.domain.interactor.schedule.GetCurrentSchedulePollUseCase
import com.telrotra.live.android.core.domain.interactor.schedule.GetScheduleUseCase
import com.telrotra.live.android.core.domain.interactor.schedule.SaveReminderUseCase
import com.telrotra.live.android.core.presentation.viewmodel.explore.schedule.ScheduleViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ScheduleViewModelDefinition : Function2<Scope, ParametersHolder, ScheduleViewModel> {
  /**
   * Arguments are passed positionally in the constructor's order; any unregistered type makes its
   * lookup throw and stops construction.
   */
  override fun invoke(scope: Scope, it: ParametersHolder): ScheduleViewModel = ScheduleViewModel(
    scope.get<GetScheduleUseCase>(),
    scope.get<GetCurrentSchedulePollUseCase>(),
    scope.get<SaveReminderUseCase>()
  )
}
