/*
 * Turns an epoch-millisecond timestamp into a chart label for one reporting period and gives each
 * period an approximate length in milliseconds. format picks a pattern for each constant and
 * reuses that constant's own SimpleDateFormat and GregorianCalendar. Ranged periods move the
 * calendar forward to label the end of the span. milliseconds derives every length from a 24-hour
 * day, so months and quarters are averages rather than real calendar lengths.
 */
package com.zennetec.sdk.rest.models.clp.chart.time

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

enum class SeriesFrequency {

    DAILY,

    WEEKLY,

    BI_WEEKLY,

    FOUR_WEEKLY,

    MONTHLY,

    BI_MONTHLY,

    QUARTERLY,

    FISCAL_QUARTERLY,

    HALF_YEARLY,

    YEARLY,

    FISCAL_YEARLY;

    /**
     * Each enum constant holds one formatter whose pattern changes inside format, so every branch
     * applies its pattern before formatting.
     */
    @SuppressLint("SimpleDateFormat")
    val formatter = SimpleDateFormat()

    /**
     * getQuarter and the ranged format branches always set the time before reading it, so a
     * leftover value from an earlier call does not carry over.
     */
    val calendar = GregorianCalendar()

    /**
     * Calendar months are zero-based: month 4 (May) gives quarter 2. FISCAL_QUARTERLY uses these
     * same calendar quarters.
     */
    private fun getQuarter(millis: Long): Int {
        calendar.timeInMillis = millis
        return when (calendar.get(Calendar.MONTH)) {
            0 -> 1
            1 -> 1
            2 -> 1
            3 -> 2
            4 -> 2
            5 -> 2
            6 -> 3
            7 -> 3
            8 -> 3
            9 -> 4
            10 -> 4
            11 -> 4
            else -> throw IllegalStateException("illegal month")
        }
    }

    fun format(millis: Long): String {
        return when (this) {
            DAILY -> {
                formatter.applyPattern("d MMM")
                formatter.format(Date(millis))
            }
            WEEKLY -> {
                formatter.applyPattern("'W'ww yyyy")
                formatter.format(Date(millis))
            }
            // Only the end week gets a year, e.g. "W05 - W07" plus the year of week 7, so a span
            // across a year boundary shows only the later year.
            BI_WEEKLY -> {
                val date = Date(millis)
                formatter.applyPattern("'W'ww")
                val from = formatter.format(date)
                calendar.time = date
                calendar.add(Calendar.WEEK_OF_YEAR, 2)
                val dateTo = calendar.time
                formatter.applyPattern("'W'ww yyyy")
                from + " - " + formatter.format(dateTo)
            }
            FOUR_WEEKLY -> {
                val date = Date(millis)
                formatter.applyPattern("'W'ww")
                val from = formatter.format(date)
                calendar.time = date
                calendar.add(Calendar.WEEK_OF_YEAR, 4)
                val dateTo = calendar.time
                formatter.applyPattern("'W'ww yyyy")
                from + " - " + formatter.format(dateTo)
            }
            MONTHLY -> {
                formatter.applyPattern("MMM yyyy")
                formatter.format(Date(millis))
            }
            // A January start reads "Jan - Mar" plus the year of March.
            BI_MONTHLY -> {
                val date = Date(millis)
                formatter.applyPattern("MMM")
                val from = formatter.format(date)
                calendar.time = date
                calendar.add(Calendar.MONTH, 2)
                val dateTo = calendar.time
                formatter.applyPattern("MMM yyyy")
                from + " - " + formatter.format(dateTo)
            }
            QUARTERLY -> {
                formatter.applyPattern("yyyy")
                "Q${getQuarter(millis)} ${formatter.format(Date(millis))}"
            }
            FISCAL_QUARTERLY -> {
                formatter.applyPattern("yyyy")
                "FQ${getQuarter(millis)} ${formatter.format(Date(millis))}"
            }
            // Adding five months makes the label span six months inclusive, e.g. "Jan - Jun" plus
            // the year of June.
            HALF_YEARLY -> {
                val date = Date(millis)
                formatter.applyPattern("MMM")
                val from = formatter.format(date)
                calendar.time = date
                calendar.add(Calendar.MONTH, 5)
                val dateTo = calendar.time
                formatter.applyPattern("MMM yyyy")
                from + " - " + formatter.format(dateTo)
            }
            YEARLY -> {
                formatter.applyPattern("yyyy")
                formatter.format(Date(millis))
            }
            FISCAL_YEARLY -> {
                formatter.applyPattern("yyyy")
                "FY" + formatter.format(Date(millis))
            }
        }
    }

    /**
     * DAILY is 86,400,000 and YEARLY is 365 days, or 31,536,000,000. MONTHLY is a twelfth of that,
     * about 2,628,000,000 (30.4 days). The calls end because YEARLY depends only on DAILY.
     */
    fun milliseconds(): Float {
        return when (this) {
            DAILY -> 86400000f
            WEEKLY -> DAILY.milliseconds() * 7
            BI_WEEKLY -> WEEKLY.milliseconds() * 2
            FOUR_WEEKLY -> WEEKLY.milliseconds() * 4
            MONTHLY -> YEARLY.milliseconds() / 12
            BI_MONTHLY -> MONTHLY.milliseconds() * 2
            QUARTERLY,
            FISCAL_QUARTERLY -> MONTHLY.milliseconds() * 3
            HALF_YEARLY -> YEARLY.milliseconds() / 2
            YEARLY,
            FISCAL_YEARLY -> DAILY.milliseconds() * 365
        }
    }
}
