/*
 * Wraps a Stream as a league section item. Its itemId is taken from the stream at construction,
 * and the stream is the only thing it parcels.
 */
package com.telrotra.live.android.core.domain.entity.explore

import android.os.Parcel
import android.os.Parcelable
import com.telrotra.live.android.core.domain.entity.feed.Stream

data class LeagueStream(val stream: Stream): LeagueSection {
    override val itemId: String = stream.itemId

    /**
     * Equality and hashCode rest on stream alone.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? LeagueStream)?.stream?.equals(stream) ?: false
    }

    override fun hashCode(): Int {
        return stream.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<LeagueStream> {
        override fun createFromParcel(parcel: Parcel): LeagueStream {
            // Reading must mirror writeToParcel, which writes only the Stream, so the whole
            // payload goes to Stream's CREATOR.
            return LeagueStream(Stream.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<LeagueStream?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flags pass through unchanged to the Stream.
        stream.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
