// Stand-in for MPAndroidChart (not served by the registries here): only the members this app calls.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BarLineScatterCandleBubbleRenderer extends DataRenderer {

    public BarLineScatterCandleBubbleRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    /** Whether the entry is among the entries the x animation phase has reached so far. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected boolean isInBoundsX(Entry e, IBarLineScatterCandleBubbleDataSet set) {
        if (e == null) {
            return false;
        }
        float entryIndex = set.getEntryIndex(e);
        return entryIndex >= 0 && entryIndex < set.getEntryCount() * mAnimator.getPhaseX();
    }
}
