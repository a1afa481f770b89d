/*
 * Keeps the chart screen's views in step with a ChartDocumentViewModel and a ThemeColors value.
 * Setting either value, or a change in one of the view model's observed LiveData, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits in one
 * locked step, reads only the LiveData whose bits are set, and pushes visibility, refresh state
 * and theme into the views. The chart type decides which of the bar, line and donut views is
 * shown, and the filter layout shows only for an interactive chart that is not a pie. Six included
 * layout bindings are invalidated, given the lifecycle owner and executed together with this
 * binding.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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
 * The views and the theme and chartViewModel fields that this class writes come from
 * ChartViewerBindingBase; this class adds the dirty-bit bookkeeping and the code that writes
 * values into the views.
 */
public class ChartViewerBinding extends ChartViewerBindingBase {

  /**
   * Says which layouts are included inside which parent views: each setIncludes call gives the
   * parent's slot, the included layout names, the slots their bindings take, and their layout
   * resources.
   */
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // 24 is the size of the bindings array that mapBindings fills. Slot 0 is the root, slots 1 to
    // 9 hold other views of the layout, 10 to 15 hold the included bindings and 16 to 23 hold the
    // views looked up by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(24);
    sIncludes.setIncludes(1, new String[] {"toolbar_simple"}, new int[] {10}, new int[] {com.zennetec.requestor.R.layout.toolbar_simple});
    // The view in slot 3 hosts three includes, whose bindings land in slots 11, 12 and 13.
    sIncludes.setIncludes(3, new String[] {"empty_search_result", "header_layout_time_series", "header_layout_pa_score"}, new int[] {11, 12, 13}, new int[] {com.zennetec.requestor.R.layout.empty_search_result, com.zennetec.requestor.R.layout.header_layout_time_series, com.zennetec.requestor.R.layout.header_layout_pa_score});
    sIncludes.setIncludes(7, new String[] {"dount_category_filter"}, new int[] {14}, new int[] {com.zennetec.requestor.R.layout.dount_category_filter});
    sIncludes.setIncludes(9, new String[] {"chart_category_filter"}, new int[] {15}, new int[] {com.zennetec.requestor.R.layout.chart_category_filter});
    // Maps view ids to the slots where mapBindings stores those views, 16 to 23.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.zennetec.requestor.R.id.banner_message_view, 16);
    sViewsWithIds.put(com.zennetec.requestor.R.id.chartErrorMessageView, 17);
    sViewsWithIds.put(com.zennetec.requestor.R.id.dountChart, 18);
    sViewsWithIds.put(com.zennetec.requestor.R.id.restoreZoomButtonLayout, 19);
    sViewsWithIds.put(com.zennetec.requestor.R.id.restoreZoomButton, 20);
    sViewsWithIds.put(com.zennetec.requestor.R.id.chartTools, 21);
    sViewsWithIds.put(com.zennetec.requestor.R.id.lineChartViewer, 22);
    sViewsWithIds.put(com.zennetec.requestor.R.id.barChartViewer, 23);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Wrapper around the donut chart; its visibility follows whether the chart type is Pie.
   */
  @NonNull
  private final LinearLayout dountChartContainer;
  // dirty flag
  private long mDirtyFlags = -1L;

