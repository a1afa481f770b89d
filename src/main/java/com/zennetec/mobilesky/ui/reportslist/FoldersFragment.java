/*
 * Shows the folders of one application as a sectioned grid of reports and turns a report click
 * into navigation. onCreate passes the application id from the arguments to ReportsListViewModel,
 * and onCreateView observes its folder and application LiveData to feed FoldersAdapter and the
 * toolbar title. A click is first logged. It is then blocked with a snackbar when the device is
 * offline and the report lacks offline support, sent to ParamsActivity when its parameters need
 * user input, or pushed straight onto the tab back stack of the hosting DynamicMenuHost.
 * ParamsActivity answers through onActivityResult with request code 100, which opens the document
 * with the returned values.
 */
package com.zennetec.mobilesky.ui.reportslist;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.databinding.FragmentFoldersBinding;
import com.zennetec.mobilesky.ui.DynamicMenuHost;
import com.zennetec.mobilesky.ui.dialogs.DescriptionDialog;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabBackStack;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.StaticDestinationScreen;
import com.zennetec.mobilesky.ui.params.ParamUtils;
import com.zennetec.mobilesky.ui.params.ParamsActivity;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.SnackbarBuilder;
import com.zennetec.requestor.R;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.rest.models.application.ApplicationModel;
import com.zennetec.sdk.rest.models.application.report.ReportModel;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import dagger.android.support.DaggerFragment;

import javax.inject.Provider;

import java.util.List;

/**
 * Simple list of the folders of an application, with their reports.
 * <p>
 * Layout is simple recycler view.
 */
public class FoldersFragment extends DaggerFragment implements FoldersAdapter.FolderListener {

    private FragmentFoldersBinding binding;
    private ReportsListViewModel viewModel;
    private FoldersAdapter adapter;

    /**
     * Set by FoldersFragment_MembersInjector before onCreate runs; the properties provider is only
     * resolved later, in onCreateView.
     */
    ViewModelProvider.Factory viewModelFactory;
    OfflineModeController connectivity;
    ThemeColors themeViewModel;
    Provider<AppProperties> propertiesProvider;
    AnalyticsTracker analytics;

    /**
     * Creates dynamic navigation definition {@link DestinationScreen} for {@code FoldersFragment}
     *
     * @param appId id of the application to show folders for
     */
    public static StaticDestinationScreen createFoldersDestination(String appId) {
        // The bundle travels with the destination so the fragment built for it can read the id
        // back in getAppId.
        Bundle args = createArguments(appId);
        return DestinationScreen.create(StaticDestinationScreen.StaticScreenType.FOLDERS, args);
    }

    /**
     * Creates arguments (bundle) that will be later used to supply necessary information
     * for the {@code FoldersFragment}.
     *
     * @param appId id of the application to show folders for
     *
     * @return an arguments bundle for the created fragment
     */
    private static Bundle createArguments(String appId) {
        Bundle args = new Bundle();
        args.putString("app_id", appId);
        return args;
    }

    /**
     * Returns application id from the fragment arguments
     */
    private String getAppId() {
        // getArguments() is null unless a bundle was set, so the fragment must be built with the
        // arguments from createArguments.
        return getArguments().getString("app_id");
    }

    @Override
    @SuppressWarnings("checkstyle:JavadocMethod")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same view model survives a configuration change;
        // loadFolders then replaces its folders LiveData.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ReportsListViewModel.class);
        // Must run before onCreateView, which observes getFolders(); until loadFolders runs, that
        // LiveData is null.
        viewModel.loadFolders(getAppId());
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // setupRecyclerView must come before the folders observer, since the observer writes into
        // the adapter it creates.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_folders, container, false);
        binding.setReportsList(viewModel);
        binding.setTheme(themeViewModel);
        setupRecyclerView();
        setupToolbar();

        // A null list, which the view model emits when the application is missing, clears the
        // adapter.
        viewModel.getFolders().observe(getViewLifecycleOwner(), folders -> {
            adapter.setFolders(folders);
        });

        viewModel.getApplicationLiveData().observe(getViewLifecycleOwner(), application -> {
            // The title is left unchanged while the application is not yet available.
            if (application != null) {
                binding.toolbar.title.setText(application.getName());
            }
        });

