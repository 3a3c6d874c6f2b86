/*
 * Holds an optional sportId and name as a sport section item, with itemId being sportId's text.
 * Both fields are parcelled as strings in a fixed order that createFromParcel repeats.
 */
package com.telrotra.live.android.core.domain.entity.explore

import android.os.Parcel
import android.os.Parcelable

data class SportName(val sportId: String?, val name: String?) : SportSection {
    /**
     * Calling toString on a null sportId yields "null", so itemId is never null.
     */
    override val itemId: String = sportId.toString()

    override fun equals(other: Any?): Boolean {
        return (other as? SportName)?.run {
            // Both fields must match; a null on each side counts as equal.
            sportId == this@SportName.sportId && name == this@SportName.name
        } ?: false
    }

    /**
     * Hashes sportId alone, a null one as "null". Equal SportNames always share it, so this agrees with
     * equals.
     */
    override fun hashCode(): Int {
        return itemId.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<SportName> {
        override fun createFromParcel(parcel: Parcel): SportName {
            return SportName(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SportName?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sportId)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
