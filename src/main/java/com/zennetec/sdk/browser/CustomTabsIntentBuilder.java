package com.zennetec.sdk.browser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

public class CustomTabsIntentBuilder {
    /**
     * -1 means "not set", and build() applies a colour only when it differs from -1.
     */
    private int toolbarColor = -1;

    private int secondaryToolbarColor = -1;
    /**
     * build() sets a close button icon only for a positive resource id, so the default of -1 skips
     * it.
     */
    private int closeButtonIconRes = -1;

    private boolean showTitle;

    /**
     * Draws the drawable into an ARGB_8888 bitmap at its intrinsic size, because the Custom Tabs
     * builder takes a Bitmap rather than a resource id. Returns null when no drawable resolves.
     */
    private Bitmap loadCloseButtonIcon(Context context) {
        Bitmap bitmap;
        Drawable drawable = ContextCompat.getDrawable(context, closeButtonIconRes);
        if (drawable != null) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } else {
            bitmap = null;
        }
        return bitmap;
    }

    CustomTabsIntent build(Context context) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        // This is always set, so leaving showTitle untouched sends false.
        builder.setShowTitle(this.showTitle);
        if (toolbarColor != -1) {
            builder.setToolbarColor(toolbarColor);
        }

        if (secondaryToolbarColor != -1) {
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
        return this;
    }

    public CustomTabsIntentBuilder setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    public CustomTabsIntentBuilder setToolbarColor(int toolbarColor) {
        this.toolbarColor = toolbarColor;
        return this;
    }
}
