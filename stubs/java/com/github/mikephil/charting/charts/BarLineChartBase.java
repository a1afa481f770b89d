// Stand-in for MPAndroidChart (not served by the registries here): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/**
 * A chart with x and two y axes: computes the axis ranges and label values from the data, maps
 * values to pixels, labels its axes around the data and keeps the zoom/drag settings.
 */
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends
        IBarLineScatterCandleBubbleDataSet<? extends Entry>>> extends Chart<T>
        implements BarLineScatterCandleBubbleDataProvider {

    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected YAxisRenderer mAxisRendererLeft;
    protected YAxisRenderer mAxisRendererRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected XAxisRenderer mXAxisRenderer;

    /**
     * These flags and the scale flags are only stored: no touch code in this stub reads them, so
     * the chart never drags, pinch-zooms or double-tap-zooms, whereas MPAndroidChart's touch
     * listener acts on them.
     */
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mHighlightPerDragEnabled = true;
    protected boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    protected boolean mDrawBorders = false;
    private boolean mCustomViewPortEnabled = false;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    }

    /** Recomputes ranges, axis label values, offsets and the value-to-pixel matrices. */
    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        calcMinMax();
        mAxisRendererLeft.computeAxis(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum, mAxisLeft.isInverted());
        mAxisRendererRight.computeAxis(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum, mAxisRight.isInverted());
        mXAxisRenderer.computeAxis(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum, false);
        computeLegend();
        calculateOffsets();
    }

    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    /**
     * Unless fixed view-port offsets are set, the content is inset by the room its labels take outside it: each y axis'
     * widest label and its x offset on both sides, the x axis' (rotated) label height and its y offset at its position;
     * the extra offsets come on top, and no side gets less than 15 dp.
     */
    @Override
    protected void calculateOffsets() {
        // Unlike MPAndroidChart, which also adds the room a legend takes outside the content to
        // these offsets, this stub leaves the legend out of them.
        if (!mCustomViewPortEnabled) {
            float left = getExtraLeftOffset() + labelsWidth(mAxisLeft, mAxisRendererLeft);
            float top = getExtraTopOffset();
            float right = getExtraRightOffset() + labelsWidth(mAxisRight, mAxisRendererRight);
            float bottom = getExtraBottomOffset();
            if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
                float labels = mXAxis.mLabelRotatedHeight + mXAxis.getYOffset();
                XAxis.XAxisPosition position = mXAxis.getPosition();
                if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED) {
                    bottom += labels;
                }
                if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED) {
                    top += labels;
                }
            }
            float minOffset = Utils.convertDpToPixel(15f);
            mViewPortHandler.restrainViewPort(Math.max(minOffset, left), Math.max(minOffset, top),
                    Math.max(minOffset, right), Math.max(minOffset, bottom));
        }
        prepareValuePxMatrix();
    }

    /** The width a y axis' labels take beside the content, in its renderer's label paint (none when not drawn). */
    private float labelsWidth(YAxis axis, YAxisRenderer renderer) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        Paint paint = renderer.getPaintAxisLabels();
        paint.setTypeface(axis.getTypeface());
        paint.setTextSize(axis.getTextSize());
        return Utils.calcTextWidth(paint, axis.getLongestLabel()) + axis.getXOffset() * 2f;
    }

    protected void prepareValuePxMatrix() {
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange,
                mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange,
                mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mLeftAxisTransformer.prepareMatrixOffset(mAxisLeft.isInverted());
        mRightAxisTransformer.prepareMatrixOffset(mAxisRight.isInverted());
    }

    /** The data, then the axes' labels around it. */
    @Override
    protected void onDraw(Canvas canvas) {
        // Unlike MPAndroidChart, no grid background, border (even with setDrawBorders on), axis
        // line, grid line or limit line is drawn here; after the renderer's output come only the
        // axis labels.
        super.onDraw(canvas);
        if (mData != null) {
            mXAxisRenderer.renderAxisLabels(canvas);
            mAxisRendererLeft.renderAxisLabels(canvas);
            mAxisRendererRight.renderAxisLabels(canvas);
        }
    }

    /** Fixed offsets of the content inside the view (in dp); turns off the automatic ones. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mCustomViewPortEnabled = true;
        mViewPortHandler.restrainViewPort(Utils.convertDpToPixel(left), Utils.convertDpToPixel(top),
                Utils.convertDpToPixel(right), Utils.convertDpToPixel(bottom));
        prepareValuePxMatrix();
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    @Override
    public boolean isInverted(YAxis.AxisDependency axis) {
        return getAxis(axis).isInverted();
    }

    public YAxisRenderer getRendererLeftYAxis() {
        return mAxisRendererLeft;
    }

    public void setRendererLeftYAxis(YAxisRenderer rendererLeftYAxis) {
        mAxisRendererLeft = rendererLeftYAxis;
    }

    public YAxisRenderer getRendererRightYAxis() {
        return mAxisRendererRight;
    }

    public void setRendererRightYAxis(YAxisRenderer rendererRightYAxis) {
        mAxisRendererRight = rendererRightYAxis;
    }

    public XAxisRenderer getRendererXAxis() {
        return mXAxisRenderer;
    }

    public void setXAxisRenderer(XAxisRenderer xAxisRenderer) {
        mXAxisRenderer = xAxisRenderer;
    }

    public void setScaleEnabled(boolean enabled) {
        this.mScaleXEnabled = enabled;
        this.mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return mPinchZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public boolean isDrawBordersEnabled() {
        return mDrawBorders;
    }

    /** Zoom out completely and remove any drag. */
    public void fitScreen() {
        Matrix save = mViewPortHandler.fitScreen();
        mViewPortHandler.refresh(save, this, false);
        calculateOffsets();
        postInvalidate();
    }

    /** Back to scale 1. */
    public void resetZoom() {
        fitScreen();
    }

    /** The x range shown can not get smaller than this (limits the x zoom). */
    public void setVisibleXRangeMinimum(float minXRange) {
        float xScale = mXAxis.mAxisRange / minXRange;
        mViewPortHandler.setMaximumScaleX(xScale);
    }

    /** The x range shown can not get larger than this. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        float xScale = mXAxis.mAxisRange / maxXRange;
        mViewPortHandler.setMinimumScaleX(xScale);
    }

    /** The zoom of the content (not the view's own scale property). */
    @Override
    public float getScaleX() {
        return mViewPortHandler == null ? 1f : mViewPortHandler.getScaleX();
    }

    @Override
    public float getScaleY() {
        return mViewPortHandler == null ? 1f : mViewPortHandler.getScaleY();
    }

    @Override
    public float getYChartMax() {
        return Math.max(mAxisLeft.mAxisMaximum, mAxisRight.mAxisMaximum);
    }

    @Override
    public float getYChartMin() {
        return Math.min(mAxisLeft.mAxisMinimum, mAxisRight.mAxisMinimum);
    }

}
