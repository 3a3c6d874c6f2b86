/*
 * Maps a position name string to an enum constant that carries a numeric id and an optional string
 * resource for its label.
 */
package com.telrotra.live.android.core.data.model.myclub

import androidx.annotation.StringRes
import com.telrotra.live.android.core.R

enum class PlayerPositionData(val id: Int, @StringRes val positionRes: Int?) {
    Goalkeeper(1, R.string.goalkeeper),
    Defender(2, R.string.defender),
    Midfielder(3, R.string.midfielder),
    Attacker(4, R.string.attacker),
    Other(5, null);

    companion object {
        /**
         * Matching is exact and case-sensitive. Null or any other text, such as goalkeeper, yields
         * Other, whose positionRes is null.
         */
        fun findByName(name: String?): PlayerPositionData {
            return when (name) {
                "Goalkeeper" -> Goalkeeper
                "Defender" -> Defender
                "Midfielder" -> Midfielder
                "Attacker" -> Attacker
                else -> Other
            }
        }
    }
}
