/*
 * Carries only the RefreshedItem of a response. @Keep stops code shrinking from removing or
 * renaming this class, which Gson fills by reflection.
 */
package com.zennetec.sdk.rest.responces;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem;

/**
 * Represents response for updated items.
 *
 */
@Keep
public class ItemResponse {
    @SerializedName("RefreshedItem")
    private RefreshedItem refreshedItem;

    public RefreshedItem getRefreshedItem() {
        return refreshedItem;
    }
}
