/*
 * Shows a workflow cell as its title above a vertical list of rows, with one inflated row per
 * workflow model showing its icon and label. Connector lines link the rows: the first row has no
 * top connector and the last has no bottom one.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.zennetec.mobilesky.databinding.RowWorkflowBinding;
import com.zennetec.mobilesky.databinding.WorkflowCellBinding;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.sgv.cells.WorkflowCell;

import java.util.List;

public class WorkflowCellViewHolder extends BaseCellViewHolder<WorkflowCellBinding, WorkflowCell> {

    private LayoutInflater inflater;


    WorkflowCellViewHolder(WorkflowCellBinding binding, ThemeColors theme) {
        // No action listener is given, so the base click and long-click handlers forward nothing.
        super(binding, null, theme);
        inflater = LayoutInflater.from(binding.getRoot().getContext());
    }

    private void addWorkflowRow(LinearLayout linearLayout, WorkflowCell.WorkflowModel model, boolean isFirstRow, boolean isLastRow) {
        // Attaching to linearLayout appends the row, so rows appear in list order.
        RowWorkflowBinding viewWorkflowRowBinding = DataBindingUtil.inflate(
                inflater, R.layout.row_workflow, linearLayout, true);

        viewWorkflowRowBinding.statusIcon.setIcon(model.getIcon());
        viewWorkflowRowBinding.labelText.setText(model.getLabel());
        setViewVisible(viewWorkflowRowBinding.topConnector, !isFirstRow);
        setViewVisible(viewWorkflowRowBinding.bottomConnector, !isLastRow);
    }

    private void setViewVisible(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void bindContent(WorkflowCell cell, WorkflowCellBinding binding) {
        binding.titleText.setText(cell.getTitle());
        populateWorkflowRows(binding.workflowContainer, cell.getWorkflowModels());
    }
    private void populateWorkflowRows(LinearLayout linearLayout, List<WorkflowCell.WorkflowModel> workflowItems) {
        // Clearing first stops a reused holder from stacking rows from an earlier cell. With three
        // items, row 0 hides its top connector and row 2 its bottom one, while a single item hides
        // both; the list must not be null.
        linearLayout.removeAllViews();

        for(int i = 0; i < workflowItems.size(); i++) {
            WorkflowCell.WorkflowModel item = workflowItems.get(i);
            addWorkflowRow(linearLayout, item, i == 0, i == workflowItems.size() - 1);
        }
    }
}
