/*
 * Records the app's own windows into a video file through one shared instance that runs a ticker
 * and a separate capture thread. start() sizes the capture from Config, prepares a BitmapPool of
 * frames and spawns a thread that starts a MediaEncoderManager; start() waits on a latch until
 * that attempt ends, then schedules captureTick at the frame interval. Each tick gathers the root
 * views, skips the tick for consent, blockers, touches or fresh surface views, draws the views
 * into a pooled Frame, paints over tracked regions and queues the result. The capture thread's
 * runLoop drains that queue into the encoder, and when stop() clears running it pads the video
 * with trailing frames, releases the encoder and sets finished, which stop() polls before renaming
 * or deleting the file. frameQueue is guarded by its own monitor, pendingFrame by lock, and
 * running is volatile because both threads read it.
 */
package com.zennetec.analytics;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.Rect;
import android.os.Build;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.zennetec.analytics.internal.utils.CollectionUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

final class ScreenCapture {
   /**
    * Minimum gap in milliseconds between two status logs written by logPeriodically.
    */
   private static final int LOG_INTERVAL_MS = 2000;
   /**
    * stop() polls finished every 100 ms, so this caps its wait at about 100 × 100 ms = 10 s before
    * the thread is interrupted and the file deleted.
    */
   private static final int MAX_WAIT_ATTEMPTS = 100;
   /**
    * enqueueFrame adds only while the size is at most this value, so the queue can reach 11 frames
    * before new ones are dropped.
    */
   private static final int MAX_QUEUED_FRAMES = 10;
   /**
    * hasSurfaceViews reports a surface only during this window after one first appears, so capture
    * pauses for at most 750 ms per continuous surface appearance.
    */
   private static final long SURFACE_SUPPRESS_MS = 750L;
   private String outputPath;
   private int bufferSize;
   private int frameRate;
   /**
    * Screen size, read only when still null, so it is kept across later start() calls;
    * applyRotation scales from it to captureSize.
    */
   private Dimension sourceSize;
   private Dimension captureSize;
   private BitmapPool frameBuffer;
   private MediaEncoderManager encoder;
   /**
    * When true, captureOnce queues an undrawn pooled frame instead of drawing the views.
    */
   private boolean forceFullCapture;
   /**
    * Set true by stop() before it waits and reset by clearFailed() right after, so isFailed()
    * reports true only during that wait.
    */
   private boolean recovering;
   /**
    * Written on the capture thread before the latch counts down and read by start() after await,
    * which makes the write visible to start().
    */
   private Exception initError;
   private DebouncedTask ticker;
   private long lastLogTime;
   /**
    * Set by finishCapture once the encoder is released; stop() polls it to know the trailing
    * frames were written.
    */
   private boolean finished;
   private static ScreenCapture instance;
   /**
    * Millisecond timestamp of the first written frame; writeFrame measures every presentation time
    * from it, and 0 means no frame has been written yet.
    */
   private long baseTimestamp;
   /**
    * Scratch map reused by collectDirtyRects; it is emptied before and after each use.
    */
   private final HashMap<View, Rect> dirtyRects;
   private boolean cancelled;
   /**
    * Frames accepted by the encoder; encodeFrames keeps padding until this exceeds twice the frame
    * rate.
    */
   private int frameCount;
   /**
    * Guards pendingFrame between acquireFrame and takePendingFrame.
    */
   private final Object lock = new Object();
   /**
    * Presentation time in microseconds of the last encoded frame; writeFrame drops any frame that
    * is not later than it.
    */
   private long lastEncodedTime;
   /**
    * Clock time when a surface view was first seen in the current run of sightings, or 0 when none
    * is present.
    */
   private long surfaceSince = 0L;
   private final Rect scratchRect = new Rect();
   /**
    * Frame reserved by acquireFrame; drawViewsToFrame takes it and queues it without drawing views
    * into it.
    */
   private Frame pendingFrame;
   private Thread captureThread;
   /**
    * Live root views for the current tick, filled by captureOnce and cleared when the tick ends.
    */
   private final List<View> visibleViews;
   /**
    * Ten stage timers, started and stopped around the capture steps, reset by resetState and
    * averaged into the log by stop().
    */
   private ElapsedTimer layoutTrace;
   private ElapsedTimer encodeTrace;
   private ElapsedTimer writeTrace;
   private ElapsedTimer flushTrace;
   private ElapsedTimer tickTrace;
   private ElapsedTimer viewTrace;
   private ElapsedTimer captureTrace;
   private ElapsedTimer scrollTrace;
   private ElapsedTimer collectTrace;
   private ElapsedTimer lookupTrace;
   /**
    * Frames handed from the ticking side to the capture thread, which writes them in insertion
    * order.
    */
   private final List<ViewTrackingState> frameQueue;
   /**
    * Paint for covering the regions in a frame's visible rects; start() replaces this default with
    * the configured theme color.
    */
   private Paint clearPaint;
   private volatile boolean running;

