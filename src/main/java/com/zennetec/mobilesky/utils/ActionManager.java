/*
 * Turns an action or redirection the user triggers into its outcome: a form screen, chat, link,
 * email, phone chooser, document or app screen, or a write-back request sent through
 * DocumentRepository whose returned alerts are then presented. All UI work goes through an
 * ActionHost, a fragment- or activity-backed adapter held by weak references, which supplies the
 * context, fragment manager, lifecycle, back stack, activity starts and permission requests. A
 * write-back may pass through location permission, parameter building, acknowledgement, signature
 * or credentials, parameter screens and confirmation before submitWriteBack sends it.
 * pendingWriteBack, pendingLocationAction and pendingRedirection carry the action across these
 * asynchronous steps, and the host must forward onActivityResult and onRequestPermissionsResult so
 * they resume. Field dependencies are filled by the application injector in registerWithApp, which
 * needs a host already attached.
 */
package com.zennetec.mobilesky.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.deeplink.DeepLinkResolver;
import com.zennetec.mobilesky.deeplink.MobileDeepLinkActivity;
import com.zennetec.mobilesky.parameter.ParameterActivity;
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.repository.AlpRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.ParameterDocumentStore;
import com.zennetec.mobilesky.ui.DynamicMenuHost;
import com.zennetec.mobilesky.ui.SingleTabActivity;
import com.zennetec.mobilesky.ui.cabrillo.CabrilloFragment;
import com.zennetec.mobilesky.ui.documents.ModalTextFieldFragment;
import com.zennetec.mobilesky.ui.documents.PhoneNumberOptionsFragment;
import com.zennetec.mobilesky.ui.documents.alerts.AlertActivity;
import com.zennetec.mobilesky.ui.documents.alerts.AlertsFragment;
import com.zennetec.mobilesky.ui.documents.templates.ActionConfirmationDialog;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadDialog;
import com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment;
import com.zennetec.mobilesky.ui.documents.templates.sign.AcknowledgementBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.documents.templates.sign.CredentialsBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.documents.templates.sign.SignatureBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabBackStack;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DocumentDestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.StaticDestinationScreen;
import com.zennetec.mobilesky.ui.params.ParamUtils;
import com.zennetec.mobilesky.ui.params.ParamsActivity;
import com.zennetec.mobilesky.ui.state.LiveValueHolder;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.utils.ResultIntentHelper;
import com.zennetec.requestor.R;
import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.ChatEventTracker;
import com.zennetec.sdk.factory.ImpersonationManager;
import com.zennetec.sdk.favorites.PerformanceTrace;
import com.zennetec.sdk.favorites.TraceFactory;
import com.zennetec.sdk.offline.OfflineSyncManager;
import com.zennetec.sdk.rest.bodies.SubmittedForm;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.actions.AlertModel;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ChatActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.EmailActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LinkActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.PhoneActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.TemplateActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.redirections.DestinationDocumentModel;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.EncryptionContext;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.general.signature.Acknowledgement;
import com.zennetec.sdk.rest.models.general.signature.Sign;
import com.zennetec.sdk.rest.models.general.signature.SignType;
import com.zennetec.sdk.rest.models.general.signature.Signature;
import com.zennetec.sdk.rest.responces.AlertResponse;
import com.zennetec.sdk.rest.responces.ValidateCredentialsResponse;
import com.zennetec.sdk.utils.LoggerRegistry;
import com.zennetec.sdk.utils.NetworkSecurityUtils;
import com.zennetec.sdk.utils.functions.Action;
import com.zennetec.sdk.utils.functions.RxUtils;
import com.zennetec.snowchat.network.StartSessionRequest;
import com.zennetec.snowchat.ui.ChatActivity;

import app.permission.PermissionDelegate;

import java.io.EOFException;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * ActionManager handles the interaction logic when the user triggers an action.
 */
public class ActionManager implements LifecycleObserver {

    /**
     * Never assigned in this class. It is read only in the chat branch of launchActionFull, where
     * it decides between the web client screen and the chat handshake.
     */
    ReleaseVersion appVersion;

    /**
     * Asked after a successful write-back's alerts are handled whether to show a feedback prompt
     * on the host activity.
     */
    FeedbackPromptManager feedbackPrompt;
    /**
     * Both host adapters use this to request permissions with a rationale string.
     */
    PermissionDelegate permissionsHelper;

    /**
     * Application context captured in registerWithApp. FragmentActionHost falls back to it while
     * its fragment is alive but has no context.
     */
    private Context appContext;

    Resources resources;

    IntentFactory intentFactory;

    UrlHandler linkLauncher;

    /**
     * Receives the snackbar builder whenever no MessagePresenter was given or the given one has
     * been collected.
     */
    LiveValueHolder snackbarPresenter;

    PerformanceTraceRecorder performanceTracer;
    AnalyticsTracker analyticsTracker;

    OfflineSyncManager offlineManager;

    /**
     * Offline state gates actions in launchActionFull, skips the network check in
     * performRedirectWithData, and triggers the template check in isOfflineTemplateBlocked.
     */
    OfflineModeController connectivityChecker;
    ServiceNowSdk sessionManager;

    DocumentRepository documentRepository;
    AlpRepository dataStore;

    ParameterDocumentStore documentLoader;

    DeepLinkResolver deepLinkHandler;

    /**
     * Redirection and metadata held while a location permission request for a document redirection
     * is outstanding. resumePendingRedirection consumes and clears both.
     */
    private Redirection pendingRedirection;

    private DocumentMetadata pendingMetadata;
    private ActionHost host;
    /**
     * Progress dialog currently shown. It may be an instance found by tag in the fragment manager
     * rather than one created here.
     */
    private UploadDialog uploadDialog;
    ImpersonationManager impersonationSession;
    ChatEventTracker analyticsLogger;
    ThemeColors themeProvider;

    /**
     * Set by showUploadDialog even when the dialog could not be shown, and cleared by
     * dismissUploadDialog. hostOnResume uses it to show the dialog once the host resumes.
     */
    private boolean uploadInProgress;
    /**
     * Session key, context params and request context from setSessionContext. They are sent with
     * every write-back and passed into form bundles, parameter screens and redirections.
     */
    private String sessionKey;
    private String requestContextId;
    private List<? extends ParamValue<?>> contextParams;
    /**
     * Write-back waiting on a user step: acknowledgement, signature, credentials or modal text
     * field. The code that finishes that step submits it and clears this field.
     */
    private WriteBackAction pendingWriteBack;
    /**
     * Write-back waiting on the location permission result. resumePendingAction continues it
     * whether or not permission was granted.
     */
    private WriteBackAction pendingLocationAction;
    /**
     * Maps the random UUID stored as a WriteBackAction's completeActionId to the callback to run
     * after a successful write-back. The entry is removed when it runs, so each callback runs at
     * most once.
     */
    private Map<String, Action> completionCallbacks = new HashMap<>();
    /**
     * Passed unchanged to executeWriteBack. It stays -1 unless setSubmitFlags is called.
     */
    private int submitFlags = -1;
    /**
     * Held weakly, so a presenter collected elsewhere silently sends messages to snackbarPresenter
     * instead.
     */
    private WeakReference<MessagePresenter> messagePresenterRef;
    private WeakReference<AlertListener> alertListenerRef;

    /**
     * Lets a screen take over alert presentation. While it is alive, successful responses go to
     * onAlertsHandled and the built-in dismissal, routing, snackbar and feedback prompt are
     * skipped. Error alerts and failed requests go to onAlertsUpdated.
     */
    public interface AlertListener {
        void onAlertsHandled(List<AlertModel> alerts, boolean dismissScreen,
                             DestinationScreen destinationScreen, Redirection redirection,
                             Map<String, AlertResponse.AttachmentResponse> attachments);
        void onAlertsUpdated(List<AlertModel> alerts);
    }

    /**
     * Three display styles: showMessage for errors and no-network, showMessageWithAction for the
     * offline notice and single-warning detail, and showSnackbarMessage for non-error alert
     * summaries.
     */
    public interface MessagePresenter {
        void showMessage(SnackbarBuilder builder, String message);
        void showSnackbarMessage(SnackbarBuilder builder, String message);
        void showMessageWithAction(SnackbarBuilder builder, String message);
    }

    /**
     * Abstraction over the fragment or activity that runs the action. Every getter may return null
     * once the underlying object is gone, and callers are expected to check.
     */
    private interface ActionHost {
        Context getContext();

        Activity getActivity();

        FragmentManager getFragmentManager();

        Lifecycle getLifecycle();

        javax.inject.Provider<TabBackStack> getDynamicMenuCallback();

        void startActivityForResult(Intent intent, int requestCode);

        void requestPermissions(String rationale, String[] permissions, int requestCode);
    }

    /**
     * Fragment-backed host. Dialogs go to the fragment's child fragment manager and results come
     * back to the fragment. The back-stack provider is captured once, when the host is built.
     */
    private class FragmentActionHost implements ActionHost {
        private WeakReference<Fragment> fragmentRef;
        private String tag;
        private javax.inject.Provider<TabBackStack> callbackRef;
        private WeakReference<FragmentActivity> activityRef;

        /**
         * The activity and the back-stack provider are read here, so the fragment must be attached
         * when this host is created. If the activity is not a DynamicMenuHost, the provider stays
         * null and every back-stack navigation is skipped.
         */
        FragmentActionHost(Fragment fragment, String tagName) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.tag = tagName;
            FragmentActivity activity = fragment.getActivity();
            this.activityRef = new WeakReference<>(activity);
            if (activity instanceof DynamicMenuHost) {
                this.callbackRef = ((DynamicMenuHost) activity).getBackStackProvider();
            }
        }

        @Override
        public Context getContext() {
            // Returns null only when the fragment itself has been collected. A live fragment
            // without a context yields the application context, which is enough for strings and
            // permission checks.
            Fragment fragment = fragmentRef.get();
            if (fragment == null) return null;
            return fragment.getContext() != null
                    ? fragment.getContext()
                    : ActionManager.this.appContext;
        }

