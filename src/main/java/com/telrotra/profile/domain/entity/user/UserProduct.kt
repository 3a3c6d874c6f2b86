/*
 * A subscription summary that can be passed as a Parcelable. Its Creator reads fields in exactly
 * the order writeToParcel writes them. Booleans travel as ints, 1 for true and 0 for false.
 */
package com.telrotra.profile.domain.entity.user

import android.os.Parcel
import android.os.Parcelable

class UserProduct(
    val memberSince: String?,
    val hasSubscription: Boolean,
    val subscriptionType: String?,
    val subscriptionRenewalDate: String?,
    val subscriptionVia: String?,
    val subCancelAtPeriodEnd: Boolean = false,
    val product: String?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserProduct> = Creator()
    }

    class Creator : Parcelable.Creator<UserProduct> {
        override fun createFromParcel(source: Parcel): UserProduct {
            // The arguments are positional and must stay aligned with writeToParcel. Any nonzero
            // int reads back as true. The Boolean fields are non-nullable, so unlike User they
            // need no presence flag.
            return UserProduct(
                source.readString(),
                source.readInt() != 0,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt() != 0,
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<out UserProduct?> {
            return arrayOfNulls<UserProduct?>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(memberSince)
        dest.writeInt(if (hasSubscription) 1 else 0)
        dest.writeString(subscriptionType)
        dest.writeString(subscriptionRenewalDate)
        dest.writeString(subscriptionVia)
        dest.writeInt(if (subCancelAtPeriodEnd) 1 else 0)
        dest.writeString(product)
    }
}
