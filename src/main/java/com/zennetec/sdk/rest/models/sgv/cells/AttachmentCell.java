/*
 * Holds an attachment cell parsed by Gson: the attachments plus the edit and remove models. It
 * reports itself as empty when there are no attachments, and its equality adds the attachment list
 * to what the parent class's equality compares.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.general.Attachment;
import com.zennetec.sdk.rest.models.general.Edit;
import com.zennetec.sdk.rest.models.general.Remove;

import java.util.List;
import java.util.Objects;

/**
 * A cell listing a record's attachments, with the rename and delete actions. The fulfilled flag
 * is kept on the client only.
 */
public class AttachmentCell extends ConditionCell {
    @SerializedName("Attachments")
    public List<Attachment> attachments;

    @SerializedName("Edit")
    Edit edit;

    @SerializedName("Remove")
    Remove remove;

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public Edit getEdit() {
        return edit;
    }

    public Remove getRemove() {
        return remove;
    }


    @Override
    public CellType getType() {
        // The type is fixed for this class and is not taken from the inherited type string.
        return CellType.ATTACHMENT;
    }

    @Override
    public boolean isEmpty() {
        // A null list and an empty list both count as empty.
        return attachments == null || attachments.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        // The cast is reached only after the parent's equals returns true; edit and remove are not
        // compared.
        return Objects.equals(attachments, ((AttachmentCell) o).attachments);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), attachments);
    }
}
