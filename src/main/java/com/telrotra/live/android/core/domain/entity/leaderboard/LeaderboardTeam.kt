/*
 * LeaderboardTeam is one row of a league table, used as a list item and passed through a Parcel.
 * As a data class, its equals and hashCode cover every constructor field. isContentSameAs narrows
 * the comparison to the fields it checks. writeToParcel and createFromParcel must keep the same
 * field order, including a presence flag for the optional logoRes. League embeds this layout
 * inside its own parcel.
 */
package com.telrotra.live.android.core.domain.entity.leaderboard

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.telrotra.live.android.core.R
import com.telrotra.live.android.core.presentation.recyclerview.BaseItem

data class LeaderboardTeam(
    val id: String?,
    val name: String,
    val logo: String?,
    val logoRes: Int?,
    val rank: String,
    @DrawableRes val statusRes: Int = R.drawable.ic_rank_same,
    val points: String,
    val wins: String,
    val draws: String,
    val lose: String,
    val played: String
) : Parcelable, BaseItem {

    /**
     * toString on a null id yields "null", so every team without an id shares the same itemId.
     */
    override val itemId: String = id.toString()

    /**
     * Only name, rank, statusRes and points are compared. A change in wins, draws, lose, played or
     * logo alone is not reported as a content difference.
     */
    override fun isContentSameAs(other: BaseItem): Boolean {
        return if (other is LeaderboardTeam) {
            other.name == name
                    && other.rank == rank
                    && other.statusRes == statusRes
                    && other.points == points
        } else false
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(name)
        writeString(logo)
        // Presence flag (0 = null) followed by the value
        if (logoRes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(logoRes)
        }
        writeString(rank)
        // statusRes is always written; when the caller does not supply one, it holds the
        // ic_rank_same default.
        writeInt(statusRes)
        writeString(points)
        writeString(wins)
        writeString(draws)
        writeString(lose)
        writeString(played)
    }

    companion object CREATOR : Parcelable.Creator<LeaderboardTeam> {
        override fun createFromParcel(parcel: Parcel): LeaderboardTeam {
            return LeaderboardTeam(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LeaderboardTeam?> = arrayOfNulls(size)
    }


}
