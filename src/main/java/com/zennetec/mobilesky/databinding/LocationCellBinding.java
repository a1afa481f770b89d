/*
 * Holds typed references to a location cell's title and value text views and its map view, each
 * stored once in a final field by the protected constructor.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.cell_location, the location cell: title, address and map.
 */
public abstract class LocationCellBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView value;

  /**
   * The MapView is only referenced here, and nothing in this class forwards lifecycle calls such
   * as onCreate or onResume to it.
   */
  @NonNull
  public final com.google.android.gms.maps.MapView mapView;

  protected LocationCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView title,
      android.widget.TextView value,
      com.google.android.gms.maps.MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.value = value;
    this.mapView = mapView;
  }

}
