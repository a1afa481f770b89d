/*
 * Entry screen that lets the user pick a server environment, signs in through SSO and then moves
 * on to the next screen. onCreate obtains the EditEnvironmentViewModel and marks it verified. The
 * DismissListener callback onDismissed then runs initContent once, which either signs in straight
 * away (impersonation, a true submit(), or a valid session) or inflates the layout and switches
 * between the list and add fragments as getCanSave emits. Choosing an environment goes through
 * onEnvironmentUpdated and proceedWithLogin, which switch the SDK environment and start SSO with
 * request code 200. onActivityResult dispatches on request codes 200, 555, 300 and 1001.
 */
package com.zennetec.mobilesky.ui.environments;

import android.annotation.SuppressLint;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.zennetec.cabrillo.R;
import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.databinding.ActivityEnvironmentsBinding;
import com.zennetec.sdk.DeepLinkHandler;
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.repository.EnvironmentRepository;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivity;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.SnackbarBuilder;
import com.zennetec.mobilesky.utils.UserRole;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.browser.callback.DismissListener;
import com.zennetec.sdk.browser.callback.ResultListener;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.auth.SSOLoginActivity;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.favorites.PerformanceTrace;
import com.zennetec.sdk.favorites.TraceMetadataBundle;
import com.zennetec.sdk.favorites.TraceFactory;
import com.zennetec.sdk.utils.LoggerRegistry;
import com.zennetec.sdk.rest.responces.PreAuthResponse;

import dagger.android.support.DaggerAppCompatActivity;
import dagger.android.support.DaggerFragment;

import javax.inject.Provider;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import net.openid.appauth.AuthorizationException;

import org.parceler.Parcels;

public class EnvironmentsActivity extends DaggerAppCompatActivity implements EnvironmentActionListener, DismissListener {
    private static final String EXTRA_LOGOUT_EXPLANATION = "logoutExplanationExtra";
    private static final String EXTRA_INTENT_LIST = "intentListExtra";
    @Inject ViewModelProvider.Factory viewModelFactory;
    @Inject AppPreferences preferences;
    @Inject ServiceNowSdk sdkClient;
    @Inject PinManager pinManager;
    @Inject DeepLinkHandler deepLinkHandler;
    @Inject OfflineModeController mainViewState;
    @Inject Provider<AppseeAnalyticsTracker> analyticsProvider;
    @Inject ServiceNowSdk.FeatureGate featureGate;
    @Inject EnvironmentRepository repository;
    @Inject EnvironmentModel selectedEnvironment;
    @Inject PerformanceTraceRecorder performanceTracker;

    private ActivityEnvironmentsBinding binding;
    private EditEnvironmentViewModel viewModel;
    @Inject ResultListener resultListener;
    @Inject LoginErrorHandler loginErrorHandler;
    /**
     * Read from the launch intent in initContent. While it is true, onResume does not call submit.
     */
    boolean isImpersonating = false;

    private static final String CONTENT_FRAGMENT_TAG = "content";
    private static final String ARG_IS_IMPERSONATING = "is_impersonate_extra";

    /**
     * Clearing the task makes this activity the only one in a new task. The intent list is wrapped
     * with Parcels so it travels as a single Parcelable extra, which getIntentList unwraps.
     */
    public static Intent createIntent(Context context, String logoutExplanation, List<Intent> intentList, boolean isImpersonate) {
        final Intent intent = new Intent(context, EnvironmentsActivity.class);
        intent.putExtra(ARG_IS_IMPERSONATING, isImpersonate);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        if (logoutExplanation != null) {
            intent.putExtra(EXTRA_LOGOUT_EXPLANATION, logoutExplanation);
        }

        if (intentList != null) {
            intent.putExtra(EXTRA_INTENT_LIST, Parcels.wrap((intentList)));
        }

        return intent;
    }

    public static void start(Context context, String logoutExplanation, List<Intent> intentList, boolean isImpersonate) {
        final Intent intent = createIntent(context, logoutExplanation, intentList, isImpersonate);
        context.startActivity(intent);
    }

    /**
     * With no intent list, openNextScreen later falls back to TabsActivity.
     */
    public static void start(Context context, String logoutExplanation, boolean isImpersonate) {
       start(context, logoutExplanation, null, isImpersonate);
    }

