/*
 * A month header row in the schedule list that parcels as a single string. Its itemId is the month
 * text, so two headers with the same month count as the same row.
 */
package com.telrotra.live.android.core.domain.entity.schedule

import android.os.Parcel
import android.os.Parcelable

data class ScheduleMonth(val month: String) : ScheduleSection {

    override val itemId: String = month

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(month)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ScheduleMonth> {
            override fun createFromParcel(parcel: Parcel): ScheduleMonth {
                // The non-null assertion throws if the parcel holds a null string.
                return ScheduleMonth(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ScheduleMonth?> {
                return arrayOfNulls(size)
            }
        }
    }
}
