/*
 * Shows a chart highlight marker as a coloured dot. The pointLayout view gets a CircleDrawable
 * background, first in the first colour and then, on each refreshContent, in the colour picked by
 * the entry's data set index. getOffset shifts the marker by half its size so the dot sits centred
 * on the highlighted point.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart

import android.annotation.SuppressLint
import android.content.Context
import android.widget.RelativeLayout
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.zennetec.requestor.R
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry

@SuppressLint("ViewConstructor")
open class PointMarkerView(
    context: Context,
    layoutResource: Int,
    var colors: List<Int>
) : MarkerView(context, layoutResource) {
    var layout: RelativeLayout = findViewById(R.id.pointLayout)
    init {
        layout.background =
            CircleDrawable(
                colors[0],
                context.resources.getDimension(R.dimen.point_circle_radius)
            )
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // Entries without DataSeriesEntry data use index 0. colors needs an element for every data
        // set index, or the lookup below throws.
        val colorId =
            if (e?.data is DataSeriesEntry)
                (e.data as DataSeriesEntry).dataSetIndex
            else
                0
        val color = colors[colorId]

        layout.background =
            CircleDrawable(
                color,
                context.resources.getDimension(R.dimen.point_circle_radius)
            )

        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2).toFloat(), (-height / 2).toFloat())
    }
}
