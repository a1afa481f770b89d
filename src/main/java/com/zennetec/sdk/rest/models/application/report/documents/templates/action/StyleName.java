/*
 * Button style names, each mapped by Gson from the capitalised JSON value shown in its annotation.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.google.gson.annotations.SerializedName;

public enum  StyleName {
    @SerializedName("Brand")
    BRAND,
    @SerializedName("Primary")
    PRIMARY,
    @SerializedName("Secondary")
    SECONDARY,
    @SerializedName("Destructive")
    DESTRUCTIVE
}