   private ScreenCapture() {
      this.dirtyRects = new HashMap<>();
      this.visibleViews = new ArrayList<>();
      // Each timer is looked up by its own key in the shared CounterRegistry.
      this.layoutTrace = CounterRegistry.getInstance().getCounter(CollectionUtils.unscramble(""));
      this.encodeTrace = CounterRegistry.getInstance().getCounter(ScreenTracker.decryptString(""));
      this.writeTrace = CounterRegistry.getInstance().getCounter(CollectionUtils.unscramble(""));
      this.flushTrace = CounterRegistry.getInstance().getCounter(ScreenTracker.decryptString(""));
      this.tickTrace = CounterRegistry.getInstance().getCounter(CollectionUtils.unscramble(""));
      this.viewTrace = CounterRegistry.getInstance().getCounter(ScreenTracker.decryptString(""));
      this.captureTrace = CounterRegistry.getInstance().getCounter(CollectionUtils.unscramble(""));
      this.scrollTrace = CounterRegistry.getInstance().getCounter(ScreenTracker.decryptString(""));
      this.collectTrace = CounterRegistry.getInstance().getCounter(CollectionUtils.unscramble(""));
      this.lookupTrace = CounterRegistry.getInstance().getCounter(ScreenTracker.decryptString(""));
      this.frameQueue = new ArrayList<>();
      this.clearPaint = new Paint();
      this.running = false;
      this.clearPaint.setColor(Color.rgb(25, 25, 25));
   }

   /**
    * Returns true when the tick must be skipped, checking in a fixed order and stopping at the
    * first hit: missing recording consent, then up to five view-state searches (animating,
    * rippling, checked, selected, activated), each run only while its Config flag is false, then
    * the bucket filters. Each hit is logged with a description of the view that matched.
    */
   private boolean checkBlockers(List<View> views) {
      String func = ScreenTracker.decryptString("");
      if (!AnalyticsState.INSTANCE.currentCache().isRecordingConsent()) {
         Logger.logEvent(1, func, CollectionUtils.unscramble(""));
         return true;
      } else {
         if (!Config.getInstance().isRedactPii()) {
            View animated = ViewUtils.findFirstAnimating(views);
            if (animated != null) {
               Logger.logEvent(1, func, String.format(ScreenTracker.decryptString(""),
                       ViewUtils.describeView(animated)));
               return true;
            }
         }

         if (!Config.getInstance().isCompressUploads()) {
            View ripple = ViewUtils.findFirstRippling(views);
            if (ripple != null) {
               Logger.logEvent(1, func, String.format(CollectionUtils.unscramble(""),
                       String.format(ScreenTracker.decryptString(""), ViewUtils.describeView(ripple))));
               return true;
            }
         }

         if (!Config.getInstance().isProxyEnabled()) {
            View checkable = ViewUtils.findFirstChecked(views);
            if (checkable != null) {
               Logger.logEvent(1, func, String.format(CollectionUtils.unscramble(""),
                       String.format(ScreenTracker.decryptString(""), ViewUtils.describeView(checkable))));
               return true;
            }
         }

         if (!Config.getInstance().isCrashReporting()) {
            View selected = ViewUtils.findFirstSelected(views);
            if (selected != null) {
               Logger.logEvent(1, func, String.format(CollectionUtils.unscramble(""),
                       String.format(ScreenTracker.decryptString(""), ViewUtils.describeView(selected))));
               return true;
            }
         }

         if (!Config.getInstance().getRemoteRulesOn()) {
            View clicked = ViewUtils.findFirstActivated(views);
            if (clicked != null) {
               Logger.logEvent(1, func, String.format(CollectionUtils.unscramble(""),
                       String.format(ScreenTracker.decryptString(""), ViewUtils.describeView(clicked))));
               return true;
            }
         }

         // Without filters the checks above decide alone and the method returns false.
         List<Object> filters = Config.getInstance().getBucket("");
         if (filters != null && !filters.isEmpty()) {
            Iterator viewIterator = views.iterator();

            // Each root view is searched for views matching the filters; the first match of the
            // first root that has one decides the result.
            while(viewIterator.hasNext()) {
               View topView = (View)viewIterator.next();
               View blocked = null;
               if (!(filters).isEmpty()) {
                  List<View> matches = ViewUtils.collectMatching(topView, (filters));
                  if (matches != null && !matches.isEmpty()) {
                     blocked = matches.get(0);
                  }
               }

               if (blocked != null) {
                  Logger.logEvent(1, func, String.format(CollectionUtils.unscramble(""),
                          String.format(ScreenTracker.decryptString(""), blocked.getClass().getName())));
                  return true;
               }
            }

            return false;
         } else {
            return false;
         }
      }
   }

   /**
    * Runs on the capture thread after the loop ends and pads the video with pooled frames spaced
    * one frame interval apart. Example: frameRate 10, baseTimestamp 5000 ms and lastEncodedTime
    * 3,000,000 µs give lastTs = 5000 + 3000 + 100 = 8100 ms, which writeFrame turns into 3,100,000
    * µs, just after the last real frame; each further frame adds 100 ms. frameRate must be at
    * least 1, or the integer division throws.
    */
   private void encodeFrames() throws Exception {
      ViewTrackingState state = this.createFrame();
      long lastTs = this.baseTimestamp + this.lastEncodedTime / 1000L + (long)(1000 / this.frameRate);
      if (state != null) {
         state.setTimestamp(lastTs);
         this.writeFrame(state);
      }

      // Padding stops once more than two seconds' worth of frames were accepted; if frameCount
      // already exceeds that, no extra frame beyond the first is written.
      while(this.frameCount <= this.frameRate * 2) {
         if (Thread.currentThread().isInterrupted()) {
            return;
         }

         ViewTrackingState frame = this.createFrame();
         if (frame != null) {
            lastTs = lastTs + (long)(1000 / this.frameRate);
            frame.setTimestamp(lastTs);
            Logger.logEvent(1, CollectionUtils.unscramble(""), frame.getTimestamp());
            this.writeFrame(frame);
         } else {
            Logger.log(2, ScreenTracker.decryptString(""));

            this.frameBuffer.grow();
         }
      }

      // An interrupt from stop() after its wait timed out ends the thread here without releasing
      // the encoder or setting finished.
      if (Thread.currentThread().isInterrupted()) {
         return;
      }

      try {
         this.encoder.release();
      } catch (Exception error) {
         ErrorReporter.logError(error, CollectionUtils.unscramble(""));
         this.deleteOutput();
      }

      if (Thread.currentThread().isInterrupted()) {
         return;
      }

      this.finishCapture();
   }

