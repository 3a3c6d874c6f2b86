/*
 * Describes one league with its text, three optional media references, two flags and four image
 * and video addresses that have defaults, and serves as both a list item and a Parcelable.
 * writeToParcel emits all twelve fields in constructor order, with booleans as ints, and the
 * Parcel constructor reads them back the same way. Equality and hashing key on the core fields
 * rather than the whole record.
 */
package com.telrotra.live.android.core.domain.entity.feed

import android.os.Parcel
import android.os.Parcelable
import com.telrotra.live.android.core.presentation.recyclerview.BaseItem

data class League(
    val id: String? = null,
    val name: String,
    val description: String,
    val mediaIcon: String?,
    val mediaThumbnail: String?,
    val mediaHero: String?,
    val isESC: Boolean,
    val isSerieB: Boolean,
    val escImage: String = "https://cdn.example/liveassets/esc-placeholder.jpg",
    val escVideo: String = "https://cdn.example/liveassets/esc-video.mp4",
    val serieBImage: String = "https://cdn.example/liveassets/serieb-video-placeholder.jpg",
    val serieBVideo: String = "https://cdn.example/liveassets/serieb-video.mp4"
) : Parcelable, BaseItem {
    /**
     * An absent id becomes the text null, so every league without an id gets the same itemId.
     */
    override val itemId: String = id.toString()

    /**
     * Reads in writeToParcel's order. The four media addresses use !! since they have non-null
     * defaults and are always written. Each boolean comes back true for any nonzero int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    // Equality ignores the Serie B flag and the media defaults
    override fun equals(other: Any?): Boolean {
        return (other as? League)?.let {
            it.id == id &&
            it.name == name &&
            it.description == description &&
            it.mediaIcon == mediaIcon &&
            it.mediaThumbnail == mediaThumbnail &&
            it.mediaHero == mediaHero &&
            it.isESC == isESC
        } ?: false
    }

    /**
     * Hashing only the id stays consistent with equals, since equal leagues share an id; a null id
     * hashes to 0.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(mediaIcon)
        parcel.writeString(mediaThumbnail)
        parcel.writeString(mediaHero)
        parcel.writeInt(if (isESC) 1 else 0)
        parcel.writeInt(if (isSerieB) 1 else 0)
        parcel.writeString(escImage)
        parcel.writeString(escVideo)
        parcel.writeString(serieBImage)
        parcel.writeString(serieBVideo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<League> {
            override fun createFromParcel(parcel: Parcel): League {
                return League(parcel)
            }

            override fun newArray(size: Int): Array<League?> {
                return arrayOfNulls(size)
            }
        }

        fun test(): League {
            return League(null, "Serie B", "Serie B Description", "https://", "https://", "https://", false, true)
        }
    }
}
