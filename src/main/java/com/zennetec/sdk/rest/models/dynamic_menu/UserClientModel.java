/*
 * Carries the user-client response as read by Gson from the capitalised JSON keys shown on each
 * field, and exposes them only through getters. The fields are package-private because
 * UserClientModel$$Parcelable reads and writes them directly, so a new field has to be added to
 * both its write and its read at the same position.
 */
package com.zennetec.sdk.rest.models.dynamic_menu;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.properties.ServerProperties;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.rest.models.theme.ThemeModel;

import java.util.List;

/**
 * The user client (GET api/now/sg/user_client): the tab bar, the user, the instance's properties,
 * the metadata of actions and documents, the themes and the scripts library.
 */
public class UserClientModel {
    @SerializedName("Id")
    String id;

    @SerializedName("TabBar")
    TabBarModel tabBarModel;

    @SerializedName("User")
    UserModel user;

    /**
     * Kept as ServerProperties, which the parcel form fills through Parcel.readMap.
     */
    @SerializedName("SystemProperties")
    ServerProperties systemProperties;

    @SerializedName("ActionsMetadata")
    List<ActionMetadataModel> actionsMetadata;

    @SerializedName("DocumentsMetadata")
    List<DocumentMetadata> documentsMetadata;

    @SerializedName("Themes")
    List<ThemeModel> themeModelList;

    @SerializedName("ScriptsLibrary")
    ScriptsLibrary scriptsLibrary;

    public String getId() {
        return id;
    }

    public TabBarModel getTabBarModel() {
        return tabBarModel;
    }

    public UserModel getUser() {
        return user;
    }

    public ServerProperties getSystemProperties() {
        return systemProperties;
    }

    /**
     * Returns the held list itself, or null when the response lacked the key, since Gson leaves
     * absent fields unset.
     */
    public List<ActionMetadataModel> getActionsMetadata() {
        return actionsMetadata;
    }

    public List<DocumentMetadata> getDocumentsMetadata() {
        return documentsMetadata;
    }

    public List<ThemeModel> getThemeModelList() {
        return themeModelList;
    }

    public ScriptsLibrary getScriptsLibrary() {
        return scriptsLibrary;
    }
}
