/*
 * Base type for dialog entries that a subclass describes with an icon resource and a name
 * resource; the base versions throw until overridden. Parceling writes a single marker int, and
 * createFromParcel rebuilds a plain DialogItem whenever that marker is non-zero.
 */
package com.telrotra.profile.data.entity.dialog

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

open class DialogItem() : Parcelable {

    @DrawableRes
    open fun featureIcon(): Int = throw Throwable("featureIcon() must be implemented.")

    @StringRes
    open fun featureName(): Int = throw Throwable("featureName() must be implemented.")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing 1 makes createFromParcel return an instance; a 0 read back would give null.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Parcelable lookup finds it through the static field the companion
     * exposes.
     */
    companion object CREATOR : Parcelable.Creator<DialogItem> {
        override fun createFromParcel(parcel: Parcel): DialogItem? {
            return if (parcel.readInt() != 0) {
                DialogItem()
            } else {
                null
            }
        }
        override fun newArray(size: Int): Array<DialogItem?> {
            return arrayOfNulls(size)
        }
    }
}
