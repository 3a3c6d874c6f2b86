/*
 * Carries an optional key and message through Android Parcels. writeToParcel writes key then
 * message, and the Creator behind CREATOR reads them back in that same order, so the two must
 * change together.
 */
package com.telrotra.profile.data.entity.error

import android.os.Parcel
import android.os.Parcelable

data class MessageError(
    val key: String?,
    val message: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(message)
    }

    class Creator : Parcelable.Creator<MessageError> {
        override fun createFromParcel(source: Parcel): MessageError {
            return MessageError(source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<MessageError?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageError> = Creator()
    }
}
