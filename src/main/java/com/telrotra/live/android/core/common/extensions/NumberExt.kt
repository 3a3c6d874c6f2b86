/*
 * Converts between pixels and density units using the system display metrics, formats second
 * counts as clock strings, and turns counts of hours, minutes and seconds into milliseconds.
 */
package com.telrotra.live.android.core.common.extensions

import android.content.res.Resources

/**
 * Divides by density and truncates. At density 2.0, 100.dp is 50 and 100.px is 200. At density
 * 1.5, 3.px is 4.
 */
val Int.dp: Int get() = (this / Resources.getSystem().displayMetrics.density).toInt()

val Int.px: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()

val Int.spPx: Int get() = (this * Resources.getSystem().displayMetrics.scaledDensity).toInt()


val Float.dp: Int get() = (this / Resources.getSystem().displayMetrics.density).toInt()

val Float.px: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()


val Double.dp: Int get() = (this / Resources.getSystem().displayMetrics.density).toInt()

val Double.px: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Takes a count of seconds. For 3725 the parts are hour 1, minute 2 and second 5, giving
 * "1:02:05". For 125 it gives "2:05", with no hour part.
 */
fun Int.clockHoursFormat(): String {
    val second = this % 60
    val minute = this / 60 % 60
    val hour = this / 3600 % 60
    return if (hour != 0) {
        "$hour:${String.format("%02d", minute)}:${String.format("%02d", second)}"
    } else {
        "$minute:${String.format("%02d", second)}"
    }
}

fun Int.speedUpFormat(): String {
    // Values under a minute come back as bare seconds, so 45 gives "45" and 125 gives "2:05".
    if (this < 60) return this.toString()
    val second = this % 60
    val minute = this / 60 % 60
    return "$minute:${String.format("%02d", second)}"
}

fun Int.seekFormat(): String {
    if (this < 60) return this.toString()
    val second = this % 60
    val minute = this / 60 % 60
    return "$minute:${String.format("%02d", second)}"
}

/**
 * The 1000L factor makes the result a Long, so 2.hours is 7200000.
 */
val Int.hours: Long get() = this * 60 * 60 * 1000L

val Int.minutes: Long get() = this * 60 * 1000L

val Float.seconds: Long get() = (this * 1000).toLong()

val Int.seconds: Long get() = this * 1000L
