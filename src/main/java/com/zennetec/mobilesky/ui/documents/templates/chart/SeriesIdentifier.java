package com.zennetec.mobilesky.ui.documents.templates.chart;

/**
 * Specify a component to identify a series. The series is the data series of which
 * the entry is in.
 */
public enum SeriesIdentifier {
    /**
     * Refer to the name of a data series. If the data series has a name, this type
     * should be used.
     */
    SeriesName,

    /**
     * Refer to the index of a data series.
     */
    Index,
}
