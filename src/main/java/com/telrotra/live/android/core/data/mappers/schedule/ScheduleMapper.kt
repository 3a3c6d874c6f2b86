/*
 * Turns raw fixture models into ScheduleMatch display items with score text, date, month, status
 * label, color and flags. The list overload sorts fixtures by timestamp, groups them by round
 * number and passes each one to the single-item map with a Bundle holding the round and a
 * first-in-round flag. The Context is used for string resources and time formatting.
 */
package com.telrotra.live.android.core.data.mappers.schedule

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.telrotra.live.android.core.R
import com.telrotra.live.android.core.common.utils.DateUtils
import com.telrotra.live.android.core.data.mappers.base.BaseMapper
import com.telrotra.live.android.core.data.model.myclub.ClubData
import com.telrotra.live.android.core.data.model.schedule.FixtureModel
import com.telrotra.live.android.core.data.model.schedule.FixtureStatusModel
import com.telrotra.live.android.core.data.model.schedule.MatchModel
import com.telrotra.live.android.core.data.model.schedule.TeamModel
import com.telrotra.live.android.core.domain.entity.schedule.Goals
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleMatch
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleTab
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleTeam

class ScheduleMapper(private val context: Context) : BaseMapper<MatchModel, ScheduleMatch> {

	/**
	 * Each field tolerates a null model or missing nested parts, falling back to null, empty text,
	 * zero, false or white; week and firstInWeek come only from params.
	 */
	override fun map(model: MatchModel?, params: Bundle): ScheduleMatch {
		return ScheduleMatch(
			id = model?.fixture?.id?.toString(),
			homeTeam = model?.teams?.home?.let { parseTeam(it) },
			awayTeam = model?.teams?.away?.let { parseTeam(it) },
			goals = model?.let { parseGoals(it) },
			date = model?.fixture?.let { parseDate(it) }.orEmpty(),
			month = model?.fixture?.let { parseMonth(it) },
			timestamp = model?.fixture?.timestamp ?: 0L,
			result = model?.let { parseResult(it) },
			status = model?.fixture?.let { parseStatus(it) }.orEmpty(),
			statusColor = model?.fixture?.status?.let { parseStatusColor(it) } ?: R.color.colorWhite,
			isLive = model?.fixture?.status?.let { parseIsLive(it) } ?: false,
			isCurrent = model?.league?.currentRound == true,
			isUpcoming = model?.let { parseIsUpcoming(it) } ?: false,
			week = params.getString(PARAM_WEEK),
			firstInWeek = params.getBoolean(PARAM_FIRST_IN_WEEK, false),
			category = model?.fixture?.status?.category,
			isReminderAvailable = model?.fixture?.status?.category == ScheduleTab.UPCOMING.category
		)
	}

	/**
	 * Sorting by timestamp keeps each round's list in time order. Example: rounds 2, 1, 2 in time
	 * order give round 2 items flagged true, then false, and round 1 flagged true, with round 1
	 * output before round 2.
	 */
	override fun map(list: List<MatchModel>?, params: Bundle): List<ScheduleMatch> {
		val result = mutableMapOf<Int?, MutableList<ScheduleMatch>>()

		list?.sortedBy { it.fixture?.timestamp }?.forEach {
			val week = it.league?.roundNum

			// isEmpty() is called on the round's existing list, which already holds one item when
			// it is created, so later items in a round get false.
			result[week]?.apply {
				add(
					map(
						it, bundleOf(
							PARAM_WEEK to week.toString(),
							PARAM_FIRST_IN_WEEK to isEmpty()
						)
					)
				)
			} ?: kotlin.run {
				result[week] = mutableListOf(
					map(
						it, bundleOf(
							PARAM_WEEK to week.toString(),
							PARAM_FIRST_IN_WEEK to true
						)
					)
				)
			}
		}

		val resultSorted = arrayListOf<ScheduleMatch>()

		// Rounds are output in ascending order, and sortedBy places a null round number first.
		result.entries.sortedBy { it.key }.forEach { group -> resultSorted.addAll(group.value) }

		return resultSorted
	}

	private fun parseTeam(model: TeamModel): ScheduleTeam {
		return ScheduleTeam(
			name = model.name,
			logo = model.logo,
			logoRes = ClubData.findById(model.id).iconSmall
		)
	}

	private fun parseGoals(model: MatchModel): Goals {
		// A postponed fixture (short code PST) or an upcoming one shows dashes instead of scores.
		return if (model.fixture?.status?.short == "PST" || model.fixture?.status?.category == ScheduleTab.UPCOMING.category) {
			Goals(
				home = "-",
				away = "-"
			)
		} else {
			Goals(
				home = model.goals?.home?.toString(),
				away = model.goals?.away?.toString()
			)
		}
	}

	private fun parseDate(model: FixtureModel): String? {
		return DateUtils.fixtureDate(
			timestamp = model.timestamp
		)
	}

	private fun parseMonth(model: FixtureModel): String? {
		return DateUtils.fixtureMonth(
			timestamp = model.timestamp
		)
	}

	private fun parseResult(model: MatchModel): String {
		// Uses the same condition as parseGoals, so the result string agrees with the goal fields.
		if (model.fixture?.status?.short == "PST" || model.fixture?.status?.category == ScheduleTab.UPCOMING.category)
			return "- : -"

		return "${model.goals?.home} : ${model.goals?.away}"
	}

	private fun parseStatus(model: FixtureModel): String {
		// Branch order matters: PST wins over any category. Completed shows the localized
		// full-time text, and live shows the elapsed minutes (67 gives "• 67’"). TBD passes
		// through, and anything else shows the kick-off time.
		return when {
			model.status?.short == "PST" -> "PST"

			model.status?.category == ScheduleTab.COMPLETED.category -> context.getString(R.string.full_time)

			model.status?.category == ScheduleTab.LIVE.category -> "\u2022 ${model.status?.elapsed}\u2019"

			model.status?.short == "TBD" -> "TBD"

			else -> DateUtils.fixtureTime(context, model.timestamp)
		}
	}

	private fun parseIsLive(status: FixtureStatusModel): Boolean {
		// True exactly when the category matches the live tab's category.
		return status.category != ScheduleTab.COMPLETED.category && status.category == ScheduleTab.LIVE.category
	}

	private fun parseIsUpcoming(model: MatchModel): Boolean {
		return model.fixture?.status?.short == "PST" || model.fixture?.status?.category == ScheduleTab.UPCOMING.category
	}

	companion object {

		/**
		 * Bundle keys written by the list overload and read by the single-item map.
		 */
		const val PARAM_WEEK = "Week"
		const val PARAM_FIRST_IN_WEEK = "FirstInWeek"

	}

}
