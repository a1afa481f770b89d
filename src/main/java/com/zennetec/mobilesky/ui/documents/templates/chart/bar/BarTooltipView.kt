/*
 * Shows a marker with the category and formatted value of the selected bar or stack segment and
 * places it beside that bar. refreshContent picks the DataSeriesEntry for the highlight and fills
 * the two text views before the base class lays the view out. draw then recomputes the bar
 * rectangle from the chart's first highlight. It flips the tooltip to the left side when it would
 * cross the content's right edge, and centres it vertically on the bar. The stored x positions are
 * used only by getBarWidth.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.MPPointF
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartFormatter
import com.zennetec.requestor.R
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.bar.BarType

class BarTooltipView(val report: BarReportModel, val chart: BarChart, context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {
	var tooltipBaseLayout: LinearLayout = findViewById(R.id.tooltipBaseLayout)
	var tooltipLayout: LinearLayout = findViewById(R.id.tooltipLayout)
	var tooltipRightLayout: LinearLayout = findViewById(R.id.tooltipRightLayout)
	var tooltipLeftLayout: LinearLayout = findViewById(R.id.tooltipLeftLayout)
	var categoryTextView: TextView = findViewById(R.id.chart_category)
	var yValueTextView: TextView = findViewById(R.id.y_Value)
	var xBarPositions: List<Float> = ArrayList()
	var selectedEntry: Entry? = null


	// this will update the marker view with specific values depending on current entry
	override fun refreshContent(e: Entry, highlight: Highlight?) {
		selectedEntry = e
		// Stacked, non-regular reports store a list with one entry per stack; stackIndex -1 means
		// the whole bar and uses the first entry. A missing highlight counts as index 0, and an
		// index past the end leaves the previous text unchanged.
		if (report.barType == BarType.Stacked && !report.isRegularBar && e.data is List<*>) {
			val entries = e.data as List<DataSeriesEntry>
			val index = highlight?.stackIndex ?: 0
			if (index == -1) {
				setText(entries.firstOrNull())
			} else if (index < entries.size) {
				setText(entries[index])
			}
		} else {
			setText(e.data as DataSeriesEntry)
		}
		// Called after the text is set so the base class measures the view with the new content.
		super.refreshContent(e, highlight)
	}

	/**
	 * posX and posY are ignored; the position comes entirely from barRect.
	 */
	override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
		if (canvas == null) {
			return
		}

		// The canvas state is saved so that restoreToCount undoes the translation below.
		val saveId = canvas.save()
		val barRect = barRect
		val left = barRect.centerX()
		val right = left + tooltipBaseLayout.width

		//****************** tooltip positioning ****************** //
		//positioning tooltip on left side hand //
		if (right >= chart.viewPortHandler.contentRight()) {
			// The tooltip's left edge starts at the bar centre; when its width would reach the
			// content area's right edge, the mirrored background and right-hand layout are used
			// instead.
			tooltipLayout.background = ContextCompat.getDrawable(context, R.drawable.ic_tooltip_bg_right)
			tooltipRightLayout.visibility = View.VISIBLE
			tooltipLeftLayout.visibility = View.INVISIBLE
		}
		// positioning tooltip on right side hand
		else {
			tooltipLayout.background = ContextCompat.getDrawable(context, R.drawable.ic_tooltip_bg_left)
			tooltipRightLayout.visibility = View.INVISIBLE
			tooltipLeftLayout.visibility = View.VISIBLE
		}
		// The tooltip is centred vertically on the bar. On the flipped side its right edge sits on
		// the bar centre, e.g. a bar centre of 300 and a width of 120 put its left edge at 180.
		canvas.translate(if (right >= chart.viewPortHandler.contentRight())  left - tooltipBaseLayout.width else left, barRect.centerY() - (tooltipBaseLayout.height / 2))
		// Draws the view's own content onto the translated canvas.
		draw(canvas)
		canvas.restoreToCount(saveId)
	}

	val barRect: RectF
		get() {
			// get the data / dataset for the bar
			val barData = chart.barData
			// Only valid while the chart has at least one highlight; first() throws otherwise.
			val highlight = chart.highlighted.first()
			val dataSet = barData.getDataSetByIndex(highlight.dataSetIndex) as IBarDataSet
			val entry = dataSet.getEntryForXValue(highlight.x, highlight.y)
			// get transformer
			val transformer = chart.getTransformer(dataSet.axisDependency)

			var top: Float
			var bottom: Float
			val ranges = entry.ranges
			val index =  ChartFormatter.getHighlightedStackIndex(entry, highlight)
			// Full-bar mode spans both sums. Otherwise it uses the stack range chosen by
			// ChartFormatter, or the first range when there is only one. An entry without usable
			// ranges spans zero to entry.y.
			if (chart.isHighlightFullBarEnabled) {
				top = -entry.negativeSum
				bottom = entry.positiveSum
			} else {
				// determine the selected stack and get the coordinates
				if (ranges != null && index < ranges.size) {
					val range = if (ranges.size == 1)  ranges.first() else ranges[index]
					top = range.to
					bottom = range.from
				} else {
					top = entry.y
					bottom = 0f
				}
			}
			// Here the full bar width is split around entry.x, half on each side.
			val barWidth = barData.barWidth
			val left: Float = entry.x - barWidth/2f
			val right = entry.x + barWidth/2f

			val barRect = RectF(left, bottom, right, top)
			// Converts the data values to pixels, scaled by the current Y animation phase.
			transformer.rectToPixelPhase(barRect, chart.animator.phaseY)

			return barRect
		}

	/**
	 * Shifts the marker left by half its width and up by its full height, centring it above its
	 * point.
	 */
	override fun getOffset(): MPPointF {
		return MPPointF(-(width / 2).toFloat(), -height.toFloat())
	}

	/**
	 * Taken as the gap between the first two stored x positions, or 0 when fewer than two are set;
	 * e.g. positions 40 and 95 give 55.
	 */
	fun getBarWidth(): Float {
		return if (xBarPositions.isNotEmpty() && xBarPositions.size >= 2)
			xBarPositions[1] - xBarPositions[0]
		else
			0.0f
	}

	/**
	 * Keeps the caller's list itself, so later changes to that list show up here.
	 */
	fun setXPositions(xPositions: List<Float>) {
		this.xBarPositions = xPositions
	}


	/**
	 * A null entry leaves both texts as they were.
	 */
	fun setText(entry: DataSeriesEntry?) {
			entry?.apply {
				categoryTextView.text = report.getCategory(this.dataSetKey)
				yValueTextView.text = ChartFormatter.formatHeaderValue(context, report,  this.yValue.toDouble())
			}
	}
}
