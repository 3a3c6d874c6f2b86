/*
 * Converts whole hours, minutes or seconds into milliseconds as Long, so for example 2.minutes is
 * 120000.
 */
package com.telrotra.live.android.common.extensions

val Int.hours: Long
    get() = this * 60 * 60 * 1000L

val Int.minutes: Long
    get() = this * 60 * 1000L

val Int.seconds: Long
    get() = this * 1000L
