package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName

/**
 * Represents geographical location (latitude, longitude)
 * @property longitude: longitude portion of location
 * @property latitude: latitude portion of a location
 */
public data class Location(
    @SerializedName("Longitude") val longitude: String,
    @SerializedName("Latitude") val latitude: String,
)
