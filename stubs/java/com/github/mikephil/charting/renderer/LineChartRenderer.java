// Stand-in for MPAndroidChart (not served by the registries here): only the members this app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Line drawing: each visible data set's entries joined by straight lines in its colour, width and dashes. */
public class LineChartRenderer extends DataRenderer {

    protected LineChart mChart;
    private final Path mPath = new Path();

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mRenderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {
        for (ILineDataSet set : mChart.getLineData().getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            float[] points = new float[set.getEntryCount() * 2];
            for (int i = 0; i < set.getEntryCount(); i++) {
                points[i * 2] = set.getEntryForIndex(i).getX();
                points[i * 2 + 1] = set.getEntryForIndex(i).getY() * mAnimator.getPhaseY();
            }
            mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(points);
            mPath.reset();
            // Points are always joined by straight lines. The set's mode, circles, fill and the x
            // animation phase are ignored here, whereas MPAndroidChart honours them.
            mPath.moveTo(points[0], points[1]);
            for (int i = 2; i < points.length; i += 2) {
                mPath.lineTo(points[i], points[i + 1]);
            }
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            mRenderPaint.setPathEffect(set.getDashPathEffect());
            c.drawPath(mPath, mRenderPaint);
        }
    }

    @Override
    public void drawValues(Canvas c) {
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    /** A vertical line in the data set's highlight colour through each highlighted entry. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        for (Highlight high : indices) {
            ILineDataSet set = mChart.getLineData().getDataSetByIndex(high.getDataSetIndex());
            Entry e = mChart.getLineData().getEntryForHighlight(high);
            if (set == null || e == null || !set.isHighlightEnabled()) {
                continue;
            }
            MPPointD pixel = mChart.getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), e.getY());
            mHighlightPaint.setColor(set.getHighLightColor());
            // Only a vertical line is drawn. MPAndroidChart also draws the horizontal indicator
            // when the set enables it, and uses the set's highlight line width.
            c.drawLine((float) pixel.x, mViewPortHandler.contentTop(), (float) pixel.x, mViewPortHandler.contentBottom(), mHighlightPaint);
        }
    }
}
