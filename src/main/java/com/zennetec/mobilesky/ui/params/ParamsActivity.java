/*
 * Hosts the parameter-entry flow. It reads field definitions, values, policies and symbols from
 * its launch data, hands them to ParamsActivityViewModel, and shows whichever fragment the view
 * model's screen state names. Launch data goes through an app-wide bundle cache: the intent
 * carries only a key, and every getter reads back through getBundle. On submit, refresh either
 * returns the values to the caller as an activity result or, in write-back mode, hands them to an
 * ActionManager, whose alert callbacks finish the activity or show a snackbar.
 */
package com.zennetec.mobilesky.ui.params;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.cabrillo.R;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.databinding.ActivityParamsBinding;
import com.zennetec.mobilesky.ui.documents.templates.ActionConfirmationDialog;
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuManager;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabBackStack;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.AlpDestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.offline.OfflineSnackbarLifecycleObserver;
import com.zennetec.mobilesky.ui.params.input.image.ParamInputSignatureFragment;
import com.zennetec.mobilesky.ui.params.input.list.ParamInputListFragment;
import com.zennetec.mobilesky.ui.params.input.list.ParamInputSearchListFragment;
import com.zennetec.mobilesky.ui.params.input.text.ParamInputEditTextFragment;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.mobilesky.ui.utils.ResultIntentHelper;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.AlertSnackbars;
import com.zennetec.mobilesky.utils.SnackbarBuilder;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.rest.models.actions.AlertModel;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.policies.PolicyModel;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.responces.AlertResponse;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.parceler.Parcels;

import javax.inject.Provider;
import com.zennetec.mobilesky.ErrorLogger;

