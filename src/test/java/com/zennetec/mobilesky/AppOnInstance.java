package com.zennetec.mobilesky;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;
import com.zennetec.mobilesky.push.OfflineBackgroundSyncService;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.environments.EditEnvironmentActivity;
import com.zennetec.mobilesky.ui.environments.EnvironmentsActivity;
import com.zennetec.requestor.R;
import com.zennetec.sdk.auth.InstanceForApp;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app from its launcher against the instance stand-in: the user adds an environment that
 * points at the instance and signs in (the test plays the browser).
 */
public final class AppOnInstance implements AutoCloseable {

    public final InstanceForApp instance;
    public final SkyNowApp app = ApplicationProvider.getApplicationContext();

    public AppOnInstance() throws Exception {
        instance = new InstanceForApp();
        // The host machine has su binaries (/bin/su), which the root check counts as a rooted device:
        // the instance turns the check off, as an instance's administrator can.
        com.google.gson.JsonObject rootCheck = new com.google.gson.JsonObject();
        rootCheck.addProperty("name", "mobile.security.root_check.disabled");
        rootCheck.addProperty("value", "true");
        instance.server.records().insert("sys_properties", rootCheck);
        // The device is online: its active network reaches the internet (the add form checks it).
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // The device has a screen lock (the instance asks for one unless its PIN is optional).
        shadowOf(app.getSystemService(android.app.KeyguardManager.class)).setIsKeyguardSecure(true);
    }

