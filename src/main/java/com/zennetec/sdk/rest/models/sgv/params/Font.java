/*
 * Holds a text font as Gson reads it from JSON, with value equality over all four fields.
 */
package com.zennetec.sdk.rest.models.sgv.params;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * The font of a text view: family name, style, size and the smallest size it may shrink to.
 */
public class Font {

    public enum Style {
        @SerializedName("Regular") REGULAR,
        @SerializedName("Bold") BOLD,
        @SerializedName("Italic") ITALIC,
        @SerializedName("Semibold") SEMIBOLD
    }

    @SerializedName("Name")
    String name;

    @SerializedName("Style")
    Style style;

    /**
     * size and minSize stay 0 when the JSON omits them.
     */
    @SerializedName("Size")
    int size;

    @SerializedName("MinSize")
    int minSize;

    public String getName() {
        return name;
    }

    public Style getStyle() {
        return style;
    }

    public int getSize() {
        return size;
    }

    public int getMinSize() {
        return minSize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Font font = (Font) o;
        // == is enough for style because each enum constant is a single instance. It also holds
        // when both styles are null.
        return size == font.size && minSize == font.minSize && Objects.equals(name, font.name)
                && style == font.style;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, style, size, minSize);
    }
}
