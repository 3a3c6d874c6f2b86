/*
 * Wraps a PostCategory as a PostSection that reports the wrapped category's id. Its parcel form is
 * just the category's, written and read through PostCategory.
 */
package com.telrotra.live.android.core.domain.entity.news

import android.os.Parcel
import android.os.Parcelable

data class PostExpand(val category: PostCategory) : PostSection {
    override fun categoryId(): Int {
        return category.id
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        category.writeToParcel(dest,flags)
    }

    companion object CREATOR : Parcelable.Creator<PostExpand> {
        override fun createFromParcel(parcel: Parcel): PostExpand {
           // The wrapper adds no fields, so nothing else is read.
           return PostExpand(PostCategory.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PostExpand?> {
            return arrayOfNulls(size)
        }
    }
}
