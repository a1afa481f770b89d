/*
 * Sends a location as one Location object, not a list, under type LOCATION. Longitude and latitude
 * are copied as strings from the source location, which is read twice. No encryption table or
 * field is passed.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType
import com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue
import java.io.Serializable

internal class LegacyLocationServerParamValue(locationParamValue: LocationParamValue) :
    ServerParamValue<LegacyLocationServerParamValue.Location?>(
        locationParamValue.getId(),
        ParamType.LOCATION,
        Location(
            locationParamValue.getLocation().longitude,
            locationParamValue.getLocation().latitude
        )
    ) {
    /**
     * The constructor takes longitude first, then latitude; swapping the arguments at the call
     * site would swap the coordinates without any error.
     */
    internal class Location(longitude: String, latitude: String) : Serializable {
        @SerializedName("Latitude")
        internal var latitude: String

        @SerializedName("Longitude")
        internal var longitude: String

        init {
            this.latitude = latitude
            this.longitude = longitude
        }
    }
}
