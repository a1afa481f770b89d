/*
 * Splits a duration string on a space into a day count and an hours:minutes part, and sums the
 * three pieces as milliseconds.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters

import java.util.concurrent.TimeUnit

/**
 * Parses durations of the form "days hours:minutes" and converts them to milliseconds
 */
object DurationParser {

    /**
     * Splitting always yields at least one element, so this returns the text before the first
     * space, or the whole string when there is no space.
     */
    fun getDays(duration: String): String? {
        return duration.split(" ").let {
            if (it.isEmpty()) null else it[0]
        }
    }

    fun getHours(duration: String): String? {
        return splitParts(duration)?.let {
            it[0]
        }
    }

    /**
     * Returns null when there is no space, so hours and minutes fall back to zero.
     */
    fun splitParts(duration: String): List<String>? {
        return duration.split(" ").let {
            if (it.size < 2) null else it[1].split(":")
        }
    }

    fun getMinutes(duration: String): String? {
        return splitParts(duration)?.let {
            it[1]
        }
    }

    /**
     * For example, "2 05:30" gives 172800000 + 18000000 + 1800000 = 192600000, and "3" alone gives
     * 3 days.
     */
    fun toMillis(fromDuration: String) =
        TimeUnit.DAYS.toMillis((getDays(fromDuration) ?: "00").toLong()) +
                TimeUnit.HOURS.toMillis((getHours(fromDuration) ?: "00").toLong()) +
                TimeUnit.MINUTES.toMillis((getMinutes(fromDuration) ?: "00").toLong())

}
