/*
 * Describes an animation resource whose composition JSON may sit in either json or data, and lets
 * it travel through Android Parcels. writeToParcel and the Creator must keep one field order. JSON
 * objects are sent as text and parsed back with Gson. Nullable numbers and flags are preceded by a
 * presence int.
 */
package com.telrotra.profile.data.entity.lottie

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonObject

data class LottieFile(

    var id: String?,
    var data: JsonObject?,
    var version: Int?,
    var type: String?,
    var url: String?,
    var json: JsonObject? = null,
    var local: Boolean? = null
) : Parcelable {

    /**
     * The json field wins over data when both are set. For example, with json null and data set,
     * this returns data.
     */
    val compositionJson: JsonObject?
        get() = json ?: data

    constructor(
    ) : this(null, null, null, null, null)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeString(id)
            it.writeString(data?.toString())
            // nullable values are preceded by a presence flag
            if (version != null) {
                it.writeInt(1)
                it.writeInt(version!!)
            } else {
                it.writeInt(0)
            }
            it.writeString(type)
            it.writeString(url)
            it.writeString(json?.toString())
            if (local != null) {
                it.writeInt(1)
                it.writeInt(if( local!!) 1 else 0)
            } else {
                it.writeInt(0)
            }
        }
    }

    class Creator : Parcelable.Creator<LottieFile> {
        override fun createFromParcel(parcel: Parcel): LottieFile {
            // Each read mirrors one write. A presence int of 0 yields null; otherwise the next int
            // is the value, and for local any nonzero int means true.
            return LottieFile(
                parcel.readString(),
                parcel.readString()?.let { Gson().fromJson(it, JsonObject::class.java) },
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()?.let { Gson().fromJson(it, JsonObject::class.java) },
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<LottieFile?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LottieFile> = Creator()
    }
}
