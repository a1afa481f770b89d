/*
 * Hosts the filter panel. It reads the filters, mode ordinal, item count and show-count flag from
 * its arguments, loads them into a BackendFilterViewModel, and places exactly one child in
 * list_container. With a single filter the child is its value list; otherwise it is the list of
 * filters. The current child is kept as childFilterCallback, so onFilterChanged and reset forward
 * to whichever child was shown last. updateFilters rewrites the arguments, reloads the view model
 * and re-picks the child, while item-count changes from the view model update the plural count
 * text.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.zennetec.mobilesky.databinding.FilterBindingBase;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FiltersFragment extends BasicFilterFragment {
    public static final String TAG = FiltersFragment.class.getSimpleName();

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    ThemeColors themeProvider;

    private FilterBindingBase binding;
    private BackendFilterViewModel viewModel;
    private CellFilterCallback childFilterCallback;

    /**
     * The mode is stored as an ordinal, so a missing key maps to the first FilterMode constant;
     * arguments are assumed present, as newInstance sets them.
     */
    private FilterMode getFilterMode() {
        return FilterMode.values()[getArguments().getInt("filterMode", 0)];
    }

    private  ArrayList<CellFilter> getFilters() {
        return getArguments().getParcelableArrayList("filters");
    }

    /**
     * Falls back to 0 when there are no arguments or no "itemsCount" key.
     */
    private int getItemsCount() {
        if (getArguments() != null && getArguments().containsKey("itemsCount")) {
            return getArguments().getInt("itemsCount");
        }
        return 0;
    }

    /**
     * True both when the key is absent and when its stored value is missing.
     */
    private boolean shouldShowItemsCount() {
        if (getArguments() != null && getArguments().containsKey("showItemsCount")) {
            return getArguments().getBoolean("showItemsCount", true);
        }
        return true;
    }

    private void updateChildFragment() {
        // One filter skips the list and opens its values directly, using the first entry of the
        // view model's sorted list.
        if (hasSingleFilter()) {
            showFilterValues(viewModel.getSortedFilters(false).get(0));
        } else {
            showFiltersList();
        }
    }

    private void showFiltersList() {
        // An existing child is found by tag and updated in place, otherwise a new one is made;
        // categories are always passed empty from here.
        FiltersListFragment childListFrag = (FiltersListFragment) getChildFragmentManager().findFragmentByTag("filter_list");
        List<CellFilter> filters = new ArrayList<>(viewModel.getSortedFilters(false));
        FilterMode filterMode = viewModel.getFilterMode();
        if (childListFrag == null) {
            childListFrag = FiltersListFragment.newInstance(filters, new ArrayList<>(), filterMode);
        } else {
            childListFrag.updateFilters(filters, new ArrayList<>(), filterMode);
        }
        // Commits only when the child is not already added; commitAllowingStateLoss lets this run
        // after state is saved, though the change may not survive a restore.
        if (!childListFrag.isAdded()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.list_container, childListFrag, "filter_list");
            transaction.commitAllowingStateLoss();
        }
        childFilterCallback = childListFrag;
    }

    private void showFilterValues(CellFilter filter) {
        // Same reuse-or-create pattern; both children use list_container, so replace swaps one for
        // the other.
        FilterValueListFragment filterValuesList = (FilterValueListFragment) getChildFragmentManager().findFragmentByTag("filter_value_list");
        if (filterValuesList == null) {
            filterValuesList = FilterValueListFragment.newInstance(filter);
        } else {
            filterValuesList.setFilter(filter);
        }
        if (!filterValuesList.isAdded()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.list_container, filterValuesList, "filter_value_list");
            transaction.commitAllowingStateLoss();
        }
        childFilterCallback = filterValuesList;
    }

    private void setupViewModel() {
        // Load runs before the observer is added, so the first count reflects these arguments.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(BackendFilterViewModel.class);
        viewModel.load(getFilters(), getFilterMode(), getItemsCount(), shouldShowItemsCount());
        viewModel.getItemCount().observe(this, count -> {
            updateItemsCount(count);
        });
    }

    private Boolean areAllValid(final List<CellFilter> filterItems) {
        // True only when every filter is empty, and also for an empty list since allMatch is then
        // true; updateFilters stores the negation as "is_filtered".
        return filterItems.stream().allMatch(FilterStateKt::isEmpty);
    }

    private boolean hasSingleFilter() {
        return getFilters() != null && getFilters().size() == 1;
    }

    /**
     * Mode is saved as its ordinal to match getFilterMode.
     */
    public static FiltersFragment newInstance(ArrayList<CellFilter> filters, FilterMode filterMode, int itemsCount, boolean showItemsCount) {
        FiltersFragment fragment = new FiltersFragment();

        Bundle cachedArguments = new Bundle();
        cachedArguments.putParcelableArrayList("filters", filters);
        cachedArguments.putInt("filterMode", filterMode.ordinal());
        cachedArguments.putInt("itemsCount", itemsCount);
        cachedArguments.putBoolean("showItemsCount", showItemsCount);
        fragment.setArguments(cachedArguments);

        return fragment;
    }

    private void updateItemsCount(int count) {
        // The count picks the plural form and fills the text, for example count 1 takes the "one"
        // form with 1 substituted.
        String itemCountText = getResources().getQuantityString(R.plurals.filters_items_count, count, count);
        binding.countText.setText(itemCountText);
    }

    public void updateFilters(ArrayList<CellFilter> filters, FilterMode filterMode, int itemCount, boolean showItemsCount) {
        // Arguments are rewritten only if present, but the reload and child swap always run, so
        // this needs the view model from onCreate.
        if (getArguments() != null) {
            getArguments().putBoolean("is_filtered", !areAllValid(filters));
            getArguments().putParcelableArrayList("filters", filters);
            getArguments().putInt("filterMode", filterMode.ordinal());
            getArguments().putInt("itemsCount", itemCount);
            getArguments().putBoolean("showItemsCount", showItemsCount);
        }
        viewModel.reload(filters, filterMode, itemCount, showItemsCount);
        updateChildFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model must be loaded first because updateChildFragment reads its sorted
        // filters.
        setupViewModel();
        updateChildFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (FilterBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_filter, container, false);
        binding.setTheme(themeProvider);
        binding.setFilter(viewModel);
        binding.clearButton.setOnClickListener(view -> clearSelection());
        binding.resetButton.setOnClickListener(view -> reset());
        return binding.getRoot();
    }

    /**
     * A FiltersListFragment child updates its selection from this; a FilterValueListFragment child
     * ignores it.
     */
    public void onFilterChanged(CellFilter filter) {
        if (childFilterCallback != null) {
            childFilterCallback.onFilterApplied(filter);
        }
    }

    @Override
    public void reset() {
        // The base reset runs first, then the current child clears its selections; the child is
        // set in onCreate.
        super.reset();
        childFilterCallback.onFilterCleared();
    }
}
