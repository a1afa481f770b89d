/*
 * Builds a filter screen from the filters and categories kept in the fragment's argument bundle,
 * and narrows the filters to those whose condition ids are shared by the relevant categories. On
 * apply, it validates the filters, turns each filter's selected values into operator/value
 * operations, and returns them to the host activity as an OK result together with the full filter
 * and category lists before finishing the activity. The argument bundle is the shared state:
 * updateFilters and updateCategories rewrite it, and every getter re-reads it. onCreate must run
 * initViewModel before onCreateView observes the view model, and the view shows either an error
 * message or the child FiltersListFragment.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.JsonPrimitive;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.AccessibilityHelper;
import com.zennetec.mobilesky.utils.AlertSnackbars;
import com.zennetec.mobilesky.databinding.FragmentServerFilterBinding;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.application.report.documents.filters.BoxFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.Category;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.Range;
import com.zennetec.sdk.rest.models.application.report.documents.filters.SliderFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.TextFilter;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;
import com.zennetec.sdk.utils.parcelable.Pair;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import com.zennetec.mobilesky.ErrorLogger;
import org.parceler.Parcels;

/**
 * Hosts the child FiltersListFragment and owns the apply and reset actions; the arguments bundle
 * is the only store of filters and categories, so each reader re-parses it instead of caching it.
 */
public class BackendFilterFragment extends BasicFilterFragment {
    
    /**
     * Used by initViewModel, so it must be set by the time onCreate runs.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    
    /**
     * Handed to the binding as its theme in onCreateView.
     */
    @Inject
    ThemeColors themeHelper;
    
    public static final String TAG = BackendFilterFragment.class.getSimpleName();
    /**
     * Also used as the result Intent extra name in applyFilters, so the receiving activity reads
     * the full filter list under the same key.
     */
    private static final String KEY_SERVER_FILTERS = "be_filters";
    /**
     * Shared by the arguments bundle and the result Intent, like the filters key.
     */
    private static final String KEY_SERVER_FILTERS_CATEGORIES = "be_filter_categories";
    /**
     * Set by newInstance; when true, showErrorIfNeeded shows the contact-admin message even if
     * filters exist.
     */
    private static final String KEY_FILTER_CATEGORY_ERROR = "filter_api_error";
    private static final String KEY_FILTER_ID = "filter_id";
    /**
     * Lets showFiltersList and refreshFiltersList find the existing child list fragment, so a
     * second copy is not added.
     */
    private static final String KEY_TAG_LIST = "filter_list";
    
    private BackendFilterViewModel viewModel;
    private FragmentServerFilterBinding binding;
    /**
     * Assigned only in showFiltersList, which does not run when the error view is shown instead.
     */
    private CellFilterCallback filtersFragment;
    
    /**
     * Reads without a null check; newInstance always puts this key.
     */
    private String getFilterId() {
        return getArguments().getString(KEY_FILTER_ID);
    }
    
    /**
     * Returns only the category-narrowed filters in a new list, ordered by HashMap iteration
     * rather than by the order in the arguments.
     */
    private List<CellFilter> getCellFilters() {
        ArrayList<CellFilter> allCellFilters = new ArrayList<>(getFilterMap(true).values());
        return allCellFilters;
    }
    
    /**
     * Parses with the default-locale NumberFormat, which reads only the leading numeric part. In
     * an English locale, "1,234.5" gives 1234.5 and "12abc" gives 12. Text with no leading number
     * throws ParseException, which is logged and replaced by an empty-string primitive.
     */
    private JsonPrimitive parameterObject(String param) {
        try {
            Number number = NumberFormat.getInstance().parse(param);
            return number != null ? new JsonPrimitive(number) : new JsonPrimitive("");
        } catch (ParseException ex) {
            ErrorLogger.d(ex);
            return new JsonPrimitive("");
        }
    }
    
