/*
 * Wraps a ScheduleMatch as a session list entry. Its parcel form is the match's own, with no added
 * fields. Its item key is the match's key.
 */
package com.telrotra.live.android.core.domain.entity.myclub

import android.os.Parcel
import android.os.Parcelable
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleMatch

data class SessionMatch(
    val match: ScheduleMatch
) : SessionSection {
    /**
     * Reusing the match key gives the wrapper the same identity as the match.
     */
    override val itemId: String = match.itemId

    companion object CREATOR : Parcelable.Creator<SessionMatch> {
        override fun createFromParcel(parcel: Parcel) = SessionMatch(
            ScheduleMatch.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<SessionMatch?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Writes only the match, so createFromParcel rebuilds it with ScheduleMatch.CREATOR alone.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        match.writeToParcel(parcel, flags)
    }
}