public class ParamsActivity extends DaggerAppCompatActivity implements Refreshable, ActionConfirmationDialog.OnDialogActionListener,
        ActionManager.AlertListener {

    public static final String[] requiredPermissions = {android.Manifest.permission.CAMERA};

    @Inject SecurityPolicy securityPolicy;

    @Inject ViewModelProvider.Factory viewModelFactory;
    @Inject ThemedActivityHelper themedActivityHelper;
    @Inject
    DynamicMenuManager dynamicMenu;

    @Inject OfflineSnackbarLifecycleObserver offlineSnackbarObserver;

    @Inject Provider<AppseeAnalyticsTracker> analyticsProvider;

    /**
     * Created in initViewModel; every later onCreate step and every callback reads it.
     */
    private ParamsActivityViewModel paramsViewModel;
    /**
     * Created only in write-back mode, so alert snackbars and onParamsSubmitted depend on
     * setUpWriteBack having run with the flag set.
     */
    private ActionManager actionManager;
    /**
     * Cached copy of the bundle flag, set in setUpWriteBack. showScreen and finishWithParams
     * branch on it.
     */
    private boolean isWriteBackAction;
    private ActivityParamsBinding binding;

    public static Intent createIntent(Context context,
                                      Object keyObject,
                                      String formId,
                                      String title,
                                      List<ParamFieldModel> fields,
                                      List<? extends ParamValue> paramValues,
                                      List<PolicyModel> policies,
                                      Map<String, Operand> symbolsMap) {
        Intent intent = new Intent(context, ParamsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("keyObject", Parcels.wrap(keyObject));
        bundle.putString("title", title);
        bundle.putString("form_id", formId);
        bundle.putParcelable("paramFields", Parcels.wrap(fields));
        bundle.putParcelable("paramValues", Parcels.wrap(paramValues));
        bundle.putParcelable("policies", Parcels.wrap(policies));
        bundle.putParcelable("symbolsMap", Parcels.wrap(symbolsMap));
        // The whole Parceler-wrapped bundle goes into the cache, and the intent carries only the
        // cache key rather than the full payload.
        bundle = cacheBundle(bundle);
        intent.putExtras(bundle);
        return intent;
    }

    public static Intent createWriteBackIntent(Context context,
                                               String formListId,
                                               String formTitle,
                                               Object keyObject,
                                               Redirection currentRedirection,
                                               List<ParamFieldModel> paramFields,
                                               List<? extends ParamValue> paramValues,
                                               List<PolicyModel> policies,
                                               Map<String, Operand> symbolsMap,
                                               String previousDocumentId,
                                               List<? extends ParamValue<?>> documentParamsValue,
                                               String documentContext,
                                               String masterItemId) {
        Intent intent = new Intent(context, ParamsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("keyObject", Parcels.wrap(keyObject));
        bundle.putString("title", formTitle);
        bundle.putString("form_id", formListId);
        bundle.putParcelable("redirection", Parcels.wrap(currentRedirection));
        bundle.putParcelable("paramFields", Parcels.wrap(paramFields));
        bundle.putParcelable("paramValues", Parcels.wrap(paramValues));
        bundle.putParcelable("policies", Parcels.wrap(policies));
        bundle.putParcelable("symbolsMap", Parcels.wrap(symbolsMap));
        bundle.putString("previous_document_id", previousDocumentId);
        bundle.putParcelable("document_params_value", Parcels.wrap(documentParamsValue));
        bundle.putString("document_context", documentContext);
        bundle.putString("master_item_id", masterItemId);
        // Marks the launch as write-back. createIntent leaves this key out, and isWriteBackAction
        // then reads false by default.
        bundle.putBoolean("is_write_back_action", true);
        bundle = cacheBundle(bundle);
        intent.putExtras(bundle);
        return intent;
    }


    private String getDocumentContext() {
        return getBundle().getString("document_context");
    }
    private List<ParamValue<?>> getDocumentParamValues() {
        Parcelable parcelable = getBundle().getParcelable("document_params_value");
        return Parcels.unwrap(parcelable);
    }
    private String getFormId() {
        return getBundle().getString("form_id");
    }

    private boolean isWriteBackAction() {
        return getBundle().getBoolean("is_write_back_action", false);
    }

    private Object getKeyObject() {
        return Parcels.unwrap(getBundle().getParcelable("keyObject"));
    }

    private List<ParamFieldModel> getParamFields2() {
        return Parcels.unwrap(getBundle().getParcelable("paramFields"));
    }

    private List<ParamValue<?>> getParamValues() {
        return Parcels.unwrap(getBundle().getParcelable("paramValues"));
    }

    private List<PolicyModel> getPolicies2() {
        return Parcels.unwrap(getBundle().getParcelable("policies"));
    }

    /**
     * Returns the URL of the destination on the selected menu tab. It is null when no tab stack is
     * selected or the stack has no destination.
     */
    private String getCurrentDestinationId() {
        String currentDestinationId = null;
        TabBackStack backStack = dynamicMenu.getSelectedStack();
        if (backStack != null) {
            AlpDestinationScreen currentDestinationScreen = backStack.findDestination();
            if (currentDestinationScreen != null) {
                currentDestinationId = currentDestinationScreen.getUrl();
            }
        }
        return currentDestinationId;
    }


    private String getPreviousDocumentId2() {
        return getBundle().getString("previous_document_id");
    }

    private Redirection getRedirection2() {
        return Parcels.unwrap(getBundle().getParcelable("redirection"));
    }
    /**
     * Null when no redirection is stored; otherwise the stored redirection's request context.
     */
    private String getRedirectionRequestContext() {
        String requestContext = null;
        if(getRedirection2() != null) {
            requestContext = getRedirection2().getRequestContext();
        }
        return requestContext;
    }

    /**
     * Static readers for the caller's result handling. Their extra keys match the ones written in
     * finishWithParams, and getResultParamValues pairs with the wrapParcelList call made there.
     */
    public static Object getResultKeyObject(Intent data) {
        Parcelable parcelable = data.getParcelableExtra("resultKeyObject");
        return Parcels.unwrap(parcelable);
    }

    public static List<ParamValue<?>> getResultParamValues(Intent data) {
        return ParamValue.unwrapParcelList(data.getParcelableExtra("resultParamValues"));
    }

    public static boolean hasResultKeyObject(Intent data) {
        return data.hasExtra("resultKeyObject");
    }

    /**
     * Must run after initViewModel, because it calls sendAction on the view model. The
     * ActionManager is built with this activity, which implements ActionManager.AlertListener.
     */
    private void setUpWriteBack() {
        isWriteBackAction = isWriteBackAction();
        if(isWriteBackAction) {
            actionManager = new ActionManager(this, this);
            paramsViewModel.sendAction(getPreviousDocumentId2(), getDocumentParamValues(), getDocumentContext(), actionManager);
        }
    }

    private String getTitle2() {
        return getBundle().getString("title");
    }

    private Map<String, Operand> getSymbolsMap2() {
        return Parcels.unwrap(getBundle().getParcelable("symbolsMap"));
    }

    private void initViewModel() {
        paramsViewModel = new ViewModelProvider(this, viewModelFactory).get(ParamsActivityViewModel.class);
        // The view model gets every launch value at once. Each value is fetched through getBundle
        // and unwrapped separately.
        paramsViewModel.initialize(getParamFields2(), getParamValues(), getPolicies2(), getSymbolsMap2(), getRedirectionRequestContext(), getTitle2(), getFormId(), getRedirection2());
    }

    /**
     * Every launch value lives in the bundle cache under the key that cacheBundle put in the
     * intent. An intent built without that key fails here with a logged error and a
     * RuntimeException.
     */
    private Bundle getBundle() {
        String bundleKey = getIntent().getStringExtra(EXTRA_BUNDLE_CACHE_KEY);
        if (bundleKey == null) {
            ErrorLogger.error("No extras provided via a bundle cache key");
            throw new RuntimeException("Must provide a bundle to ParamsActivity via the"
                    + " makeSafeArguments() method.");
        }
        return SkyNowApp.getBundleCache().getBundle(bundleKey);
    }

    public static final String EXTRA_BUNDLE_CACHE_KEY = "bundle_cache_key";

    /**
     * Stores the given bundle in the app's cache and returns a new bundle holding only its key
     * under EXTRA_BUNDLE_CACHE_KEY. getBundle later uses that key to fetch the bundle.
     */
    static public Bundle cacheBundle(Bundle bundle) {
        Bundle makeNewBundle = new Bundle();
        String key = SkyNowApp.getBundleCache().putBundle(bundle);
        makeNewBundle.putString(EXTRA_BUNDLE_CACHE_KEY, key);
        return makeNewBundle;
    }
    private void observeViewModel() {
        // Screen-state changes drive showScreen, and a navigate-back event ends the activity.
        paramsViewModel.getScreenState().observe(this, this::showScreen);
        paramsViewModel.getNavigateBack().observe(this, (v) -> finish());
    }

    private void showScreen(ParamsScreen screen) {
        // In write-back mode the key object must be an ActionManager.WriteBackAction, since it is
        // cast here. The event is logged on every screen change, not only the first.
        if(isWriteBackAction) {
            String actionId = ((ActionManager.WriteBackAction)getKeyObject()).getActionMetadata().getId();
            String actioName = ((ActionManager.WriteBackAction) getKeyObject()).getActionMetadata().getName();
            paramsViewModel.logEvent(actionId, actioName);
        }

        Fragment fragment = null;
        String tag = null;

        // Each case first reuses a fragment already registered under its tag, such as one restored
        // after recreation, and creates a new one only when none exists. A screen value with no
        // case leaves fragment null, and nothing is shown.
        switch(screen) {
            case PARAMS_FRAGMENT:
                tag = ParamsFragment.TAG;
                fragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment == null) {
                    fragment = ParamsFragment.newInstance();
                }
                break;
            case PARAMS_MULTI_ENTRY_FRAGMENT:
                tag = ParamsMultiEntryFragment.TAG;
                fragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment == null) {
                    fragment = ParamsMultiEntryFragment.newInstance();
                }
                break;
            case PARAMS_MULTI_ENTRY_REVIEW_FRAGMENT:
                tag = ParamsMultiEntryReviewFragment.TAG;
                fragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment == null) {
                    fragment = ParamsMultiEntryReviewFragment.newInstance();
                }
                break;
            case PARAM_INPUT_LIST_FRAGMENT:
                tag = ParamInputListFragment.TAG;
                fragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment == null) {
                    fragment = ParamInputListFragment.newInstance();
                }
                break;
            case PARAM_INPUT_SEARCH_LIST_FRAGMENT:
                tag = ParamInputSearchListFragment.TAG;
                fragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment == null) {
                    fragment = ParamInputSearchListFragment.newInstance();
                }
                break;
            case PARAM_INPUT_EDIT_TEXT_FRAGMENT:
                tag = ParamInputEditTextFragment.TAG;
                fragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment == null) {
                    fragment = ParamInputEditTextFragment.newInstance();
                }
                break;
            case PARAM_INPUT_SIGNATURE_FRAGMENT:
                tag = ParamInputSignatureFragment.TAG;
                fragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment == null) {
                    fragment = ParamInputSignatureFragment.newInstance();
                }
                break;

        }

        if (fragment != null) {
            showFragment(fragment, tag);
        }

    }

    private void showFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment, tag);
        // Screen-view tracking runs only once the transaction has actually committed.
        transaction.runOnCommit(() -> paramsViewModel.trackScreenViews());
        transaction.commit();
    }

    private void showAlertMessage(@NonNull List<AlertModel> alerts) {


        // An empty list gives an empty summary and so the generic error snackbar. A non-empty list
        // whose summary still comes out empty gets the same generic snackbar.
        boolean showSafetyAlerts = alerts.size() == 0;

        final String alertSummary = !showSafetyAlerts ? ActionManager.buildAlertSummary(this, alerts) : "";

        // buildAlertSnackbar goes through actionManager, which exists only in write-back mode.
        final SnackbarBuilder message = TextUtils.isEmpty(alertSummary)  ?
                AlertSnackbars.alert(getString(com.zennetec.requestor.R.string.err_making_action)) :
                actionManager.buildAlertSnackbar(alerts, alertSummary, true);

        showMessage(message);
    }

    private void finishWithParams(@NonNull List<ParamValue<?>> paramValues) {
        // Outside write-back mode, the values, key object and previous document id return to the
        // caller with RESULT_OK. In write-back mode the values go to actionManager, and the
        // activity does not finish here.
        if(!isWriteBackAction) {
            Intent data = new Intent();
            data.putExtra("resultKeyObject", Parcels.wrap(getKeyObject()));
            data.putExtra("resultParamValues", ParamValue.wrapParcelList(paramValues));
            data.putExtra("previous_document_id", getPreviousDocumentId2());
            setResult(RESULT_OK, data);
            finish();
        } else {
            actionManager.onParamsSubmitted(paramValues, getKeyObject());
        }
    }

    private void finishWithAlerts(@NonNull List<AlertModel> alerts,
                                  boolean errorFound,
                                  @Nullable DestinationScreen destinationScreen,
                                  Redirection redirection) {
        // The result intent built by ResultIntentHelper carries the alerts, error flag,
        // destination and redirection. It is sent with RESULT_OK even when errorFound is true.
        final Intent data = ResultIntentHelper.createResultIntent(alerts, errorFound, destinationScreen, redirection);
        setResult(RESULT_OK, data);
        finish();

    }

    private void showMessage(@Nullable SnackbarBuilder sb) {
        if (sb != null) {
            sb.show(binding.contentLayout);
        }
    }

    @Override
    public void refresh() {

        // Copies the view model's values, so the action holds its own list.
        List<ParamValue<?>> paramValues = new ArrayList<>(paramsViewModel.getParamValues());
        ActionManager.WriteBackAction action = new ActionManager.WriteBackAction(
                paramValues,
                null,
                getRedirection2(),
                getPreviousDocumentId2(),
                getCurrentDestinationId()
        );

        // A redirection with confirmation text first opens a dialog, and submission then continues
        // in onActionConfirmed with the action's params. Without that text the values are
        // submitted at once.
        if(getRedirection2() != null && !TextUtils.isEmpty(getRedirection2().getConformationText())) {
            ActionConfirmationDialog.showActionConfirmation(getSupportFragmentManager(), action);
        } else {
            finishWithParams(paramValues);
        }
    }

    @Override
    public void onRedirectionConfirmed(String actionName, String actionId) {
        AppseeAnalyticsTracker tracker = analyticsProvider.get();
        // A null tracker from the provider skips tracking.
        if(tracker != null) {
            tracker.trackActionConfirmation(actionName, actionId);
        }
    }

    @Override
    public void onAlertsHandled(@NonNull List<AlertModel> alerts, boolean errorFound, @Nullable DestinationScreen destinationScreen, Redirection redirection,
                                Map<String, AlertResponse.AttachmentResponse> newAttachments) {
        finishWithAlerts(alerts, errorFound, destinationScreen, redirection);
    }

    @Override
    public void onActionConfirmed(ActionManager.WriteBackAction action) {
        finishWithParams(action.getParams());
    }

    @Override
    public void onAlertsUpdated(List<AlertModel> alerts) {
        showAlertMessage(alerts);
        // Marks the result as cancelled but does not finish, so the user stays on the form after
        // seeing the alert.
        setResult(RESULT_CANCELED, null);
    }

    @Override
    public void onBackPressed() {
        // Back presses go to the view model instead of the default finish. The activity closes
        // only when getNavigateBack fires.
        paramsViewModel.onBack();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window security is applied before any content view is set.
        securityPolicy.applyWindowSecurity(getWindow());
        binding = DataBindingUtil.setContentView(this, com.zennetec.requestor.R.layout.activity_params);
        // Order matters: setUpWriteBack needs paramsViewModel, and observeViewModel comes last so
        // that showScreen sees isWriteBackAction already set.
        initViewModel();
        setUpWriteBack();
        observeViewModel();
    }


}
