/*
 * Stores the agent's daily schedules as one JSON string under a single key and reads it back.
 * Saving a null or empty list clears the whole store instead of writing. Loading yields null when
 * nothing is stored, the string is empty, or JSON parsing throws; a parse error is logged.
 */
package com.zennetec.sdk.agentschedule

import com.google.gson.Gson
import com.zennetec.sdk.rest.responces.AgentDailySchedule
import com.zennetec.sdk.rest.responces.AgentSchedule
import com.zennetec.sdk.utils.BasePreferences
import com.zennetec.sdk.utils.PreferencesProvider

/**
 * Handles storage and retrieval of agent calendar data
 */
class AgentSchedulePreferences(
    private val gson: Gson,
    preferenceProvider: PreferencesProvider
) : BasePreferences(preferenceProvider) {

    override fun getPreferencesName(): String {
        return AGENT_SCHEDULE
    }

    fun saveSchedule(schedules: List<AgentDailySchedule>?) {
        if (schedules.isNullOrEmpty()) {
            clear()
        } else {
            val agentSchedule = AgentSchedule(
                schedules = schedules,
            )
            putString(AGENT_SCHEDULE, gson.toJson(agentSchedule))
        }
    }

    fun loadSchedule(): AgentSchedule? {
        preferences.getString(AGENT_SCHEDULE, null)
            ?.takeUnless { it.isEmpty() }
            ?.let {
                try {
                    // This return exits loadSchedule itself because the let lambda is inlined, so
                    // the trailing return null is reached only for a missing, empty or unparsable
                    // value.
                    return gson.fromJson(it, AgentSchedule::class.java)
                } catch (e: Exception) {
                    timber.log.Timber.e(e)
                }
            }
        return null
    }

    companion object {
        private const val AGENT_SCHEDULE = "AgentSchedule"
    }
}
