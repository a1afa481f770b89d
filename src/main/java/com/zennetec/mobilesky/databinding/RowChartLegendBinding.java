/*
 * Declares typed view fields for one legend row. The constructor receives five views and keeps
 * them in public final fields, and the subclass that maps the inflated layout supplies them.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.row_chart_legend, one chart legend entry.
 */
public abstract class RowChartLegendBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View legendLayout;

  @NonNull
  public final android.widget.TextView legendLabel;

  @NonNull
  public final android.widget.TextView legendAmountLabel;

  @NonNull
  public final android.widget.ImageView legendShape;

  @NonNull
  public final android.widget.ImageView accessibleLegendShape;

  /**
   * Stores the five views after the base constructor. _localFieldCount is passed straight to
   * ViewDataBinding, and RowChartLegendBindingImpl passes 0.
   */
  protected RowChartLegendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View legendLayout,
      android.widget.TextView legendLabel,
      android.widget.TextView legendAmountLabel,
      android.widget.ImageView legendShape,
      android.widget.ImageView accessibleLegendShape) {
    super(_bindingComponent, _root, _localFieldCount);
    this.legendLayout = legendLayout;
    this.legendLabel = legendLabel;
    this.legendAmountLabel = legendAmountLabel;
    this.legendShape = legendShape;
    this.accessibleLegendShape = accessibleLegendShape;
  }

}
