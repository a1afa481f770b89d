/*
 * Turns raw touch events into recorded gestures. handleTouch feeds each MotionEvent to a
 * two-finger detector, Android's GestureDetector and a tap detector, whose callbacks all end in
 * recordGesture. recordGesture finds the gesture's pointers and its first and last timestamps in
 * TouchTracker's event list. For single taps it resolves the target view and hands the tap to
 * EventBus, then appends the gesture to pendingGestures, which takePendingGestures can swap out.
 * handleTouch stores the touched view in targetView before the GestureDetector call, so
 * onSingleTapUp can consume it.
 */
package com.zennetec.analytics;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TabWidget;

import com.zennetec.analytics.internal.utils.StringCodec;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

final class GestureTracker
implements MotionEventListener, GestureDetector.OnGestureListener, TapListener {
    private static GestureTracker instance;

    // gestures recorded so far
    private List<TouchRecord> pendingGestures = new ArrayList<>();
    // used to detect two-finger gestures and pinch motion
    private TwoFingerDetector twoFingerDetector = new TwoFingerDetector(this);
    // used to detect taps
    private TapDetector scaleDetector = new TapDetector(this);
    // used to detect flings and single taps
    private GestureDetector detector;
    // view whose tree contains the touch target
    private WeakReference<View> targetView;

    private GestureTracker() {

    }

    private void dispatchGesture(GestureType gestureType, MotionEvent event) {
        dispatchWithPointers(gestureType, event, null);
    }

    public static void clearInstance() {
        instance = null;
    }

    public static synchronized GestureTracker getInstance() {
        if (instance == null) {
            instance = new GestureTracker();
        }

        return instance;
    }

    /**
     * Update the bounds for a tap gesture
     * @param referenceView reference point, may or may not be same as tapView
     * @param fallbackView used when no better view is found
     */
    private void resolveTarget(TouchRecord touchRecord, View tapView, View referenceView, View fallbackView) {
        // Start from the reference view.
        View target = referenceView;

        // Only track bounds in debug mode
        if (!Config.getInstance().isDebugMode()) {
            // Outside debug mode the record's bounds are left as they were.
            return;
        }

        try {
            boolean isScrollable = isListScrollable(tapView);

            // An input view, or a tap where isListScrollable is true, keeps the reference view as
            // target. In the second case an AbsListView target is narrowed to the child holding
            // the tapped view.
            if (ViewUtils.isInputView(target) || isScrollable) {
                if (isScrollable && target instanceof AbsListView) {
                    target = ViewUtils.findChildContaining((ViewGroup) target, tapView);
                }
            } else if (target instanceof TabWidget) {
                // A tab bar is narrowed to the single tab child that contains the tapped view.
                target = ViewUtils.findChildContaining((ViewGroup) target, tapView);
            } else if (!ViewUtils.isCategory(ViewTypes.INTERACTIVE, target)) {
                // Select a better view if one exists
                target = ViewUtils.findDeepestScrollable(tapView);

                // With no scrollable view found, fallbackView is used, or the tapped view itself
                // when that is null.
                if (target == null) {
                    target = fallbackView != null ? fallbackView : tapView;
                }
            }

            // Bounds are the target's screen rectangle passed through rotateRect.
            touchRecord.setBounds(ViewUtils.rotateRect(ViewUtils.getGlobalRect(target)));

            Logger.logFormat(1, TextCodec.decode(""), ViewUtils.describeView(target));
        } catch (Exception e) {
            // Any failure, including a null tapView reaching getRootView, sets null bounds instead
            // of letting the error escape.
            touchRecord.setBounds(null);
        }
    }

    /**
     * Returns true only when the tapped view's window is tracked with window analytics and its
     * first visible AbsListView cannot scroll. An untracked window or no visible list yields
     * false.
     */
    private boolean isListScrollable(View tapView) throws Exception {
        // If we tapped on a non scrollable list, then use the parent as the view we are targeting
        View rootView = tapView.getRootView();
        boolean isScrollable = true;
        WindowTouchTracker dockDetails = WindowTracker.getInstance().findWindowByView(rootView);
        if (dockDetails != null && dockDetails.hasWindowAnalytics()) {
            AbsListView visibleList = ViewUtils.firstVisible(ViewUtils.findAllOfType(rootView, AbsListView.class));
            if (visibleList != null) {
                boolean canScroll = ViewUtils.canScroll(visibleList);

                if (!canScroll) {
                    isScrollable = false;
                }
            }
        }

        return !isScrollable;
    }

    private void dispatchWithPointers(GestureType gestureType, MotionEvent event, short[] pointers) {
        recordGesture(gestureType, event, pointers, null);
    }

    /**
     * Returns the newest queued gesture, or null when the queue is empty.
     */
    TouchRecord getLastGesture() {
        synchronized (pendingGestures) {
            return pendingGestures.isEmpty() ? null : pendingGestures.get(pendingGestures.size() - 1);
        }
    }

    public void clearGestures() {
        synchronized (pendingGestures) {
            pendingGestures.clear();
        }
    }

    /**
     * Returns the live list. With remove set, a new empty list takes its place under the old
     * list's lock, so later gestures go to the new list and not to the returned one.
     */
    List<TouchRecord> takePendingGestures(boolean remove) {
        List<TouchRecord> gestures = pendingGestures;

        if (remove) {
            synchronized (gestures) {
                pendingGestures = new ArrayList<>();
            }
        }

        return gestures;
    }

    void handleTouch(MotionEvent me, View tapView) throws Exception {
        // Nothing is tracked unless offline batching is enabled in Config.
        if (!Config.getInstance().isOfflineBatching()) {
            return;
        }

        targetView = new WeakReference<>(tapView);

        // Created lazily on the first tracked touch, using the application context.
        if (detector == null) {
            detector = new GestureDetector(AppContextHolder.getContext(), this);
        }

        // Every event reaches all three detectors, so each sees the full stream it keeps state
        // across.
        twoFingerDetector.onMotionEvent(me);
        detector.onTouchEvent(me);
        scaleDetector.onTouchEvent(me);

        // When the finger lifts, EventBus gets the clickable parent of the view under the event.
        if (me.getActionMasked() == MotionEvent.ACTION_UP) {
            EventBus.getInstance().onTouchUp(ViewUtils.findClickableParent(ViewUtils.findViewAtEvent(me, tapView)));
        }
    }

    @Override
    public void onTap(MotionEvent me) {
        // Recorded as TAP, not SINGLE_TAP, so recordGesture skips target resolution and EventBus
        // for it.
        dispatchGesture(GestureType.TAP, me);
    }

    @Override
    public void onMove(float angleDegrees, short[] pointers, MotionEvent me) {
        // Any rotation reported here becomes ROTATE; the angle is not stored, and small rotations
        // are already filtered out by TwoFingerDetector.
        dispatchWithPointers(GestureType.ROTATE, me, pointers);
    }

    @Override
    public boolean onDown(MotionEvent me) {
        // These return values have no effect here, because handleTouch ignores the result of
        // detector.onTouchEvent.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent me) {
    }

    @Override
    public boolean onScroll(MotionEvent me1, MotionEvent me2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
        // The larger axis decides the direction, and ties go vertical. Example: a fling from
        // (100,200) to (300,250) gives xDiff 200 and yDiff 50, which makes it SWIPE_RIGHT.
        float yDiff = me2.getY() - me1.getY();
        float xDiff = me2.getX() - me1.getX();

        if (Math.abs(xDiff) > Math.abs(yDiff)) {
            if (xDiff > 0) {
                dispatchGesture(GestureType.SWIPE_RIGHT, me2);
            } else {
                dispatchGesture(GestureType.SWIPE_LEFT, me2);
            }
        } else {
            if (yDiff > 0) {
                dispatchGesture(GestureType.SWIPE_DOWN, me2);
            } else {
                dispatchGesture(GestureType.SWIPE_UP, me2);
            }
        }

        return false;
    }

    @Override
    public void onLongPress(MotionEvent me) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent me) {
        View tapView = ViewUtils.findViewAtEvent(me, targetView.get());
        // Consumed here; handleTouch sets it again before each event reaches the detector.
        targetView = null;

        recordGesture(GestureType.SINGLE_TAP, me, null, tapView);

        return false;
    }

    void recordGesture(GestureType gestureType, MotionEvent me, short[] pointers, View tapView) {
        // Gestures that arrive while no AnalyticsSession is running are dropped.
        if (!AnalyticsSession.getInstance().isRunning()) {
            return;
        }

        // Use pointers associated with current event
        if (pointers == null || pointers.length == 0) {
            // Without explicit pointers, TouchTracker is asked for the ids it tied to this event's
            // hash code. If there are still no ids, nothing is recorded.
            pointers = TouchTracker.getInstance().getPointerIdsForEvent(me.hashCode());
        }

        if (pointers == null || pointers.length == 0) {
            return;
        }

        // Start and end times begin at -1, meaning not found. The event's hash code is stored so
        // that cancelLastGesture can match it later.
        TouchRecord pendingGesture = new TouchRecord(gestureType, true, pointers, -1L, -1L, null, me != null ? me.hashCode() : 0);

        // Look through the event stream to get correct touch times
        synchronized (TouchTracker.getInstance().getEvents()) {
            List<EventPayload> events = TouchTracker.getInstance().getEvents();
            List<Short> pointerSet = pendingGesture.getPointers();

            if (pointerSet != null) {
                // Find the earliest and latest event times on the gesture's pointers
                for (int i = 0, l = events.size(); i < l; i++) {
                    EventPayload event = events.get(i);

                    // Example: for pointers {3}, matching events with timestamps 120, 90 and 150
                    // give start 90 and end 150; events on other pointers are skipped.
                    if (pointerSet.contains(event.getShort())) {
                        if (pendingGesture.getStartTime() == -1 || event.getTimestamp() < pendingGesture.getStartTime()) {
                            pendingGesture.setStartTime(event.getTimestamp());
                        }

                        if (pendingGesture.getEventTime() == -1 || event.getTimestamp() > pendingGesture.getEventTime()) {
                            pendingGesture.setEventTime(event.getTimestamp());
                        }
                    }
                }
            }
        }

        // A gesture whose pointers matched no event has no times and is dropped.
        if (pendingGesture.getStartTime() == -1 || pendingGesture.getEventTime() == -1) {
            return;
        }

        // Pointers are cleared only after the time scan, which needs them, and only outside debug
        // mode.
        if (!Config.getInstance().isDebugMode()) {
            pendingGesture.clearPointers();
        }

        // A tap includes the view we tapped
        if (gestureType == GestureType.SINGLE_TAP) {
            // Failures in this block are reported, but the tap is still queued below.
            try {
                Set<FeatureFlag> flags = Config.getInstance().getFeatures();
                // Bounds are resolved against the clickable parent, with the clickable ancestor as
                // fallback.
                View clickableParent = ViewUtils.findClickableParent(tapView);

                resolveTarget(pendingGesture, tapView, clickableParent, ViewUtils.findClickableAncestor(tapView));

                // When either trace flag is set, the tapped view, its clickable parent and the
                // whole view tree are logged.
                if (flags.contains(FeatureFlag.TRACE_VIEWS) || flags.contains(FeatureFlag.TRACE_VIEW_DETAILS)) {
                    Logger.logFormat(1, TextCodec.decode(""), ViewUtils.describeView(tapView));
                    Logger.logFormat(1, StringCodec.decode(""), ViewUtils.describeView(clickableParent));

                    View rootView = tapView.getRootView();
                    ViewUtils.logViewTree(rootView, flags.contains(FeatureFlag.TRACE_VIEWS), flags.contains(FeatureFlag.TRACE_VIEW_DETAILS));
                }

                // everything else happens in event bus
                EventBus.getInstance().handleTap(clickableParent, tapView, pendingGesture, me);
            } catch (Exception e) {
                ErrorReporter.logError(e, TextCodec.decode(""));
            }
        }

        // Add gesture to queue
        synchronized (pendingGestures) {
            TouchRecord lastGesture = pendingGestures.isEmpty() ? null : pendingGestures.get(pendingGestures.size() - 1);

            // The new gesture is skipped only as a duplicate: the last queued gesture is pending,
            // the new one is terminal, and both have identical start and end times. Any other
            // case, including an empty queue, appends it.
            if (lastGesture == null || !lastGesture.isPending() || !pendingGesture.isTerminal() ||
                (lastGesture.getStartTime() != pendingGesture.getStartTime() ||
                lastGesture.getEventTime() != pendingGesture.getEventTime())) {
                pendingGestures.add(pendingGesture);
                Logger.logFormat(1, StringCodec.decode(""),
                        gestureType.toString(),
                        pendingGesture.getStartTime(),
                        pendingGesture.getEventTime());
            }
        }
    }

    @Override
    public void onAction(int action, short[] pointers, MotionEvent me) {
        // A non-negative change maps to SPREAD and a negative one to PINCH. TwoFingerDetector only
        // calls this when the change is more than 40 either way.
        dispatchWithPointers (action >= 0 ? GestureType.SPREAD : GestureType.PINCH, me, pointers);
    }

    /**
     * Marks the newest gesture as not pressed only if it came from this same event, matched by
     * hash code; older gestures are never changed.
     */
    void cancelLastGesture(MotionEvent event) {
        synchronized (pendingGestures) {
            TouchRecord lastGesture = pendingGestures.isEmpty() ? null : pendingGestures.get(pendingGestures.size() - 1);

            if (lastGesture != null && lastGesture.getEventId() == event.hashCode()) {
                lastGesture.setPressed(false);
            }
        }
    }
}
