package com.zennetec.sdk.auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.gson.JsonParser;
import com.zennetec.sdk.AnalyticsTracker;
import com.zennetec.sdk.EventTracker;
import com.zennetec.sdk.favorites.FavoriteAttribute;
import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.SdkConfigProvider;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.utils.CrashReporter;
import com.zennetec.stubs.instance.InstanceServer;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import net.openid.appauth.AuthorizationManagementActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * The SDK as the app starts it, against the instance stand-in: ServiceNowSdk.initialize with a
 * config provider, pre-auth, the environment, and sign-in through SSOLoginActivity, where the test
 * plays the browser (it opens the authorization URL and hands the redirect back to AppAuth).
 */
final class SdkOnInstance implements AutoCloseable {

    final InstanceServer server;
    final Application app = ApplicationProvider.getApplicationContext();
    ServiceNowSdk sdk;
    private FirebaseApp firebase;
    /** The session's AuthManager, as the component handed it to SSOLoginActivity. */
    AuthManager authManager;
    Intent result;

    SdkOnInstance() throws Exception {
        server = new InstanceServer().start();
        server.records().insert("oauth_entity", JsonParser.parseString(
                "{\"client_id\":\"requestor-mobile\",\"redirect_url\":\"com.zennetec.requestor:/oauth2redirect\"}")
                .getAsJsonObject());
        server.records().insert("sys_user", JsonParser.parseString(
                "{\"sys_id\":\"u1\",\"user_sys_id\":\"u1\",\"user_name\":\"abel.tuter\",\"user_display_name\":\"Abel Tuter\"}").getAsJsonObject());
        server.records().insert("sys_properties", JsonParser.parseString(
                "{\"name\":\"android.min_version\",\"value\":\"5.0\"}").getAsJsonObject());
        server.oauth().signInAs("abel.tuter");
        installBrowser();
        AndroidKeyStoreStandIn.install();
    }

    /** The instance address as the user types it, without the trailing slash. */
    String instanceUrl() {
        return server.baseUrl().substring(0, server.baseUrl().length() - 1);
    }

