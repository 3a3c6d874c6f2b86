/*
 * Loads the full session list for one club by requesting the schedule, the feed and the news, then
 * nesting two zip calls into a Pair of a Pair and the news list. Any failure returns the Left. On
 * success the list holds the matched session, then the feed, then the news, and the
 * reminder-marked schedule is returned with it.
 */
package com.telrotra.live.android.core.domain.interactor.myclub

import arrow.core.Either
import arrow.core.zip

import com.telrotra.live.android.core.common.extensions.applyReminders
import com.telrotra.live.android.core.common.extensions.sessionMatch
import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.entity.myclub.SessionSection
import com.telrotra.live.android.core.domain.event.MyClubEvent
import com.telrotra.live.android.core.domain.interactor.base.UseCase
import com.telrotra.live.android.core.domain.params.myclub.MyClubParams
import com.telrotra.live.android.core.domain.repository.MyClubRepository

class GetClubSessionUseCase (
    private val repo: MyClubRepository,
    private val preferenceHelper: PreferenceHelper
) : UseCase<MyClubEvent.GetClubSessionSuccess, MyClubParams.GetClubSession>() {

    override suspend fun call(params: MyClubParams.GetClubSession): Either<ApiFailure, MyClubEvent.GetClubSessionSuccess> =
        repo.getClubSchedule(params.clubId)
            .zip(repo.getClubFeed(params.clubId))
            .zip(repo.getClubNews(params.clubId))
            .map {
                // it.first.first is the schedule, it.first.second the feed and it.second the news,
                // following the nesting of the two zip calls.
                val scheduleSections = it.first.first.applyReminders(preferenceHelper.reminders)
                MyClubEvent.GetClubSessionSuccess(
                    ArrayList<SessionSection>().apply {
                        scheduleSections.sessionMatch()?.let(this::add)
                        addAll(it.first.second)
                        addAll(it.second)
                    },
                    scheduleSections
                )
            }
}
