/*
 * Collects Custom Tabs options through chained setters and turns them into a CustomTabsIntent in
 * build(), which applies only colours that were explicitly set and a close icon whose resource id
 * is positive.
 */
package com.zennetec.sdk.browser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

public class CustomTabsIntentBuilder {
    /**
     * build() applies a colour only once its setter has been called, so any colour value, -1
     * included, can be set.
     */
    private int toolbarColor = -1;

    private boolean toolbarColorSet;

    private int secondaryToolbarColor = -1;

    private boolean secondaryToolbarColorSet;
    /**
     * Values of 0 or below, the default -1 included, leave the default close button.
     */
    private int closeButtonIconRes = -1;

    private boolean showTitle;

    /**
     * Renders the drawable into a new ARGB_8888 bitmap at its intrinsic size; Bitmap.createBitmap
     * rejects a zero or negative size, so the drawable needs a positive intrinsic width and
     * height.
     */
    private Bitmap loadCloseButtonIcon(Context context) {
        Bitmap bitmap;
        Drawable drawable = ContextCompat.getDrawable(context, closeButtonIconRes);
        if (drawable != null) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Bounds match the canvas so the drawable fills the whole bitmap; with its default
            // empty bounds it would draw nothing.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } else {
            bitmap = null;
        }
        return bitmap;
    }

    CustomTabsIntent build(Context context) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        // showTitle is always applied, defaulting to false.
        builder.setShowTitle(this.showTitle);
        if (toolbarColorSet) {
            builder.setToolbarColor(toolbarColor);
        }

        if (secondaryToolbarColorSet) {
            builder.setSecondaryToolbarColor(secondaryToolbarColor);
        }

        if (closeButtonIconRes > 0) {
            builder.setCloseButtonIcon(loadCloseButtonIcon(context));
        }

        return builder.build();
    }

    public CustomTabsIntentBuilder setCloseButtonIconRes(int closeButtonIconRes) {
        this.closeButtonIconRes = closeButtonIconRes;
        return this;
    }

    public CustomTabsIntentBuilder setSecondaryToolbarColor(int secondaryToolbarColor) {
        this.secondaryToolbarColor = secondaryToolbarColor;
        this.secondaryToolbarColorSet = true;
        return this;
    }

    public CustomTabsIntentBuilder setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    public CustomTabsIntentBuilder setToolbarColor(int toolbarColor) {
        this.toolbarColor = toolbarColor;
        this.toolbarColorSet = true;
        return this;
    }
}
