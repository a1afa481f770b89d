/*
 * Binds a boolean cell into a row. The row shows an optional title, a localized true or false
 * label in the default label color, and an action icon only when the cell carries a valid action.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zennetec.mobilesky.databinding.BooleanCellBinding;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.sgv.cells.BooleanCell;

public class BooleanCellViewHolder extends BaseCellViewHolder<BooleanCellBinding, BooleanCell> {

	BooleanCellViewHolder(BooleanCellBinding binding, CellActionListener actionListener, ThemeColors theme) {
		super(binding, actionListener, theme);
	}

	@Override
	protected void bindContent(BooleanCell cell, BooleanCellBinding binding) {
		// TextUtils.isEmpty treats both null and "" as empty, so the title row collapses in either
		// case.
		if (TextUtils.isEmpty(cell.getTitle())) {
			binding.titleView.setVisibility(View.GONE);
		} else {
			binding.titleView.setText(cell.getTitle());
			binding.titleView.setVisibility(View.VISIBLE);
		}

		Context context = itemView.getContext();
		if (cell.getValue()) {
			binding.valueView.setText(R.string.bool_true);
		} else {
			binding.valueView.setText(R.string.bool_false);
		}

		binding.valueView.setTextColor(context.getResources().getColor(R.color.text_color_default_label));

		if (cell.hasValidAction()) {
			binding.actionIcon.setImageDrawable(getActionDrawable(cell));
			binding.actionIcon.setContentDescription(context.getString(getActionIconRes(cell)));
			// The icon has a content description but is excluded from accessibility, so it is not
			// focused as a separate item.
			binding.actionIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
			binding.actionIcon.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE, unlike GONE, keeps the icon's layout space, so rows with and without an
			// action take the same width.
			binding.actionIcon.setVisibility(View.INVISIBLE);
		}
	}
}
