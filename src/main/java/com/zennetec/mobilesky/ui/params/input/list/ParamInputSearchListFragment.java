/*
 * Searchable, paginated picker for a search-list param that opens with the search field already
 * expanded and the keyboard shown. onCreateView gets the shared and fragment-scoped view models,
 * initializes the search only when there is no saved state, then wires the search view, the
 * RecyclerView with endless scrolling, and the LiveData observers. Submitting a new query empties
 * the list and resets paging before the view model searches again, and reaching the end of the
 * list loads the next page. Choices are saved from the submit button or, for a param that is not a
 * search-list param, on the first item selected.
 */
package com.zennetec.mobilesky.ui.params.input.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lapism.searchview.Search.OnQueryTextListener;

import com.zennetec.mobilesky.databinding.FragmentParamInputSearchListBinding;
import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.mobilesky.ui.params.ParamsActivityViewModel;
import com.zennetec.mobilesky.ui.params.Refreshable;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.KeyboardUtils;
import com.zennetec.mobilesky.utils.SnackbarBuilder;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.SearchListParamValue;
import com.zennetec.sdk.utils.EndlessScrollListener;

import java.util.List;

import javax.inject.Inject;

/**
 * Paged, searchable list for a search-list param. On submit it saves a SearchListParamValue plus
 * the current query to the activity-shared ParamsActivityViewModel.
 */
