/*
 * Describes a roster player as a list item that can be parcelled through its companion CREATOR.
 * The nullable position and clubLogoRes are each preceded by a 0/1 presence flag. The position's
 * own fields are written inline into the same parcel, so createFromParcel must mirror
 * writeToParcel's order exactly.
 */
package com.telrotra.live.android.core.domain.entity.myclub

import android.os.Parcel
import android.os.Parcelable

data class Player(
    val id: Int,
    val name: String,
    val number: String,
    val photo: String?,
    val position: PlayerPosition?,
    val stats: String,
    val clubLogo: String?,
    val clubLogoRes: Int?,
) : PlayerSection {

    /**
     * The list item key is the id as text, so id 7 gives "7".
     */
    override val itemId: String = id.toString()

    companion object CREATOR : Parcelable.Creator<Player> {
        // Follows writeToParcel's order. The !! on name, number and stats throws if any of them
        // was written as null.
        override fun createFromParcel(parcel: Parcel): Player = Player(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            if (parcel.readInt() == 0) null else PlayerPosition.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<Player?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(number)
        parcel.writeString(photo)
        // Flag 1 is followed directly by the position's own fields with no separator, so
        // createFromParcel hands the same parcel to PlayerPosition.CREATOR.
        if (position == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            position.writeToParcel(parcel, flags)
        }
        parcel.writeString(stats)
        parcel.writeString(clubLogo)
        // Same flag scheme as position: null writes 0 alone, and 12 writes 1 then 12.
        if (clubLogoRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(clubLogoRes)
        }
    }
}
