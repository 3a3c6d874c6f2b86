/*
 * Holds a player position with its id, text and optional string resource, and works as a list item
 * and a Parcelable. Player embeds its fields inline. The nullable positionRes is encoded as a 0/1
 * flag, then the value.
 */
package com.telrotra.live.android.core.domain.entity.myclub

import android.os.Parcel
import android.os.Parcelable

data class PlayerPosition(
    val id: Int,
    val position: String,
    val positionRes: Int?
) : PlayerSection {

    /**
     * Using the id as the key makes positions with equal ids count as the same item.
     */
    override val itemId: String = id.toString()

    companion object CREATOR : Parcelable.Creator<PlayerPosition> {
        // The reads must match writeToParcel's order, because Player reads these fields straight
        // from its own parcel.
        override fun createFromParcel(parcel: Parcel): PlayerPosition = PlayerPosition(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        )

        override fun newArray(size: Int): Array<PlayerPosition?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(position)
        // A null value writes only the flag 0, so the reader reads no second int.
        if (positionRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(positionRes)
        }
    }
}
