/*
 * Holds one registered device so it can cross Android Parcel boundaries. The secondary constructor
 * reads the fields in exactly the order writeToParcel writes them, so the two must change
 * together.
 */
package com.telrotra.live.android.core.domain.entity.devices

import android.os.Parcel
import android.os.Parcelable

data class Device(val id: String?,
                  val name: String?,
                  val platform: Int,
                  val createdAt: String?,
                  val isCurrent: Boolean) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Device> {
        override fun createFromParcel(parcel: Parcel): Device {
            return Device(parcel)
        }

        override fun newArray(size: Int): Array<Device?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(platform)
        parcel.writeString(createdAt)
        // Parcel gets no boolean write here, so isCurrent travels as 1 or 0, and the constructor
        // turns any non-zero int back into true.
        parcel.writeInt(if (isCurrent) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
