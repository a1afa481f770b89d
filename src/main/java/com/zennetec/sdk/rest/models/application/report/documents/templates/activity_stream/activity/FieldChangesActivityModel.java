/*
 * Carries the list of labelled field changes that Gson reads from the FieldChanges key. Each
 * change is held as a FieldChange pair of label and description.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * Field changes of a record in an activity stream.
 */
public class FieldChangesActivityModel extends ActivityModel {
    @SerializedName("FieldChanges")
    List<FieldChange> fieldChanges;

    public List<FieldChange> getFieldChanges() {
        return fieldChanges;
    }

    @Override
    public boolean equals(Object o) {
        // List equality goes by position, so the same changes in a different order make two models
        // unequal. The cast is reached only after ActivityModel.equals has matched the exact
        // class.
        return super.equals(o) && Objects.equals(fieldChanges, ((FieldChangesActivityModel) o).fieldChanges);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), fieldChanges);
    }

    /**
     * One changed field, described as the server words it.
     */
    public static class FieldChange {
        @SerializedName("Label")
        String label;

        @SerializedName("Description")
        String description;

        public String getLabel() {
            return label;
        }

        public String getDescription() {
            return description;
        }

        @Override
        public boolean equals(Object o) {
            // Two changes are equal when both label and description match, with null matching
            // null. hashCode uses the same pair.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            FieldChange that = (FieldChange) o;
            return Objects.equals(label, that.label) && Objects.equals(description, that.description);
        }

        @Override
        public int hashCode() {
            return Objects.hash(label, description);
        }
    }
}
