// Stand-in for MPAndroidChart (not served by the registries here): only the members this app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Computes an axis's label values (entries) for a range; drawing is left to subclasses. */
public abstract class AxisRenderer extends Renderer {

    protected AxisBase mAxis;
    protected Transformer mTrans;
    protected Paint mGridPaint;
    protected Paint mAxisLabelPaint;
    protected Paint mAxisLinePaint;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        super(viewPortHandler);
        this.mTrans = trans;
        this.mAxis = axis;
        if (mViewPortHandler != null) {
            mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mGridPaint = new Paint();
            mGridPaint.setColor(Color.GRAY);
            mGridPaint.setStrokeWidth(1f);
            mGridPaint.setStyle(Paint.Style.STROKE);
            mGridPaint.setAlpha(90);
            mAxisLinePaint = new Paint();
            mAxisLinePaint.setColor(Color.BLACK);
            mAxisLinePaint.setStrokeWidth(1f);
            mAxisLinePaint.setStyle(Paint.Style.STROKE);
        }
    }

    public Paint getPaintAxisLabels() {
        return mAxisLabelPaint;
    }

    public Transformer getTransformer() {
        return mTrans;
    }

    /** When zoomed in, the label range is the visible part of [min, max]. */
    public void computeAxis(float min, float max, boolean inverted) {
        if (mViewPortHandler != null && mTrans != null && mViewPortHandler.contentWidth() > 10
                && !mViewPortHandler.isFullyZoomedOutY()) {
            MPPointD p1 = mTrans.getValuesByTouchPoint(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop());
            MPPointD p2 = mTrans.getValuesByTouchPoint(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom());
            if (!inverted) {
                min = (float) p2.y;
                max = (float) p1.y;
            } else {
                min = (float) p1.y;
                max = (float) p2.y;
            }
        }
        computeAxisValues(min, max);
    }

    /**
     * Fills mEntries: with forced labels exactly labelCount values spread evenly from min to max;
     * otherwise multiples of a rounded interval (1, 2, 5 or 10 times a power of ten, at least the
     * granularity) that lie within [min, max].
     */
    protected void computeAxisValues(float min, float max) {
        int labelCount = mAxis.getLabelCount();
        double range = Math.abs(max - min);
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            mAxis.mEntries = new float[]{};
            mAxis.mCenteredEntries = new float[]{};
            mAxis.mEntryCount = 0;
            return;
        }
        double interval;
        if (mAxis.isForceLabelsEnabled()) {
            interval = range / (double) (labelCount - 1);
            mAxis.mEntryCount = labelCount;
            mAxis.mEntries = new float[labelCount];
            for (int i = 0; i < labelCount; i++) {
                mAxis.mEntries[i] = (float) (min + interval * i);
            }
        } else {
            double raw = range / labelCount;
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            double normalized = raw / magnitude;
            // This stub rounds the interval to 1, 2, 5 or 10 times a power of ten. MPAndroidChart
            // instead rounds the raw interval to one significant digit, applies the granularity
            // first, and only lifts a leading digit above 5 to the next power of ten.
            double step = normalized <= 1 ? 1 : normalized <= 2 ? 2 : normalized <= 5 ? 5 : 10;
            interval = step * magnitude;
            if (mAxis.isGranularityEnabled() && interval < mAxis.getGranularity()) {
                interval = mAxis.getGranularity();
            }
            double first = Math.ceil(min / interval) * interval;
            double last = Math.floor(max / interval) * interval;
            int count = 0;
            for (double f = first; f <= last + interval / 1000.0; f += interval) {
                count++;
            }
            mAxis.mEntryCount = count;
            mAxis.mEntries = new float[count];
            double f = first;
            for (int i = 0; i < count; i++, f += interval) {
                mAxis.mEntries[i] = f == 0.0 ? 0f : (float) f;
            }
        }
        mAxis.mDecimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
        // Centred labels here are the same entries shifted by half an interval. MPAndroidChart
        // first moves the first entry one interval lower before counting.
        if (mAxis.isCenterAxisLabelsEnabled()) {
            mAxis.mCenteredEntries = new float[mAxis.mEntryCount];
            float offset = (float) interval / 2f;
            for (int i = 0; i < mAxis.mEntryCount; i++) {
                mAxis.mCenteredEntries[i] = mAxis.mEntries[i] + offset;
            }
        }
    }

    public abstract void renderAxisLabels(Canvas c);

    public abstract void renderGridLines(Canvas c);

    public abstract void renderAxisLine(Canvas c);
}
