/*
 * A nullable user profile that can be passed as a Parcelable, for example between Android
 * components. It can be built from UserData, and its getters swap empty fields for localized
 * placeholder labels. writeToParcel and Creator must read and write the same fields in the same
 * order.
 */
package com.telrotra.profile.domain.entity.user

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.telrotra.profile.module.R
import com.telrotra.profile.sdk.UserData

data class User(
    val id: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val avatar: String?,
    val phone: String?,
    val language: String?,
    val agreedToTerms: Boolean?,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()

        /**
         * Copies each UserData field straight across. The first three arguments are positional, so
         * they rely on id, email and firstName staying first in the constructor.
         */
        fun createUserFromData(userData: UserData): User {
            return User(
                userData.id,
                userData.email,
                userData.firstName,
                avatar = userData.avatar,
                phone = userData.phone,
                language = userData.language,
                lastName = userData.lastName,
                agreedToTerms = userData.agreedToTerms
            )
        }
    }

    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(source: Parcel): User {
            // The reads mirror writeToParcel field by field. For agreedToTerms, the flag int is
            // read first and the value int only when the flag is nonzero. For example, false is
            // written as 1, 0 and read back as false, while null is written as a single 0.
            return User(
                id = source.readString(),
                email = source.readString(),
                firstName = source.readString(),
                lastName = source.readString(),
                avatar = source.readString(),
                phone = source.readString(),
                language = source.readString(),
                agreedToTerms = if (source.readInt() == 0) null else source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<out User?> {
            return arrayOfNulls<User>(size)
        }
    }

    /**
     * The cases are checked in order. Both names give "First Last", and only a last name gives
     * that last name. Both missing gives the add-your-name string, or null when context is null.
     * Only a first name reaches else, so firstName "Ana" with lastName null gives "Ana".
     */
    fun getFullName(context: Context?): String? {
        return when {
            !firstName.isNullOrEmpty() && !lastName.isNullOrEmpty() -> "$firstName $lastName"
            firstName.isNullOrEmpty() && !lastName.isNullOrEmpty() -> lastName
            firstName.isNullOrEmpty() -> context?.getString(R.string.add_your_name)
            else -> firstName
        }
    }

    /**
     * Unlike getFullName, this needs a non-null Context and never returns null. An empty or null
     * first name yields the field label instead.
     */
    fun getFirstName(context: Context): String {
        return if (firstName.isNullOrEmpty()) context.getString(R.string.firstName) else firstName
    }

    fun getLastName(context: Context): String {
        return if (lastName.isNullOrEmpty()) context.getString(R.string.lastName) else lastName
    }

    fun getEmail(context: Context): String {
        return if (email.isNullOrEmpty()) context.getString(R.string.email) else email
    }

    fun getPhone(context: Context): String {
        return if (phone.isNullOrEmpty()) context.getString(R.string.phone) else phone
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(email)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(avatar)
        dest.writeString(phone)
        dest.writeString(language)
        // A presence flag precedes the value so that null survives the round trip
        if (agreedToTerms == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (agreedToTerms) 1 else 0)
        }
    }
}
