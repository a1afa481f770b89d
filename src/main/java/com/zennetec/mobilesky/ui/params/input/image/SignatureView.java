/*
 * Custom view that captures a handwritten signature. Touch events build a Path, and each finished
 * stroke is drawn into an off-screen ARGB bitmap that onSizeChanged recreates at every size;
 * onDraw paints that bitmap plus the stroke still in progress. After each stroke the bitmap is
 * scaled to 400px wide and written as a PNG through the FileVault given to setFileVault, and the
 * file's name becomes bitmapPath. setSignature and state restore read an image back from the vault
 * with Glide and stretch it onto the bitmap. The empty flag drives the content description and
 * SignatureChangeListener, and one measured side is derived from the other through an aspect ratio
 * set in XML.
 */
package com.zennetec.mobilesky.ui.params.input.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zennetec.mobilesky.StyleableResources;
import com.zennetec.sdk.auth.GlideHelper;
import com.zennetec.sdk.utils.EncryptedInputStream;
import com.zennetec.sdk.utils.FileVault;
import com.zennetec.sdk.utils.functions.RxUtils;

import io.reactivex.Completable;

import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class SignatureView extends View
{
    /**
     * Off-screen buffer that holds every finished stroke; onSizeChanged replaces it with a new
     * buffer sized to the view.
     */
    private Bitmap bitmap;
    /**
     * Always wraps bitmap: onSizeChanged creates it on the new buffer just before assigning that
     * buffer, so strokes and drawScaledBitmap land in the stored image.
     */
    private Canvas canvas;
    /**
     * Holds only the stroke in progress; it is reset on each down, and again after each up once it
     * has been copied into bitmap.
     */
    private Path path = new Path();
    private Paint bitmapPaint;
    private Paint strokePaint;
    private float lastX, lastY;
    /**
     * 0 derives the height from the measured width; any other value derives the width from the
     * measured height.
     */
    private int aspectMode;
    private float aspectWidth, aspectHeight;
    /**
     * Image read from the vault, kept so that onSizeChanged can draw it if it arrived before the
     * view had a size.
     */
    private Bitmap loadedBitmap;
    /**
     * Starts true and changes only through setIsEmpty, so the listener hears of each change once.
     */
    private boolean empty = true;
    private SignatureChangeListener listener;
    /**
     * Vault name of the latest saved or loaded signature; null after clear.
     */
    private String bitmapPath;
    private FileVault fileVault;
    private DateFormat timestampFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

    public SignatureView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs)
    {
        setContentDescription("signature-empty");

        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableResources.SignatureView);

        // Attributes are read by position in the styleable array. Both ratio parts default to 1
        // and the mode to 0, giving a square that follows the width.
        aspectHeight = ta.getFloat(1, 1);
        aspectWidth = ta.getFloat(0, 1);
        aspectMode = ta.getInt(2, 0);
        // recycle hands the TypedArray back to the system, so it must come after the last read.
        ta.recycle();

        // Opaque black, 10px wide, with round caps and joins; stroke style makes the path draw as
        // a line rather than a filled shape.
        strokePaint = new Paint();
        strokePaint.setColor(0xFF000000);
        strokePaint.setStrokeWidth(10);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStyle(Paint.Style.STROKE);

        bitmapPaint = new Paint(Paint.DITHER_FLAG);
    }

    /**
     * Starts an asynchronous Glide decode of the decrypted vault stream. With no vault, or if the
     * open fails, it logs and returns without calling the listener, so the caller's callback never
     * runs.
     */
    private void loadBitmap(String filename, RequestListener<Bitmap> onResourceReady) {
        if (fileVault == null) {
            Timber.e("FileVault is null, can't read bitmap %s", filename);
            return;
        }
        EncryptedInputStream in = null;
        try {
            in = fileVault.openReader(filename);
        } catch (Exception e) {
            Timber.e(e);
        }

        if (in != null) {
            GlideHelper.fromContext(getContext())
                    .asBitmap()
                    .load(in)
                    .listener(onResourceReady)
                    .submit();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int wm = MeasureSpec.getMode(widthMeasureSpec);
        int ws = MeasureSpec.getSize(widthMeasureSpec);
        int hm = MeasureSpec.getMode(heightMeasureSpec);
        int hs = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        // Mode 0 follows the width. For example, ws 800 with aspectWidth 1 and aspectHeight 2
        // gives height 1600. In the other mode, hs 1600 gives width 800.
        if (aspectMode == 0) {
            width = ws;
            height = (int)(ws * aspectHeight / aspectWidth);
        }
        else {
            width = (int)(hs * aspectWidth / aspectHeight);
            height = hs;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh)
    {
        super.onSizeChanged(width, height, oldw, oldh);

        // A new ARGB_8888 buffer for the new size; the canvas is pointed at it before the old
        // content is copied in.
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(newBitmap);

        // On the first size change there is no old buffer, so an image loaded before layout serves
        // as the source instead.
        if (bitmap == null) {
            bitmap = loadedBitmap;
        }

        // Stretching the old content to the new size keeps the signature whole rather than
        // cropped; for example, 400x200 copied into 800x400 is scaled by 2 on both axes.
        drawScaledBitmap(newBitmap, bitmap);
        bitmap = newBitmap;
    }

    /**
     * Draws srcBitmap stretched to fill dstBitmap, scaling each axis on its own, so the aspect
     * ratio can change. It paints through the canvas field, so dstBitmap must be the buffer that
     * canvas wraps. A null source draws nothing.
     */
    private void drawScaledBitmap(Bitmap dstBitmap, Bitmap srcBitmap) {
        if (srcBitmap != null) {
            float scaleX = dstBitmap.getWidth() / (float)srcBitmap.getWidth();
            float scaleY = dstBitmap.getHeight() / (float)srcBitmap.getHeight();

            Matrix matrix = new Matrix();
            matrix.setScale(scaleX, scaleY);
            canvas.drawBitmap(srcBitmap, matrix, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // A fully transparent colour in the default blend mode leaves the canvas unchanged, so
        // whatever lies behind shows through areas without ink.
        canvas.drawColor(0x00000000);
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        // The stroke in progress is drawn over the stored ones because it is not yet in bitmap.
        canvas.drawPath(path, strokePaint);
    }

    /**
     * Minimum move, in pixels on either axis, before a new curve segment is added; smaller jitter
     * is skipped.
     */
    private static final float TOUCH_TOLERANCE = 4;

    private void continueStroke(float x, float y)
    {
        float dx = (float) Math.abs(x - lastX);
        float dy = (float) Math.abs(y - lastY);

        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE)
        {
            // The last point becomes the control point and the midpoint the end point, which
            // chains segments smoothly; for example, last (0,0) and a touch at (10,2) add a curve
            // to (5,1). A move of (2,3) fails both checks, so the last point stays put and small
            // moves add up until one axis reaches 4.
            path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
        }

        setIsEmpty(false);
    }

    private void startStroke(float x, float y)
    {
        path.reset();
        path.moveTo(x, y);
        lastX = x;
        lastY = y;
        setIsEmpty(false);
    }

    private void endStroke()
    {
        // Closes the gap from the last midpoint to the last accepted point, copies the stroke into
        // bitmap, then clears the path so onDraw does not draw it twice.
        path.lineTo(lastX, lastY);
        canvas.drawPath(path, strokePaint);
        path.reset();
        setIsEmpty(false);
        // Saves after every finished stroke, each time to a new timestamped name.
        saveSignature();
    }

    /**
     * The content description is set on every call, but the stored flag and the listener change
     * only when the value differs, so a run of moves notifies once.
     */
    private void setIsEmpty(boolean empty) {
        setContentDescription(empty ? "signature-empty" : "signature");
        if (empty != this.empty) {
            this.empty = empty;
            if (listener != null) {
                listener.onEmptyChanged(empty);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        float x = ev.getX();
        float y = ev.getY();

        // Cancel and any other action fall to default and cause only a redraw.
        switch (ev.getAction())
        {
        case MotionEvent.ACTION_DOWN:
            startStroke(x, y);
            break;
        case MotionEvent.ACTION_MOVE:
            continueStroke(x, y);
            break;
        case MotionEvent.ACTION_UP:
            endStroke();
            break;
        default:
            break;
        }

        invalidate();
        // Returning true claims the gesture, which is what delivers the move and up events that
        // follow a down.
        return true;
    }

    // Writes a 400px wide PNG copy of the signature to the file vault in the background.
    @SuppressLint("CheckResult")
    private void saveSignature() {
        String filename = generateFileName();
        Bitmap bitmap = getBitmap();
        int newWidth = 400;
        // The width is fixed at 400 and the height scaled to match; for example, an 800x1600
        // buffer gives scale 0.5 and a 400x800 image. The scaled copy is made here on the calling
        // thread, so later strokes do not change what gets written.
        float scale = newWidth * 1.0f / bitmap.getWidth();
        int newHeight = Math.round(scale * bitmap.getHeight());
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
        // The write runs on the io scheduler. bitmapPath is set on the main thread only after the
        // write succeeds, so until then getBitmapPath still returns the previous name; errors go
        // to RxUtils.logError and leave bitmapPath unchanged.
        Completable.fromCallable(() -> {
            try (FileOutputStream out = fileVault.openWriter(filename)) {
                scaled.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return true;
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> bitmapPath = filename, RxUtils::logError);
    }

    private String generateFileName() {
        // Names resolve to the second: two saves within the same second get the same name.
        return timestampFormat.format(new Date()) + ".png";
    }

    public void clear()
    {
        // Erases the stored strokes to transparent while keeping the same buffer, and forgets the
        // saved name.
        bitmap.eraseColor(0x00000000);
        bitmapPath = null;
        path.reset();
        invalidate();
        setIsEmpty(true);
    }

    /**
     * The name is stored at once, then the image is loaded from the vault; if the load never
     * starts, the view keeps its current content and empty state.
     */
    public void setSignature(String bitmapPath) {
        this.bitmapPath = bitmapPath;
        loadBitmap(bitmapPath, new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap srcBitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // Moves the result onto the main thread before any view field is touched or any
                // drawing happens.
                new Handler(Looper.getMainLooper()).post(() -> {
                    loadedBitmap = srcBitmap;
                    // Without a buffer yet, the image waits in loadedBitmap until onSizeChanged
                    // draws it.
                    if (bitmap != null) {
                        drawScaledBitmap(bitmap, srcBitmap);
                        invalidate();
                    }
                    setIsEmpty(false);
                });
                // Returning false lets Glide carry on with its usual delivery of the result.
                return false;
            }
        });
    }

    /**
     * Returns the buffer itself, not a copy; it is null until the first size change.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getBitmapPath() {
        return bitmapPath;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setSignatureViewListener(SignatureChangeListener listener) {
        this.listener = listener;
    }

    public interface SignatureChangeListener {
        void onEmptyChanged(boolean isEmpty);
    }

    public void setFileVault(FileVault fileVault) {
        this.fileVault = fileVault;
    }

    /* Data handling */

    static class SavedState extends BaseSavedState
    {
        /**
         * Only the vault name and the empty flag are kept; the pixels are loaded again from the
         * vault on restore.
         */
        String bitmapPath;
        boolean empty;

        SavedState(Parcelable superState)
        {
            super(superState);
        }

        private SavedState(Parcel in)
        {
            super(in);
            bitmapPath = in.readString();
            // Read in the same order that writeToParcel writes: the string, then one byte that is
            // 1 when empty.
            empty = (in.readByte() == 1);
        }

        @Override
        public void writeToParcel(Parcel out, int flags)
        {
            super.writeToParcel(out, flags);
            out.writeString(bitmapPath);
            out.writeByte((byte)(empty ? 1 : 0));
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>()
        {
            public SavedState createFromParcel(Parcel in)
            {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size)
            {
                return new SavedState[size];
            }
        };
    }

    @Override
    protected Parcelable onSaveInstanceState()
    {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.bitmapPath = bitmapPath;
        ss.empty = empty;
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state)
    {
        // State this view did not create goes straight to the superclass.
        if(!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState)state;
        bitmapPath = ss.bitmapPath;
        // The saved flag is used as it is; unlike in setSignature, a finished load here does not
        // change it.
        setIsEmpty(ss.empty);
        if (bitmapPath != null) loadBitmap(bitmapPath, new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    loadedBitmap = bitmap;
                    if (SignatureView.this.bitmap != null) {
                        drawScaledBitmap(SignatureView.this.bitmap, bitmap);
                        invalidate();
                    }
                });
                return false;
            }
        });
        // The superclass receives its own nested state last, after the load has started.
        super.onRestoreInstanceState(ss.getSuperState());
    }
}
