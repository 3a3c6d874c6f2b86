/*
 * Wraps a news Post as a parcelable session list item, keyed by the post id. Parcelling is handed
 * entirely to Post, so the wrapper adds no bytes and its parcel layout is exactly Post's.
 */
package com.telrotra.live.android.core.domain.entity.myclub

import android.os.Parcel
import android.os.Parcelable
import com.telrotra.live.android.core.domain.entity.news.Post

data class SessionPost(val post: Post) : SessionSection {
    /**
     * The post id as a string; for example, id 42 gives "42".
     */
    override val itemId = "${post.id}"
    
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        post.writeToParcel(dest,flags)
    }

    companion object CREATOR : Parcelable.Creator<SessionPost> {
        override fun createFromParcel(parcel: Parcel): SessionPost {
            return SessionPost(Post.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SessionPost?> {
            return arrayOfNulls(size)
        }
    }
}
