/*
 * Builds a SportLeague whose sections flatten a league's categories into one list. Each category's
 * name entry is followed by its streams, in category order.
 */
package com.telrotra.live.android.core.data.mappers.explore

import android.os.Bundle
import androidx.core.os.bundleOf
import com.telrotra.live.android.core.data.mappers.base.BaseMapper
import com.telrotra.live.android.core.data.mappers.feed.LeagueMapper
import com.telrotra.live.android.core.data.model.feed.LeagueModel
import com.telrotra.live.android.core.domain.entity.explore.LeagueSection
import com.telrotra.live.android.core.domain.entity.explore.SportLeague

class SportLeagueMapper(
        private val leagueMapper: LeagueMapper,
        private val leagueNameMapper: LeagueNameMapper,
        private val leagueStreamMapper: LeagueStreamMapper,
): BaseMapper<LeagueModel, SportLeague> {

    /**
     * A null input is still passed to LeagueMapper for the league, but it yields no sections.
     */
    override fun map(input: LeagueModel?, params: Bundle): SportLeague {
        return SportLeague(
                league = leagueMapper.map(input, bundleOf()),
                leagueSections = input?.let { parseLeagueSections(it) } ?: emptyList()
        )
    }

    /**
     * For example, category A with two streams and category B with none give name A, stream Order
     * 0, stream Order 1, name B. Order restarts at 0 for each category, and null categories or
     * stream lists add nothing.
     */
    private fun parseLeagueSections(leagueModel: LeagueModel): List<LeagueSection> {
        val sections = ArrayList<LeagueSection>()

        leagueModel.categories?.forEach { category ->
            /**
             * Add category
             * */
            sections.add(
                    leagueNameMapper.map(category, bundleOf())
            )

            /**
             * Add streams in the category
             * */
            category.streams?.forEachIndexed { index, item ->
                sections.add(
                        leagueStreamMapper.map(item, bundleOf("Order" to index))
                )
            }
        }

        return sections
    }

}