    /**
     * Intents are added in list order, so the last one ends up on top when startActivities runs.
     */
    private TaskStackBuilder buildBackStack(List<Intent> intentList) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);

        for (Intent intent : intentList) {
            stackBuilder.addNextIntent(intent);
        }

        return stackBuilder;
    }

    /**
     * Returns null when the extra is absent. The unchecked cast relies on createIntent having
     * stored a List of Intent.
     */
    private List<Intent> getIntentList() {
        Parcelable wrapped = getIntent().getParcelableExtra(EXTRA_INTENT_LIST);

        if (wrapped == null) {
            return null;
        }

        @SuppressWarnings("unchecked")
        final List<Intent> intents = (List<Intent>) Parcels.unwrap(wrapped);

        return intents;
    }

    /**
     * A null intent, or one without an AuthorizationException under "key_error_code", falls back
     * to the generic login error. Only a real AuthorizationException gets the specific message.
     */
    private void handleLoginFail(Intent intent) {
        if (intent == null) {
            timber.log.Timber.d("Intent is null in handleLoginFail()");
            loginErrorHandler.showLoginError(binding.snackbarAnchor, getSupportFragmentManager());
            return;
        }

        Serializable errorCode = intent.getSerializableExtra("key_error_code");

        if (errorCode instanceof AuthorizationException) {
            loginErrorHandler.showAuthorizationError((AuthorizationException) errorCode, binding.snackbarAnchor, getSupportFragmentManager());
        } else {
            timber.log.Timber.d("AuthError not returned in intent data");
            loginErrorHandler.showLoginError(binding.snackbarAnchor, getSupportFragmentManager());
        }
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(com.zennetec.requestor.R.string.environments_title);
        }
    }

    /**
     * true shows AddEnvironmentFragment and false shows EnvironmentsListFragment, each under
     * CONTENT_FRAGMENT_TAG. commitAllowingStateLoss lets this run after the state has been saved
     * without throwing.
     */
    private void showFragment(boolean isEdit) {
        final DaggerFragment fragment = isEdit ? AddEnvironmentFragment.newInstance() : EnvironmentsListFragment.newInstance();
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        transaction.add(R.id.container, fragment, CONTENT_FRAGMENT_TAG);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Example: the list is showing and getCanSave emits true, so the tagged fragment is the wrong
     * type; it is removed and a new AddEnvironmentFragment is added. A fragment of the right type
     * that is added is also replaced by a fresh instance. One of the right type that is not added
     * is put back with replace. With no tagged fragment, a new one is simply shown.
     */
    private void switchFragment(boolean isEdit) {
        final Fragment contentFragment = getSupportFragmentManager().findFragmentByTag(CONTENT_FRAGMENT_TAG);
        if (contentFragment != null && (isEdit ? contentFragment instanceof AddEnvironmentFragment : contentFragment instanceof EnvironmentsListFragment)) {
            if (contentFragment.isAdded()) {
                final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(contentFragment);
                transaction.commit();
                showFragment(isEdit);
            } else {
                final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(android.R.anim.fade_out, android.R.anim.fade_in);
                transaction.replace(R.id.container, contentFragment, CONTENT_FRAGMENT_TAG);
                transaction.commit();
            }
        } else if (contentFragment != null) {
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(contentFragment);
            transaction.commit();
            showFragment(isEdit);
        } else {
            showFragment(isEdit);
        }
    }

    /**
     * Compares visibility, name and url, using null-safe string equality. The minimum version is
     * not compared. Returns false when no environment was injected.
     */
    private boolean isSameEnvironment(EnvironmentModel env) {
        return selectedEnvironment != null && env.isVisible() == selectedEnvironment.isVisible() &&
                        TextUtils.equals(env.getName(), selectedEnvironment.getName()) &&
                        TextUtils.equals(env.getUrl(), selectedEnvironment.getUrl());
    }

    /**
     * The result depends on the default user role. ONBOARDING, REQUESTOR and SUPPORT accept only
     * New York or Quebec releases, FULFILLER accepts any version, and every other role is
     * rejected. AddEnvironmentViewModel uses this same check.
     */
    public static boolean isSupportedVersion(ReleaseVersion version) {
        switch (UserRole.getDefault()) {
            case ONBOARDING:
            case REQUESTOR:
            case SUPPORT:
                return version.isNewYorkOrQuebec();
            case FULFILLER:
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns null when the response or its Android section is null.
     */
    private String extractMinVersion(PreAuthResponse preAuthResponse) {
        if (preAuthResponse != null) {
            final PreAuthResponse.Android android = preAuthResponse.getAndroid();
            if (android != null) {
                return android.getMinVersion();
            }
        }

        return null;
    }

    private void onSignedIn() {
        // The provider may return null, in which case analytics is skipped but sign-in still
        // continues.
        final AppseeAnalyticsTracker analyticsTracker = analyticsProvider.get();
        if (analyticsTracker != null) {
            analyticsTracker.applyInitialConsent();
            analyticsTracker.trackEvent(AppseeAnalyticsTracker.AppseeEvent.USER_LOGIN.getEventString());
            analyticsTracker.addNumericProperty(AppseeAnalyticsTracker.AppseeKey.LOGIN_COUNT.getKeyString(), 1.0);
        }

        // PIN creation uses request code 300, and its RESULT_OK is what later calls
        // openNextScreen.
        if (pinManager.shouldCreatePin()) {
            CreatePinActivity.start(this, CreatePinActivity.PinMode.CREATE_NEW, 300);
        } else {
            openNextScreen();
        }
    }

    private void initContent() {
        // The flag is assigned only when the extra is true, so this method never turns it back to
        // false.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getBoolean(ARG_IS_IMPERSONATING)) {
            isImpersonating = getIntent().getExtras().getBoolean(ARG_IS_IMPERSONATING);
        }
        ((SkyNowApp) getApplication()).injectMembers();
        timber.log.Timber.d("MAM post create");
        final AppseeAnalyticsTracker analyticsTracker = analyticsProvider.get();

        if (analyticsTracker != null) {
            analyticsTracker.setAppVersion("11.5.0");
            analyticsTracker.startAppsee();
        }

        viewModel.reload();

        // When impersonating, no layout is inflated: the result observer is attached before
        // setReady and submit so the sign-in result reaches onSignInReady.
        if (isImpersonating) {
            viewModel.getResult().observe(this, (isReady) -> onSignInReady(isReady));
            viewModel.setReady(true);
            viewModel.submit();
        } else {
            // A true submit() result ends setup here without showing any UI.
            if (viewModel.submit()) {
                return;
            } else if (sdkClient.isSessionValid() && !viewModel.isRefreshing()) {
                onSignedIn();
                return;
            } else {
                binding = DataBindingUtil.setContentView(this, com.zennetec.requestor.R.layout.activity_environments);
                binding.setLifecycleOwner(this);
                binding.setViewModel(viewModel);

                if (selectedEnvironment != null) {
                    // The add button is wired only when an environment was injected. It logs into
                    // that environment after refreshing its version through pre-auth.
                    binding.addButton.setOnClickListener(v -> onEnvironmentUpdated(selectedEnvironment, true));
                }

                setupToolbar();
                // The boolean emitted by getCanSave selects the fragment: true shows the add form
                // and false shows the list.
                viewModel.getCanSave().observe(this, (isEdit) -> switchFragment(isEdit));
                viewModel.getResult().observe(this, (isReady) -> onSignInReady(isReady));

                final String logoutExplanation = getIntent().getStringExtra(EXTRA_LOGOUT_EXPLANATION);
                if (logoutExplanation != null) {
                    showLogoutExplanation(logoutExplanation);
                    // The extra is removed once shown so that the same intent does not show the
                    // dialog again.
                    getIntent().removeExtra(EXTRA_LOGOUT_EXPLANATION);
                }
            }
        }
    }

    /**
     * Handles the result LiveData by signing in, then clears the result in the view model.
     */
    private void onSignInReady(Void isReady) {
        onSignedIn();
        viewModel.resetResult();
    }

    private void proceedWithLogin(EnvironmentModel env, ReleaseVersion releaseVersion, boolean remoteOnly) {
        performanceTracker.trackPerformanceTrace(PerformanceTrace.SaveAndLoginToLaunchAuthScreen.INSTANCE);
        // Progress is hidden before the version check, so the spinner also stops on the
        // unsupported-version path.
        binding.progress.setVisibility(View.GONE);
        if (!isSupportedVersion(releaseVersion)) {
            // The message names the New York release as its format argument, and login stops here.
            showAlert(String.format(getString(com.zennetec.requestor.R.string.err_unsupported_version), ReleaseVersion.NEW_YORK.getPerformanceAttributeName()));
            return;
        }

        preferences.setEnvironmentApiVersion(releaseVersion);
        // Computed before changeEnvironment so that the SDK is told whether the chosen environment
        // matches the injected selection.
        boolean isSameEnvironment = isSameEnvironment(env);
        LoggerRegistry.log("Calling changeEnvironment from EnvironmentsActivity.proceedWithLogin");
        sdkClient.changeEnvironment(env.getUrl(), env.getName(), releaseVersion, mainViewState.isOffline(), isSameEnvironment);
        // Stays true until request 200 returns RESULT_OK. Meanwhile initContent will not take the
        // valid-session shortcut.
        viewModel.setRefreshing(true);
        SSOLoginActivity.start(this, 200, remoteOnly, SSOReturnActivity.class);
    }

    private void saveEnvironmentPrefs(EnvironmentModel environment) {
        preferences.setEnvironmentUrl(environment.getUrl());
        preferences.setEnvironmentName(environment.getName());
    }

    private void showAlert(String text) {
        SnackbarBuilder builder = SnackbarBuilder.makeLongText(text);
        builder.setActionTextColorRes(com.zennetec.requestor.R.color.alert_action_text);
        builder.setBackgroundRes(com.zennetec.requestor.R.drawable.shape_alert_fail_background);
        builder.setTextColorRes(com.zennetec.requestor.R.color.alert_fail_text);
        builder.show(binding.snackbarAnchor);
    }

    private void showLogoutExplanation(String explanation) {
        final Resources resources = getResources();
        LogoutExplanationFragment.newInstance(resources.getString(com.zennetec.requestor.R.string.you_were_logged_out),
                explanation, resources.getString(com.zennetec.snowchat.R.string.ok)).show(getSupportFragmentManager(), "dialog");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate for it to apply to this activity's views.
        setTheme(com.zennetec.requestor.R.style.AppTheme_PrimaryColorStatusBar);
        super.onCreate(savedInstanceState);
        // A SecurityException from reportFullyDrawn is swallowed so that creation continues.
        try {
            reportFullyDrawn();
        } catch (SecurityException e) {
            // No permission
        }

        // The visibility trace metadata is recorded only on a fresh start, not when the activity
        // is recreated from saved state.
        if (savedInstanceState == null) {
            TraceMetadataBundle bundle = TraceFactory.INSTANCE.createEnvironmentsActivityVisibleTrace();
            performanceTracker.trackMetadataBundle(bundle);
        }
        pinManager.setPinVerified(false);
        final boolean isRootIntent =
                getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(getIntent().getAction());
        // A launcher start into a task this activity does not root finishes right away.
        if (!isTaskRoot() && isRootIntent) {
            timber.log.Timber.w("EnvironmentActivity launched without being the task root");
            finish();
            return;
        }
        // Obtained only after the task-root check, so an activity that finishes early never
        // creates the view model.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(EditEnvironmentViewModel.class);
        timber.log.Timber.d("Starting mam sign in");
        // This flag is consumed by onDismissed, which runs initContent only while it is set.
        viewModel.setVerified(true);
        resultListener.onCancelled();
    }

    @Override
    public void onDismiss() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        performanceTracker.trackPerformanceTrace(PerformanceTrace.EnvironmentsActivityVisible.INSTANCE);
    }

    @Override
    protected void onResume() {
        // submit runs on every resume unless impersonating, so returning from another screen
        // re-checks the state.
        super.onResume();
        if (!isImpersonating) {
            viewModel.submit();
        }
    }

    @Override
    public void onDismissed() {
        // Clearing the flag first means initContent runs at most once for each time onCreate sets
        // it. The feature gate is pushed into the SDK before content setup.
        if (viewModel.isVerified()) {
            viewModel.setVerified(false);
            sdkClient.setFeatureGate(featureGate);
            initContent();
        }
    }

    public void openNextScreen() {
        final AnalyticsTracker analytics = sdkClient.getAnalyticsClient();
        if (analytics != null) {
            // The analytics client may be null. When present, its source is set before navigation.
            analytics.setSource(AnalyticsTracker.Source.USER);
        }
        // With a saved list, the back stack is rebuilt and this activity is not finished here.
        // Otherwise TabsActivity starts and this activity finishes.
        if(getIntentList() != null) {
            buildBackStack(getIntentList()).startActivities();
        } else {
            TabsActivity.start(this);
            finish();
        }
    }

    @Override
    public void onEnvironmentSelected(EnvironmentModel environment) {
        viewModel.saveEnvironment(environment);
    }

    // Go to ServiceNow sign in screen on provided environment
    @Override
    @SuppressLint("CheckResult")
    public void onEnvironmentUpdated(EnvironmentModel env, boolean needUpdateClient) {
        // With needUpdateClient, the server is asked for its current minimum version before login.
        // Without it, the stored minimum version is used as it is.
        binding.progress.setVisibility(View.VISIBLE);
        if (needUpdateClient) {
            sdkClient.requestPreAuth(env.getUrl())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnError(timber.log.Timber::e)
                    .subscribe(preAuthResponse -> {
                        saveEnvironmentPrefs(env);
                        String updatedMinVersion = extractMinVersion(preAuthResponse);
                        EnvironmentModel modelToSave = env;
                        // Null-safe comparison. For example, a stored null version and a returned
                        // version give a new model that is saved to the repository and used for
                        // login.
                        if (!TextUtils.equals(updatedMinVersion, env.getMinVersion())) {
                            timber.log.Timber.e("API Version changed for %s, updating model", env.getUrl());
                            EnvironmentModel updatedEnv = new EnvironmentModel(env.getName(), env.getUrl(), updatedMinVersion);
                            repository.save(updatedEnv);
                            modelToSave = updatedEnv;
                        }

                        // The server's forceLocalLogin flag is passed on as remoteOnly for the SSO
                        // screen.
                        proceedWithLogin(modelToSave, ReleaseVersion.fromVersionPrefix(updatedMinVersion), preAuthResponse.getForceLocalLogin());
                        }, throwable -> {
                            // On failure, progress is hidden and an authorization error is shown
                            // on rootView. doOnError has already logged the throwable before this
                            // consumer runs.
                            binding.progress.setVisibility(View.GONE);
                            loginErrorHandler.showAuthorizationError(throwable, binding.rootView, getSupportFragmentManager());
                            LoggerRegistry.logThrowable(throwable, "Exception thrown while attempting to get support clients from: " + env.getUrl());
                        });

        } else {
            saveEnvironmentPrefs(env);
            ReleaseVersion releaseVersion = ReleaseVersion.fromVersionPrefix(env.getMinVersion());
            // An UNKNOWN stored version falls back to the default version rather than failing the
            // support check.
            proceedWithLogin(env, releaseVersion == ReleaseVersion.UNKNOWN ? ReleaseVersion.defaultVersion() : releaseVersion, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 200:
                // After a successful SSO login, submit runs now only if the activity is already
                // resumed. Otherwise the submit in onResume covers it.
                if (resultCode == RESULT_OK) {
                    viewModel.setReady(true);
                    viewModel.setRefreshing(false);
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        viewModel.submit();
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    handleLoginFail(data);
                }
                break;
            case 555: {
                // 12345 is the result code that carries an edited environment. A missing extras
                // bundle keeps needUpdateClient true, and only an explicit false for
                // "shouldGetSupportedClients" skips the pre-auth request.
                if (resultCode == 12345) {
                    boolean needUpdateClient = true;
                    if (data.getExtras() != null && !data.getExtras().getBoolean("shouldGetSupportedClients")) {
                        needUpdateClient = false;
                    }
                    final EnvironmentModel env = (EnvironmentModel) Parcels.unwrap(data.getParcelableExtra("environmentModel"));
                    if (env != null) {
                        onEnvironmentUpdated(env, needUpdateClient);
                    } else {
                        timber.log.Timber.e("EnvironmentModel is null");
                    }
                }
                break;
            }
            case 300: {
                // Only a successful PIN creation moves on. Any other result leaves the user on
                // this screen.
                if (resultCode == RESULT_OK) {
                    openNextScreen();
                }
                break;
            }
            case 1001:
                super.onActivityResult(requestCode, resultCode, data);
                // The result of request 1001 is also forwarded to the injected resultListener.
                resultListener.onResult(requestCode, resultCode, data);
                super.onActivityResult(requestCode, resultCode, data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
