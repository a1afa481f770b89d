package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity;

import com.google.gson.annotations.SerializedName;

/**
 * Kinds of entry of an activity stream. Each names the model class its JSON is read into.
 */
public enum ActivityType {
    @SerializedName("Note") NOTE(NoteActivityModel.class),
    @SerializedName("Attachment") ATTACHMENT(AttachmentActivityModel.class),
    @SerializedName("FieldChanges") FIELD_CHANGES(FieldChangesActivityModel.class);

    private final Class<? extends ActivityModel> classOf;

    ActivityType(Class<? extends ActivityModel> classOf) {
        this.classOf = classOf;
    }

    public Class<? extends ActivityModel> getClassOf() {
        return classOf;
    }
}
