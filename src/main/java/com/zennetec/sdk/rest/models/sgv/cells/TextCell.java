package com.zennetec.sdk.rest.models.sgv.cells;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.sgv.SGVTheme;

import java.util.Map;
import java.util.Objects;

/**
 * A cell with a text value, an optional icon and theme. The click count and fulfilled flag are
 * kept on the client only.
 */
public class TextCell extends ConditionCell implements TextValueCell {
    @SerializedName("Value")
    String value;

    @SerializedName("Icon")
    IconModel icon;

    @SerializedName("Theme")
    SGVTheme theme;

    transient int clickCount;

    public String getValue() {
        return value;
    }

    public IconModel getIcon() {
        return icon;
    }

    public SGVTheme getTheme() {
        return theme;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }


    /**
     * Puts the theme's text and background colours into the cell style, which the view reads
     * next. A colour that names a key of the local theme takes that key's value.
     */
    public void applyTheme(Map<String, String> localTheme) {
        if (style == null) {
            style = new Style();
        }
        if (theme == null) {
            return;
        }
        if (theme.getTextColor() != null) {
            style.fontColor = themeColor(theme.getTextColor(), localTheme);
        }
        if (theme.getBackgroundColor() != null) {
            style.backgroundColor = themeColor(theme.getBackgroundColor(), localTheme);
        }
    }

    private static String themeColor(String color, Map<String, String> localTheme) {
        return localTheme != null && localTheme.containsKey(color) ? localTheme.get(color) : color;
    }

    @Override
    public String getText(Context context) {
        return value == null ? "" : value;
    }

    @Override
    public CellType getType() {
        return CellType.TEXT;
    }

    @Override
    public boolean isEmpty() {
        return value == null || value.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        TextCell textCell = (TextCell) o;
        return Objects.equals(value, textCell.value) && Objects.equals(icon, textCell.icon)
                && Objects.equals(theme, textCell.theme);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), value, icon, theme);
    }
}
