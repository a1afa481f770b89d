/*
 * Draws bar data sets with flat pattern colors or pattern drawables, a border on each bar and
 * optional shadows. While any highlight exists, drawDataSet dims every bar, and drawHighlighted
 * then repaints each highlighted bar at full alpha with a pattern and a vertical line up to the
 * canvas top. For stacked sets, drawDataSet collects one value per bar into topValues and hands
 * that list to tooltipView.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.Log

import androidx.core.graphics.ColorUtils

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.ViewPortHandler
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartFormatter
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartPatterns
import com.zennetec.mobilesky.ui.documents.templates.chart.DashLineItem
import com.zennetec.requestor.R
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import com.zennetec.sdk.utils.getColorCompat

import kotlin.math.ceil
import kotlin.math.min

class PatternBarRenderer(
    private val context: Context,
    private val patternsProvider: ChartPatterns,
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    patterns: List<DashLineItem>,
    valuesConsumer: BarValuesConsumer? = null,
) : BarHighlightRenderer(chart, animator, viewPortHandler, valuesConsumer) {

    /**
     * Reused for every shadow rectangle, so no rectangle is allocated per bar.
     */
    private val tempRect = RectF()
    /**
     * Filled by collectBarTops. The same list object goes to tooltipView and is overwritten by the
     * next stacked draw.
     */
    private val topValues = mutableListOf<Float>()
    /**
     * Maps a pattern id to its drawable, fetched once per id. All bars of that pattern share one
     * drawable, so bounds and alpha are set just before each draw. A null result is cached as
     * well.
     */
    private val drawableCache: MutableMap<Int,BitmapDrawable> = mutableMapOf()
    /**
     * Drawn over each highlighted bar. If this is null, highlights get no pattern fill.
     */
    private val patternDrawable = patternsProvider.getChartPatternFor(ReportType.Bar) as BitmapDrawable?

    private fun createBorderPaint() : Paint {
        val strokeWidth = context.resources.getDimension(R.dimen.bar_border_width)
        return Paint(Paint.ANTI_ALIAS_FLAG).apply{
            style = Paint.Style.STROKE
            this.strokeWidth = strokeWidth
            color = context.getColorCompat(R.color.gull_grey)
        }
    }

    /**
     * For each highlight whose data set exists, allows highlighting and whose entry passes
     * isInBoundsX, this computes the bar's pixel rectangle in mBarRect. It fills that rectangle
     * with patternDrawable at full alpha, then draws a border-colored line from the bar top up to
     * pixel y 0.
     */
    override fun drawHighlighted(c: Canvas, indices: Array<Highlight>) {
        val barData = mChart.barData

        for (high in indices) {
            val set = barData.getDataSetByIndex(high.dataSetIndex)

            if (set == null || !set.isHighlightEnabled) continue

            val e = set.getEntryForXValue(high.x, high.y)

            if(!isInBoundsX(e, set)) continue

            val trans = mChart.getTransformer(set.axisDependency)

            val fm = mHighlightPaint
            fm.setColor(Color.WHITE)

            val isStack = high.stackIndex >= 0 && e.isStacked

            var y1: Float
            var y2: Float
            // A full-bar highlight on a stacked entry spans from the positive sum down to minus
            // the negative sum: for stack values [3, -2], y1 is 3 and y2 is -2. Otherwise only the
            // range of the highlighted segment is used.
            if (isStack) {
                if (mChart.isHighlightFullBarEnabled) {
                    y1 = e.positiveSum
                    y2 = -e.negativeSum
                } else {
                    val range = e.ranges[high.stackIndex]
                    y1 = range.from
                    y2 = range.to
                }
            } else {
                y1 = e.y
                y2 = 0f
            }

            val barWidthHalf = barData.barWidth / 2f

            prepareBarHighlight(e.x, y1, y2, barWidthHalf, trans)

            setHighlightDrawPos(high, mBarRect)

            patternDrawable?.let{//bar highlight pattern
                it.setBounds(mBarRect.left.toInt(), mBarRect.top.toInt(), mBarRect.right.toInt(), mBarRect.bottom.toInt())
            }

            patternDrawable?.let{it.alpha = 255}
            patternDrawable?.draw(c)

            // For a stacked bar, the line starts at the top of the last range as found by
            // computeRangeTop; otherwise it starts at mBarRect.top.
            y2 = if(isStack){//it's a stacked bar
                computeRangeTop(e, e.ranges.last(), trans, barWidthHalf, y2)
            }else{
                mBarRect.top
            }

            c.drawLine(mBarRect.centerX(), y2, mBarRect.centerX(), 0f, createBorderPaint())
        }
    }

    /**
     * Follows the library's bar drawing steps: optional shadows, feeding the buffer, converting to
     * pixels, then one pass per bar that fills it and draws its border.
     */
    override fun drawDataSet(c: Canvas?, dataSet: IBarDataSet?, index: Int) {
        val chart = mChart
        val trans = chart.getTransformer(dataSet!!.axisDependency)

        mBarBorderPaint = ChartFormatter.createStrokePaint(context.resources.getDimension(R.dimen.bar_border_width))
        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY

        //background shadow
        if (chart.isDrawBarShadowEnabled) {
            val shadowPaint = mShadowPaint
            shadowPaint.color = dataSet.barShadowColor
            val barData = chart.barData
            val barWidth = barData.barWidth
            val barWidthHalf = barWidth / 2f
            val bars = dataSet.entryCount
            // Only bars revealed by the x animation phase get shadows; for example, 10 bars at
            // phaseX 0.35 give ceil(3.5) = 4.
            val count = min(ceil((bars.toFloat() * phaseX).toDouble()).toInt(), bars)
            for (i in 0 until count) {
                val e = dataSet.getEntryForIndex(i) as BarEntry
                val x = e.x
                tempRect.left = x - barWidthHalf
                tempRect.right = x + barWidthHalf
                trans.rectValueToPixel(tempRect)
                // Skips bars left of the content and stops at the first bar past the right edge,
                // so entries are expected in ascending x.
                if (!mViewPortHandler.isInBoundsLeft(tempRect.right)) continue
                if (!mViewPortHandler.isInBoundsRight(tempRect.left)) break

                tempRect.top = mViewPortHandler.contentTop()
                tempRect.bottom = mViewPortHandler.contentBottom()

                c!!.drawRect(tempRect, shadowPaint)
            }
        }

        var buffer = (mBarBuffers ?: return)[index]

        buffer.setPhases(phaseX, phaseY)
        buffer.setDataSet(index)
        buffer.setInverted(this.mChart.isInverted(dataSet.axisDependency))
        buffer.setBarWidth(mChart.barData.barWidth)
        buffer.feed(dataSet)

        trans.pointValuesToPixel(buffer.buffer)

        if(dataSet.isStacked){
            collectBarTops(buffer.buffer, dataSet.stackSize)
        }

        val isSingleColor: Boolean = dataSet.colors.size == 1

        // After pixel conversion, each group of four floats is left, top, right, bottom, and j / 4
        // is the bar index used to look up its pattern.
        for (j in 0 until buffer.buffer.size step 4) {
            val dataSet = dataSet as ReportBarDataSet
            val pattern = dataSet.getStackedPattern(j/4)

            try {
                if (j + 2 > buffer.buffer.size)
                    break
                if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2]))
                    continue
            }catch (e:Exception){
                Log.d("",e.message)
            }

            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j]))
                break

            val hl = (chart as BarChart).highlighted
            val shader = dataSet.gradientColor

            // A vertical gradient running from the bar bottom (j + 3) to its top (j + 1).
            if (shader != null) {
                mRenderPaint.shader = LinearGradient(buffer.buffer[j], buffer.buffer[j + 3],
                    buffer.buffer[j], buffer.buffer[j + 1],
                    shader.startColor, shader.endColor,
                    Shader.TileMode.MIRROR)
            }

            // Any active highlight dims every bar to alpha 150 of 255.
            val dimFactor = if (hl != null) 150 else 255

            // When isPatterned reports true, the bar gets a flat fill in the pattern's color.
            // Otherwise the cached drawable is stretched over the bar.
            if(patternsProvider.isPatterned(pattern)){

                val color = context.getColorCompat(patternsProvider.getPatternColor(pattern))
                mRenderPaint.setColor(ColorUtils.setAlphaComponent(color, dimFactor))
                c?.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3], mRenderPaint)
            }else{
                if(drawableCache.containsKey(pattern)){
                    drawableCache[pattern]
                }else{
                    val area = (buffer.buffer[j + 2] - buffer.buffer[j]) * (buffer.buffer[j + 3] - buffer.buffer[j + 1])
                    drawableCache[pattern] = patternsProvider.getPatternDrawable(pattern)
                }

                (drawableCache[pattern])?.let{
                    it.setBounds(buffer.buffer[j].toInt(), buffer.buffer[j + 1].toInt(), buffer.buffer[j + 2].toInt(), buffer.buffer[j + 3].toInt())
                }

                drawableCache[pattern]?.alpha =  dimFactor

                drawableCache[pattern]?.draw(c as Canvas)
            }

            c?.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3], mBarBorderPaint)
        }

        // For a data set that is not stacked, topValues still holds whatever the last stacked set
        // collected.
        tooltipView?.accept(topValues)

    }

    /**
     * Records the first value of each group of equal values (read every fourth element),
     * stopping once a group grows longer than [stack].
     */
    fun collectBarTops(values: FloatArray, stack: Int): List<Float> {
        // At multiples of four, the pixel buffer holds left edges, so each group is one stacked
        // bar's segments and one edge per bar is kept. The array needs at least five elements,
        // because values[4] is read first.
        topValues.clear()
        var valuesCount = 0
        var lastY = values[0]
        var y = values[4]

        var i = 0
        while (i < values.size) {
            // Trace with left edges 10, 10, 30, 30 and stack 2: the second 10 is counted twice,
            // giving a count of 2. Then 30 closes the group and adds 10, and the loop ends after
            // index 12, giving [10, 30].
            if (y != lastY) {
                topValues.add(lastY)
                valuesCount = 0
                lastY = y
            } else {
                valuesCount += 1
            }
            if (valuesCount > stack) {
                break
            }
            i += 4
            if (i > values.size - 1) {
                break
            }
            if (i < values.size) {
                y = values[i]
            }
        }
        // The last group is added only here, after the loop.
        topValues.add(lastY)
        return topValues
    }
}
