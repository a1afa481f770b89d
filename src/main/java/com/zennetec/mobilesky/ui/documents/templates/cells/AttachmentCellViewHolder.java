/*
 * Binds an attachment cell into a list row by handing the cell to a nested adapter, then shows
 * either an empty placeholder or a nested list, depending on whether that adapter reports any
 * items.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.view.View;

import com.zennetec.mobilesky.databinding.AttachmentCellBinding;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell;

public class AttachmentCellViewHolder extends BaseCellViewHolder<AttachmentCellBinding, AttachmentCell> {
    private AttachmentAdapter attachmentAdapter;

    AttachmentCellViewHolder(AttachmentCellBinding binding,
                             AttachmentsFragment.AttachmentActionListener attachmentActionListener,
                             ThemeColors theme) {
        super(binding, null, theme);

        // One adapter is created per holder and reused on every bind, so each bind must push the
        // new cell into it before asking for its item count.
        attachmentAdapter = new AttachmentAdapter(attachmentActionListener);
    }

    @Override
    protected void bindContent(AttachmentCell cell, AttachmentCellBinding binding) {
        attachmentAdapter.setAttachmentCell(cell);

        if (attachmentAdapter.getItemCount() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recyclerView.setAdapter(null);
        } else {
            // Turning off nested scrolling stops the inner list from scrolling on its own inside
            // the outer list.
            binding.recyclerView.setNestedScrollingEnabled(false);
            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerView.setAdapter(attachmentAdapter);
            // Refreshes the rows even when this same adapter instance was already attached by an
            // earlier bind.
            attachmentAdapter.notifyDataSetChanged();
        }
    }
}
