/*
 * Draws a horizontal bar of colored rectangles, one per TimelineSection, laid left to right inside
 * the padding. setTimelineViewSections stores a copy of the list and asks for a redraw, and onDraw
 * sizes each rectangle by its duration's share of the summed durations.
 */
package com.zennetec.mobilesky.ui.core.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal bar split into colored sections, each as wide as its share of the summed durations,
 * drawn left to right in the order given.
 */
public class TimelineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<TimelineSection> sections = new ArrayList<>();

    public TimelineView(Context context) {
        super(context);
    }

    public TimelineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimelineViewSections(List<TimelineSection> sections) {
        // The list is copied, so later changes to the caller's list show only after this setter
        // runs again.
        this.sections = new ArrayList<>(sections);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Negative durations count as zero here and below, so they take no width and cannot shrink
        // the total. When every duration is zero or below, total stays 0 and nothing is drawn,
        // which also keeps the division below from dividing by zero.
        long total = 0;
        for (TimelineSection section : sections) {
            total += Math.max(0, section.duration);
        }
        if (total == 0) {
            return;
        }

        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        for (TimelineSection section : sections) {
            // Example: durations 100 and 300 with a content width of 400 give widths 100 and 300,
            // and each rectangle starts where the previous one ended.
            float sectionWidth = width * Math.max(0, section.duration) / total;
            paint.setColor(section.color);
            canvas.drawRect(left, top, left + sectionWidth, bottom, paint);
            left += sectionWidth;
        }
    }

    /**
     * One part of the timeline: its color and its duration in milliseconds.
     */
    public static class TimelineSection {
        final int color;
        final long duration;

        public TimelineSection(int color, long duration) {
            this.color = color;
            this.duration = duration;
        }
    }
}
