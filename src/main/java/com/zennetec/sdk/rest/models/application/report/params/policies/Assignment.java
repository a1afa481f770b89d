package com.zennetec.sdk.rest.models.application.report.params.policies;

import com.google.gson.annotations.SerializedName;

/**
 * What a policy sets on a field when its condition gives the trigger value: visible or mandatory,
 * to the property value.
 */
public class Assignment {

    public enum PropertyType {
        Visible,
        Mandatory
    }

    @SerializedName("PropertyType")
    PropertyType propertyType;

    @SerializedName("PropertyValue")
    boolean propertyValue;

    @SerializedName("TriggerValue")
    boolean triggerValue;

    public PropertyType getPropertyType() {
        return propertyType;
    }

    public boolean isPropertyValue() {
        return propertyValue;
    }

    public boolean isTriggerValue() {
        return triggerValue;
    }
}
