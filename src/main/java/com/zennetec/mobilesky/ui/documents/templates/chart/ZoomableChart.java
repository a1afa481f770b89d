package com.zennetec.mobilesky.ui.documents.templates.chart;

import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel;

/**
 * Zoom contract of a chart: setZoom zooms the chart, setSparklineTransitionX moves the sparkline,
 * and a gesture listener is built per report.
 */
public interface ZoomableChart {
    void setZoom(float zoom);
    void setSparklineTransitionX(float transitionX);
    /**
     * Based on a ChartReportModel input, creates the gesture listener that the chart uses for
     * zooming and scrolling
     * @param report an ChartReportModel represents a Performance Analytics chart
     * @return the OnChartGestureListener installed on the chart
     */
    com.github.mikephil.charting.listener.OnChartGestureListener createGestureListener(ChartReportModel report);
}
