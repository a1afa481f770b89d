/*
 * Shows a checkable list of filter values and records which ones the user ticks. The string lists
 * "filters" and "selectedValue" from the fragment arguments become FilterItem objects in onCreate,
 * each marked selected when its name appears in the selected list. The adapter holds the same
 * FilterItem objects. A checkbox change goes back through FilterChangeListener to updateSelection,
 * which sets the flag on the matching item, so the fragment's list follows the boxes as the user
 * ticks them.
 */
package com.zennetec.mobilesky.ui.documents.templates.calendar;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.databinding.FilterSheetBase;
import com.zennetec.mobilesky.databinding.RowFilterValueBinding;
import com.zennetec.requestor.R;

import dagger.android.support.DaggerFragment;

import java.util.ArrayList;
import java.util.List;

public class CalendarFilterFragment extends DaggerFragment {
    /**
     * Inflated in onCreateView; setupRecyclerView and the apply button both depend on it.
     */
    private FilterSheetBase binding;
    private FilterAdapter adapter;
    /**
     * Filled once in onCreate, before any view exists. The adapter shares these item objects, so
     * flags changed here are what the rows show when they are rebound.
     */
    private List<FilterItem> filterItems = new ArrayList<>();

    private static class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
        private FilterChangeListener listener;
        private List<FilterItem> items = new ArrayList<>();

        static class FilterViewHolder extends RecyclerView.ViewHolder{
            private RowFilterValueBinding binding;

            public FilterViewHolder(final RowFilterValueBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            private void bind(final FilterItem item, final FilterChangeListener listener) {
                // The old listener is removed first because this holder may be recycled from
                // another row; otherwise setChecked would report the new item's state against the
                // previous item's name.
                binding.checkBox.setOnCheckedChangeListener(null);
                binding.checkBox.setText(item.name);
                binding.checkBox.setChecked(item.selected);
                binding.checkBox.setOnCheckedChangeListener((btn, isChecked)->{
                    // Changes are reported by name, not by position; with a null listener the
                    // change is simply not reported.
                    if (listener != null) listener.onFilterChanged(item.name, isChecked);
                });
            }
        }

        public FilterAdapter(final FilterChangeListener listener) {
            this.listener = listener;
        }

        @NonNull
        @Override
        public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            return new FilterViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.row_filter_value, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
            holder.bind(items.get(position), this.listener);
        }

        /**
         * Copies references, not items, into the adapter's own list, and a null list just clears
         * it. No change notification is sent, and it is called only in setupRecyclerView before
         * the adapter is attached.
         */
        public void setItems(@Nullable final List<FilterItem> items) {
            this.items.clear();
            if (items != null) {
                this.items.addAll(items);
            }
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }
    }

    /**
     * Matching uses TextUtils.equals, so a null name matches a null value. With duplicate names
     * only the first match is updated because of the break, and an unknown value changes nothing.
     */
    private void updateSelection(final String value, final boolean selected){
        for (FilterItem filterItem : filterItems) {
            if (TextUtils.equals(filterItem.name, value)) {
                filterItem.selected = selected;
                break;
            }
        }
    }

    /**
     * Reads from the arguments bundle, so the fragment must be created with arguments; onCreate
     * expects both keys to be present.
     */
    private List<String> getFilters() {
        return getArguments().getStringArrayList("filters");
    }

    private List<String> getSelectedValues() {
        return getArguments().getStringArrayList("selectedValue");
    }

    private void setupRecyclerView(){
        // The listener writes straight into filterItems, the same objects the adapter reads.
        this.adapter = new FilterAdapter((k, v) -> updateSelection(k, v));
        this.adapter.setItems(this.filterItems);
        this.binding.recyclerView.setAdapter(this.adapter);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() != null && getParentFragment() instanceof CalendarTemplateFragment) {
            CalendarTemplateFragment parent = (CalendarTemplateFragment) getParentFragment();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> filters = getFilters();
        final List<String> selectedValues = getSelectedValues();
        // Example: filters [A, B, C] with selectedValue [B] give A unselected, B selected and C
        // unselected. Selected values that are not in filters are ignored.
        for (String filter: filters) {
            this.filterItems.add(new FilterItem(filter, selectedValues.contains(filter)));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calendar_filter, container, false);
        setupRecyclerView();
        this.binding.applyButton.setOnClickListener(v->{

        });
        return binding.getRoot();
    }

    private interface FilterChangeListener {
        void onFilterChanged(final String value, final boolean selected);
    }

    private class FilterItem {
        private String name;
        private boolean selected;

        public FilterItem(final String name, final boolean selected) {
            this.name = name;
            this.selected = selected;
        }
    }
}
