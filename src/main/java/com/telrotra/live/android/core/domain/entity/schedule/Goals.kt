/*
 * Stores home and away goals as nullable strings; the companion builds two fixed instances, one
 * with score "0"-"2" and one with "-"-"-".
 */
package com.telrotra.live.android.core.domain.entity.schedule

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Goals(
        val home: String?,
        val away: String?
) : Parcelable {

    companion object {

        fun test1(): Goals = Goals("0", "2")
        fun test2(): Goals = Goals("-", "-")
    }
}