    /**
     * Walks every filter and builds a FilterConditions entry of operator ids and values from its
     * selection, skipping filters with nothing usable. It then wraps all the entries, the filter
     * id and the selected category ids into a single ListParamFilterValue, so the returned list
     * always holds exactly one element.
     */
    private ArrayList<ListParamFilterValue> buildFilterConditions(HashMap<String, CellFilter> filtersMap) {
        ArrayList<ListParamFilterValue> allFilterValues = new ArrayList<>();
        ArrayList<ListParamFilterValue.FilterConditions> filterConditions = new ArrayList<>();
        
        for (String filterId : filtersMap.keySet()) {
            if (filtersMap.get(filterId) != null) {
                // The cast is unconditional, so every value in the map must be a FiltersModel.
                FiltersModel filterModel = (FiltersModel) filtersMap.get(filterId);
                List<Pair> selectedRangeValues = filtersMap.get(filterId).getSelectedValues();
                // Passed through unchanged; it stays null when the model has no encryption
                // context.
                String encryptContext = null;
                if ((null != filterModel) && filterModel.getEncryptionContextString() != null) {
                    encryptContext = filterModel.getEncryptionContextString();
                }
                
                //Filter Type - Range
                if (filterModel instanceof BoxFilter) {
                    // For a box range, the first selected pair uses the range's "from" operator
                    // and every later pair uses "to". For example, ["5","10"] gives [from:5,
                    // to:10]. Blank entries are skipped but keep their positions, so ["","10"]
                    // gives only to:10.
                    String minRangeOperatorId = ((BoxFilter) filterModel).getRange().getFrom().getId();
                    String maxRangeOperatorId = ((BoxFilter) filterModel).getRange().getTo().getId();
                    ArrayList<ListParamFilterValue.Operations> operations = new ArrayList<>();
                    
                    for (int pos = 0; pos < selectedRangeValues.size(); pos++) {
                        String rangeParam = selectedRangeValues.get(pos).getFirst();
                        
                        if ((rangeParam != null) && !rangeParam.isEmpty()) {
                            ArrayList<JsonPrimitive> minRangeParamObjectValue = new ArrayList<>();
                            minRangeParamObjectValue.add(parameterObject(rangeParam));
                            // Position, not value, decides min versus max, so the selection list
                            // order must be min first.
                            if (pos == 0) {
                                operations.add(new ListParamFilterValue.Operations(minRangeOperatorId, minRangeParamObjectValue));
                            } else {
                                operations.add(new ListParamFilterValue.Operations(maxRangeOperatorId, minRangeParamObjectValue));
                            }
                        }
                    }
                    // A filter whose entries are all blank contributes no condition at all.
                    if (!operations.isEmpty()) {
                        filterConditions.add(new ListParamFilterValue.FilterConditions(filterId, encryptContext, operations));
                    }
                } else if (filterModel instanceof TextFilter) {
                    // Only the first element of the first selected pair is sent, as a string,
                    // under the filter's single operator.
                    String textOperatorId = ((TextFilter) filterModel).getOperator().getId();
                    if (!selectedRangeValues.isEmpty()) {
                        ArrayList<ListParamFilterValue.Operations> operations = new ArrayList<>();
                        ArrayList<JsonPrimitive> textParamValue = new ArrayList<>();
                        textParamValue.add(new JsonPrimitive(selectedRangeValues.get(0).getFirst()));
                        operations.add(new ListParamFilterValue.Operations(textOperatorId, textParamValue));
                        
                        if (!operations.isEmpty()) {
                            filterConditions.add(new ListParamFilterValue.FilterConditions(filterId, encryptContext, operations));
                        }
                    }
                }
                
                //Filter Type - List
                else if (filterModel instanceof ListFilter) {
                    // Uses the second element of each pair, and all selected values go into one
                    // operation; three selected items give one operation with three values.
                    String listOperatorId = ((ListFilter) filterModel).getOperator().getId();
                    ArrayList<ListParamFilterValue.Operations> operations = new ArrayList<>();
                    ArrayList<JsonPrimitive> listParamValues = new ArrayList<>();
                    
                    for (int pos = 0; pos < selectedRangeValues.size(); pos++) {
                        listParamValues.add(new JsonPrimitive(selectedRangeValues.get(pos).getSecond()));
                    }
                    
                    if (!listParamValues.isEmpty()) {
                        operations.add(new ListParamFilterValue.Operations(listOperatorId, listParamValues));
                    }
                    if (!operations.isEmpty()) {
                        filterConditions.add(new ListParamFilterValue.FilterConditions(filterId, encryptContext, operations));
                    }
                }
                
                //Filter Type - Date
                else if (filterModel instanceof DateFilter) {
                    // When both are present, the operator form is chosen before the range form.
                    DateFilter dateFilter = (DateFilter) filterModel;
                    ArrayList<ListParamFilterValue.Operations> operations = new ArrayList<>();
                    
                    if (dateFilter.getOperator() != null) {
                        String dateOperatorId = dateFilter.getOperator().getId();
                        ArrayList<JsonPrimitive> datesParamValue = new ArrayList<>();
                        // The operator form sends only the first selected date, as a long.
                        if (!dateFilter.getSelectedDateInLong().isEmpty()) {
                            datesParamValue.add(new JsonPrimitive(dateFilter.getSelectedDateInLong().get(0)));
                        }
                        
                        if (!datesParamValue.isEmpty()) {
                            operations.add(new ListParamFilterValue.Operations(dateOperatorId, datesParamValue));
                        }
                        
                        if (!operations.isEmpty()) {
                            filterConditions.add(new ListParamFilterValue.FilterConditions(filterId, encryptContext, operations));
                        }
                    } else if (dateFilter.getRange() != null) {
                        // The range form needs at least two dates and uses the first and last
                        // ones. For example, [d1,d2,d3] gives from:d1 and to:d3, while a single
                        // date produces no condition.
                        String minDate = dateFilter.getRange().getFrom().getId();
                        String maxDate = dateFilter.getRange().getTo().getId();
                        List<Long> selectedDates = dateFilter.getSelectedDateInLong();
                        if ((selectedDates.size() > 1)) {
                            JsonPrimitive minParamValue = new JsonPrimitive(selectedDates.get(0));
                            ArrayList<JsonPrimitive> minValues = new ArrayList<>(1);
                            minValues.add(minParamValue);
                            ListParamFilterValue.Operations minOperation = new ListParamFilterValue.Operations(minDate, minValues);
                            operations.add(minOperation);
                            
                            JsonPrimitive maxParamValue = new JsonPrimitive(selectedDates.get(selectedDates.size() - 1));
                            ArrayList<JsonPrimitive> maxValues = new ArrayList<>(1);
                            maxValues.add(maxParamValue);
                            ListParamFilterValue.Operations maxOperation = new ListParamFilterValue.Operations(maxDate, maxValues);
                            operations.add(maxOperation);
                        }
                        if (!operations.isEmpty()) {
                            filterConditions.add(new ListParamFilterValue.FilterConditions(filterId, encryptContext, operations));
                        }
                    }
                    
                } else if (filterModel instanceof SliderFilter) {
                    
                    //Filter Type -- SLIDER
                    Range range = ((SliderFilter) filterModel).getRange();
                    if (range != null) {
                        
                        // A missing from or to bound yields an empty operator id rather than
                        // skipping the value.
                        String minOperatorId = range.getFrom() != null ? range.getFrom().getId() : "";
                        String maxOperatorId = range.getTo() != null ? range.getTo().getId() : "";
                        ArrayList<ListParamFilterValue.Operations> operations = new ArrayList<>();
                        
                        for (int pos = 0; pos < selectedRangeValues.size(); pos++) {
                            String rangeParam = selectedRangeValues.get(pos).getFirst();
                            if (rangeParam != null && !rangeParam.isEmpty()) {
                                // Float.parseFloat does not depend on locale and throws
                                // NumberFormatException on bad text, unlike parameterObject, which
                                // falls back to an empty primitive.
                                float value = Float.parseFloat(rangeParam);
                                ArrayList<JsonPrimitive> paramValue = new ArrayList<>();
                                paramValue.add(new JsonPrimitive(value));
                                if (pos == 0) {
                                    operations.add(new ListParamFilterValue.Operations(minOperatorId, paramValue));
                                } else {
                                    operations.add(new ListParamFilterValue.Operations(maxOperatorId, paramValue));
                                }
                            }
                        }
                        if (!operations.isEmpty()) {
                            filterConditions.add(new ListParamFilterValue.FilterConditions(filterId, encryptContext, operations));
                        }
                    }
                    
                } else if (filterModel instanceof DurationFilter) {
                    
                    //Filter Type -- Duration
                    Range range = ((DurationFilter) filterModel).getRange();
                    if (range != null) {
                        
                        // Duration values are sent as raw strings without parsing, using the same
                        // first-is-min, rest-are-max position rule.
                        String minDurationOperatorId = range.getFrom() != null ? range.getFrom().getId() : "";
                        String maxDurationOperatorId = range.getTo() != null ? range.getTo().getId() : "";
                        ArrayList<ListParamFilterValue.Operations> operations = new ArrayList<>();
                        
                        for (int pos = 0; pos < selectedRangeValues.size(); pos++) {
                            String rangeParam = selectedRangeValues.get(pos).getFirst();
                            if (rangeParam != null && !rangeParam.isEmpty()) {
                                ArrayList<JsonPrimitive> paramValue = new ArrayList<>();
                                paramValue.add(new JsonPrimitive(rangeParam));
                                if (pos == 0) {
                                    operations.add(new ListParamFilterValue.Operations(minDurationOperatorId, paramValue));
                                } else {
                                    operations.add(new ListParamFilterValue.Operations(maxDurationOperatorId, paramValue));
                                }
                            }
                        }
                        if (!operations.isEmpty()) {
                            filterConditions.add(new ListParamFilterValue.FilterConditions(filterId, encryptContext, operations));
                        }
                    }
                }
            }
        }
        
        // The All id itself is never sent. When All is selected, getSelectedCategories returns
        // every category, so every other category id is sent.
        List<String> selectedCategoriesId = new ArrayList<>();
        for (Category category : getSelectedCategories()) {
            if (!category.getId().equals(getResources().getString(R.string.id_all))) {
                selectedCategoriesId.add(category.getId());
            }
        }
        
        // The filter id from the arguments identifies the one parameter value this screen
        // produces.
        allFilterValues.add(new ListParamFilterValue(getFilterId(), filterConditions, selectedCategoriesId));
        return allFilterValues;
    }
    
