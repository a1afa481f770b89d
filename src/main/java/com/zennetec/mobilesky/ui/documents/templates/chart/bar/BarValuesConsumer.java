/*
 * Callback contract that hands a whole list of float bar values to the implementer in one call.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.bar;

import java.util.List;

public interface BarValuesConsumer {
    void accept(List<Float> values);
}
