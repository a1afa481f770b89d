package com.zennetec.mobilesky.ui.documents.templates.chart;

import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel;

/**
 * Renderer contract: bounds are set through setMinimum and setMaximum, and a value formatter is
 * built per report.
 */
public interface ZoomableChart {
    void setMinimum(float min);
    void setMaximum(float max);
    /**
     * Based on a ChartReportModel input, create an ValueFormatter object
     * to specific the format by chart renderer
     * @param report an ChartReportModel represents a Performance Analytics chart
     * @return an instance of ValueFormatter used by chart renderer
     */
    com.github.mikephil.charting.listener.OnChartGestureListener createFormatter(ChartReportModel report);
}
