// Stand-in for MPAndroidChart (not served by the registries here): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.ChartHighlighter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.ChartInterface;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart view that holds its data, components, listeners, highlights and settings. The value
 * computations (ranges, axes, highlights, legend entries) are done as the data changes; its
 * renderer draws the data, and a finger tap highlights the entry under it.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup
        implements ChartInterface {

    protected T mData = null;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected XAxis mXAxis;
    protected Description mDescription;
    protected Legend mLegend;
    protected OnChartValueSelectedListener mSelectionListener;
    private OnChartGestureListener mGestureListener;
    protected IMarker mMarker;
    protected boolean mDrawMarkers = true;
    protected Highlight[] mIndicesToHighlight;
    protected ChartHighlighter mHighlighter;
    protected DataRenderer mRenderer;
    // Only stored and returned: with no data onDraw draws nothing here, whereas MPAndroidChart
    // draws this text in the middle of the view.
    private String mNoDataText = "No chart data available.";
    protected boolean mTouchEnabled = true;
    protected boolean mHighLightPerTapEnabled = true;
    private float mDragDecelerationFrictionCoef = 0.9f;
    private float mExtraTopOffset = 0.f;
    private float mExtraRightOffset = 0.f;
    private float mExtraBottomOffset = 0.f;
    private float mExtraLeftOffset = 0.f;
    private float mTouchStartX;
    private float mTouchStartY;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        setWillNotDraw(false);
        mAnimator = new ChartAnimator(animation -> postInvalidate());
        mViewPortHandler = new ViewPortHandler();
        mDescription = new Description();
        mLegend = new Legend();
        mXAxis = new XAxis();
    }

    /** Takes the data, computes ranges, axes and legend. */
    public void setData(T data) {
        mData = data;
        if (data == null) {
            return;
        }
        mIndicesToHighlight = null;
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public abstract void notifyDataSetChanged();

    protected abstract void calculateOffsets();

    /** Legend entries from the data, unless a custom legend is set. */
    protected void computeLegend() {
        if (mData == null || mLegend.isLegendCustom()) {
            return;
        }
        List<LegendEntry> entries = new ArrayList<>();
        // Each non-pie set gives one entry in its first colour here; MPAndroidChart's legend
        // renderer gives one entry per colour of a multi-coloured set, and after a pie set's
        // slices it adds the set's own label as an entry without a form, which this stub leaves
        // out.
        for (IDataSet set : (List<IDataSet>) (List) mData.getDataSets()) {
            if (set instanceof IPieDataSet) {
                for (int j = 0; j < set.getEntryCount(); j++) {
                    Entry e = set.getEntryForIndex(j);
                    String label = e instanceof com.github.mikephil.charting.data.PieEntry
                            ? ((com.github.mikephil.charting.data.PieEntry) e).getLabel() : null;
                    entries.add(new LegendEntry(label, mLegend.getForm(), Float.NaN, Float.NaN, null, set.getColor(j)));
                }
            } else {
                entries.add(new LegendEntry(set.getLabel(), mLegend.getForm(), Float.NaN, Float.NaN, null, set.getColor()));
            }
        }
        mLegend.setEntries(entries);
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public String getNoDataText() {
        return mNoDataText;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    public void setRenderer(DataRenderer renderer) {
        if (renderer != null) {
            mRenderer = renderer;
        }
    }

    public ChartHighlighter getHighlighter() {
        return mHighlighter;
    }

    public void setHighlighter(ChartHighlighter highlighter) {
        mHighlighter = highlighter;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        this.mSelectionListener = l;
    }

    public void setOnChartGestureListener(OnChartGestureListener l) {
        this.mGestureListener = l;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return mGestureListener;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public boolean isDrawMarkersEnabled() {
        return mDrawMarkers;
    }

    public void setTouchEnabled(boolean enabled) {
        this.mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighLightPerTapEnabled;
    }

    public float getDragDecelerationFrictionCoef() {
        return mDragDecelerationFrictionCoef;
    }

    /** Kept within [0, 0.999]. */
    public void setDragDecelerationFrictionCoef(float newValue) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, newValue));
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = com.github.mikephil.charting.utils.Utils.convertDpToPixel(left);
        mExtraTopOffset = com.github.mikephil.charting.utils.Utils.convertDpToPixel(top);
        mExtraRightOffset = com.github.mikephil.charting.utils.Utils.convertDpToPixel(right);
        mExtraBottomOffset = com.github.mikephil.charting.utils.Utils.convertDpToPixel(bottom);
    }

    public float getExtraLeftOffset() {
        return mExtraLeftOffset;
    }

    public float getExtraTopOffset() {
        return mExtraTopOffset;
    }

    public float getExtraRightOffset() {
        return mExtraRightOffset;
    }

    public float getExtraBottomOffset() {
        return mExtraBottomOffset;
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        mAnimator.animateY(durationMillis, easing);
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    /** Sets the highlights without calling the listener. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    public void highlightValue(float x, int dataSetIndex) {
        highlightValue(x, dataSetIndex, true);
    }

    public void highlightValue(float x, int dataSetIndex, int stackIndex) {
        highlightValue(x, dataSetIndex, stackIndex, true);
    }

    public void highlightValue(float x, float y, int dataSetIndex) {
        highlightValue(x, y, dataSetIndex, true);
    }

    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        highlightValue(x, Float.NaN, dataSetIndex, callListener);
    }

    public void highlightValue(float x, int dataSetIndex, int stackIndex, boolean callListener) {
        if (mData == null || dataSetIndex < 0 || dataSetIndex >= mData.getDataSetCount()) {
            highlightValue(null, callListener);
        } else {
            highlightValue(new Highlight(x, dataSetIndex, stackIndex), callListener);
        }
    }

    public void highlightValue(float x, float y, int dataSetIndex, boolean callListener) {
        if (mData == null || dataSetIndex < 0 || dataSetIndex >= mData.getDataSetCount()) {
            highlightValue(null, callListener);
        } else {
            highlightValue(new Highlight(x, y, dataSetIndex), callListener);
        }
    }

    /** Highlights without calling the listener. */
    public void highlightValue(Highlight highlight) {
        highlightValue(highlight, false);
    }

    /**
     * Highlights the entry the highlight points at (null, or no such entry, clears the highlight)
     * and, if asked, tells the listener.
     */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high == null || mData == null) {
            mIndicesToHighlight = null;
        } else {
            e = mData.getEntryForHighlight(high);
            if (e == null) {
                mIndicesToHighlight = null;
                high = null;
            } else {
                mIndicesToHighlight = new Highlight[]{high};
            }
        }
        if (callListener && mSelectionListener != null) {
            if (!valuesToHighlight()) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, high);
            }
        }
        invalidate();
    }

    /** The highlight for a touch at (x, y), from the chart's highlighter. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mHighlighter == null) {
            return null;
        }
        return mHighlighter.getHighlight(x, y);
    }

    @Override
    public float getXChartMin() {
        return mXAxis.mAxisMinimum;
    }

    @Override
    public float getXChartMax() {
        return mXAxis.mAxisMaximum;
    }

    public float getXRange() {
        return mXAxis.mAxisRange;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w > 0 && h > 0) {
            mViewPortHandler.setChartDimens(w, h);
        }
        notifyDataSetChanged();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(l, t, r, b);
        }
    }

    /** The renderer draws the data (within the content area), the highlighted values, the values and its extras. */
    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mRenderer == null) {
            return;
        }
        // MPAndroidChart also draws the legend, the description and, when markers are enabled, the
        // marker for each highlight; this stub draws none of them.
        int unclipped = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        mRenderer.drawData(canvas);
        canvas.restoreToCount(unclipped);
        if (valuesToHighlight()) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        mRenderer.drawValues(canvas);
        mRenderer.drawExtras(canvas);
    }

    /**
     * A finger on the chart: the gesture listener hears its start and end, and a tap (the finger lifted within the
     * touch slop of where it came down) is a single tap that, with highlight per tap, highlights the entry under it
     * (or none) and tells the value-selected listener.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        // Only taps are recognised here: MPAndroidChart's touch listeners also report drags,
        // flings, pinches, double taps and long presses, and there a tap on the entry already
        // highlighted clears the highlight, while this stub highlights it again.
        ChartTouchListener.ChartGesture gesture = ChartTouchListener.ChartGesture.NONE;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mTouchStartX = event.getX();
            mTouchStartY = event.getY();
            if (mGestureListener != null) {
                mGestureListener.onChartGestureStart(event, gesture);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (action == MotionEvent.ACTION_UP && Math.hypot(event.getX() - mTouchStartX, event.getY() - mTouchStartY)
                    <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                gesture = ChartTouchListener.ChartGesture.SINGLE_TAP;
                if (mGestureListener != null) {
                    mGestureListener.onChartSingleTapped(event);
                }
                if (mHighLightPerTapEnabled) {
                    highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()), true);
                }
            }
            if (mGestureListener != null) {
                mGestureListener.onChartGestureEnd(event, gesture);
            }
        }
        return true;
    }
}
