/*
 * Pairs a League with its ordered sections as one sport section item. The parcel holds the League,
 * a section count, then each section written with writeParcelable. That call stores the concrete
 * class, so readParcelable can pick the right CREATOR. Equality looks only at the League and
 * hashing only at its itemId, so SportLeagues with equal Leagues but different sections compare
 * equal.
 */
package com.telrotra.live.android.core.domain.entity.explore

import android.os.Parcel
import android.os.Parcelable
import com.telrotra.live.android.core.domain.entity.feed.League

class SportLeague(val league: League,
                  val leagueSections: List<LeagueSection>)
    : SportSection {
    override val itemId: String = league.itemId

    override fun equals(other: Any?) : Boolean {
        return (other as? SportLeague)?.run {
            league == this@SportLeague.league
        }?: false

    }

    override fun hashCode(): Int {
        return itemId.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<SportLeague> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SportLeague {
            val league = League.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            // Sections are read as written, null entries included
            val list = ArrayList<LeagueSection?>(size)
            for (i in 0 until size) {
                // SportLeague's class loader is used to resolve the stored section class names.
                list.add(parcel.readParcelable<LeagueSection>(SportLeague::class.java.classLoader))
            }
            return SportLeague(league, list as List<LeagueSection>)
        }

        override fun newArray(size: Int): Array<SportLeague?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        league.writeToParcel(parcel, flags)
        // The count tells the reader to loop exactly that many times.
        parcel.writeInt(leagueSections.size)
        for(element in leagueSections) {
            parcel.writeParcelable(element, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
