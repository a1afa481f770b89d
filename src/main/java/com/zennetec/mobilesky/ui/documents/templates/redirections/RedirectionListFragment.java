/*
 * Shows a document's redirections as a divided vertical list inside an embedded document fragment.
 * newInstance describes a document to open by id and parameters, while newStaticInstance carries a
 * ready template model; both store their values in the cached argument bundle that the private
 * getters read. onCreate obtains the DocumentViewModel, onCreateView opens the document, observes
 * its template data and builds the list, and onViewCreated checks connectivity on first creation.
 * Loaded redirections fill the adapter and go to the optional template listener; row clicks go to
 * the view model and confirmations to the analytics tracker.
 */
package com.zennetec.mobilesky.ui.documents.templates.redirections;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennetec.mobilesky.databinding.ProgressRecyclerBinding;
import com.zennetec.mobilesky.databinding.RedirectionItemBinding;
import com.zennetec.mobilesky.ui.documents.DocumentFragment;
import com.zennetec.mobilesky.ui.documents.DocumentViewModel;
import com.zennetec.mobilesky.ui.lists.adapter.ItemListAdapter;
import com.zennetec.mobilesky.ui.lists.adapter.RedirectionItemListener;
import com.zennetec.requestor.R;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.redirections.RedirectionsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.utils.NetworkSecurityUtils;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcels;

public class RedirectionListFragment extends DocumentFragment implements RedirectionItemListener<Redirection> {

    private BaseTemplateModel.TemplateListener listener;
    /**
     * Package-private so RedirectionListFragmentInjector can assign it; the tracker is fetched
     * from it on each use and may be null.
     */
    javax.inject.Provider<AppseeAnalyticsTracker> trackerProvider;
    private ItemListAdapter<Redirection, RedirectionItemBinding> adapter;
    private ProgressRecyclerBinding binding;
    private DocumentViewModel viewModel;

    /**
     * Leaves listener null, which loadTemplate checks before calling it.
     */
    public RedirectionListFragment() {
        setEmbedded(true);
    }

    public RedirectionListFragment(BaseTemplateModel.TemplateListener listener) {
        setEmbedded(true);
        this.listener = listener;
    }

    private String getPreviousDocumentId() {
        Bundle arguments = getCachedBundle();
        // An empty bundle is only logged; the lookup still runs and yields null.
        if (arguments.isEmpty()) {
            timber.log.Timber.e("Fragment without arguments");
        }
        return arguments.getString("previousDocumentId");
    }

    private RedirectionsTemplateModel getTemplateModel() {
        Bundle arguments = getCachedBundle();
        // Unlike the other getters, this one returns null for an empty bundle, so loadTemplate
        // skips loading a template.
        if (arguments.isEmpty()) {
            timber.log.Timber.e("Fragment without arguments");
            return null;
        }
        return Parcels.unwrap(arguments.getParcelable("templateModel"));
    }

