/*
 * Shows a cell with an optional title, a text value when the cell is a TextValueCell, and a
 * non-clickable map centred on the location of a LocationActionModel action. Cells without that
 * action leave the map view untouched.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.zennetec.mobilesky.databinding.LocationCellBinding;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LocationActionModel;
import com.zennetec.sdk.rest.models.general.Location;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.TextValueCell;

public class LocationCellTemplate
        extends BaseCellViewHolder<LocationCellBinding, Cell> {

    LocationCellTemplate(LocationCellBinding binding,
                         CellActionListener actionListener,
                         ThemeColors theme) {
        super(binding, actionListener, theme);
    }

    @Override
    protected void bindContent(Cell cell, LocationCellBinding binding) {
        if (TextUtils.isEmpty(cell.getTitle())) {
            binding.title.setVisibility(View.GONE);
        } else {
            binding.title.setText(cell.getTitle());
            binding.title.setVisibility(View.VISIBLE);
        }

        if (cell instanceof TextValueCell) {
            TextValueCell textCell = (TextValueCell) cell;
            binding.value.setText(textCell.getText(binding.getRoot().getContext()));
        }

        if (cell.getAction() instanceof LocationActionModel) {
            Location location = ((LocationActionModel) cell.getAction()).getLocation();

            // MapView needs onCreate forwarded before getMapAsync; null is passed as there is no
            // saved state, and this runs again on every bind.
            binding.mapView.onCreate(null);
            binding.mapView.setClickable(false);
            // The camera move happens later, once the map is ready, and only recentres on the
            // coordinates, keeping the current zoom.
            binding.mapView.getMapAsync(googleMap -> {
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(
                        location.getCoordinates().getLatitude(),
                        location.getCoordinates().getLongitude()
                )));

            });
        }
    }
}
