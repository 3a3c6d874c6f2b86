package com.telrotra.live.android.core.data.model.leaderboard

import com.google.gson.annotations.SerializedName

/**
 * A standing model class representing an how many goal for and against a team is accomplished
 *
 * @property scored How many goal for are accomplisheds.
 * @property against How many goal against are accomplisheds.
 */
class GoalsModel(
        @SerializedName("for") val scored: Int,
        val against: Int
)
