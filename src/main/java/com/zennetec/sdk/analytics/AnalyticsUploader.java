/*
 * Queues analytics events and uploads them when the BackgroundLifecycleObserver, registered in the
 * constructor, calls onStart. dispatch only appends to a bounded concurrent queue. A flush needs
 * authorization, online mode and the network check; it asks the RestClient whether analytics is
 * enabled until one answer succeeds, caches that answer, then drains and sends queued events in
 * order on the injected scheduler.
 */
package com.zennetec.sdk.analytics;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.utils.ActionListener;
import com.zennetec.sdk.utils.BackgroundLifecycleObserver;
import com.zennetec.sdk.utils.NetworkSecurityUtils;
import com.zennetec.sdk.utils.functions.RxUtils;
import com.zennetec.sdk.SdkClient;

import io.reactivex.Flowable;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import retrofit2.HttpException;

public class AnalyticsUploader extends AnalyticsEventBase implements ActionListener {

    private Queue<EventBuilder> eventQueue = new ConcurrentLinkedQueue();

    /**
     * Set once the server has answered; from then on trackingAllowed is reused without another
     * request.
     */
    private boolean trackingEnabled = false;

    /**
     * Cached server answer; once sendEvent sets it false nothing sets it back, so every later
     * flush sends nothing.
     */
    private boolean trackingAllowed = true;

    private RestClient repository;

    private io.reactivex.Scheduler scheduler;	

    private com.zennetec.sdk.auth.AuthManager session;

    private SdkClient serviceState;

    private Context context;

    AnalyticsUploader(RestClient repository, com.zennetec.sdk.auth.AuthManager session, SdkClient serviceState, Context context, io.reactivex.Scheduler scheduler, BackgroundLifecycleObserver observer) {
        this.repository = repository;
        this.session = session;
        this.serviceState = serviceState;
        this.context = context;
        this.scheduler = scheduler;
        timber.log.Timber.d("Adding background observer for uploading analytics");
        registerObserver(observer);
    }

    @Override
    public void onStart() {
        flushEventQueue();
    }

    @Override
    public void onStop() {
    }

    @SuppressLint("CheckResult")
    private void flushEventQueue() {
        timber.log.Timber.d("Attempting to flush event queue");
        if (!canFlush()) {
            timber.log.Timber.w("Not in valid state to send events; aborting");
            return;
        }
        // Runs the enabled check and the uploads on the injected scheduler and only the final log
        // callbacks on the main thread; the Disposable is dropped, so a started flush cannot be
        // cancelled.
        isTrackingEnabled().flatMapCompletable(enabled ->
               enabled
                        ? sendQueuedEvents()
                        : io.reactivex.Completable.complete())
                .subscribeOn(this.scheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> timber.log.Timber.d("Sent queued events, if any")
                        , RxUtils::logError);
    }

    private io.reactivex.Single<Boolean> isTrackingEnabled() {
        if (trackingEnabled) {
            return io.reactivex.Single.just(trackingAllowed);
        }
        return repository.isAnalyticsEnabled().doOnSuccess(enabled -> {
            trackingEnabled = true;
            trackingAllowed = enabled;
            timber.log.Timber.v("Event tracking: %s", enabled);
        });
    }

    private io.reactivex.Completable sendQueuedEvents() {
        // maxConcurrency 1 sends in queue order, one request at a time; the first failed send ends
        // the flush with its event already removed, while events not yet polled stay queued for
        // the next onStart.
        return drainEventQueue().flatMapCompletable(this::sendEvent, false, 1);
    }

    private Flowable<EventBuilder> drainEventQueue() {
        // Polls one event per downstream request, so events dispatched during a flush are sent
        // too.
        return Flowable.generate(emitter -> {
            EventBuilder event = eventQueue.poll();
            if (event != null) {
                emitter.onNext(event);
            } else {
                emitter.onComplete();
            }
        });
    }

    private boolean canFlush() {
        return session.isAuthorized()
                && !serviceState.isOfflineMode()
                && NetworkSecurityUtils.isEnabled(context);
    }

    @Override
    public void dispatch(EventBuilder event) {
        // Caps the queue at 201: at 200 the new event is simply added, giving 201; at 201 the
        // oldest is dropped first, so the size stays 201.
        if (eventQueue.size() > 200) {
            timber.log.Timber.e("Max queue size reached. Removing oldest event.");
            eventQueue.poll();
        }
        eventQueue.add(event);
    }

    private io.reactivex.Completable sendEvent(EventBuilder event) {
        return repository.sendAnalytic(event.eventName, event.properties)
                .doOnError(throwable -> {
                            // HTTP errors other than 499 turn collection off
                            if ((throwable instanceof HttpException) && ((HttpException) throwable).code() != 499) {
                                timber.log.Timber.w(throwable, "Disabling analytics collection as result of error");
                                trackingAllowed = false;
                            }
                        }
                );
    }

    private void registerObserver(BackgroundLifecycleObserver observer) {
        observer.addListener(this);
    }
}
