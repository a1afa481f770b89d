/*
 * Tracks the app's windows and keeps a list of WindowTouchTracker objects that follows the root
 * views read through a system service. start() schedules runScan every POLL_INTERVAL_MS. Each scan
 * may post a refresh to the main thread, updates the Clock, checks multi-window and system UI
 * layout, and compares display state. refreshWindows matches the filtered roots to the tracker
 * list by index, adding, replacing or removing trackers, then picks the focused window and starts
 * the listener. Changes to the list happen under lock, and stop() cancels the timer and clears the
 * list on the main thread.
 */
package com.zennetec.analytics;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zennetec.analytics.internal.utils.ViewFieldAccess;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeoutException;

final class WindowTracker implements ViewVisitor {
    /**
     * Created lazily by getInstance under the class lock.
     */
    private static WindowTracker instance;
    /**
     * Classes whose instances count as tracked root views, chosen by SDK level in the constructor.
     */
    private ArrayList<Class<?>> viewClasses;
    private AnalyticsSink listener = null;

    private final ArrayList<WindowTouchTracker> windows =
            new ArrayList<>();
    /**
     * Root classes that are recognized but not tracked. filterRoots adds each unknown root class
     * here, so it is logged only the first time.
     */
    private ArrayList<Class<?>> containerClasses;
    /**
     * The LinearLayout root whose dialog message was last sent as the screen name.
     */
    private WeakReference<LinearLayout> rootLayout = null;

    /**
     * Resolved once by resolveService and then reused. getRootViews reads the root-view collection
     * from it.
     */
    private Object service;
    /**
     * Counts reads that gave neither an array nor a List. Reads 1 to 4 return null and the fifth
     * throws. start() resets it.
     */
    private int serviceRetries = 0;
    private DebouncedTask timer;
    private static final int POLL_INTERVAL_MS = 200;

    /**
     * The visible frame last seen in trackRectChange, the time it last changed, and whether that
     * frame has already been recorded.
     */
    private final Rect lastRect = new Rect();
    private long rectChangeTime;
    private boolean rectReported = false;

    /**
     * The result of the last multi-window check. While it is true, syncSystemUi records the frame
     * even when no flag changed.
     */
    private boolean multiWindow = false;

    /**
     * Times a whole runScan pass. getCycleCount reads its count.
     */
    private volatile ElapsedTimer cycleMeter;
    private ElapsedTimer nativeMeter;
    private ElapsedTimer syncMeter;
    private ElapsedTimer refreshMeter;

    private WeakReference<WindowTouchTracker> focusedWindow = null;

    /**
     * Stops start() from running twice. stop() clears it.
     */
    private volatile boolean running = false;
    /**
     * Set at the end of each refreshWindows and cleared by each runScan. It decides whether the
     * next scan posts another refresh.
     */
    private boolean scanned = false;

    /**
     * Scratch list filled by filterRoots and emptied after every refresh.
     */
    private final ArrayList<Object> rootViews = new ArrayList<>();
    /**
     * The previous window flags and system UI visibility, kept so syncSystemUi can spot bits that
     * toggled.
     */
    private int lastWindowFlags;
    private int lastSystemUiVisibility;
    /**
     * Written at the start of every scan and read by isScanStale.
     */
    private volatile long lastScanTime = 0;

    /**
     * Compared by reference in updateState to detect a display change.
     */
    private DisplayInfo state = DisplayInfo.DEFAULT;

    private final Object lock = new Object();

