/*
 * Holds a country's flag resource, name and calling code, and is Parcelable so it can travel in
 * bundles and intents. Its fields are written and read back in one fixed order.
 */
package com.telrotra.login

import android.os.Parcel
import android.os.Parcelable

data class Country(
    /**
     * @param countryFlag:
     * Country flag to display
     * @param countryName:
     * Name of the country
     * @param countryCode:
     * Country calling ex. +91
     */
    val countryFlag: Int,
    val countryName: String?,
    val countryCode: String?
) :
    Parcelable {
    /**
     * Write order must match createFromParcel's read order: flag, name, code.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(countryFlag)
        parcel.writeString(countryName)
        parcel.writeString(countryCode)
    }

    /**
     * 0 means there are no file descriptors to flag.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            return Country(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Array slots start as null for the framework to fill.
         */
        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }
}
