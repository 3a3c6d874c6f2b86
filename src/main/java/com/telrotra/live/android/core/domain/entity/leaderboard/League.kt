/*
 * League carries one season's standings and writes itself to a Parcel. Its teams are written
 * inline through LeaderboardTeam's own parcel methods. Any change to that layout changes this one
 * too.
 */
package com.telrotra.live.android.core.domain.entity.leaderboard

import android.os.Parcel
import android.os.Parcelable

class League(
    val id: String?,
    val name: String?,
    val season: Int,
    val teams: List<LeaderboardTeam>,
    val position: Int,
    val isSerieB: Boolean
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(name)
        writeInt(season)
        // The count goes first so that the reader knows how many team records follow.
        writeInt(teams.size)
        teams.forEach { it.writeToParcel(parcel, flags) }
        writeInt(position)
        writeInt(if (isSerieB) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<League> {
        override fun createFromParcel(parcel: Parcel): League {
            return League(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                mutableListOf<LeaderboardTeam>().apply {
                    // The count is read before the loop; a count of 0 leaves the list empty, and
                    // the read position moves on to position.
                    val count = parcel.readInt()
                    repeat(count) {
                        add(LeaderboardTeam.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<League?> = arrayOfNulls(size)
    }


}