    private void setupRecyclerView() {
        adapter = new ItemListAdapter<>(R.layout.row_redirection_list,
                (redirection, itemBinding) -> itemBinding.setRedirection(redirection));
        adapter.setItemListener(this);

        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_simple_line_divider));
        binding.list.addItemDecoration(itemDecoration);

        binding.list.setAdapter(adapter);
    }

    /**
     * Sets up the functionality that requests the document sections and loads them into the adapter
     */
    private void loadTemplate() {
        // Dynamic instances open the document with a visible load; isEmbedded always returns true
        // here, so the last argument is always false. Static instances open it silently.
        if (isDynamic()) {
            viewModel.openDocument(getDocumentId(), getDocumentParamValues(), getDocumentContext(), getPreviousDocumentId(), !isEmbedded());
        } else {
            viewModel.openDocumentSilently(getDocumentId(), getDocumentParamValues(), getDocumentContext(), getPreviousDocumentId());
        }

        // LiveData delivers values only once the view lifecycle has started, by which time
        // setupRecyclerView has created the adapter. Models of any other template type are
        // ignored.
        viewModel.getTemplateData().observe(getViewLifecycleOwner(), templateModel -> {
            if (!(templateModel instanceof RedirectionsTemplateModel)) {
                return;
            }
            RedirectionsTemplateModel model = (RedirectionsTemplateModel) templateModel;
            if (listener != null) {
                listener.onTemplateLoaded(model);
            }
            List<Redirection> redirections = model.getContentRedirections();
            adapter.setItems(redirections);

            // The loading state is set to true when there are no redirections (null or empty) and
            // to false otherwise.
            viewModel.getLoadingState().setValue(redirections == null || redirections.isEmpty());
        });

        // Only static instances hold a template model, and it is pushed into the view model so the
        // observer above receives it.
        RedirectionsTemplateModel templateModel = getTemplateModel();
        if (templateModel != null) {
            viewModel.loadTemplate(templateModel);
        }
    }

    /**
     * newStaticInstance sets is_static to true; newInstance never sets it, so getBoolean returns
     * its default false and the fragment counts as dynamic.
     */
    private boolean isDynamic() {
        Bundle arguments = getCachedBundle();
        if (arguments.isEmpty()) {
            timber.log.Timber.e("Fragment without arguments");
        }
        return !arguments.getBoolean("is_static");
    }

    public static RedirectionListFragment newInstance(String documentId, List<? extends ParamValue<?>> params,
                                                      String parentDocumentId, List<? extends ParamValue<?>> parentDocumentParamValues,
                                                      String documentContext, String previousDocumentId, BaseTemplateModel.TemplateListener listener) {
        // The listener goes through the constructor, not the bundle, so a fragment recreated from
        // its arguments alone has none.
        RedirectionListFragment instance = new RedirectionListFragment(listener);
        Bundle bundle = new Bundle();
        bundle.putString("documentId", documentId);
        // Parameter lists are wrapped so they can be stored as a parcelable;
        // getDocumentParamValues unwraps them.
        bundle.putParcelable("documentParamValues", ParamValue.wrapParcelList(params));
        bundle.putString("parentDocumentId", parentDocumentId);
        bundle.putParcelable("parentDocumentParamValues", ParamValue.wrapParcelList(parentDocumentParamValues));
        bundle.putString("documentContext", documentContext);
        bundle.putString("previousDocumentId", previousDocumentId);
        instance.setCacheArguments(bundle);
        return instance;
    }

    public static RedirectionListFragment newStaticInstance(RedirectionsTemplateModel templateModel, String previousDocumentId,
                                                            BaseTemplateModel.TemplateListener listener) {
        RedirectionListFragment instance = new RedirectionListFragment(listener);
        Bundle bundle = new Bundle();
        // The model is wrapped with Parceler here and unwrapped by getTemplateModel; no document
        // id is stored for static instances.
        bundle.putParcelable("templateModel", Parcels.wrap(templateModel));
        bundle.putBoolean("is_static", true);
        bundle.putString("previousDocumentId", previousDocumentId);
        instance.setCacheArguments(bundle);
        return instance;
    }

    @Override
    public UrlModel createUploadUrl(String documentId) {
        return null;
    }

    @Override
    protected boolean isEmbedded() {
        return true;
    }

    @Override
    public boolean canNavigateBack() {
        return true;
    }

    private void checkConnectivity() {
        // Throws NullPointerException with this message if the fragment has no context.
        Context context = Objects.requireNonNull(getContext(), "Fragment without context");
        // Loads the document when the monitor reports offline or NetworkSecurityUtils is enabled
        // for the context; otherwise shows the connection error.
        if (connectivityMonitor.isOffline() || NetworkSecurityUtils.isEnabled(context)) {
            viewModel.loadDocument();
        } else {
            showConnectionError();
        }
    }

    private String getDocumentContext() {
        Bundle arguments = getCachedBundle();
        if (arguments.isEmpty()) {
            timber.log.Timber.e("Fragment without arguments");
        }
        return arguments.getString("documentContext");
    }

    private String getDocumentId() {
        Bundle arguments = getCachedBundle();
        if (arguments.isEmpty()) {
            timber.log.Timber.e("Fragment without arguments");
        }
        return arguments.getString("documentId");
    }

    private List<ParamValue<?>> getDocumentParamValues() {
        Bundle arguments = getCachedBundle();
        if (arguments.isEmpty()) {
            timber.log.Timber.e("Fragment without arguments");
        }
        return ParamValue.unwrapParcelList(arguments.getParcelable("documentParamValues"));
    }

    @Override
    public void onRedirectionClick(Redirection redirection) {
        viewModel.openRedirection(redirection);
    }

    @Override
    public void onRedirectionConfirmed(String title, String value) {
        AppseeAnalyticsTracker analyticsTracker = trackerProvider.get();
        if (analyticsTracker != null) {
            analyticsTracker.trackActionConfirmation(title, value);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so the same instance is returned when the
        // view is recreated.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(DocumentViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_redirection_list, container, false);
        binding.setDocument(viewModel);
        binding.setLifecycleOwner(this);
        // loadTemplate registers its observer before the adapter exists; the note inside it
        // explains why this order holds.
        loadTemplate();
        setupRecyclerView();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A saved state means the fragment is being restored, so checkConnectivity runs only on
        // first creation.
        if (savedInstanceState == null) {
            checkConnectivity();
        }
    }

    @Override
    public DocumentViewModel getViewModel() {
        return viewModel;
    }
}
