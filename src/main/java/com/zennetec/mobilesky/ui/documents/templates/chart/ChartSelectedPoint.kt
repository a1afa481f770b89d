package com.zennetec.mobilesky.ui.documents.templates.chart

import b.c.b.a.e.c_2
import com.github.mikephil.charting.data.Entry

/**
 * h defaults to null, so a point can be built from an entry alone. The entry can be replaced
 * later.
 */
data class ChartSelectedPoint(var entry: Entry?, val h: c_2? = null)
