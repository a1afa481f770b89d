package com.zennetec.mobilesky.ui.documents.templates.chart

import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.data.Entry

/**
 * highlight defaults to null, so a point can be built from an entry alone. The entry can be replaced
 * later.
 */
data class ChartSelectedPoint(var entry: Entry?, val highlight: Highlight? = null)
