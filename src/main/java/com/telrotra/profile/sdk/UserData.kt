/*
 * Carries the user's profile fields and lets them cross Android Parcel boundaries, such as Intent
 * extras. writeToParcel and createFromParcel must use the same field order: seven strings, then
 * the terms flag.
 */
package com.telrotra.profile.sdk

import android.os.Parcel
import android.os.Parcelable

data class UserData(
    val id: String?,
    val email: String?,
    var firstName: String?,
    var lastName: String?,
    var avatar: String?,
    val phone: String?,
    val language: String?,
    val agreedToTerms: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(email)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(avatar)
        parcel.writeString(phone)
        parcel.writeString(language)
        // Presence flag first, then the value, so null survives the round trip
        if (agreedToTerms == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (agreedToTerms) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserData> {
        /**
         * Arguments are evaluated left to right, so the reads follow the write order; a lone 0
         * reads back as null, 1,1 as true and 1,0 as false.
         */
        override fun createFromParcel(parcel: Parcel): UserData = UserData(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        /**
         * Every slot of the new array starts as null.
         */
        override fun newArray(size: Int): Array<UserData?> = arrayOfNulls(size)
    }
}