    /**
     * Gets the list of selected categories, or all categories if the All category is selected
     *
     * @return list of selected categories
     */
    private List<Category> getSelectedCategories() {
        // Returns the full category list as soon as it reaches a selected All category; any
        // selected categories gathered before that point are discarded.
        String allCategoryId = requireContext().getResources().getString(R.string.id_all);
        List<Category> selectedCategories = new ArrayList<>();
        List<Category> allCategories = getCategories();
        for (Category category : allCategories) {
            if (category.getId().equals(allCategoryId) && category.isSelected()) {
                return allCategories;
            }
            if (category.isSelected()) {
                selectedCategories.add(category);
            }
        }
        return selectedCategories;
    }
    
    /**
     * Gets the map of filters that need to be applied
     * <p>
     * Filter map depends on if categories are set, and the categories' filter conditions
     *
     * @param shouldReturnApplicableFilters - param that defines if the filters should be limited to the applicable.
     *                                      filters
     * @return filters map
     */
    private HashMap<String, CellFilter> getFilters(boolean shouldReturnApplicableFilters) {
        // Keyed by filter id, so when two filters share an id the later one in the list wins.
        HashMap<String, CellFilter> allFiltersMap = new HashMap<>();
        
        if (getArguments() != null) {
            List<CellFilter> mFilterList = getArguments().getParcelableArrayList(KEY_SERVER_FILTERS);
            if (mFilterList == null) {
                allFiltersMap = new HashMap<>();
            } else {
                for (CellFilter filterModel : mFilterList) {
                    allFiltersMap.put(filterModel.getId(), filterModel);
                }
            }
        }
        
        // The false case is used by applyFilters to return every filter, including ones hidden by
        // the current categories.
        if (!shouldReturnApplicableFilters) {
            return allFiltersMap;
        }
        
        List<Category> categories = getCategories();
        List<String> filterConditions = null;
        HashMap<String, CellFilter> filtersToBeApplied = new HashMap<>();
        
        String allFilterId = requireContext().getResources().getString(R.string.id_all);
        
        // With no categories at all, every filter applies.
        if (!categories.isEmpty()) {
            // With All selected, the applicable ids are the intersection of every other category's
            // condition ids, whatever their own selected flags. Otherwise the intersection runs
            // over the selected categories only. For example, A {f1,f2} and B {f2,f3} give {f2}.
            boolean isAllFilterSelected = isAllCategorySelected();
            
            for (Category category : categories) {
                if (isAllFilterSelected) {
                    //exclude from list of conditions any condition that belongs to filter All
                    if (category.getId().equals(allFilterId)) {
                        continue;
                    }
                    //from all the other categories get the common conditions between them
                    if (filterConditions == null) {
                        filterConditions = new ArrayList<>(category.getFilterConditionIds());
                    } else {
                        filterConditions.retainAll(category.getFilterConditionIds());
                    }
                } else if (category.isSelected()) {
                    if (filterConditions == null) {
                        filterConditions = new ArrayList<>(category.getFilterConditionIds());
                    } else {
                        filterConditions.retainAll(category.getFilterConditionIds());
                    }
                }
            }
            
            // If no category contributed, because none is selected or All is the only category,
            // filterConditions stays null and the result is an empty map, not all filters.
            if (filterConditions != null) {
                //get the filters based on the conditions
                for (String fId : filterConditions) {
                    // Condition ids with no matching filter are dropped silently.
                    CellFilter filterModel = allFiltersMap.get(fId);
                    if (filterModel != null) {
                        filtersToBeApplied.put(fId, filterModel);
                    }
                }
            }
            allFiltersMap = filtersToBeApplied;
        }
        return allFiltersMap;
    }
    
