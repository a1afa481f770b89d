/*
 * Draws an offline marker in the top-right corner of the view, made of a filled triangle with a
 * tinted cloud-off icon, and draws it only while the injected OfflineModeController reports
 * offline. The constructor sets up the paint and icon from color resources, then asks the
 * application's injector to supply the controller. onDraw rebuilds the triangle and icon bounds
 * from the current size on every pass, so the marker follows resizes without extra bookkeeping.
 */
package com.zennetec.mobilesky.ui.core.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.requestor.R;

/**
 * Indication of local modification.
 */
public class CornerOfflineCloudView extends View {

    private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Path cornerPath = new Path();

    /**
     * Set by injection inside the constructor; onDraw dereferences it with no null check, so
     * injection must finish before the first draw.
     */
    protected OfflineModeController connectivity;

    private Drawable cloudIcon;

    public CornerOfflineCloudView(final Context context,
                                  final AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        int backgroundColor = ContextCompat.getColor(getContext(), R.color.offline_modified_indicator_background);
        fillPaint.setColor(backgroundColor);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        cloudIcon = getContext().getDrawable(R.drawable.ic_cloud_off);
        int tintColor = ContextCompat.getColor(getContext(), R.color.offline_modified_indicator_foreground);
        DrawableCompat.setTint(cloudIcon, tintColor);

        // The application context must be a SkyNowApp; injection happens last, after the drawing
        // resources are ready.
        SkyNowApp application = (SkyNowApp) getContext().getApplicationContext();
        application.applicationInjector().injectCornerOfflineCloudView(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (connectivity.isOffline()) {
            // The icon is a square one third of the width wide; for a width of 90 this gives 30.
            int size = Math.round((float) getWidth() / 3);
            // Reset clears the previous frame's triangle so the segments do not pile up on the
            // same path.
            cornerPath.reset();
            // The vertices (0,0), (w,h) and (w,0) enclose the half of the view above the top-left
            // to bottom-right diagonal.
            cornerPath.moveTo(0, 0);
            cornerPath.lineTo(getWidth(), getHeight());
            cornerPath.lineTo(getWidth(), 0);
            cornerPath.close();
            canvas.drawPath(cornerPath, fillPaint);

            // Icon center; for a 90x90 view, cX = 90 - 25.98 = 64.02 and cY = 25.98, so with size
            // 30 the bounds round to 49, 11, 79, 41.
            float cX = getWidth() - (getWidth() / 3.464f);
            float cY = getHeight() / 3.464f;

            cloudIcon.setBounds(Math.round(cX - size / 2.0f),
                                Math.round(cY - size / 2.0f),
                                Math.round(cX + size / 2.0f),
                                Math.round(cY + size / 2.0f));
            cloudIcon.draw(canvas);
        }
    }
}
