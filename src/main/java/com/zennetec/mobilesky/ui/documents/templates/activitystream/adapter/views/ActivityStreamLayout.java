/*
 * A FrameLayout subclass that adds no behavior; each constructor hands its arguments unchanged to
 * the matching FrameLayout constructor.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream.adapter.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root view of the row that closes the activity stream (row_activity_stream_end).
 */
public class ActivityStreamLayout extends FrameLayout {

    public ActivityStreamLayout(Context context) {
        super(context);
    }

    /**
     * The layout inflater calls this constructor when the view appears in XML, passing the
     * layout's attributes.
     */
    public ActivityStreamLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivityStreamLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
