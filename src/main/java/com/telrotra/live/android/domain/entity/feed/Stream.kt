/*
 * Feed stream that works both as a recycler list item and as a Parcelable payload. Its equals and
 * hashCode cover every field except id, so content comparison treats streams that differ only in
 * id as the same, while item identity comes from itemId. writeToParcel and CREATOR must write and
 * read the fields in the same order.
 */
package com.telrotra.live.android.domain.entity.feed

import android.os.Parcel
import android.os.Parcelable
import com.telrotra.live.android.R
import com.telrotra.live.android.ui.recyclerview.BaseItem

class Stream(
    val id: String? = null,
    val url: String = "",
    val backupUrl: String = "",
    val name: String = "",
    val description: String? = null,
    val scheduledStart: Long = 0,
    val mediaUrl: String? = null,
    val widevine: String = "",
    val live: Boolean = false,
    val vod: Boolean = false
) : BaseItem,
    Parcelable {

    override val itemId = id

    override val layoutRes = R.layout.item_stream_category

    override fun isSameAs(other: BaseItem): Boolean {
        return super.isSameAs(other)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Stream) {
            other.url == url &&
                other.backupUrl == backupUrl &&
                other.name == name &&
                other.description == description &&
                other.scheduledStart == scheduledStart &&
                other.mediaUrl == mediaUrl &&
                other.widevine == widevine &&
                other.live == live &&
                other.vod == vod
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Hashes the same nine fields that equals compares, packed into one list, so equal streams
        // get equal hashes and id stays out of both.
        return listOf(url, backupUrl, name, description, scheduledStart, mediaUrl, widevine, live, vod)
            .hashCode()
    }

    override fun isContentSameAs(other: BaseItem): Boolean {
        return if (other is Stream) {
            other == this
        } else {
            false
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel exactly, and the booleans
        // are written as the ints 1 or 0.
        parcel.writeString(id)
        parcel.writeString(url)
        parcel.writeString(backupUrl)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeLong(scheduledStart)
        parcel.writeString(mediaUrl)
        parcel.writeString(widevine)
        parcel.writeInt(if (live) 1 else 0)
        parcel.writeInt(if (vod) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Stream> {
        override fun createFromParcel(parcel: Parcel): Stream {
            // Arguments follow the constructor's parameter order, and the fields that cannot be
            // null use !!, so a null read at one of those positions throws NullPointerException.
            return Stream(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Gives back an array whose slots all start as null, for the framework to fill when it
         * unmarshals typed arrays.
         */
        override fun newArray(size: Int): Array<Stream?> {
            return arrayOfNulls(size)
        }
    }
}
