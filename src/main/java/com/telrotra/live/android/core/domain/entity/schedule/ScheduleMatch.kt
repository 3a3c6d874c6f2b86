/*
 * Holds one match row of a schedule list and lets it pass through Android Parcels and list
 * diffing. writeToParcel writes the fields in a fixed order, and CREATOR reads them back in that
 * same order, so the two must always change together. Each nullable nested object is preceded by
 * an int flag, 0 for absent and 1 for present. The reader checks that flag before handing off to
 * the nested type's creator.
 */
package com.telrotra.live.android.core.domain.entity.schedule

import android.os.Parcel
import android.os.Parcelable
import com.telrotra.live.android.core.R
import com.telrotra.live.android.core.presentation.recyclerview.BaseItem
import kotlinx.parcelize.parcelableCreator

data class ScheduleMatch(
    val id: String?,
    val homeTeam: ScheduleTeam?,
    val awayTeam: ScheduleTeam?,
    val goals: Goals?,
    val date: String,
    val month: String?,
    val timestamp: Long,
    val result: String?,
    val status: String,
    val statusColor: Int,
    val isLive: Boolean,
    val isCurrent: Boolean,
    val isUpcoming: Boolean,
    val week: String?,
    val firstInWeek: Boolean,
    val category: String?,
    val isReminderAvailable: Boolean,
    val reminder: Reminder? = null
) : ScheduleSection {

    /**
     * Row identity for list diffing; it is "null" whenever id is null.
     */
    override val itemId: String = id.toString()

    /**
     * Decides whether a row with the same itemId needs rebinding. Only result, status, isCurrent,
     * isReminderAvailable and reminder are compared, so a change to teams, goals, date or any
     * other field alone counts as unchanged content.
     */
    override fun isContentSameAs(other: BaseItem): Boolean {
        return (other is ScheduleMatch) &&
                other.result == this.result &&
                other.status == this.status &&
                other.isCurrent == this.isCurrent &&
                other.isReminderAvailable == this.isReminderAvailable &&
                other.reminder == this.reminder
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the parcel format, and createFromParcel reads the identical
     * sequence. Any field that is added or moved must be mirrored there, or every later read
     * shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The int written before each nullable nested object is a presence flag, which the reader
        // tests before calling the nested creator.
        if (homeTeam == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            homeTeam.writeToParcel(parcel, flags)
        }
        if (awayTeam == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            awayTeam.writeToParcel(parcel, flags)
        }
        if (goals == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            goals.writeToParcel(parcel, flags)
        }
        parcel.writeString(date)
        parcel.writeString(month)
        parcel.writeLong(timestamp)
        parcel.writeString(result)
        parcel.writeString(status)
        parcel.writeInt(statusColor)
        // Booleans are stored as the ints 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isLive) 1 else 0)
        parcel.writeInt(if (isCurrent) 1 else 0)
        parcel.writeInt(if (isUpcoming) 1 else 0)
        parcel.writeString(week)
        parcel.writeInt(if (firstInWeek) 1 else 0)
        parcel.writeString(category)
        parcel.writeInt(if (isReminderAvailable) 1 else 0)
        if (reminder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reminder.writeToParcel(parcel, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ScheduleMatch> {
            // Reads fields in writeToParcel order. date and status are non-null asserted, so a
            // parcel holding a null string in either slot throws a NullPointerException.
            override fun createFromParcel(parcel: Parcel): ScheduleMatch {
                return ScheduleMatch(
                    id = parcel.readString(),
                    homeTeam = if (parcel.readInt() == 0) null else ScheduleTeam.CREATOR.createFromParcel(
                        parcel
                    ),
                    awayTeam = if (parcel.readInt() == 0) null else ScheduleTeam.CREATOR.createFromParcel(
                        parcel
                    ),
                    goals = if (parcel.readInt() == 0) null else parcelableCreator<Goals>().createFromParcel(
                        parcel
                    ),
                    date = parcel.readString()!!,
                    month = parcel.readString(),
                    timestamp = parcel.readLong(),
                    result = parcel.readString(),
                    status = parcel.readString()!!,
                    statusColor = parcel.readInt(),
                    isLive = parcel.readInt() != 0,
                    isCurrent = parcel.readInt() != 0,
                    isUpcoming = parcel.readInt() != 0,
                    week = parcel.readString(),
                    firstInWeek = parcel.readInt() != 0,
                    category = parcel.readString(),
                    isReminderAvailable = parcel.readInt() != 0,
                    reminder = if (parcel.readInt() == 0) null else parcelableCreator<Reminder>().createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int): Array<ScheduleMatch?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Builds a fixed sample match with an empty id, so its itemId is the empty string rather
         * than "null". week and category are passed by position after the named booleans, and
         * reminder keeps its null default.
         */
        fun test(isReminderAvailable: Boolean): ScheduleMatch {
            return ScheduleMatch(
                "",
                ScheduleTeam.test1(),
                ScheduleTeam.test2(),
                Goals.test1(),
                "Thu 19/08",
                "August 2022",
                0,
                "0:2",
                "Full time",
                R.color.colorWhite,
                isLive = false,
                isCurrent = false,
                isUpcoming = false,
                "2",
                firstInWeek = true,
                "",
                isReminderAvailable
            )
        }
    }
}
