/*
 * Gson binds this model from the "Action", "FileNameFieldId" and "AttachmentIdFieldId" keys, and
 * the getters only read those fields. Edit$$Parcelable builds it with the implicit no-argument
 * constructor and sets the fields directly.
 */
package com.zennetec.sdk.rest.models.general;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;

/**
 * The rename action of an attachment cell and the fields its write-back fills.
 */
public class Edit {
    @SerializedName("Action")
    public ActionModel action;

    @SerializedName("FileNameFieldId")
    String fileNameFieldId;

    @SerializedName("AttachmentIdFieldId")
    String attachmentIdFieldId;

    public ActionModel getAction() {
        return action;
    }

    public String getFileNameFieldId() {
        return fileNameFieldId;
    }

    public String getAttachmentIdFieldId() {
        return attachmentIdFieldId;
    }
}
