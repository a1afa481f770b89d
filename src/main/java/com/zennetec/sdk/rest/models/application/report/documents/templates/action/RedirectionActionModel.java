/*
 * Action model for a redirection, read from the JSON keys "Redirection" and "ParameterData". Both
 * fields take part in equals and hashCode on top of the base class's, and only the same exact
 * class can be equal. isEmpty looks only at the redirection, so a model with parameter data but no
 * valid destination is still empty.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.Objects;

/**
 * Model used to present the model locally with its respective type
 */

public class RedirectionActionModel extends BaseActionModel {
    @SerializedName("Redirection")
    Redirection redirection;

    @SerializedName("ParameterData")
    ParameterData parameterData;

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        final RedirectionActionModel that = (RedirectionActionModel) o;
        return Objects.equals(redirection, that.redirection) && Objects.equals(parameterData, that.parameterData);
    }

    public ParameterData getParameterData() {
        return parameterData;
    }

    public Redirection getRedirection() {
        return redirection;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), redirection, parameterData);
    }

    /**
     * True when redirection is null or its hasValidDestination() returns false; parameterData
     * plays no part.
     */
    @Override
    public boolean isEmpty() {
        return redirection == null || !redirection.hasValidDestination();
    }
}
