package com.zennetec.sdk.rest.models.general;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;

/**
 * The delete action of an attachment cell and the field its write-back fills.
 */
public class Remove {
    @SerializedName("Action")
    public ActionModel action;

    @SerializedName("AttachmentIdFieldId")
    String attachmentIdFieldId;

    public ActionModel getAction() {
        return action;
    }

    public String getAttachmentIdFieldId() {
        return attachmentIdFieldId;
    }
}
