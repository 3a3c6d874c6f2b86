/*
 * Holds an id, two optional JSON objects, a version, type, url and local flag, and makes them
 * Parcelable. writeToParcel and CREATOR.createFromParcel must stay in lockstep: JSON objects
 * travel as strings reparsed with Gson, and nullable Int and Boolean values are preceded by a 0/1
 * presence flag.
 */
package com.telrotra.login

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonObject

data class LottieFile(var id: String?, var data: JsonObject?, var version: Int?, var type: String?, var url: String?,
                      var json: JsonObject? = null, var local: Boolean? = null) : Parcelable {

    /**
     * No-arg form leaves every field null, json and local included through their defaults.
     */
    constructor(): this(null, null, null, null, null)

    // Prefers the json object when present, otherwise falls back to data
    fun getCompositionJson() : JsonObject? {
        return if(json == null) data else json
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A null object is written as a null string, so readString returns null on the other side
        // and Gson parsing is skipped.
        parcel.writeString(data?.toString())
        // Nullable primitives are written as a presence flag followed by the value
        val version = this.version
        if (version == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(version)
        }
        parcel.writeString(type)
        parcel.writeString(url)
        parcel.writeString(json?.toString())
        val local = this.local
        if (local == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (local) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LottieFile> {
        override fun createFromParcel(parcel: Parcel): LottieFile {
            // Arguments are read left to right in write order; for example a null version consumes
            // one int (0), while version 5 consumes two (1, then 5).
            return LottieFile(
                    parcel.readString(),
                    parcel.readString()?.let { Gson().fromJson(it, JsonObject::class.java) },
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()?.let { Gson().fromJson(it, JsonObject::class.java) },
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<LottieFile?> {
            return arrayOfNulls(size)
        }
    }
}
