/*
 * Holds one news post and writes it to a Parcel as two ints, four strings and an int flag. CREATOR
 * reads these back in the same order, so any change to one side must be matched on the other.
 */
package com.telrotra.live.android.core.domain.entity.news

import android.os.Parcel
import android.os.Parcelable

data class Post(
    val id: Int,
    val categoryId: Int,
    val title: String,
    val date: String,
    val link: String,
    val image: String,
    val isFeatured: Boolean
) : PostSection {

    override fun categoryId(): Int {
        return categoryId
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(categoryId)
        dest.writeString(title)
        dest.writeString(date)
        dest.writeString(link)
        dest.writeString(image)
        // The featured flag is stored as an int: 1 for true and 0 for false. The reader treats any
        // nonzero value as true.
        dest.writeInt(if (isFeatured) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Post> {
        override fun createFromParcel(parcel: Parcel): Post {
            return Post(
                id = parcel.readInt(),
                categoryId = parcel.readInt(),
                title = parcel.readString()!!,
                date = parcel.readString()!!,
                link = parcel.readString()!!,
                image = parcel.readString()!!,
                isFeatured = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Post?> {
            return arrayOfNulls(size)
        }
    }

}
