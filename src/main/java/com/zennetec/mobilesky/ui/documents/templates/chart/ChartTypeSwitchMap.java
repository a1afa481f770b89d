/*
 * Each table is sized to its enum's values() length, so every constant has a slot. Slots not set
 * below stay 0 because new int arrays are zero-filled.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart;

import com.zennetec.sdk.rest.models.clp.chart.ReportType;
import com.zennetec.sdk.rest.models.clp.chart.bar.BarType;

// Ordinal lookup tables for switches over ReportType and BarType.
public final class ChartTypeSwitchMap {
    /**
     * The first three tables are identical: TimeSeries gives 1, Bar gives 2 and every other
     * ReportType gives 0.
     */
    public static final int[] REPORT_TYPE_FIRST_SWITCH = new int[ReportType.values().length];
    public static final int[] REPORT_TYPE_SECOND_SWITCH;
    public static final int[] REPORT_TYPE_THIRD_SWITCH;
    public static final int[] REPORT_TYPE_FOURTH_SWITCH;
    public static final int[] BAR_TYPE_SWITCH;

    static {
        REPORT_TYPE_FIRST_SWITCH[ReportType.TimeSeries.ordinal()] = 1;
        REPORT_TYPE_FIRST_SWITCH[ReportType.Bar.ordinal()] = 2;
        REPORT_TYPE_SECOND_SWITCH = new int[ReportType.values().length];
        REPORT_TYPE_SECOND_SWITCH[ReportType.TimeSeries.ordinal()] = 1;
        REPORT_TYPE_SECOND_SWITCH[ReportType.Bar.ordinal()] = 2;
        REPORT_TYPE_THIRD_SWITCH = new int[ReportType.values().length];
        REPORT_TYPE_THIRD_SWITCH[ReportType.TimeSeries.ordinal()] = 1;
        REPORT_TYPE_THIRD_SWITCH[ReportType.Bar.ordinal()] = 2;
        // Only this table also maps Pie to 3 and SingleScore to 4.
        REPORT_TYPE_FOURTH_SWITCH = new int[ReportType.values().length];
        REPORT_TYPE_FOURTH_SWITCH[ReportType.TimeSeries.ordinal()] = 1;
        REPORT_TYPE_FOURTH_SWITCH[ReportType.Bar.ordinal()] = 2;
        REPORT_TYPE_FOURTH_SWITCH[ReportType.Pie.ordinal()] = 3;
        REPORT_TYPE_FOURTH_SWITCH[ReportType.SingleScore.ordinal()] = 4;
        // Stacked gives 1; every other BarType gives 0.
        BAR_TYPE_SWITCH = new int[BarType.values().length];
        BAR_TYPE_SWITCH[BarType.Stacked.ordinal()] = 1;
    }
}
