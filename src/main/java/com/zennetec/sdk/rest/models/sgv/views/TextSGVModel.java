/*
 * Holds a text cell that Gson fills from JSON keys such as Text, TextColor, Font and CellId,
 * adding these to the fields inherited from SGVModel. The alignment is kept as the raw string and
 * turned into a TextAlignment only when read. equals and hashCode cover both its own fields and
 * the superclass's.
 */
package com.zennetec.sdk.rest.models.sgv.views;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.sgv.params.Font;

import java.util.Objects;

public class TextSGVModel extends SGVModel implements CellSGV {

    @SerializedName("Text")
    String text;
    @SerializedName("TextColor")
    String textColor;
    @SerializedName("TextAlignment")
    String textAlignment;
    @SerializedName("MaxLines")
    int maxLines;
    @SerializedName("Font")
    Font font;
    @SerializedName("Icon")
    IconModel icon;
    @SerializedName("CellId")
    String cellId;

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    /**
     * Parses on every call, so an absent or unrecognised value yields LEFT, never null.
     */
    public TextAlignment getTextAlignment() {
        return TextAlignment.parse(textAlignment);
    }

    public int getMaxLines() {
        return maxLines;
    }

    public Font getFont() {
        return font;
    }

    public IconModel getIcon() {
        return icon;
    }

    @Override
    public SGVType getType() {
        return SGVType.TEXT;
    }

    @Override
    public String getCellId() {
        return cellId;
    }

    public enum TextAlignment {
        LEFT, RIGHT, TOP, BOTTOM, CENTER;

        /**
         * Matches names ignoring case: "center" gives CENTER, while null or "justify" match
         * nothing and fall back to LEFT.
         */
        public static TextAlignment parse(String name) {
            for (TextAlignment textAlignment : values()) {
                if (textAlignment.name().equalsIgnoreCase(name)) {
                    return textAlignment;
                }
            }
            return LEFT;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass() instead of instanceof means a subclass instance never equals a
        // TextSGVModel.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        TextSGVModel that = (TextSGVModel) o;
        // Compares the raw alignment string, so "Center" and "CENTER" differ here even though both
        // parse to CENTER.
        return maxLines == that.maxLines &&
                Objects.equals(cellId, that.cellId) &&
                Objects.equals(text, that.text) &&
                Objects.equals(textColor, that.textColor) &&
                Objects.equals(textAlignment, that.textAlignment) &&
                Objects.equals(font, that.font) &&
                Objects.equals(icon, that.icon);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, plus the superclass hash, so equal objects get
        // equal hashes.
        return Objects.hash(super.hashCode(), cellId, text, textColor, textAlignment, maxLines, font, icon);
    }
}
