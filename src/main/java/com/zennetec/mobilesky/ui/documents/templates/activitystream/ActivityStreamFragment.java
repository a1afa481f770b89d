/*
 * Shows an activity stream inside a form screen. The template comes either from the arguments
 * (newStaticInstance) or from posting the document named there (newInstance) on an IO thread;
 * showTemplate then gives it to the list adapter, tells the template listener and, when the parent
 * is an ActionMenuView and the first button redirects, fills that menu with work note and comment
 * items. Each item opens AddWorkNotesActivity for a result, and onActivityResult sends the
 * returned text through the view model with the stored redirection. A pending document request is
 * disposed when the view goes away.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.zennetec.mobilesky.databinding.ActivityStreamDetailBinding;
import com.zennetec.mobilesky.ui.documents.templates.BasicTemplateFragment;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.adapter.ActivityStreamAdapter;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.input.AddWorkNotesActivity;
import com.zennetec.mobilesky.ui.documents.templates.cells.TemplateReloadListener;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dagger.android.support.DaggerFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Embedded page of a form screen showing an activity stream: either the stream template handed
 * over (static) or the one the document with the given id returns.
 */
public class ActivityStreamFragment extends DaggerFragment {
    ThemeColors theme;
    javax.inject.Provider<AppseeAnalyticsTracker> analytics;
    Gson gson;
    ServiceNowSdk sdk;
    /**
     * Used as the list's adapter; showTemplate passes it the stream model through setData.
     */
    ActivityStreamAdapter presenterFactory;

    /**
     * Both listeners live only in these fields, not in the arguments, so a recreated fragment has
     * them null; every use below checks for that.
     */
    private BaseTemplateModel.TemplateListener templateListener;
    private Callback streamListener;
    /**
     * Set only by showTemplate, in the branch that also needs a view model; while null, results
     * from AddWorkNotesActivity are dropped.
     */
    private Redirection redirection;
    private ActivityStreamViewModel viewModel;
    private ActivityStreamDetailBinding binding;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static ActivityStreamFragment newInstance(String documentId, List<? extends ParamValue<?>> params,
                                                     String parentDocumentId, List<? extends ParamValue<?>> parentParams,
                                                     String requestContext, String parentId,
                                                     TemplateReloadListener actionListener,
                                                     BaseTemplateModel.TemplateListener templateListener,
                                                     Callback streamListener) {
        ActivityStreamFragment fragment = new ActivityStreamFragment();
        Bundle args = new Bundle();
        // These keys are the ones onViewCreated and loadDocument read back by the same strings.
        args.putString("documentId", documentId);
        args.putParcelable("paramValues", ParamValue.wrapParcelList(params));
        args.putString("parentDocumentId", parentDocumentId);
        args.putParcelable("parentParamValues", ParamValue.wrapParcelList(parentParams));
        args.putString("documentRequestContext", requestContext);
        args.putString("parent_id", parentId);
        fragment.setArguments(args);
        fragment.templateListener = templateListener;
        fragment.streamListener = streamListener;
        return fragment;
    }