    ServiceNowSdk initialize() {
        firebase = FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setApiKey("AStandInKeyForTheSdkTestsOnlyNotAReal00").setProjectId("project").build(), "sdk");
        ServiceNowSdk.initialize(app, new SdkConfigProvider() {
            @Override
            public FirebaseApp getFirebaseConfig() {
                return firebase;
            }

            @Override
            public CrashReporter getCrashReporter() {
                return new CrashReporter() {
                    public void logInfo(String message) { }
                    public void setUserId(String userId) { }
                    public void logError(Throwable t) { }
                    public void setCustomKey(String key, String value) { }
                };
            }
        });
        sdk = ServiceNowSdk.getInstance();
        // What the app sets next (mobilesky ServiceNowModule): its performance and metric trackers.
        sdk.setLogger(new EventTracker() {
            public void trackEvent(String eventType, Map<FavoriteAttribute, String> params) { }
            public void clearEvents(String eventType) { }
        });
        sdk.setResponseHandler(new AnalyticsTracker() {
            public void trackMetric(String key, long value) { }
            public void trackMetricWithLabel(String key, String label, long value) { }
        });
        // What the app's start runs next (mobilesky AppInitializer.initServices).
        sdk.savePreferences(List.of("user_repo", "ServerPropertiesPreferences"));
        sdk.startAuthFlow();
        sdk.clearBlobs(app);
        sdk.shutdownTasks();
        return sdk;
    }

    void selectEnvironment() {
        sdk.changeEnvironment(instanceUrl(), "stand-in", ReleaseVersion.ROME, false, false);
    }

    /** Runs SSOLoginActivity to its end and returns its result code; its result intent is kept in result. */
    int signIn() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SSOLoginActivity.start(host, 200, false, Activity.class);
        Intent start = shadowOf(host).getNextStartedActivityForResult().intent;
        ActivityController<SSOLoginActivity> login = playBrowser(start, app);
        authManager = login.get().authManager;
        result = shadowOf(login.get()).getResultIntent();
        return shadowOf(login.get()).getResultCode();
    }

    /**
     * Opens SSOLoginActivity with {@code start} and plays the browser: AppAuth's management
     * activity opens the page, the instance redirects, and the login screen finishes.
     */
    static ActivityController<SSOLoginActivity> playBrowser(Intent start, Context redirectContext) throws Exception {
        ActivityController<SSOLoginActivity> login = Robolectric.buildActivity(SSOLoginActivity.class, start).setup();
        ShadowActivity.IntentForResult authorization = shadowOf(login.get()).getNextStartedActivityForResult();
        ActivityController<AuthorizationManagementActivity> management =
                Robolectric.buildActivity(AuthorizationManagementActivity.class, authorization.intent).setup();
        // AppAuth opens the caller's return activity, which opens the page (a plain Activity, as the SDK's tests name, leaves that to the test).
        Intent back = shadowOf(management.get()).getNextStartedActivity();
        Robolectric.buildActivity(Class.forName(back.getComponent().getClassName()).asSubclass(Activity.class), back).setup();
        Uri page = (back.getComponent().getClassName().equals(Activity.class.getName())
                ? back.<Intent>getParcelableExtra("intent") : shadowOf(management.get()).getNextStartedActivity()).getData();
        HttpURLConnection connection = (HttpURLConnection) new URL(page.toString()).openConnection();
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        Uri redirect = Uri.parse(connection.getHeaderField("Location"));
        connection.disconnect();
        management.pause().newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(redirectContext, redirect)).resume();
        ShadowActivity browser = shadowOf(management.get());
        shadowOf(login.get()).receiveResult(authorization.intent, browser.getResultCode(), browser.getResultIntent());
        await(() -> login.get().isFinishing());
        return login;
    }

    /**
     * The outcome of a call made off the main thread, as the app makes it: a token refresh answers
     * on the main looper, which runs meanwhile.
     */
    static <T> T call(Single<T> single) throws Throwable {
        TestObserver<T> observer = single.subscribeOn(Schedulers.io()).test();
        await(observer::isTerminated);
        if (!observer.errors().isEmpty()) {
            throw observer.errors().get(0);
        }
        return observer.values().get(0);
    }

    /**
     * Runs the main looper until the condition holds (background work posts back to it). Its clock
     * moves on as the real one does, so work the app posts with a delay (a queued snackbar, a
     * debounce) runs, as on a device; a slow machine gets a minute.
     */
    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
        while (!condition.call()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("Timed out");
            }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** A browser on the device, as AppAuth looks one up (a host: the test plays its part). */
    private void installBrowser() throws Exception {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "org.example.browser";
        info.activityInfo.name = "Browser";
        info.filter = new IntentFilter(Intent.ACTION_VIEW);
        info.filter.addCategory(Intent.CATEGORY_BROWSABLE);
        info.filter.addDataScheme("http");
        info.filter.addDataScheme("https");
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromParts("http", "", null))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, info);
        PackageInfo browser = new PackageInfo();
        browser.packageName = "org.example.browser";
        browser.signatures = new Signature[] {new Signature(new byte[] {1, 2, 3})};
        shadowOf(app.getPackageManager()).installPackage(browser);
        // Its page activity, which takes the pages that the app opens.
        ComponentName page = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        IntentFilter pages = new IntentFilter(info.filter);
        pages.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(page);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(page, pages);
    }

    /** The process ends: the next initialize builds a new SDK on the same device and data. */
    void endProcess() throws Exception {
        InstanceForApp.endActivities();
        if (firebase != null) {
            firebase.delete();
        }
        // ServiceNowSdk keeps its first instance for the life of the process.
        Field instance = ServiceNowSdk.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Override
    public void close() throws Exception {
        server.stop();
        endProcess();
    }
}
