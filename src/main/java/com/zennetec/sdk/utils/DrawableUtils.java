/*
 * Makes solid-colour circle and rectangle drawables. It paints a ShapeDrawable of the requested
 * intrinsic size into an ARGB_8888 bitmap and wraps that bitmap in a centred BitmapDrawable.
 * drawableToBitmap is the shared rasteriser that both creators use.
 */
package com.zennetec.sdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.view.Gravity;

public class DrawableUtils {

    public static Drawable createCircleDrawable(Context context, int color, int size) {
        // Create a shape
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(color);
        // Sizes are in pixels, and drawableToBitmap reads them back as the bitmap's dimensions, so
        // a size of 48 yields a 48x48 bitmap.
        circle.setIntrinsicWidth(size);
        circle.setIntrinsicHeight(size);

        // Wrap in a bitmap drawable
        BitmapDrawable bitmap = new BitmapDrawable(context.getResources(), drawableToBitmap(circle));
        // With centre gravity the bitmap keeps its own size and sits in the middle when the
        // drawable's bounds are larger.
        bitmap.setGravity(Gravity.CENTER);
        return bitmap;
    }

    public static Drawable createRectDrawable(Context context, int color, int width, int height) {
        // Create a shape
        ShapeDrawable rect = new ShapeDrawable(new RectShape());
        rect.getPaint().setColor(color);
        rect.setIntrinsicWidth(width);
        rect.setIntrinsicHeight(height);

        // Wrap in a bitmap drawable
        BitmapDrawable bitmap = new BitmapDrawable(context.getResources(), drawableToBitmap(rect));
        bitmap.setGravity(Gravity.CENTER);
        return bitmap;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        Canvas canvas = new Canvas();
        // Bitmap.createBitmap throws for zero or negative dimensions, so a drawable whose
        // intrinsic size is -1 fails here.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        // Bounds must be set before draw, because the shape paints only within its bounds.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);

        return bitmap;
    }
}
