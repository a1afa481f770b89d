/*
 * Holds typed references to the views of a chart screen layout, to six nested layout bindings and
 * to two bound variables, a ChartDocumentViewModel and a ThemeColors. A concrete subclass passes
 * the views into the protected constructor, which stores each one once, and implements the two
 * setters. The getters return whatever those setters last stored. Nested bindings are registered
 * with setContainedBinding, so their pending work counts as part of this binding. The view fields
 * are final, so the set of views is fixed for the life of the instance.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.fragment_chart_template: the toolbar include, the refresh layout, the options row, the progress bar, the chart views with their headers and the restore-zoom button.
 */
public abstract class FragmentChartTemplateBinding extends ViewDataBinding {
  /**
   * Included toolbar layout. The constructor registers it as a contained binding.
   */
  @NonNull
  public final ToolbarSimpleBinding toolbar;

  @NonNull
  public final HeaderLayoutTimeSeriesBinding headerLayoutTimeSeries;

  @NonNull
  public final PaScoreHeaderBinding headerLayoutPaScore;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final android.widget.FrameLayout optionsLayout;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.view.View restoreZoomButtonLayout;

  @NonNull
  public final android.view.View restoreZoomButton;

  /**
   * These fields hold the plotting library's LineChart, BarChart and PieChart views, and several
   * LineChart fields exist side by side. Nothing here chooses among them; this class only holds
   * the references.
   */
  @NonNull
  public final com.github.mikephil.charting.charts.LineChart lineChart;

  @NonNull
  public final com.github.mikephil.charting.charts.BarChart barChart;

  @NonNull
  public final com.github.mikephil.charting.charts.PieChart dountChart;

  /**
   * Viewer views from the app's chart packages. barSparkline, lineSparkline and sparklineView
   * reuse the same two viewer types.
   */
  @NonNull
  public final com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView barChartViewer;

  @NonNull
  public final com.zennetec.mobilesky.ui.documents.templates.chart.line.LineChartViewerView lineChartViewer;

  @NonNull
  public final com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView barSparkline;

  @NonNull
  public final com.zennetec.mobilesky.ui.documents.templates.chart.line.LineChartViewerView lineSparkline;

  @NonNull
  public final com.zennetec.mobilesky.ui.documents.templates.chart.line.LineChartViewerView sparklineView;

  @NonNull
  public final com.github.mikephil.charting.charts.LineChart primaryChart;

  @NonNull
  public final com.github.mikephil.charting.charts.LineChart secondaryChart;

  @NonNull
  public final com.github.mikephil.charting.charts.LineChart tertiaryChart;

  @NonNull
  public final com.github.mikephil.charting.charts.LineChart noDataChart;

  @NonNull
  public final android.widget.TextView chartErrorMessageView;

  @NonNull
  public final android.view.View overlayView;

  @NonNull
  public final android.view.View legendLayout;

  /**
   * Backing field for the viewModel variable, written by the subclass's setViewModel. getViewModel
   * returns it unchanged, and it may be null.
   */
  @Bindable
  protected com.zennetec.mobilesky.ui.documents.templates.chart.ChartDocumentViewModel mViewModel;

  /**
   * Backing field for the theme provider. It starts as null and getThemeProvider returns it as
   * stored.
   */
  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mThemeProvider;

  /**
   * header and headerLayout are not constructor parameters. The constructor points both at the
   * same headerLayoutTimeSeries object, typed only as ViewDataBinding, so they expose nothing
   * beyond the base binding API without a cast.
   */
  @NonNull
  public final androidx.databinding.ViewDataBinding header;

  @NonNull
  public final androidx.databinding.ViewDataBinding headerLayout;

  /**
   * Included category filter, dount category filter and empty-state layouts. Like toolbar, each is
   * attached with setContainedBinding.
   */
  @NonNull
  public final ChartCategoryFilterBinding filterLayout;

  @NonNull
  public final DountCategoryFilterBinding chipGroupLayout;

