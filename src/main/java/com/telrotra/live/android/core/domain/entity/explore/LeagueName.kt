/*
 * Pairs an optional categoryId with a required name as a league section item. The itemId is
 * categoryId's text, so a null categoryId gives "null".
 */
package com.telrotra.live.android.core.domain.entity.explore

import android.os.Parcel
import android.os.Parcelable

data class LeagueName(val categoryId: String?,
                      val name: String) : LeagueSection {
    override val itemId: String = categoryId.toString()

    override fun equals(other: Any?): Boolean {
        return (other as? LeagueName)?.run {
            categoryId == this@LeagueName.categoryId && name == this@LeagueName.name
        } ?: false
    }

    /**
     * Hashes categoryId alone; LeagueNames that are equal share their categoryId, so they also
     * share this hash.
     */
    override fun hashCode(): Int {
        return itemId.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<LeagueName> {
        override fun createFromParcel(parcel: Parcel): LeagueName {
            // Reads in writeToParcel's order; name must come back non-null or the assertion
            // throws.
            return LeagueName(parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LeagueName?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryId)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
