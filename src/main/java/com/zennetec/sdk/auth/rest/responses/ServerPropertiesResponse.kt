package com.zennetec.sdk.auth.rest.responses

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.properties.ServerProperties

/**
 * Answer of GET /api/now/sg/properties.
 */
class ServerPropertiesResponse(@SerializedName("result") val serverProperties: ServerProperties?)
