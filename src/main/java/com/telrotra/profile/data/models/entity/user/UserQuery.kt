/*
 * Holds a user profile that Gson fills from JSON, with the `_id` and `__v` keys mapped to `id` and
 * `v`, and that can be passed between Android components through a `Parcel`. Small helper methods
 * derive a display name, whether the wallet is empty, and whether certain connected-account values
 * are present. The private `Parcel` constructor and `writeToParcel` work as a pair: values go out
 * and come back in one fixed order. Each nullable nested object or `balance` is preceded by an int
 * flag, where 0 means null.
 */
package com.telrotra.profile.data.models.entity.user

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.telrotra.profile.data.entity.user.Location
import com.telrotra.profile.module.R

data class UserQuery(
    @SerializedName("_id")       var id: String? = null,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val avatar: String? = null,
    val phone: String? = null,
    val displayPhone: DisplayPhone? = null,
    val gender: String? = null,
    val zipCode: String? = null,
    val memberSince: String? = null,
    val favorites: List<Any> = arrayListOf(),
    val location: Location? = null,
    val payoutMethod: String? = null,
    var totaRequests: Int = 0,
    val responseTime: Int = 0,
    var totalReviews: Int = 0,
    val score: Int = 0,
    val blocked: Boolean = false,
    val twoStepVerification: Boolean = false,
    val driverVerified: Boolean = false,
    val smsVerified: Boolean = false,
    val emailVerified: Boolean = false,
    @SerializedName("__v") val v: Int = 0,
    val refreshToken: String? = null,
    val numberOfTrips: Int = 0,
    val totalLengthOfTrips: Int = 0,
    val agreedToTerms: Boolean = false,
    var debt: Double = 0.0,
    val referralCode: String? = null,
    val balance: Long? = null,
    val wallet: String? = null,
    val language: String? = null,
    val billingPackage: String? = null,
    val topUp: Boolean = false,
    val currency: String? = null,
    val deviceId: String?= null,
    val connectedAccounts: ConnectedAccounts? = null
) : Parcelable {

    /**
     * Chooses the name by case: with both names non-empty it gives "first last", with only the
     * last name it gives that, and with only the first name it gives that. Otherwise it falls back
     * to a localized prompt string. For example, firstName "Ana" and lastName "" gives "Ana".
     */
    fun getFullName(context: Context): String {
        return if (!firstName.isNullOrEmpty() && !lastName.isNullOrEmpty())
            "$firstName $lastName"
        else if (firstName.isNullOrEmpty() && !lastName.isNullOrEmpty())
            // lastName is known to be non-null here because `isNullOrEmpty` just returned false
            // for it.
            lastName!!
        else if (!firstName.isNullOrEmpty())
            firstName!!
        else {
            context.getString(R.string.add_your_name)
        }
    }

    /**
     * True only when balance is exactly 0. A null balance, meaning the value is absent, gives
     * false, and so does any non-zero amount.
     */
    fun isWalletEmpty(): Boolean {
        return balance == 0L
    }

    /**
     * Gives false when connectedAccounts is null. Otherwise it only checks that trenitaliaId is
     * non-null, so an empty id still counts as present.
     */
    fun hasTrenitaliaNumber(): Boolean {
        return connectedAccounts?.let {
            it.trenitaliaId != null
        }?:false
    }

    /**
     * Same pattern as `hasTrenitaliaNumber`, applied to fiscalCode: a null connectedAccounts gives
     * false, and an empty string still counts as present.
     */
    fun hasFiscalCode(): Boolean {
        return connectedAccounts?.let {
            it.fiscalCode != null
        }?:false
    }

    companion object {

        /**
         * Gender values the code names. The `gender` field itself is a plain string and is not
         * checked against these.
         */
        const val GENDER_MALE = "Male"
        const val GENDER_FEMALE = "Female"
        const val GENDER_OTHER = "Other"

        /**
         * Parcelable requires a static `CREATOR` to rebuild instances. `newArray` returns an array
         * filled with nulls for the framework to populate.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<UserQuery> {
            override fun createFromParcel(parcel: Parcel): UserQuery {
                return UserQuery(parcel)
            }

            override fun newArray(size: Int): Array<UserQuery?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Arguments are positional and must consume the parcel in exactly the order `writeToParcel`
     * produces. Adding or moving a field means changing both places at the same position.
     * Otherwise every later value is read from the wrong offset.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else DisplayPhone.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        ArrayList<Any>().apply { parcel.readList(this, UserQuery::class.java.classLoader) },
        if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ConnectedAccounts.CREATOR.createFromParcel(parcel))

    /**
     * Writes fields in the constructor's parameter order, so the private constructor can read them
     * back one by one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(email)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(avatar)
        parcel.writeString(phone)
        // The flag lets the reader tell a missing displayPhone from a present one. It reads the
        // nested object only after seeing 1.
        if (displayPhone == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            displayPhone!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(gender)
        parcel.writeString(zipCode)
        parcel.writeString(memberSince)
        // Writes the item count and then each item via `writeValue`. This is the count-then-values
        // layout that `readList` consumes on the reading side.
        parcel.writeInt(favorites!!.size)
        for (item in favorites!!) {
            parcel.writeValue(item)
        }
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            location!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(payoutMethod)
        parcel.writeInt(totaRequests!!)
        parcel.writeInt(responseTime!!)
        parcel.writeInt(totalReviews!!)
        parcel.writeInt(score!!)
        parcel.writeInt(if (blocked) 1 else 0)
        parcel.writeInt(if (twoStepVerification) 1 else 0)
        parcel.writeInt(if (driverVerified) 1 else 0)
        parcel.writeInt(if (smsVerified) 1 else 0)
        parcel.writeInt(if (emailVerified) 1 else 0)
        parcel.writeInt(v!!)
        parcel.writeString(refreshToken)
        parcel.writeInt(numberOfTrips)
        parcel.writeInt(totalLengthOfTrips)
        parcel.writeInt(if (agreedToTerms) 1 else 0)
        parcel.writeDouble(debt)
        parcel.writeString(referralCode)
        // The flag keeps a null balance distinct from 0 across the round trip, so `isWalletEmpty`
        // gives the same answer after unparcelling.
        if (balance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(balance!!)
        }
        parcel.writeString(wallet)
        parcel.writeString(language)
        parcel.writeString(billingPackage)
        parcel.writeByte(if (topUp) 1 else 0)
        parcel.writeString(currency)
        parcel.writeString(deviceId)
        if (connectedAccounts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            connectedAccounts!!.writeToParcel(parcel, flags)
        }
    }

    /**
     * 0 signals that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
