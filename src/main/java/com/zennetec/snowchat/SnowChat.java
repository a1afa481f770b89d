/*
 * Holds one process-wide chat SDK instance in a static field set by initialize, and builds its
 * dependency graph lazily: initIfNeeded creates the component on first use, fills the injected
 * fields and registers a static lifecycle observer. Session setup is a chain of Completables that
 * initializes, authenticates with the callback's token, loads branding, establishes the user
 * session and connects to AMB, while logout runs its cleanup on a computation thread. The observer
 * disconnects after 30 seconds in the background and re-runs session setup plus a message sync
 * when the app returns.
 */
package com.zennetec.snowchat;

import android.annotation.SuppressLint;
import android.app.Application;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import dagger.Lazy;

import com.zennetec.snowchat.di.DaggerSnowChatComponent;
import com.zennetec.snowchat.di.SnowChatComponent;
import com.zennetec.snowchat.helpers.NetworkChangeHandler;
import com.zennetec.snowchat.network.AuthManager;
import com.zennetec.snowchat.network.ChatService;
import com.zennetec.snowchat.network.MessageSyncMonitor;
import com.zennetec.snowchat.network.StartSessionInformation;
import com.zennetec.snowchat.network.StartSessionRequest;
import com.zennetec.snowchat.repo.ChatDatabase;
import com.zennetec.snowchat.utilities.RxUtils;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import io.reactivex.Completable;

import java.io.IOException;
import java.net.CookieManager;
import java.util.Timer;
import java.util.TimerTask;

@SnowChatScope
public class SnowChat {

    public static final String TAG = "SnowChat";

    /**
     * Each call to initialize replaces this, and getInjector, prepareSession and the lifecycle
     * observer all read whatever it holds at that moment.
     */
    private static SnowChat snowChat = null;

    protected DispatchingAndroidInjector<Object> androidInjector;
    private boolean disableServerBranding;

    public Application application;
    private String baseUrl;
    private SnowChatComponent snowChatComponent;
    /**
     * These Lazy-typed fields stay null until initIfNeeded runs the component's inject, so each
     * method that reads them calls initIfNeeded first or runs after it.
     */
    Lazy<ChatService> chatService;
    Lazy<AuthManager> authManager;
    Lazy<NetworkChangeHandler> networkChangeHandler;
    protected ChatDatabase chatDatabase;
    Moshi moshi;
    protected MessageSyncMonitor messageSyncMonitor;
    SnowChatCallback snowChatCallback;
    private CookieManager cookieManager;

    SnowChat(Application application, String baseUrl, SnowChatCallback snowChatCallback, boolean disableServerBranding) {
        this.application = application;
        this.baseUrl = baseUrl;
        this.snowChatCallback = snowChatCallback;
        this.disableServerBranding = disableServerBranding;
    }

    private AndroidInjector<Object> getAndroidInjector() {
        initIfNeeded();
        return androidInjector;
    }

    /**
     * Returns null before initialize has been called; otherwise it builds the component if needed
     * and returns the injected dispatcher.
     */
    public static AndroidInjector<Object> getInjector() {
        if (snowChat != null) {
            return snowChat.getAndroidInjector();
        }

        return null;
    }

    /**
     * After the first completed build, later calls on the same instance do nothing.
     */
    private void initIfNeeded() {
        if (snowChatComponent == null) {
            snowChatComponent = DaggerSnowChatComponent.builder().
                snowChat(SnowChat.this).
                application(application).
                baseUrl(baseUrl).
                disableServerBranding(disableServerBranding).
                build();
            // This call fills the fields that the rest of the class reads, which is why the
            // methods below call initIfNeeded before using them.
            snowChatComponent.inject(SnowChat.this);

            // Remove-then-add keeps a single registration of the shared static observer, even when
            // several instances each reach this point. The process lifecycle takes observers on the
            // main thread only, and logout runs this on a worker.
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(() -> {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
            });
        }
    }

    /**
     * Wrapping in fromAction delays the build until subscription and runs it on the subscriber's
     * thread; an exception from the build becomes an error on the Completable.
     */
    private Completable initIfNeededCompletable() {
        return Completable.fromAction(this::initIfNeeded);
    }

