package com.zennetec.sdk.properties

/**
 * The instance's properties by name, as GET /api/now/sg/properties ("result") and the user client
 * ("systemProperties") send them. Values keep the JSON types Gson gives them.
 */
class ServerProperties : LinkedHashMap<String, Any?>() {
    /** The nested "uiProperties" object of the user client, when it was sent. */
    val uiProperties: UiProperties?
        get() = (get("uiProperties") as? Map<*, *>)?.let { UiProperties(it) }

    class UiProperties(private val values: Map<*, *>) {
        val isNotificationsManagementEnabled: Boolean
            get() = values["isNotificationsManagementEnabled"]?.toString()?.toBoolean() == true
    }
}
