/*
 * Describes how a parameter field gets its value, read by Gson from the "Type" and "Source" keys.
 * Its getters substitute defaults for values that are missing or unknown.
 */
package com.zennetec.sdk.rest.models.application.report.params.field;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * How a parameter field takes its value: the control shown for it and whether the user or the
 * system fills it in.
 */
public class Input {

    public enum InputType {
        @SerializedName("TextBox") TEXT_BOX,
        @SerializedName("CheckBox") CHECK_BOX,
        @SerializedName("InlineDatePicker") INLINE_DATE_PICKER,
        @SerializedName("InlineDateTimePicker") INLINE_DATE_TIME_PICKER,
        @SerializedName("CurrentDate") CURRENT_DATE,
        @SerializedName("CurrentLocation") CURRENT_LOCATION,
        @SerializedName("ImagePicker") IMAGE_PICKER,
        @SerializedName("SignaturePicker") SIGNATURE_PICKER,
        @SerializedName("QR") QR,
        /**
         * These constants have no JSON alias, so Gson matches them by their constant name, such as
         * "LIST_PICKER".
         */
        INLINE_TEXT_VIEW,
        INLINE_TEXT_FIELD,
        LIST_PICKER,
        SEARCH_LIST_PICKER,
        SUB_FORM,
        UNSUPPORTED
    }

    public enum InputSource {
        @SerializedName("User") USER,
        @SerializedName("System") SYSTEM
    }

    @SerializedName("Type")
    InputType inputType;

    @SerializedName("Source")
    InputSource inputSource;

    public InputType getInputType() {
        // A missing or unrecognised type string leaves the field null, which is reported as
        // UNSUPPORTED.
        return inputType == null ? InputType.UNSUPPORTED : inputType;
    }

    public InputSource getInputSource() {
        // Without a source, the field is treated as filled in by the user.
        return inputSource == null ? InputSource.USER : inputSource;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Input input = (Input) o;
        // Compares the raw fields, so null and UNSUPPORTED differ here.
        return inputType == input.inputType && inputSource == input.inputSource;
    }

    @Override
    public int hashCode() {
        return Objects.hash(inputType, inputSource);
    }
}
