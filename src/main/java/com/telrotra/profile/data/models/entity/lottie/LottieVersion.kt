/*
 * An id, version and type triple that implements Parcelable by hand, so it can be written to and
 * read from a Parcel.
 */
package com.telrotra.profile.data.models.entity.lottie

import android.os.Parcel
import android.os.Parcelable

data class LottieVersion(
    val id: String,
    val version: Int,
    val type: String
) : Parcelable {

    /**
     * Because the companion object is named CREATOR, Android finds it as the static CREATOR field
     * when it rebuilds this object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<LottieVersion> {
        override fun createFromParcel(parcel: Parcel): LottieVersion {
            return LottieVersion(parcel)
        }

        override fun newArray(size: Int): Array<LottieVersion?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in the order writeToParcel writes them: string, int, string. Changing one
     * order without the other gives wrong values, and the !! makes a null string in the parcel
     * throw.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(version)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }
}
