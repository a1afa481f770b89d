/*
 * Answers schedule queries against the schedules cached by AgentSchedulePreferences, taking the
 * current time from the injected Clock. Every query reloads and reparses the stored JSON, then
 * sorts a copy of the list by start. Saving replaces the whole cache, and staleness is judged from
 * the timestamp on the stored AgentSchedule.
 */
package com.zennetec.sdk.agentschedule

import com.zennetec.sdk.rest.responces.AgentDailySchedule
import com.zennetec.sdk.utils.Clock

class ScheduleLookup constructor(
    private val preferences: AgentSchedulePreferences,
    private var timeProvider: Clock
) {

    /**
     * Offset that getUpcomingSchedule adds to now: at 10:00 it looks for the first schedule
     * starting after 12:00.
     */
    private val windowMillis: Long = 2 * 60 * 60 * 1000 // 2 hours

    private class StartAscComparator : Comparator<AgentDailySchedule> {
        override fun compare(first: AgentDailySchedule, second: AgentDailySchedule): Int {
            return compareValues(first.start, second.start)
        }
    }

    private class StartDescComparator : Comparator<AgentDailySchedule> {
        override fun compare(first: AgentDailySchedule, second: AgentDailySchedule): Int {
            return compareValues(second.start, first.start)
        }
    }

    /**
     * Save schedules (this replaces the entire cache)
     */
    fun saveSchedules(schedules: List<AgentDailySchedule>?) {
        preferences.saveSchedule(schedules)
    }

    /**
     * Get the currently active schedule based on current device time
     */
    fun getActiveSchedule(): AgentDailySchedule? {
        val cachedSchedule = preferences.loadSchedule()
        val currentTime = timeProvider.now()

        // Walking the latest start first means the last future schedule assigned to nextSchedule
        // is the earliest one. Example: at 12:00, starts of 17:00, 13:00 and 9:00 give 13:00,
        // unless the 9:00 schedule contains 12:00, in which case it is returned at once.
        val sortedSchedules = cachedSchedule?.schedules?.toList()?.sortedWith(StartDescComparator())

        var nextSchedule: AgentDailySchedule? = null
        sortedSchedules?.forEach { schedule ->
            if (schedule.startsAfter(currentTime)) {
                nextSchedule = schedule
            } else if (schedule.contains(currentTime)) {
                // This is a non-local return from the inlined forEach, so it ends the whole method
                // with the schedule covering now.
                return schedule
            }
        }

        return nextSchedule
    }

    fun getUpcomingSchedule(): AgentDailySchedule? {
        val currentTime = timeProvider.now()
        val upcomingTime = currentTime + windowMillis
        return findScheduleStartingAfter(upcomingTime)
    }

    /**
     * Get the first schedule that starts after the current time
     */
    fun getNextSchedule(): AgentDailySchedule? {
        val currentTime = timeProvider.now()
        return findScheduleStartingAfter(currentTime)
    }

    /**
     * Returns the earliest-starting schedule for which startsAfter(time) is true, or null when
     * nothing is cached, the list is null, or none qualifies.
     */
    private fun findScheduleStartingAfter(time: Long): AgentDailySchedule? {
        val cachedSchedule = preferences.loadSchedule() ?: return null
        val schedulesSortedByStart = cachedSchedule.schedules
            ?.toList()
            ?.sortedWith(StartAscComparator())
            ?: return null
        for (schedule in schedulesSortedByStart) {
            if (schedule.startsAfter(time)) {
                return schedule
            }
        }
        return null
    }

    fun getCacheTimestamp(): Long? {
        val cachedSchedule = preferences.loadSchedule()
        return cachedSchedule?.timestamp
    }

    fun isCacheStale(): Boolean {
        val cacheTimestamp = getCacheTimestamp()
        // The cache counts as stale once more than 24 hours have passed since its timestamp. 24 *
        // 60 * 60 * 1000 is 86,400,000 ms, which is within Int range before the subtraction widens
        // it to Long.
        val currentTime = timeProvider.now()
        // return true if no timestamp exists, or if cache is older than 24 hours
        return cacheTimestamp == null ||
                cacheTimestamp < currentTime - (24 * 60 * 60 * 1000) // 24 hours in milliseconds
    }

    /**
     * Clear the cache
     */
    fun clearCache() {
        preferences.clear()
    }
}
