/*
 * Reads the current time and the facts about the app, device, network, memory and storage that go
 * out with a session. It also caches the display's app-area size, full size and rotation. The
 * cache lives in one lazily made instance: getInstance builds and fills it at once, and refresh or
 * update fill it again. Getters that skip refresh return what the last refresh saw. Every lookup
 * goes through the application from AppContextHolder, which has to be set before any method here
 * runs.
 */
package com.zennetec.analytics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.app.ActivityManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import java.io.File;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The time, the device and app facts sent with a session, and the display's size and rotation.
 */
final class Clock {
    /**
     * Built on the first getInstance call and kept for the rest of the process.
     */
    private static Clock instance;

    /**
     * Starts as DEFAULT so it is never null; refresh replaces it with the rotation read from the
     * display.
     */
    private DisplayInfo displayInfo = DisplayInfo.DEFAULT;
    private final Point screenSize = new Point();
    private final Point physicalSize = new Point();

    private Clock() {
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static synchronized Clock getInstance() {
        if (instance == null) {
            instance = new Clock();
            // Filled right away so the first caller sees real sizes rather than zero points.
            instance.refresh();
        }
        return instance;
    }

    static Clock current() {
        return getInstance();
    }

    private static Context context() {
        return AppContextHolder.getApplication();
    }

    private static Display display() {
        WindowManager windowManager = context().getSystemService(WindowManager.class);
        // Null when the window service is missing; refresh and readDisplayInfo then fall back
        // instead of failing.
        return windowManager == null ? null : windowManager.getDefaultDisplay();
    }

    /** Reads the display's size and rotation again. */
    synchronized void refresh() {
        Display display = display();
        DisplayMetrics metrics = context().getResources().getDisplayMetrics();
        // The display metrics give both sizes a first value, which is kept when no Display can be
        // had.
        screenSize.set(metrics.widthPixels, metrics.heightPixels);
        physicalSize.set(metrics.widthPixels, metrics.heightPixels);
        if (display != null) {
            // getSize gives the area left to the app after system decorations, and getRealSize
            // gives the whole panel, so the two can differ by the bar heights.
            display.getSize(screenSize);
            display.getRealSize(physicalSize);
        }
        // Passes false: passing true would call refresh again and recurse without end.
        displayInfo = readDisplayInfo(false);
    }

    void update() {
        refresh();
    }

    /** The rotation of the display; with refresh, read from the display now. */
    DisplayInfo readDisplayInfo(boolean refresh) {
        // With refresh, the cached field is updated and returned; without it the rotation is read
        // fresh but the cache is left unchanged.
        if (refresh) {
            refresh();
            return displayInfo;
        }
        Display display = display();
        if (display == null) {
            // DEFAULT marks that no display could be read.
            return DisplayInfo.DEFAULT;
        }
        switch (display.getRotation()) {
            case Surface.ROTATION_90:
                return DisplayInfo.ROTATION_90;
            case Surface.ROTATION_180:
                return DisplayInfo.ROTATION_180;
            case Surface.ROTATION_270:
                return DisplayInfo.ROTATION_270;
            // Any value other than the three checked above, ROTATION_0 included, maps to
            // ROTATION_0.
            default:
                return DisplayInfo.ROTATION_0;
        }
    }

    /**
     * Returns the rotation from the last refresh, not a fresh read; getRotation returns the same
     * field.
     */
    synchronized DisplayInfo getDisplayInfo() {
        return displayInfo;
    }

    synchronized DisplayInfo getRotation() {
        return displayInfo;
    }

    /** The app's screen size and the physical screen size; with refresh, read again first. */
    synchronized Dimension[] getScreenSizes(boolean refresh) {
        if (refresh) {
            refresh();
        }
        // Index 0 is the app's area and index 1 the full display; new Dimension objects are made
        // each call, so callers never hold the cached points.
        return new Dimension[]{new Dimension(screenSize.x, screenSize.y), new Dimension(physicalSize.x, physicalSize.y)};
    }

    synchronized Dimension getScreenSize(boolean refresh) {
        // Takes index 1, so this is the full physical size, not the app's area.
        return getScreenSizes(refresh)[1];
    }

    synchronized Dimension[] getWindowSizes() {
        // Never refreshes; it reads the cached sizes only.
        return getScreenSizes(false);
    }

    synchronized Dimension getFullScreenSize() {
        return new Dimension(physicalSize.x, physicalSize.y);
    }

    /** Whether the display's natural orientation is landscape. */
    static boolean usesAlternateOrientation() {
        Configuration configuration = context().getResources().getConfiguration();
        DisplayInfo rotation = getInstance().getRotation();
        boolean rotated = rotation == DisplayInfo.ROTATION_90 || rotation == DisplayInfo.ROTATION_270;
        boolean landscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Uses the cached rotation. A phone at ROTATION_90 shown in landscape gives true != true,
        // so false; a device at ROTATION_0 that reports landscape gives false != true, so true.
        return rotated != landscape;
    }

    static boolean isSupported() {
        // Lollipop is API level 21.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    static float toDp(float px) {
        // Divides by the screen density: 300 px at density 2.0 gives 150 dp.
        return px / context().getResources().getDisplayMetrics().density;
    }

    static float scale(float px) {
        // Same result as toDp.
        return toDp(px);
    }

    static UploadMode getUploadMode() {
        ConnectivityManager connectivity = context().getSystemService(ConnectivityManager.class);
        if (connectivity == null) {
            return UploadMode.NORMAL;
        }
        NetworkCapabilities capabilities = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
        // WIFI_ONLY only when the active network has Wi-Fi transport; NORMAL in every other case,
        // also when the connectivity service or the capabilities are missing.
        if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return UploadMode.WIFI_ONLY;
        }
        return UploadMode.NORMAL;
    }

