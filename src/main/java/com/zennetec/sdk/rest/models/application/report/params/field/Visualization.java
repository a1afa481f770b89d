/*
 * Holds how a parameter field is displayed, its title and placeholder read from JSON, with value
 * equality over both strings.
 */
package com.zennetec.sdk.rest.models.application.report.params.field;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * How a parameter field is shown: the title used as its hint and the placeholder text of its input.
 */
public class Visualization {
    @SerializedName("Title")
    String title;

    @SerializedName("Placeholder")
    String placeholder;

    public String getTitle() {
        return title;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    /**
     * TextUtils.isEmpty is true for null or zero length, so "" gives false but " " gives true.
     */
    public boolean hasPlaceholder() {
        return !TextUtils.isEmpty(placeholder);
    }

    /**
     * Two visualizations are equal when both strings match, nulls included; hashCode uses the same
     * two fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Visualization that = (Visualization) o;
        return Objects.equals(title, that.title) && Objects.equals(placeholder, that.placeholder);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, placeholder);
    }
}