   /**
    * Swaps the reserved frame out under lock so each frame from acquireFrame is consumed at most
    * once.
    */
   private Frame takePendingFrame() {
      Frame frame;
      synchronized (this.lock) {
         frame = this.pendingFrame;
         this.pendingFrame = null;
      }

      return frame;
   }

   /**
    * Sets up the canvas so content placed at rect, given in source-screen pixels, lands at the
    * matching place in the capture frame for the current rotation. The scale is applied first, so
    * every later translate is in source pixels. Example: source 1080×1920 and capture 540×960 give
    * sx = sy = 0.5, so an unrotated rect with left 100 and top 200 lands at (50, 100) in the
    * frame.
    */
   private void applyRotation(Rect rect, DisplayInfo info, Canvas canvas) {
      int angle;
      // Any display state other than the three rotations is treated as unrotated.
      switch(info) {
          case ROTATION_90:
              angle = 90;
              break;
          case ROTATION_180:
              angle = 180;
              break;
          case ROTATION_270:
              angle = 270;
              break;
          default:
              angle = 0;
      }

      float sx = (float)this.captureSize.getWidth() / (float)this.sourceSize.getWidth();
      float sy = (float)this.captureSize.getHeight() / (float)this.sourceSize.getHeight();
      canvas.scale(sx, sy);
      // Rotation is about the rect's centre; the translations then shift the rotated content
      // against the source width or height so it stays inside the frame.
      if (angle > 0) {
         canvas.rotate((float)angle, (float)rect.width() / 2.0F, (float)rect.height() / 2.0F);
         if (angle == 90) {
            float dx = ((float)rect.width() - (float)rect.height()) / 2.0F;
            canvas.translate(dx, dx);
            canvas.translate((float)rect.left, (float)rect.bottom - (float)this.sourceSize.getWidth());
         }

         if (angle == 270) {
            float dx = ((float)rect.width() - (float)rect.height()) / -2.0F;
            canvas.translate(dx, dx);
            canvas.translate((float)rect.right - (float)this.sourceSize.getHeight(), (float)rect.top);
         }

         if (angle == 180) {
            canvas.translate((float)rect.right - (float)this.sourceSize.getWidth(), (float)rect.bottom - (float)this.sourceSize.getHeight());
         }
      } else {
         canvas.translate((float)rect.left, (float)rect.top);
      }

   }

   /**
    * Builds the regions to paint over for the tracked views and stores them on the frame. When
    * root is non-null, only the group registered under that root is used; with null, all groups
    * are used.
    */
   private void collectDirtyRects(List<View> views, View root, ViewTrackingState frame) throws Exception {
      this.dirtyRects.clear();

      try {
         for (Map.Entry<View, HashMap<WeakReference<View>, Rect>> group : ViewRegistry.getInstance().getTrackedViews().entrySet()) {
            if (root != null && !root.equals(group.getKey())) {
               continue;
            }

            // A view whose global rect moved since it was recorded, with isSessionTracking off,
            // gets the union of both rects so old and new positions are covered. Example: recorded
            // (0,0,100,50) and now (0,40,100,90) give (0,0,100,90). A collected view is stored
            // under the null key, and later such entries overwrite earlier ones.
            for (Map.Entry<WeakReference<View>, Rect> items : group.getValue().entrySet()) {
               View view = items.getKey() != null ? items.getKey().get() : null;
               Rect prev = items.getValue();
               Rect used = ViewUtils.getGlobalRect(view);
               if (view != null && !used.equals(prev) && !Config.getInstance().isSessionTracking()) {
                  this.dirtyRects.put(view, new Rect(
                       Math.min(prev.left, used.left),
                       Math.min(prev.top, used.top),
                       Math.max(prev.right, used.right),
                       Math.max(prev.bottom, used.bottom)
                  ));
               } else {
                  this.dirtyRects.put(view, items.getValue());
               }
            }
         }

         // Strict mode refreshes the registry from the given views and adds a full capture-size
         // rect when a live tracked view has no dirty entry or a dirty entry lies outside the
         // tracked set.
         if (Config.getInstance().isStrictMode()) {
            ViewRegistry.getInstance().refresh(views);
            Set<View> restrictedViews = new HashSet<>();

            for (Map.Entry<View, HashMap<WeakReference<View>, Rect>> group : ViewRegistry.getInstance().getTrackedViews().entrySet()) {
               if (root != null && !root.equals(group.getKey())) {
                  continue;
               }

               for (Map.Entry<WeakReference<View>, Rect> restricted : group.getValue().entrySet()) {
                  View restrictedView = restricted.getKey() != null ? restricted.getKey().get() : null;
                  if (restrictedView != null) {
                     restrictedViews.add(restrictedView);
                     // One live tracked view without an entry is enough to cover the frame, so the
                     // scan of that group stops there.
                     if (!this.dirtyRects.containsKey(restrictedView)) {
                        this.dirtyRects.put(null, new Rect(0, 0, this.captureSize.getWidth(), this.captureSize.getHeight()));
                        break;
                     }
                  }
               }
            }

            // Any dirty entry outside the tracked set forces a full-frame clear
            boolean outsideRestricted = false;
            Iterator<Map.Entry<View, Rect>> dirtyIterator = this.dirtyRects.entrySet().iterator();
            while(dirtyIterator.hasNext()) {
               if (!restrictedViews.contains(dirtyIterator.next().getKey())) {
                  outsideRestricted = true;
                  break;
               }
            }

            if (outsideRestricted) {
               this.dirtyRects.put(null, new Rect(0, 0, this.captureSize.getWidth(), this.captureSize.getHeight()));
            }
         }

         // The shared map is emptied again in the finally block, even on an exception, so the next
         // call starts from nothing.
         frame.setVisibleRects(this.dirtyRects);
      } finally {
         this.dirtyRects.clear();
      }
   }

