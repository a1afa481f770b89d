/*
 * Holds a report parameter whose value is a geographic point stored as longitude and latitude
 * strings. The nested Location type is mapped by Gson from the Longitude and Latitude keys. The
 * outer class reports its type as LOCATION and treats a missing or half-filled point as empty. It
 * can be built from a Location or from two doubles.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;
import java.util.Objects;

import lombok.Getter;

public class LocationParamValue extends ParamValue<LocationParamValue.Location> {
    /**
     * Package-private so the parcel reader in this package can create a blank instance and fill
     * its fields.
     */
    LocationParamValue() {
    }

    @SuppressWarnings("WeakerAccess")
    public Location getLocation() {
        return value;
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.LOCATION;
    }

    @Override
    public boolean isEmpty() {
        // Empty when there is no Location, or when either coordinate is null or blank.
        return value == null || value.isEmpty();
    }

    @Override
    public String toString() {
        String longitude = value != null ? value.getLongitude() : "";
        String latitude = value != null ? value.getLatitude() : "";
        // A missing Location prints as "Longitude: , Latitude " with both values blank.
        return String.format(Locale.getDefault(), "Longitude: %s, Latitude %s", longitude, latitude);
    }

    /**
     * Constructs a new instance of {@code LocationParamValue}.
     *
     * @param id the identifier of this parameter
     */
    public LocationParamValue(String id, Location value) {
        super(id);
        this.value = value;
    }

    @SuppressWarnings("unused")
    public LocationParamValue(String id, double longitude, double latitude) {
        super(id);
        // The doubles are stored as text; for example, longitude 12.5 and latitude -3.0 become
        // "12.5" and "-3.0".
        value = new Location(Double.toString(longitude), Double.toString(latitude));
    }

    @Override
    public ParamValue clone() {
        // The copy shares this Location instance rather than a new one. Of the other fields, it
        // carries over only the id and the two encryption fields.
        LocationParamValue copy = new LocationParamValue(id, value);
        copy.encryptionTable = encryptionTable;
        copy.encryptionField = encryptionField;
        return copy;
    }

    @Getter
    public static class Location implements Serializable {
        @SerializedName("Longitude")
        String longitude;
        @SerializedName("Latitude")
        String latitude;

        public Location() {}

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        @SuppressWarnings("WeakerAccess")
        public Location(String longitude, String latitude) {
            this.longitude = longitude;
            this.latitude = latitude;
        }

        @SuppressWarnings({"SimplifiableIfStatement", "RedundantIfStatement"})
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Requires an exact class match, so a subclass instance never equals a plain Location;
            // the field comparison is null-safe.
            if (o == null || getClass() != o.getClass()) return false;

            Location location = (Location) o;

            if (!Objects.equals(longitude, location.longitude)) return false;
            if (!Objects.equals(latitude, location.latitude)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return Objects.hash(longitude, latitude);
        }

        @SuppressWarnings("WeakerAccess")
        public boolean isEmpty() {
            // For example, ("12.5", "") is empty because latitude is blank.
            return TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude);
        }
    }
}
