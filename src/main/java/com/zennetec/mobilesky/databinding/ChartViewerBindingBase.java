/*
 * Presents the landscape chart layout as a FragmentChartTemplateBinding, so code written for that
 * type works in either orientation. The constructor passes the views this layout has to the parent
 * by position, with null in the slots it lacks, and also keeps its own typed fields. Included
 * layouts are registered as child bindings. The parent's setViewModel and setThemeProvider are
 * redirected: each stores the value in the parent field and then calls an abstract setter, through
 * which a subclass binds the chart view model and theme colors.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartDocumentViewModel;
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartType;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData;

/**
 * Typed view holder for layout-land/fragment_chart_template, the landscape variant that ChartViewerBinding binds.
 * It is a FragmentChartTemplateBinding, so the callers of fragment_chart_template take it in either orientation;
 * views this variant lacks are null there. Only the views that ChartViewerBinding and the callers read are kept.
 */
public abstract class ChartViewerBindingBase extends FragmentChartTemplateBinding {
  @NonNull
  public final com.github.mikephil.charting.charts.BarChart barChart;

  @NonNull
  public final com.zennetec.mobilesky.databinding.ChartCategoryFilterBinding chartCategoryFilter;

  @NonNull
  public final android.widget.LinearLayout headerLayout;

  @NonNull
  public final android.widget.LinearLayout lineChartContainer;

  @NonNull
  public final com.zennetec.mobilesky.databinding.DountCategoryFilterBinding donutCategoryFilter;

  @NonNull
  public final com.zennetec.mobilesky.databinding.EmptySearchResultBinding emptySearchResult;

  @NonNull
  public final android.widget.LinearLayout chartLayout;

  @NonNull
  public final com.zennetec.mobilesky.databinding.HeaderLayoutPaScoreBinding headerPaScore;

  @NonNull
  public final com.zennetec.mobilesky.databinding.HeaderLayoutTimeSeriesBinding headerTimeSeries;

  @NonNull
  public final com.github.mikephil.charting.charts.LineChart lineChart;

  @NonNull
  public final com.zennetec.mobilesky.ui.core.views.ProgressView progressView;

  @NonNull
  public final com.zennetec.mobilesky.ui.core.views.CustomSwipeToRefresh swipeRefresh;

  @NonNull
  public final com.zennetec.mobilesky.databinding.ToolbarSimpleBinding toolbar;

  @NonNull
  public final android.widget.LinearLayout toolbarContainer;

  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors theme;

  @Bindable
  protected com.zennetec.mobilesky.ui.documents.templates.chart.ChartDocumentViewModel chartViewModel;

  protected ChartViewerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      com.zennetec.mobilesky.ui.offline.BannerMessageView bannerMessageView,
      com.github.mikephil.charting.charts.BarChart barChart,
      com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView barChartViewer,
      com.zennetec.mobilesky.databinding.ChartCategoryFilterBinding chartCategoryFilter,
      android.widget.LinearLayout headerLayout,
      android.widget.LinearLayout lineChartContainer,
      com.zennetec.sdk.mam.ui.views.TextView chartErrorMessageView,
      android.widget.LinearLayout chartTools,
      android.view.View chartToolsLand,
      com.zennetec.mobilesky.databinding.DountCategoryFilterBinding donutCategoryFilter,
      com.github.mikephil.charting.charts.PieChart dountChart,
      com.zennetec.mobilesky.databinding.EmptySearchResultBinding emptySearchResult,
      android.widget.LinearLayout chartLayout,
      com.zennetec.mobilesky.databinding.HeaderLayoutPaScoreBinding headerPaScore,
      com.zennetec.mobilesky.databinding.HeaderLayoutTimeSeriesBinding headerTimeSeries,
      com.github.mikephil.charting.charts.LineChart lineChart,
      com.zennetec.mobilesky.ui.documents.templates.chart.line.LineChartViewerView lineChartViewer,
      com.zennetec.mobilesky.ui.core.views.ProgressView progressView,
      android.widget.Button restoreZoomButton,
      com.google.android.material.card.MaterialCardView restoreZoomButtonLayout,
      com.zennetec.mobilesky.ui.core.views.CustomSwipeToRefresh swipeRefresh,
      com.zennetec.mobilesky.databinding.ToolbarSimpleBinding toolbar,
      android.widget.LinearLayout toolbarContainer) {
    // The arguments are positional and must follow the parent constructor's parameter order. Each
    // null fills a slot for a view that does not exist in this layout, so the parent's field for
    // that slot stays null.
    super(_bindingComponent, _root, _localFieldCount, toolbar, headerTimeSeries, null, swipeRefresh, null, null,
        restoreZoomButtonLayout, restoreZoomButton, lineChart, barChart, dountChart, barChartViewer, lineChartViewer,
        null, null, null, null, null, null, null, chartErrorMessageView, null, null, chartCategoryFilter,
        donutCategoryFilter, emptySearchResult);
    this.barChart = barChart;
    this.chartCategoryFilter = chartCategoryFilter;
    // Registering the include as a child binding lets it be rebound and tracked together with this
    // binding. Each of the five included bindings gets this call, and plain views do not.
    setContainedBinding(this.chartCategoryFilter);
    this.headerLayout = headerLayout;
    this.lineChartContainer = lineChartContainer;
    this.donutCategoryFilter = donutCategoryFilter;
    setContainedBinding(this.donutCategoryFilter);
    this.emptySearchResult = emptySearchResult;
    setContainedBinding(this.emptySearchResult);
    this.chartLayout = chartLayout;
    this.headerPaScore = headerPaScore;
    // headerPaScore is not passed to the parent constructor, so code can reach it only through
    // this field.
    setContainedBinding(this.headerPaScore);
    this.headerTimeSeries = headerTimeSeries;
    setContainedBinding(this.headerTimeSeries);
    this.lineChart = lineChart;
    this.progressView = progressView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.toolbarContainer = toolbarContainer;
  }

  public abstract void setThemeColors(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors themeColors);

  public abstract void setChartViewModel(@Nullable com.zennetec.mobilesky.ui.documents.templates.chart.ChartDocumentViewModel chartViewModel);

  @Override
  public void setViewModel(@Nullable com.zennetec.mobilesky.ui.documents.templates.chart.ChartDocumentViewModel viewModel) {
    // The parent field is set first, then the value goes to setChartViewModel so the subclass can
    // bind it as well.
    this.mViewModel = viewModel;
    setChartViewModel(viewModel);
  }

  @Override
  public void setThemeProvider(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors themeProvider) {
    // The theme reaches the subclass through setThemeColors, under a different name from the
    // parent's themeProvider.
    this.mThemeProvider = themeProvider;
    setThemeColors(themeProvider);
  }

  @Nullable
  public com.zennetec.mobilesky.ui.documents.templates.chart.ChartDocumentViewModel getChartViewModel() {
    // Returns this class's own bindable field, which setViewModel does not assign directly, so the
    // result depends on what the subclass's setter stores.
    return chartViewModel;
  }

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getThemeColors() {
    // Like getChartViewModel, this reads the field the subclass fills and not the parent's
    // mThemeProvider.
    return theme;
  }
}
