package com.zennetec.mobilesky.ui.documents.templates.chart;

/**
 * Receives the chart's data range and switches scrolling on or off.
 */
public interface ChartScrollListener {
    /**
     * Receives the min/max range in the chart data set
     */
    void onRangeChanged(float lowerRange, float higherRange);

    /**
     * Sets if scroll will be enabled
     * @param scrollEnabled true for enabling scrolling
     */
    void setScrollEnabled(boolean scrollEnabled);
}
