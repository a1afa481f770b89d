package com.zennetec.sdk.rest.models.dynamic_menu;

import com.google.gson.annotations.SerializedName;

/**
 * Kinds of tab of the bottom bar. Each names the model class its JSON is read into.
 */
public enum TabType {
    @SerializedName("ALP") ALP(AlpTabModel.class),
    @SerializedName("Screen") SCREEN(ScreenTabModel.class),
    @SerializedName("Applications") APPLICATIONS(StaticTabModel.class),
    @SerializedName("Favorites") FAVORITES(StaticTabModel.class),
    @SerializedName("Notifications") NOTIFICATIONS(StaticTabModel.class),
    @SerializedName("Settings") SETTINGS(StaticTabModel.class),
    SGV_MOCK_LIST(StaticTabModel.class);

    private final Class<? extends TabModel> classOf;

    TabType(Class<? extends TabModel> classOf) {
        this.classOf = classOf;
    }

    public Class<? extends TabModel> getClassOf() {
        return classOf;
    }
}
