/*
 * Renders a map marker icon to a Bitmap from one layout, inflated once per generator; subclasses
 * supply the layout and the ids of its text and icon views. makeIcon writes text and tint into
 * that single view tree and then snapshots it with renderToBitmap. Each call therefore overwrites
 * the state left by the previous one, and only the returned bitmap lasts.
 */
package com.zennetec.mobilesky.ui.documents.templates.map.cluster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

public abstract class ClusterIconGenerator {

    protected Context context;
    protected TextView textView;
    protected ImageView iconView;
    protected ViewGroup container;

    public ClusterIconGenerator(Context context) {
        this.context = context;
        // The abstract getters run inside this constructor, before any subclass fields are set, so
        // they must not depend on subclass state; the shown ones return constants.
        container = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), null, false);
        textView = container.findViewById(getTextViewId());
        iconView = container.findViewById(getIconViewId());
    }

    protected abstract int getIconViewId();

    protected abstract int getLayoutId();

    protected abstract int getTextViewId();

    public Bitmap renderToBitmap() {
        // An UNSPECIFIED spec lets the container take its natural size. Layout then places it at
        // that size, and the bitmap is cleared to transparent so corners outside the background
        // stay see-through.
        int spec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        container.measure(spec, spec);
        int measuredWidth = container.getMeasuredWidth();
        int measuredHeight = container.getMeasuredHeight();
        container.layout(0, 0, measuredWidth, measuredHeight);
        Bitmap r = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
        r.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(r);
        container.draw(canvas);
        return r;
    }

    public Bitmap makeIcon(CharSequence iconText, int overrideColor) {
        if (textView != null) {
            textView.setText(iconText);
        }
        if (container != null) {
            // The container's background is tinted with overrideColor, which colors the whole
            // marker shape.
            Drawable background = container.getBackground();
            DrawableCompat.setTint(background, overrideColor);
        }
        return renderToBitmap();
    }
}
