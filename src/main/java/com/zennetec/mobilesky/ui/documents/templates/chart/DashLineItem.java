/*
 * Immutable value pair of a dash width and the space after it, with equality, hash and text form
 * all based on both values.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart;

public final class DashLineItem {
    private final float width;

    private final float space;

    public DashLineItem(float width, float space) {
        this.width = width;
        this.space = space;
    }

    public final float getSpace() {
        return space;
    }

    public final float getWidth() {
        return width;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if(this != other) {
            if(other instanceof DashLineItem) {
                DashLineItem item = (DashLineItem)other;
                // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
                // matches Float.hashCode, so equal items always hash alike.
                if(Float.compare(this.width, item.width) == 0 && Float.compare(this.space, item.space) == 0) {
                    result = true;
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Multiplying the width hash by 31 makes swapped values, such as width 2 with space 4
        // versus width 4 with space 2, usually hash differently.
        return Float.hashCode(this.width) * 31 + Float.hashCode(this.space);
    }

    @Override
    public String toString() {
        return "DashLineItem(width=" + this.width + ", space=" + this.space + ")";
    }
}
