/*
 * Adds a single activity to the SGVItem it extends. Gson fills that activity from the "Activity"
 * key, and ActivityStreamItem$$Parcelable carries it across parcels as a type name plus JSON.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel;

import java.util.Objects;

/**
 * An item of an activity stream: the activity it shows.
 */
public class ActivityStreamItem extends SGVItem {
    @SerializedName("Activity")
    ActivityModel activity;

    public ActivityModel getActivityModel() {
        return activity;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashCode both add the activity to SGVItem's own result, so equal items
        // still hash alike.
        return super.equals(o) && Objects.equals(activity, ((ActivityStreamItem) o).activity);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), activity);
    }
}
