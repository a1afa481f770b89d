package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.adapter.ActivityStreamAdapter;
import com.zennetec.mobilesky.ui.documents.templates.cells.CellActionListener2;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import org.parceler.Parcels;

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
    ActivityStreamAdapter presenterFactory;

    private BaseTemplateModel.TemplateListener templateListener;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static ActivityStreamFragment newInstance(String documentId, List<? extends ParamValue<?>> params,
                                                     String parentDocumentId, List<? extends ParamValue<?>> parentParams,
                                                     String requestContext, String parentId,
                                                     CellActionListener2 actionListener,
                                                     BaseTemplateModel.TemplateListener templateListener,
                                                     Callback streamListener) {
        ActivityStreamFragment fragment = new ActivityStreamFragment();
        Bundle args = new Bundle();
        args.putString("documentId", documentId);
        args.putParcelable("paramValues", ParamValue.wrapParcelList(params));
        args.putString("parentDocumentId", parentDocumentId);
        args.putParcelable("parentParamValues", ParamValue.wrapParcelList(parentParams));
        args.putString("documentRequestContext", requestContext);
        args.putString("parent_id", parentId);
        fragment.setArguments(args);
        fragment.templateListener = templateListener;
        return fragment;
    }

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
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(presenterFactory);
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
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
        disposables.add(sdk.getPushRegistrar()
                .postDocument(args.getString("documentId"), params, args.getString("documentRequestContext"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(document -> {
                    TemplateModel template = document.getTemplate();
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
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }
}
