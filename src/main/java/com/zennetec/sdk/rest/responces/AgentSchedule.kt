/*
 * Groups daily windows with a timestamp that defaults to construction time.
 */
package com.zennetec.sdk.rest.responces

import java.util.Date

data class AgentSchedule(
    val schedules: List<AgentDailySchedule>? = null,
    val timestamp: Long = Date().time
)
