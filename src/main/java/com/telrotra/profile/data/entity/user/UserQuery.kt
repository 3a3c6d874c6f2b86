/*
 * UserQuery holds a user profile parsed from JSON by Gson, with `@SerializedName` mapping the
 * server keys "_id" and "__v" onto `id` and `v`. It adds a few derived checks: a display name,
 * whether the wallet is empty, and whether certain connected-account fields exist. It implements
 * `Parcelable` by hand, so `writeToParcel` and `CREATOR.createFromParcel` must handle the same
 * fields in the same order with the same encodings. In that encoding, nullable nested objects and
 * `balance` carry a 1/0 presence int before their payload, booleans are ints, and `favorites` is a
 * count followed by its values. Any added, removed or reordered field needs the matching change on
 * both sides, or every later field is read from the wrong bytes.
 */
package com.telrotra.profile.data.entity.user

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.telrotra.profile.data.models.entity.user.ConnectedAccounts
import com.telrotra.profile.R

data class UserQuery(
    @SerializedName("_id")
    var id: String? = null,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val avatar: String? = null,
    val phone: String? = null,
    val displayPhone: DisplayPhone? = null,
    val gender: String? = null,
    val zipCode: String? = null,
    val memberSince: String? = null,
    val favorites: List<Any> = ArrayList(),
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
    val deviceId: String? = null,
    val connectedAccounts: ConnectedAccounts? = null
) : Parcelable {

    /**
     * A name that is null or empty counts as missing. With both names it returns "first last",
     * with only the last name it returns that name, and with only the first name it returns that
     * name. With neither it returns the localized add_your_name string, so for example firstName
     * "Ana" with an empty lastName gives "Ana".
     */
    fun getFullName(context: Context): String? {
        return if (firstName.isNullOrEmpty() || lastName.isNullOrEmpty()) {
            if (firstName.isNullOrEmpty() && !lastName.isNullOrEmpty()) {
                lastName
            } else {
                // Reaching this point means a name is missing and it is not the only-last-name
                // case, so either both names are missing or only the first name is set.
                if (firstName.isNullOrEmpty()) {
                    context.getString(R.string.add_your_name)
                } else {
                    firstName
                }
            }
        } else {
            "$firstName $lastName"
        }
    }

    /**
     * A null balance means unknown and yields false, as does any nonzero value including a
     * negative one; only a known balance of exactly 0 is empty.
     */
    fun isWalletEmpty(): Boolean {
        return balance != null && balance == 0L
    }

    /**
     * This checks presence only, so an empty trenitaliaId still counts as having one.
     */
    fun hasTrenitaliaNumber() = connectedAccounts?.trenitaliaId != null

    fun hasFiscalCode() = connectedAccounts?.fiscalCode != null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserQuery> =
            object : Parcelable.Creator<UserQuery> {
                override fun createFromParcel(parcel: Parcel): UserQuery {
                    return UserQuery(
                        id = parcel.readString(),
                        email = parcel.readString(),
                        firstName = parcel.readString(),
                        lastName = parcel.readString(),
                        avatar = parcel.readString(),
                        phone = parcel.readString(),
                        displayPhone = if (parcel.readInt() != 0) DisplayPhone.CREATOR.createFromParcel(parcel) else null,
                        gender = parcel.readString(),
                        zipCode = parcel.readString(),
                        memberSince = parcel.readString(),
                        favorites = ArrayList<Any>().apply {
                            // The element count comes first, as written by `writeToParcel`,
                            // followed by that many values written with `writeValue`.
                            repeat(parcel.readInt()) {
                                // The `!!` throws `NullPointerException` if any element reads back
                                // as null.
                                add(parcel.readValue(Any::class.java.classLoader)!!)
                            }
                        },
                        location = if (parcel.readInt() != 0) Location.CREATOR.createFromParcel(parcel) else null,
                        payoutMethod = parcel.readString(),
                        totaRequests = parcel.readInt(),
                        responseTime = parcel.readInt(),
                        totalReviews = parcel.readInt(),
                        score = parcel.readInt(),
                        blocked = parcel.readInt() != 0,
                        twoStepVerification = parcel.readInt() != 0,
                        driverVerified = parcel.readInt() != 0,
                        smsVerified = parcel.readInt() != 0,
                        emailVerified = parcel.readInt() != 0,
                        v = parcel.readInt(),
                        refreshToken = parcel.readString(),
                        numberOfTrips = parcel.readInt(),
                        totalLengthOfTrips = parcel.readInt(),
                        agreedToTerms = parcel.readInt() != 0,
                        debt = parcel.readDouble(),
                        referralCode = parcel.readString(),
                        balance = if (parcel.readInt() != 0) parcel.readLong() else null,
                        wallet = parcel.readString(),
                        language = parcel.readString(),
                        billingPackage = parcel.readString(),
                        topUp = parcel.readInt() != 0,
                        currency = parcel.readString(),
                        deviceId = parcel.readString(),
                        connectedAccounts = if (parcel.readInt() != 0) ConnectedAccounts.CREATOR.createFromParcel(
                            parcel
                        ) else null
                    )
                }

                // Returns an array of nulls of the requested size for the Parcel framework to
                // fill.
                override fun newArray(size: Int): Array<UserQuery?> {
                    return arrayOfNulls(size)
                }
            }

        const val GENDER_MALE = "Male"
        const val GENDER_FEMALE = "Female"
        const val GENDER_OTHER = "Other"
    }

    /**
     * Zero means the flattened form carries no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Each write here pairs with the read at the same position in `createFromParcel`. Nested
     * objects are written with flags 0 rather than the incoming flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(email)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(avatar)
        parcel.writeString(phone)
        // The elvis applies to the result of `let`, which is non-null because `writeToParcel`
        // returns Unit, so the 0 marker is written only when `displayPhone` is null.
        displayPhone?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(gender)
        parcel.writeString(zipCode)
        parcel.writeString(memberSince)
        // Writing the size first lets the reader know how many `readValue` calls to make, and each
        // element must be a type that `writeValue` supports.
        parcel.writeInt(favorites.size)
        favorites.forEach { parcel.writeValue(it) }
        location?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(payoutMethod)
        parcel.writeInt(totaRequests)
        parcel.writeInt(responseTime)
        parcel.writeInt(totalReviews)
        parcel.writeInt(score)
        // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (blocked) 1 else 0)
        parcel.writeInt(if (twoStepVerification) 1 else 0)
        parcel.writeInt(if (driverVerified) 1 else 0)
        parcel.writeInt(if (smsVerified) 1 else 0)
        parcel.writeInt(if (emailVerified) 1 else 0)
        parcel.writeInt(v)
        parcel.writeString(refreshToken)
        parcel.writeInt(numberOfTrips)
        parcel.writeInt(totalLengthOfTrips)
        parcel.writeInt(if (agreedToTerms) 1 else 0)
        parcel.writeDouble(debt)
        parcel.writeString(referralCode)
        // The presence marker keeps a null balance null after a round trip instead of turning it
        // into 0L, which would flip `isWalletEmpty` to true.
        balance?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(wallet)
        parcel.writeString(language)
        parcel.writeString(billingPackage)
        parcel.writeInt(if (topUp) 1 else 0)
        parcel.writeString(currency)
        parcel.writeString(deviceId)
        // `connectedAccounts` is the last field written and the last one read.
        connectedAccounts?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }
}