        // The empty-list text is replaced only when properties are available; otherwise the
        // layout's own text stays.
        if (propertiesProvider.get() != null) {
            binding.emptyText.setText(propertiesProvider.get().getNoFoldersText());
        }

        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_folders_activity, menu);
    }

    private void setupToolbar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(binding.toolbar.toolbar);
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // The activity has a single support action bar, so the toolbar is installed again each
            // time this fragment is shown.
            setupToolbar();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                return true;
            case R.id.appDescription:
                // Uses the application read synchronously from the repository, not the value held
                // by the LiveData.
                ApplicationModel application = viewModel.getApplication();
                DescriptionDialog.showDialog(getChildFragmentManager(),
                        application.getName(), application.getIconModel(), application.getDescription());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void setupRecyclerView() {
        adapter = new FoldersAdapter(connectivity);
        adapter.setListener(this);
        binding.emptyText.setVisibility(View.GONE);
        binding.recyclerView.setAdapter(adapter);
        // Three columns in landscape, two otherwise; the span lookup makes folder headers take a
        // full row so reports fill the cells under them.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 3 : 2);
        com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup lookup = new com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup(adapter, layoutManager);
        layoutManager.setSpanSizeLookup(lookup);
        binding.recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onReportClicked(ReportModel reportModel) {
        DocumentMetadata metadata = reportModel.getDocumentMetadata();
        // Logged before the checks below, so a click is tracked even when the document does not
        // open.
        logDocumentOpened(metadata);

        // Same condition that makes FoldersAdapter fade the item to half opacity.
        if (connectivity.isOffline() && !reportModel.isOfflineSupported()) {
            SnackbarBuilder.makeShortText(getString(R.string.unavailable_offline, reportModel.getName()))
                    .show(binding.getRoot());
        } else if (metadata.getParamFields() != null && !metadata.getParamFields().isEmpty()) {
            // Default values are built from the parameter fields before branching, so both the
            // params screen and the direct open receive them.
            List<ParamValue<?>> values = ParamUtils.createValues(getContext(), metadata.getParamFields(), null);
            // The params screen opens only when some field needs user input; otherwise the
            // defaults alone open the document.
            if (ParamUtils.hasUserInput(metadata.getParamFields())) {
                openParamsForDocument(metadata, values);
            } else {
                openDocument(metadata, values);
            }
        } else {
            // No parameter fields at all: the document opens with a null value list.
            openDocument(metadata, null);
        }
    }

    private void logDocumentOpened(DocumentMetadata metadata) {
        // Skipped when either the tracker or the metadata is missing.
        if (analytics != null && metadata != null) {
            analytics.trackDocumentOpened(
                    getAppId(),
                    viewModel.getApplication().getName(),
                    metadata.getId(),
                    metadata.getName()
            );
        }
    }

    @Override
    public void onInfoClicked(ReportModel reportModel) {
        DescriptionDialog.showDialog(getChildFragmentManager(),
                reportModel.getName(), reportModel.getIconModel(), reportModel.getDescription());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 100:
                // if result ok, open doc, else do nothing
                if (resultCode == Activity.RESULT_OK) {
                    // The returned key object is cast to DocumentMetadata before the document is
                    // opened with the entered values.
                    DocumentMetadata metadata = (DocumentMetadata) ParamsActivity.getResultKeyObject(data);
                    openDocument(
                            metadata,
                            ParamsActivity.getResultParamValues(data)
                    );
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Pushes a destination that displays the document.
     */
    private void openDocument(DocumentMetadata metadata, List<ParamValue<?>> values) {
        // Does nothing when the activity is not a DynamicMenuHost, so outside that host a click
        // opens nothing.
        if (getNavigator() != null) {
            getNavigator().pushDestination(DestinationScreen.create(metadata, values, null));
        }
    }

    /**
     * Opens a new activity to let the user enter params for a document
     */
    private void openParamsForDocument(DocumentMetadata paramsMetadata, List<ParamValue<?>> values) {
        if (paramsMetadata == null) {
            return;
        }
        // Request code 100 ties the answer to the matching case in onActivityResult.
        startActivityForResult(
                ParamsActivity.createIntent(
                        getContext(),
                        paramsMetadata,
                        null,
                        paramsMetadata.getName(),
                        paramsMetadata.getParamFields(),
                        values,
                        paramsMetadata.getForm() == null ? null : paramsMetadata.getForm().getPolicies(),
                        paramsMetadata.getForm() == null ? null : paramsMetadata.getForm().getSymbolsMap()
                ),
                100
        );
    }

    private TabBackStack getNavigator() {
        // Each call asks the host for its current back stack through getBackStackProvider instead
        // of caching one.
        if (getActivity() instanceof DynamicMenuHost) {
            return ((DynamicMenuHost) getActivity()).getBackStackProvider().get();
        }
        return null;
    }
}
