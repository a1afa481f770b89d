package com.zennetec.snowchat.helpers

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Dates and times between the server's form and the device's. The server writes a date as
 * yyyy-MM-dd, a time of day as HH:mm:ss and a date with time as epoch milliseconds. A time of day
 * picked in the chat is milliseconds after midnight, so it is formatted in UTC.
 */
class DateFormatUtils(private val locale: Locale, private val deviceTimeZone: TimeZone) {

    private val utc: TimeZone = TimeZone.getTimeZone("UTC")

    private fun serverDateFormat() = SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US).apply { timeZone = deviceTimeZone }

    private fun serverTimeFormat() = SimpleDateFormat(SERVER_TIME_FORMAT, Locale.US).apply { timeZone = utc }

    private fun clientDateFormat() = DateFormat.getDateInstance(DateFormat.MEDIUM, locale).apply { timeZone = deviceTimeZone }

    private fun clientTimeFormat() = DateFormat.getTimeInstance(DateFormat.SHORT, locale).apply { timeZone = utc }

    private fun clientDateTimeFormat() =
        DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale).apply { timeZone = deviceTimeZone }

    fun formatServerDateToClientDate(serverDate: String): String? =
        try {
            serverDateFormat().parse(serverDate)?.let { clientDateFormat().format(it) }
        } catch (e: ParseException) {
            null
        }

    fun formatServerDateTimeToClientDateTime(epochMillis: Long): String = clientDateTimeFormat().format(Date(epochMillis))

    fun formatServerTimeToClientTime(serverTime: String): String? =
        try {
            serverTimeFormat().parse(serverTime)?.let { clientTimeFormat().format(it) }
        } catch (e: ParseException) {
            null
        }

    fun formatDateToClientDate(date: Date): String = clientDateFormat().format(date)

    fun formatDateToServerDate(date: Date): String = serverDateFormat().format(date)

    fun formatMillisecondsToClientTime(millis: Long): String = clientTimeFormat().format(Date(millis))

    fun formatMillisecondsToServerTime(millis: Long): String = serverTimeFormat().format(Date(millis))

    companion object {
        const val SERVER_DATE_FORMAT = "yyyy-MM-dd"
        const val SERVER_TIME_FORMAT = "HH:mm:ss"
    }
}