    /**
     * Does not build the component; that waits for first use. Calling it again swaps the static
     * instance, so later static calls and lifecycle events act on the newest one.
     */
    public static SnowChat initialize(Application application, String baseUrl,
        SnowChatCallback snowChatCallback, boolean disableServerBranding) {
        snowChat = new SnowChat(application, baseUrl, snowChatCallback, disableServerBranding);
        return  snowChat;
    }

    private Completable initiateAuth(AuthToken token) {
        return authManager.get().processUserToken(token);
    }

    public static boolean isInitialized() {
        return snowChat != null;
    }

    /**
     * Both precondition failures come back as errors through Completable.error rather than being thrown.
     */
    public static Completable prepareSession() {
        if (snowChat == null) {
            return Completable.error(new Throwable("Snowchat must be initialized"));
        }

        // The token is read when prepareSession is called, not when the result is subscribed, so a
        // token that changes later is not picked up by this Completable.
        AuthToken tokenData = snowChat.snowChatCallback.getToken();
        if (tokenData == null) {
            return Completable.error(new Throwable("Auth Token not available"));
        }

        // initiateAuth(tokenData) and chatService.get() are deferred until subscription, so
        // authManager and chatService are injected by the time they run.
        SnowChat instance = snowChat;
        // Steps run in order: build, authenticate, load branding settings; an error in any step
        // skips the rest.
        return instance.initIfNeededCompletable().
            andThen(Completable.defer(() -> instance.initiateAuth(tokenData))).
            andThen(Completable.defer(() -> instance.chatService.get().getBrandingSettings()));
    }

    /*
     * Establish user session and connect to AMB
     */
    public Completable establishUserSession() {
        Log.v(TAG, "Establishing user session");
        if (snowChat != null) {
            // prepareSession() is called here and runs its token check immediately. The
            // chatService.get() calls are deferred until subscription.
            Completable establishSession = initIfNeededCompletable().
                andThen(SnowChat.prepareSession()).
                andThen(Completable.defer(() -> chatService.get().establishUserSession()));

            // subscribeOn applies to the whole chain, so the init step, authentication, branding,
            // session setup and AMB connection all start on an io thread; connectToAmb runs only
            // after establishUserSession completes.
            return establishSession.
                andThen(Completable.defer(() -> chatService.get().connectToAmb())).
                subscribeOn(io.reactivex.schedulers.Schedulers.io());
        } else {
            return Completable.error(new NotInitializedException());
        }
    }

    /**
     * The observer is static, so it outlives any single instance and always acts on whatever the
     * static snowChat holds when an event arrives, once that instance has built its component.
     */
    private static final LifecycleObserver lifecycleObserver = new LifecycleObserver();

    public CookieManager getCookieManager() {
        return cookieManager;
    }

    public SnowChatCallback getSnowChatCallback() {
        return snowChatCallback;
    }

    public StartSessionInformation getStartSessionInformation() {
        initIfNeeded();
        return chatService.get().getStartSessionInformation();
    }

    public StartSessionRequest getStartSessionRequest() {
        initIfNeeded();
        return chatService.get().getStartSessionRequest();
    }

