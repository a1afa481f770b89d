/*
 * Contract for turning a time-series report model into MPAndroidChart line data sets, given a
 * correction factor, a first series index and a maximum size.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.line;

import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel;

import java.util.List;

public interface LineSeriesProvider {

    List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> createSeries(TimeSeriesReportModel timeSeries, float correctionFactor, int firstSeriesIndex, int maxSize);
}
