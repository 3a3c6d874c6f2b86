/*
 * Fetches explore, league and top-stats data from ApiService and reshapes each successful response
 * into domain entities. Every method wraps its service call in apiCallback, returns a Left failure
 * unchanged, and on Right runs the payload through the injected mappers. Nested response data is
 * flattened in order: a header item comes first, followed by its child items, so one list can hold
 * mixed section kinds. Mappers get extra inputs through a Bundle rather than through extra
 * arguments.
 */
package com.telrotra.live.android.core.data.repository.remote

import androidx.core.os.bundleOf

import arrow.core.Either

import com.telrotra.live.android.core.data.mappers.explore.LeagueHeaderMapper
import com.telrotra.live.android.core.data.mappers.explore.LeagueNameMapper
import com.telrotra.live.android.core.data.mappers.explore.LeagueStreamMapper
import com.telrotra.live.android.core.data.mappers.explore.SportHeaderMapper
import com.telrotra.live.android.core.data.mappers.explore.SportLeagueMapper
import com.telrotra.live.android.core.data.mappers.myclub.PlayerMapper
import com.telrotra.live.android.core.data.repository.ApiService
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.entity.explore.LeagueSection
import com.telrotra.live.android.core.domain.entity.explore.SportSection
import com.telrotra.live.android.core.domain.entity.myclub.Player
import com.telrotra.live.android.core.domain.repository.ExploreRepository

class ExploreDataRepository(
    private val sportHeaderMapper: SportHeaderMapper,
    private val sportLeagueMapper: SportLeagueMapper,
    private val leagueHeaderMapper: LeagueHeaderMapper,
    private val leagueNameMapper: LeagueNameMapper,
    private val leagueStreamMapper: LeagueStreamMapper,
    private val playerMapper: PlayerMapper,
    private val service: ApiService
) : ExploreRepository, BaseRepository {

    override suspend fun getExplore(): Either<ApiFailure, List<SportSection>> {
        return apiCallback { service.getExplore() }.run {
            when (this) {
                is Either.Left -> this
                is Either.Right -> {
                    // Flattens the feed sport by sport: each sport's header is followed by one
                    // item per league. For example, two sports with 3 and 1 leagues give 6 items:
                    // header, 3 leagues, header, 1 league. A null payload or null exploreFeed
                    // yields an empty list, and a sport with null leagues contributes only its
                    // header.
                    val listResult = mutableListOf<SportSection>().apply {
                        value?.apply {
                            exploreFeed?.forEach {
                                add(
                                    sportHeaderMapper.map(
                                        it,
                                        bundleOf()
                                    )
                                )
                                // The index is unused, so leagues keep only their list order.
                                it.leagues?.forEachIndexed { _, leagueModel ->
                                    add(
                                        sportLeagueMapper.map(
                                            leagueModel,
                                            bundleOf()
                                        )
                                    )
                                }
                            }

                        }
                    }.toList()

                    Either.Right(listResult)
                }
            }
        }
    }

    override suspend fun getLeagueDetails(leagueId: String): Either<ApiFailure, List<LeagueSection>> {
        return apiCallback { service.getLeagueDetails(leagueId) }.run {
            when (this) {
                is Either.Left -> this
                is Either.Right -> {
                    val listResult = mutableListOf<LeagueSection>().apply {
                        val league = value

                        // The header is added before any null check, so the result always has at
                        // least one item, even when the payload is null.
                        add(
                            leagueHeaderMapper.map(
                                league,
                                bundleOf()
                            )
                        )
                        league?.categories?.forEach { category ->
                            add(
                                leagueNameMapper.map(
                                    category, bundleOf()
                                )
                            )
                            // The index restarts at 0 for each category and reaches the mapper
                            // under the "Order" key, so a category with 3 streams maps them with
                            // Order 0, 1 and 2.
                            category.streams?.forEachIndexed { index, stream ->
                                add(
                                    leagueStreamMapper.map(
                                        stream,
                                        bundleOf(
                                            "Order" to index
                                        )
                                    )
                                )
                            }
                        }

                    }.toList()
                    Either.Right(listResult)
                }
            }
        }
    }

    override suspend fun getTopStats(): Either<ApiFailure, Pair<List<Player>, List<Player>>> {
        return apiCallback { service.getTopStats() }.run {
            when (this) {
                is Either.Left -> this
                is Either.Right -> {
                    val response = value
                    // One mapper builds both lists. The "TopScorers" flag tells it which list it
                    // is building, and null lists are passed through as they are.
                    val goals = playerMapper.map(
                        response?.topScorers, bundleOf(
                            "TopScorers" to true
                        )
                    )
                    val assists = playerMapper.map(
                        response?.topAssists, bundleOf(
                            "TopScorers" to false
                        )
                    )
                    // In the pair, the first list holds the top scorers and the second holds the
                    // top assists.
                    Either.Right(Pair(goals, assists))
                }
            }
        }
    }
}