        @Override
        public Activity getActivity() {
            Fragment fragment = fragmentRef.get();
            // A fragment that its screen removed meanwhile (a form rebuilds its pages on a write-back's refreshed
            // item, which may come before the write-back's answer) yields the activity it was in, while that is resumed.
            FragmentActivity activity = activityRef.get();
            // Returns null when the fragment has no activity and the remembered activity is either
            // gone or not resumed. Callers such as showFeedbackPromptIfNeeded then simply do
            // nothing.
            return fragment != null && fragment.getActivity() != null ? fragment.getActivity()
                    : activity != null && activity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED ? activity : null;
        }

        @Override
        public FragmentManager getFragmentManager() {
            Fragment fragment = fragmentRef.get();
            if (fragment == null) return null;
            // Dialogs shown by the manager live in the fragment's child fragment manager, so they
            // are found by tag there and go away with the fragment.
            return fragment.getChildFragmentManager();
        }

        @Override
        public Lifecycle getLifecycle() {
            Fragment fragment = fragmentRef.get();
            if (fragment == null) return null;
            return fragment.getLifecycle();
        }

        @Override
        public javax.inject.Provider<TabBackStack> getDynamicMenuCallback() {
            return callbackRef;
        }

        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
            Fragment fragment = fragmentRef.get();
            if (fragment == null) return;
            // Results go to the fragment's own onActivityResult, which must call
            // ActionManager.onActivityResult for the flow to continue.
            fragment.startActivityForResult(intent, requestCode);
        }

        @Override
        public void requestPermissions(String rationale, String[] permissions, int requestCode) {
            Fragment fragment = fragmentRef.get();
            if (fragment != null) {
                ActionManager.this.permissionsHelper.requestFromFragment(
                        fragment, rationale, permissions, requestCode);
            }
        }

        public String getTag() {
            return tag;
        }
    }

    /**
     * Activity-backed host. Unlike the fragment host, it looks the back-stack provider up again on
     * every call.
     */
    private class ActivityActionHost implements ActionHost {
        private WeakReference<FragmentActivity> activityRef;

        ActivityActionHost(FragmentActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public Context getContext() {
            return activityRef.get();
        }

        @Override
        public Activity getActivity() {
            return activityRef.get();
        }

        @Override
        public FragmentManager getFragmentManager() {
            FragmentActivity activity = activityRef.get();
            if (activity == null) return null;
            // Dialogs go to the activity's support fragment manager.
            return activity.getSupportFragmentManager();
        }

        @Override
        public Lifecycle getLifecycle() {
            ComponentActivity activity = activityRef.get();
            if (activity == null) return null;
            return activity.getLifecycle();
        }

        @Override
        public javax.inject.Provider<TabBackStack> getDynamicMenuCallback() {
            FragmentActivity activity = activityRef.get();
            if (activity instanceof DynamicMenuHost) {
                return ((DynamicMenuHost) activity).getBackStackProvider();
            }
            return null;
        }

        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
            FragmentActivity activity = activityRef.get();
            if (activity != null) activity.startActivityForResult(intent, requestCode);
        }

        @Override
        public void requestPermissions(String rationale, String[] permissions, int requestCode) {
            FragmentActivity activity = activityRef.get();
            if (activity != null) {
                ActionManager.this.permissionsHelper.requestFromActivity(
                        activity, rationale, permissions, requestCode);
            }
        }
    }

    /**
     * Mutable state of a single write-back as it moves through permission, parameter, signing and
     * confirmation steps, and across activities through its Parcelable wrapper. The fields are
     * package-private so the wrapper can read and write them directly, so a new field must be
     * added to both its write and its read.
     */
    public static class WriteBackAction {
        ActionMetadataModel actionMetadata;
        Redirection redirection;
        ParamValue.ParamValueListWrapper params;
        ParamValue.ParamValueListWrapper destinationDocParams;
        String previousDocumentId;
        String previousAlpId;
        String completeActionId;
        boolean isFavoriteFormScreen;
        boolean isEmbedded;
        ParameterData parameterData;
        String masterItemId;


        /**
         * Arguments are stored by name. launchRedirection passes its masterItemId into
         * previousDocumentId and its sourceDocumentId into masterItemId.
         */
        public WriteBackAction(ActionMetadataModel actionMetadata, Redirection redirection,
                        String previousDocumentId, String previousAlpId,
                        String completeActionId, String masterItemId,
                        boolean isFavoriteFormScreen, boolean isEmbedded) {
            this.actionMetadata = actionMetadata;
            this.redirection = redirection;
            this.previousDocumentId = previousDocumentId;
            this.previousAlpId = previousAlpId;
            this.completeActionId = completeActionId;
            this.masterItemId = masterItemId;
            this.isFavoriteFormScreen = isFavoriteFormScreen;
            this.isEmbedded = isEmbedded;
        }

        /**
         * Leaves params, masterItemId and both flags at their defaults. createWriteBackAction
         * passes its masterItemId in as previousDocumentId.
         */
        public WriteBackAction(ActionMetadataModel actionMetadata, Redirection redirection,
                        String previousDocumentId, String previousAlpId) {
            this.actionMetadata = actionMetadata;
            this.redirection = redirection;
            this.previousDocumentId = previousDocumentId;
            this.previousAlpId = previousAlpId;
            this.completeActionId = null;
        }

        /**
         * The list is wrapped so it can be parcelled. The wrapper, not the list itself, is what
         * the action holds.
         */
        public WriteBackAction(List<ParamValue<?>> params, ActionMetadataModel actionMetadata,
                        Redirection redirection, String previousDocumentId, String previousAlpId) {
            this.params = new ParamValue.ParamValueListWrapper(params);
            this.actionMetadata = actionMetadata;
            this.redirection = redirection;
            this.previousDocumentId = previousDocumentId;
            this.previousAlpId = previousAlpId;
        }

        /**
         * Used by the parcel reader, which then fills every field directly.
         */
        public WriteBackAction() {
        }

        public String getPreviousDocumentId() {
            return previousDocumentId;
        }

        public String getPreviousAlpId() {
            return previousAlpId;
        }

        public Redirection getRedirection() {
            return redirection;
        }

        /**
         * Null when there is no redirection. Otherwise it is whatever the redirection carries.
         */
        public String getRequestContext() {
            return redirection != null ? redirection.getRequestContext() : null;
        }

        /**
         * Null until params are set by a constructor, setParams or the parcel reader.
         */
        public List<ParamValue<?>> getParams() {
            return params == null ? null : params.getParamValues();
        }

        public ActionMetadataModel getActionMetadata() {
            return actionMetadata;
        }

        public boolean isFavoriteFormScreen() {
            return isFavoriteFormScreen;
        }

        public boolean isEmbedded() {
            return isEmbedded;
        }

        /**
         * Replaces the wrapper rather than changing the old list, so earlier references to the old
         * list no longer affect this action.
         */
        public void setParams(List<ParamValue<?>> params) {
            this.params = new ParamValue.ParamValueListWrapper(params);
        }

        public List<ParamValue<?>> getDestinationDocParams() {
            return destinationDocParams == null ? null : destinationDocParams.getParamValues();
        }

        public void setDestinationDocParams(List<ParamValue<?>> params) {
            this.destinationDocParams = new ParamValue.ParamValueListWrapper(params);
        }

        public ParameterData getParameterData() {
            return parameterData;
        }

        public void setParameterData(ParameterData parameterData) {
            this.parameterData = parameterData;
        }

        public String getMasterItemId() {
            return masterItemId;
        }
    }

    public ActionManager(FragmentActivity activity) {
        this(activity, (MessagePresenter) null);
    }

    private class ActivityResults {

        /**
         * openParamsActivity starts its screen with the literal 2222. onActivityResult compares
         * the raw request code with this value, not the decoded one.
         */
        static final int REQUEST_PARAMS = 2222;

        /**
         * startParamsActivity uses the literal 3333. Its result is handled by opening the returned
         * redirection.
         */
        static final int REQUEST_PARAMS_SIGNATURE = 3333;

        /**
         * proceedWithAction uses the literal 3334 for ParameterActivity. Its result is handled
         * like a finished write-back.
         */
        static final int REQUEST_PARAMS_PARAMETER_ACTION = 3334;
    }

    private class AcknowledgeCode {

        /**
         * Passed with the location request for a document redirection. onPermissionDenied uses it
         * to resume that redirection.
         */
        static final int REQUEST_LOCATION_DOCUMENT = 4444;

        /**
         * Passed with the location request for a write-back. onPermissionDenied uses it to resume
         * pendingLocationAction.
         */
        static final int REQUEST_LOCATION_WRITEBACK = 1111;
    }

    /**
     * Construct an ActionManager for the given FragmentActivity.
     *
     * @param activity The executing activity
     */
    public ActionManager(FragmentActivity activity, MessagePresenter presenter) {
        // The presenter is held weakly, so the caller must keep its own reference or messages fall
        // back to snackbarPresenter.
        if (presenter != null) {
            messagePresenterRef = new WeakReference<>(presenter);
        }
        // The host must be attached first, because registerWithApp reads the application context
        // through it.
        attachToActivity(activity);
        registerWithApp();
    }

    /**
     * Construct an ActionManager for the given Fragment
     *
     * @param fragment Host fragment
     * @param tag      Identifier of the host fragment
     */
    public ActionManager(Fragment fragment, String tag) {
        // Same order as the activity constructor: the host is attached before injection reads its
        // context.
        attachToFragment(fragment, tag);
        registerWithApp();
    }

    /**
     * Construct an ActionManager for the given FragmentActivity.
     *
     * @param alertListener Optional listener for write-back alerts
     * @param activity      The executing activity
     */
    public ActionManager(AlertListener alertListener, FragmentActivity activity) {
        // The listener is attached after the delegating constructor returns and before any
        // write-back can be submitted from this instance.
        this(activity, (MessagePresenter) null);
        if (alertListener != null) {
            alertListenerRef = new WeakReference<>(alertListener);
        }
    }

    /**
     * Stores the session key, context params and request context used by later write-backs
     * and redirections.
     */
    public void setSessionContext(String sessionId, List<? extends ParamValue<?>> paramValues,
                                  String requestContext) {
        // Applies to every later write-back, form bundle and redirection. Calling again replaces
        // all three values.
        this.sessionKey = sessionId;
        this.contextParams = paramValues;
        this.requestContextId = requestContext;
    }

    /**
     * Sets the flags sent with write-back requests.
     */
    public void setSubmitFlags(int flags) {
        // Stored as given and sent with each later write-back.
        this.submitFlags = flags;
    }

    /**
     * Creates a write-back action for the redirection's destination action.
     *
     * @return a WriteBackAction instance for later use by {@link #submitWriteBack(WriteBackAction, boolean)},
     * or null when no action metadata is found
     */
    public WriteBackAction createWriteBackAction(Redirection redirection, String masterItemId, String alpId) {
        // Null when the redirection or its destination is missing, or the repository has no
        // metadata for the destination's action id.
        ActionMetadataModel actionMetadata = findActionMetadata(redirection);
        return actionMetadata == null ? null :
                new WriteBackAction(actionMetadata, redirection, masterItemId, alpId);
    }

    /**
     * Submit a write-back request.
     */
    @SuppressLint("CheckResult")
    public void submitWriteBack(WriteBackAction writeBackAction, final boolean showProgress) {
        if (writeBackAction == null) {
            return;
        }

        // Both steps change the action before it is sent, so they must run before
        // executeWriteBack. applyEncryptionOverrides needs a redirection.
        resolveAutoRedirectParams(writeBackAction);
        applyEncryptionOverrides(writeBackAction);

        // showUploadDialog sets uploadInProgress even when the host is not resumed, so the dialog
        // can still appear on resume.
        if (showProgress) {
            showUploadDialog();
        }
        // The request runs on the io scheduler and its result is handled on the main thread.
        // Errors are logged first, and doOnEvent records the render trace on success and on
        // failure before either subscriber branch runs.
        documentRepository
                .executeWriteBack(sessionKey, contextParams, requestContextId, submitFlags, writeBackAction)
                .doOnError(timber.log.Timber::e)
                .doOnEvent((alerts, throwable) -> recordWritebackTrace(writeBackAction))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        (AlertResponse response) -> {
                            handleAlertResult(response);
                            // completeActionId is null when no callback was registered. The map
                            // only holds non-null UUID keys, so nothing runs in that case.
                            Action onActionComplete = completionCallbacks.remove(writeBackAction.completeActionId);
                            if (onActionComplete != null) {
                                onActionComplete.run();
                            }
                            if (showProgress) {
                                dismissUploadDialog();
                            }
                            // Load and render traces are closed only after the response has been
                            // handled.
                            sendCompletionEvents();
                        },
                        (Throwable throwable) -> {
                            if (showProgress) {
                                dismissUploadDialog();
                            }
                            // An EOFException ends the flow after closing the dialog, with no
                            // alert, error message or completion traces.
                            if (throwable instanceof EOFException) {

                                return;
                            }
                            // An empty list is passed so an alert listener gets onAlertsUpdated
                            // before the generic error message is shown.
                            showAlertsInScreen(Collections.emptyList());
                            showActionError(throwable);
                            sendCompletionEvents();
                        }
                );
    }

    /**
     * Shows the alerts when the response carries an error, otherwise processes the whole response.
     */
    private void handleAlertResult(AlertResponse response) {
        // Any alert of type error keeps the user on the current screen. Only the alerts are shown,
        // with no dismissal, navigation or feedback prompt. The completion callback in
        // submitWriteBack still runs afterwards.
        if (hasErrorAlert(response)) {

            showAlertsInScreen(response.getAlerts());
        } else {

            handleAlertResponse(response);
        }
    }

    /**
     * Example: alerts of types warning then error give true at the second item. A null response,
     * null list or empty list gives false.
     */
    private boolean hasErrorAlert(AlertResponse response) {
        if (response != null && response.getAlerts() != null && !response.getAlerts().isEmpty()) {
            for (AlertModel alert : response.getAlerts()) {
                if (alert.getType() == AlertModel.AlertType.error) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Process post writeback alert response.
     */
    private void handleAlertResponse(AlertResponse response) {
        // buildDestinationScreen also caches the returned document. It runs before the listener
        // check, so caching happens even when a listener takes over.
        DocumentDestinationScreen alertScreen = buildDestinationScreen(response);
        List<AlertModel> alerts = null;
        boolean dismissScreen = false;
        Redirection redirection = null;
        Map<String, AlertResponse.AttachmentResponse> attachments = null;

        if (response != null) {
            alerts = response.getAlerts();
            dismissScreen = response.isDismissScreen();
            redirection = response.getRedirection();
            attachments = response.getAttachments();
        }

        if (alerts == null) {
            alerts = Collections.emptyList();
        }

        // A live listener wins and the method returns. Dismissal, routing, snackbars and the
        // feedback prompt are then left to the listener.
        if (alertListenerRef != null) {
            AlertListener callback = alertListenerRef.get();
            if (callback != null) {
                callback.onAlertsHandled(alerts, dismissScreen, alertScreen, redirection, attachments);
                return;
            }
        }

        finishAlertHandling(alerts, dismissScreen, alertScreen, redirection);
    }

    /**
     * Common handling for the alert flow: dismisses the screen if asked, navigates and shows alerts.
     */
    private void finishAlertHandling(List<AlertModel> alerts, boolean dismissScreen,
                                     DestinationScreen alertScreen, Redirection redirection) {
        // A fragment host removes its own back-stack entry by tag, while an activity host pops the
        // top entry. Dismissal runs before routing, so any new screen is pushed after the old one
        // is gone.
        if (dismissScreen) {
            if (this.host instanceof FragmentActionHost) {
                dismissCurrentDynamicMenuEntry();
            } else if (this.host instanceof ActivityActionHost) {
                TabBackStack callback = getDynamicMenuPresenter();
                if (callback != null) {
                    callback.pop();
                }
            }
        }

        // A destination screen is pushed when there is a back stack. Otherwise a redirection from
        // the response is opened as a document.
        routeScreen(alertScreen, redirection);
        showAlertsIfAny(alerts);
        showFeedbackPromptIfNeeded();
    }

    /**
     * Hands the alerts to the alert listener, or shows them as a snackbar when no listener was set.
     */
    private void showAlertsInScreen(List<AlertModel> alerts) {
        // When a listener was registered but has been collected, the alerts are dropped rather
        // than shown as a snackbar.
        if (alertListenerRef != null) {
            AlertListener callback = alertListenerRef.get();
            if (callback != null) {
                callback.onAlertsUpdated(alerts);
            }
        } else {
            showAlerts(true, alerts);
        }
    }

    /**
     * Needs a host, which every constructor attaches. The result can be null once a fragment
     * host's fragment is collected.
     */
    private Context getContext() {
        return host.getContext();
    }

    private void showFeedbackPromptIfNeeded() {
        // Needs a FragmentActivity. A null activity fails the instanceof check, so no prompt is
        // shown.
        if (host.getActivity() instanceof FragmentActivity && feedbackPrompt.shouldShowFeedbackPrompt(getContext())) {
            feedbackPrompt.promptForFeedback((FragmentActivity) host.getActivity());
        }
    }

    /**
     * Continues the pending write-back after its acknowledgement.
     */
    public void proceedAcknowledged() {
        // Does nothing when no write-back is waiting, such as when the acknowledgement is
        // confirmed twice.
        if (pendingWriteBack == null) {
            return;
        }

        WriteBackAction writeBackAction = pendingWriteBack;
        // Cleared before proceeding, because proceedWithAction may store the same action again for
        // signing or a modal field.
        pendingWriteBack = null;

        proceedWithAction(writeBackAction);
    }

    /**
     * Opens the document, asking for location permission first when it is not granted.
     */
    private void requestLocationForRedirect(Redirection redirection, DocumentMetadata metadata) {
        // Either coarse or fine location is enough to go straight to the document.
        if (hasLocationPermission()) {
            openDocument(redirection, metadata);
        } else {
            // Kept until onPermissionDenied receives REQUEST_LOCATION_DOCUMENT.
            this.pendingRedirection = redirection;
            this.pendingMetadata = metadata;

            String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION};
            String rationale = resources.getString(R.string.action_location_permission_temporarily_denied_rational);
            host.requestPermissions(rationale, permissions, AcknowledgeCode.REQUEST_LOCATION_DOCUMENT);
        }
    }

    /**
     * Continues the redirection that waited for the location permission request.
     */
    private void resumePendingRedirection() {
        // The document opens whether or not permission was granted. Both fields are then cleared,
        // so a repeated callback does nothing.
        if (pendingRedirection != null && pendingMetadata != null) {
            openDocument(pendingRedirection, pendingMetadata);
        }

        pendingRedirection = null;
        pendingMetadata = null;
    }

    private boolean hasLocationPermission() {
        // Coarse or fine location counts. A host without a context gives false and falls into the
        // request path.
        return getContext() != null
                && (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * If neither location permission is granted, request them first.
     * Otherwise, proceed with action.
     */
    private void requestLocationForAction(WriteBackAction writeBackAction) {
        if (hasLocationPermission()) {
            // Only metadata defaults are used here. Initial values and parameter data passed to
            // launchRedirection do not reach this path.
            prepareAndProceed(writeBackAction, null, null);
        } else {
            // Kept until onPermissionDenied receives REQUEST_LOCATION_WRITEBACK.
            this.pendingLocationAction = writeBackAction;

            String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION};
            String rationale = resources.getString(R.string.action_location_permission_temporarily_denied_rational);
            host.requestPermissions(rationale, permissions,
                    AcknowledgeCode.REQUEST_LOCATION_WRITEBACK);
        }
    }

    /**
     * Continues the action that waited for the location permission request.
     */
    private void resumePendingAction() {
        if (pendingLocationAction != null) {
            prepareAndProceed(pendingLocationAction, null, null);
        }

        // Cleared in every case, so a second permission result for the same code does nothing.
        pendingLocationAction = null;
    }

    /**
     * Post permissions granted or denied, proceed with the action in either case.
     */
    public void onPermissionDenied(int code) {
        // Despite its name, this runs for every permission result, because
        // onRequestPermissionsResult forwards all of them. Both known codes continue their flow
        // either way, and other codes are ignored.
        switch (code) {
            case AcknowledgeCode.REQUEST_LOCATION_WRITEBACK:
                resumePendingAction();
                break;
            case AcknowledgeCode.REQUEST_LOCATION_DOCUMENT:
                resumePendingRedirection();
                break;
        }
    }

    /**
     * Handles the results of the params screens; returns true when the result was consumed.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are not consumed, and any pending state is left as it was.
        if (resultCode != Activity.RESULT_OK) {
            return false;
        }

        // Strips the upper bits. For example, 68869 (65536 + 3333) decodes to 3333 and is handled
        // as a signature params result.
        int code = decodeRequestCode(requestCode);

        switch (code) {
            case ActivityResults.REQUEST_PARAMS_SIGNATURE: {
                Redirection r = extractRedirection(data);
                List<ParamValue<?>> values = ParamsActivity.getResultParamValues(data);
                openRedirection(r, values);
                return true;
            }
            case ActivityResults.REQUEST_PARAMS_PARAMETER_ACTION: {
                handleResultIntent(data);
                return true;
            }
            default:
                // The default branch compares the raw code. For example, 67758 (65536 + 2222)
                // decodes to 2222 but is not equal to it, so it is reported as not consumed.
                if (requestCode != ActivityResults.REQUEST_PARAMS) {
                    return false;
                }
                handleResultIntent(data);
                return true;
        }
    }

    /**
     * Finishes the alert flow with the alerts, destination and redirection carried by the result intent.
     */
    private void handleResultIntent(Intent resultIntent) {
        // Everything is read from the result intent's extras and then runs through the same alert
        // flow as a direct write-back.
        List<AlertModel> alerts = ResultIntentHelper.getAlerts(resultIntent);
        boolean dismissScreen = ResultIntentHelper.getDismissScreen(resultIntent);
        DestinationScreen destinationScreen = ResultIntentHelper.getDestinationScreen(resultIntent);
        Redirection r = ResultIntentHelper.getRedirection(resultIntent);
        finishAlertHandling(alerts, dismissScreen, destinationScreen, r);
    }

    /**
     * Extract one of the redirection objects if it's present in a result intent.
     */
    public Redirection extractRedirection(Intent intent) {
        Redirection redirection = ResultIntentHelper.getRedirection(intent);
        // Falls back to the key object the params screen returned. The cast assumes it is a
        // Redirection.
        if (redirection == null && ParamsActivity.hasResultKeyObject(intent)) {
            redirection = (Redirection) ParamsActivity.getResultKeyObject(intent);
        }
        return redirection;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void hostOnResume() {
        // Called by the host lifecycle. A request that started while the host was not resumed gets
        // its dialog once the host resumes.
        if (uploadInProgress) {
            showUploadDialog();
        }
    }

    public void retryAction(WriteBackAction writeBackAction, boolean showProgress) {
        // The same action object is sent again, so the auto-redirect params and encryption
        // overrides are applied again before sending.
        submitWriteBack(writeBackAction, showProgress);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are forwarded without checking grantResults, because location-gated flows
        // continue either way.
        onPermissionDenied(requestCode);
    }

    /**
     * Result of the modal text field. Nothing happens without a pending write-back.
     */
    public void onParamUpdated(ParamValue param) {
        if (pendingWriteBack == null) {
            return;
        }
        replaceParamValue(param);

        Redirection redirection = pendingWriteBack.getRedirection();
        if (redirection == null || TextUtils.isEmpty(redirection.getConformationText())) {
            // With no confirmation text the write-back is sent at once. Otherwise the confirmation
            // dialog receives the action. Either way the pending reference is cleared afterwards.
            submitWriteBack(pendingWriteBack, true);
        } else {
            FragmentManager manager = host.getFragmentManager();
            if (manager != null) {
                ActionConfirmationDialog.showActionConfirmation(manager, pendingWriteBack);
            }
        }

        pendingWriteBack = null;
    }

    public void onParamsSubmitted(List<ParamValue<?>> paramValues, Object action) {
        // The caller must pass the WriteBackAction it received, and that action must have
        // metadata, or the cast or the id lookup fails.
        WriteBackAction writeBackAction = (WriteBackAction) action;
        writeBackAction.setParams(paramValues);

        String id = writeBackAction.actionMetadata.getId();
        String name = writeBackAction.actionMetadata.getName();
        // The load trace starts before submitting, and submitWriteBack's completion events close
        // it.
        performanceTracer.trackMetadataBundle(TraceFactory.instance.createLoadWritebackTrace(id, name));

        submitWriteBack(writeBackAction, true);
    }

    private void dismissCurrentDynamicMenuEntry() {
        // Only reached when the host is a FragmentActionHost, which finishAlertHandling checks
        // first.
        FragmentActionHost fragmentHost = (FragmentActionHost) host;
        TabBackStack callback = getDynamicMenuPresenter();
        if (callback == null) {
            return;
        }

        // Removes the entry registered under the tag given when the fragment host was built.
        callback.remove(fragmentHost.getTag());
    }

    public void launchAction(ActionModel actionModel, String titleText, String masterItemId, String alpId) {
        launchActionWithSource(actionModel, titleText, masterItemId, alpId, null);
    }

    @SuppressLint("CheckResult")
    public void launchActionWithCompletion(ActionModel actionModel, String titleText, String masterItemId, String alpId, Action onActionComplete, String sourceDocumentId) throws IntentFactory.MAMBlockedException {
        launchActionFull(actionModel, titleText, masterItemId, alpId, onActionComplete, sourceDocumentId, null, null, false, false);
    }

    public void launchActionWithSource(ActionModel actionModel, String titleText, String masterItemId, String alpId, String sourceDocumentId) {
        launchActionSafely(actionModel, titleText, masterItemId, alpId, sourceDocumentId, null);
    }

    public void launchActionSafely(ActionModel actionModel, String titleText, String masterItemId, String alpId, String sourceDocumentId, List<? extends ParamValue<?>> initialValues) {
        try {
            // Blocked intents from IntentFactory end in a toast instead of an exception.
            launchActionFull(actionModel, titleText, masterItemId, alpId, null, sourceDocumentId, initialValues, null, false, false);
        } catch (IntentFactory.MAMBlockedException exception) {
            showDataLeakageToast();
        }
    }

    public void launchActionWithParams(ActionModel actionModel, String titleText, String masterItemId, String alpId, List<? extends ParamValue<?>> initialValues) {
        launchActionSafely(actionModel, titleText, masterItemId, alpId, null, initialValues);
    }

    public void launchActionDirect(ActionModel actionModel, String titleText, String masterItemId, String alpId, boolean isFavoriteFormScreen) {
        try {
            // This flag arrives in launchActionFull's isEmbedded position, while
            // isFavoriteFormScreen is passed as false.
            launchActionFull(actionModel, titleText, masterItemId, alpId, null, null, null, null, false, isFavoriteFormScreen);
        } catch (IntentFactory.MAMBlockedException exception) {
            showDataLeakageToast();
        }

    }

    public void launchActionFull(final ActionModel actionModel, String titleText, String masterItemId,
                                 final String alpId, final Action onActionComplete, final String sourceDocumentId, final List<? extends ParamValue<?>> initialValues,
                                 ParameterData optimalDocumentData, final boolean isFavoriteFormScreen,
                                 final boolean isEmbedded) throws IntentFactory.MAMBlockedException {
        // Offline, a null action or one not available offline shows the offline notice. Online, a
        // null action does nothing. requireNonNull throws if the host has no context.
        if (connectivityChecker.isOffline() && (actionModel == null || !actionModel.isAvailableOffline())) {
            String message = Objects.requireNonNull(this.getContext()).getString(R.string.offline_action_unavailable);
            this.showOfflineMessage(message);
        } else if (actionModel != null) {
            switch (actionModel.getType()) {
                case TEMPLATE:
                    // Empty template actions do nothing.
                    if (!actionModel.isEmpty()) {
                        TemplateActionModel t = (TemplateActionModel) actionModel;
                        Bundle args = this.createFormBundle(masterItemId, sourceDocumentId, t);
                        // No bundle means neither a full document nor a template model, so no
                        // screen is pushed.
                        if (args == null) {
                            return;
                        }

                        this.openDestination(DestinationScreen.create(StaticDestinationScreen.StaticScreenType.FORM_SCREEN, args));
                    }
                    break;
                case CHAT_LAUNCHER:

                    // While impersonating, a dialog titled with the action title is shown instead
                    // of chat. A null context stops here.
                    if (this.impersonationSession != null && this.impersonationSession.isImpersonating()) {
                        Context context = this.getContext();
                        if (context == null) {
                            return;
                        }

                        ImpersonationFeatureUnavailableDialogFragment.createWithTitle(context, titleText).show(this.host.getFragmentManager(), "ImpersonatingTag");
                    } else {
                        // On these server versions a web client screen opens in its own activity
                        // and the handshake is skipped.
                        if (this.appVersion.isNewYorkOrMadrid()) {
                            StaticDestinationScreen destinationScreen = CabrilloFragment.createStaticScreen(new UrlModel("$sn-va-web-client-app.do", true), null);
                            SingleTabActivity.start(this.getContext(), destinationScreen);
                            break;
                        }

                        // Used when no REST client is available, so the dialog shows and chat
                        // still opens without a handshake.
                        io.reactivex.Completable completed = io.reactivex.Completable.complete();
                        ChatActionModel chatAction = (ChatActionModel) actionModel;
                        ChatActionModel.ClientInputForm clientInputForm = chatAction.getClientInputForm();
                        if (clientInputForm == null) {
                            timber.log.Timber.e("Client input form missing");
                            return;
                        }

                        String actionId = clientInputForm.getActionId();
                        com.google.gson.JsonElement chatContext = clientInputForm.getContext();
                        List<com.google.gson.JsonElement> formParams = clientInputForm.getParams();
                        final SubmittedForm submittedForm = this.buildSubmittedForm(actionId, formParams);
                        // Each of context, action id and params must be present, or the chat is
                        // not started.
                        if (chatContext == null || actionId == null || formParams == null) {
                            timber.log.Timber.e("Client input form missing values. Context: %s, ActionId: %s, Params: %s", chatContext, actionId, formParams);
                            return;
                        }

                        StartSessionRequest startSessionRequest = this.sessionManager.getStartSessionRequest();
                        if (startSessionRequest == null) {
                            timber.log.Timber.e("Start Session Request information missing");
                            return;
                        }

                        RestClient client = this.sessionManager.getPushRegistrar();
                        // The profile from the handshake is stored before the Completable
                        // finishes, so ChatActivity starts with it in place.
                        io.reactivex.Completable connector = client != null
                                ? client.startChatHandshake(actionId, chatContext, submittedForm, startSessionRequest)
                                        .flatMapCompletable((profile) -> io.reactivex.Completable.fromAction(() -> this.sessionManager.setUserProfile(profile)))
                                : completed;

                        connector
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .doOnSubscribe((disposable) -> {
                                    ActionManager.this.showUploadDialog();
                                })
                                .doAfterTerminate(() -> {
                                    ActionManager.this.dismissUploadDialog();
                                })
                                .subscribe(() -> {
                                    // The host may be gone by the time the handshake finishes.
                                    // Then nothing is launched and no analytics are sent.
                                    if (ActionManager.this.getContext() != null) {
                                        ActionManager.this.analyticsLogger.reportChatLaunched();
                                        ChatActivity.start(ActionManager.this.getContext());
                                    }

                                }, timber.log.Timber::e);
                    }
                    break;
                case REDIRECTION:
                    RedirectionActionModel redirectionAction = (RedirectionActionModel) actionModel;
                    Redirection redirection = redirectionAction.getRedirection();
                    // Caller-supplied data takes precedence. Data taken from the action is marked
                    // not ready, so when it has an id, proceedWithAction opens ParameterActivity
                    // before any write-back.
                    if (optimalDocumentData == null) {
                        optimalDocumentData = redirectionAction.getParameterData();
                        if (optimalDocumentData != null) {
                            optimalDocumentData.setReadyForWriteback(false);
                        }
                    }

                    this.performRedirectWithData(redirection, masterItemId, alpId, sourceDocumentId, onActionComplete, initialValues, optimalDocumentData, isFavoriteFormScreen, isEmbedded);
                    break;
                default:
                    this.dispatchDefaultAction(actionModel, titleText);
            }

        }
    }

    private SubmittedForm buildSubmittedForm(String actionId, List<com.google.gson.JsonElement> formParams) {
        SubmittedForm submittedForm = new SubmittedForm(null);

        return submittedForm;
    }

    /**
     * LINK opens a URL and EMAIL uses the link launcher. Every other type gets an intent from
     * intentFactory, which may throw IntentFactory.MAMBlockedException.
     */
    private void dispatchDefaultAction(ActionModel actionModel, String titleText) throws IntentFactory.MAMBlockedException {
        Context context = this.getContext();
        if (actionModel.getType() == ActionType.LINK) {
            LinkActionModel link = (LinkActionModel) actionModel;
            this.openUrl(link.getLink().getUrl(), titleText);
        } else if (actionModel.getType() == ActionType.EMAIL) {
            EmailActionModel email = (EmailActionModel) actionModel;
            if (context != null) {
                this.linkLauncher.sendEmail(context, email.getEmail(), R.string.err_no_app_for_action, R.string.chooser_title_universal);
            }
        } else {
            Intent intent = this.intentFactory.createActionIntent(actionModel, this.connectivityChecker.isOffline());
            if (ActionType.PHONE == actionModel.getType()) {
                ActionHost sourceHost = this.host;
                if (sourceHost != null) {
                    FragmentManager manager = sourceHost.getFragmentManager();
                    if (manager != null) {
                        // Phone actions show number options and return. Without a host or fragment
                        // manager they fall through to the chooser.
                        PhoneNumberOptionsFragment.newInstance(((PhoneActionModel) actionModel).getPhone()).show(manager, PhoneNumberOptionsFragment.TAG);
                        return;
                    }
                }
            }

            if (context != null) {
                this.intentFactory.showChooser(context, intent);
            }

        }
    }

    /**
     * Opens a deep link inside the app when possible, otherwise the URL in an in-app or external viewer.
     */
    private void openUrl(UrlModel url, String titleText) {
        // Parse or lookup failures are logged and fall through to the web-view or external viewer.
        try {
            Uri uri = Uri.parse(url.getFullUrl());
            if (this.deepLinkHandler.isDeepLink(uri)) {
                MobileDeepLinkActivity.start(this.getContext(), uri);
                return;
            }
        } catch (Exception exception) {
            timber.log.Timber.e(exception);
        }

        if (this.linkLauncher.shouldOpenInWebView(url)) {
            // The web view is pushed onto the back stack, so without a back stack nothing opens.
            this.openDestination(CabrilloFragment.createStaticScreen(url, titleText));
            return;
        }

        Context context = this.getContext();
        if (context != null) {
            // Without a context nothing opens.
            this.linkLauncher.openUrl(context, url, titleText);
        }
    }

    public void openRedirection(Redirection redirection, List<ParamValue<?>> paramValues) {
        // Without a back stack the redirection is dropped. Otherwise it is pushed with the current
        // session key.
        TabBackStack callback = getDynamicMenuPresenter();
        if (callback != null) {
            callback.pushRedirection(redirection, paramValues, this.sessionKey);
        }
    }

    private void openDocument(Redirection redirection, DocumentMetadata metadata) {
        // Missing metadata shows the no-applet error and opens nothing.
        if (metadata == null) {
            showNoAppFoundError();
            return;
        }

        List<ParamFieldModel> fields = metadata.getParamFields();
        // Field defaults are combined with the values the redirection supplies for this document.
        List<ParamValue<?>> paramValues = ParamUtils.createValues(
                this.host.getContext(),
                fields, redirection.getParams(metadata));

        boolean hasUserInput = ParamUtils.hasUserInput(fields);

        // The params screen is used only when the redirection is not direct and at least one field
        // takes user input. Its result returns to onActivityResult and then to openRedirection.
        if (!redirection.isDirect() && hasUserInput) {
            startParamsActivity(redirection, metadata, paramValues);
        } else {
            openRedirection(redirection, paramValues);
        }
    }

    /**
     * Fills in the action's parameter data or params, then continues with the acknowledgement or the action.
     */
    private void prepareAndProceed(WriteBackAction action, List<? extends ParamValue<?>> paramValues, ParameterData optimalDocumentData) {
        ActionMetadataModel actionMetadata = action.getActionMetadata();
        Redirection redirection = action.getRedirection();
        // With parameter data, params are not built, so the action keeps whatever params it
        // already had.
        if (optimalDocumentData != null) {
            action.setParameterData(optimalDocumentData);
        } else {
            List<ParamValue<?>> initialValues = ParamUtils.createValues(this.getContext(), actionMetadata.getParamFields(), redirection.getParams(actionMetadata));
            List<ParamValue<?>> params = initialValues;
            if (paramValues != null) {
                // Caller values are merged into the defaults by ParamUtils.mergeValues.
                params = ParamUtils.mergeValues(initialValues, paramValues);
            }

            action.setParams(params);
        }

        // The redirection must be non-null here. An acknowledgement always comes before any other
        // step.
        if (redirection.getAcknowledgement() != null) {
            startAcknowledgement(action);
        } else {
            this.proceedWithAction(action);
        }

    }

    private void startAcknowledgement(WriteBackAction action) {
        // Stored first so proceedAcknowledged can find it, whether it is called at once or later
        // by the acknowledgement dialog.
        this.pendingWriteBack = action;
        Redirection redirection = action.getRedirection();
        if (redirection != null && redirection.getAcknowledgement() != null) {
            Acknowledgement acknowledgement = redirection.getAcknowledgement();
            if (TextUtils.isEmpty(acknowledgement.getText())) {
                // No acknowledgement text means there is nothing to confirm, so the action
                // continues immediately.
                this.proceedAcknowledged();
            } else {
                AcknowledgementBottomSheetDialogFragment.show(this.host.getFragmentManager(), acknowledgement);
            }

        }
    }

    private void proceedWithAction(WriteBackAction writeBackAction) {
        ActionMetadataModel metadata = writeBackAction.getActionMetadata();
        Redirection redirection = writeBackAction.getRedirection();
        ParameterData optimalDocumentData = writeBackAction.parameterData;

        // The parameter screen takes precedence over signing, params and confirmation. A null
        // ready flag counts as ready.
        if (optimalDocumentData != null && optimalDocumentData.getId() != null) {
            Boolean readyForWriteback = optimalDocumentData.isReadyForWriteback();
            if (readyForWriteback != null && !readyForWriteback) {
                Context context = this.getContext();
                if (context == null) {
                    timber.log.Timber.e("No context!");
                    return;
                }

                // isOfflineTemplateBlocked shows its own message when it blocks.
                if (this.isOfflineTemplateBlocked(writeBackAction.parameterData.getId())) {
                    return;
                }

                Intent intent = ParameterActivity.createIntent(context, writeBackAction.redirection, optimalDocumentData, writeBackAction.previousDocumentId, this.contextParams);

                // 3334 is REQUEST_PARAMS_PARAMETER_ACTION. The screen's result finishes through
                // handleResultIntent, not by submitting here.
                this.host.startActivityForResult(intent, 3334);
                return;
            }
        }

        // Order of decisions: signing, then user input (an overlay field or a full params screen),
        // then an immediate submit when there is no confirmation text, otherwise a confirmation
        // dialog.
        if (redirection.getSign() != null) {
            this.startSigning(writeBackAction);
        } else if (!redirection.isDirect() && ParamUtils.hasUserInput(metadata.getParamFields())) {
            if (ParamUtils.isOverlay(metadata.getParamFormNetworkModel())) {
                this.showModalTextField(writeBackAction);
            } else {
                this.openParamsActivity(writeBackAction);
            }
        } else if (TextUtils.isEmpty(redirection.getConformationText())) {
            this.submitWriteBack(writeBackAction, true);
        } else {
            FragmentManager manager = this.host.getFragmentManager();
            if (manager != null) {
                ActionConfirmationDialog.showActionConfirmation(manager, writeBackAction);
            }
        }

    }

    /**
     * When the redirection names an auto-redirect destination with known metadata, that document's
     * default params are attached to the action. Otherwise the action is left as it is.
     */
    private void resolveAutoRedirectParams(WriteBackAction action) {
        if (action.getRedirection() == null) {
            return;
        }
        String destinationId = action.getRedirection().getAutoRedirectDestinationId();
        if (!TextUtils.isEmpty(destinationId)) {
            DocumentMetadata metadata = this.documentRepository.getDocumentMetadata(destinationId);
            if (metadata != null) {
                List<ParamValue<?>> extraParams = ParamUtils.createValues(this.getContext(), metadata.getParamFields(), null);
                action.setDestinationDocParams(extraParams);
            }
        }
    }

    private void applyEncryptionOverrides(WriteBackAction action) {
        // Needs a redirection and an overrides map. For example, overrides {"priority": ctx} give
        // the param with id "priority" ctx's encryption field and table, and leave the other
        // params untouched.
        Map<String, EncryptionContext> overrides = action.redirection.getFieldPropertyOverrides();
        if (overrides.isEmpty() || action.getParams() == null) {
            return;
        }
        for (ParamValue<?> param : action.getParams()) {
            EncryptionContext context = overrides.get(param.getId());
            if (context == null) {
                continue;
            }
            param.setEncryptionField(context.getEncryptionField());
            param.setEncryptionTable(context.getEncryptionTable());
        }
    }

    /**
     * Online this always returns false. Offline, a stored parameter template whose inputs are all
     * of type REFERENCE, or which has none, is blocked with a message. A single input of another
     * type allows it.
     */
    private boolean isOfflineTemplateBlocked(String documentId) {
        if (!this.connectivityChecker.isOffline()) {
            return false;
        }

        // A ParameterData with only the id set is enough to look up the stored document.
        ParameterData cdd = new ParameterData(documentId, null, null, null, null);
        FullDocumentNetworkModel document = this.documentLoader.deserializeDocument(cdd);
        if (document == null) {
            return false;
        }

        TemplateModel template = document.getTemplate();
        if (template == null) {
            return false;
        }

        if (template.getType() == TemplateType.PARAMETER && template instanceof ParameterTemplateModel) {
            ParameterTemplateModel parameterTemplate = (ParameterTemplateModel) template;
            for (Input input : parameterTemplate.getAllInputs()) {
                if (input.getType() != InputType.REFERENCE) {
                    return false;
                }
            }

            String message = this.getContext().getString(R.string.offline_screen_not_available);
            this.showErrorMessage(message);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Requires the metadata to have a form, which supplies policies and the symbols map. 3333 is
     * REQUEST_PARAMS_SIGNATURE.
     */
    private void startParamsActivity(Redirection redirection, DocumentMetadata metadata, List<ParamValue<?>> paramValues) {
        Intent intent = ParamsActivity.createIntent(
                this.getContext(),
                redirection,
                redirection.getDestination() != null ? redirection.getDestination().getActionId() : null,
                metadata.getName(),
                metadata.getParamFields(),
                paramValues,
                metadata.getForm().getPolicies(),
                metadata.getForm().getSymbolsMap());
        this.host.startActivityForResult(intent, 3333);
    }

    /**
     * A full document in the action is preferred over a bare template model. The action's own
     * master item id is used, and the session key fills two positions.
     */
    private Bundle createFormBundle(String masterItemId, String sourceDocumentId, TemplateActionModel action) {
        Bundle args;
        FullDocumentNetworkModel fullDocumentNetworkModel = action.getFullDocumentNetworkModel();
        if (fullDocumentNetworkModel != null) {
            args = FormScreenFragment.buildFullDocumentArgs(this.sessionKey, this.contextParams, null, fullDocumentNetworkModel, this.sessionKey, action.getMasterItemId(), null);
        } else {
            TemplateModel templateModel = action.getTemplateModel();
            if (templateModel == null) {
                return null;
            }

            args = FormScreenFragment.buildTemplateArgs(this.sessionKey, this.contextParams, null, templateModel, this.sessionKey, action.getMasterItemId(), null);
        }

        return args;
    }

    /**
     * Only the first param field gets the modal. With no fields the action is neither stored nor
     * sent.
     */
    private void showModalTextField(WriteBackAction action) {
        ActionMetadataModel actionMetadata = action.getActionMetadata();
        List<ParamFieldModel> paramFields = actionMetadata.getParamFields();
        if (paramFields != null && !paramFields.isEmpty()) {
            ParamFieldModel fieldInfo = paramFields.get(0);
            // Stored so onParamUpdated can merge the entered value and send the action.
            this.pendingWriteBack = action;
            List<ParamValue<?>> paramValues = action.getParams();
            String currentFieldValue = null;
            if (!paramValues.isEmpty()) {
                // The first param's toString prefills the field.
                currentFieldValue = paramValues.get(0).toString();
            }

            DialogFragment fragment = ModalTextFieldFragment.newInstance(fieldInfo.getId(), fieldInfo.getVisualization().getTitle(), fieldInfo.getVisualization().getPlaceholder(), currentFieldValue, fieldInfo.isMandatory(), false);
            FragmentManager manager = this.host.getFragmentManager();
            if (manager != null) {
                fragment.show(manager, "ModalTextField");
            }

        }
    }

    /**
     * Requires the metadata's param form, which supplies policies and the symbols map. 2222 is
     * REQUEST_PARAMS.
     */
    private void openParamsActivity(WriteBackAction action) {
        ActionMetadataModel actionMetadata = action.actionMetadata;
        Redirection redirection = action.redirection;
        List<ParamValue<?>> paramValues = action.getParams();
        Intent intent = ParamsActivity.createWriteBackIntent(
                this.getContext(),
                actionMetadata.getId(),
                actionMetadata.getName(),
                action, redirection,
                actionMetadata.getParamFields(),
                paramValues,
                actionMetadata.getParamFormNetworkModel().getPolicies(),
                actionMetadata.getParamFormNetworkModel().getSymbolsMap(),
                action.getPreviousDocumentId(),
                this.contextParams,
                requestContextId,
                action.masterItemId);
        String actionId = actionMetadata.getId();
        String actionName = actionMetadata.getName();
        // The param-screen load trace starts just before the activity is launched.
        this.performanceTracer.trackMetadataBundle(TraceFactory.instance.createLoadParamScreenTrace(actionId, actionName));
        this.host.startActivityForResult(intent, 2222);
    }

    private ActionMetadataModel findActionMetadata(Redirection redirection) {
        // Null when there is no redirection or no destination. Otherwise whatever the repository
        // holds for the destination's action id.
        return redirection != null && redirection.getDestination() != null ? this.documentRepository.getActionMetadata(redirection.getDestination().getActionId()) : null;
    }

    /**
     * Keeps the lower 16 bits of a request code.
     */
    public int decodeRequestCode(int requestCode) {
        // For example, 0x10D05 & 0xffff gives 0xD05, which is 3333.
        return requestCode & 0xffff;
    }

    public void performRedirection(Redirection redirection, String masterItemId, String alpId) {
        // No source document, callback, initial values or parameter data, and both flags false.
        this.performRedirectWithData(redirection, masterItemId, alpId, null, null, null, null, false, false);
    }

    public void performRedirectWithData(Redirection redirection, String masterItemId, String alpId, String sourceDocumentId, final Action onActionComplete, final List<? extends ParamValue<?>> initialValues, final ParameterData parameterData, final boolean isFavoriteFormScreen, final boolean isEmbedded) {
        // A null redirection is logged and shown as an invalid-redirection error.
        if (redirection == null) {
            timber.log.Timber.e("Redirection is null");
            if (this.getContext() != null) {
                String message = this.getContext().getString(R.string.err_invalid_redirection);
                this.showErrorMessage(message);
            }

        } else {
            // The network check is skipped in offline mode, where cached content is used. Online
            // with networking disabled, a no-network snackbar offers settings. Redirection types
            // not listed in the switch are ignored.
            if (!this.connectivityChecker.isOffline() && this.getContext() != null && !NetworkSecurityUtils.isEnabled(this.getContext())) {
                this.showNoNetworkError();
            } else {
                switch (redirection.getType()) {
                    case TO_ALP:
                        this.openAlpRedirection(redirection);
                        break;
                    case TO_ACTION:
                        this.launchRedirection(redirection, masterItemId, alpId, sourceDocumentId, onActionComplete, initialValues, parameterData, isFavoriteFormScreen, isEmbedded);
                        break;
                    case TO_DOCUMENT:
                        this.openDocumentRedirection(redirection);
                        break;
                }

            }
        }
    }

    private void openAlpRedirection(Redirection redirection) {
        // App redirections need a destination app id. Otherwise the no-applet error is shown.
        if (TextUtils.isEmpty(redirection.getDestinationAlpId())) {
            timber.log.Timber.e("Null or empty alpId for redirection: %s", redirection.getTitle());
            this.showNoAppFoundError();
        } else {
            this.openRedirection(redirection, null);
        }
    }

    private void openDocumentRedirection(Redirection redirection) {
        // Checks run in order: destination, document id, then metadata. Each failure logs and
        // shows the same no-applet error.
        if (redirection.getDestination() == null) {
            timber.log.Timber.e("Destination invalid for redirection: %s", redirection.getTitle());
            this.showNoAppFoundError();
        } else {
            String documentId = redirection.getDestination().getDocumentId();
            if (TextUtils.isEmpty(documentId)) {
                timber.log.Timber.e("Null or empty documentId for redirection: %s", redirection.getTitle());
                this.showNoAppFoundError();
            } else {
                DocumentMetadata metadata = this.documentRepository.getDocumentMetadata(documentId);
                if (metadata == null) {
                    timber.log.Timber.e("No document metadata found for doc: %s", documentId);
                    this.showNoAppFoundError();
                } else {
                    List<ParamFieldModel> fields = metadata.getParamFields();
                    // Documents with a current-location input ask for location permission first.
                    boolean needsLocation = ParamUtils.hasCurrentLocationInput(fields);
                    if (needsLocation) {
                        this.requestLocationForRedirect(redirection, metadata);
                    } else {
                        this.openDocument(redirection, metadata);
                    }

                }
            }
        }
    }

    private void launchRedirection(Redirection redirection, String masterItemId, String alpId, String sourceDocumentId, Action onActionComplete, List<? extends ParamValue<?>> initialValues, ParameterData optimalDocumentData, boolean isFavoriteFormScreen, boolean isEmbedded) {
        ActionMetadataModel actionMetadata = this.findActionMetadata(redirection);
        // Without action metadata nothing happens and no error is shown.
        if (actionMetadata != null) {
            String completeActionId = null;
            if (onActionComplete != null) {
                // The callback is registered under a fresh UUID, which travels with the action,
                // including through its Parcelable form, to submitWriteBack.
                completeActionId = UUID.randomUUID().toString();
                this.completionCallbacks.put(completeActionId, onActionComplete);
            }

            WriteBackAction action = new WriteBackAction(actionMetadata, redirection, masterItemId, alpId, completeActionId, sourceDocumentId, isFavoriteFormScreen, isEmbedded);
            List<ParamFieldModel> fields = actionMetadata.getParamFields();
            boolean hasCurrentLocation = ParamUtils.hasCurrentLocationInput(fields);
            // The location path continues through requestLocationForAction, which drops initial
            // values and parameter data.
            if (hasCurrentLocation) {
                this.requestLocationForAction(action);
            } else {
                this.prepareAndProceed(action, initialValues, optimalDocumentData);
            }

        }
    }

    /**
     * A signature sign opens the signature sheet. Any other sign type opens the credentials sheet
     * tagged "credentials_dialog", which onCredentialsValidated later looks up.
     */
    private void startSigning(WriteBackAction action) {
        Sign sign = action.getRedirection().getSign();
        if (sign != null) {
            // Must be set before clearTypedNameValue, which reads the pending action.
            this.pendingWriteBack = action;
            if (sign.getType() == SignType.SIGNATURE) {
                Signature signature = (Signature) sign;
                this.clearTypedNameValue(signature);
                SignatureBottomSheetDialogFragment.showSignatureDialog(this.host.getFragmentManager(), signature);
            } else {
                new CredentialsBottomSheetDialogFragment().show(this.host.getFragmentManager(), "credentials_dialog");
            }

        } else {
            // Without a sign the action is sent at once and nothing is left pending.
            this.submitWriteBack(action, true);
            this.pendingWriteBack = null;
        }
    }

    /**
     * Walks the params until it finds one whose id equals the typed-name field id and which is
     * empty, then sets its value to null. For example, an empty "name" param is reset, while a
     * "name" holding text is left alone.
     */
    private void clearTypedNameValue(Signature signature) {
        if (signature.getTypedNameFieldId() != null && this.pendingWriteBack.params != null) {
            if (this.pendingWriteBack.params.getParamValues() != null && !this.pendingWriteBack.params.getParamValues().isEmpty()) {
                Iterator iterator = this.pendingWriteBack.params.getParamValues().iterator();

                ParamValue param;
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }

                    param = (ParamValue) iterator.next();
                } while (!signature.getTypedNameFieldId().equals(param.getId()) || !param.isEmpty());

                param.setValue(null);
            }
        }
    }

    private void openWirelessSettings() {
        Intent openSettings = new Intent("android.settings.WIRELESS_SETTINGS");
        // Without a context or a settings activity to handle the intent, a no-app error is shown
        // instead.
        if (this.getContext() != null && openSettings.resolveActivity(this.getContext().getPackageManager()) != null) {
            this.getContext().startActivity(openSettings);
        } else {
            this.showNoAppError();
        }
    }

    private void onCredentialsValidated(ValidateCredentialsResponse response) {
        // Requires a fragment manager. The dialog is found by the tag startSigning used.
        Fragment fragment = this.host.getFragmentManager().findFragmentByTag("credentials_dialog");
        CredentialsBottomSheetDialogFragment dialog = null;
        if (fragment instanceof CredentialsBottomSheetDialogFragment) {
            dialog = (CredentialsBottomSheetDialogFragment) fragment;
        }

        // An invalid or missing response shows the error in the dialog and keeps the write-back
        // pending, so the user can try again.
        if (response == null || !response.isValid()) {
            String validationMessage;
            if (response != null) {
                validationMessage = response.getMessage();
            } else {
                validationMessage = this.getContext().getString(R.string.err_making_action);
            }

            if (dialog != null) {
                dialog.showError(validationMessage);
                dialog.hideProgress();
            }

        } else {
            if (dialog != null) {
                dialog.dismissAllowingStateLoss();
            }

            // Valid credentials close the dialog and send the pending write-back with progress.
            this.submitWriteBack(this.pendingWriteBack, true);
            this.pendingWriteBack = null;
        }
    }

    @SuppressLint("CheckResult")
    public void fetchCredentialsValidation(String newData) {
        RestClient client = this.sessionManager.getPushRegistrar();
        if (client != null) {
            client.validateCredentials(newData)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                            (ValidateCredentialsResponse response) -> ActionManager.this.onCredentialsValidated(response),
                            (Throwable throwable) -> {
                                ActionManager.this.showActionError(throwable);
                                ActionManager.this.dismissUploadDialog();
                                RxUtils.logError(throwable);
                            }
                    );
        } else {
            timber.log.Timber.d("Rest client is lost");
        }
    }

    private void showUploadDialog() {
        // The flag is set first, so hostOnResume can show the dialog even if it cannot be shown
        // now.
        this.uploadInProgress = true;
        Lifecycle lifecycle = this.host.getLifecycle();
        FragmentManager manager = this.host.getFragmentManager();
        // Fragment transactions run only while the host is resumed.
        if (lifecycle != null && manager != null && lifecycle.getCurrentState() == Lifecycle.State.RESUMED) {
            Fragment existingDialog = manager.findFragmentByTag(UploadDialog.TAG);
            // An UploadDialog already registered under the tag is reused, so a recreated host does
            // not stack a second one.
            if (existingDialog instanceof UploadDialog) {
                this.uploadDialog = (UploadDialog) existingDialog;
            } else {
                this.uploadDialog = UploadDialog.newInstance(null, false);
            }

            if (!this.uploadDialog.isDialogShowing()) {
                this.uploadDialog.show(manager, UploadDialog.TAG);
            }

        }
    }

    private void dismissUploadDialog() {
        // The flag clears even when no dialog was shown. The reference is dropped only after a
        // dialog that was added is dismissed.
        this.uploadInProgress = false;
        if (this.uploadDialog != null && this.uploadDialog.isAdded()) {
            this.uploadDialog.dismissAllowingStateLoss();
            this.uploadDialog = null;
        }

    }

    public void launchActionWithParamList(ActionModel actionModel, List<? extends ParamValue<?>> initialValues) {
        try {
            // The isFavoriteFormScreen position gets true and isEmbedded gets false.
            launchActionFull(actionModel, null, null, null, null,
                    null, initialValues, null, true, false);
        } catch (IntentFactory.MAMBlockedException exception) {
            showDataLeakageToast();
        }
    }

    public SnackbarBuilder buildAlertSnackbar(List<AlertModel> alerts, String message, boolean isError) {
        SnackbarBuilder builder;
        // The style follows isError. The alerts screen arguments are built in every case.
        builder = isError ? AlertSnackbars.alert(message) : AlertSnackbars.success(message);

        StaticDestinationScreen alertScreen = DestinationScreen.create(StaticDestinationScreen.StaticScreenType.ALERTS, AlertsFragment.createAlertListArgs(alerts, sessionKey));
        // With exactly one alert, the snackbar action opens that alert's document (metadata looked
        // up now) or dismisses the snackbar. With several alerts, a back stack gets a lifecycle
        // callback to the alerts screen, and no back stack gets a view action that starts
        // AlertActivity.
        if (alerts.size() == 1) {
            AlertModel alert = alerts.get(0);
            if (alert.getRedirection() != null) {
                DocumentMetadata metadata = this.documentRepository.getDocumentMetadata(alert.getRedirection().getDestinationDocumentId());
                builder.setActionRes(R.string.alert_open, (snackbar) -> {
                    this.openDocument(alert.getRedirection(), metadata);
                });
            } else {
                builder.setActionRes(R.string.dismiss, (snackbar) -> {
                    snackbar.dismiss();
                });
            }

            builder.setDismissCallback(SnackbarAction.create(R.string.action_view, alertScreen));
        } else if (getDynamicMenuPresenter() != null) {
            builder.setLifecycleCallback(SnackbarAction.create(R.string.action_view, alertScreen));
        } else {
            builder.setActionRes(R.string.action_view, (snackbar) -> {
                AlertActivity.start(this.getContext(), alerts, this.sessionKey);
            });
        }

        return builder;
    }

    public static String buildAlertSummary(Context context, List<AlertModel> alerts) {
        int count = alerts.size();
        // For example, three alerts give the plural string for 3, one alert gives its body, and
        // none gives null.
        if (count == 0) {
            return null;
        }

        return count > 1 ? context.getResources().getQuantityString(R.plurals.alerts_you_have_messages, count, count)
                : alerts.get(0).getBody();
    }

    private TabBackStack getDynamicMenuPresenter() {
        // Null when there is no host or no provider. Otherwise the provider is asked for the
        // current back stack.
        return (TabBackStack) (this.host != null && this.host.getDynamicMenuCallback() != null
                ? this.host.getDynamicMenuCallback().get() : null);
    }

    private void showNoAppFoundError() {
        if (this.getContext() != null) {
            String message = this.getContext().getString(R.string.err_push_no_applet_found);
            this.showErrorMessage(message);
        }

    }

    private void showNoAppError() {
        if (this.getContext() != null) {
            String message = this.getContext().getString(R.string.err_no_app_for_action);
            this.showErrorMessage(message);
        }

    }

    private void showNoNetworkError() {
        // Long snackbar in warning colours, with a settings action that opens wireless settings
        // and then dismisses itself.
        SnackbarBuilder builder = SnackbarBuilder.makeLongRes(R.string.err_no_network);
        builder.setActionRes(R.string.action_settings, (snackbar) -> {
            this.openWirelessSettings();
            snackbar.dismiss();
        });
        builder.setActionTextColorRes(R.color.alert_action_text);
        builder.setBackgroundRes(R.drawable.shape_alert_warning_background);
        builder.setTextColorRes(R.color.alert_warning_text);
        if (this.getContext() != null) {
            this.showMessage(builder, this.getContext().getString(R.string.err_no_network));
        }

    }

    private void showOfflineMessage(String text) {
        SnackbarBuilder builder = AlertSnackbars.warning(text);
        this.showMessageWithNav(builder, text);
    }

    private void showActionError(Throwable t) {
        Context context = this.getContext();
        // Without a context the error is neither shown nor logged.
        if (context == null) {
            return;
        }

        String message = context.getString(R.string.err_making_action);
        this.showErrorMessage(message);
        LoggerRegistry.logThrowable(t, message);
    }

    private void showDataLeakageToast() {
        // Shown when IntentFactory blocks an intent. Skipped without a context.
        if (this.getContext() != null) {
            Toast.makeText(this.getContext(), R.string.data_leakage_prevented, Toast.LENGTH_LONG).show();
        }
    }

    private DocumentDestinationScreen buildDestinationScreen(AlertResponse result) {
        if (result == null) {
            return null;
        }

        DestinationDocumentModel destinationDocument = result.getDestinationDocumentModel();
        // A screen is built only when the response carries a full document whose metadata is
        // known. That document is first cached with the current context params and its own request
        // context.
        FullDocumentNetworkModel document = destinationDocument != null ? destinationDocument.getFullDocumentNetworkModel() : null;
        if (document != null) {
            DocumentMetadata metadata = this.documentRepository.getDocumentMetadata(destinationDocument.getFullDocumentNetworkModel().getId());
            if (metadata != null) {
                this.documentRepository.cacheDocument(destinationDocument.getFullDocumentNetworkModel(), contextParams, destinationDocument.getRequestContext());
                return DestinationScreen.create(metadata, null, sessionKey, destinationDocument.getItemId(), destinationDocument.getRequestContext());
            }
        }

        return null;
    }

    private void showAlerts(boolean isError, List<AlertModel> alerts) {
        Context context = this.getContext();
        if (context == null) {
            return;
        }

        // Null becomes empty, so the summary comes out null and the size checks below still work.
        if (alerts == null) {
            alerts = Collections.emptyList();
        }

        String message = buildAlertSummary(context, alerts);
        SnackbarBuilder builder = this.buildAlertSnackbar(alerts, message, isError);
        // A single warning always opens the warning detail, even when isError is set. The builder
        // made above is then not used.
        if (alerts.size() == 1 && alerts.get(0).getType() == AlertModel.AlertType.warning) {
            this.showAlertDetail(alerts.get(0));
        } else if (isError) {
            this.showMessage(builder, message);
        } else {
            this.showNotice(builder, message);
        }

    }

    private void showAlertsIfAny(List<AlertModel> alerts) {
        // Null or empty lists show nothing.
        if (alerts != null && !alerts.isEmpty()) {
            this.showAlerts(false, alerts);
        }

    }

    private void showAlertDetail(AlertModel alert) {
        String alertText = alert.getBody();
        SnackbarBuilder builder = AlertSnackbars.warning(alertText);
        // The snackbar's dismiss callback offers a view action that opens this alert alone on the
        // alerts screen.
        StaticDestinationScreen alertScreen = DestinationScreen.create(StaticDestinationScreen.StaticScreenType.ALERTS, AlertsFragment.createSingleAlertArgs(alert, this.sessionKey));
        SnackbarAction action = SnackbarAction.create(R.string.action_view, alertScreen);
        builder.setDismissCallback(action);
        this.showMessageWithNav(builder, alertText);
    }

    private void showErrorMessage(String text) {
        SnackbarBuilder builder = AlertSnackbars.alert(text);
        this.showMessage(builder, text);
    }

    private void showFallbackSnackbar(SnackbarBuilder builder) {
        // Publishes the builder for whatever observes this value holder.
        this.snackbarPresenter.setValue(builder);
    }

    private void showMessage(SnackbarBuilder builder, String message) {
        // All three show helpers follow the same rule: a live presenter gets the message with its
        // own style, otherwise the builder goes to snackbarPresenter and the text is not used.
        MessagePresenter callback = this.messagePresenterRef != null ? this.messagePresenterRef.get() : null;
        if (callback != null) {
            callback.showMessage(builder, message);
        } else {
            this.showFallbackSnackbar(builder);
        }

    }

    private void showMessageWithNav(SnackbarBuilder builder, String message) {
        MessagePresenter callback = this.messagePresenterRef != null ? this.messagePresenterRef.get() : null;
        if (callback != null) {
            callback.showMessageWithAction(builder, message);
        } else {
            this.showFallbackSnackbar(builder);
        }

    }

    private void showNotice(SnackbarBuilder builder, String message) {
        MessagePresenter callback = this.messagePresenterRef != null ? this.messagePresenterRef.get() : null;
        if (callback != null) {
            callback.showSnackbarMessage(builder, message);
        } else {
            this.showFallbackSnackbar(builder);
        }

    }

    public void launchRedirectionWithData(Redirection redirection, ParameterData parameterData, String masterItemId) {
        // parameterData must be non-null. The prepared copy it returns is what drives the
        // write-back.
        ParameterData optimalDocumentData = parameterData.prepareForWritebackAction();
        this.performRedirectWithData(redirection, masterItemId, null, null, null, null, optimalDocumentData, false, false);
    }

    public void replaceParamValue(ParamValue newValue) {
        // Needs a pending write-back with params. Ids are compared with TextUtils.equals, so two
        // null ids match. The first match is replaced, otherwise the value is appended. For
        // example, replacing "b" in [a, b] gives [a, new b], and "c" gives [a, b, c].
        for (int index = 0; index < pendingWriteBack.params.getParamValues().size(); ++index) {
            ParamValue<?> value = pendingWriteBack.params.getParamValues().get(index);
            if (TextUtils.equals(newValue.getId(), value.getId())) {
                pendingWriteBack.params.getParamValues().set(index, newValue);
                return;
            }
        }

        pendingWriteBack.params.getParamValues().add(newValue);
    }

    public void openDestination(DestinationScreen screen) {
        // Without a back stack the screen is silently not shown.
        TabBackStack dynamicMenuPresenter = getDynamicMenuPresenter();
        if (dynamicMenuPresenter != null) {
            dynamicMenuPresenter.pushDestination(screen);
        }
    }

    private void registerWithApp() {
        // The host must already be attached. Injection happens only when the application is a
        // SkyNowApp, so otherwise injected fields stay null.
        this.appContext = host.getContext().getApplicationContext();
        if (appContext instanceof SkyNowApp) {
            ((SkyNowApp) appContext).applicationInjector().injectActionManager(this);
            resources.getString(R.string.action_location_permission_permanently_denied_rational);
        }
    }

    private void routeScreen(DestinationScreen destinationScreen, Redirection redirection) {
        TabBackStack mCallback = getDynamicMenuPresenter();
        // A destination screen needs a back stack. Otherwise a non-null redirection is opened as a
        // document.
        if (destinationScreen != null && mCallback != null) {
            mCallback.pushDestination(destinationScreen);
        } else if (redirection != null) {
            openDocumentRedirection(redirection);
        }
    }

    public void attachToFragment(Fragment fragment, String tag) {
        // Replacing the host also moves the lifecycle observer to the new fragment.
        setHost(new FragmentActionHost(fragment, tag));
    }

    public void attachToActivity(FragmentActivity activity) {
        // Replacing the host also moves the lifecycle observer to the new activity.
        setHost(new ActivityActionHost(activity));
    }

    private void setHost(ActionHost actionHost) {
        // Stops observing the old host so its resume no longer reshows the dialog. If the old
        // host's object is already collected, its lifecycle is null and there is nothing to
        // remove.
        if (host != null) {
            Lifecycle lifecycle = host.getLifecycle();
            if (lifecycle != null) {
                lifecycle.removeObserver(ActionManager.this);
            }
        }
        host = actionHost;
        // Observing the new host's lifecycle drives hostOnResume. Null when the host's object is
        // already gone.
        Lifecycle lifecycle = host.getLifecycle();
        if (lifecycle != null) {
            lifecycle.addObserver(ActionManager.this);
        }
    }

    private void sendCompletionEvents() {
        // Closes the load and render write-back traces after the response or error is handled.
        performanceTracer.trackPerformanceTrace(PerformanceTrace.LoadWriteback.INSTANCE);
        performanceTracer.trackPerformanceTrace(PerformanceTrace.RenderWriteback.INSTANCE);
    }

    private void recordWritebackTrace(WriteBackAction action) {
        ActionMetadataModel metadata = action.getActionMetadata();
        // The action must have metadata. Its id and name label the render trace.
        performanceTracer.trackMetadataBundle(TraceFactory.instance.createRenderWritebackTrace(metadata.getId(), metadata.getName()));
    }
}
