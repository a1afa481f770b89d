// Stand-in for MPAndroidChart (not served by the registries here): only the members this app calls.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointD;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the value under a touch: converts the pixel to an x value, takes the entry nearest that x
 * in every visible, highlightable data set, and returns the one nearest the touch.
 */
public class ChartHighlighter<T extends BarLineScatterCandleBubbleDataProvider> implements IHighlighter {

    protected T mChart;

    public ChartHighlighter(T chart) {
        this.mChart = chart;
    }

    @Override
    public Highlight getHighlight(float x, float y) {
        MPPointD pos = getValsForTouch(x, y);
        float xVal = (float) pos.x;
        MPPointD.recycleInstance(pos);
        return getHighlightForX(xVal, x, y);
    }

    protected MPPointD getValsForTouch(float x, float y) {
        return mChart.getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(x, y);
    }

    protected Highlight getHighlightForX(float xVal, float x, float y) {
        List<Highlight> closestValues = getHighlightsAtXValue(xVal, x, y);
        if (closestValues.isEmpty()) {
            return null;
        }
        Highlight closest = null;
        float distance = Float.MAX_VALUE;
        // The nearest highlight wins however far it is from the touch; MPAndroidChart first picks
        // the nearer y axis and gives null beyond the chart's maximum highlight distance.
        for (Highlight high : closestValues) {
            float d = getDistance(x, y, high.getXPx(), high.getYPx());
            if (d < distance) {
                distance = d;
                closest = high;
            }
        }
        return closest;
    }

    protected float getDistance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    protected List<Highlight> getHighlightsAtXValue(float xVal, float x, float y) {
        List<Highlight> result = new ArrayList<>();
        BarLineScatterCandleBubbleData data = getData();
        if (data == null) {
            return result;
        }
        List<IDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IDataSet set = sets.get(i);
            if (!set.isHighlightEnabled() || !set.isVisible()) {
                continue;
            }
            // One entry per set is taken; MPAndroidChart adds a highlight for each entry at the
            // matched x.
            Entry e = set.getEntryForXValue(xVal, Float.NaN);
            if (e == null) {
                continue;
            }
            MPPointD pixels = mChart.getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), e.getY());
            result.add(new Highlight(e.getX(), e.getY(), (float) pixels.x, (float) pixels.y, i,
                    set.getAxisDependency()));
        }
        return result;
    }

    protected BarLineScatterCandleBubbleData getData() {
        return mChart.getData();
    }
}
