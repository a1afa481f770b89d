/*
 * Header cell holder that draws no cell data. bindHeader applies the header's decoration to the
 * root layout, using the theme's colors as a hex map, and then updates the offline marker from the
 * header's modified-offline flag.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import com.zennetec.mobilesky.databinding.CornerOfflineCloudBindingBase;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemeColorKey;
import com.zennetec.sdk.layout.RootLayout;
import com.zennetec.sdk.rest.models.application.report.documents.Header;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;

public class HeaderCellTemplate
        extends BaseCellViewHolder<CornerOfflineCloudBindingBase, Cell> {

    private RootLayout layout;

    HeaderCellTemplate(RootLayout layout,
                       CornerOfflineCloudBindingBase binding,
                       ThemeColors theme) {
        super(binding, null, theme);
        this.layout = layout;
    }

    public void bindHeader(Header header) {
        layout.applyDecoration(header, ThemeColorKey.Companion.buildHexMap(theme));
        updateOfflineState(header.isModifiedOffline());
    }

    /**
     * Left empty because header drawing goes through bindHeader rather than the cell binding.
     */
    @Override
    protected void bindContent(Cell data, CornerOfflineCloudBindingBase binding) {
        // don't need bind data to views.
    }
}
