/*
 * Pairs a Type tag with its Value, which is kept as an unparsed JsonElement for callers to
 * interpret.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class EntityStoreObject(
        @SerializedName("Type")
        val type: EntityType? = EntityType.UNKNOWN,
        @SerializedName("Value")
        val value: JsonElement?
)
