/*
 * Team display data that parcels as name, then logo, then an int flag. logoRes is written after
 * the flag only when it is non-null, and createFromParcel reads the same sequence.
 */
package com.telrotra.live.android.core.domain.entity.schedule

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.telrotra.live.android.core.R

data class ScheduleTeam(val name: String?, val logo: String?, @DrawableRes val logoRes: Int?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(logo)
        if (logoRes != null) {
            parcel.writeInt(1)
            parcel.writeInt(logoRes)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ScheduleTeam> {
            override fun createFromParcel(parcel: Parcel): ScheduleTeam {
                // Kotlin evaluates arguments left to right, which keeps the reads in write order,
                // and the second int is read only when the flag is nonzero.
                return ScheduleTeam(parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt())
            }

            override fun newArray(size: Int): Array<ScheduleTeam?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Sample teams with a name and a drawable resource but a null logo string.
         */
        fun test1(): ScheduleTeam {
            return ScheduleTeam(
                "Genoa",
                null,
                R.drawable.ic_team_genoa_original_small
            )
        }

        fun test2(): ScheduleTeam {
            return ScheduleTeam(
                "Brescia",
                null,
                R.drawable.ic_team_brescia_original_small
            )
        }
    }
}
