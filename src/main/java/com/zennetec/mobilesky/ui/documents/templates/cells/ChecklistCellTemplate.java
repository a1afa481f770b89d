/*
 * Renders a checklist cell as one checkbox row per item and writes toggles back into the cell's
 * items. Rows are inflated only when the item count changes, and then every bind rebinds each row
 * and attaches a fresh change listener. An accepted toggle updates the item, restyles the row,
 * stamps the cell with the current time and recomputes whether every box is checked. A toggle on a
 * locked item is undone. Each toggle is reported to the checklist listener.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.zennetec.mobilesky.databinding.ChecklistCellBindingBase;
import com.zennetec.mobilesky.databinding.ChecklistItemBinding;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.IterableUtils;

public class ChecklistCellTemplate
        extends BaseCellViewHolder<ChecklistCellBindingBase, ChecklistCell> {

    private AttachmentsFragment.ChecklistListener listener;
    /**
     * Row bindings aligned by index with the cell's items; it starts empty, so the first bind that
     * has items inflates rows.
     */
    private List<ChecklistItemBinding> items;

    ChecklistCellTemplate(ChecklistCellBindingBase binding,
                          AttachmentsFragment.ChecklistListener listener,
                          ThemeColors theme) {
        super(binding, null, theme);
        this.listener = listener;
        items = Collections.emptyList();
    }

    @Override
    protected void bindContent(ChecklistCell cell, ChecklistCellBindingBase binding) {
        // Rows are rebound from the cell on every bind; toggles are written into the cell's items,
        // so the rows still keep what the user set.
        List<ChecklistCell.Item> itemList = cell.getItems();
        if (itemList != null) {
            // Equal counts reuse the rows, e.g. three items swapped for three others are only
            // rebound.
            if (items.size() != itemList.size()) { // item count changed, inflate new views
                populateItemViews(itemList, binding);
            }
            bindItemListeners(itemList, cell);
        }
    }

    private void bindItemListeners(List<ChecklistCell.Item> itemList, ChecklistCell cell) {
        for (int i = 0; i < items.size(); i++) {
            @SuppressWarnings("ConstantConditions")
            ChecklistCell.Item item = itemList.get(i);
            ChecklistItemBinding binding = items.get(i);

            // clear the listener so rebinding the item doesn't trigger it
            binding.checkBox.setOnCheckedChangeListener(null);

            binding.setItem(item);
            setItemBold(binding, item.isChecked());
            // Applies the item to the row now, while no listener is attached, instead of on a
            // later frame once the listener below is in place.
            binding.executePendingBindings();

            binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Locked items are reverted; setChecked re-enters this listener with the stored
                // value, and that nested call reaches onChecklistEdited too.
                if (item.isAllowChangeState()) {
                    setTextBold(binding.checkBox, isChecked);
                    item.setChecked(isChecked);
                    setItemBold(binding, isChecked);
                    cell.setTimestamp(System.currentTimeMillis());
                    // Derived from the checkbox views, not the items: with three rows of which two
                    // are checked this is false, and checking the third makes it true.
                    cell.setFulfilled(IterableUtils.matchesAll(items, x -> x.checkBox.isChecked()));
                } else {
                    // return to previous state
                    binding.checkBox.setChecked(item.isChecked());
                }
                // Runs for accepted and reverted toggles alike, passing the requested state and
                // whether the change was allowed.
                listener.onChecklistEdited(cell, item.getId(), isChecked, item.isAllowChangeState());
            });
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void populateItemViews(List<ChecklistCell.Item> itemList, ChecklistCellBindingBase binding) {
        binding.container.removeAllViews();
        items = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(binding.container.getContext());
        for (ChecklistCell.Item item : itemList) {
            // Attaching on inflate appends rows in list order, keeping the views aligned with
            // items.
            ChecklistItemBinding itemBinding =
                    DataBindingUtil.inflate(inflater, R.layout.item_checklist, binding.container, true);
            items.add(itemBinding);
        }
    }

    /**
     * Checked items get italic text, unchecked items the normal face.
     */
    private void setItemBold(ChecklistItemBinding binding, boolean checked) {
        if (checked) {
            binding.checkBox.setTypeface(null, Typeface.ITALIC);
        } else {
            binding.checkBox.setTypeface(null, Typeface.NORMAL);
        }
    }

    private void setTextBold(TextView textView, boolean checked) {
        if (checked) {
            textView.setTypeface(null, Typeface.ITALIC);
        } else {
            textView.setTypeface(null, Typeface.NORMAL);
        }
    }
}
