/*
 * Describes one application as Gson reads it from the REST API: identity, display data, folders,
 * actions and metadata dates. Folders come back sorted by ordinal, and each FolderModel sorts its
 * own reports the same way. Together these give the app's folder and report order.
 */
package com.zennetec.sdk.rest.models.application;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.general.IconModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ApplicationModel {
    @SerializedName("Id")
    private String id;

    @SerializedName("Type")
    private String type;

    @SerializedName("Name")
    private String name;

    @SerializedName("Description")
    private String description;

    @SerializedName("Ordinal")
    private int ordinal;

    @SerializedName("IsDefault")
    private boolean isDefault;

    @SerializedName("Folders")
    private List<FolderModel> folderNetworkModels;

    @SerializedName("Icon")
    private IconModel iconModel;

    @SerializedName("Actions")
    private List<ActionMetadataModel> actionNetworkModels;

    /**
     * Gson builds this class through its implicit no-argument constructor, so the initializer runs
     * and a response without "IsOfflineSupported" leaves this true.
     */
    @SerializedName("IsOfflineSupported")
    private boolean isOfflineSupported = true;

    @SerializedName("Owner")

    private String owner;

    @SerializedName("CreationDate")
    private String creationDate;

    @SerializedName("LastUpdateDate")
    private String lastUpdateDate;


    public List<ActionMetadataModel> getActionMetadataModels() {
        // A null list becomes a new empty list that is not stored, so adding to it does not change
        // the model.
        return actionNetworkModels == null ? new ArrayList<>() : actionNetworkModels;
    }

    /**
     * @return the creation date of the meta data of the app
     */
    public String getCreationDate() {
        return creationDate;
    }

    public String getDescription() {
        return description;
    }

    public List<FolderModel> getFolderModels() {
        // Sorts the stored list in place on every call, ascending by ordinal; for example,
        // ordinals 2, 0, 1 come back as 0, 1, 2. The list must be non-null.
        Collections.sort(folderNetworkModels, (m1, m2) -> m1.getOrdinal() - m2.getOrdinal());
        return folderNetworkModels;
    }

    public IconModel getIconModel() {
        return iconModel;
    }

    public String getId() {
        return id;
    }

    /**
     * @return the last update date of the meta data of the app
     */
    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public String getName() {
        return name;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public String getOwner() {
        return owner;
    }

    public String getType() {
        return type;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isOfflineSupported() {
        return isOfflineSupported;
    }

}
