/*
 * Carries an error key and message as a Parcelable; writeToParcel writes both strings and
 * createFromParcel reads them back in the same order, so changing one side alone would swap the
 * fields.
 */
package com.telrotra.login

import android.os.Parcel
import android.os.Parcelable

data class MessageError(val key: String?,
                        val message: String?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<MessageError> {
        override fun createFromParcel(parcel: Parcel) = MessageError(
                parcel.readString(),
                parcel.readString()
        )
        override fun newArray(size: Int): Array<MessageError?> = arrayOfNulls(size)
    }
}
