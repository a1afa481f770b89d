/*
 * Renders a view into an ARGB_8888 bitmap. For ScrollView and NestedScrollView it uses the size of
 * the first child, so all of the scrollable content is captured, not just the visible part. An
 * optional header found by id is set INVISIBLE during the capture and shown again afterwards.
 * INVISIBLE keeps the header's layout space, so nothing else moves.
 */
package com.zennetec.mobilesky.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

public class ViewScreenshotter {
    private Bitmap captureView(View target, int height, int width, View hiddenView, boolean makeVisible) {
        // createBitmap rejects zero width or height, so the view must already be laid out with a
        // nonzero size.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        // A view without a background gets a transparent one. This guarantees there is a drawable
        // with a constant state to copy, and it leaves the view changed afterwards.
        if(target.getBackground() == null) {
            target.setBackgroundColor(Color.TRANSPARENT);
        }
        // A separate, mutated copy is drawn to fill the whole bitmap. Its bounds can then change
        // without touching the view's own background, which covers only the view's own bounds,
        // while the scroll child may be taller.
        Drawable bgCopy = target.getBackground().getConstantState().newDrawable().mutate();
        bgCopy.setBounds(new Rect(0, 0, width, height));   
        bgCopy.draw(c);
        
        // The view draws over the background copy, so any area the view leaves transparent shows
        // that background.
        target.draw(c);

        // The header is made visible again only if captureViewById hid it. A header that was
        // already hidden stays hidden.
        if(makeVisible) {
            hiddenView.setVisibility(View.VISIBLE);
        }

        return bitmap;
    }

    // The view with invisibleHeaderId is hidden while capturing so it is left out of the screenshot,
    // and shown again afterwards.
    public Bitmap captureViewById(View container, int invisibleHeaderId) {

        View viewToHide = null;
        boolean makeVisible = false;
        // An id of 0 means that no header is hidden.
        if(invisibleHeaderId != 0) {
            viewToHide = container.findViewById(invisibleHeaderId);
            // Only a header that is currently VISIBLE is hidden, which is what later tells
            // captureView to restore it.
            if(viewToHide != null && viewToHide.getVisibility() == View.VISIBLE) {
                viewToHide.setVisibility(View.INVISIBLE);
                makeVisible = true;
            }
        }
        int h,w;
        // A scroll container must have a laid-out first child, whose full height replaces the
        // container's visible height.
        if(container instanceof ScrollView || container instanceof NestedScrollView) {
            ViewGroup vg = (ViewGroup) container;
            h = vg.getChildAt(0).getHeight();
            w = vg.getChildAt(0).getWidth();
        } else {
            h = container.getHeight();
            w = container.getWidth();
        }

        return captureView(container, h, w, viewToHide, makeVisible);
    }

}