    static String getNetworkType() {
        // The enum constant's name, such as WIFI_ONLY.
        return getUploadMode().toString();
    }

    private static PackageInfo packageInfo() throws PackageManager.NameNotFoundException {
        return context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
    }

    static String getAppName() {
        return String.valueOf(context().getApplicationInfo().loadLabel(context().getPackageManager()));
    }

    static String getAppVersion() throws PackageManager.NameNotFoundException {
        return packageInfo().versionName;
    }

    static String getAppBuild() throws PackageManager.NameNotFoundException {
        // The long version code as decimal text.
        return String.valueOf(getVersionCode());
    }

    static long getVersionCode() throws PackageManager.NameNotFoundException {
        // getLongVersionCode puts the major version code in the high 32 bits and the plain version
        // code in the low 32.
        return packageInfo().getLongVersionCode();
    }

    static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    static String getDeviceModel() {
        return Build.MODEL;
    }

    static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    static String getDeviceType() {
        // The mask keeps only the size-class bits. NORMAL (2) gives PHONE, and LARGE (3) or XLARGE
        // (4) gives TABLET.
        int layout = context().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return layout >= Configuration.SCREENLAYOUT_SIZE_LARGE ? DeviceType.TABLET.name() : DeviceType.PHONE.name();
    }

    private enum DeviceType {
        PHONE, TABLET
    }

    static String getDeviceId() {
        // The Settings.Secure ANDROID_ID value for this app and device.
        return Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    static String getLocale() {
        return Locale.getDefault().toString();
    }

    static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    static String getCarrierName() {
        TelephonyManager telephony = context().getSystemService(TelephonyManager.class);
        // Null when no TelephonyManager is available.
        return telephony == null ? null : telephony.getNetworkOperatorName();
    }

    static int getBatteryLevel() {
        BatteryManager battery = context().getSystemService(BatteryManager.class);
        // -1 when no BatteryManager is available; otherwise the remaining charge as a percentage.
        return battery == null ? -1 : battery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    private static ActivityManager.MemoryInfo memoryInfo() {
        // A fresh MemoryInfo has zero fields, so without an ActivityManager both memory getters
        // return 0.
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = context().getSystemService(ActivityManager.class);
        if (activityManager != null) {
            activityManager.getMemoryInfo(info);
        }
        return info;
    }

    static long getTotalMemory() {
        return memoryInfo().totalMem;
    }

    static long getFreeMemory() {
        return memoryInfo().availMem;
    }

    static long getTotalStorage() {
        // Counts bytes on the data partition; a new StatFs is made on each call, so the figure is
        // current.
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    static long getFreeStorage() {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }

    static String getKernelVersion() {
        // The kernel release, taken from the JVM's os.version property.
        return System.getProperty("os.version");
    }

    /** Whether an su binary is on one of the system's binary folders. */
    static boolean isRooted() {
        for (String folder : new String[] {"/system/bin/", "/system/xbin/", "/sbin/"}) {
            // Only the existence of a file named su is checked, and the first folder holding one
            // returns true.
            if (new File(folder, "su").exists()) {
                return true;
            }
        }
        return false;
    }

    /** Memory use of the app, for the periodic log. */
    static String getStatusSummary() {
        Runtime runtime = Runtime.getRuntime();
        // Heap bytes in use, found as allocated heap minus its free part, written as decimal text.
        return String.valueOf(runtime.totalMemory() - runtime.freeMemory());
    }
}
