/*
 * Gson binds the place from the "Address" and "Coordinates" keys, and the nested Coordinates class
 * holds latitude, longitude and accuracy as doubles. Both classes keep a no-argument constructor
 * for Location$$Parcelable and Location$Coordinates$$Parcelable, and a full constructor for
 * building values in code. equals and hashCode compare all fields, including the nested
 * coordinates.
 */
package com.zennetec.sdk.rest.models.general;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A place: an address, coordinates, or both.
 */
public class Location {
    @SerializedName("Address")
    String address;

    @SerializedName("Coordinates")
    Coordinates coordinates;

    public Location() {
    }

    public Location(String address, Coordinates coordinates) {
        this.address = address;
        this.coordinates = coordinates;
    }

    public String getAddress() {
        return address;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    /**
     * Empty only when no coordinates are set and the address is null or "". Coordinates with a
     * null address give false, and an address of " " also gives false because String.isEmpty does
     * not trim.
     */
    public boolean isEmpty() {
        return coordinates == null && (address == null || address.isEmpty());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Location location = (Location) o;
        return Objects.equals(address, location.address) && Objects.equals(coordinates, location.coordinates);
    }

    @Override
    public int hashCode() {
        return Objects.hash(address, coordinates);
    }

    /**
     * Without a Coordinates object at all, Location.isEmpty treats the place as having no
     * position. A Coordinates of 0, 0, 0 still counts as present.
     */
    public static class Coordinates {
        @SerializedName("Latitude")
        double latitude;

        @SerializedName("Longitude")
        double longitude;

        @SerializedName("Accuracy")
        double accuracy;

        public Coordinates() {
        }

        public Coordinates(double latitude, double longitude, double accuracy) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.accuracy = accuracy;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getAccuracy() {
            return accuracy;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Coordinates that = (Coordinates) o;
            return latitude == that.latitude && longitude == that.longitude && accuracy == that.accuracy;
        }

        @Override
        public int hashCode() {
            return Objects.hash(latitude, longitude, accuracy);
        }
    }
}
