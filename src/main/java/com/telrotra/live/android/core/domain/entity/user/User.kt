/*
 * Represents a user as a domain record that can cross Android component boundaries as a Parcel.
 * writeToParcel writes the fields in a fixed order, and the CREATOR companion reads them back in
 * that same order. Adding, removing or reordering a field therefore needs matching edits on both
 * sides. The nested UserProduct and Club write and read their own fields.
 */
package com.telrotra.live.android.core.domain.entity.user

import android.os.Parcel
import android.os.Parcelable

import com.telrotra.live.android.core.domain.entity.myclub.Club

data class User(
    val id: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val avatar: String?,
    val phone: String?,
    val agreedToTerms: Boolean,
    val language: String?,
    val product: UserProduct?,
    val myClub: Club?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(email)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(avatar)
        parcel.writeString(phone)
        // The Boolean is stored as an int, 1 or 0, and the reader treats any non-zero value as
        // true.
        parcel.writeInt(if (agreedToTerms) 1 else 0)
        parcel.writeString(language)
        // Nullable parcelables are prefixed with a presence flag
        if (product == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The product's fields follow the flag directly with no length prefix, so the reader
            // must consume exactly what UserProduct writes.
            product.writeToParcel(parcel, flags)
        }
        if (myClub == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            myClub.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Kotlin evaluates these named arguments in the order they are written. That order
            // must stay identical to the write order in writeToParcel.
            return User(
                id = parcel.readString(),
                email = parcel.readString(),
                firstName = parcel.readString(),
                lastName = parcel.readString(),
                avatar = parcel.readString(),
                phone = parcel.readString(),
                agreedToTerms = parcel.readInt() != 0,
                language = parcel.readString(),
                product = if (parcel.readInt() == 0) null else UserProduct.CREATOR.createFromParcel(parcel),
                myClub = if (parcel.readInt() != 0) Club.CREATOR.createFromParcel(parcel) else null
            )
        }

        /**
         * Returns a typed array of the requested size in which every slot is null.
         */
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
