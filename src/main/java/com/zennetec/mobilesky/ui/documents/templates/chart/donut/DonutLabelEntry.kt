/*
 * Extends the chart legend entry with an extra amount label string, passing no dash effect to the
 * base entry and exposing the amount through a getter.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.donut

import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry

class DonutLabelEntry(
    label: String,
    labelForm: Legend.LegendForm,
    formSize: Float,
    formLineWidth: Float,
    formColor: Int,
    private val amountLabel: String
) : LegendEntry(label, labelForm, formSize, formLineWidth, null, formColor) {
    // Getter for the amount label
    fun getAmountLabel(): String = amountLabel
}
