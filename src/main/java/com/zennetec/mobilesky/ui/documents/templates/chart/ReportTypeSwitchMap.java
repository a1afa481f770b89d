/*
 * Numbers the four report types as TimeSeries 1, SingleScore 2, Pie 3 and Bar 4. This order
 * differs from ChartTypeSwitchMap's fourth table, where Bar is 2 and SingleScore is 4.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart;

import com.zennetec.sdk.rest.models.clp.chart.ReportType;

// Ordinal lookup table for a switch over ReportType.
public final class ReportTypeSwitchMap {
    public static final int[] REPORT_TYPE_SWITCH = new int[ReportType.values().length];

    static {
        REPORT_TYPE_SWITCH[ReportType.TimeSeries.ordinal()] = 1;
        REPORT_TYPE_SWITCH[ReportType.SingleScore.ordinal()] = 2;
        REPORT_TYPE_SWITCH[ReportType.Pie.ordinal()] = 3;
        REPORT_TYPE_SWITCH[ReportType.Bar.ordinal()] = 4;
    }
}