   /**
    * Body of the capture thread while recording. Each pass logs, drains the queue and sleeps for
    * the rest of the frame interval. Example: frameRate 10 gives 100 ms; a 30 ms drain leads to a
    * 70 ms sleep, and a drain of 100 ms or more skips the sleep.
    */
   private void runLoop() {
      try {
         while(this.running) {
            long ts = Clock.now();
            this.logPeriodically();
            this.drainQueue();
            long elapsed = Clock.now() - ts;
            long sleep = 1000 / this.frameRate - elapsed;
            if (sleep > 0L) {
               Thread.sleep(sleep);
            }
         }

         // One more drain writes frames queued before running went false, ahead of the padding
         // frames.
         this.drainQueue();
         Logger.log(1, CollectionUtils.unscramble(""));

         this.encodeFrames();
      } catch (Exception ex) {
         ErrorReporter.logError(ex, ScreenTracker.decryptString(""));
      }

   }

   /**
    * Queues a pooled frame without drawing any view into it; when the pool is empty createFrame
    * returns null and enqueueFrame ignores it.
    */
   private void queueCurrentFrame() throws Exception {
      ViewTrackingState frame = this.createFrame();
      this.enqueueFrame(frame, null);
   }

   private void deleteOutput() {
      Logger.log(2, ScreenTracker.decryptString(""));

      File video = new File(this.outputPath);
      FileStore.deleteFile(video);
   }

   /**
    * Paints with captureLock true because at write time the frame is not locked by a drawing pass.
    */
   private void paintOverlays(ViewTrackingState frame) {
      this.fillRects(frame, true);
   }

   /**
    * Runs at the end of encodeFrames; finished is set last, after resetState, so stop() sees it
    * only once cleanup is done.
    */
   private void finishCapture() {
      this.encoder = null;
      this.initError = null;
      Logger.log(1, ScreenTracker.decryptString(""));

      this.resetState();
      this.finished = true;
   }

   /**
    * Returns null when the pool has no free frame, so callers can tell exhaustion apart from a
    * frame.
    */
   private ViewTrackingState createFrame() throws Exception {
      ViewTrackingState out = new ViewTrackingState();
      out.setTimestamp(Clock.now());
      out.setState(Clock.getInstance().getDisplayInfo());
      out.setTarget(this.frameBuffer.acquire());
      return out.getTarget() == null ? null : out;
   }

   /**
    * Only drops the shared reference; a capture in progress keeps running, and the next
    * getInstance builds a new object.
    */
   public static synchronized void reset() {
      instance = null;
   }

   /**
    * Hides every shown view under root that matches the blacklist, either by setting alpha to 0
    * and recording the old alpha, or by making it INVISIBLE (4) and recording null;
    * drawViewsToFrame restores them from the map in its finally block.
    */
   @TargetApi(11)
   private void hideViews(View root, Map<View, Float> hidden) {
      List<Object> blacklist = Config.getInstance().getBucket("");
      if (blacklist != null && !blacklist.isEmpty()) {
            for (View view : ViewUtils.collectMatching(root, blacklist)) if (view.isShown()) {
               Float alpha = null;
               if (Config.getInstance().isOfflineEnabled()) {
                  alpha = view.getAlpha();
                  view.setAlpha(0.0F);
               } else {
                  view.setVisibility(4);
               }

               hidden.put(view, alpha);
            }
      }
   }

   /**
    * Draws one root view into the frame. If the view holds shown WebViews, the largest one by area
    * is kept, ties going to the earlier one. Example: 300×400 (120,000) then 500×200 (100,000)
    * keeps the first. When that WebView qualifies it is drawn in place of the root. The canvas is
    * restored in the finally block so this view's scale and rotation do not carry into the next.
    */
   @TargetApi(21)
   private void drawView(ViewTrackingState frame, Canvas canvas, View view) {
      int save = canvas.save();

      try {
         Picture webViewSnap = null;
         boolean useWebView = false;
         WebView primaryWeb = null;
         Object webCandidates = null;
         if (Build.VERSION.SDK_INT >= 21 && (Config.getInstance().isIncludeDevice() || Config.getInstance().isAllowAnonymous())) {
            webCandidates = ViewUtils.findAllOfType(view, WebView.class);
         }

         if (webCandidates != null && !((List)webCandidates).isEmpty()) {
            int bestAreaWeb = -1;
            Iterator webViewIterator = ((List)webCandidates).iterator();

            // The outer loop takes the first shown WebView as the best so far; the inner loop
            // hands each later shown one out for the area comparison.
            label135:
            while(true) {
               View candidateRaw;
               while(true) {
                  if (!webViewIterator.hasNext()) {
                     break label135;
                  }

                  View candidate = (View)webViewIterator.next();
                  if (candidate.isShown()) {
                     if (primaryWeb != null) {
                        candidateRaw = candidate;
                        break;
                     }

                     primaryWeb = (WebView)candidate;
                     bestAreaWeb = candidate.getHeight() * candidate.getWidth();
                  }
               }

               int candArea = candidateRaw.getWidth() * candidateRaw.getHeight();
               if (candArea > bestAreaWeb) {
                  primaryWeb = (WebView)candidateRaw;
                  bestAreaWeb = candArea;
               }
            }
         }

         // isAllowAnonymous alone selects the WebView; isIncludeDevice selects it only when it is
         // mostly visible.
         if (primaryWeb != null && (Config.getInstance().isAllowAnonymous() || Config.getInstance().isIncludeDevice() && ViewUtils.isWebViewMostlyVisible(primaryWeb))) {
            useWebView = true;
            if (!Config.getInstance().isDebugUploads()) {
               webViewSnap = primaryWeb.capturePicture();
            }

            view = primaryWeb;
         }

         Rect visibleRect = ViewUtils.getGlobalRect(view);
         this.applyRotation(visibleRect, frame.getState(), canvas);
         if (webViewSnap != null) {
            webViewSnap.draw(canvas);
         } else if (useWebView) {
            int webShot = canvas.save();

            try {
               primaryWeb.computeScroll();
               canvas.translate((float)(-primaryWeb.getScrollX()), (float)(-primaryWeb.getScrollY()));
               primaryWeb.draw(canvas);
            } finally {
               canvas.restoreToCount(webShot);
            }
         } else {
            view.draw(canvas);
         }
      } finally {
         canvas.restoreToCount(save);
      }

   }