    @SuppressLint("CheckResult")
    public void logout() {
        // Steps run in order on a computation thread; an exception in any step skips the remaining
        // ones and is passed to the error logger below.
        Completable.fromAction(() -> {
            initIfNeeded();
            authManager.get().logout();
            chatDatabase.deleteAllTables();
            // onErrorComplete turns a failed disconnect into completion, so the start session
            // information is still cleared; blockingAwait holds this worker until the disconnect
            // finishes.
            chatService.get().disconnectFromAMB().onErrorComplete().blockingAwait();
            chatService.get().setStartSessionInformation(null);

            // Posted to the main thread, like the registration in initIfNeeded, so lifecycle
            // events stop reaching the observer.
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(() -> ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver));

            networkChangeHandler.get().unregisterFromNetworkChangeEvents();
        })
            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
            .subscribe(() -> {
                    Log.v(TAG, "Successfully logged out of SnowChat");
                },
                err -> Log.e(TAG, "Error while logging out", err));
    }

    public void setCookieManager(CookieManager cookieManager) {
        this.cookieManager = cookieManager;
    }

    /**
     * The JSON is parsed with the injected Moshi adapter; a null parse result leaves the current
     * session information unchanged, and an IOException from malformed input is only logged.
     */
    public void setStartSessionInformation(String startSession) {
        initIfNeeded();
        JsonAdapter<StartSessionInformation> jsonAdapter = moshi.adapter(StartSessionInformation.class);
        try {
            StartSessionInformation startSessionInformation = jsonAdapter.fromJson(startSession);
            if (startSessionInformation != null) {
                chatService.get().setStartSessionInformation(startSessionInformation);

            }
        } catch (IOException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /*
    * Reacts to the process lifecycle: resumes network monitoring and refreshes the chat when the
    * app returns to the foreground, and disconnects from AMB once it has stayed in the background.
    */
    private static class LifecycleObserver implements androidx.lifecycle.LifecycleObserver {
        /**
         * Multiplied by 1000 when scheduling, so the disconnect fires 30000 ms after onStop.
         */
        private static final long SECONDS_UNTIL_APP_CONSIDERED_BACKGROUNDED = 30L;

        /**
         * Set only by the timer task after a full background period, and cleared in onStart once
         * refreshChat has been started.
         */
        boolean hostBackgrounded = false;
        private Timer backgroundTimer = null;

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        private void onStart() {
            // Events that arrive before the instance has built its component are ignored, so
            // nothing is registered or refreshed for an unused SDK.
            if (snowChat == null || snowChat.snowChatComponent == null) {
                return;
            }

            Log.d(TAG, "App Lifecycle Starting");

            snowChat.networkChangeHandler.get().registerForNetworkChangeEvents();
            snowChat.messageSyncMonitor.startMonitoring();

            // Example: a stop at 0 s and a start at 10 s cancels the timer before it fires, so no
            // disconnect happens and no refresh is needed; a start at 40 s finds hostBackgrounded
            // set and refreshes.
            if (backgroundTimer != null) {
                backgroundTimer.cancel();
                backgroundTimer = null;
            }

            if (hostBackgrounded) {
                refreshChat();
                hostBackgrounded = false;
            }
        }

        @SuppressLint("CheckResult")
        private void disconnectFromAMB() {
            if (snowChat == null) {
                return;
            }

            Log.d("SnowChat AMB", "Disconnecting from amb due to app backgrounding");

            // Fire-and-forget on an io thread; a failed disconnect goes to the RxUtils handler and
            // nothing else in the observer reacts to it.
            snowChat.chatService.get().disconnectFromAMB()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(() -> {
                    }, RxUtils.Companion::handleError);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        private void onStop() {
            if (snowChat == null || snowChat.snowChatComponent == null) {
                return;
            }

            Log.d(TAG, "App Lifecycle Stopping");

            snowChat.networkChangeHandler.get().unregisterFromNetworkChangeEvents();

            // Create a timer that automatically disconnects from AMB after a certain amount of time
            backgroundTimer = new Timer(true);
            // Captured so the task can tell later whether it still belongs to the current timer.
            final Timer scheduledTimer = backgroundTimer;
            // The timer above uses a daemon thread, so it does not keep the process alive. This
            // task runs on that thread and hands its work to the main thread.
            backgroundTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(() -> {
                        // A task posted just before onStart cancelled the timer, or before a later
                        // onStop replaced it, would otherwise still run; the identity check makes
                        // it do nothing in that case.
                        if (backgroundTimer != scheduledTimer) {
                            return;
                        }
                        disconnectFromAMB();
                        snowChat.messageSyncMonitor.stopMonitoring();
                        hostBackgrounded = true;
                    });
                }
            }, 1000 * SECONDS_UNTIL_APP_CONSIDERED_BACKGROUNDED);
        }

        @SuppressLint("CheckResult")
        private void refreshChat() {
            if (snowChat == null) {
                return;
            }

            Log.d("SnowChat AMB", "Reconnecting to amb and updating conversation due to app foregrounding");

            // syncMessages() is called while the chain is assembled, but its Completable is only
            // subscribed after establishUserSession completes; an error in either step goes to the
            // error log.
            snowChat
                .establishUserSession().andThen(snowChat.chatService.get().syncMessages()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(() -> {
                    Log.v(TAG, "Successfully refreshed session");
                }, err -> {
                    Log.e(TAG, "Failed to refreshSession session : " + err.toString());
                });
        }
    }

    private class NotInitializedException extends Exception {
    }
}
