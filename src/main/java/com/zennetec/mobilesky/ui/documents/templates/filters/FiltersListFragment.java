/*
 * Lists cell filters in one of two layouts. When canShowCategories holds (a FilterActionListener
 * activity and isParisOrQuebec), it uses a FiltersAdapter plus a horizontal category bar, opening
 * a date picker for date filters. Otherwise a plain ItemListAdapter sends tapped rows to the
 * parent BasicFilterFragment. Filters, categories and mode live in cached arguments: onCreate
 * loads them into a FiltersViewModel whose LiveData feeds the adapters, and updateFilters rewrites
 * them and resets the view model. The mode switch pushes its mode to both the parent and the view
 * model.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennetec.mobilesky.databinding.FilterCellBinding;
import com.zennetec.mobilesky.databinding.FragmentFilterListBinding;
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.ui.lists.adapter.ItemListAdapter;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.fragments.SafeArgsDaggerFragment;
import com.zennetec.requestor.R;
import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.rest.models.application.report.documents.filters.Category;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FiltersListFragment extends SafeArgsDaggerFragment implements CellFilterCallback {

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    ThemeColors themeProvider;
    @Inject
    ReleaseVersion connectivity;
    @Inject
    PerformanceTraceRecorder performanceTracker;

    @Inject
    ServiceNowSdk settings;

    private FragmentFilterListBinding binding;
    private ItemListAdapter<CellFilter, FilterCellBinding> listAdapter;
    private FiltersAdapter cellFilterAdapter;
    private CategoryAdapter categoryAdapter;
    private FiltersViewModel viewModel;
    private BasicFilterFragment parentFilterFragment;
    private MaterialDatePickerFragment datePicker;

    private FilterMode getFilterMode() {
        // Without cached arguments the ordinal stays 0, so the first FilterMode constant is
        // returned.
        int modeInt = 0;
        if (getCachedArguments() != null) {
            modeInt = getCachedArguments().getInt("filterMode", 0);
        }
        return FilterMode.values()[modeInt];
    }

    /**
     * Never returns null; a missing bundle or key yields a new empty list.
     */
    private List<CellFilter> getFilters() {
        Bundle args = getCachedArguments();
        ArrayList<CellFilter> filters = args != null ? args.getParcelableArrayList("filters") : null;
        return filters == null ? new ArrayList<>() : filters;
    }

    private List<Category> getCategories() {
        Bundle args = getCachedArguments();
        ArrayList<Category> categories = args != null ? args.getParcelableArrayList("categories") : null;
        return categories == null ? new ArrayList<>() : categories;
    }

    private void setupLists() {
        // The adapters are created once and kept on the fragment, so a recreated view gets the
        // same instances back.
        if (canShowCategories()) {
            if (cellFilterAdapter == null) {
                cellFilterAdapter = new FiltersAdapter(themeProvider, getContext(), performanceTracker, settings.getPropertyReader());
            }
            cellFilterAdapter.setItems(getFilters());
            cellFilterAdapter.setListener(filter -> {
                // A date filter opens a picker on a clone of the listed filter. The isAdded check
                // stops a second picker while one is showing, and other filters are reported to
                // the host as removed.
                if (filter instanceof DateFilter) {
                    if (datePicker == null || !datePicker.isAdded()) {
                        datePicker = MaterialDatePickerFragment.Companion.newInstance((DateFilter)filter.clone());
                        datePicker.show(getChildFragmentManager(), MaterialDatePickerFragment.class.getSimpleName());
                    }
                } else if (getFiltersHost() != null) {
                    getFiltersHost().onFilterRemoved(filter);
                }
            });
            binding.filterRecycler.setAdapter(cellFilterAdapter);

            if (categoryAdapter == null) {
                categoryAdapter = new CategoryAdapter(themeProvider, requireContext());
            }
            categoryAdapter.updateCategories(getCategories());
            // The category bar scrolls horizontally, unlike the vertical filter list.
            binding.categoryBar.categoryRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.categoryBar.categoryRecycler.setAdapter(categoryAdapter);

        } else {
            // Reused when the view is recreated so it keeps the items already delivered.
            if (listAdapter == null) {
                listAdapter = new ItemListAdapter<>(
                        R.layout.row_cell_filter,
                        (filter, cellBinding) -> {
                            cellBinding.setTitle(getString(R.string.none_value));
                            cellBinding.setFilter(filter);
                            cellBinding.setTheme(themeProvider);
                        }
                );
            }
            // The listener is set again on every view creation and needs parentFilterFragment,
            // which is set only under a BasicFilterFragment parent.
            listAdapter.setItemListener(filter -> {
                parentFilterFragment.setFilter(filter);
            });
            binding.filterRecycler.setAdapter(listAdapter);
        }
        binding.filterRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void setupViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(FiltersViewModel.class);

        if (canShowCategories()) {
            // Category mode loads with FilterMode.getDefault() and ignores the cached mode; the
            // plain layout uses the cached one.
            viewModel.load(getFilters(), getCategories(), FilterMode.getDefault());
            viewModel.getFilterList().observe(this, list -> {
                cellFilterAdapter.setItems(list);
                // The empty text appears only when the emitted list has zero items.
                binding.emptyText.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
            });
            viewModel.getCategoryList().observe(this, list -> {
                categoryAdapter.updateCategories(list);
                categoryAdapter.notifyDataSetChanged();
            });
            viewModel.getLoadingFlag().observe(this, loading ->  {
                // Only a true loading flag refreshes the adapter; false is ignored.
                if (loading) {
                    cellFilterAdapter.refresh();
                }
            });
        } else {
            viewModel.load(getFilters(), getCategories(), getFilterMode());
            viewModel.getFilterList().observe(this, list -> {
                listAdapter.setItems(list);
                binding.emptyText.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
            });
        }
        // Registered in both layouts, so the shared-filters notice follows the view model in
        // either case.
        viewModel.getMultipleCategoriesFlag().observe(this, flag -> {
            binding.categoryBar.sharedFiltersNotice.setVisibility(flag ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * The lists are copied into new ArrayLists because the bundle takes ArrayList values.
     */
    public static FiltersListFragment newInstance(List<? extends CellFilter> filters, List<Category> categories, FilterMode filterMode) {
        FiltersListFragment fragment = new FiltersListFragment();

        Bundle cachedArguments = new Bundle();
        cachedArguments.putParcelableArrayList("filters", new ArrayList<>(filters));
        cachedArguments.putParcelableArrayList("categories", new ArrayList<>(categories));
        cachedArguments.putInt("filterMode", filterMode.ordinal());
        fragment.setCachedArguments(cachedArguments);

        return fragment;
    }

    /**
     * Called with true in category mode. That hides the divider and mode switch, shows the
     * shared-filters notice, and swaps the empty message; the notice also shows when
     * isParisOrQuebec is true.
     */
    private void setEmptyState(boolean hideAll) {
        binding.divider.setVisibility(hideAll? View.GONE : View.VISIBLE);
        binding.filterModeSwitch.setVisibility(hideAll? View.GONE : View.VISIBLE);
        binding.categoryBar.sharedFiltersNotice.setVisibility(hideAll || connectivity.isParisOrQuebec() ? View.VISIBLE : View.GONE);
        if (hideAll) {
            binding.emptyText.setText(R.string.no_shared_filters_un_select_a_category);
        }
    }

    private boolean canShowCategories(){
        return connectivity.isParisOrQuebec() && getFiltersHost() != null;
    }

    /**
     * Parent first, then view model; requires parentFilterFragment to be set.
     */
    private void onModeChanged(FilterMode mode) {
        parentFilterFragment.setFilterMode(mode);
        viewModel.onModeChanged(mode);
    }

    private FilterActionListener getFiltersHost() {
        if (getActivity() instanceof FilterActionListener) {
            return (FilterActionListener) getActivity();
        }
        return null;
    }

    public void updateFilters(List<? extends CellFilter> filters, List<Category> categories, FilterMode filterMode) {
        // With no cached bundle nothing is stored, and the reset then sees empty filter and
        // category lists and mode ordinal 0 from the getters.
        Bundle cachedArguments = getCachedArguments();
        if (cachedArguments != null) {
            cachedArguments.putParcelableArrayList("filters", new ArrayList<>(filters));
            cachedArguments.putParcelableArrayList("categories", new ArrayList<>(categories));
            cachedArguments.putInt("filterMode", filterMode.ordinal());
            setCachedArguments(cachedArguments);

        }
        if (viewModel != null) {
            //viewModel can be null when list fragment has not been created but updateFilters has triggered
            viewModel.reset(getFilters(), getCategories(), getFilterMode());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() != null && getParentFragment() instanceof BasicFilterFragment) {
            this.parentFilterFragment = (BasicFilterFragment) getParentFragment();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_list, container, false);
        binding.setTheme(themeProvider);
        setupLists();
        // Must follow setupLists, since the empty state depends on whether the category adapter
        // was created.
        setEmptyState(cellFilterAdapter != null);
        binding.filterModeSwitch.setFilterMode(getFilterMode());
        binding.filterModeSwitch.setOnFiltersModeChangeListener(mode -> {
            onModeChanged(mode);
        });
        return binding.getRoot();
    }

    //CellFilterCallback
    @Override
    public void onFilterApplied(CellFilter filter) {
        if (viewModel != null) {
            // Only the filter's id and selected values reach the view model; it is skipped before
            // onCreate.
            viewModel.updateSelection(filter.getId(), filter.getSelectedValues());
        }
    }

    @Override
    public void onFilterCleared() {
        // Relies on the view model created in onCreate.
        viewModel.clearSelections();
    }
}
