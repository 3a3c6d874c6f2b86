/*
 * Suspending club operations, all returning Either with ApiFailure on the left: a club list, then
 * feed, news, schedule and squad for one club keyed by an Int club id, plus setting a favourite
 * club.
 */
package com.telrotra.live.android.core.domain.repository

import arrow.core.Either
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.entity.myclub.Club
import com.telrotra.live.android.core.domain.entity.myclub.PlayerSection
import com.telrotra.live.android.core.domain.entity.myclub.SessionSection
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleSection

interface MyClubRepository {

    suspend fun getClubs(): Either<ApiFailure, List<Club>>
    suspend fun getClubFeed(clubId: Int): Either<ApiFailure, List<SessionSection>>
    suspend fun getClubNews(clubId: Int): Either<ApiFailure, List<SessionSection>>
    suspend fun getClubSchedule(clubId: Int): Either<ApiFailure, List<ScheduleSection>>
    suspend fun getClubSquad(clubId: Int): Either<ApiFailure, List<PlayerSection>>
    /**
     * Success carries Unit, so only the Either side signals the outcome.
     */
    suspend fun setFavoriteClub(clubId: Int): Either<ApiFailure, Unit>
}
