/*
 * Holds the subscription details attached to a User and parcels them field by field in declaration
 * order. CREATOR reads them back in the same order. User writes this data inline right after its
 * presence flag, so any change here also shifts what User's reader expects to find.
 */
package com.telrotra.live.android.core.domain.entity.user

import android.os.Parcel
import android.os.Parcelable

data class UserProduct(
    val memberSince: String?,
    val hasSubscription: Boolean,
    val subscriptionType: String?,
    //The date the subscription will be renewed
    val subscriptionRenewalDate: String?,
    val subscriptionVia: String?,
    val subCancelAtPeriodEnd: Boolean = false,
    val product: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(memberSince)
        // Booleans go into the parcel as 1 or 0, and any non-zero value reads back as true.
        parcel.writeInt(if (hasSubscription) 1 else 0)
        parcel.writeString(subscriptionType)
        parcel.writeString(subscriptionRenewalDate)
        parcel.writeString(subscriptionVia)
        // subCancelAtPeriodEnd is always written, even though it defaults to false, so a round
        // trip keeps its actual value.
        parcel.writeInt(if (subCancelAtPeriodEnd) 1 else 0)
        parcel.writeString(product)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserProduct> {
        override fun createFromParcel(parcel: Parcel): UserProduct {
            // The reads run in argument order and must mirror writeToParcel exactly.
            return UserProduct(
                memberSince = parcel.readString(),
                hasSubscription = parcel.readInt() != 0,
                subscriptionType = parcel.readString(),
                subscriptionRenewalDate = parcel.readString(),
                subscriptionVia = parcel.readString(),
                subCancelAtPeriodEnd = parcel.readInt() != 0,
                product = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserProduct?> {
            return arrayOfNulls(size)
        }
    }
}
