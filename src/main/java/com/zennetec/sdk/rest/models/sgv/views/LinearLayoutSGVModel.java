/*
 * Describes a row or column of child views for server-driven UI. Orientation, distribution,
 * alignment and stretching come from the JSON values named in the enum annotations. Equality
 * covers these fields, the shared view fields and the child list, which in turn compares each
 * child with its own equals.
 */
package com.zennetec.sdk.rest.models.sgv.views;

import android.widget.LinearLayout;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * A row or column of child views, with how its free space is shared out.
 */
public class LinearLayoutSGVModel extends SGVModel {

    /**
     * Each orientation carries the matching android LinearLayout constant, so a layout can be
     * configured without a switch.
     */
    public enum Orientation {
        @SerializedName("Horizontal") HORIZONTAL(LinearLayout.HORIZONTAL),
        @SerializedName("Vertical") VERTICAL(LinearLayout.VERTICAL);

        private final int value;

        Orientation(int value) {
            this.value = value;
        }

        /** The matching LinearLayout orientation constant. */
        public int getValue() {
            return value;
        }
    }

    public enum Alignment {
        @SerializedName("Left") LEFT,
        @SerializedName("Right") RIGHT,
        @SerializedName("Center") CENTER,
        @SerializedName("Stretch") STRETCH,
        @SerializedName("Top") TOP,
        @SerializedName("Bottom") BOTTOM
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
    Alignment alignment;

    @SerializedName("StretchLayout")
    boolean stretchLayout;

    @SerializedName("Children")
    List<SGVModel> children;

    @Override
    public SGVType getType() {
        return SGVType.LINEAR_LAYOUT;
    }

    public Orientation getOrientation() {
        // A missing orientation is read as vertical, but equals compares the raw field, so a null
        // orientation and VERTICAL give the same layout yet are not equal.
        return orientation == null ? Orientation.VERTICAL : orientation;
    }

    public Distribution getDistribution() {
        return distribution;
    }

    public Alignment getAlignment() {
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
        // The child lists are compared element by element with each child's equals, so nested
        // layouts are compared recursively.
        return stretchLayout == that.stretchLayout && orientation == that.orientation
                && distribution == that.distribution && alignment == that.alignment
                && Objects.equals(children, that.children);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), orientation, distribution, alignment, stretchLayout, children);
    }
}
