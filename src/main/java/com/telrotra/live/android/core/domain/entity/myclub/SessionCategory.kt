/*
 * Wraps a feed Category as a session list entry. Its parcel form is exactly Category's own, with
 * no extra header. Its item key is the category's key.
 */
package com.telrotra.live.android.core.domain.entity.myclub

import android.os.Parcel
import android.os.Parcelable
import com.telrotra.live.android.core.domain.entity.feed.Category

data class SessionCategory(
    val category: Category
) : SessionSection {
    /**
     * Reusing the category key means the wrapper and the category share one identity.
     */
    override val itemId: String = category.itemId

    companion object CREATOR : Parcelable.Creator<SessionCategory> {
        override fun createFromParcel(parcel: Parcel) = SessionCategory(
            Category.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<SessionCategory?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Writes only the category, so createFromParcel reads it back through Category.CREATOR alone.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        category.writeToParcel(parcel, flags)
    }
}
