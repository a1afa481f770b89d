/*
 * Base class for document screens that reacts to two view-model streams once the view exists. A
 * document load status of ERROR is logged, using the status message or a fallback text. The user
 * sees a snackbar with the fallback text only. A non-null empty-state model is turned into a view
 * by viewBuilder, whose actions go back to the view model, and handed to attachEmptyStateView for
 * a subclass to place.
 */
package com.zennetec.mobilesky.ui.documents;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.zennetec.mobilesky.ui.EmptyStateViewFactory;
import com.zennetec.mobilesky.ui.documents.templates.BasicTemplateFragment;
import com.zennetec.mobilesky.utils.AlertSnackbars;
import com.zennetec.requestor.R;
import com.zennetec.sdk.requests.results.RequestStatus;
import com.zennetec.sdk.requests.results.LoadState;
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;

public abstract class DocumentFragment extends BasicTemplateFragment {

    /**
     * showEmptyState dereferences this without a check, so it must be assigned before an
     * empty-state model is emitted.
     */
    EmptyStateViewFactory viewBuilder;

    @Override
    public abstract DocumentViewModel getViewModel();

    private void showEmptyState(EmptyStateModel emptyStateModel) {
        Context context = getContext();
        // getContext() is null while the fragment is not attached, and no view is built then.
        if (context == null)
            return;

        View emptyStateView = viewBuilder.createEmptyStateView(emptyStateModel, context,
                action -> getViewModel().executeAction(action));

        attachEmptyStateView(emptyStateView);
    }

    /**
     * No-op by default: the empty-state view is built but not shown unless a subclass overrides
     * this.
     */
    protected void attachEmptyStateView(View emptyStateView) { }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DocumentViewModel vm = getViewModel();
        if (vm == null) return;

        LiveData documentLiveData = vm.getDocumentLiveData();
        if (documentLiveData != null) {
            documentLiveData.observe(getViewLifecycleOwner(), (Observer<RequestStatus>) loadResult -> {
                // Only an ERROR status reacts; a null result and every other state are ignored.
                if (loadResult == null || loadResult.getStatus() != LoadState.ERROR) return;

                timber.log.Timber.e(TextUtils.isEmpty(loadResult.getMessage()) ?
                        getString(R.string.err_loading_document) : loadResult.getMessage());
                AlertSnackbars.alert(getString(R.string.err_loading_document))
                        .show(view);
            });
        }

        vm.getEmptyState().observe(getViewLifecycleOwner(), emptyStateModel -> {
            if (emptyStateModel != null) {
                showEmptyState(emptyStateModel);
            }
        });

        String name = vm.getDocumentName();

        TemplateModel template = vm.getTemplate2();
        if (name == null && template != null) {
            name = template.getName();
        }
    }
}
