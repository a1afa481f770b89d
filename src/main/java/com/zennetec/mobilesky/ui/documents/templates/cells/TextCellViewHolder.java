/*
 * Fills a cell row with an optional title, a value and, when the cell has a valid action, an
 * action icon. WorkflowCell values are written straight to the value text, and the method then
 * returns early. TextValueCell values are formatted with the holder's locale for NumberCell and
 * get a content description built from the cell's id or title. Action cells get a colored,
 * non-selectable value and an icon with an accessibility label; other text cells become selectable
 * unless app properties disable it.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zennetec.mobilesky.databinding.OfflineCloudCellBase;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.NumberCell;
import com.zennetec.sdk.rest.models.sgv.cells.TextValueCell;
import com.zennetec.sdk.rest.models.sgv.cells.WorkflowCell;

public class TextCellViewHolder extends BaseCellViewHolder<OfflineCloudCellBase, Cell> {

    /**
     * Passed to each NumberCell before its text is read, so numbers are formatted for this locale.
     */
    private String languageCode;
    private String countryCode;

    TextCellViewHolder(OfflineCloudCellBase binding, DocumentRepository documentRepository, CellActionListener actionListener, ThemeColors theme, String languageCode, String countryCode) {
        super(binding, documentRepository, actionListener, theme);
        this.languageCode = languageCode;
        this.countryCode = countryCode;
    }

    @Override
    protected void bindContent(Cell cell, OfflineCloudCellBase binding) {

        // May be null; text selection below is then disabled.
        AppProperties appProp = ServiceNowSdk.getInstance().getPropertyReader();

        if (TextUtils.isEmpty(cell.getTitle())) {
            binding.titleText.setVisibility(View.GONE);
        } else {
            binding.titleText.setText(cell.getTitle());
            binding.cellContainer.setContentDescription(cell.getTitle());
            binding.titleText.setVisibility(View.VISIBLE);
        }

        if (cell instanceof WorkflowCell) {
            binding.valueText.setText(((WorkflowCell) cell).getValue());
            // Returning here skips the action icon, text color and selectability handling for
            // workflow cells.
            return;
        } else if (cell instanceof TextValueCell){
            TextValueCell textCell = (TextValueCell) cell;
            Context context = binding.getRoot().getContext();
            if (textCell instanceof NumberCell) {
                ((NumberCell)textCell).setLocaleLanguageCode(languageCode);
                ((NumberCell)textCell).setLocaleCountryCode(countryCode);
            }
            binding.valueText.setText(textCell.getText(context));
            // The prefix comes from the id, else the title, else is empty; an id of "total" with
            // text "42" gives "total_42".
            String contentDesc = "";
            if(cell.getId() != null && !cell.getId().isEmpty()){
                contentDesc = cell.getId() + "_";
            } else if (cell.getTitle() != null && !cell.getTitle().isEmpty()){
                contentDesc = cell.getTitle() + "_";
            }
            binding.cellContainer.setContentDescription(contentDesc + textCell.getText(context).toString());
        }

        Context context = binding.getRoot().getContext();

        if (cell.hasValidAction()) {
            // LINK actions use the theme's primary color; all other action types use the primary
            // text color.
            binding.valueText.setTextColor((cell.getAction().getType() == ActionType.LINK)?theme.primaryColor(): ContextCompat.getColor(context, R.color.primary_text_color));
            binding.valueText.setTextIsSelectable(false);
            binding.actionIcon.setImageDrawable(getActionDrawable(cell));
            binding.actionIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            // A type with no label resource returns 0, so the container and icon keep whatever
            // descriptions they already had.
            if(getActionIconRes(cell) != 0) {
                if (binding.valueText.getContentDescription() != null) {
                    binding.cellContainer.setContentDescription(context.getString(R.string.cell_with_button, binding.valueText.getContentDescription()));
                }
                binding.actionIcon.setContentDescription(context.getString(getActionIconRes(cell)));
            }
            binding.actionIcon.setVisibility(View.VISIBLE);
        } else {
            if(cell instanceof TextValueCell){
                // A null property reader is treated as if selection were disabled.
                if(appProp == null || appProp.isTextSelectionDisabled()){
                    binding.valueText.setTextIsSelectable(false);
                } else {
                    binding.valueText.setTextIsSelectable(true);
                }
            }
            // INVISIBLE rather than GONE keeps the icon's space in the row.
            binding.actionIcon.setVisibility(View.INVISIBLE);
            binding.getRoot().setOnClickListener(null);
        }
    }
}
