/*
 * Holds a news category with its loaded posts and a more-posts flag. The parcel layout is the id,
 * the name, the post count, each post in Post's own format, and then the flag. CREATOR must read
 * it back in exactly that order, or later fields will be read from the wrong bytes.
 */
package com.telrotra.live.android.core.domain.entity.news

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.telrotra.live.android.core.R

data class PostCategory(
    val id: Int,
    val name: String,
    val posts: List<Post> = emptyList(),
    val hasMorePosts: Boolean = false
) : PostSection {

    override fun categoryId(): Int {
        return id
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeInt(posts.size)
        for (child in posts) {
            child.writeToParcel(dest, flags)
        }
        dest.writeInt(if (hasMorePosts) 1 else 0)
    }

    companion object {
        /**
         * Id reserved for the synthetic all-posts category that instanceAll builds.
         */
        const val ID_ALL = -1

        fun instanceAll(context: Context) : PostCategory {
            return PostCategory(
                id = ID_ALL,
                name = context.getString(R.string.all),
                posts= emptyList()
            )
        }

        /**
         * JvmField exposes CREATOR as a static field, which the Android framework looks up when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PostCategory> = object : Parcelable.Creator<PostCategory> {
            override fun createFromParcel(parcel: Parcel): PostCategory {
                val id = parcel.readInt()
                val name = parcel.readString()!!
                val size = parcel.readInt()
                val posts : MutableList<Post> = mutableListOf()

                // Reads `size` posts back to back before the flag. For example, a size of 3 reads
                // three Post records, and a size of 0 reads none.
                for (i in 0 until  size)
                    posts.add(Post.createFromParcel(parcel))

                return PostCategory(
                    id = id,
                    name = name,
                    posts = posts,
                    hasMorePosts =  parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PostCategory?> {
                return arrayOfNulls(size)
            }
        }
    }

}
