/*
 * Pairs a country value with a mobile number and flattens both into an Android Parcel.
 * writeToParcel writes country then mobile and the Creator reads them in that order, so reordering
 * only one side swaps the fields.
 */
package com.telrotra.profile.data.entity.user

import android.os.Parcel
import android.os.Parcelable

class DisplayPhone(
    val country: String?,
    val mobile: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(country)
            writeString(mobile)
        }
    }

    class Creator : Parcelable.Creator<DisplayPhone> {
        override fun createFromParcel(parcel: Parcel): DisplayPhone {
            return DisplayPhone(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<DisplayPhone?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisplayPhone> = Creator()
    }
}
