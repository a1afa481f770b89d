/*
 * Shows a tooltip for a selected slice of a pie chart. refreshContent stores the entry, fills the
 * category and value text from the entry's data, then lets the base marker lay itself out. draw
 * chooses a left or right background by comparing the touch point with the chart's centre circle,
 * clamps the x position and paints the view onto the translated canvas.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.donut

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartFormatter
import com.zennetec.requestor.R
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.time.DonutReportModel

class DonutTooltipView(
    val report: DonutReportModel,
    val chart: PieChart,
    context: Context,
    layoutResource: Int
) : MarkerView(context, layoutResource) {

    /**
     * Built on the first getOffset call from the width and height at that moment; later size
     * changes do not update it.
     */
    private var cachedOffset: MPPointF? = null
    var tooltipBaseLayout: LinearLayout = findViewById(R.id.tooltipBaseLayout)
    var tooltipLayout: LinearLayout = findViewById(R.id.tooltipLayout)
    var tooltipRightLayout: LinearLayout = findViewById(R.id.tooltipRightLayout)
    var tooltipLeftLayout: LinearLayout = findViewById(R.id.tooltipLeftLayout)
    var categoryTextView: TextView = findViewById(R.id.chart_category)
    var yValueTextView: TextView = findViewById(R.id.y_Value)
    var selectedEntry: Entry? = null

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        selectedEntry = e
        // The entry's data must be a DataSeriesEntry, or this cast throws.
        val item = e.data as DataSeriesEntry
        setText(item)
        // Limit the width of y_Value in ems
        yValueTextView.maxEms = context.resources.getInteger(R.integer.donut_tooltip_maxEms)
        // Called after the text is set so the base marker measures and lays out the new content.
        super.refreshContent(e, highlight)
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        // Change tooltip background depending on the x position
        if (posX < chart.centerCircleBox.x) {
            tooltipLayout.background = ContextCompat.getDrawable(
                context, R.drawable.ic_tooltip_bg_left
            )
            tooltipRightLayout.visibility = View.INVISIBLE
            tooltipLeftLayout.visibility = View.VISIBLE
        } else {
            tooltipLayout.background = ContextCompat.getDrawable(
                context, R.drawable.ic_tooltip_bg_right
            )
            tooltipRightLayout.visibility = View.VISIBLE
            tooltipLeftLayout.visibility = View.INVISIBLE
        }

        // Only offset.y is used; the horizontal position comes from clampXOffset instead.
        val offset = getOffsetForDrawingAtPoint(posX, posY)
        // Adjust the x coordinate so that the tooltip does not go out of bounds of the chart
        val x = clampXOffset(posX)
        val saveState = canvas.save()
        // offset.y is -height, so with height 120 and posY 300 the tooltip top lands at 260.
        val movedY = posY + offset.y + 80
        canvas.translate(x, movedY)
        // Draws this view into the translated canvas; restoreToCount then undoes the translation.
        draw(canvas)
        canvas.restoreToCount(saveState)
    }


    /**
     * On the right half, the tooltip is shifted left by the base layout width, floored at 0: posX
     * 500 with width 200 gives 300. On the left half, posX is returned unchanged.
     */
    fun clampXOffset(posX: Float): Float {
        val offset = posX - tooltipBaseLayout.width
        return if (posX > chart.centerCircleBox.x) {
            if (offset > 0) offset else 0f
        } else {
            posX
        }
    }

    override fun getOffset(): MPPointF {
        if (cachedOffset == null) {
            cachedOffset = MPPointF(-(width / 2).toFloat(), -height.toFloat())
        }
        return cachedOffset!!
    }

    fun setText(item: DataSeriesEntry?) {
        // A null item leaves the previous text in place.
        if (item != null) {
            categoryTextView.text = item.xDisplayValue
            yValueTextView.text = ChartFormatter.formatHeaderValue(context, report, item.yValue.toDouble())
        }
    }
}
