/*
 * Shows a list of strings from the launching Intent and returns the user's choice as the activity
 * result. In single mode a tap returns that one string under the result key. In multiselect mode
 * check boxes update a value-to-boolean map, and the submit menu item returns every checked value
 * as a list; both modes echo back the parent id. The search box narrows only the visible list,
 * while select all, clear and submit work over the whole map. A SelectionState object bound to the
 * layout drives toggles from the mode, emptiness and whether anything is checked.
 */
package com.zennetec.mobilesky.ui.core.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennetec.mobilesky.databinding.ItemBinding;
import com.zennetec.mobilesky.databinding.MultiselectBinding;
import com.zennetec.mobilesky.ui.list.adapter.CheckableListAdapter;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.nowchat.R;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.mam.ui.views.ManagedSearchView;
import com.zennetec.sdk.properties.AppConfig;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List activity that supports either single-item selection or multi-item selection.
 *
 * All input values are read from the launching Intent, and the selection is returned
 * as the activity result.
 */
public class MultiselectActivity extends DaggerAppCompatActivity implements CheckableListAdapter.ItemCheckListener<String>, CheckableListAdapter.ItemClickListener<String> {

    /**
     * Intent extra keys shared by callers and by the result Intent; RESULT carries a String in
     * single mode and an ArrayList<String> in multiselect mode.
     */
    private static final String VALUES = "values";
    private static final String PARENT_ID = "parentId";
    private static final String SELECTED_VALUES = "selectedValues";
    private static final String TITLE = "title";
    private static final String IS_MULTISELECT = "isMultiselect";
    private static final String RESULT = "result";

    ThemedActivityHelper themeHelper;
    SecurityPolicy securityPolicy;
    ThemeColors themeBinder;
    javax.inject.Provider<AppConfig> configProvider;

    private ItemAdapter adapter;
    private MultiselectBinding binding;
    /**
     * allValues is the full list, and visibleValues is what the adapter shows; filterItems
     * replaces visibleValues rather than editing it.
     */
    private List<String> allValues;
    private List<String> visibleValues;
    /**
     * Keyed by value, so duplicate strings in the input share one checked state and appear once in
     * a submitted result.
     */
    private Map<String, Boolean> selections = new HashMap<>();
    private SelectionState viewState = new SelectionState();

    private List<String> getValues() {
        return getIntent().getStringArrayListExtra(VALUES);
    }

    private String getParentId() {
        return getIntent().getStringExtra(PARENT_ID);
    }

    private List<String> getSelectedValues() {
        return getIntent().getStringArrayListExtra(SELECTED_VALUES);
    }

    private String getScreenTitle() {
        return getIntent().getStringExtra(TITLE);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        binding.titleText.setText(getScreenTitle());
    }

