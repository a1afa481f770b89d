/*
 * Size choices for a segment, read by Gson from the JSON strings medium, small and large.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.form;

import com.google.gson.annotations.SerializedName;

public enum SegmentSize {
    @SerializedName("medium")
    MEDIUM,

    @SerializedName("small")
    SMALL,

    @SerializedName("large")
    LARGE
}
