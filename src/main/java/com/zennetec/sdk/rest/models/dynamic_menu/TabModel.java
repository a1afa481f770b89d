package com.zennetec.sdk.rest.models.dynamic_menu;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.general.IconModel;

import java.util.Locale;
import java.util.Objects;

/**
 * A tab of the bottom bar: its kind, title and icon.
 */
public class TabModel {
    @SerializedName("Icon")
    IconModel icon;

    @SerializedName("Type")
    TabType type;

    @SerializedName("Title")
    String title;

    public TabType getType() {
        return type;
    }

    public void setType(TabType type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public IconModel getIcon() {
        return icon;
    }

    /**
     * The name of the tab's icon; the tab type's name when the tab has no named icon.
     */
    public String getIconName() {
        if (icon != null && icon.getName() != null) {
            return icon.getName();
        }
        return type == null ? "" : type.name();
    }

    /**
     * The id analytics reports a tab under: the tab type's name, in lower case. Tabs that lead to
     * an applet launcher or a document report that one instead.
     */
    public String getAnalyticsSysId() {
        return type == null ? null : type.name().toLowerCase(Locale.ROOT);
    }

    public String getAnalyticsTabSysId() {
        return getAnalyticsSysId();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TabModel tabModel = (TabModel) o;
        return Objects.equals(icon, tabModel.icon) && type == tabModel.type && Objects.equals(title, tabModel.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(icon, type, title);
    }
}
