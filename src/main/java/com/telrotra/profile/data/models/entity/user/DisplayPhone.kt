/*
 * Carries a nullable country and mobile pair across Android Parcels. writeToParcel writes country
 * then mobile, and CREATOR reads them back in that order.
 */
package com.telrotra.profile.data.models.entity.user

import android.os.Parcel
import android.os.Parcelable

class DisplayPhone(val country: String?, val mobile: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.country)
        dest.writeString(this.mobile)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisplayPhone> = object : Parcelable.Creator<DisplayPhone> {
            override fun createFromParcel(source: Parcel): DisplayPhone {
                // The first read string becomes country. Swapping the write order would silently
                // exchange the two fields.
                return DisplayPhone(source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<DisplayPhone?> {
                return arrayOfNulls(size)
            }
        }
    }
}
