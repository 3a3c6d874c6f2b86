/*
 * Sends an id, a version number and a type string across an Android Parcel. The fields are written
 * as id, version, type and read back in that same order.
 */
package com.telrotra.android.core.data.entity.lottie

import android.os.Parcel
import android.os.Parcelable

data class LottieVersion(val id: String, val version: Int, val type: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(version)
        dest.writeString(type)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LottieVersion> = object : Parcelable.Creator<LottieVersion> {
            override fun createFromParcel(source: Parcel): LottieVersion {
                // The !! throws if the parcel holds null for id or type, because both properties
                // are non-null.
                return LottieVersion(source.readString()!!, source.readInt(), source.readString()!!)
            }

            override fun newArray(size: Int): Array<LottieVersion?> {
                return arrayOfNulls(size)
            }
        }
    }
}
