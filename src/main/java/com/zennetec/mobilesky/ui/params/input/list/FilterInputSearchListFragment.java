/*
 * Shows a searchable, paged list of reference values for a list-type cell filter passed in the
 * arguments, and writes the user's picks back into that filter. onCreateView wires everything in a
 * fixed order: view models first, then LiveData observers, the toolbar and search view, and
 * finally the RecyclerView with its endless-scroll paging. A changed search query clears the
 * adapter and resets paging before the fragment-scoped view model reloads. Items that arrive can
 * be re-selected from values already stored in the filter. On confirm, the filter's selection is
 * rebuilt from the view model, and the host activity is notified if it implements
 * FilterActionListener.
 */
package com.zennetec.mobilesky.ui.params.input.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lapism.searchview.Search.OnQueryTextListener;

import com.zennetec.mobilesky.databinding.ParamListBinding;
import com.zennetec.mobilesky.ui.documents.templates.filters.BasicFilterFragment;
import com.zennetec.mobilesky.ui.documents.templates.filters.CellFilterCallback;
import com.zennetec.mobilesky.ui.documents.templates.filters.FilterActionListener;
import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.mobilesky.ui.params.ParamsViewModel;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.utils.ActionBarHelper;
import com.zennetec.mobilesky.utils.KeyboardUtils;
import com.zennetec.mobilesky.utils.SnackbarBuilder;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;
import com.zennetec.sdk.utils.EndlessScrollListener;
import com.zennetec.sdk.utils.parcelable.Pair;

import dagger.android.support.DaggerFragment;

import java.util.List;

import javax.inject.Inject;