   /**
    * Builds one frame from the given root views and queues it. A pending frame from acquireFrame
    * is queued as it is, without drawing. Otherwise a pooled frame is used, and with none free the
    * tick is dropped. Views are drawn in list order, so later windows cover earlier ones;
    * blacklisted views are hidden during drawing and restored afterwards.
    */
   @TargetApi(11)
   private void drawViewsToFrame(List<View> views) throws Exception {
      if (views != null && !views.isEmpty()) {
         this.layoutTrace.start();
         this.viewTrace.start();
         ViewRegistry.getInstance().refresh(this.visibleViews);
         this.viewTrace.stop();
         ViewTrackingState frame = new ViewTrackingState();
         frame.setTimestamp(Clock.now());
         frame.setState(Clock.getInstance().getDisplayInfo());
         boolean needsDraw = true;
         Frame pending = this.takePendingFrame();
         if (pending != null) {
            frame.setTarget(pending);
            needsDraw = false;
         } else {
            frame.setTarget(this.frameBuffer.acquire());
         }

         if (frame.getTarget() == null) {
            return;
         }

         // A frame that cannot be drawn into is queued as it is rather than dropped.
         if (!frame.getTarget().isDrawable()) {
            Logger.log(1, CollectionUtils.unscramble(""));
            this.enqueueFrame(frame, views);
            return;
         }

         boolean enqueue = true;
         Map<View, Float> hiddenViews = new HashMap<>();
         Canvas canvas = null;

         try {
            canvas = frame.getTarget().getCanvas();
            Iterator rootViewIterator = views.iterator();

            while(rootViewIterator.hasNext()) {
               View rootView = (View)rootViewIterator.next();
               this.hideViews(rootView, hiddenViews);
               if (needsDraw) {
                  this.drawView(frame, canvas, rootView);
                  // With isCellularAllowed on, rects are collected for each root right after it is
                  // drawn and painted at once; fillRects runs with captureLock false because this
                  // method already holds the target's canvas and unlocks it in the finally block.
                  if (Config.getInstance().isCellularAllowed()) {
                     this.collectDirtyRects(views, rootView, frame);
                     this.fillRects(frame, false);
                  }
               }
            }
         } catch (Exception ex) {
            if (frame.getTarget() != null) {
               this.frameBuffer.recycle(frame.getTarget());
            }

            ErrorReporter.logError(ex, ScreenTracker.decryptString(""));
            enqueue = false;
         } finally {
            frame.getTarget().unlock();

            // Hidden views are restored through the same Config branch hideViews used, and each
            // one asks for a new layout.
            for (Map.Entry<View, Float> entry : hiddenViews.entrySet()) {
               if (Config.getInstance().isOfflineEnabled()) {
                  entry.getKey().setAlpha(entry.getValue());
               } else {
                  entry.getKey().setVisibility(0);
               }

               entry.getKey().requestLayout();
            }

         }

         if (enqueue) {
            this.enqueueFrame(frame, views);
         }

         this.layoutTrace.stop();
      }
   }

   /**
    * Paints clearPaint over each rect in the frame's visible rects, placed through applyRotation
    * with a scratch rect sized to the rect at the origin. The collection is cleared afterwards, so
    * a frame's rects are painted once: rects painted during drawing leave nothing for writeFrame's
    * pass.
    */
   private void fillRects(ViewTrackingState frame, boolean captureLock) {
      if (frame.getVisibleRects() != null && !frame.getVisibleRects().isEmpty()) {
         Frame target = frame.getTarget();
         if (target == null) {
            return;
         }

         // When the caller does not already hold the target, it is locked here; a lock failure is
         // logged and nothing is painted.
         if (captureLock) {
            try {
               target.lock();
            } catch (Exception ex) {
               ErrorReporter.logError(ex, CollectionUtils.unscramble(""));
               return;
            }
         }

         try {
            Canvas canvas = target.getCanvas();

            for (Rect rect : frame.getVisibleRects()) {
               int save = canvas.save();

               try {
                  this.applyRotation(rect, frame.getState(), canvas);
                  this.scratchRect.set(0, 0, rect.width(), rect.height());

                  canvas.drawRect(this.scratchRect, this.clearPaint);
               } finally {
                  canvas.restoreToCount(save);
               }
            }

            frame.getVisibleRects().clear();
         } finally {
            if (captureLock) {
               target.unlock();
            }

         }

      }
   }

