/*
 * Holds one sport's name with its leagues and writes both into a Parcel so the pair can pass
 * between Android components. The parcel holds the SportName record, then the league count, then
 * each SportLeague in list order.
 */
package com.telrotra.live.android.core.domain.entity.explore

import android.os.Parcel
import android.os.Parcelable

data class SportSectionTV(
    val sportName: SportName,
    val leagues: List<SportLeague>
) : Parcelable {
    /**
     * Reads in the same order writeToParcel wrote. The count sizes the list before that many
     * SportLeague records are read, so any mismatch shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        SportName.CREATOR.createFromParcel(parcel),
        parcel.readInt().let { size ->
            ArrayList<SportLeague>(size).also { result ->
                repeat(size) {
                    result.add(SportLeague.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        sportName.writeToParcel(parcel, flags)
        parcel.writeInt(leagues.size)
        leagues.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SportSectionTV> =
            object : Parcelable.Creator<SportSectionTV> {
                override fun createFromParcel(parcel: Parcel) =
                    SportSectionTV(parcel)

                override fun newArray(size: Int): Array<SportSectionTV?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