public class ParamInputSearchListFragment
        extends ParamBaseFragment {

    public static final String TAG = ParamInputSearchListFragment.class.getSimpleName();

    /* dependencies */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    ThemeColors theme;

    /* models */
    private ParamInputPagedListViewModel searchViewModel;

    /* ui */
    private FragmentParamInputSearchListBinding binding;

    private ParamSelectionHost adapter;
    /**
     * Rebuilt in setupRecyclerView and reset whenever a submitted query differs, so paging
     * restarts for the new results.
     */
    private EndlessScrollListener scrollListener;

    /* misc */
    private ParamsActivityViewModel paramsViewModel;

    public static ParamInputSearchListFragment newInstance() {
        return new ParamInputSearchListFragment();
    }

    /**
     * Reads the current param from the shared view model, so paramsViewModel must be set first.
     */
    private ParamFieldModel getParamField3() {
        if (getParam(paramsViewModel) != null) {
            return getParam(paramsViewModel).getParamField();
        }
        return null;
    }

    private ListParamValue getListParamValue() {
        Param param = getParam(paramsViewModel);
        if (param != null && param.getParamValue() instanceof ListParamValue) {
            return (ListParamValue) param.getParamValue();
        }
        return null;
    }

    /**
     * The logo acts as back: it hides the keyboard and returns to the previous step without
     * saving.
     */
    private void setupSearchView() {
        setHasOptionsMenu(true);

        binding.searchView.expandSearch(null);
        binding.searchView.setHardOnLogoClickListener(v -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                KeyboardUtils.hideKeyboard(activity);
            }
            paramsViewModel.onBack();
        });

        if (getParamField3() != null)
            if (getParamField3().getName() != null) {
                binding.searchView.setHint(getParamField3().getName());
            }

        binding.searchView.setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(CharSequence query) {
                // Only a changed query clears the list, resets paging, collapses suggestions and
                // drops focus, but resetSearch is called either way. The return value tells the
                // search view whether the query changed.
                boolean searchChanged = searchViewModel.isSearchChanged(query.toString());
                if (searchChanged) {
                    adapter.setItems(null);
                    scrollListener.resetState();
                    binding.searchView.collapseSuggestions();
                    binding.searchView.clearFocus();
                }
                searchViewModel.resetSearch(query.toString());
                return searchChanged;
            }

            @Override
            public void onQueryTextChange(CharSequence query) {
                // Do nothing
            }
        });
    }

    /**
     * EndlessScrollListener calls back at the end of the loaded items, and the view model loads
     * its next page. The list then scrolls to the adapter's selected position unless that position
     * is -1.
     */
    private void setupRecyclerView() {
        ParamFieldModel paramField = getParamField3();
        boolean multiselect = paramField != null && paramField.isListMultiselect();
        adapter = new ParamSelectionHost(theme, multiselect);
        adapter.bindViewModel(searchViewModel);
        binding.recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        scrollListener = new EndlessScrollListener(linearLayoutManager, (page, totalItemsCount) -> {
            searchViewModel.loadNextPage();
        });
        binding.recyclerView.addOnScrollListener(scrollListener);

        // Set scroll position
        int scrollTo = adapter.getSelectedPosition();
        if (scrollTo != -1) {
            linearLayoutManager.scrollToPosition(scrollTo);
        }
    }

    private void loadSearchResults(@Nullable Bundle savedInstanceState) {
        ParamFieldModel paramFieldModel = getParamField3();
        // Skipped when there is a saved state or no field. The list id, the field's search param
        // name, and a redirection's action id and request context determine what is searched. The
        // existing value, the selected values and the param label are passed along as well.
        if (paramFieldModel != null && savedInstanceState == null) {

            String actionId = null;
            String paramId = null;
            if (paramsViewModel.getRedirection() != null) {
                if (paramsViewModel.getRedirection().getDestination() != null) {
                    actionId = paramsViewModel.getRedirection().getDestination().getActionId();
                }
                paramId = paramsViewModel.getRedirection().getRequestContext();
            }

            searchViewModel.init(paramFieldModel.getListId(),
                    actionId,
                    paramFieldModel.getSearchParamName(),
                    getListParamValue(),
                    getSelectedValues(paramFieldModel, paramsViewModel),
                    paramId,
                    paramsViewModel.getParamLabel(paramFieldModel.getListId()),
                    paramFieldModel);
        }
    }

    /**
     * Saves the selected items and, through updateParam, the current query keyed by the list id.
     * Search-list params then refresh a Refreshable activity, while others go back one step. The
     * keyboard is hidden on both paths; a missing field returns before anything is saved.
     */
    private void submitSelection() {
        List<ParamListItem> items = searchViewModel.getSelectedItemsList();

        ParamFieldModel paramFieldModel = getParamField3();
        if (paramFieldModel == null) {
            return;
        }

        SearchListParamValue searchListParamValue = new SearchListParamValue(paramFieldModel.getId(), items);
        paramsViewModel.saveValue(searchListParamValue);
        paramsViewModel.updateParam(paramFieldModel.getListId(), searchViewModel.getSearchQuery());
        if (paramsViewModel.isSearchListParam()) {
            FragmentActivity activity = getActivity();
            if (activity instanceof Refreshable) {
                ((Refreshable) activity).refresh();
            }
        } else {
            // Pop this param off the stack
            paramsViewModel.onBack();
        }

        KeyboardUtils.hideKeyboard(getActivity());
    }

    /**
     * Example: a single-select field on a param that is not a search-list param never shows
     * submit, because selecting an item submits. A multiselect field shows it only once
     * paramsLoaded is true; unlike the plain list picker, there is no loading case.
     */
    private void updateSubmitVisibility(boolean paramsLoaded) {
        // Submit is shown for multiselect or search list params once ready
        if ((searchViewModel.isMultiselect() || paramsViewModel.isSearchListParam()) && paramsLoaded) {
            binding.submitButton.show();
        } else {
            binding.submitButton.hide();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_param_input_search_list, container, false);

        paramsViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ParamsActivityViewModel.class);
        searchViewModel = new ViewModelProvider(this, viewModelFactory).get(ParamInputPagedListViewModel.class);

        // Runs before setupRecyclerView, so the adapter binds to the view model after init has had
        // its chance to run.
        loadSearchResults(savedInstanceState);
        setupSearchView();
        setupRecyclerView();

        binding.setLifecycleOwner(this);
        binding.setViewModel(searchViewModel);

        // Puts the view model's query back into the search view, passing whether the list is empty
        // as the second argument.
        binding.searchView.setQuery(searchViewModel.getSearchQuery(), searchViewModel.isListEmpty());

        binding.submitButton.setOnClickListener(view -> submitSelection());

        searchViewModel.getItemsLiveData().observe(getViewLifecycleOwner(), items -> adapter.setItems(items));
        // For a param that is not a search-list param, a single selection submits immediately.
        searchViewModel.getSelectedItemEventsLiveData().observe(getViewLifecycleOwner(), item -> {
            if (!paramsViewModel.isSearchListParam()) {
                submitSelection();
            }
        });
        searchViewModel.getReadyEvents().observe(getViewLifecycleOwner(), this::updateSubmitVisibility);
        searchViewModel.getErrorEvents().observe(getViewLifecycleOwner(), errorEvent -> {
            SnackbarBuilder.makeLongRes(R.string.err_search_list).show(binding.getRoot());
        });

        ErrorNotifier tracker = searchViewModel.getTracker();
        tracker.getErrorCodes().observe(getViewLifecycleOwner(), error -> tracker.showError(error, binding.getRoot()));

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupSearchView has already expanded the search field, so the keyboard is raised on its
        // text field once the view exists.
        KeyboardUtils.showSoftInput(getActivity(), binding.searchView.getSearchEditText());
    }
}
