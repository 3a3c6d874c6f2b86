/*
 * Carries an error key and message plus a user id and phone as a Parcelable, writing and reading
 * the four strings as a matched pair of routines.
 */
package com.telrotra.login

import android.os.Parcel
import android.os.Parcelable

data class MessageWithPhoneAndUserIdError(val key: String?,
                                          val message: String?,
                                          val userId : String?,
                                          val phone: String?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(message)
        parcel.writeString(userId)
        parcel.writeString(phone)
    }

    companion object CREATOR : Parcelable.Creator<MessageWithPhoneAndUserIdError> {
        /**
         * Reads key, message, userId, phone in exactly the order writeToParcel wrote them; since
         * all four are strings, a reorder on one side would not fail but would silently swap
         * values.
         */
        override fun createFromParcel(parcel: Parcel) =  MessageWithPhoneAndUserIdError(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )
        override fun newArray(size: Int): Array<MessageWithPhoneAndUserIdError?> = arrayOfNulls(size)
    }
}