   /**
    * Builds the instance lazily; the method is synchronized so two threads cannot each build one.
    */
   public static synchronized ScreenCapture getInstance() {
      if (instance == null) {
         instance = new ScreenCapture();
      }

      return instance;
   }

   /**
    * With isCellularAllowed off, rects for all roots are collected here and painted later by
    * writeFrame. A null frame is ignored, and with more than MAX_QUEUED_FRAMES queued the new
    * frame is dropped with a warning.
    */
   private void enqueueFrame(ViewTrackingState frame, List<View> views) throws Exception {
      if (frame != null) {
         if (!Config.getInstance().isCellularAllowed()) {
            this.collectDirtyRects(views, null, frame);
         }

         synchronized(this.frameQueue) {
            if (this.frameQueue.size() > MAX_QUEUED_FRAMES) {
               ErrorReporter.logWarning(CollectionUtils.unscramble(""));
            } else {
               this.frameQueue.add(frame);
            }
         }
      }
   }

   private void drawSiblings(ViewTrackingState frame, Canvas canvas, View parentView) {
      if (parentView != null) {
         ViewParent parentAncestor = parentView.getParent();
         if (parentAncestor != null) {
            if (parentAncestor instanceof ViewGroup) {
               ViewGroup parent = (ViewGroup)parentAncestor;

               for(int i = 0; i < parent.getChildCount(); ++i) {
                  View sibling = parent.getChildAt(i);
                  if (sibling != null) {
                     if (sibling.isShown() && !sibling.equals(parentView)) {
                        if (sibling.getWidth() > 2 && sibling.getHeight() > 2) {
                           this.drawView(frame, canvas, sibling);
                        }
                     }
                  }
               }

            }
         }
      }
   }

   /**
    * Called by the DebouncedTask each frame interval; the timer is stopped in the finally block
    * even when captureOnce throws.
    */
   private void captureTick() throws Exception {
      try {
         this.tickTrace.start();
         this.captureOnce();
      } finally {
         this.tickTrace.stop();
      }

   }

   /**
    * Runs on the capture thread. The latch is counted down in the finally block whether the
    * encoder started or not, so start() never blocks forever. On failure the output is deleted,
    * the error is kept for start() to rethrow and captureThread is cleared. On success runLoop
    * runs until stop(), and clearing captureThread afterwards lets a later start() proceed.
    */
   private void initEncoder(CountDownLatch latch) {
      try {
         this.encoder = new MediaEncoderManager();
         this.encoder.start(this.captureSize.getWidth(), this.captureSize.getHeight(), this.bufferSize, this.frameRate, this.outputPath, Config.getInstance().getFeatures().contains(FeatureFlag.ENCODER_OPTION));
      } catch (Exception e) {
         this.deleteOutput();
         this.initError = e;
         this.captureThread = null;
         return;
      }
      finally {
         latch.countDown();
      }

      this.runLoop();
      this.captureThread = null;
   }

   /**
    * One capture step. It skips when the session is not running, or when in the foreground after a
    * recent touch move. It refreshes the window tracker and clock, then skips when there are no
    * root views or a surface view is still in its suppression window.
    */
   private void captureOnce() throws Exception {
      if (!AnalyticsSession.getInstance().isRunning()) {
         return;
      }

      if (!Config.getInstance().isInBackground() && TouchTracker.getInstance().hasRecentMove()) {
         Logger.log(1, ScreenTracker.decryptString(""));
         return;
      }

      this.captureTrace.start();

      WindowTracker.getInstance().scheduleRefresh();

      this.captureTrace.stop();

      this.scrollTrace.start();

      Clock.getInstance().refresh();

      this.scrollTrace.stop();

      List<WeakReference<View>> theViews;
      try {
         this.lookupTrace.start();
         Object[] activeViews = WindowTracker.getInstance().getRootViews();
         if (activeViews == null) {
            return;
         }

         if (this.hasSurfaceViews(activeViews)) {
            Logger.log(1, CollectionUtils.unscramble(""));
            return;
         }

         // Roots are ordered by window, and live ones are copied into visibleViews; collected
         // references are skipped.
         theViews = ViewUtils.orderViewsByWindow(activeViews);
      } finally {
         this.lookupTrace.stop();
      }

      this.visibleViews.clear();
      if (theViews != null && !theViews.isEmpty()) {
         Iterator refViewIterator = theViews.iterator();

         while(refViewIterator.hasNext()) {
            WeakReference<View> refView = (WeakReference)refViewIterator.next();
            View theView = refView.get();
            if (theView != null) {
               this.visibleViews.add(theView);
            }
         }
      }

      // The outer finally clears visibleViews and resets the registry on every exit from here,
      // including the early return for a blocker.
      try {
         try {
            this.collectTrace.start();
            if (this.checkBlockers(this.visibleViews)) {
               return;
            }
         } finally {
            this.collectTrace.stop();
         }

         boolean throttle = ViewRegistry.getInstance().isThrottled();
         // Drawing needs all three conditions; otherwise an undrawn frame is queued and the logged
         // reason is the last one that applies, so an empty view list outranks throttling, which
         // outranks forced capture.
         if (!this.forceFullCapture && !throttle && !this.visibleViews.isEmpty()) {
            this.drawViewsToFrame(this.visibleViews);
         } else {
            String reason = ScreenTracker.decryptString("");
            if (throttle) {
               reason = CollectionUtils.unscramble("");
            }

            if (this.visibleViews.isEmpty()) {
               reason = ScreenTracker.decryptString("");
            }

            Logger.logEvent(1, CollectionUtils.unscramble(""), reason);


            this.queueCurrentFrame();
         }

      } finally {
         this.visibleViews.clear();
         ViewRegistry.getInstance().reset();
      }
   }

