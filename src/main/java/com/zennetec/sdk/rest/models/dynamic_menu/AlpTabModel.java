/*
 * Describes a tab that opens an ALP, adding the ALP payload read from the JSON key "ALP" to the
 * inherited tab fields. Equality, hashing and the analytics id all take alp into account on top of
 * what TabModel provides.
 */
package com.zennetec.sdk.rest.models.dynamic_menu;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.clp.AlpModel;

import java.util.Objects;

public class AlpTabModel extends TabModel {
    @SerializedName("ALP")
    AlpModel alp;

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The exact class is compared, so an AlpTabModel never equals a TabModel or another
        // subclass, even if their shared fields match.
        if (object == null || AlpTabModel.class != object.getClass()) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        AlpTabModel alpTabModel = (AlpTabModel) object;
        return Objects.equals(alp, alpTabModel.alp);
    }

    public AlpModel getAlp() {
        return alp;
    }

    @Override
    public String getAnalyticsSysId() {
        if (alp != null && alp.getId() != null) {
            return alp.getId();
        }
        return super.getAnalyticsSysId();
    }

    @Override
    public int hashCode() {
        // Mixes the parent hash with alp, matching the fields equals compares, so equal models
        // hash alike.
        return Objects.hash(super.hashCode(), alp);
    }
}
