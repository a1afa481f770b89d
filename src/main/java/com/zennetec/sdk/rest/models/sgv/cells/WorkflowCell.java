/*
 * Adds an ordered list of workflow steps, read by Gson from "Workflow", to a text cell, and
 * reports CellType.WORKFLOW. Equality and hashing extend TextCell's with that list.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.general.IconModel;

import java.util.List;
import java.util.Objects;

/**
 * A text cell that also lists the steps of a workflow, each with a label and a status icon.
 */
public class WorkflowCell extends TextCell {
    /**
     * Stays null when the JSON has no "Workflow" key. The getter returns this list itself.
     */
    @SerializedName("Workflow")
    List<WorkflowModel> workflowModels;

    public List<WorkflowModel> getWorkflowModels() {
        return workflowModels;
    }

    @Override
    public CellType getType() {
        return CellType.WORKFLOW;
    }

    @Override
    public boolean equals(Object o) {
        // The cast is reached only after TextCell's equals, and those above it, have accepted o.
        // List equality compares the steps in order using WorkflowModel.equals.
        if (!super.equals(o)) return false;
        return Objects.equals(workflowModels, ((WorkflowCell) o).workflowModels);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), workflowModels);
    }

    /**
     * One step of the workflow.
     */
    public static class WorkflowModel {
        @SerializedName("Label")
        String label;

        @SerializedName("Icon")
        IconModel icon;

        public String getLabel() {
            return label;
        }

        public IconModel getIcon() {
            return icon;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // This uses getClass rather than instanceof, so an instance of a subclass is never
            // equal to a plain WorkflowModel.
            if (o == null || getClass() != o.getClass()) return false;
            WorkflowModel that = (WorkflowModel) o;
            return Objects.equals(label, that.label) && Objects.equals(icon, that.icon);
        }

        @Override
        public int hashCode() {
            return Objects.hash(label, icon);
        }
    }
}
