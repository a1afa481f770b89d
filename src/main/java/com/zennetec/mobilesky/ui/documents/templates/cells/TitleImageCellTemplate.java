/*
 * Shows an image cell's title above an image loaded from the cell's image URL; the action listener
 * goes to the base holder.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.text.TextUtils;
import android.view.View;

import com.zennetec.mobilesky.databinding.ImageCellBindingBase;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.rest.models.sgv.cells.ImageCell;

public class TitleImageCellTemplate
        extends BaseCellViewHolder<ImageCellBindingBase, ImageCell> {

    TitleImageCellTemplate(ImageCellBindingBase binding,
                           CellActionListener actionListener,
                           ThemeColors theme) {
        super(binding, actionListener, theme);
    }

    @Override
    protected void bindContent(ImageCell cell, ImageCellBindingBase binding) {
        // TextUtils.isEmpty treats null and "" alike, so either removes the title from the layout.
        if (TextUtils.isEmpty(cell.getTitle())) {
            binding.title.setVisibility(View.GONE);
        } else {
            binding.title.setText(cell.getTitle());
            binding.title.setVisibility(View.VISIBLE);
        }

        binding.image.loadUrl(cell.getImageUrl());
    }
}
