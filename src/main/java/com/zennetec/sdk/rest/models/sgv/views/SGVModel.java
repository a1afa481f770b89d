/*
 * Holds the fields shared by every server-driven view, which Gson fills from the annotated keys.
 * Each subclass names its kind through getType and adds its own fields to equals and hashCode.
 * Width and height keep -1 when the JSON leaves them out, and hasSize tests for this.
 */
package com.zennetec.sdk.rest.models.sgv.views;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.sgv.params.Margin;

import java.util.Objects;

/**
 * Fields every server-driven view has: id, size (negative when not given), corner radius, border,
 * background and margin. Subclasses say their type.
 */
public abstract class SGVModel {
    @SerializedName("Id")
    String id;

    @SerializedName("Type")
    String type;

    /**
     * A view with no Width in its JSON keeps this -1, which stands for "no size given".
     */
    @SerializedName("Width")
    double width = -1;

    @SerializedName("Height")
    double height = -1;

    @SerializedName("CornerRadius")
    int cornerRadius;

    @SerializedName("BorderWidth")
    int borderWidth;

    @SerializedName("BorderColor")
    String borderColor;

    @SerializedName("BackgroundColor")
    String backgrounColor;

    @SerializedName("Margin")
    Margin margin;

    @SerializedName("IsHidden")
    boolean isHidden;

    public abstract SGVType getType();

    public String getId() {
        return id;
    }

    public int getWidth() {
        // The cast drops the fraction, so 120.7 gives 120; a size that was never given comes back
        // as -1.
        return (int) width;
    }

    public int getHeight() {
        return (int) height;
    }

    public boolean hasSize(LinearLayoutSGVModel.Orientation orientation) {
        // HORIZONTAL checks width; VERTICAL or null checks height. Zero counts as a size, so a
        // height of 0 gives true and the default -1 gives false.
        return orientation == LinearLayoutSGVModel.Orientation.HORIZONTAL ? width >= 0 : height >= 0;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public String getBackgroundColor() {
        return backgrounColor;
    }

    public Margin getMargin() {
        return margin;
    }

    public boolean isHidden() {
        return isHidden;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means two views of different subclasses are never equal, even when
        // all the shared fields match.
        if (o == null || getClass() != o.getClass()) return false;
        SGVModel sgvModel = (SGVModel) o;
        // Double.compare treats NaN as equal to NaN, and 0.0 as different from -0.0.
        return Double.compare(sgvModel.width, width) == 0 && Double.compare(sgvModel.height, height) == 0
                && cornerRadius == sgvModel.cornerRadius && borderWidth == sgvModel.borderWidth
                && isHidden == sgvModel.isHidden && Objects.equals(id, sgvModel.id)
                && Objects.equals(type, sgvModel.type) && Objects.equals(borderColor, sgvModel.borderColor)
                && Objects.equals(backgrounColor, sgvModel.backgrounColor) && Objects.equals(margin, sgvModel.margin);
    }

    @Override
    public int hashCode() {
        // Covers exactly the fields that equals compares, so equal views get the same hash.
        return Objects.hash(id, type, width, height, cornerRadius, borderWidth, borderColor, backgrounColor, margin, isHidden);
    }
}