  /**
   * mapBindings walks the root view and fills a 24-slot array, which the private constructor then
   * hands out to the base-class fields.
   */
  public ChartViewerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private ChartViewerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 12 is the number of local field slots, matching the indices 0 to 11 that onFieldChange
    // switches on and that updateLiveDataRegistration uses.
    super(bindingComponent, root, 12
        , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[16]
        , (com.github.mikephil.charting.charts.BarChart) bindings[6]
        , (com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView) bindings[23]
        , (com.zennetec.mobilesky.databinding.ChartCategoryFilterBinding) bindings[15]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[4]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[17]
        , (android.widget.LinearLayout) bindings[21]
        , null
        , (com.zennetec.mobilesky.databinding.DountCategoryFilterBinding) bindings[14]
        , (com.github.mikephil.charting.charts.PieChart) bindings[18]
        , (com.zennetec.mobilesky.databinding.EmptySearchResultBinding) bindings[11]
        , (android.widget.LinearLayout) bindings[3]
        , (com.zennetec.mobilesky.databinding.HeaderLayoutPaScoreBinding) bindings[13]
        , (com.zennetec.mobilesky.databinding.HeaderLayoutTimeSeriesBinding) bindings[12]
        , (com.github.mikephil.charting.charts.LineChart) bindings[5]
        , (com.zennetec.mobilesky.ui.documents.templates.chart.line.LineChartViewerView) bindings[22]
        , (com.zennetec.mobilesky.ui.core.views.ProgressView) bindings[8]
        , (android.widget.Button) bindings[20]
        , (com.google.android.material.card.MaterialCardView) bindings[19]
        , (com.zennetec.mobilesky.ui.core.views.CustomSwipeToRefresh) bindings[2]
        , (com.zennetec.mobilesky.databinding.ToolbarSimpleBinding) bindings[10]
        , (android.widget.LinearLayout) bindings[1]
        );
    // Clears the tags through which the layout let mapBindings find these views, so each view's
    // tag is left free.
    this.barChart.setTag(null);
    this.chartLayout.setTag(null);
    this.lineChartContainer.setTag(null);
    this.headerLayout.setTag(null);
    this.lineChart.setTag(null);
    // Slot 0 is the root ConstraintLayout and slot 7 is the donut container; only this class holds
    // fields for these two.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.dountChartContainer = (android.widget.LinearLayout) bindings[7];
    this.dountChartContainer.setTag(null);
    this.progressView.setTag(null);
    this.swipeRefresh.setTag(null);
    this.toolbarContainer.setTag(null);
    // setRootTag stores this binding on the root view. invalidateAll then marks everything dirty,
    // so the first executeBindings writes every view.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Replaces the dirty bits with 0x4000 instead of ORing them in. Every mask in executeBindings
   * includes 0x4000, so one pass rewrites all views. The included bindings are invalidated too,
   * and requestRebind schedules the pass.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4000L;
    }
    toolbar.invalidateAll();
    emptySearchResult.invalidateAll();
    headerTimeSeries.invalidateAll();
    headerPaScore.invalidateAll();
    donutCategoryFilter.invalidateAll();
    chartCategoryFilter.invalidateAll();
    requestRebind();
  }

  /**
   * Checks its own flags under the lock first, then each of the six included bindings, and returns
   * true at the first one with pending work.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    if (emptySearchResult.hasPendingBindings()) {
        return true;
    }
    if (headerTimeSeries.hasPendingBindings()) {
        return true;
    }
    if (headerPaScore.hasPendingBindings()) {
        return true;
    }
    if (donutCategoryFilter.hasPendingBindings()) {
        return true;
    }
    if (chartCategoryFilter.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Sends a variable id to its setter: 104 sets the theme and 113 sets the chart view model, the
   * same ids those setters pass to notifyPropertyChanged. Any other id is ignored and false is
   * returned, so the caller knows this binding did not take it.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (104 == variableId) {
          setThemeColors((com.zennetec.mobilesky.ui.theming.ThemeColors) variable);
      }
      else if (113 == variableId) {
          setChartViewModel((com.zennetec.mobilesky.ui.documents.templates.chart.ChartDocumentViewModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  /**
   * Sets bit 0x1000. In executeBindings only the 0x5000 check reads that bit, so a theme change
   * rewrites just the toolbar theme.
   */
  @Override
  public void setThemeColors(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors theme) {
    this.theme = theme;
    synchronized(this) {
        mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(104);
    super.requestRebind();
  }
  /**
   * Sets bit 0x2000, which is in every view-model mask (0x65b4 and its parts), so each LiveData is
   * read again and re-registered against the new model. A null model turns every derived value
   * into false or null.
   */
  @Override
  public void setChartViewModel(@Nullable com.zennetec.mobilesky.ui.documents.templates.chart.ChartDocumentViewModel ChartViewModel) {
    this.chartViewModel = ChartViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(113);
    super.requestRebind();
  }

  /**
   * Passes the same owner down to all six included bindings, so their LiveData observers follow
   * this screen's lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
    emptySearchResult.setLifecycleOwner(lifecycleOwner);
    headerTimeSeries.setLifecycleOwner(lifecycleOwner);
    headerPaScore.setLifecycleOwner(lifecycleOwner);
    donutCategoryFilter.setLifecycleOwner(lifecycleOwner);
    chartCategoryFilter.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Runs when the object observed in a local field slot reports a change; each slot has its own
   * handler and dirty bit. Slots 0, 1, 3, 6, 9 and 11 hold included bindings, and slots 2, 4, 5,
   * 7, 8 and 10 hold the LiveData that executeBindings registers. A true return asks for a rebind,
   * and an unknown slot returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDonutFilter((com.zennetec.mobilesky.databinding.DountCategoryFilterBinding) object, fieldId);
      case 1 :
        return onChangeHeaderTimeSeries((com.zennetec.mobilesky.databinding.HeaderLayoutTimeSeriesBinding) object, fieldId);
      case 2 :
        return onChangeChartLoadingHander((MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeHeaderPaScore((com.zennetec.mobilesky.databinding.HeaderLayoutPaScoreBinding) object, fieldId);
      case 4 :
        return onChangeChartEnablePanning((BooleanLiveData) object, fieldId);
      case 5 :
        return onChangeChartZoomedHandler((MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 6 :
        return onChangeToolbar((com.zennetec.mobilesky.databinding.ToolbarSimpleBinding) object, fieldId);
      case 7 :
        return onChangeChartType((MutableLiveData<com.zennetec.mobilesky.ui.documents.templates.chart.ChartType>) object, fieldId);
      case 8 :
        return onChangeChartLoadingSource((MediatorLiveData<java.lang.Boolean>) object, fieldId);
      case 9 :
        return onChangeChartFilter((com.zennetec.mobilesky.databinding.ChartCategoryFilterBinding) object, fieldId);
      case 10 :
        return onChangeChartDisplayed((MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 11 :
        return onChangeEmptySearchResult((com.zennetec.mobilesky.databinding.EmptySearchResultBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Each handler below reacts only to BR._all, ORs its own bit into mDirtyFlags under the lock and
   * returns true. Any other fieldId returns false and triggers no rebind.
   */
  private boolean onChangeDonutFilter(com.zennetec.mobilesky.databinding.DountCategoryFilterBinding DonutFilter, int fieldId) {
    if (fieldId == com.zennetec.requestor.BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
    }
    return false;
  }
  private boolean onChangeHeaderTimeSeries(com.zennetec.mobilesky.databinding.HeaderLayoutTimeSeriesBinding HeaderTimeSeries, int fieldId) {
    if (fieldId == com.zennetec.requestor.BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
    }
    return false;
  }
  private boolean onChangeHeaderPaScore(com.zennetec.mobilesky.databinding.HeaderLayoutPaScoreBinding HeaderPaScore, int fieldId) {
    if (fieldId == com.zennetec.requestor.BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
    }
    return false;
  }
  /**
   * executeBindings registers slot 4 with the view model's loadingFlag, so bit 0x10 reruns the
   * swipeRefresh refreshing state.
   */
  private boolean onChangeChartEnablePanning(BooleanLiveData ChartEnablePanning, int fieldId) {
    if (fieldId == com.zennetec.requestor.BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
    }
    return false;
  }
  /**
   * Slot 5 carries slowLoading; bit 0x20 reruns the progressView visibility.
   */
  private boolean onChangeChartZoomedHandler(MutableLiveData<java.lang.Boolean> ChartZoomedHandler, int fieldId) {
    if (fieldId == com.zennetec.requestor.BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
    }
    return false;
  }
  /**
   * Bit 0x40 is outside every mask in executeBindings, so a toolbar change only reruns the
   * toolbar's own bindings through executeBindingsOn.
   */
  private boolean onChangeToolbar(com.zennetec.mobilesky.databinding.ToolbarSimpleBinding Toolbar, int fieldId) {
    if (fieldId == com.zennetec.requestor.BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
    }
    return false;
  }
  /**
   * Bit 0x80 is in both 0x6080 and 0x6084, so a new chart type reruns the chart-view visibility
   * and the filter layout check.
   */
  private boolean onChangeChartType(MutableLiveData<com.zennetec.mobilesky.ui.documents.templates.chart.ChartType> ChartType, int fieldId) {
    if (fieldId == com.zennetec.requestor.BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
    }
    return false;
  }
  private boolean onChangeChartFilter(com.zennetec.mobilesky.databinding.ChartCategoryFilterBinding ChartFilter, int fieldId) {
    if (fieldId == com.zennetec.requestor.BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
    }
    return false;
  }
  /**
   * Slot 8 carries loadingSource; bit 0x100 reruns the swipe-to-refresh enabled state.
   */
  private boolean onChangeChartLoadingSource(MediatorLiveData<java.lang.Boolean> ChartLoadingSource, int fieldId) {
    if (fieldId == com.zennetec.requestor.BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
    }
    return false;
  }
  /**
   * Slot 10 carries chartVisible; bit 0x400 reruns the line chart container visibility.
   */
  private boolean onChangeChartDisplayed(MutableLiveData<java.lang.Boolean> ChartDisplayed, int fieldId) {
    if (fieldId == com.zennetec.requestor.BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
    }
    return false;
  }
  private boolean onChangeEmptySearchResult(com.zennetec.mobilesky.databinding.EmptySearchResultBinding EmptySearchResult, int fieldId) {
    if (fieldId == com.zennetec.requestor.BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
    }
    return false;
  }
  /**
   * executeBindings registers slot 2 with chartInteractive, so bit 0x4 reruns the filter layout
   * check through mask 0x6084.
   */
  private boolean onChangeChartLoadingHander(MutableLiveData<java.lang.Boolean> ChartLoadingHander, int fieldId) {
    if (fieldId == com.zennetec.requestor.BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
    }
    return false;
  }

  /**
   * Reads each view-model LiveData only when a bit that can change it is set, moves that
   * LiveData's observer into its local field slot, and writes only the views whose mask matches
   * the bits. Included bindings are executed last.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags together under the lock. A change that arrives while the views
    // are being written then sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ThemeColors theme = this.theme;
    ChartDocumentViewModel chartViewModel = this.chartViewModel;
    // Starts true and is cleared below unless the chart is interactive and its type is not Pie.
    boolean showChartFilter = true;
    MutableLiveData<ChartType> chartType = null;
    boolean chartInteractive;
    boolean chartRefreshing;
    boolean slowLoading;
    ChartType chartTypeViewData;
    boolean showLine;
    boolean showPie;
    boolean showBar;
    boolean chartLoadingViewData;
    boolean chartVisibleViewData;

    // 0x65b4 is the union of the view-model bits (0x4, 0x10, 0x20, 0x80, 0x100, 0x400) with 0x2000
    // and 0x4000. If none of them is set, every value falls back to its false or null default in
    // the else branch.
    if ((dirtyFlags & 0x65b4L) != 0L) {
        // 0x6084 covers a new model, a full invalidate, chartInteractive and chartType. chartType
        // is in the mask because the filter check further down also depends on it.
        long interactiveFlags = dirtyFlags & 0x6084L;
        if (interactiveFlags != 0L) {
            LiveData<Boolean> chartViewModelChartInteractive;
            if (chartViewModel != null) {
                // read chartViewModel.chartInteractive
                chartViewModelChartInteractive = chartViewModel.getChartInteractive();
            } else {
                chartViewModelChartInteractive = null;
            }
            // Moves the slot 2 observer to the current LiveData, or drops it when that is null, so
            // later changes arrive through onChangeChartLoadingHander.
            updateLiveDataRegistration(2, chartViewModelChartInteractive);
            // safeUnbox turns a null LiveData or a null value into false.
            chartInteractive = ViewDataBinding.safeUnbox(chartViewModelChartInteractive != null ? chartViewModelChartInteractive.getValue() : null);
            if (interactiveFlags != 0L) {
                // the chart type is only checked for Pie while the chart is interactive
                if (chartInteractive) {
                    // Records the result in derived bits above the input range: 0x10000 for
                    // interactive and 0x8000 otherwise. Only 0x10000 is tested later.
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            chartInteractive = false;
        }
        if ((dirtyFlags & 0x6010L) != 0L) {
            LiveData chartViewModelChartLoading;
            if (chartViewModel != null) {
                // read chartViewModel.chartLoading
                chartViewModelChartLoading = chartViewModel.loadingFlag;
            } else {
                chartViewModelChartLoading = null;
            }
            updateLiveDataRegistration(4, chartViewModelChartLoading);
            // loadingFlag is a raw LiveData, so its value is cast to Boolean before unboxing; null
            // still unboxes to false.
            chartRefreshing = ViewDataBinding.safeUnbox(chartViewModelChartLoading != null ? (Boolean) chartViewModelChartLoading.getValue() : null);
        } else {
            chartRefreshing = false;
        }
        if ((dirtyFlags & 0x6020L) != 0L) {
            LiveData<Boolean> chartViewModelSlowLoading;
            if (chartViewModel != null) {
                // read chartViewModel.slowLoading
                chartViewModelSlowLoading = chartViewModel.getSlowLoading();
            } else {
                chartViewModelSlowLoading = null;
            }
            // Slot 5 tracks slowLoading, whose value decides whether progressView is visible.
            updateLiveDataRegistration(5, chartViewModelSlowLoading);
            slowLoading = ViewDataBinding.safeUnbox(chartViewModelSlowLoading != null ? chartViewModelSlowLoading.getValue() : null);
        } else {
            slowLoading = false;
        }
        if ((dirtyFlags & 0x6080L) != 0L) {
            if (chartViewModel != null) {
                // read chartViewModel.chartType
                chartType = chartViewModel.getChartType();
            } else {
                chartType = null;
            }
            // The observer in slot 7 follows the model's chartType LiveData, so a later type
            // change comes back through onChangeChartType.
            updateLiveDataRegistration(7, chartType);
            if (chartType != null) {
                chartTypeViewData = chartType.getValue();
            } else {
                chartTypeViewData = null;
            }
            // Each flag is true only for its own type. A null type, or any type other than Bar,
            // Pie and Line, leaves all three false. Example: Pie gives showPie true and the other
            // two false.
            showBar = chartTypeViewData == ChartType.Bar;
            showPie = chartTypeViewData == ChartType.Pie;
            showLine = chartTypeViewData == ChartType.Line;
        } else {
            // With no chart-type bit set, chartType stays null; the filter check below then falls
            // back from it.
            chartType = null;
            chartTypeViewData = null;
            showLine = false;
            showPie = false;
            showBar = false;
        }
        if ((dirtyFlags & 0x6100L) != 0L) {
            LiveData<Boolean> chartViewModelLoadingSource;
            if (chartViewModel != null) {
                // read chartViewModel.loadingSource
                chartViewModelLoadingSource = chartViewModel.getLoadingSource();
            } else {
                chartViewModelLoadingSource = null;
            }
            updateLiveDataRegistration(8, chartViewModelLoadingSource);
            // loadingSource decides whether pull-to-refresh is enabled. It is separate from
            // loadingFlag, which drives the refreshing state.
            chartLoadingViewData = ViewDataBinding.safeUnbox(chartViewModelLoadingSource != null ? chartViewModelLoadingSource.getValue() : null);
        } else {
            chartLoadingViewData = false;
        }
        if ((dirtyFlags & 0x6400L) != 0L) {
            LiveData<Boolean> chartViewModelChartVisible;
            if (chartViewModel != null) {
                // read chartViewModel.chartVisible
                chartViewModelChartVisible = chartViewModel.getChartVisible();
            } else {
                chartViewModelChartVisible = null;
            }
            updateLiveDataRegistration(10, chartViewModelChartVisible);
            // chartVisible controls only the line chart container.
            chartVisibleViewData = ViewDataBinding.safeUnbox(chartViewModelChartVisible != null ? chartViewModelChartVisible.getValue() : null);
        } else {
            chartVisibleViewData = false;
        }
    } else {
        chartTypeViewData = null;
        showLine = false;
        chartLoadingViewData = false;
        chartRefreshing = false;
        chartVisibleViewData = false;
        chartInteractive = false;
        slowLoading = false;
        showPie = false;
        showBar = false;
    }
    // Runs only when the chart was found interactive above. It reads the chart type again through
    // the model, or else falls back to chartType and then to the value already read, and hides the
    // filter for Pie.
    if ((dirtyFlags & 0x10000L) != 0L) {
        MutableLiveData<ChartType> chartTypeData = chartViewModel != null ? chartViewModel.getChartType() : chartType;
        updateLiveDataRegistration(7, chartTypeData);
        // read chartViewModel.chartType.getValue() != Pie
        if ((chartTypeData != null ? chartTypeData.getValue() : chartTypeViewData) == ChartType.Pie) {
            showChartFilter = false;
        }
    } else {
        // Not interactive, or no relevant bit set: the filter stays hidden.
        showChartFilter = false;
    }
    // Computed again because the earlier variable was scoped to the branch above.
    long interactiveFlags = dirtyFlags & 0x6084L;
    // && binds tighter than ?:, so this reads (bits set and interactive) ? showChartFilter :
    // false. Example: an interactive Bar chart gives true; an interactive Pie chart, or any chart
    // that is not interactive, gives false.
    boolean showChartLayout = interactiveFlags != 0L && chartInteractive ? showChartFilter : false;

    // Chart views are written only when the type or the model changed, so a theme-only change
    // leaves them untouched.
    if ((dirtyFlags & 0x6080L) != 0L) {
        BindingAdapters.bindVisible(this.barChart, showBar);
        BindingAdapters.bindVisible(this.lineChart, showLine);
        BindingAdapters.bindVisible(this.dountChartContainer, showPie);
    }
    // Uses the same 0x6084 mask that decided showChartLayout.
    if (interactiveFlags != 0L) {
        BindingAdapters.bindVisible(this.chartLayout, showChartLayout);
    }
    if ((dirtyFlags & 0x6400L) != 0L) {
        BindingAdapters.bindVisible(this.lineChartContainer, chartVisibleViewData);
    }
    if ((dirtyFlags & 0x6020L) != 0L) {
        BindingAdapters.bindVisible(this.progressView, slowLoading);
    }
    // 0x6010 is loadingFlag's bit plus the model and invalidate bits.
    if ((dirtyFlags & 0x6010L) != 0L) {
        this.swipeRefresh.setRefreshing(chartRefreshing);
    }
    if ((dirtyFlags & 0x6100L) != 0L) {
        BindingAdapters.bindRefreshEnabled(this.swipeRefresh, chartLoadingViewData);
    }
    // 0x5000 is the theme bit plus the full-invalidate bit, so a new view model alone does not
    // resend the theme.
    if ((dirtyFlags & 0x5000L) != 0L) {
        this.toolbar.setTheme(theme);
    }
    // Included bindings run after this binding's own writes, so the toolbar sees the theme set
    // just above in the same pass.
    executeBindingsOn(toolbar);
    executeBindingsOn(emptySearchResult);
    executeBindingsOn(headerTimeSeries);
    executeBindingsOn(headerPaScore);
    executeBindingsOn(donutCategoryFilter);
    executeBindingsOn(chartCategoryFilter);
  }
}
