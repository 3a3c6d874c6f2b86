/*
 * Carries a club's id, name, logo, color and two bottom-navigation icon values across Android
 * components as a Parcelable. The secondary constructor and writeToParcel must handle fields in
 * the same order, since a Parcel has no field names. The nullable logoRes is stored as a 0/1
 * presence flag, and the value follows only when the flag is 1.
 */
package com.telrotra.live.android.core.domain.entity.myclub

import android.os.Parcel
import android.os.Parcelable

data class Club(
    val id: Int,
    val name: String,
    val logo: String?,
    val logoRes: Int?,
    val color: Long,
    val bottomNavigationIconActiveTrue: Int,
    val bottomNavigationIconActiveFalse: Int
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. The !! on name makes a parcel
     * holding a null name throw here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(logo)
        // Null writes only 0, so the reader must skip the second int. For example, logoRes 42
        // writes 1 then 42.
        if (logoRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(logoRes)
        }
        parcel.writeLong(color)
        parcel.writeInt(bottomNavigationIconActiveTrue)
        parcel.writeInt(bottomNavigationIconActiveFalse)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Club> {
        override fun createFromParcel(parcel: Parcel): Club {
            return Club(parcel)
        }

        override fun newArray(size: Int): Array<Club?> {
            return arrayOfNulls(size)
        }
    }
}
