/*
 * Action model that carries one Location from the JSON key "Location". equals and hashCode extend
 * the base class's checks with the location and accept only this exact class. isEmpty counts a
 * location as usable when it has coordinates or an address.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.general.Location;

import java.util.Objects;

/**
 * Model used to present the model locally with its respective type
 */

public class LocationActionModel extends BaseActionModel {
    @SerializedName("Location")
    Location location;

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        final LocationActionModel that = (LocationActionModel) o;
        return Objects.equals(location, that.location);
    }

    public Location getLocation() {
        return location;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), location);
    }

    /**
     * Example: coordinates set with an empty address gives false; coordinates null and address ""
     * gives true.
     */
    @Override
    public boolean isEmpty() {
        return location == null || ((location.getCoordinates() == null) && TextUtils.isEmpty(location.getAddress()));
    }
}
