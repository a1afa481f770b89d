/*
 * Reads the redirection, parameter data and context params from the launch intent and gives them,
 * with an ActionManager, to the activity-scoped ParameterViewModel. From then on the view model
 * drives the screen. Each fragment state it emits becomes a fragment swap in the container, and a
 * save result or back press ends the activity through it. The action manager receives forwarded
 * activity results, and its alert callbacks set this activity's result.
 */
package com.zennetec.mobilesky.parameter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.parameter.input.attachment.ParameterAttachmentModalFragment;
import com.zennetec.mobilesky.parameter.input.choice.ParameterChoiceModalFragment;
import com.zennetec.mobilesky.parameter.input.ranking.ParameterRankingModalFragment;
import com.zennetec.mobilesky.parameter.input.reference.ParameterReferenceListModalFragment;
import com.zennetec.mobilesky.parameter.input.string.ParameterStringModalFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.offline.OfflineSnackbarLifecycleObserver;
import com.zennetec.mobilesky.ui.utils.ResultIntentHelper;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.rest.models.actions.AlertModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.responces.AlertResponse;

import org.parceler.Parcels;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Hosts a parameter screen: the template with its inputs, and the modal screen of the input being
 * edited, as ParameterViewModel's fragment state names them. Submitting runs the redirection with
 * the filled parameter data; the alerts it yields go back to the caller as the activity result.
 */
public class ParameterActivity extends DaggerAppCompatActivity implements ActionManager.AlertListener {

    /**
     * createIntent and onCreate must use the same keys; an intent built elsewhere without them is
     * closed at once by onCreate.
     */
    private static final String EXTRA_REDIRECTION = "parameter_redirection";
    private static final String EXTRA_PARAMETER_DATA = "parameter_data";
    private static final String EXTRA_PREVIOUS_DOCUMENT_ID = "previous_document_id";
    private static final String EXTRA_CONTEXT_PARAMS = "context_params";

    @Inject
    Provider<AppseeAnalyticsTracker> analyticsProvider;
    @Inject
    OfflineSnackbarLifecycleObserver offlineObserver;
    @Inject
    SecurityPolicy securityPolicy;
    @Inject
    ViewModelProvider.Factory navigator;

    private ParameterViewModel viewModel;
    private ActionManager actionManager;

    public static Intent createIntent(Context context, Redirection redirection, ParameterData parameterData,
                                      String previousDocumentId, List<? extends ParamValue<?>> contextParams) {
        Intent intent = new Intent(context, ParameterActivity.class);
        // The redirection goes through Parceler and must come back through Parcels.unwrap; the
        // parameter data is put as a plain Parcelable.
        intent.putExtra(EXTRA_REDIRECTION, Parcels.wrap(redirection));
        intent.putExtra(EXTRA_PARAMETER_DATA, parameterData);
        intent.putExtra(EXTRA_PREVIOUS_DOCUMENT_ID, previousDocumentId);
        // The context params are packed by ParamValue.wrapParcelList, and onCreate unpacks them
        // with unwrapParcelList.
        intent.putExtra(EXTRA_CONTEXT_PARAMS, ParamValue.wrapParcelList(contextParams));
        return intent;
    }

    public ParameterViewModel getViewModel() {
        return viewModel;
    }

    public ActionManager getActionManager() {
        return actionManager;
    }

    /**
     * Null when the launcher passed no previous document id; the template fragment passes this
     * value on to submit.
     */
    public String getPreviousDocumentId() {
        return getIntent().getStringExtra(EXTRA_PREVIOUS_DOCUMENT_ID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window security is applied before any content is set.
        securityPolicy.applyWindowSecurity(getWindow());
        setContentView(com.zennetec.requestor.R.layout.activity_parameter);

        // Created before the view model is initialized, because initialize and the later submit
        // both receive this manager.
        actionManager = new ActionManager(this, this);
        // The view model outlives recreation, so on rotation this returns the same instance and
        // initialize runs on it again with the same extras.
        viewModel = new ViewModelProvider(this, navigator).get(ParameterViewModel.class);

        Redirection redirection = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_REDIRECTION));
        ParameterData parameterData = getIntent().getParcelableExtra(EXTRA_PARAMETER_DATA);
        List<ParamValue<?>> contextParams = ParamValue.unwrapParcelList(getIntent().getParcelableExtra(EXTRA_CONTEXT_PARAMS));
        // Both values are needed to show anything, so without either one the screen closes before
        // any observer is registered.
        if (redirection == null || parameterData == null) {
            timber.log.Timber.e("ParameterActivity started without a redirection or parameter data");
            finish();
            return;
        }
        viewModel.initialize(redirection, parameterData, contextParams, actionManager);

        // LiveData sends the latest state to a new observer, so after recreation the current
        // screen is requested again through showFragment.
        viewModel.getFragmentState().observe(this, this::showFragment);
        // Back on the template: the document stays cached only when it can be resumed.
        viewModel.getSaveResult().observe(this, resumable -> finish());
    }

    private void showFragment(ParameterFragmentType type) {
        // A null state means there is nothing to show yet.
        if (type == null) {
            return;
        }
        String tag = type.name();
        // A fragment with this tag is already present, for example one restored by the fragment
        // manager after recreation. Returning here keeps a repeated state from replacing it with a
        // fresh copy that has no restored state.
        if (getSupportFragmentManager().findFragmentByTag(tag) != null) {
            return;
        }
        Fragment fragment;
        switch (type) {
            case PARAMETER_STRING_MODAL_FRAGMENT:
                fragment = ParameterStringModalFragment.Companion.newInstance();
                break;
            case PARAMETER_ATTACHMENT_MODAL_FRAGMENT:
                fragment = ParameterAttachmentModalFragment.Companion.newInstance();
                break;
            case PARAMETER_CHOICE_MODAL_FRAGMENT:
                fragment = ParameterChoiceModalFragment.Factory.create();
                break;
            case PARAMETER_REFERENCE_LIST_MODAL_FRAGMENT:
                fragment = ParameterReferenceListModalFragment.Factory.create();
                break;
            case PARAMETER_RANKING_MODAL_FRAGMENT:
                fragment = ParameterRankingModalFragment.Companion.newInstance();
                break;
            case PARAMETER_TEMPLATE_FRAGMENT:
            // Any type without its own case falls back to the template screen.
            default:
                fragment = new ParameterTemplateFragment();
                break;
        }
        // replace removes whatever fragment holds the container, so only one screen is shown at a
        // time. The tag is the enum name checked above.
        getSupportFragmentManager().beginTransaction()
                .replace(com.zennetec.requestor.R.id.container, fragment, tag)
                .commit();
    }

    @Override
    public void onBackPressed() {
        // The view model decides: a modal returns to the template, the template ends the screen.
        viewModel.handleBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of activities the action manager started are routed back to it; the activity
        // acts on none of them itself.
        actionManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAlertsHandled(@NonNull List<AlertModel> alerts, boolean dismissScreen,
                                @Nullable DestinationScreen destinationScreen, Redirection redirection,
                                Map<String, AlertResponse.AttachmentResponse> attachments) {
        // ResultIntentHelper packs the alerts, dismiss flag, destination and redirection for the
        // calling screen to act on.
        setResult(RESULT_OK, ResultIntentHelper.createResultIntent(alerts, dismissScreen, destinationScreen, redirection));
        finish();
    }

    @Override
    public void onAlertsUpdated(List<AlertModel> alerts) {
        // The user stays on the screen; the result is cancelled in case it is closed from here.
        setResult(RESULT_CANCELED, null);
    }
}
