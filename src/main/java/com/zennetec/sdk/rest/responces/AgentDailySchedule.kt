/*
 * Tests a time against an optional window: contains treats start as inclusive and end as
 * exclusive, and any missing bound gives false.
 */
package com.zennetec.sdk.rest.responces

data class AgentDailySchedule(
    val start: ZonedDate? = null,
    val end: ZonedDate? = null
) {
    fun contains(time: Long): Boolean =
        start?.let { startTimeDate -> end?.let { endTimeDate -> time < endTimeDate.time && time >= startTimeDate.time } } ?: false

    fun startsAfter(time: Long): Boolean = start?.let { it.time > time } ?: false
}
