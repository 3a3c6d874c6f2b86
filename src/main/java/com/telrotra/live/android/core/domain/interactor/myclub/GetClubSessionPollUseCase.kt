/*
 * Rebuilds a club's session list while polling by fetching the schedule and the feed and merging
 * them. zip yields the event only when both requests succeed; otherwise the Left is returned. The
 * list holds the matched session first, then feed items, then the SessionPost items the caller
 * already held. The reminder-marked schedule comes back alongside it.
 */
package com.telrotra.live.android.core.domain.interactor.myclub

import arrow.core.Either
import arrow.core.zip

import com.telrotra.live.android.core.common.extensions.applyReminders
import com.telrotra.live.android.core.common.extensions.sessionMatch
import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.entity.myclub.SessionPost
import com.telrotra.live.android.core.domain.entity.myclub.SessionSection
import com.telrotra.live.android.core.domain.event.MyClubEvent
import com.telrotra.live.android.core.domain.interactor.base.UseCasePoll
import com.telrotra.live.android.core.domain.params.myclub.MyClubParamsPoll
import com.telrotra.live.android.core.domain.repository.MyClubRepository

class GetClubSessionPollUseCase (
    private val repo: MyClubRepository,
    private val preferenceHelper: PreferenceHelper
) : UseCasePoll<MyClubEvent.GetClubSessionPollSuccess, MyClubParamsPoll.GetClubSession>() {

    override suspend fun call(params: MyClubParamsPoll.GetClubSession): Either<ApiFailure, MyClubEvent.GetClubSessionPollSuccess> =
        repo.getClubSchedule(params.clubId).zip(repo.getClubFeed(params.clubId)).map {
            val scheduleSections = it.first.applyReminders(preferenceHelper.reminders)
            MyClubEvent.GetClubSessionPollSuccess(
                ArrayList<SessionSection>().apply {
                    // sessionMatch may yield null, and then no leading item is added and the list
                    // starts with the feed.
                    scheduleSections.sessionMatch()?.let(this::add)
                    addAll(it.second)
                    // No news request is made here, so only SessionPost entries are kept from the
                    // list passed in, and every other entry is replaced by fresh data.
                    addAll(params.sessionSections.filterIsInstance<SessionPost>())
                },
                scheduleSections
            )
        }
}