    private WindowTracker() {
        viewClasses = new ArrayList<>();
        containerClasses = new ArrayList<>();
        // One timer for each scan, one for the Clock update, one for the layout sync and one for
        // the window refresh. stop() logs and resets all four.
        cycleMeter = CounterRegistry.getInstance().getTimer(
                ScreenTracker.decryptString(""));
        nativeMeter = CounterRegistry.getInstance().getTimer(
                BuildConfig.xorDecode(""));
        syncMeter = CounterRegistry.getInstance().getTimer(
                ScreenTracker.decryptString(""));
        refreshMeter = CounterRegistry.getInstance().getTimer(
                BuildConfig.xorDecode(""));

        // If any Class.forName fails, the error is logged and the classes after it in this block
        // are left out.
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                viewClasses.add(Class.forName(""));
                viewClasses.add(Class.forName(ScreenTracker.decryptString("")));
            } else if (Build.VERSION.SDK_INT == 23) {
                viewClasses.add(Class.forName(BuildConfig.xorDecode("")));
                viewClasses.add(Class.forName(ScreenTracker.decryptString("")));
            } else {
                viewClasses.add(Class.forName(BuildConfig.xorDecode("")));
                viewClasses.add(Class.forName(ScreenTracker.decryptString("")));
            }

            // LinearLayout is a container, so dialog roots of that class are kept out of
            // rootViews. They are still read by updateRootLayout.
            containerClasses.add(LinearLayout.class);
            containerClasses.add(Class.forName(BuildConfig.xorDecode("")));
        } catch (ClassNotFoundException ex) {
            ErrorReporter.logError(
                    ex, ScreenTracker.decryptString(""));
        }
    }

    private void refreshWindows() throws Exception {
        // Nothing changes while the roots can't be read yet.
        Object[] views = getRootViews();
        if (views == null) {
            return;
        }

        // Runs on the raw array before filtering, because LinearLayout roots are dropped by
        // filterRoots.
        updateRootLayout(views);
        filterRoots(views);

        final int viewCount = rootViews.size();
        // The window list shrinks and grows inside the loop, so its size is read on every pass
        for (int i = 0; i < Math.max(viewCount, windows.size()); i++) {
            // Trackers past the last root are stale. Removing one and stepping i back keeps i on
            // the same index, so the list drains. For example, with 2 roots and 4 trackers, i=2
            // removes twice and then the loop bound falls to 2.
            if (i >= viewCount) {
                removeWindowAt(i--);
                continue;
            }

            final View anchor = (View) rootViews.get(i);
            final Object host = ViewUtils.getPopupWindow(anchor);

            // A root with no host keeps whatever tracker already sits at this index.
            if (host == null) {
                Logger.logFormat(2,
                        BuildConfig.xorDecode(""),
                        anchor.getClass().getName());
                continue;
            }

            // When there are more roots than trackers, a new tracker is inserted at the same
            // index.
            if (i >= windows.size()) {
                addWindow(i, host, anchor);
                continue;
            }

            final WindowTouchTracker existing = windows.get(i);
            // A different host at this index means the window changed, so its tracker is replaced
            // in place.
            if (!host.equals(existing.getHost())) {
                Logger.logFormat(1,
                        ScreenTracker.decryptString(""), i);
                removeWindowAt(i);
                addWindow(i, host, anchor);
                Logger.log(1,
                        BuildConfig.xorDecode(""));
                continue;
            }

            // Same host, so the existing tracker is refreshed rather than rebuilt.
            windows.get(i).refreshCallback();
            windows.get(i).refreshState();
        }

        // Focus is worked out again and the listener restarted after every refresh. An empty root
        // list is only logged while the session is neither ending nor ended.
        if (listener != null) {
            if (viewCount == 0) {
                if (!SessionTracker.getInstance().isPendingEnd() && !SessionTracker.getInstance().isEnded()) {
                    Logger.log(2,
                            ScreenTracker.decryptString(""));

                }
            }

            updateFocusedWindow();
            listener.start();
        }

        scanned = true;
    }

    private void removeWindowAt(int i) {
        windows.remove(i);
    }

    @TargetApi(11)
    private void syncSystemUi(WindowTouchTracker window) throws Exception {
        if (!Clock.isSupported()) {
            return;
        }

        boolean windowChanged = false;

        Object callbackObject = window.getHost();
        if (callbackObject instanceof Window) {
            Window callback = (Window) callbackObject;
            if (callback.getAttributes() != null) {
                int flags = callback.getAttributes().flags;
                int previousFlags = lastWindowFlags;
                if (flags != previousFlags) {
                    lastWindowFlags = flags;
                    // Did the layout-no-limits window flag toggle?
                    windowChanged = ((previousFlags ^ flags) & 0x200) != 0;
                }
            }
        }

        final int visibility = window.getAnchorView().getSystemUiVisibility();
        final int diff = lastSystemUiVisibility ^ visibility;
        lastSystemUiVisibility = visibility;

        boolean navigationChanged = (diff &
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0;

        if (!navigationChanged && !windowChanged && !multiWindow) {
            return;
        }

        AnalyticsSession.getInstance().recordRect(
                ViewUtils.getVisibleFrame(window), AnalyticsSession.getInstance().getElapsedTime());
    }

    private boolean resolveService() throws Exception {
        // Without an app context it reports failure instead of throwing. getRootViews then returns
        // null and tries again next time.
        if (AppContextHolder.getContext() == null) {
            return false;
        }

        Object service = AppContextHolder.getContext().getSystemService(
                ScreenTracker.decryptString(""));
        Class<?> wrapper = Class.forName(
                BuildConfig.xorDecode(""));
        if (wrapper == null) {
            Logger.log(3,
                    ScreenTracker.decryptString(""));
            throw new Exception(
                    BuildConfig.xorDecode(""));
        }
        // Unwraps layers while the class name matches the expected wrapper layer. Any other class
        // that isn't the target type ends the search with null, and the method throws below.
        while (service != null && !wrapper.isInstance(service)) {
            if (service.getClass().getName().equals(ScreenTracker.decryptString(""))) {
                service = ViewFieldAccess.readInnerField(service);
            } else {
                Logger.logFormat(3,
                        BuildConfig.xorDecode(""),
                        service.getClass().getName());
                service = null;
            }
        }
        this.service = service;
        if (service != null) {
            this.service = ViewFieldAccess.readNestedField(service);
        }
        if (this.service == null) {
            throw new Exception(
                    ScreenTracker.decryptString(""));
        }
        return true;
    }

    /**
     * Rejects null and PopupWindow hosts. When several trackers share a host, only the first in
     * list order counts. For example, in [A(h1), B(h2), C(h1)], C is rejected.
     */
    private boolean isTrackable(WindowTouchTracker window) {
        if (window == null) {
            return false;
        }

        if (window.getHost() instanceof PopupWindow) {
            return false;
        }

        List<WindowTouchTracker> list = getWindows();
        int index = list.indexOf(window);

        for (int i = 0; i < index; i++) {
            if (list.get(i).getHost().equals(
                    window.getHost())) {
                return false;
            }
        }

        return true;
    }

    private void refresh() throws Exception {
        // Runs on the main thread through refreshTask. Errors are logged and not rethrown, and
        // rootViews is emptied in every case.
        try {
            refreshMeter.start();
            synchronized (lock) {
                refreshWindows();
            }
        } catch (Exception e) {
            ErrorReporter.logError(e,
                    ScreenTracker.decryptString(""));
        } finally {
            refreshMeter.stop();
            rootViews.clear();
        }
    }

    private void addWindow(int idx, Object host, View anchor) throws Exception {
        // A tracker already installed as the window's callback is reused when its anchor matches.
        // Otherwise a new one is created. The listener hears about it in both cases.
        WindowTouchTracker window = null;
        if (host instanceof Window) {
            WindowTouchTracker.SNAnalyticsWindowCallback callback =
                    WindowTouchTracker.findAnalyticsCallback((Window) host);
            if (callback != null && anchor.equals(
                    callback.getOuter().getAnchorView())) {
                window = callback.getOuter();
            }
        }

        if (window == null) {
            window = new WindowTouchTracker(host, anchor, this);
        }

        windows.add(idx, window);

        if (listener != null) {
            listener.onTrack(window);
        }
    }

    private void updateState() {
        try {
            DisplayInfo newState = Clock.current().getDisplayInfo();
            // Compared by reference. On a change, keyboard changes are suppressed and the listener
            // is told. The new state is stored either way.
            if (newState != state) {
                KeyboardMonitor.getInstance().suppressChanges();
                if (listener != null) {
                    listener.onEvent(newState);
                }
            }
            state = newState;

        } catch (Exception e) {
            ErrorReporter.logError(e,
                    BuildConfig.xorDecode(""));
        }
    }

    private void filterRoots(Object[] roots) {
        rootViews.clear();

        if (roots == null || roots.length <= 0) {
            return;
        }

        // Null roots are skipped. View classes are matched with isInstance, while containers must
        // match the exact class.
        for (Object obj : roots) {
            if (obj == null) {
                continue;
            }

            boolean found = false;
            for (Class<?> viewClass : viewClasses) {
                if (viewClass.isInstance(obj)) {
                    rootViews.add(obj);
                    found = true;
                }
            }

            if (!found) {
                for (Class<?> viewClass : containerClasses) {
                    if (viewClass.equals(obj.getClass())) {
                        found = true;
                    }
                }
                // The unknown class is logged and then added to the containers, so later passes
                // drop it quietly.
                if (!found) {
                    Logger.logFormat(1,
                            BuildConfig.xorDecode(""),
                            obj.getClass().getName());
                    containerClasses.add(obj.getClass());
                }
            }
        }
    }

    /**
     * Posted to the main thread by scheduleClear.
     */
    private void clearWindows() throws Exception {
        synchronized (lock) {
            windows.clear();
        }
    }

    private LinearLayout getRootLayout() {
        return rootLayout != null ? rootLayout.get() : null;
    }

    private void updateRootLayout(Object[] roots) {
        // A null or empty array leaves rootLayout unchanged.
        if (roots != null && roots.length > 0) {
            boolean found = false;

            for (Object obj : roots) {
                if (obj instanceof LinearLayout) {
                    LinearLayout layout = (LinearLayout) obj;
                    String tag = ViewUtils.getDialogMessage(layout);
                    if (tag != null) {
                        found = true;
                        // The screen name is sent only for a different layout, and only when a
                        // listener is set; without one, rootLayout is not updated.
                        if (!obj.equals(getRootLayout()) && listener != null) {
                            rootLayout = new WeakReference<>(layout);
                            listener.setScreenName(tag);
                        }
                    }
                }
            }

            // Resetting when no dialog root is found means the same dialog is reported again if it
            // reappears.
            if (!found) {
                rootLayout = null;
            }
        }
    }

    public static synchronized WindowTracker getInstance() {
        if (instance == null) {
            instance = new WindowTracker();
        }
        return instance;
    }

    private String describeWindows() {
        List<WindowTouchTracker> windows = getWindows();
        List<String> windowLogStrings = new ArrayList<>();

        for (WindowTouchTracker window : windows) {
            windowLogStrings.add(window.toString());
        }

        // The fallback string is used when no window is tracked.
        return windowLogStrings.isEmpty()
                ? ScreenTracker.decryptString("")
                : StringUtils.joinIterable(
                        windowLogStrings, BuildConfig.xorDecode(""));
    }

    private void scheduleClear() {
        MainThreadHandler.post(this::clearWindows);
    }

    private void updateFocusedWindow() {
        // Only shown, trackable windows with an anchor count. A focused window beats an unfocused
        // one. Among windows with the same focus state, a type greater than or equal to the
        // current best wins, so ties go to the later window. For example, a focused type 2 is not
        // replaced by a later unfocused type 1000.
        List<WindowTouchTracker> windows = getWindows();
        final int windowCount = windows.size();
        WindowTouchTracker focused = null;
        int focusType = -1;
        boolean inputActive = false;

        for (int index = 0; index < windowCount; index++) {
            WindowTouchTracker current = windows.get(index);
            Window window = current.getWindow();
            View anchor = current.getAnchorView();

            if (window == null || anchor == null || !anchor.isShown() ||
                    !isTrackable(current)) {
                continue;
            }

            if (inputActive == anchor.hasWindowFocus()) {
                if (window.getAttributes().type >= focusType) {
                    focused = current;
                    focusType = window.getAttributes().type;
                    inputActive = anchor.hasWindowFocus();
                }
            } else if (anchor.hasWindowFocus()) {
                focused = current;
                focusType = window.getAttributes().type;
                inputActive = anchor.hasWindowFocus();
            }
        }

        if (focused == null && !SessionTracker.getInstance().isPendingEnd() && !SessionTracker.getInstance().isEnded()) {
            Logger.logFormat(2,
                    BuildConfig.xorDecode(""),
                    describeWindows());
        }

        if (Logger.isEnabled(0)) {
            Logger.logFormat(0,
                    ScreenTracker.decryptString(""),
                    focused != null ? focused.toString() :
                            BuildConfig.xorDecode(""),
                    describeWindows());
        }

        final WindowTouchTracker currentFocus =
                focusedWindow != null ? focusedWindow.get() : null;
        // The reference is replaced when focus moved or the old one was collected. If nothing
        // qualifies, a reference to null is stored.
        if (currentFocus == null || currentFocus != focused) {
            focusedWindow = new WeakReference<>(focused);
        }
    }

    /**
     * Outside multi-window mode, this only stores the frame and time. In multi-window mode, a
     * frame that stays the same is recorded once, stamped with its change time, while less than
     * the connect timeout has passed since the change. For example, with a change at 1000 and a
     * timeout of 500, a check at 1200 records it.
     */
    private void trackRectChange(WindowTouchTracker window)
            throws Exception {
        Rect currentRect = ViewUtils.getVisibleFrame(window);
        long eventTime = AnalyticsSession.getInstance().getElapsedTime();

        if (lastRect.equals(currentRect) && multiWindow) {
            if (rectChangeTime + Config.getInstance().getConnectTimeout() > eventTime
                    && !rectReported) {
                rectReported = true;
                AnalyticsSession.getInstance().recordRect(lastRect, rectChangeTime);
            }
            return;
        }

        lastRect.set(currentRect);
        rectChangeTime = eventTime;
        rectReported = false;
    }

    /**
     * Returns through the array because it runs in a lambda on the main thread.
     */
    private void checkMultiWindow(boolean[] result)
            throws Exception {
        List<WindowTouchTracker> windows = getWindows();

        for (WindowTouchTracker window : windows) {
            View anchor = window.getAnchorView();
            Window.Callback callback = window.getResolvedCallback();

            if (anchor != null && anchor.isShown() &&
                    callback instanceof Activity) {
                Activity activity = (Activity) callback;
                if (activity.isInMultiWindowMode()) {
                    result[0] = true;
                    return;
                }
            }
        }

        result[0] = false;
    }

    private void updateWindowLayout() throws Exception {
        // Skipped when startup reporting is configured, when the session isn't running, or when
        // there is no focused window.
        if (Config.getInstance().isReportStartup() ||
                !AnalyticsSession.getInstance().isRunning()) {
            return;
        }

        WindowTouchTracker focused = getFocusedWindow();
        if (focused == null) {
            return;
        }

        // Seeds the session rect from the focused window the first time.
        if (AnalyticsSession.getInstance().getRect() == null) {
            Logger.log(1,
                    ScreenTracker.decryptString(""));
            AnalyticsSession.getInstance().setRect(ViewUtils.getVisibleFrame(focused));
        }

        // multiWindow is set after trackRectChange, so that call sees the value from the previous
        // pass.
        if (waitForMultiWindow()) {
            trackRectChange(focused);
            multiWindow = true;
            return;
        }

        syncSystemUi(focused);
        multiWindow = false;
    }

    @Override
    public void collectViews(
            WindowTouchTracker wrapper, List<View> outList) {
        // Reads the listener once so that the null check and the call use the same object.
        ViewVisitor target = listener;
        if (target != null) {
            target.collectViews(wrapper, outList);
        }
    }

    public void runScan() throws Exception {
        try {
            lastScanTime = Clock.now();
            cycleMeter.start();
            // A refresh is posted only when none has finished since the previous scan cleared the
            // flag.
            if (!scanned) {
                scheduleRefresh();
            }

            nativeMeter.start();
            Clock.current().update();
            nativeMeter.stop();

            scanned = false;

            syncMeter.start();
            updateWindowLayout();
            syncMeter.stop();

            updateState();
            SessionTracker.getInstance().endSessionIfScreenOff();
            KeyboardMonitor.getInstance().refresh();
        } finally {
            cycleMeter.stop();
        }
    }

    /**
     * Resets per-session state before scheduling the scan timer, and marks the tracker as running
     * last.
     */
    synchronized void start() throws Exception {
        if (running) {
            return;
        }

        scanned = false;
        serviceRetries = 0;
        state = Clock.current().readDisplayInfo(true);
        rootLayout = null;
        focusedWindow = null;
        lastRect.setEmpty();

        rectChangeTime = 0;
        rectReported = false;
        lastScanTime = Clock.now();
        timer = new DebouncedTask(this::runScan, POLL_INTERVAL_MS);
        timer.schedule();
        running = true;
    }

    /**
     * Returns the first shown window in list order whose resolved callback is an Activity, or null
     * if there is none.
     */
    public Activity getForegroundActivity() throws Exception {
        List<WindowTouchTracker> windows = getWindows();

        for (WindowTouchTracker window : windows) {
            View anchor = window.getAnchorView();
            Window.Callback callback = window.getResolvedCallback();

            if (anchor != null && anchor.isShown() &&
                    callback instanceof Activity) {
                return (Activity) callback;
            }
        }

        return null;
    }

    /**
     * Also decides whether refreshes notify anyone and start the listener.
     */
    void setListener(AnalyticsSink source) {
        listener = source;
    }

    @TargetApi(24)
    boolean waitForMultiWindow() {
        // API 23 and below always report no multi-window.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            return false;
        }

        boolean[] result = new boolean[]{false};
        try {
            // Waits at most 100 ms for the main thread. A timeout counts as not in multi-window
            // mode.
            MainThreadHandler.runAndWait(
                    () -> checkMultiWindow(result), 100L);
        } catch (TimeoutException e) {
            result[0] = false;
        }

        return result[0];
    }

    Object[] getRootViews() throws Exception {
        if (service == null && !resolveService()) {
            return null;
        }

        // Accepts the roots as either an array or a List.
        Object array = ViewFieldAccess.readInternalField(service);
        if (array instanceof Object[]) {
            return (Object[]) array;
        }

        if (array instanceof List) {
            return ((List) array).toArray();
        }

        if (++serviceRetries > 4) {
            throw new Exception(
                    BuildConfig.xorDecode(""));
        }

        return null;
    }

    /**
     * A read-only view of the live list, so later changes show through it.
     */
    List<WindowTouchTracker> getWindows() {
        return Collections.unmodifiableList(windows);
    }

    boolean isScanStale() {
        // True when more time than the read timeout has passed since the last scan started.
        return Clock.now() - lastScanTime > Config.getInstance().getReadTimeout();
    }

    int getCycleCount() {
        return cycleMeter.getCount();
    }

    /**
     * Logs the meter averages and then resets them. The window list is cleared later on the main
     * thread.
     */
    synchronized void stop() {
        // Dump loop meters.
        cycleMeter.logAverage();
        syncMeter.logAverage();
        refreshMeter.logAverage();
        nativeMeter.logAverage();

        // Prepare loop meters for next session
        cycleMeter.reset();
        syncMeter.reset();
        refreshMeter.reset();
        nativeMeter.reset();

        if (timer != null) {
            timer.cancel();
        }

        scheduleClear();
        running = false;
    }

    WindowTouchTracker getFocusedWindow() {
        return focusedWindow != null ? focusedWindow.get() : null;
    }

    void scheduleRefresh() {
        // Posts the same refreshTask instance each time.
        MainThreadHandler.runOnMainThread(refreshTask);
    }

    private final ThrowingTask refreshTask = this::refresh;

    /**
     * Returns the tracked window whose anchor view is the given view.
     */
    WindowTouchTracker findWindowByView(View anchor) {
        // Compares anchors by identity and returns the first match, or null.
        List<WindowTouchTracker> all = getWindows();
        for (WindowTouchTracker w : all) {
            if (w.getAnchorView() == anchor) {
                return w;
            }
        }

        return null;
    }
}
