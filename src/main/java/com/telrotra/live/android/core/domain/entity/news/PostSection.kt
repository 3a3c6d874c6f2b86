/*
 * Common parcelable type for posts, categories and expand rows, each reporting a category id.
 */
package com.telrotra.live.android.core.domain.entity.news

import android.os.Parcelable

interface PostSection : Parcelable {
    fun categoryId(): Int
}
