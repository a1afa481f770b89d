/*
 * Lets the user pick one or more entries for a list param and hands the choice to the
 * activity-level view model. onCreateView obtains both view models, reads the current param
 * through bindParam, and then configures the toolbar, search view and list, each of which depends
 * on paramField. Items are loaded once, using the action id and request context from any
 * redirection. LiveData observers then update the adapter, the submit button and the error
 * messages. A selection is submitted from the submit button or the submit menu item, or, for a
 * param that is not a list param, as soon as an item is selected.
 */
package com.zennetec.mobilesky.ui.params.input.list;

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
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lapism.searchview.Search.OnOpenCloseListener;
import com.lapism.searchview.Search.OnQueryTextListener;

import com.zennetec.mobilesky.databinding.FragmentParamInputListBinding;
import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.mobilesky.ui.params.ParamsActivityViewModel;
import com.zennetec.mobilesky.ui.params.Refreshable;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.SnackbarBuilder;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;

import java.util.List;

import javax.inject.Inject;

/**
 * Choice list for a list param. On submit it saves a ListParamValue to the activity-shared
 * ParamsActivityViewModel, then either refreshes the activity or goes back.
 */
public class ParamInputListFragment
        extends ParamBaseFragment {

    public static final String TAG = ParamInputListFragment.class.getSimpleName();

    /* dependencies */

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    ThemeColors theme;

    /* models */

    private ParamInputListViewModel viewModel;

    /* ui */

    private FragmentParamInputListBinding binding;

    private ParamSelectionHost adapter;

    /* misc */
    private ParamsActivityViewModel paramsViewModel;
    /**
     * Kept so the search view can expand from the menu's search item.
     */
    private MenuItem searchMenuItem;

    /**
     * The param's saved value, if it is a ListParamValue; it is passed to loadParams together with
     * the field.
     */
    private ListParamValue selectedValue;

    /**
     * Null until bindParam finds a param; each setup step falls back to a default or skips its
     * work when this is null.
     */
    private ParamFieldModel paramField;

    public static ParamInputListFragment newInstance() {
        return new ParamInputListFragment();
    }

    /**
     * The title is set before the host check, so it appears even when the activity is not an
     * AppCompatActivity. Only an AppCompatActivity gets the options menu and the close icon as its
     * up indicator.
     */
    private void setupToolbar() {
        binding.titleView.setText(paramField != null ? paramField.getName() : "");

        FragmentActivity activity = getActivity();
        if (!(activity instanceof AppCompatActivity)) {
            return;
        }
        setHasOptionsMenu(true);

        AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
        appCompatActivity.setSupportActionBar(binding.toolbar);
        ActionBar appBar = appCompatActivity.getSupportActionBar();
        if (appBar != null) {
            appBar.setHomeAsUpIndicator(R.drawable.ic_close_white);
            appBar.setHomeActionContentDescription(com.zennetec.snowchat.R.string.cancel);
            appBar.setDisplayHomeAsUpEnabled(true);
            appBar.setDisplayShowHomeEnabled(true);
        }
    }

    private void setupRecyclerView() {
        // A missing field also means single selection.
        boolean multiselect = paramField != null && paramField.isListMultiselect();
        adapter = new ParamSelectionHost(theme, multiselect);
        adapter.bindViewModel(viewModel);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void setupSearchView() {
        if (paramField != null) {
            if (paramField.getName() != null) {
                binding.searchView.setHint(paramField.getName());
            }
        }

        // Each keystroke is sent to the view model; submit is consumed with no further action.
        binding.searchView.setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(CharSequence query) {
                return true;
            }

            @Override
            public void onQueryTextChange(CharSequence query) {
                viewModel.setSearchQuery(query.toString());
            }
        });

        binding.searchView.setOnOpenCloseListener(new OnOpenCloseListener() {
            // Opening and closing both reset the query to empty and then recompute submit
            // visibility from the current ready state.
            @Override
            public void onOpen() {
                binding.searchView.setQuery("", false);
                viewModel.setShowProgress(true);
                updateSubmitVisibility(viewModel.getReadyEvents().isTrue());
            }

            @Override
            public void onClose() {
                binding.searchView.setQuery("", false);
                viewModel.setShowProgress(false);
                updateSubmitVisibility(viewModel.getReadyEvents().isTrue());
            }
        });
    }

    /**
     * Does nothing without a field. The saved value replaces the param's value in the shared view
     * model. List params then refresh the activity if it is Refreshable, while other params return
     * to the previous step.
     */
    private void submitSelection() {
        List<ParamListItem> items = viewModel.getSelectedItems();
        if (paramField != null) {
            ListParamValue listParamValue = new ListParamValue(paramField.getId(), items);
            paramsViewModel.saveValue(listParamValue);
            if (paramsViewModel.isListParam()) {
                FragmentActivity activity = getActivity();
                if (activity instanceof Refreshable) {
                    ((Refreshable) activity).refresh();
                }
            } else {
                // Pop this param off the stack
                paramsViewModel.onBack();
            }
        }
    }

    private void bindParam(Param param) {
        if (param == null) {
            return;
        }

        paramField = param.getParamField();
        // A value of any other type leaves selectedValue unchanged.
        if (param.getParamValue() != null && param.getParamValue() instanceof ListParamValue) {
            selectedValue = (ListParamValue) param.getParamValue();
        }
    }

    /**
     * Example: a single-select field on a param that is not a list param hides submit even when
     * loaded, because selecting an item already submits. A multiselect field shows it once items
     * are ready, or while still loading even though paramsLoaded is false.
     */
    private void updateSubmitVisibility(boolean paramsLoaded) {
        // Submit is shown for multiselect or list params, once ready or while loading
        if ((viewModel.multiselect || paramsViewModel.isListParam()) && (paramsLoaded || viewModel.isLoading())) {
            binding.submitButton.show();
        } else {
            binding.submitButton.hide();
        }
    }

    /**
     * Inflates the menu whose search and submit entries are handled by id in
     * onOptionsItemSelected.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_param_list, menu);
        searchMenuItem = menu.findItem(R.id.search);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_param_input_list, container, false);
        binding.setTheme(theme);

        paramsViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ParamsActivityViewModel.class);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ParamInputListViewModel.class);
        binding.setListModel(viewModel);
        binding.setLifecycleOwner(this);

        // Must run before the setup calls, because they read paramField.
        bindParam(getParam(paramsViewModel));
        setupToolbar();
        setupSearchView();
        setupRecyclerView();

        String actionId = null;
        String paramId = null;
        // With a redirection, its request context becomes the param id and its destination's
        // action id becomes the action id; both stay null otherwise.
        if (paramsViewModel.getRedirection() != null) {
            paramId = paramsViewModel.getRedirection().getRequestContext();
            if (paramsViewModel.getRedirection().getDestination() != null) {
                actionId = paramsViewModel.getRedirection().getDestination().getActionId();
            }
        }

        if (paramField != null) {
            viewModel.loadParams(paramField, selectedValue, actionId, paramId, getSelectedValues(paramField, paramsViewModel));
        }

        // Ready events carry whether the items are loaded.
        viewModel.getReadyEvents().observe(getViewLifecycleOwner(), this::updateSubmitVisibility);
        viewModel.getItemsLiveData().observe(getViewLifecycleOwner(), items -> adapter.setItems(items));
        // For a param that is not a list param, picking an item submits immediately.
        viewModel.getSelectedItemEvents().observe(getViewLifecycleOwner(), item -> {
            if (!paramsViewModel.isListParam()) {
                submitSelection();
            }
        });
        viewModel.getErrorEvents().observe(getViewLifecycleOwner(), errorEvent -> {
            SnackbarBuilder.makeLongRes(R.string.err_search_list).show(binding.getRoot());
        });

        ErrorNotifier inaccessibleTracker = viewModel.getInaccessibleTracker();
        inaccessibleTracker.getErrorCodes().observe(getViewLifecycleOwner(), error -> inaccessibleTracker.showError(error, binding.getRoot()));

        binding.submitButton.setOnClickListener(view -> submitSelection());

        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.search:
                binding.searchView.expandSearch(searchMenuItem);
                return true;

            case R.id.submit:
                submitSelection();
                return true;

            case android.R.id.home:
                // Home leaves without saving the current selection.
                paramsViewModel.onBack();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attached here rather than in onCreateView, after the view's saved state has been
        // restored, so restoring the box's checked state does not call selectAll or
        // clearSelection. Each resume replaces the previous listener.
        binding.selectAllBox.setOnCheckedChangeListener((compoundButton, checked) -> {
            binding.searchView.clearFocus();

            if (checked) {
                viewModel.selectAll();
            } else {
                viewModel.clearSelection();
            }
        });
    }
}
