/*
 * Holds an attachment action as Gson maps it from the ActionId and Attachment keys, adding those
 * two fields to the ones BaseActionModel shares.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.general.UrlModel;

import java.util.Objects;

/**
 * An action that uploads a file: the id of the action and where the file goes.
 */
public class AttachmentActionModel extends BaseActionModel {
    @SerializedName("ActionId")
    String actionId;

    @SerializedName("Attachment")
    Attachment attachment;

    public String getActionId() {
        return actionId;
    }

    public Attachment getAttachment() {
        return attachment;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        AttachmentActionModel that = (AttachmentActionModel) o;
        // Equal only when the base fields, actionId and attachment all match. Attachment compares
        // by uploadUrl alone.
        return Objects.equals(actionId, that.actionId) && Objects.equals(attachment, that.attachment);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), actionId, attachment);
    }

    /**
     * Replaces the base test: empty means there is no attachment, whatever type holds, so a typed
     * action without an upload target still counts as empty.
     */
    @Override
    public boolean isEmpty() {
        return attachment == null;
    }

    /**
     * The upload target of an attachment action.
     */
    public static class Attachment {
        /**
         * The only field of Attachment, so it alone decides Attachment's equality and hash.
         */
        @SerializedName("UploadUrl")
        UrlModel uploadUrl;

        public UrlModel getUploadUrl() {
            return uploadUrl;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            return Objects.equals(uploadUrl, ((Attachment) o).uploadUrl);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(uploadUrl);
        }
    }
}