    /**
     * Stores no "documentId" or "paramValues"; the template travels wrapped under "templateModel",
     * whose presence onViewCreated checks. parentId and requestContext come in the opposite order
     * from newInstance, and both are strings, so callers must keep the order right.
     */
    public static ActivityStreamFragment newStaticInstance(ActivityStreamTemplateModel templateModel, String parentDocumentId,
                                                           List<? extends ParamValue<?>> parentParams, String parentId,
                                                           String requestContext,
                                                           BaseTemplateModel.TemplateListener templateListener,
                                                           Callback streamListener) {
        ActivityStreamFragment fragment = new ActivityStreamFragment();
        Bundle args = new Bundle();
        args.putParcelable("templateModel", Parcels.wrap(templateModel));
        args.putString("parentDocumentId", parentDocumentId);
        args.putParcelable("parentParamValues", ParamValue.wrapParcelList(parentParams));
        args.putString("parent_id", parentId);
        args.putString("documentRequestContext", requestContext);
        fragment.setArguments(args);
        fragment.templateListener = templateListener;
        fragment.streamListener = streamListener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_activity_stream, container, false);
        // The form screen's view model factory builds the stream's view model; the stream shows from the start.
        if (getParentFragment() instanceof BasicTemplateFragment) {
            viewModel = new ViewModelProvider(this, ((BasicTemplateFragment<?>) getParentFragment()).viewModelFactory).get(ActivityStreamViewModel.class);
            viewModel.setProgress(true);
        }
        // When the parent is not a BasicTemplateFragment, viewModel stays null: the binding gets
        // null and showTemplate skips the menu, so no redirection is ever set.
        binding.setViewModel(viewModel);
        binding.setUser(sdk.getProperties().getStoredUser());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The adapter is attached empty; rows appear once showTemplate calls setData.
        binding.recyclerView.setAdapter(presenterFactory);
        // The stream's add control opens the form's actions sheet (streamListener).
        binding.commentInput.setOnClickListener(v -> {
            if (streamListener != null) {
                streamListener.onAction();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set here, once the view exists, so LiveData-backed bindings follow the view's lifecycle.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        Bundle args = requireArguments();
        // The key is present only in arguments from newStaticInstance, whose template is shown at
        // once without any request.
        ActivityStreamTemplateModel model = args.containsKey("templateModel")
                ? Parcels.unwrap(args.getParcelable("templateModel")) : null;
        if (model != null) {
            showTemplate(model);
        } else {
            loadDocument(args);
        }
    }

    /**
     * Posts the document and shows its template when it is an activity stream.
     */
    private void loadDocument(Bundle args) {
        List<ParamValue<?>> params = ParamValue.unwrapParcelList(args.getParcelable("paramValues"));
        // The request runs on the IO scheduler and its result is handled on the main thread;
        // adding it to disposables lets onDestroyView cancel it before it can touch a destroyed
        // view.
        disposables.add(sdk.getPushRegistrar()
                .postDocument(args.getString("documentId"), params, args.getString("documentRequestContext"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(document -> {
                    TemplateModel template = document.getTemplate();
                    // A document whose template is not an activity stream shows nothing, and an
                    // error is only logged through Timber, so the stream stays empty in both
                    // cases.
                    if (template instanceof ActivityStreamTemplateModel) {
                        showTemplate((ActivityStreamTemplateModel) template);
                    }
                }, timber.log.Timber::e));
    }

    private void showTemplate(ActivityStreamTemplateModel model) {
        presenterFactory.setData(model);
        if (templateListener != null) {
            templateListener.onTemplateLoaded(model);
        }
        // The form's actions sheet offers a work note and a comment through the stream's action;
        // the text typed in AddWorkNotesActivity goes back through redirectWithValue.
        if (getParentFragment() instanceof ActionMenuView && viewModel != null && model.getButtons() != null && !model.getButtons().isEmpty()
                && model.getButtons().get(0).getActionModel() instanceof RedirectionActionModel) {
            // Only the first button is looked at; its redirection is what every later note or
            // comment is sent through.
            redirection = ((RedirectionActionModel) model.getButtons().get(0).getActionModel()).getRedirection();
            viewModel.initActionManager(this, getTag());
            ActionMenuView menu = (ActionMenuView) getParentFragment();
            // The menu always gets the same two items, work note first, whatever else the
            // template's buttons hold.
            menu.setItems(new ArrayList<>(Arrays.asList(new BottomSheetMenuItem(BottomSheetMenuItem.ButtonType.WORD_NOTE),
                    new BottomSheetMenuItem(BottomSheetMenuItem.ButtonType.ADD_COMMENT))));
            // The request code is the ordinal of the tapped item's button type, which
            // onActivityResult compares with WORD_NOTE to tell a work note from a comment; the
            // item's text becomes the title, and the template's at-mention URL goes along.
            menu.setListener(item -> startActivityForResult(new Intent(requireContext(), AddWorkNotesActivity.class)
                    .putExtra(Intent.EXTRA_TITLE, getString(item.getTextSource()))
                    .putExtra(AddWorkNotesActivity.EXTRA_AT_MENTION_REDIRECT_URL, model.getAtMentionRedirectUrl()), item.getType().ordinal()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. A non-null redirection implies a non-null viewModel,
        // because both come from the showTemplate branch that checks viewModel first.
        if (resultCode == Activity.RESULT_OK && redirection != null) {
            // The third argument is true only when the request code matches WORD_NOTE, so a
            // comment passes false.
            viewModel.redirectWithValue(redirection, data.getStringExtra(Intent.EXTRA_TEXT),
                    requestCode == BottomSheetMenuItem.ButtonType.WORD_NOTE.ordinal(), false);
        }
    }

    @Override
    public void onDestroyView() {
        // clear disposes the pending request but, unlike dispose, leaves the container usable for
        // a later view of the same fragment.
        disposables.clear();
        super.onDestroyView();
    }
}
