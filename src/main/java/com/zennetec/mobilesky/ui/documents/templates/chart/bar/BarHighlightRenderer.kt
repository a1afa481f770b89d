/*
 * Draws the highlight for selected bars. For each highlight it finds the bar entry and colours the
 * highlight paint from the DataSeriesEntry attached to the entry or to its selected stack. It then
 * fills the rectangle of the bar or stack segment and, if enabled, draws a vertical line from that
 * rectangle's top to the top of the canvas. computeXPositions and setXBarPositions work apart from
 * drawing: they derive and store grouped bar x coordinates.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.bar

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.highlight.Range
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartFormatter
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry

open class BarHighlightRenderer(chart: BarDataProvider, animator: ChartAnimator,
                                 viewPortHandler: ViewPortHandler, val tooltipView: BarValuesConsumer? = null,
                                private val showHighlightLine: Boolean = true)
		: BarChartRenderer(chart, animator, viewPortHandler) {

	/**
	 * Holds the list last passed to setXBarPositions, which clears it before each copy.
	 */
	val xBarPositions = mutableListOf<Float>()

	override fun drawHighlighted(c: Canvas, indices: Array<Highlight>) {
		val barData = mChart.barData

		for (high in indices) {

			// Highlights whose data set is missing or has highlighting turned off are skipped.
			val set = barData.getDataSetByIndex(high.dataSetIndex) as IBarDataSet?
			if (set == null || !set.isHighlightEnabled) {
				continue
			}

			val e = set.getEntryForXValue(high.x, high.y) as BarEntry
			if (!isInBoundsX(e, set)) {
				continue
			}

			val trans = mChart.getTransformer(set.axisDependency)

			// A stack segment is targeted only when the highlight names a stack index and the
			// entry has stacked values; otherwise the whole bar from zero to e.y is used.
			val rangeSelected = high.stackIndex >= 0 && e.isStacked

			// set the indicator y-position
			val y1: Float
			val y2: Float
			var selectedStackColor: Int? = null
			val dataSeriesEntries = e.data
			// The entry data is either a list of DataSeriesEntry with one item per stack, or a
			// single DataSeriesEntry. For a list, stackIndex -1 picks the first item and an index
			// past the end picks the last, e.g. stackIndex 5 on three items uses item 2.
			dataSeriesEntries.let {
				if (it is List<*>) {
					if (it.isNotEmpty()) {
						val selectedEntry = when {
							high.stackIndex >= it.size -> it.last()
							high.stackIndex == -1 -> it.first()
							else -> it[high.stackIndex]
						} as DataSeriesEntry
						selectedEntry.color?.let { selectedStackColor = it }
					} else {
						// An empty list ends the whole method, so highlights later in indices are
						// not drawn either.
						return
					}
				} else {
					selectedStackColor = (it as DataSeriesEntry).color
				}
			}
			// When no colour is found, the paint keeps whatever colour it had from the previous
			// draw.
			selectedStackColor?.let {
				mHighlightPaint.color = it
			}

			if (rangeSelected) {
				// Full-bar highlighting spans from the positive sum down to the negated negative
				// sum; otherwise only the range of the stack chosen by ChartFormatter is covered.
				if (mChart.isHighlightFullBarEnabled) {
					y1 = e.positiveSum
					y2 = -e.negativeSum
				} else {
					val range = e.ranges[ChartFormatter.getHighlightedStackIndex(e, high)]
					y1 = range.from
					y2 = range.to
				}
			} else {
				y1 = e.y
				y2 = 0f
			}

			// Half the bar width is passed because prepareBarHighlight extends the rectangle that
			// far on each side of e.x.
			val barWidth = barData.barWidth/2f
			prepareBarHighlight(e.x, y1, y2, barWidth, trans)


			// Records the rectangle's position on the highlight so a marker can be placed relative
			// to it.
			setHighlightDrawPos(high, mBarRect)

			var indicatorVerticalLineY = mBarRect.top
			// For stacked selections the line starts at the top of the last range rather than at
			// the highlighted segment, so it rises from above every stack.
			if(rangeSelected){
				val ranges = e.ranges
				val lastRange = ranges.last()
				indicatorVerticalLineY = computeRangeTop(e, lastRange, trans, barWidth, y2)
			}
			c.drawRect(mBarRect, mHighlightPaint)
			if(showHighlightLine) {
				// A separate stroke paint per highlight lets the line use the data set's highlight
				// colour without changing mHighlightPaint.
				val paint = Paint(Paint.ANTI_ALIAS_FLAG)
				paint.style = Paint.Style.STROKE
				paint.strokeWidth = 4f
				paint.color = set.highLightColor
				c.drawLine(mBarRect.centerX(), indicatorVerticalLineY, mBarRect.centerX(), 0f, paint)
			}
		}
	}

	/**
	 * Reads every fourth float of buffer, the first value of each four-float bar record, and
	 * collapses runs of equal values into one entry each. Example: first values 10,10,20,20 with
	 * numberOfDataSet 2 give groupNo 1 then 2, then 10 is added when 20 appears, and 20 is
	 * appended after the loop, returning [10,20]. A buffer of four floats or fewer yields only
	 * buffer[0].
	 */
	fun computeXPositions(buffer: FloatArray, numberOfDataSet: Int): List<Float> {
		var groupNo = 0
		// group the x coordinates with same locations
		val xPositions = mutableListOf<Float>()
		if (buffer.isEmpty()) return xPositions

		xPositions.clear()
		var previous = buffer[0]

		if (4 >= buffer.size) {
			xPositions.add(previous)
			return xPositions
		}
		var current = buffer[4]

		var index = 0
		while (index < buffer.size) {
			if (current != previous) {
				xPositions.add(previous)
				previous = current
				groupNo = 0
			} else {
				groupNo++
			}
			// Scanning stops once a run repeats more than numberOfDataSet times.
			if (groupNo > numberOfDataSet)
				break

			// increase the index
			index += 4
			if (index > buffer.size - 1) break

			// if index if less than the buffor size then get the value
			if (index < buffer.size)
				current = buffer[index]
		}
		// if data is not present at 0 and last index partition positions
		if (!xPositions.contains(current)) xPositions.add(current)
		return xPositions
	}



	/**
	 * Maps a data-space rectangle whose top is lastRang.to and bottom is y2 to pixels, scaled by
	 * the current Y animation phase, and returns only its pixel top.
	 */
	fun computeRangeTop(e: BarEntry, lastRang: Range, trans: Transformer, barWidth: Float, y2: Float) : Float {
		val barRect = RectF(e.x - barWidth, lastRang.to,e.x + lastRang.to, y2)
		trans.rectToPixelPhase(barRect, mAnimator.phaseY)
		return barRect.top
	}

	fun setXBarPositions(positions: List<Float>) {
		this.xBarPositions.clear()
		this.xBarPositions.addAll(positions)
	}
}