    /**
     * Missing arguments or a missing key both yield an empty list, so callers never receive null.
     */
    private ArrayList<Category> getCategories() {
        ArrayList<Category> categories = new ArrayList<>();
        if (getArguments() != null) {
            categories = getArguments().getParcelableArrayList(KEY_SERVER_FILTERS_CATEGORIES);
            if (categories == null) {
                categories = new ArrayList<>();
            }
        }
        return categories;
    }
    
    /**
     * Thin alias of getFilters, used by every caller in this class.
     */
    private HashMap<String, CellFilter> getFilterMap(boolean shouldReturnApplicableFilters) {
        return getFilters(shouldReturnApplicableFilters);
    }
    
    /**
     * Set up the top toolbar
     */
    private void setupToolbar() {
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        // The action bar is configured only while attached to an activity, but the buttons below
        // are wired regardless.
        if (appCompatActivity != null) {
            appCompatActivity.setSupportActionBar(binding.toolbarLayout.toolbar);
            final ActionBar supportActionBar = appCompatActivity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setHomeAsUpIndicator(R.drawable.ic_close_white);
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setDisplayShowHomeEnabled(true);
            }
            binding.toolbarLayout.title.setText(R.string.filters);
        }
        
        binding.toolbarLayout.actionButton.setVisibility(View.VISIBLE);
        // The button's own text is passed so the accessibility announcement names the action that
        // was performed.
        binding.toolbarLayout.actionButton.setOnClickListener(view -> onFiltersSaved(binding.toolbarLayout.actionButton.getText().toString()));
        // Filters are read at click time, so changes written into the arguments since creation are
        // included.
        binding.applyButton.setOnClickListener(view -> applyFilters(getFilterMap(true)));
    }
    
    /**
     * Display the list fragment that will hold the filters and the categories
     */
    private void showFiltersList() {
        // Reuses the child fragment found by tag: it is created new the first time and updated
        // with the current filters and categories after that.
        FiltersListFragment listFragment = (FiltersListFragment) getChildFragmentManager().findFragmentByTag(KEY_TAG_LIST);
        if (listFragment == null) {
            listFragment = FiltersListFragment.newInstance(new ArrayList<>(getFilterMap(true).values()), getCategories(), FilterMode.getDefault());
        } else {
            listFragment.updateFilters(getCellFilters(), getCategories(), FilterMode.getDefault());
        }
        // commitAllowingStateLoss lets the transaction run even after state has been saved,
        // accepting that it may be lost on restore.
        if (!listFragment.isAdded()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.list_container, listFragment, KEY_TAG_LIST);
            transaction.commitAllowingStateLoss();
        }
        // Kept so onFiltersSaved can tell the list to clear its filters.
        filtersFragment = listFragment;
    }
    
    private void showListOrError() {
        // showErrorIfNeeded also sets the apply and action button visibility, which overrides what
        // setupToolbar set.
        if (!showErrorIfNeeded()) {
            showFiltersList();
        }
    }
    
    private void initViewModel() {
        // Loads the view model once per onCreate with the filters applicable at that time; later
        // argument updates do not reload it.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(BackendFilterViewModel.class);
        ArrayList<CellFilter> listfilterModel = new ArrayList<>(getFilterMap(true).values());
        viewModel.load(listfilterModel, FilterMode.getDefault(), 0, false);
    }
    
    /**
     * Verify if the All category is selected
     */
    private boolean isAllCategorySelected() {
        // Same All-selected test that getSelectedCategories performs inline.
        boolean isCategoryDefault = false;
        String allCategoryId = requireContext().getResources().getString(R.string.id_all);
        
        List<Category> categories = getCategories();
        
        for (Category category : categories) {
            if (category.isSelected() && category.getId().equals(allCategoryId)) {
                isCategoryDefault = true;
                break;
            }
        }
        
        return isCategoryDefault;
    }
    
    /**
     * Verify if all the filters are in the default state
     *
     * @param filterModels - list of filters to be checked
     * @return <code>TRUE</code> if the filters are all in the default state
     */
    private Boolean areAllFiltersDefault(List<CellFilter> filterModels) {
        // allMatch on an empty stream is true, so having no filters counts as the default,
        // unfiltered state.
        return filterModels.stream().allMatch(FilterStateKt::isEmpty);
    }
    
    /**
     * Verify if all the filters have a valid state
     *
     * @param filterModels - list of filters to be validated
     * @return <code>TRUE</code> if the filters are all valid
     */
    private Boolean areAllFiltersValid(List<CellFilter> filterModels) {
        // An empty list passes validation for the same allMatch reason.
        return filterModels.stream().allMatch(FilterStateKt::isValid);
    }
    
    /**
     * Stores all inputs in the arguments bundle so the fragment can rebuild its state from them;
     * showError forces the error view instead of the list.
     */
    public static BackendFilterFragment newInstance(ArrayList<CellFilter> filters, ArrayList<Category> categories, String filterId, boolean showError) {
        BackendFilterFragment filterFragment;
        filterFragment = new BackendFilterFragment();
        Bundle args = new Bundle();
        args.putString(KEY_FILTER_ID, filterId);
        args.putParcelableArrayList(KEY_SERVER_FILTERS, filters);
        args.putParcelableArrayList(KEY_SERVER_FILTERS_CATEGORIES, categories);
        args.putBoolean(KEY_FILTER_CATEGORY_ERROR, showError);
        filterFragment.setArguments(args);
        return filterFragment;
    }
    
    private void observeViewModel() {
        
        // Observers are tied to the view lifecycle, and the binding check guards against updates
        // when no view binding exists.
        viewModel.getVisibleFlag().observe(getViewLifecycleOwner(), visible -> {
            if (binding != null) {
                binding.setIsVisible(visible);
            }
        });
        
        viewModel.getEnabledFlag().observe(getViewLifecycleOwner(), enabled -> {
            if (binding != null) {
                binding.setIsEnabled(enabled);
            }
        });
    }
    
    private void selectAllCategory() {
        /*
         * Mark the All category as selected and notify the host
         */
        if (!(getContext() instanceof FilterActionListener)) {
            return;
        }
        
        List<Category> allCategories = getCategories();
        Category allCategory = null;
        
        for (Category category : allCategories) {
            if (category.getId().equals(getResources().getString(R.string.id_all))) {
                // Only the first category carrying the All id is marked; other categories keep
                // their current selected flags.
                category.setSelected(true);
                allCategory = category;
                break;
            }
        }
        if (allCategory != null) {
            ((FilterActionListener) getContext()).onCategorySelected(allCategory);
        }
    }
    
    private boolean showErrorIfNeeded() {
        if (getArguments() == null) {
            return false;
        }
        
        // -1 marks "no error message", since valid string resource ids are never -1.
        int message = -1;
        
        // The category error flag takes precedence over the empty-filter check.
        if (getArguments().getBoolean(KEY_FILTER_CATEGORY_ERROR, false)) {
            message = R.string.error_occurred_contact_admin;
        } else if (getArguments() != null && (getArguments().getParcelableArrayList(KEY_SERVER_FILTERS) == null || getArguments().getParcelableArrayList(KEY_SERVER_FILTERS).isEmpty())) {
            message = R.string.error_server_try_again;
        }
        
        // The error path hides both the apply and the action buttons, so neither apply nor reset
        // can start from the error view.
        if (message != -1) {
            binding.errorText.setText(message);
            binding.errorText.setVisibility(View.VISIBLE);
            binding.applyButton.setVisibility(View.GONE);
            binding.toolbarLayout.actionButton.setVisibility(View.GONE);
            return true;
        } else {
            binding.errorText.setVisibility(View.GONE);
            binding.applyButton.setVisibility(View.VISIBLE);
            binding.toolbarLayout.actionButton.setVisibility(View.VISIBLE);
            return false;
        }
    }
    
    /*
     * Instance methods
     */
    
    /**
     * Apply the provided filters
     *
     * @param filters - filters to be applied
     */
    void applyFilters(HashMap<String, CellFilter> filters) {
        // Validation covers only the filters passed in, which are the category-applicable ones,
        // not hidden ones.
        if (!(areAllFiltersValid(filters.values().stream().collect(Collectors.toList())))) {
            AlertSnackbars.alert(getString(R.string.err_validate_filters)).show(binding.getRoot());
        } else {
            ArrayList<ListParamFilterValue> paramValues = buildFilterConditions(filters);
            Intent intent = new Intent();
            intent.putExtra("be_params", Parcels.wrap(paramValues));
            // "is_filtered" is true when at least one passed filter is not in its empty state.
            boolean isRefiltered = !(areAllFiltersDefault(filters.values().stream().collect(Collectors.toList())));
            intent.putExtra("is_filtered", isRefiltered);
            // The unnarrowed list is returned so the caller keeps the state of filters that are
            // hidden by the current categories.
            ArrayList<CellFilter> allFilterList = new ArrayList<>(getFilterMap(false).values());
            intent.putParcelableArrayListExtra(KEY_SERVER_FILTERS, allFilterList);
            intent.putParcelableArrayListExtra(KEY_SERVER_FILTERS_CATEGORIES, getCategories());
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }
    
    /**
     * Update the list of categories
     */
    void updateCategories(List<Category> categories) {
        // Rewrites the categories in the arguments, then refreshes the child list, which
        // recomputes the category narrowing through getCellFilters.
        final Bundle args = getArguments();
        // Update args to store changed categories state
        if (args != null) {
            args.putParcelableArrayList(KEY_SERVER_FILTERS_CATEGORIES, new ArrayList<>(categories));
        }
        
        // Reset filter list properly
        refreshFiltersList();
    }
    
    /**
     * Reset the filters to their default state, select the All category and announce it
     *
     * @param filterName - text of the action that was performed
     */
    public void onFiltersSaved(String filterName) {
        // Steps run in this order: base reset, child list cleared, enabled flag restored, All
        // category selected, then the announcement. A name "X" is announced as "X Successfully".
        super.reset();
        filtersFragment.onFilterCleared();
        viewModel.setEnabledFlag(true);
        selectAllCategory();
        AccessibilityHelper.Companion.sendAccessibilityAnnouncement(getContext(), String.format("%1$s Successfully", filterName));
    }
    
    /**
     * The boolean is forwarded unchanged to the enabled flag.
     */
    void setInProgress(boolean visible) {
        viewModel.setEnabledFlag(visible);
    }
    
    /**
     * The error state is forwarded to the visible flag.
     */
    void setHasError(boolean visible) {
        viewModel.setVisibleFlag(visible);
    }
    
    /**
     * Updates only the stored arguments; the visible list changes only when refreshFiltersList or
     * showFiltersList runs.
     */
    void updateFilters(List<CellFilter> filterModels) {
        final Bundle args = getArguments();
        // Update args to store changed filters state
        if (args != null) {
            args.putParcelableArrayList(KEY_SERVER_FILTERS, new ArrayList<>(filterModels));
        }
    }
    
    /**
     * Does nothing when the list fragment has not been added, for example while the error view is
     * shown.
     */
    void refreshFiltersList() {
        FiltersListFragment listFragment = (FiltersListFragment) getChildFragmentManager().findFragmentByTag(KEY_TAG_LIST);
        if (listFragment != null) {
            listFragment.updateFilters(getCellFilters(), getCategories(), FilterMode.getDefault());
        }
    }
    
    /*
     * Lifecycle
     */
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, which needs viewModel for observeViewModel and onFiltersSaved.
        initViewModel();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order below matters: setupToolbar makes the action button visible, then
        // showListOrError may hide it again for the error state.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_server_filter, container, false);
        binding.setTheme(themeHelper);
        observeViewModel();
        setupToolbar();
        showListOrError();
        return binding.getRoot();
    }
}