    private void setupRecycler() {
        adapter = new ItemAdapter(isMultiselect());
        adapter.setItems(visibleValues);
        adapter.setItemCheckListener(this);
        adapter.setItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration divider =
                new DividerItemDecoration(this, layoutManager.getOrientation());
        divider.setDrawable(getResources().getDrawable(com.zennetec.requestor.R.drawable.shape_simple_line_divider));
        binding.recyclerView.addItemDecoration(divider);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Reads both the values and selectedValues extras, so both lists must be present; a value
     * counts as selected when selectedValues contains an equal string.
     */
    private void initSelections() {
        List<String> selectedValues = getSelectedValues();
        for (String value : getValues()) {
            selections.put(value, selectedValues.contains(value));
        }
    }

    private void initViewState() {
        viewState.multiselect.set(isMultiselect());
        // A missing values extra is treated like an empty list for the empty state.
        viewState.empty.set(allValues == null || allValues.isEmpty());
    }

    private boolean isMultiselect() {
        return getIntent().getBooleanExtra(IS_MULTISELECT, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        allValues = getValues();
        visibleValues = getValues();
        initViewState();
        securityPolicy.applyWindowSecurity(getWindow());
        binding = DataBindingUtil.setContentView(this, com.zennetec.requestor.R.layout.activity_multiselect);
        binding.setMultiselectState(viewState);
        binding.setTheme(themeBinder);
        binding.selectAllButton.setOnClickListener(this::onSelectAllClicked);
        binding.clearButton.setOnClickListener(this::onClearClicked);
        // The message text is set only when the provider yields a config.
        if(configProvider.get() != null) {
            binding.messageText.setText(configProvider.get().getMessageText());
        }
        // Order matters: selections must be filled before updateViewState computes hasSelection
        // and before the adapter binds rows that read the map.
        initSelections();
        updateViewState();
        setupRecycler();
        setupToolbar();
    }

    private void onSelectAllClicked(View view) {
        selectAll();
    }

    private void onClearClicked(View view) {
        clearSelection();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.zennetec.requestor.R.menu.menu_multiselect, menu);
        MenuItem searchItem = menu.findItem(com.zennetec.requestor.R.id.search);
        SearchView searchView = (ManagedSearchView) searchItem.getActionView();
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filterItems(newText);
                return true;
            }
        });
        return true;
    }

    /**
     * Case-insensitive substring match, e.g. query "Ab" over [abc, XAB, cd, null] keeps abc and
     * XAB; null entries are skipped, and an empty query restores the full list.
     */
    private void filterItems(String query) {
        if (TextUtils.isEmpty(query)) {
            visibleValues = allValues;
        } else {
            List<String> filteredValues = new ArrayList<>();
            for (String value : allValues) {
                if (value != null && value.toLowerCase().contains(query.toLowerCase())) {
                    filteredValues.add(value);
                }
            }
            visibleValues = filteredValues;
        }
        adapter.setItems(visibleValues);
    }

    /**
     * Marks every value as checked, including values hidden by the current filter, then rebinds
     * the rows and refreshes hasSelection.
     */
    private void selectAll() {
        for (String key : selections.keySet()) {
            selections.put(key, true);
        }
        adapter.notifyDataSetChanged();
        updateViewState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case com.zennetec.requestor.R.id.submit:
                submitSelection();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void submitSelection() {
        ArrayList<String> selectedItems = new ArrayList<>();
        // Iterates the HashMap, so the returned list follows hash order rather than the input
        // order.
        for (String key : selections.keySet()) {
            if (selections.get(key)) {
                selectedItems.add(key);
            }
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra(RESULT, selectedItems);
        // The parent id from the launching Intent is echoed back unchanged, and is null if the
        // caller gave none.
        intent.putExtra(PARENT_ID, getParentId());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void clearSelection() {
        for (String key : selections.keySet()) {
            selections.put(key, false);
        }
        adapter.notifyDataSetChanged();
        updateViewState();
    }

    private void updateViewState() {
        // True once any key maps to true; an empty map gives false.
        viewState.hasSelection.set(selections.containsValue(true));
    }

    @Override
    public void onItemChecked(String item, boolean checked) {
        selections.put(item, checked);
        updateViewState();
    }

    /**
     * Single-select path: only the tapped string is returned, and the activity closes at once.
     */
    @Override
    public void onItemSelected(String item) {
        Intent i = new Intent();
        i.putExtra(RESULT, item);
        i.putExtra(PARENT_ID, getParentId());
        setResult(RESULT_OK, i);
        finish();
    }

    /**
     * Binds rows from the activity's selections map; the mode flag passed to the base class comes
     * from the IS_MULTISELECT extra.
     */
    private class ItemAdapter extends CheckableListAdapter<String>
    {
        public ItemAdapter(boolean multiSelect) {
            super(multiSelect);
        }

        @Override
        protected void bindItem(String item, ItemBinding binding) {
            super.bindBase(item, binding);
            // A null or empty value is shown with the none_value string instead of a blank label.
            binding.label.setText(!TextUtils.isEmpty(item) ? item :
                    MultiselectActivity.this.getString(com.zennetec.requestor.R.string.none_value));
            // Values absent from the map render unchecked instead of failing on unboxing a null.
            boolean isChecked = selections.get(item) != null && selections.get(item);
            binding.checkBox.setChecked(isChecked);
        }
    }

    /**
     * Keeps track of the data-bound UI state (toggle visibility, etc.)
     */
    public class SelectionState {
        /** True if the Activity was launched in multi select mode. */
        public ObservableBoolean multiselect = new ObservableBoolean();
        /** Used to track whether there are any selected items. */
        public ObservableBoolean hasSelection = new ObservableBoolean();
        /** True if the data set is empty. */
        public ObservableBoolean empty = new ObservableBoolean();
    }
}
