/*
 * Stream holds one playable feed entry: its URLs, display text, media images, flags and order. It
 * serves as a list item through BaseItem and can cross Android component boundaries as a
 * Parcelable. Its identity and its equality come from different fields. itemId is built from id
 * and categoryId. equals and hashCode compare only the content fields. The order of writes in
 * writeToParcel is the binary layout, and createFromParcel must read the fields back in exactly
 * that order.
 */
package com.telrotra.live.android.core.domain.entity.feed

import android.os.Parcel
import android.os.Parcelable
import com.telrotra.live.android.core.presentation.recyclerview.BaseItem

class Stream(
    val id: String?,
    val categoryId: String?,
    val url: String,
    val backupUrl: String,
    val name: String,
    val description: String,
    val startTime: String?,
    val mediaThumbnail: String?,
    val mediaFeatured: String?,
    val widevine: String,
    val live: Boolean,
    val vod: Boolean,
    val isLocked: Boolean,
    val isPlayable: Boolean,
    val order: Int
) : BaseItem, Parcelable {

    /**
     * Kotlin's nullable string concatenation turns a null into the text "null", so id "7" with a
     * null categoryId gives "7null".
     */
    override val itemId = id + categoryId

    /**
     * Two streams with different id or categoryId but identical content count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Stream) {
            other.url == url
                    && other.backupUrl == backupUrl
                    && other.name == name
                    && other.description == description
                    && other.startTime == startTime
                    && other.mediaThumbnail == mediaThumbnail
                    && other.mediaFeatured == mediaFeatured
                    && other.widevine == widevine
                    && other.live == live
                    && other.vod == vod
                    && other.isLocked == isLocked
                    && other.isPlayable == isPlayable
                    && other.order == order
        } else false
    }

    /**
     * The hash uses the same content fields as equals, so id and categoryId take no part in it.
     */
    override fun hashCode(): Int {
        return listOf(url, backupUrl, name, description, startTime, mediaThumbnail, mediaFeatured,
                widevine, live, vod, isLocked, isPlayable, order).hashCode()
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(categoryId)
        writeString(url)
        writeString(backupUrl)
        writeString(name)
        writeString(description)
        writeString(startTime)
        writeString(mediaThumbnail)
        writeString(mediaFeatured)
        writeString(widevine)
        // Booleans are stored as 1 or 0 ints and rebuilt by createFromParcel with != 0.
        writeInt(if (live) 1 else 0)
        writeInt(if (vod) 1 else 0)
        writeInt(if (isLocked) 1 else 0)
        writeInt(if (isPlayable) 1 else 0)
        writeInt(order)
    }

    companion object CREATOR : Parcelable.Creator<Stream> {
        override fun createFromParcel(parcel: Parcel): Stream {
            // The !! reads match the non-null constructor parameters url, backupUrl, name,
            // description and widevine. A null stored in any of them throws a NullPointerException
            // here.
            return Stream(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Stream?> = arrayOfNulls(size)
    }
}
