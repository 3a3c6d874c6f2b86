/*
 * Groups a LeagueName with streams arranged as a list of lists, and parcels the whole nesting by
 * hand. The outer count comes first, then each inner list's count followed by its streams, and
 * createFromParcel reads them back in that same order. Equality and hashing cover both fields.
 */
package com.telrotra.live.android.core.domain.entity.explore

import android.os.Parcel
import android.os.Parcelable

data class LeagueSectionTV(val leagueName: LeagueName, val leagueStreams: List<List<LeagueStream>> )
    : Parcelable {
    companion object CREATOR : Parcelable.Creator<LeagueSectionTV> {
        override fun createFromParcel(parcel: Parcel): LeagueSectionTV {
            val sport = LeagueName.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            // Preallocates with the written count; a count of zero yields an empty outer list.
            val list = ArrayList<List<LeagueStream>>(size)
            for(i in 0 until size) {
                val innerSize = parcel.readInt()
                val subList = ArrayList<LeagueStream>(innerSize)
                for(j in 0 until innerSize) {
                    subList.add(LeagueStream.CREATOR.createFromParcel(parcel))
                }
                list.add(subList)
            }
            return LeagueSectionTV(sport, list)
        }

        override fun newArray(size: Int): Array<LeagueSectionTV?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        leagueName.writeToParcel(parcel, flags)
        // For [[a, b], [c]] the parcel gets the name, then 2, then 2, a, b, then 1, c.
        parcel.writeInt(leagueStreams.size)
        for(element in leagueStreams) {
            parcel.writeInt(element.size)
            for(item in element) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeagueSectionTV) return false

        if (leagueName != other.leagueName) return false
        if (leagueStreams != other.leagueStreams) return false

        return true
    }

    override fun hashCode(): Int {
        var result = leagueName.hashCode()
        // Standard 31-multiplier combination, consistent with equals, which compares both fields.
        result = 31 * result + leagueStreams.hashCode()
        return result
    }
}
