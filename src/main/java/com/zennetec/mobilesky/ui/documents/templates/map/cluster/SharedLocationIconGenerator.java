/*
 * Draws the unfocused marker for a cluster whose items all share one position, using the
 * shared-location layout. Before the base class sets the text and tints the container, makeIcon
 * colors the text with overrideColor. When the text view's background is a GradientDrawable, it
 * also outlines that background with a stroke of the same color.
 */
package com.zennetec.mobilesky.ui.documents.templates.map.cluster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.zennetec.requestor.R;

public class SharedLocationIconGenerator extends ClusterIconGenerator {

    /**
     * The stroke width in pixels, read once from a dimension resource.
     */
    private int strokeWidth;

    SharedLocationIconGenerator(Context context) {
        super(context);
        strokeWidth = context.getResources().getDimensionPixelSize(R.dimen.map_marker_badge_stroke_width);
    }

    @Override
    protected int getIconViewId() {
        return R.id.iv_icon;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shared_location_cluster_icon;
    }

    @Override
    protected int getTextViewId() {
        return R.id.text_view;
    }

    @Override
    public Bitmap makeIcon(CharSequence iconText, int overrideColor) {
        textView.setTextColor(overrideColor);

        Drawable background = textView.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setStroke(strokeWidth, overrideColor);
        }

        return super.makeIcon(iconText, overrideColor);
    }
}