public class FilterInputSearchListFragment
        extends DaggerFragment
        implements CellFilterCallback {

    public static final String TAG = FilterInputSearchListFragment.class.getSimpleName();

    /**
     * Argument keys shared by newInstance, which writes them, and by the lookups in
     * initViewModels, setupToolbar and getCellFilter.
     */
    private final static String KEY_LIST_ID = "listId";
    private final static String KEY_CELL_FILTER = "cellFilter";
    private final static String KEY_DOCUMENT_ID = "documentId";

    /* dependencies */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    ThemeColors theme;

    /* ui */
    private ParamListBinding binding;
    /**
     * Kept across view recreation: setupRecyclerView builds a new adapter only when this is null,
     * then rebinds it to the current view model.
     */
    private ParamSelectionHost adapter;
    /**
     * Rebuilt on every setupRecyclerView call; performSearch resets it so that paging restarts
     * after a new query.
     */
    private EndlessScrollListener scrollListener;

    /* models */
    private FilterInputSearchViewModel viewModel;

    /**
     * Obtained from the activity's ViewModelProvider, so its field values and labels are shared
     * with other fragments of the same activity.
     */
    private ParamsViewModel paramsViewModel;

    /**
     * Requires binding to be inflated and the cell filter argument to be a ListFilter. The
     * filter's title labels both the action bar's back-button description and the visible title
     * text.
     */
    private void setupToolbar() {
        setHasOptionsMenu(true);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(binding.includedBinding.toolbar);
            ActionBar appBar = activity.getSupportActionBar();

            String title = ((ListFilter) getArguments().getParcelable(KEY_CELL_FILTER)).getTitle();

            if (appBar != null) {
                appBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
                ActionBarHelper.setBackButtonDescription(getContext(), appBar, title);
                appBar.setDisplayHomeAsUpEnabled(true);
                appBar.setDisplayShowHomeEnabled(true);
            }
            binding.includedBinding.titleText.setText(title);
        }

        // Tapping the included back button expands the search field in place; no navigation
        // happens here.
        binding.includedBinding.backButton.setOnClickListener(v -> {

            binding.includedBinding.searchView.expandSearch(null);
        });

        // The search view's logo only dismisses the keyboard and removes focus, leaving the query
        // and results as they are.
        binding.includedBinding.searchView.setHardOnLogoClickListener(v -> {

            FragmentActivity currentActivity = getActivity();
            if (currentActivity != null) {
                KeyboardUtils.hideKeyboard(currentActivity);
            }
            binding.includedBinding.searchView.clearFocus();
        });

        binding.includedBinding.searchView.setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(CharSequence query) {
                // The result reports whether the submitted query differed from the current one.
                return performSearch(query.toString(), true);
            }

            @Override
            public void onQueryTextChange(CharSequence query) {
                // Query was cleared
                if (query.length() == 0) {
                    // Only an empty query triggers a search while typing, so clearing the text
                    // restores the unfiltered list without a submit; other keystrokes wait for
                    // submit.
                    performSearch(query.toString(), true);
                }
            }
        });
    }

    /**
     * EndlessScrollListener calls back when the end of the loaded items is reached, and the view
     * model loads its next page; the page and count it supplies are ignored. After attaching, the
     * list jumps to the adapter's selected position, where -1 means nothing is selected and the
     * list stays at the top.
     */
    private void setupRecyclerView() {
        if (adapter == null) {
            adapter = new ParamSelectionHost(theme, true);
        }
        adapter.bindViewModel(viewModel);
        binding.recyclerView.setAdapter(adapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        scrollListener = new EndlessScrollListener(linearLayoutManager, (page, totalItemsCount) -> {
            viewModel.loadNextPage();
        });
        binding.recyclerView.addOnScrollListener(scrollListener);

        // Set scroll position
        int scrollTo = adapter.getSelectedPosition();
        if (scrollTo != -1) {
            linearLayoutManager.scrollToPosition(scrollTo);
        }
    }

    /**
     * paramsViewModel is scoped to the activity and viewModel to this fragment, so viewModel keeps
     * its items and query across view recreation. Ids and the cell filter are pushed into
     * viewModel on every call. The full init runs only when a param field is present and there is
     * no saved state; otherwise only the search parameter from the filter's operator is set.
     */
    private void initViewModels(@Nullable Bundle savedInstanceState) {
        paramsViewModel = new ViewModelProvider(requireActivity(), viewModelFactory)
                .get(ParamsViewModel.class);
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(FilterInputSearchViewModel.class);

        viewModel.setIds(getArguments().getString(KEY_DOCUMENT_ID), getArguments().getString(KEY_LIST_ID));
        viewModel.setCellFilter(getCellFilter());

        ParamFieldModel paramFieldModel = getParamField2();
        if (paramFieldModel != null && savedInstanceState == null) {
            viewModel.init(getArguments().getString(KEY_LIST_ID),
                    getArguments().getString(KEY_DOCUMENT_ID),
                    ((ListFilter) getArguments().getParcelable(KEY_CELL_FILTER)).getOperator().getSearchParameter(),
                    getListParamValue(),
                    paramsViewModel.getFieldValues(paramFieldModel),
                    null,
                    paramsViewModel.getFilterLabel(paramFieldModel.getListId()),
                    paramFieldModel);
        } else {
            viewModel.setSearchParameter(((ListFilter) getArguments().getParcelable(KEY_CELL_FILTER)).getOperator().getSearchParameter());
        }
    }

    /**
     * Returns whether the query changed. A changed query empties the adapter and resets the scroll
     * listener, so paging restarts instead of appending to the old results. The query is passed to
     * the view model either way, and with collapse set the suggestion list is closed as well.
     */
    private boolean performSearch(String query, boolean collapse) {
        boolean searchChanged = viewModel.isSearchChanged(query);
        if (searchChanged) {
            adapter.setItems(null);
            scrollListener.resetState();
        }
        if (collapse) {
            binding.includedBinding.searchView.collapseSuggestions();
        }
        viewModel.updateSearchQuery(query);
        return searchChanged;
    }

    /**
     * The filter is stored as a Parcelable so that it survives fragment recreation along with the
     * two ids.
     */
    public static FilterInputSearchListFragment newInstance(CellFilter cellFilter, String listId, String documentId) {
        FilterInputSearchListFragment fragment = new FilterInputSearchListFragment();
        Bundle arguments = new Bundle();
        arguments.putString(KEY_LIST_ID, listId);
        arguments.putString(KEY_DOCUMENT_ID, documentId);
        arguments.putParcelable(KEY_CELL_FILTER, cellFilter);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Rebuilds the filter's selection from scratch: it is cleared first, then each selected item
     * is added as a (title, id) pair, with a null title stored as an empty string. When select-all
     * is on, no values are added, so an all-selected filter is kept as an empty selection.
     * onCreateView treats that same state as select-all when the screen reopens. The host then
     * receives onFilterOpened with the updated filter, followed by onFiltersCleared.
     */
    private void submitSelection() {
        final FragmentActivity activity = getActivity();
        CellFilter cellFilter = getCellFilter();
        if (cellFilter != null) {
            List<SelectedParamListItem> values = viewModel.getSelectedItems();
            cellFilter.clearSelection();
            if (!viewModel.getSelectAll().isTrue()) {
                for (SelectedParamListItem item : values) {
                    if (item.isSelected()) {
                        cellFilter.selectReferenceValue(new Pair(item.getTitle() == null ? "" : item.getTitle(), item.getId()));
                    }
                }
            }

            if (activity instanceof FilterActionListener) {
                ((FilterActionListener) activity).onFilterOpened(cellFilter);
                ((FilterActionListener) activity).onFiltersCleared();
            }
        }

        // Hide keyboard after updating the filters
        KeyboardUtils.hideKeyboard(getActivity());
    }

    /**
     * Matches the filter's stored pairs to the loaded items by id, which is the pair's second
     * element, and selects each match in the view model. Every pair is compared with every item,
     * so 20 items against 3 stored values makes 60 comparisons.
     */
    private void restoreSelection(final List<SelectedParamListItem> items) {
        CellFilter cellFilter = getCellFilter();
        if (cellFilter != null) {
            if (!cellFilter.getSelectedValues().isEmpty()) {
                for (final Pair selectedItem : cellFilter.getSelectedValues()) {
                    for (final SelectedParamListItem item : items) {
                        if (item.getId().equals(selectedItem.getSecond())) {
                            viewModel.selectItem(item);
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwards filter updates from the view model to the host when it implements
     * FilterActionListener; a null filter is ignored.
     */
    private void notifyFilterChanged(CellFilter cellFilter) {

        if (cellFilter != null) {

            FragmentActivity activity = getActivity();
            if (activity instanceof FilterActionListener) {
                ((FilterActionListener) activity).onFilterOpened(cellFilter);
            }
        }
    }

    /**
     * The select-all box follows the view model only while confirm is enabled; otherwise it keeps
     * its current state.
     */
    private void updateSelectAllChecked(boolean checked) {
        if (viewModel.getConfirmEnabled().isTrue()) {
            binding.checkBox.setChecked(checked);
        }
    }

    private void setConfirmEnabled(boolean enabled) {
        binding.button.setEnabled(enabled);
    }

    /**
     * Returns null when there are no arguments or no filter key; submitSelection, restoreSelection
     * and onFilterCleared then skip their work.
     */
    private CellFilter getCellFilter() {
        if (getArguments() != null && getArguments().containsKey(KEY_CELL_FILTER)) {
            return getArguments().getParcelable(KEY_CELL_FILTER);
        }
        return null;
    }

    private Param getParam() {
        return null;
    }

    private ParamFieldModel getParamField2() {
        if (getParam() != null) {
            return getParam().getParamField();
        }
        return null;
    }

    private ListParamValue getListParamValue() {
        Param param = getParam();
        if (param != null && param.getParamValue() instanceof ListParamValue) {
            return (ListParamValue) param.getParamValue();
        }
        return null;
    }

    /**
     * Observers registered on the view lifecycle receive values only once it is started, after
     * onCreateView returns, so the adapter created later in onCreateView exists before the first
     * items arrive. Saved filter values are restored only while the view model holds no selection,
     * so later emissions do not overwrite the user's own picks.
     */
    public void observeViewModel() {
        viewModel.getItems().observe(getViewLifecycleOwner(), items -> {
            if (viewModel.getSelectedValues().isEmpty()) {
                restoreSelection(items);
            }
            adapter.setItems(items);
        });
        viewModel.getConfirmEnabled().observe(getViewLifecycleOwner(), this::setConfirmEnabled);
        viewModel.getSelectAll().observe(getViewLifecycleOwner(), this::updateSelectAllChecked);
        viewModel.getErrorEvents().observe(getViewLifecycleOwner(), errorEvent -> {
            SnackbarBuilder.makeLongRes(R.string.err_search_list).show(binding.getRoot());
        });
        viewModel.getFilterSelection().observe(getViewLifecycleOwner(), this::notifyFilterChanged);

        ErrorNotifier tracker = viewModel.getErrorNotifier();
        // Error codes are displayed by the notifier itself, anchored on the root view.
        tracker.getErrorCodes().observe(getViewLifecycleOwner(), error -> tracker.showError(error, binding.getRoot()));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof BasicFilterFragment) {
                BasicFilterFragment parent = (BasicFilterFragment) getParentFragment();
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters here: viewModel must exist before the observers, the toolbar and the
        // recycler view use it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_reference_list, container, false);

        initViewModels(savedInstanceState);
        observeViewModel();
        setupToolbar();
        setupRecyclerView();
        binding.setTheme(theme);
        binding.setLifecycleOwner(this);
        binding.setListParams(viewModel);
        // Puts the query held by the fragment-scoped view model back into the recreated search
        // view.
        binding.includedBinding.searchView.setQuery(viewModel.getSearchQuery(), viewModel.isSearchActive());
        // Every change of the box, whether made by the user or in code, is forwarded to the view
        // model's select-all.
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            viewModel.toggleSelectAll(isChecked, false);
        });
        binding.button.setOnClickListener((v) -> submitSelection());

        CellFilter cellFilter = getCellFilter();
        if (cellFilter != null) {
            // A filter with no selection is the state submitSelection saves for select-all, so the
            // box starts checked. Because the listener is already attached, this also switches
            // select-all on in the view model if the box was unchecked.
            if (!cellFilter.isSelected() && viewModel.getSelectedValues().isEmpty()) {
                binding.checkBox.setChecked(true);
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onFilterApplied(CellFilter cellFilter) {

    }

    @Override
    public void onFilterCleared() {
        // Clears only the selection on the filter held in the arguments; the view model's
        // selection is not changed here.
        CellFilter cellFilter = getCellFilter();
        if(cellFilter != null) {
            cellFilter.clearSelection();
        }

    }
}
