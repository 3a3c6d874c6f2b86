/*
 * Converts epoch-second timestamps and API date strings into display strings, using the locale
 * from LokaliseManager.defaultLocale. String inputs are parsed as UTC. Outputs use the device's
 * default time zone, because the output formatters are given no zone. streamStartTime picks a
 * weekday or a month-day pattern by counting whole days from today. The Between helpers turn
 * millisecond differences into whole units.
 */
package com.telrotra.live.android.core.common.utils

import android.content.Context
import android.text.format.DateFormat
import com.telrotra.live.android.core.common.helpers.lokalise.LokaliseManager
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object DateUtils {

    private const val apiDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    /**
     * Callers pass seconds, and multiplying by 1000 gives milliseconds, so 90 becomes 90000.
     */
    private fun toDate(seconds: Long): Date {
        val timestamp = Timestamp((seconds * 1000).toLong())
        return Date(timestamp.time)
    }

    /**
     * Moves the date to the last millisecond of its day, 23:59:59.999, in the default time zone.
     */
    private fun atEndOfDay(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        return calendar.time
    }

    private fun atStartOfDay(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }

    private fun defaultLocale() = LokaliseManager.defaultLocale()

    fun renewalDate(timeStamp: Long): String {
        val date = toDate(timeStamp)
        val dateFormatter = SimpleDateFormat("d")
        dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
        return SimpleDateFormat("MMMM dd, yyyy", defaultLocale()).format(date)
    }

    fun memberSince(unformattedString: String?): String? {
        // A null input returns null without parsing, and a string that does not match
        // apiDateFormat makes parse throw ParseException.
        val date = unformattedString ?: return unformattedString
        val dateFormatter = SimpleDateFormat(apiDateFormat)
        dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
        val memberSinceDate = dateFormatter.parse(date) as Date
        return SimpleDateFormat("MMMM dd, yyyy", defaultLocale()).format(memberSinceDate)
    }

    fun deviceCreatedAt(unformattedString: String?): String? {
        val date = unformattedString ?: return unformattedString
        val dateFormatter = SimpleDateFormat(apiDateFormat)
        dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
        val deviceCreatedAt = dateFormatter.parse(date) as Date
        return SimpleDateFormat("dd/MM/yyyy", defaultLocale()).format(deviceCreatedAt)
    }

    fun streamStartTime(context: Context, timestamp: Long): String {
        val timeFormat = if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm aa"
        val startOfDay = atStartOfDay(toDate(timestamp))
        val startOfToday = atStartOfDay(Calendar.getInstance().time)
        // Both values are midnights, so dividing by 86400000 ms counts whole days; a stream two
        // days ahead gives 172800000 / 86400000 = 2.
        val daysDiff = ((startOfDay.time - startOfToday.time) / (1000 * 60 * 60 * 24)).toInt()

        // Streams from today through six days ahead show the weekday, while past streams (negative
        // difference) and later ones show month and day.
        return if (daysDiff in 0..6) {
            SimpleDateFormat("EE, $timeFormat", defaultLocale()).format(toDate(timestamp))
        } else {
            SimpleDateFormat("MMM dd, $timeFormat", defaultLocale()).format(toDate(timestamp))
        }
    }

    fun fixtureDate(timestamp: Long): String {
        return SimpleDateFormat("EEE dd/MM", defaultLocale()).format(toDate(timestamp))
    }

    fun fixtureMonth(timestamp: Long): String {
        return SimpleDateFormat("MMMM yyyy", defaultLocale()).format(toDate(timestamp))
    }

    fun fixtureTime(context: Context, timestamp: Long): String {
        val timeFormat = if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm aa"
        return SimpleDateFormat(timeFormat, defaultLocale()).format(toDate(timestamp))
    }

    fun postDate(unformattedString: String?): String? {
        val string = unformattedString ?: return unformattedString
        // Unlike apiDateFormat, this pattern has no milliseconds and no trailing Z.
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
        val postDate = dateFormatter.parse(string) as Date
        return SimpleDateFormat("MMMM dd, yyyy HH:mm", defaultLocale()).format(postDate)
    }

    // MARK: - Time Diff
    fun secondsBetween(time1: Long, time2: Long): Int {
        // These helpers take milliseconds, unlike toDate, which takes seconds. Division truncates
        // toward zero and gives a negative result when time2 is later, so 90000 ms gives 90
        // seconds and 1 minute.
        val dr = (time1 - time2) / 1000
        // toInt keeps only the low 32 bits, so a difference beyond Int range wraps around.
        return dr.toInt()
    }

    fun minutesBetween(time1: Long, time2: Long): Int {
        val dr = (time1 - time2) / (60 * 1000)
        return dr.toInt()
    }

    fun hoursBetween(time1: Long, time2: Long): Int {
        val dr = (time1 - time2) / (60*60*1000)
        return dr.toInt()
    }

    fun daysBetween(time1: Long, time2: Long): Int {
        val dr = (time1 - time2) / (24*60*60*1000)
        return dr.toInt()
    }
}
