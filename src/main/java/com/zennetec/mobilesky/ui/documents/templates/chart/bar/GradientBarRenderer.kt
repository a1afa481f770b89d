package com.zennetec.mobilesky.ui.documents.templates.chart.bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.RectF
import android.graphics.Shader
import android.util.Log
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.buffer.BarBuffer
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry

/**
 * A bar renderer that is tuned for gradient bars.
 *
 * There are two ways to get a gradient bar.
 * 1) set a GradientColor for the entire dataset.
 * 2) set a list of GradientColors, one for each bar.
 *
 * @see BarXAxisRenderer
 * @see StaggeredBarXAxisRenderer
 */
internal class GradientBarRenderer(
    context: Context,
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    valuesConsumer: BarValuesConsumer? = null,
    drawBorder: Boolean = true
) : BarHighlightRenderer(chart, animator, viewPortHandler, valuesConsumer, drawBorder) {

    /**
     * Reused for every shadow bar; only the shadow loop writes it.
     */
    private val barRect = RectF()

    override fun drawData(c: Canvas?) {
        Log.d("ddgdg", "Dgdg")
        super.drawData(c)
    }

    override fun initBuffers() {
        val barData = mChart.barData
        mBarBuffers = arrayOfNulls(barData.getDataSetCount())

        for (i in mBarBuffers.indices) {
            val set = barData.getDataSetByIndex(i)
            mBarBuffers[i] = StackedBarBuffer(
                set.getEntryCount() * 4 * (if (set.isStacked()) set.getStackSize() else 1),
                barData.getDataSetCount(), set.isStacked()
            )
        }
    }

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        val trans = mChart.getTransformer(dataSet.getAxisDependency())
        mBarBorderPaint.color = dataSet.getBarBorderColor()
        mBarBorderPaint.strokeWidth = Utils.convertDpToPixel(dataSet.getBarBorderWidth())
        // This local shadows the constructor flag and decides the border pass from dataSet.getBarBorderWidth()
        // alone.
        val drawBorder = dataSet.getBarBorderWidth() > 0f

        // Draw shadows if enabled
        if (mChart.isDrawBarShadowEnabled()) {
            mShadowPaint.color = dataSet.getBarShadowColor()

            val barData = mChart.barData
            val barWidth = barData.getBarWidth() / 2f
            val count = Math.min(
                Math.ceil(dataSet.getEntryCount().toFloat().toDouble() * mAnimator.getPhaseX()).toInt(),
                dataSet.getEntryCount()
            )
            for (i in 0 until count) {
                val e = dataSet.getEntryForIndex(i) as BarEntry

                val x = e.getX()

                barRect.left = x - barWidth
                barRect.right = x + barWidth
                trans.rectValueToPixel(barRect)
                // Bars failing isInBoundsLeft on the right edge are skipped. The first failing isInBoundsRight on the left
                // edge ends the loop, so later entries are not visited.
                if (!mViewPortHandler.isInBoundsLeft(barRect.right)) {
                    continue
                }

                if (!mViewPortHandler.isInBoundsRight(barRect.left)) {
                    break
                }

                // the shadow spans the full content height
                barRect.top = mViewPortHandler.contentTop()
                barRect.bottom = mViewPortHandler.contentBottom()
                c.drawRect(barRect, mShadowPaint)
            }
        }

        // initialize the buffer
        val buffers = mBarBuffers ?: return
        val buffer: BarBuffer = buffers[index]
        buffer.setPhases(mAnimator.getPhaseX(), mAnimator.getPhaseY())
        buffer.setDataSet(index)
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()))
        buffer.setBarWidth(mChart.barData.getBarWidth())
        buffer.feed(dataSet)
        trans.pointValuesToPixel(buffer.buffer)
        setXBarPositions(computeXPositions(buffer.buffer, dataSet.getStackSize()))

        // if multiple colors are set for a dataSet, draw them accordingly
        val singleColor = dataSet.getColors().size == 1
        if (singleColor) {
            mRenderPaint.color = dataSet.getColor()
        }

        // draw bars
        var j = 0
        // Each bar uses four floats, in drawRect order: left, top, right, bottom. j / 4 is the bar
        // index.
        while (j < buffer.size()) {
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                j += 4
                continue
            }

            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) {
                break
            }

            if (!singleColor) {
                mRenderPaint.color = dataSet.getColor(j / 4)
            }

            // setColor also replaces alpha, so 50 is applied again after each colour change. While
            // any highlight exists, every bar drawn here gets alpha 50 of 255. The cast fails if
            // mChart is not a BarChart.
            if ((mChart as BarChart).highlighted != null) {
                mRenderPaint.alpha = 50
            }

            mRenderPaint.shader = null
            if (dataSet.getGradientColor() != null) {
                val gr = dataSet.getGradientColor()
                mRenderPaint.shader = LinearGradient(buffer.buffer[j], buffer.buffer[j + 3],
                    buffer.buffer[j], buffer.buffer[j + 1], gr.getStartColor(), gr.getEndColor(), Shader.TileMode.MIRROR
                )
            }

            // Assigned after the set gradient, so a per-bar gradient wins. The shader is reset
            // before each bar, so bars without a gradient use their own colours.
            if (dataSet.getGradientColors() != null) {
                mRenderPaint.shader = LinearGradient(buffer.buffer[j], buffer.buffer[j + 3],
                    buffer.buffer[j], buffer.buffer[j + 1], dataSet.getGradientColor(j / 4).getStartColor(),
                    dataSet.getGradientColor(j / 4).getEndColor(), Shader.TileMode.MIRROR
                )
            }

            c.drawRect(
                buffer.buffer[j], buffer.buffer[j + 1],
                buffer.buffer[j + 2], buffer.buffer[j + 3], mRenderPaint
            )

            if (drawBorder) {
                c.drawRect(
                    buffer.buffer[j], buffer.buffer[j + 1],
                    buffer.buffer[j + 2], buffer.buffer[j + 3], mBarBorderPaint
                )
            }

            j += 4
        }

        // Runs after all bars, with the positions stored before drawing. It is skipped when no
        // consumer was given.
        tooltipView?.accept(xBarPositions)
    }
}
