/*
 * Routes a tapped push notification to its destination screen. onCreate reads the wrapped
 * notification from the intent, cancels the shown notification and builds a back stack with the
 * tabs screen under a single-tab screen for the push's mapped action. For signed-in users, the
 * analytics consent check runs first. Its success and error callbacks both record the launch,
 * start the stack and finish. Signed-out users instead have the stack handed to the environments
 * screen.
 */
package com.zennetec.mobilesky.ui;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.zennetec.mobilesky.database.app.PushNotificationEntity;
import com.zennetec.mobilesky.deeplink.PushActionHandler;
import com.zennetec.mobilesky.ui.analytics.AppseePreferencesPresenter;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.environments.EnvironmentsActivity;
import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.mobilesky.ui.core.views.ProgressView;
import com.zennetec.requestor.R;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.rest.models.general.Redirection;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;
import javax.inject.Provider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

/**
 * Handles routing towards the screen associated with a push notification.
 */
public class PushNotificationLaunchRedirectionActivity extends DaggerAppCompatActivity {

    @Inject
    ServiceNowSdk sdkSettings;
    @Inject
    PinManager pinManager;

    @Inject
    NotificationManagerCompat notificationManager;

    @Inject
    AppseePreferencesPresenter analyticsTracker;
    @Inject
    Provider<AppseeAnalyticsTracker> analyticsProvider;

    private void trackLaunch(PushNotificationEntity pushEntity) {
        // The provider may yield null, in which case nothing is tracked.
        AppseeAnalyticsTracker tracker = analyticsProvider.get();
        if (tracker != null) {
            tracker.startAppsee();

            Map<String, Object> eventProperties = new HashMap<>();
            eventProperties.put(AppseeAnalyticsTracker.AppseeKey.NOTIFICATION.getKeyString(), pushEntity.notificationId);
            tracker.addEvent(AppseeAnalyticsTracker.AppseeEvent.APP_LAUNCH_EXTERNAL.getEventString(), eventProperties);
        }
    }

    private List<Intent> buildBackStack(PushNotificationEntity pushEntity) {
        List<Intent> backStack = new ArrayList<>();

        // The tabs screen goes first so it sits under the destination, and going back from the
        // destination returns to the tabs.
        backStack.add(TabsActivity.createIntent(this));

        Intent action = SingleTabActivity.createStaticDestinationIntent(this, PushActionHandler.mapPushActionOrEmpty(pushEntity));
        action.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        backStack.add(action);

        return backStack;
    }

    private TaskStackBuilder buildTaskStack(List<Intent> backStack) {
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        // Intents are added in list order, so the last one, the destination, ends up on top of the
        // started stack.
        for (Intent task : backStack) {
            taskStackBuilder.addNextIntent(task);
        }
        return taskStackBuilder;
    }

    public static Intent createIntent(Context context, PushNotificationEntity push, Redirection redirection) {
        Intent intent = new Intent(context, PushNotificationLaunchRedirectionActivity.class);
        intent.putExtra("key_push_notification_extra", Parcels.wrap(push));
        intent.putExtra("key_redirection_extra", Parcels.wrap(redirection));
        // CLEAR_TASK together with NEW_TASK clears the task that holds this activity, so the
        // redirection starts from an empty task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    private PushNotificationEntity getPushNotificationExtra() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) return null;
        Parcelable maybeParcel = extras.getParcelable("key_push_notification_extra");
        // Both extras are Parceler wrappers; a missing bundle or a missing key gives null instead
        // of an exception.
        return maybeParcel == null ? null : Parcels.unwrap(maybeParcel);
    }

    private Redirection getRedirectionExtra() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) return null;
        Parcelable maybeParcel = extras.getParcelable("key_redirection_extra");
        return maybeParcel == null ? null : Parcels.unwrap(maybeParcel);
    }

    /**
     * The Boolean result of the consent check is not used; the stack opens whatever the outcome.
     */
    private void onRedirectReady(ProgressView progressView, PushNotificationEntity pushEntity, List<Intent> backStack, Boolean ignore) throws Exception {

        progressView.setVisibility(View.GONE);

        trackLaunch(pushEntity);
        buildTaskStack(backStack).startActivities();
        finish();
    }

    /**
     * Errors from the consent check do not block routing: the user still lands on the destination,
     * exactly as on success.
     */
    private void onRedirectError(ProgressView progressView, PushNotificationEntity pushEntity, List<Intent> backStack, Throwable e)
            throws Exception {
        progressView.setVisibility(View.GONE);

        trackLaunch(pushEntity);
        buildTaskStack(backStack).startActivities();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_notification_launch_redirection);

        ProgressView progressView = findViewById(R.id.progress_bar);

        pinManager.setPinPromptEnabled(false);

        PushNotificationEntity pushNotification = getPushNotificationExtra();
        Redirection redirection = getRedirectionExtra();

        // Without a notification there is nothing to route to, so the activity closes at once.
        if (pushNotification == null) {
            finish();
            return;
        }

        // Cancelling by the notification id removes the tapped notification from the shade.
        notificationManager.cancel(pushNotification.notificationId);

        List<Intent> backStack = buildBackStack(pushNotification);

        if (sdkSettings.isSignedIn()) {
            if (analyticsTracker == null) return;

            // The progress view stays visible until one of the consent callbacks hides it.
            progressView.setVisibility(View.VISIBLE);
            progressView.setProgress(0);

            // Both callbacks capture the same view, notification and back stack, so success and
            // failure end the same way.
            analyticsTracker.checkAndShowConsent(
                    this,
                    success -> onRedirectReady(progressView, pushNotification, backStack, success),
                    error -> onRedirectError(progressView, pushNotification, backStack, error)
            );
        } else {
            progressView.setVisibility(View.GONE);
            // Signed-out users get the environments screen, which receives the prepared back
            // stack; this activity finishes without tracking the launch.
            EnvironmentsActivity.start(this, null, backStack, false);
            finish();
        }
    }
}
