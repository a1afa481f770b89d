/*
 * Holds one form parameter for the params screens: the field definition, its current value, and UI
 * flags for the loading, active, mandatory and camera-icon states. create and the public
 * constructor build a new entry and take the mandatory flag from the field model, while clone
 * copies an existing entry. Param$$Parcelable reads and writes these same fields through the
 * no-args constructor, so a new field must be added there too. getId delegates to the field model,
 * so paramField must be set before getId is called.
 */
package com.zennetec.mobilesky.ui.params;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.utils.Identifiable;

import java.util.Objects;

public class Param implements Identifiable {


    ParamFieldModel paramField;
    ParamValue<?> paramValue;
    boolean isLoading = false;
    boolean isActive = true;
    ObservableBoolean isCameraIconShown = new ObservableBoolean(false);

    boolean isMandatory;

    // No-args constructor for parcel
    public Param() {
    }

    /**
     * Works on clones of the field and value, not on the caller's instances. For a multi-entry
     * field, a non-null value is replaced by a new MultiEntryParamValue built from the field id,
     * while a null value stays null. Other fields keep the cloned value.
     */
    public static Param create(ParamFieldModel paramField, @Nullable ParamValue<?> value) {
        ParamFieldModel clonedField = paramField.clone();
        ParamValue<?> clonedValue = value == null ? null : value.clone();
        // Multi-entry fields get a fresh value keyed by the field id instead of the given one
        return new Param(clonedField, paramField.isMultiEntry() ? clonedValue != null ? new MultiEntryParamValue(paramField.getId()) : null : clonedValue);
    }

    public Param(ParamFieldModel paramField, @Nullable ParamValue<?> value) {
        // isMandatory comes from the field model and isLoading starts false. isActive and the
        // camera flag keep their field defaults, true and false.
        this(paramField, value, paramField.isMandatory(), false);
    }

    private Param(ParamFieldModel paramField, @Nullable ParamValue<?> paramValue, boolean isMandatory, boolean isLoading) {
        this.paramField = paramField;
        this.paramValue = paramValue;
        this.isMandatory = isMandatory;
        this.isLoading = isLoading;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        Param param = (Param) o;
        // Compares all six state fields, including the loading and active flags, so the same
        // parameter compares unequal while its flags differ. hashCode hashes the same six fields.
        return isMandatory == param.isMandatory
                && isLoading == param.isLoading
                && isActive == param.isActive
                && Objects.equals(paramField, param.paramField)
                && Objects.equals(paramValue, param.paramValue)
                && Objects.equals(isCameraIconShown, param.isCameraIconShown);
    }

    @Override
    public String getId() {
        return paramField.getId();
    }

    public ParamFieldModel getParamField() {
        return paramField;
    }

    public ParamValue<?> getParamValue() {
        return paramValue;
    }

    @Override
    public int hashCode() {
        return Objects.hash(
                paramField,
                paramValue,
                isMandatory,
                isLoading,
                isActive,
                isCameraIconShown);
    }

    public boolean isActive() {
        return isActive;
    }

    public ObservableBoolean isCameraIconShown() {
        return isCameraIconShown;
    }

    public boolean isEmpty() {
        // A Param with no value object counts as empty, as does one whose value reports itself
        // empty.
        return paramValue == null || paramValue.isEmpty();
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    /**
     * Sets the existing observable instead of replacing it, so views bound to it see the change.
     */
    public void setIsCameraIconShown(boolean isCameraIconShown) {
        this.isCameraIconShown.set(isCameraIconShown);
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setMandatory(boolean mandatory) {
        isMandatory = mandatory;
    }

    public void setParamValue(ParamValue paramValue) {
        this.paramValue = paramValue;
    }


    @Override
    @NonNull
    public String toString() {
        // Renders only the value, and gives an empty string when no value is set.
        return paramValue == null ? "" : paramValue.toString();
    }

    /**
     * The value is cloned, but the field model and the ObservableBoolean are shared with the
     * source. setIsCameraIconShown on either copy therefore changes both.
     */
    public Param clone() {

        Param param = new Param();
        param.paramField = paramField;
        param.paramValue = paramValue == null ? null : paramValue.clone();
        param.isMandatory = isMandatory;
        param.isLoading = isLoading;
        param.isActive = isActive;
        param.isCameraIconShown = isCameraIconShown;
        return param;
    }
}
