/*
 * Converts a location parameter into a one-element list of Location under type LOCATION, passing
 * the encryption table and field through. A null location produces a null list, not an empty one.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType
import com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue
import java.io.Serializable

internal class LocationServerParamValue(locationParamValue: LocationParamValue) :
    ServerParamValue<List<LocationServerParamValue.Location>>(
        locationParamValue.getId(),
        ParamType.LOCATION,
        locationParamValue.encryptionTable,
        locationParamValue.encryptionField,
        locationParamValue.getLocation()?.let {
            /**
             * Latitude is read through a second getLocation() call rather than from it.
             */
            listOf(
                Location(
                    it.longitude,
                    locationParamValue.getLocation().latitude
                )
            )
        }
    ) {
    // The constructor order is longitude, then latitude, the same as in
    // LegacyLocationServerParamValue.Location.
    internal class Location(longitude: String, latitude: String) : Serializable {
        @SerializedName("Longitude")
        internal var longitude: String

        @SerializedName("Latitude")
        internal var latitude: String

        init {
            this.longitude = longitude
            this.latitude = latitude
        }
    }
}