   /**
    * Logs the status summary at most once per LOG_INTERVAL_MS; the time is updated even when the
    * level is not loggable, and exceptions are swallowed so logging cannot end the capture loop.
    */
   private void logPeriodically() {
      try {
         long ts = Clock.now();
         if (ts - this.lastLogTime > (long)LOG_INTERVAL_MS) {
            if (Logger.isLoggable(0)) {
               Logger.logEvent(0, CollectionUtils.unscramble(""), Clock.getStatusSummary());
            }

            this.lastLogTime = ts;
         }
      } catch (Exception ignored) {
      }

   }

   /**
    * Returns true while any root has a shown SurfaceView or TextureView that has been present for
    * less than SURFACE_SUPPRESS_MS. Example: first seen at t = 1000 ms, it returns true until 1749
    * and false from 1750, so capture resumes even with the surface present. A null or empty stack
    * returns false without resetting surfaceSince.
    */
   @TargetApi(14)
   private boolean hasSurfaceViews(Object[] viewStack) throws Exception {
      if (viewStack != null && viewStack.length != 0) {
         boolean hasSurface = false;

         for (Object windowView : viewStack) {
            View view = (View)windowView;
            if (ViewUtils.hasShownDescendant(view, SurfaceView.class) || ViewUtils.hasShownDescendant(view, TextureView.class)) {
               hasSurface = true;
               break;
            }
         }

         if (hasSurface) {
            if (this.surfaceSince == 0L) {
               this.surfaceSince = Clock.now();
            }

            return Clock.now() - this.surfaceSince < SURFACE_SUPPRESS_MS;
         } else {
            this.surfaceSince = 0L;
            return false;
         }
      } else {
         return false;
      }
   }

   /**
    * Paints pending overlays, converts the frame's millisecond time to microseconds from the base
    * and hands the frame to the encoder. Example: base 5000 and frame 5250 give 250,000 µs. The
    * target goes back to the pool whether it was encoded or not.
    */
   private void writeFrame(ViewTrackingState frame) {
      this.encodeTrace.start();

      this.paintOverlays(frame);

      this.encodeTrace.stop();

      this.writeTrace.start();
      if (this.baseTimestamp == 0L) {
         this.baseTimestamp = frame.getTimestamp();
      }

      long adjusted = (frame.getTimestamp() - this.baseTimestamp) * 1000L;
      Frame target = frame.getTarget();
      // A frame not later than the last encoded one is skipped; while lastEncodedTime is 0, frames
      // at offset 0 still pass.
      if (adjusted > this.lastEncodedTime || this.lastEncodedTime == 0L) {
         try {
            this.encoder.encodeFrame(target, adjusted);
            ++this.frameCount;
            this.lastEncodedTime = adjusted;
         } catch (Exception ex) {
            ErrorReporter.logError(ex, ScreenTracker.decryptString(""));
         }
      }

      frame.setTarget(null);
      this.frameBuffer.recycle(target);
      this.writeTrace.stop();
   }

   /**
    * Removes one frame at a time under the queue monitor but writes it outside, so producers are
    * not blocked while it encodes; stops when the queue is empty.
    */
   private void drainQueue() {
      do {
         ViewTrackingState frame;
         synchronized(this.frameQueue) {
            if (this.frameQueue.isEmpty()) {
               return;
            }

            frame = this.frameQueue.remove(0);
         }

         this.writeFrame(frame);
      } while(true);
   }

   /**
    * Read by captureOnce on each tick.
    */
   public void setForceFullCapture(boolean force) {
      this.forceFullCapture = force;
   }

   /**
    * Starts a recording. It throws while a capture thread still exists and only warns when already
    * running. Capture size, buffer size (a Config value × 1024) and frame rate come from Config;
    * the frame rate is truncated to an int and must be at least 1, because the frame interval
    * divides by it.
    */
   void start() throws Exception {
      if (this.captureThread != null) {
         throw new Exception(CollectionUtils.unscramble(""));
      } else if (this.running) {
         ErrorReporter.logWarning(ScreenTracker.decryptString(""));
      } else {
         if (this.sourceSize == null) {
            this.sourceSize = Clock.getInstance().getScreenSize(true);
         }

         this.captureSize = new Dimension(Config.getInstance().getErrorCount(), Config.getInstance().getQueueSize());
         this.bufferSize = Config.getInstance().getMaxEventsPerBatch() * 1024;
         this.frameRate = (int)Config.getInstance().getLoadFactor();
         this.clearPaint.setColor(Config.getInstance().getThemeColor());

         // Clears counters and timers left from the last run before the pool is set up again with
         // two frames.
         this.resetState();

         this.resetBaseTime();
         if (this.frameBuffer == null) {
            this.frameBuffer = new BitmapPool(2, this.captureSize.getWidth(), this.captureSize.getHeight());
         } else {
            this.frameBuffer.resize(2, this.captureSize.getWidth(), this.captureSize.getHeight());
         }

         synchronized(this.frameQueue) {
            this.frameQueue.clear();
         }

         File video = AnalyticsState.INSTANCE.currentStore().getFile(String.format(CollectionUtils.unscramble(""), Config.getInstance().getEndpoint(), Config.getInstance().isBatchingEnabled() ? "" : ""));
         this.outputPath = video.getAbsolutePath();
         Logger.log(1, ScreenTracker.decryptString("") + this.outputPath);
         Logger.logEvent(1, CollectionUtils.unscramble(""), this.outputPath);
         CountDownLatch initLatch = new CountDownLatch(1);
         this.captureThread = new Thread(() -> this.initEncoder(initLatch), ScreenTracker.decryptString(""));
         // running is set before the thread starts so runLoop does not exit at once.
         this.running = true;
         this.finished = false;
         this.initError = null;
         this.captureThread.start();

         // Blocks until initEncoder has tried to start the encoder.
         initLatch.await();

         // On an encoder failure running is cleared and the captured exception is rethrown to the
         // caller.
         if (initError != null) {
            this.running = false;
            throw this.initError;
         } else {
            // The ticker runs at the frame interval, for example every 100 ms at frameRate 10, and
            // one frame is queued at once so recording does not wait for the first tick.
            this.ticker = new DebouncedTask(() ->
                    this.captureTick(),
                    1000 / this.frameRate);

            this.ticker.schedule();
            this.queueCurrentFrame();
         }
      }
   }

