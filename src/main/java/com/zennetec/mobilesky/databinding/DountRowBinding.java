/*
 * Gives typed, final access to the views of a chart row: a pie chart with its title and legend
 * list, a bar chart with its title and container, and an error message view. A subclass passes
 * each view to the protected constructor, which stores them once without checks. The @NonNull
 * marks therefore depend on the subclass finding every view in each layout variant.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.row_chart_dount (default, landscape, large): the donut chart with its legend list, the bar chart row and the error message.
 */
public abstract class DountRowBinding extends ViewDataBinding {
  @NonNull
  public final android.view.ViewGroup container;

  @NonNull
  public final com.github.mikephil.charting.charts.PieChart dountChart;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView dountChartTitle;

  @NonNull
  public final android.widget.LinearLayout dountChartLinearLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView legendsRecyclerView;

  @NonNull
  public final com.github.mikephil.charting.charts.BarChart barChart;

  @NonNull
  public final android.widget.TextView barChartTitle;

  @NonNull
  public final android.view.ViewGroup rowBarContainer;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView errorMessageView;

  /**
   * container and rowBarContainer share a type, as do dountChartTitle and errorMessageView.
   * Swapping either pair in the subclass's call still compiles but binds the wrong view.
   */
  protected DountRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.ViewGroup container,
      com.github.mikephil.charting.charts.PieChart dountChart,
      com.zennetec.sdk.mam.ui.views.TextView dountChartTitle,
      android.widget.LinearLayout dountChartLinearLayout,
      androidx.recyclerview.widget.RecyclerView legendsRecyclerView,
      com.github.mikephil.charting.charts.BarChart barChart,
      android.widget.TextView barChartTitle,
      android.view.ViewGroup rowBarContainer,
      com.zennetec.sdk.mam.ui.views.TextView errorMessageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.dountChart = dountChart;
    this.dountChartTitle = dountChartTitle;
    this.dountChartLinearLayout = dountChartLinearLayout;
    this.legendsRecyclerView = legendsRecyclerView;
    this.barChart = barChart;
    this.barChartTitle = barChartTitle;
    this.rowBarContainer = rowBarContainer;
    this.errorMessageView = errorMessageView;
  }

}