  @NonNull
  public final EmptySearchResultBinding emptyState;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The other arguments
   * are stored by position into the same-named fields, so callers must pass them in exactly this
   * order.
   */
  protected FragmentChartTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarSimpleBinding toolbar,
      HeaderLayoutTimeSeriesBinding headerLayoutTimeSeries,
      PaScoreHeaderBinding headerLayoutPaScore,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
      android.widget.FrameLayout optionsLayout,
      android.widget.ProgressBar progressBar,
      android.view.View restoreZoomButtonLayout,
      android.view.View restoreZoomButton,
      com.github.mikephil.charting.charts.LineChart lineChart,
      com.github.mikephil.charting.charts.BarChart barChart,
      com.github.mikephil.charting.charts.PieChart dountChart,
      com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView barChartViewer,
      com.zennetec.mobilesky.ui.documents.templates.chart.line.LineChartViewerView lineChartViewer,
      com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView barSparkline,
      com.zennetec.mobilesky.ui.documents.templates.chart.line.LineChartViewerView lineSparkline,
      com.zennetec.mobilesky.ui.documents.templates.chart.line.LineChartViewerView sparklineView,
      com.github.mikephil.charting.charts.LineChart primaryChart,
      com.github.mikephil.charting.charts.LineChart secondaryChart,
      com.github.mikephil.charting.charts.LineChart tertiaryChart,
      com.github.mikephil.charting.charts.LineChart noDataChart,
      android.widget.TextView chartErrorMessageView,
      android.view.View overlayView,
      android.view.View legendLayout,
      ChartCategoryFilterBinding filterLayout,
      DountCategoryFilterBinding chipGroupLayout,
      EmptySearchResultBinding emptyState) {
    // The base constructor runs first. The nested bindings are then assigned and registered, so
    // invalidation and rebinds reach them.
    super(_bindingComponent, _root, _localFieldCount);
    this.filterLayout = filterLayout;
    setContainedBinding(this.filterLayout);
    this.chipGroupLayout = chipGroupLayout;
    setContainedBinding(this.chipGroupLayout);
    this.emptyState = emptyState;
    setContainedBinding(this.emptyState);
    // header and headerLayout are aliases of headerLayoutTimeSeries, not separate layouts. Only
    // headerLayoutTimeSeries is registered as contained, once, a few steps below.
    this.headerLayout = headerLayoutTimeSeries;
    this.header = headerLayoutTimeSeries;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.headerLayoutTimeSeries = headerLayoutTimeSeries;
    setContainedBinding(this.headerLayoutTimeSeries);
    this.headerLayoutPaScore = headerLayoutPaScore;
    setContainedBinding(this.headerLayoutPaScore);
    // Plain views need no registration; they are stored exactly as given.
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.optionsLayout = optionsLayout;
    this.progressBar = progressBar;
    this.restoreZoomButtonLayout = restoreZoomButtonLayout;
    this.restoreZoomButton = restoreZoomButton;
    this.lineChart = lineChart;
    this.barChart = barChart;
    this.dountChart = dountChart;
    this.barChartViewer = barChartViewer;
    this.lineChartViewer = lineChartViewer;
    this.barSparkline = barSparkline;
    this.lineSparkline = lineSparkline;
    this.sparklineView = sparklineView;
    this.primaryChart = primaryChart;
    this.secondaryChart = secondaryChart;
    this.tertiaryChart = tertiaryChart;
    this.noDataChart = noDataChart;
    this.chartErrorMessageView = chartErrorMessageView;
    this.overlayView = overlayView;
    this.legendLayout = legendLayout;
  }

  /**
   * Implementations store the view model and schedule a rebind. null is accepted.
   */
  public abstract void setViewModel(@Nullable com.zennetec.mobilesky.ui.documents.templates.chart.ChartDocumentViewModel viewModel);

  @Nullable
  public com.zennetec.mobilesky.ui.documents.templates.chart.ChartDocumentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Setter for the theme colors. null is accepted.
   */
  public abstract void setThemeProvider(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors themeProvider);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getThemeProvider() {
    return mThemeProvider;
  }

}
