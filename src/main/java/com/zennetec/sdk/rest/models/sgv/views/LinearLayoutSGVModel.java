package com.zennetec.sdk.rest.models.sgv.views;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * A row or column of child views, with how its free space is shared out.
 */
public class LinearLayoutSGVModel extends SGVModel {

    public enum Orientation {
        @SerializedName("Horizontal") HORIZONTAL,
        @SerializedName("Vertical") VERTICAL
    }

    public enum Distribution {
        @SerializedName("Equal") EQUAL,
        @SerializedName("Fill") FILL
    }

    @SerializedName("Orientation")
    Orientation orientation;

    @SerializedName("Distribution")
    Distribution distribution;

    @SerializedName("Alignment")
    String alignment;

    @SerializedName("StretchLayout")
    boolean stretchLayout;

    @SerializedName("Children")
    List<SGVModel> children;

    @Override
    public SGVType getType() {
        return SGVType.LINEAR_LAYOUT;
    }

    public Orientation getOrientation() {
        return orientation == null ? Orientation.VERTICAL : orientation;
    }

    public Distribution getDistribution() {
        return distribution;
    }

    public String getAlignment() {
        return alignment;
    }

    public boolean isStretchLayout() {
        return stretchLayout;
    }

    public List<SGVModel> getChildren() {
        return children;
    }

    public boolean hasChildren() {
        return children != null && !children.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        LinearLayoutSGVModel that = (LinearLayoutSGVModel) o;
        return stretchLayout == that.stretchLayout && orientation == that.orientation
                && distribution == that.distribution && Objects.equals(alignment, that.alignment)
                && Objects.equals(children, that.children);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), orientation, distribution, alignment, stretchLayout, children);
    }
}
