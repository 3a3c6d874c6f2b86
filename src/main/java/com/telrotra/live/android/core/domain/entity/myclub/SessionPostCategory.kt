/*
 * Wraps a PostCategory as a parcelable session list item, keyed by the category id. Reading and
 * writing both go through PostCategory's own writer and CREATOR, so the two sides always agree on
 * the layout.
 */
package com.telrotra.live.android.core.domain.entity.myclub

import android.os.Parcel
import android.os.Parcelable
import com.telrotra.live.android.core.domain.entity.news.PostCategory

class SessionPostCategory(val category: PostCategory) : SessionSection {
    
    override val itemId = "${category.id}"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        category.writeToParcel(dest,flags)
    }

    companion object CREATOR : Parcelable.Creator<SessionPostCategory> {
        override fun createFromParcel(parcel: Parcel): SessionPostCategory {
            // Reads exactly the bytes that writeToParcel above produced through PostCategory, with
            // nothing extra.
            return SessionPostCategory(PostCategory.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SessionPostCategory?> {
            return arrayOfNulls(size)
        }
    }
}
