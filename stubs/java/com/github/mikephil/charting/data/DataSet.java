// Stand-in for MPAndroidChart (not served by the registries here): only the members this app calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** Entries sorted by x, with their min/max and lookups by x. */
public abstract class DataSet<T extends Entry> extends BaseDataSet<T> {

    /** Which entry a lookup by x takes when no entry has that exact x. */
    public enum Rounding {
        UP,
        DOWN,
        CLOSEST,
    }

    protected List<T> mValues;
    protected float mYMax = -Float.MAX_VALUE;
    protected float mYMin = Float.MAX_VALUE;
    protected float mXMax = -Float.MAX_VALUE;
    protected float mXMin = Float.MAX_VALUE;

    public DataSet(List<T> values, String label) {
        super(label);
        this.mValues = values;
        if (mValues == null) {
            mValues = new ArrayList<>();
        }
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        if (mValues == null || mValues.isEmpty()) {
            return;
        }
        for (T e : mValues) {
            calcMinMax(e);
        }
    }

    @Override
    public void calcMinMaxY(float fromX, float toX) {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        if (mValues == null || mValues.isEmpty()) {
            return;
        }
        // Only entries whose x lies inside fromX..toX count here; MPAndroidChart instead spans
        // from the entry found by rounding fromX down to the one found by rounding toX up, so an
        // entry just outside each bound also counts when a bound falls between entries.
        for (T e : mValues) {
            if (e.getX() >= fromX && e.getX() <= toX) {
                calcMinMaxY(e);
            }
        }
    }

    protected void calcMinMax(T e) {
        if (e == null) {
            return;
        }
        calcMinMaxX(e);
        calcMinMaxY(e);
    }

    protected void calcMinMaxX(T e) {
        mXMin = Math.min(mXMin, e.getX());
        mXMax = Math.max(mXMax, e.getX());
    }

    protected void calcMinMaxY(T e) {
        mYMin = Math.min(mYMin, e.getY());
        mYMax = Math.max(mYMax, e.getY());
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    public List<T> getValues() {
        return mValues;
    }

    public void setValues(List<T> values) {
        mValues = values;
        notifyDataSetChanged();
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }

    @Override
    public int getEntryIndex(T e) {
        return mValues.indexOf(e);
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    @Override
    public T getEntryForXValue(float xValue, float closestToY, Rounding rounding) {
        int index = getEntryIndex(xValue, closestToY, rounding);
        return index > -1 ? mValues.get(index) : null;
    }

    @Override
    public T getEntryForXValue(float xValue, float closestToY) {
        return getEntryForXValue(xValue, closestToY, Rounding.CLOSEST);
    }

    /**
     * Index of the entry whose x is nearest to xValue (or the next above/below it, per rounding);
     * among entries sharing that x, the one whose y is nearest to closestToY (unless it is NaN).
     */
    @Override
    public int getEntryIndex(float xValue, float closestToY, Rounding rounding) {
        if (mValues == null || mValues.isEmpty()) {
            return -1;
        }
        int best = -1;
        float bestDistance = Float.MAX_VALUE;
        // Every entry is scanned, so the list need not be sorted by x; MPAndroidChart finds the
        // index by binary search and relies on entries sorted by x.
        for (int i = 0; i < mValues.size(); i++) {
            float x = mValues.get(i).getX();
            if (rounding == Rounding.UP && x < xValue) {
                continue;
            }
            if (rounding == Rounding.DOWN && x > xValue) {
                continue;
            }
            float distance = Math.abs(x - xValue);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        if (best == -1) {
            // Nothing on the requested side: take the nearest on the other.
            return rounding == Rounding.CLOSEST ? -1 : getEntryIndex(xValue, closestToY, Rounding.CLOSEST);
        }
        if (!Float.isNaN(closestToY)) {
            float bestX = mValues.get(best).getX();
            float bestYDistance = Math.abs(mValues.get(best).getY() - closestToY);
            for (int i = 0; i < mValues.size(); i++) {
                T e = mValues.get(i);
                if (e.getX() != bestX) {
                    continue;
                }
                float yDistance = Math.abs(e.getY() - closestToY);
                if (yDistance < bestYDistance) {
                    bestYDistance = yDistance;
                    best = i;
                }
            }
        }
        return best;
    }

    @Override
    public List<T> getEntriesForXValue(float xValue) {
        List<T> entries = new ArrayList<>();
        for (T e : mValues) {
            if (e.getX() == xValue) {
                entries.add(e);
            }
        }
        return entries;
    }

    public boolean addEntry(T e) {
        if (e == null) {
            return false;
        }
        calcMinMax(e);
        return mValues.add(e);
    }

    public void clear() {
        mValues.clear();
        notifyDataSetChanged();
    }
}
