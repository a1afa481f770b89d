package com.zennetec.mobilesky.ui.documents.templates.chart;

import com.github.mikephil.charting.data.Entry;
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry;
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory;
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel;

/**
 * View that can display Chart Report Models
 */
public interface ChartView {
    /**
     * Renders a time-series report model along with the series entry passed as the default.
     */
    void showTimeSeries(TimeSeriesReportModel timeSeriesChartDataModel, DataSeriesEntry defaultTimeSeries);

    /**
     * Programmatically sets the visibility of a category,
     * assuming it has been initialized with this category.
     * @param category {@code Category} to be hidden/made visible
     * @param visible whether this {@code Category} should be visible or hidden
     * If chart not available, has no effect
     */
    void setCategoryVisible(ChartCategory category, boolean visible);

    /**
     * Programmatically highlights an {@code Entry} after moving to its position. Note that the
     * {@link ChartView} must adopt {@code OnChartValueSelectedListener}
     * and pass call {@code OnChartValueSelectedListener#onValueSelected} for
     * highlight to be registered within the viewer. If chart not available, has no effect.
     * If no entry is provided, a "clear highlight" on the chart will be requested.
     * @param entry {@code Entry} to be highlighted; null to clear highlight
     * @param highlight {@code Highlight} where this entry was selected
     */
    void highlightEntry(Entry entry, com.github.mikephil.charting.highlight.Highlight highlight);

    /**
     * Programmatically blocks interactive/scroll events and touches from the chart.
     */
    void setLoading(boolean loading);

    /**
     * Determines if the {@link ChartView} is empty
     */
    boolean isEmpty();
}
