/*
 * Wraps a League as a section item whose itemId and parcel form both come straight from that
 * League. Equality compares the wrapped League, and hashing uses its itemId.
 */
package com.telrotra.live.android.core.domain.entity.explore

import android.os.Parcel
import android.os.Parcelable
import com.telrotra.live.android.core.domain.entity.feed.League

data class LeagueHeader(val league: League) : LeagueSection {
    override val itemId: String = league.itemId

    override fun equals(other: Any?): Boolean {
        return (other as? LeagueHeader)?.league?.equals(league) ?: false
    }

    override fun hashCode() = itemId.hashCode()

    companion object CREATOR : Parcelable.Creator<LeagueHeader> {
        override fun createFromParcel(parcel: Parcel): LeagueHeader {
            return LeagueHeader((League.CREATOR.createFromParcel(parcel)))
        }

        override fun newArray(size: Int): Array<LeagueHeader?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No fields of its own are written, so createFromParcel can hand the whole parcel to
        // League's CREATOR.
        league.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
