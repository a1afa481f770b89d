/*
 * Gson fills the icon's name, font name, value and colour from the matching JSON keys and keeps
 * all four as strings, with no parsing here. equals and hashCode use all four, so two icons with
 * equal strings, nulls included, compare equal and hash alike.
 */
package com.zennetec.sdk.rest.models.general;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * The icon of an icon cell: a glyph of a named icon font, with its colour.
 */
public class IconResource {
    @SerializedName("Name")
    String name;

    @SerializedName("FontName")
    String fontName;

    @SerializedName("Value")
    String value;

    @SerializedName("Color")
    String color;

    public String getName() {
        return name;
    }

    public String getFontName() {
        return fontName;
    }

    public String getValue() {
        return value;
    }

    public String getColor() {
        return color;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IconResource that = (IconResource) o;
        return Objects.equals(name, that.name) && Objects.equals(fontName, that.fontName)
                && Objects.equals(value, that.value) && Objects.equals(color, that.color);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, fontName, value, color);
    }
}
