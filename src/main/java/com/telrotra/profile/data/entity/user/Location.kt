/*
 * Holds a postal address with coordinates and passes it through Android Parcels. The five strings
 * are written first, then latitude and longitude, in the exact order the Creator reads them back.
 */
package com.telrotra.profile.data.entity.user

import android.os.Parcel
import android.os.Parcelable

class Location(
     var country: String? = null,
     var countryCode: String? = null,
     var address1: String? = null,
     var state: String? = null,
     var city: String? = null,
     var latitude: Double = 0.0,
     var longitude: Double = 0.0
) : Parcelable {

    /**
     * This is true when any of address1, state or city is null or an empty string. Country,
     * countryCode and the coordinates are ignored, so a location with only a city still counts as
     * empty.
     */
    fun isEmpty(): Boolean {
        return address1.isNullOrEmpty() || state.isNullOrEmpty() || city.isNullOrEmpty()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(country)
            writeString(countryCode)
            writeString(address1)
            writeString(state)
            writeString(city)
            writeDouble(latitude)
            writeDouble(longitude)
        }
    }

    class Creator : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            return Location(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = Creator()
    }
}