    static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(ApplicationProvider.getApplicationContext(), EnvironmentsActivity.class.getName());
    }

    public ActivityController<EnvironmentsActivity> openLauncher() {
        return Robolectric.buildActivity(EnvironmentsActivity.class, launcherIntent()).setup();
    }

    /**
     * The list's add button opens the add-environment form; the user types the instance address
     * and submits it, and the form's result goes back to the launcher (which then signs in).
     */
    public void addEnvironment(EnvironmentsActivity launcher) throws Exception {
        InstanceForApp.await(() -> launcher.findViewById(R.id.container) != null
                && launcher.findViewById(R.id.container).findViewById(R.id.addButton) != null);
        launcher.findViewById(R.id.container).findViewById(R.id.addButton).performClick();
        ShadowActivity.IntentForResult form = shadowOf(launcher).getNextStartedActivityForResult();
        ActivityController<EditEnvironmentActivity> edit = Robolectric.buildActivity(EditEnvironmentActivity.class, form.intent).setup();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        print("Screen: " + describe(edit.get()) + " " + edit.get().getSupportFragmentManager().getFragments());
        InstanceForApp.await(() -> edit.get().findViewById(R.id.suffixEditText) != null);
        EditText url = edit.get().findViewById(R.id.suffixEditText);
        url.setText(instance.instanceUrl());
        edit.get().findViewById(R.id.submitButton).performClick();
        InstanceForApp.await(() -> edit.get().isFinishing());
        shadowOf(launcher).receiveResult(form.intent, shadowOf(edit.get()).getResultCode(), shadowOf(edit.get()).getResultIntent());
        InstanceForApp.await(() -> shadowOf(launcher).peekNextStartedActivityForResult() != null);
    }

    boolean verbose;

    void print(String line) {
        if (verbose) {
            System.out.println(line);
        }
    }

    /** Signs in through the browser stand-in and returns the screen the launcher opens next. */
    public Intent signIn(EnvironmentsActivity launcher) throws Exception {
        if (instance.signIn(launcher) != Activity.RESULT_OK) {
            throw new AssertionError("Sign-in failed");
        }
        // The started-activity list is shared and newest first: the browser flow's own screens are not the launcher's.
        InstanceForApp.await(() -> shadowOf(launcher).peekNextStartedActivity() != null
                && shadowOf(launcher).peekNextStartedActivity().getComponent() != null
                && !shadowOf(launcher).peekNextStartedActivity().getComponent().getClassName().startsWith("net.openid.appauth."));
        return shadowOf(launcher).getNextStartedActivity();
    }

    /** From the launcher: adds the environment, signs in and opens the main screen with the instance's tabs. */
    public TabsActivity startMain() throws Exception {
        ActivityController<EnvironmentsActivity> launcher = openLauncher();
        addEnvironment(launcher.get());
        return openMain(signIn(launcher.get())).get();
    }

    /** Inserts a record of these fields and values, given in pairs, into the instance's table. */
    public JsonObject insert(String table, String... fields) {
        return instance.server.records().insert(table, record(fields));
    }

    /** From the offline settings: updates the cache and runs the download service the app starts until it stops itself. */
    public static void downloadOfflineCache(View settings) throws Exception {
        settings.findViewById(R.id.update_cache_button).performClick();
        Intent download;
        // Firebase may start its measurement service first.
        do {
            download = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedService();
        } while (!OfflineBackgroundSyncService.class.getName().equals(download.getComponent().getClassName()));
        // The system runs the service until it stops itself.
        ServiceController<OfflineBackgroundSyncService> service = Robolectric.buildService(OfflineBackgroundSyncService.class, download);
        service.create().startCommand(0, 1);
        InstanceForApp.await(() -> shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
    }

    /** The tabbed main screen, opened from the intent the launcher started. */
    public ActivityController<TabsActivity> openMain(Intent next) {
        return Robolectric.buildActivity(TabsActivity.class, next).setup();
    }

    /** The view that shows this text, once the screen shows it. */
    public static View shows(Activity activity, String text) throws Exception {
        View[] found = new View[1];
        try {
            InstanceForApp.await(() -> {
                ShadowLooper.idleMainLooper();
                found[0] = find(activity.getWindow().getDecorView(), text);
                return found[0] != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("No \"" + text + "\" on " + AppOnInstance.describe((AppCompatActivity) activity), e);
        }
        return found[0];
    }

    /** Taps the row (or button) that shows this text, once it is there. */
    public static void tap(Activity activity, String text) throws Exception {
        tap(shows(activity, text));
    }

    public static void tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.setPressed(true);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A finger across the view's middle, from one x in it to another (the same x is a tap), handed to the window as a user's touch. */
    public static void finger(View view, float fromX, float toX) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f;
        for (int i = 0; i <= 6; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 20 * i, action, at[0] + fromX + (toX - fromX) * Math.min(i, 5) / 5, y, 0));
        }
        ShadowLooper.idleMainLooper();
    }

    /** A finger's tap on the middle of the view inside this one that shows this text. */
    public static void finger(View in, String text) {
        View view = find(in, text);
        if (view == null) {
            throw new AssertionError("No \"" + text + "\" in " + in);
        }
        finger(view, view.getWidth() / 2f, view.getWidth() / 2f);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View inner = find(((ViewGroup) view).getChildAt(i), text);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** What a screen shows: its title and its visible texts. */
    public static String describe(AppCompatActivity activity) {
        CharSequence title = activity.getSupportActionBar() != null ? activity.getSupportActionBar().getTitle() : activity.getTitle();
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return activity.getClass().getSimpleName() + " \"" + title + "\" " + texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The first fragment of the type that the screen shows, at any depth, other than those given, once it is there. */
    public static <T extends Fragment> T shown(FragmentActivity screen, Class<T> type, Fragment... others) throws Exception {
        Object[] found = new Object[1];
        InstanceForApp.await(() -> {
            ShadowLooper.idleMainLooper();
            return (found[0] = find(screen.getSupportFragmentManager(), type, Arrays.asList(others))) != null;
        });
        return type.cast(found[0]);
    }

    private static Fragment find(FragmentManager manager, Class<?> type, List<Fragment> others) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded() && !fragment.isHidden() && !others.contains(fragment)) {
                return fragment;
            }
            Fragment inner = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type, others) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The screen shown in the main screen's current tab. */
    public static String tabShown(TabsActivity main) {
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.tab_container && fragment.isVisible()) {
                return fragment.getClass().getSimpleName();
            }
        }
        return null;
    }

    /** A record of these fields and values, given in pairs. */
    public static JsonObject record(String... fields) {
        JsonObject record = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            record.addProperty(fields[i], fields[i + 1]);
        }
        return record;
    }

    @Override
    public void close() throws Exception {
        endProcess(this);
    }

    /**
     * The process ends (also when the app failed to start): its activities end, the next app initializes Firebase and the SDK again, and
     * starts with no snackbar of this one queued (material's snackbar queue is a static, which Robolectric keeps)
     * and with no FileProvider roots of this one.
     */
    public static void endProcess(AppOnInstance on) throws Exception {
        InstanceForApp.endActivities();
        for (FirebaseApp firebase : FirebaseApp.getApps(ApplicationProvider.getApplicationContext())) {
            firebase.delete();
        }
        Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
        // So is androidx FileProvider's cache of roots, which hold the files and cache folders of the process that asked first.
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        if (on != null) {
            on.instance.close();
        }
    }
}
