/*
 * Holds feature flags and numeric settings, with Gson mapping the JSON keys hbzSkrill and
 * hbzTransfer onto the isHbz properties. The object also travels between Android components as a
 * Parcelable. writeToParcel and createFromParcel must handle the fields in the same order.
 */
package com.telrotra.android.core.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that uses
 * those defaults.
 */
data class Config(
        @SerializedName("hbzSkrill") val isHbzSkrill: Boolean = false,
        @SerializedName("hbzTransfer") val isHbzTransfer: Boolean = false,
        val reloadBonus: Double = 0.0,
        val cryptoDiscount: Double = 0.0,
        val autoRefillAmount: Double = 0.0,
        val autoRefillBalanceDrop: Double = 0.0,
        private val update: Boolean = false,
        val trenitalia: Boolean = false,
        val timeSkipEnabled: Boolean = false,
        val epay: Boolean = false,
        val country: String? = null
) : Parcelable {

    /**
     * update is private, so this method is the only way callers can read it.
     */
    fun shouldUpdate(): Boolean {
        return update
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans go in as ints, 1 or 0, because this code uses writeInt rather than a boolean
        // write.
        dest.writeInt(if (isHbzSkrill) 1 else 0)
        dest.writeInt(if (isHbzTransfer) 1 else 0)
        dest.writeDouble(reloadBonus)
        dest.writeDouble(cryptoDiscount)
        dest.writeDouble(autoRefillAmount)
        dest.writeDouble(autoRefillBalanceDrop)
        dest.writeInt(if (update) 1 else 0)
        dest.writeInt(if (trenitalia) 1 else 0)
        dest.writeInt(if (timeSkipEnabled) 1 else 0)
        dest.writeInt(if (epay) 1 else 0)
        // country may be null, and writeString and readString carry that null through.
        dest.writeString(country)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Config> = object : Parcelable.Creator<Config> {
            override fun createFromParcel(source: Parcel): Config {
                // Arguments are read by position in the exact order they were written. Any nonzero
                // int becomes true: 1 gives true and 0 gives false.
                return Config(
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readDouble(),
                        source.readDouble(),
                        source.readDouble(),
                        source.readDouble(),
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readString()
                )
            }

            override fun newArray(size: Int): Array<Config?> {
                return arrayOfNulls(size)
            }
        }
    }
}
