/*
 * Holds an optional Trenitalia id and fiscal code and carries them through Android Parcels. The
 * secondary constructor fills exactly one of the two fields from a code and its Type.
 * writeToParcel writes trenitaliaId and then fiscalCode, and CREATOR reads them back in that same
 * order, so the two must change together.
 */
package com.telrotra.profile.data.models.entity.user

import android.os.Parcel
import android.os.Parcelable

data class ConnectedAccounts(
    var trenitaliaId: String? = null,
    var fiscalCode: String? = null
) : Parcelable {

    enum class Type {
        TRENITALIA, FISCAL_CODE
    }

    /**
     * TRENITALIA puts code into trenitaliaId, and any other type puts it into fiscalCode. The
     * unused field stays null.
     */
    constructor(code: String, type: Type) :
        this(
            if (type == Type.TRENITALIA) code else null,
            if (type == Type.TRENITALIA) null else code
        )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.trenitaliaId)
        dest.writeString(this.fiscalCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConnectedAccounts> = object : Parcelable.Creator<ConnectedAccounts> {
            override fun createFromParcel(source: Parcel): ConnectedAccounts {
                // The reads follow the write order (trenitaliaId first), and a null that was
                // written comes back as null.
                return ConnectedAccounts(source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<ConnectedAccounts?> {
                return arrayOfNulls(size)
            }
        }
    }
}
