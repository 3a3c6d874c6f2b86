/*
 * Fetches club data through ApiService and maps successful responses into domain entities. Each
 * call goes through apiCallback, so every method returns an Either with ApiFailure on the left.
 * Squad and schedule responses are flattened into one list in which header rows come before the
 * items they group. A header is emitted on every change of key, so input that is not already
 * grouped gets repeated headers. Feed and news responses become SessionSection lists, and news
 * adds a localized category row ahead of its posts.
 */
package com.telrotra.live.android.core.data.repository.remote

import android.content.Context
import androidx.core.os.bundleOf
import arrow.core.Either
import com.telrotra.live.android.core.R
import com.telrotra.live.android.core.data.mappers.feed.CategoryMapper
import com.telrotra.live.android.core.data.mappers.myclub.ClubMapper
import com.telrotra.live.android.core.data.mappers.myclub.PlayerMapper
import com.telrotra.live.android.core.data.mappers.myclub.PlayerPositionMapper
import com.telrotra.live.android.core.data.mappers.news.PostMapper
import com.telrotra.live.android.core.data.mappers.schedule.ScheduleMapper
import com.telrotra.live.android.core.data.model.myclub.PlayerModel
import com.telrotra.live.android.core.data.repository.ApiService
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.entity.myclub.Club
import com.telrotra.live.android.core.domain.entity.myclub.PlayerSection
import com.telrotra.live.android.core.domain.entity.myclub.SessionCategory
import com.telrotra.live.android.core.domain.entity.myclub.SessionPost
import com.telrotra.live.android.core.domain.entity.myclub.SessionPostCategory
import com.telrotra.live.android.core.domain.entity.myclub.SessionSection
import com.telrotra.live.android.core.domain.entity.news.PostCategory
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleMatch
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleMonth
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleSection
import com.telrotra.live.android.core.domain.repository.MyClubRepository

/**
 * Each public method is a single request followed by an optional mapping step, and the class keeps
 * no state between calls besides its injected dependencies.
 */
class MyClubDataRepository(
    private val context: Context,
    private val clubMapper: ClubMapper,
    private val playerMapper: PlayerMapper,
    private val playerPositionMapper: PlayerPositionMapper,
    private val scheduleMapper: ScheduleMapper,
    private val categoryMapper: CategoryMapper,
    private val postMapper: PostMapper,
    private val service: ApiService
) : MyClubRepository, BaseRepository {

  override suspend fun getClubs(): Either<ApiFailure, List<Club>> {
    // The whole response list goes to clubMapper at once, with an empty bundle.
    val response = apiCallback { service.getClubs() }
    return response.map { model ->
      clubMapper.map(model, bundleOf())
    }
  }

  override suspend fun setFavoriteClub(clubId: Int): Either<ApiFailure, Unit> {
    // The Unit result is passed through unchanged, because there is nothing to map.
    return apiCallback { service.setFavoriteClub(clubId) }
  }

  override suspend fun getClubSquad(clubId: Int): Either<ApiFailure, List<PlayerSection>> {
    val response = apiCallback { service.getClubSquad(clubId) }
    return response.map { models ->
      val data = mutableListOf<PlayerSection>()

      // A position header is inserted whenever the position changes
      var prev: PlayerModel? = null
      // A null response gives an empty list. With positions GK, GK, DF the list is [GK header, p1,
      // p2, DF header, p3], five rows in all. If the first player's position is null, it equals
      // prev?.position (also null), so no header is added.
      models?.forEach {
        if (it.position != prev?.position) data.add(playerPositionMapper.map(it, bundleOf()))
        data.add(playerMapper.map(it, bundleOf()))
        prev = it
      }

      data
    }
  }

  override suspend fun getClubSchedule(clubId: Int): Either<ApiFailure, List<ScheduleSection>> {
    val response = apiCallback { service.getClubSchedule(clubId) }
    return response.map { models ->
      val data = mutableListOf<ScheduleSection>()

      // A month header is inserted whenever the month changes
      var prev: ScheduleMatch? = null
      models?.forEach { model ->
        val item = scheduleMapper.map(model, bundleOf())
        // Headers are compared on the mapped item's month. A null month after a non-null one adds
        // ScheduleMonth with an empty title, while a null month on the first item adds no header.
        if (item.month != prev?.month) {
          data.add(ScheduleMonth(item.month ?: ""))
        }
        data.add(item)
        // Only the month of prev is ever read, on the next pass.
        prev = item.copy()
      }

      data
    }
  }

  override suspend fun getClubFeed(clubId: Int): Either<ApiFailure, List<SessionSection>> {
    val response = apiCallback { service.getClubFeed(clubId) }
    return response.map { model ->
      val categories = categoryMapper.map(model?.categories, bundleOf())
      val data = mutableListOf<SessionSection>()
      categories.forEach { data.add(SessionCategory(it)) }
      data
    }
  }

  override suspend fun getClubNews(clubId: Int): Either<ApiFailure, List<SessionSection>> {
    val response = apiCallback { service.getClubNews(clubId) }
    return response.map { models ->
      mutableListOf<SessionSection>()
          .apply {
            // The "news" header row, which has category id 0, is added only when there is at least
            // one post. An empty or null response therefore yields an empty list.
            if (!models.isNullOrEmpty())
                add(
                    SessionPostCategory(
                        PostCategory(0, context.getString(R.string.news)))
                )

            // The first post is marked as featured
            models?.forEachIndexed { index, model ->
              val item = postMapper.map(model, bundleOf("IsFeatured" to (index == 0)))
              // Every other index maps with IsFeatured false.
              add(SessionPost(item))
            }
          }
          .toList()
    }
  }
}
