// Stand-in for MPAndroidChart (not served by the registries here): only the members this app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Pie drawing: each slice a solid arc of the circle box in its colour, from the rotation angle clockwise; the hole over them. */
public class PieChartRenderer extends DataRenderer {

    protected PieChart mChart;
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void initBuffers() {
    }

    /** A slice's sweep is its share of the values' sum of the circle, grown by the animation phase. */
    @Override
    public void drawData(Canvas c) {
        PieData data = mChart.getData();
        IPieDataSet set = data.getDataSet();
        float angle = mChart.getRotationAngle();
        float sum = data.getYValueSum();
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getY() / sum * 360f * mAnimator.getPhaseY();
            mRenderPaint.setColor(set.getColor(i));
            c.drawArc(mChart.getCircleBox(), angle, sweep, true, mRenderPaint);
            angle += sweep;
        }
    }

    @Override
    public void drawValues(Canvas c) {
    }

    /** The hole: a circle of the hole colour, its radius the hole's percent of the circle's. */
    @Override
    public void drawExtras(Canvas c) {
        if (mChart.isDrawHoleEnabled()) {
            RectF box = mChart.getCircleBox();
            mHolePaint.setColor(mChart.getHoleColor());
            c.drawCircle(box.centerX(), box.centerY(), box.width() / 2f * mChart.getHoleRadius() / 100f, mHolePaint);
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
    }
}
