package com.zennetec.sdk.properties

/**
 * The instance's properties by name, as GET /api/now/sg/properties ("result") and the user client
 * ("systemProperties") send them. Values keep the JSON types Gson gives them.
 */
class ServerProperties : LinkedHashMap<String, Any?>()
