/*
 * Models an image view that shows one cell's image; Gson fills the fields from the JSON keys in
 * the annotations, and equality adds these fields to the shared view fields.
 */
package com.zennetec.sdk.rest.models.sgv.views;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * An image view that shows the image of one cell, scaled as given.
 */
public class ImageSGVModel extends SGVModel implements CellSGV {

    public enum Scaling {
        @SerializedName("Fill") FILL,
        @SerializedName("Fit") FIT
    }

    @SerializedName("CellId")
    String cellId;

    @SerializedName("Scaling")
    Scaling scaling;

    @SerializedName("FocusOnFaces")
    boolean focusOnFaces;

    @Override
    public SGVType getType() {
        return SGVType.IMAGE;
    }

    @Override
    public String getCellId() {
        return cellId;
    }

    public Scaling getScaling() {
        return scaling;
    }

    public boolean isFocusOnFaces() {
        return focusOnFaces;
    }

    @Override
    public boolean equals(Object o) {
        // SGVModel.equals has already checked that o is non-null and of exactly this class, so the
        // cast on the next line cannot fail.
        if (!super.equals(o)) return false;
        ImageSGVModel that = (ImageSGVModel) o;
        return focusOnFaces == that.focusOnFaces && Objects.equals(cellId, that.cellId) && scaling == that.scaling;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal images hash alike.
        return Objects.hash(super.hashCode(), cellId, scaling, focusOnFaces);
    }
}