   /**
    * Shared by start, stop and finishCapture. It stops the loop, zeroes the encode counters,
    * cancels the ticker without clearing the field, resets all timers, closes the pool and drops
    * any reserved pending frame.
    */
   public void resetState() {
      this.running = false;
      this.lastEncodedTime = 0L;
      this.frameCount = 0;
      this.cancelled = true;
      if (this.ticker != null) {
         this.ticker.cancel();
      }

      this.layoutTrace.reset();
      this.encodeTrace.reset();
      this.writeTrace.reset();
      this.flushTrace.reset();
      this.tickTrace.reset();
      this.viewTrace.reset();
      this.captureTrace.reset();
      this.scrollTrace.reset();
      this.collectTrace.reset();
      this.lookupTrace.reset();
      if (this.frameBuffer != null) {
         this.frameBuffer.close();
         this.takePendingFrame();
      }

   }

   public boolean isForceFullCapture() {
      return this.forceFullCapture;
   }

   public void clearFailed() {
      this.recovering = false;
   }

   public void resetBaseTime() {
      this.baseTimestamp = 0L;
   }

   /**
    * Reserves a pool frame for the next drawViewsToFrame call; calling again before it is taken
    * returns the same frame and logs it. A pool failure leaves it null, and null is returned.
    */
   Frame acquireFrame() {
      synchronized(this.lock) {
         if (this.pendingFrame == null) {
            try {
               this.pendingFrame = this.frameBuffer.acquire();
            } catch (Exception ignored) {
               this.pendingFrame = null;
            }
         } else {
            Logger.logVerbose(1, ScreenTracker.decryptString(""));
         }

         return this.pendingFrame;
      }
   }

   /**
    * Ends a recording. Timer averages are logged only when running; the finally block always
    * cancels the ticker, clears running so runLoop exits, and waits for finished in steps of 100
    * ms up to MAX_WAIT_ATTEMPTS.
    */
   void stop(boolean suspendOnly) throws Exception {
      int attempts = 0;

      try {
         if (!this.running) {
            ErrorReporter.logWarning(CollectionUtils.unscramble(""));
         } else {
            this.layoutTrace.logAverage();
            this.encodeTrace.logAverage();
            this.writeTrace.logAverage();
            this.tickTrace.logAverage();
            this.viewTrace.logAverage();
            this.captureTrace.logAverage();
            this.scrollTrace.logAverage();
            this.collectTrace.logAverage();
            this.lookupTrace.logAverage();
            this.flushTrace.logAverage();
         }
      } finally {
         DebouncedTask ticker = this.ticker;
         if (ticker != null) {
            ticker.cancel();
            this.ticker = null;
         }

         this.recovering = true;
         this.running = false;
         Logger.log(1, ScreenTracker.decryptString(""));
         if (this.captureThread != null) {
            // Give the capture thread up to MAX_WAIT_ATTEMPTS * 100 ms to finish encoding
            while(!this.finished && attempts < MAX_WAIT_ATTEMPTS) {
               ++attempts;
               Logger.log(1, CollectionUtils.unscramble(""));
               Thread.sleep(100L);
            }
         } else {
            attempts = MAX_WAIT_ATTEMPTS;
         }

         this.clearFailed();
         this.resetState();
         // suspendOnly also clears the base time, so the next run measures presentation times from
         // its own first frame.
         if (suspendOnly) {
            this.resetBaseTime();
         }

         // On a timeout the thread is interrupted, so encodeFrames returns at its next check, the
         // output is deleted and an error is raised; otherwise the finished file is renamed
         // through FileStore.
         if (attempts >= MAX_WAIT_ATTEMPTS) {
            Thread thread = this.captureThread;
            if (thread != null) {
               thread.interrupt();
            } else {
               ErrorReporter.logError((Exception)null, ScreenTracker.decryptString(""));
            }

            this.deleteOutput();
            ErrorReporter.logAndThrow(CollectionUtils.unscramble(""));
         } else {
            String path = this.outputPath;
            FileStore.renameFile(path, path.replace("", ""));
         }
      }
   }

   public boolean isRunning() {
      return this.running;
   }

   /**
    * Millisecond timestamp of the first frame written this run, or 0 before one is written or
    * after resetBaseTime.
    */
   public long getBaseTime() {
      return this.baseTimestamp;
   }

   public boolean isFailed() {
      return this.recovering;
   }

   void setCancelled(boolean cancel) {
      this.cancelled = cancel;
   }
}
