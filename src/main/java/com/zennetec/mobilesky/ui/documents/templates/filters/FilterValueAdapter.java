/*
 * Shows a header row followed by one row per filter value in a RecyclerView, each as a checkbox.
 * Position 0 is always the header, labelled with R.string.all for local filters or R.string.any
 * for backend filters, and position n shows allValues[n-1]. Check states come from FilterBehavior,
 * whose rules differ between the two modes. Each reported toggle goes to the
 * OnValueCheckedListener with the filter title, the value (null for the header), the new state and
 * the backend flag. setValues replaces both lists and schedules a full refresh on the main thread.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.databinding.RowFilterValueBinding;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.AccessibilityHelper;
import com.zennetec.requestor.R;
import com.zennetec.sdk.utils.parcelable.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * An Adapter that knows how to show a list of values from a filter
 */
public class FilterValueAdapter extends RecyclerView.Adapter<FilterValueAdapter.ValueViewHolder> {
    /**
     * FilterOptions implements this. A null value with the title All marks the header row.
     */
    public interface OnValueCheckedListener {
        // backendFilter True if filter value will be applied on backend, otherwise locally.
        void onValueToggled(String filterTitle, Pair value, boolean checked, boolean backendFilter);
    }

    /**
     * ViewHolder for a row of the filter value list
     */
    public static class ValueViewHolder extends RecyclerView.ViewHolder {
        @SuppressLint("StaticFieldLeak")
        private RowFilterValueBinding binding;
        private ThemeColors theme;

        public ValueViewHolder(@NonNull RowFilterValueBinding binding, ThemeColors theme) {
            super(binding.getRoot());
            this.binding = binding;
            this.theme = theme;
        }

        /**
         * Binds one value row. filterValueCount and checkedCount are the adapter's list sizes, and
         * only backend behavior uses them.
         */
        private void bindValue(String filterTitle,
                               Pair value,
                               boolean backendFilter,
                               int filterValueCount,
                               int checkedCount,
                               boolean valueChecked,
                               FilterBehavior filterBehavior,
                               OnValueCheckedListener listener) {
            // Removes the old listener before setChecked. Otherwise a recycled holder would report
            // the programmatic check change for the value it showed before.
            binding.checkBox.setOnCheckedChangeListener(null);

            binding.setTheme(theme);
            // handle the none value
            if (TextUtils.isEmpty(value.getFirst())) {
                // TextUtils.isEmpty is true for both null and empty strings, so either case shows
                // the none_value text instead of a blank row.
                binding.checkBox.setText(R.string.none_value);
            } else {
                binding.checkBox.setText(value.getFirst());
            }

            // For example, in backend mode a selected value with 2 of 5 values selected is
            // checked. Local mode uses the selected flag unchanged.
            binding.checkBox.setChecked(filterBehavior.isValueChecked(valueChecked,
                    filterValueCount,
                    checkedCount));
            // Toggles are dropped when no listener is set.
            binding.checkBox.setOnCheckedChangeListener((button, isChecked) -> {
                if (button != null && listener != null) {
                    listener.onValueToggled(filterTitle, value, isChecked, backendFilter);
                }
            });
        }

        /**
         * Binds the header row. A false headerCheckedVisible hides it with GONE, and
         * isAllSelectionGuard decides whether binding overwrites its check state.
         */
        private void bindHeader(boolean headerCheckedVisible,
                                boolean backendFilter,
                                int filterValueCount,
                                int checkedStateCount,
                                FilterBehavior filterBehavior,
                                OnValueCheckedListener listener,
                                boolean isAllSelectionGuard) {
            binding.setTheme(theme);
            binding.getRoot().setVisibility(headerCheckedVisible ? View.VISIBLE : View.GONE);
            binding.checkBox.setText(filterBehavior.getLabelResId());
            // With the guard off, the header state is recomputed on every bind. With the guard on,
            // it is recomputed only when accessibility is disabled; otherwise the checkbox keeps
            // its current state across rebinds.
            if (!isAllSelectionGuard || AccessibilityHelper.Companion.isAccessibilityDisabled(binding.getRoot().getContext()))
                binding.checkBox.setChecked(filterBehavior.isHeaderChecked(headerCheckedVisible,
                        backendFilter,
                        filterValueCount,
                        checkedStateCount));
            binding.checkBox.setOnCheckedChangeListener((button, isChecked) -> {

                // Programmatic changes fail the isPressed test. When accessibility is enabled, a
                // change to checked also counts as a user action, while a change to unchecked is
                // reported only if the view is pressed.
                boolean clickedByTalkback = !AccessibilityHelper.Companion.isAccessibilityDisabled(binding.getRoot().getContext()) && button.isChecked();
                if (button.isPressed() || clickedByTalkback) {
                    if (listener != null) {
                        listener.onValueToggled("All",
                                null /* the All option on the list of values */,
                                isChecked,
                                backendFilter);
                    }
                }
            });
        }

    }

    /**
     * Both lists are owned copies, refilled by setValues. Rows are checked through
     * selectedValues.contains, so Pair equality decides which rows appear selected.
     */
    private List<Pair> allValues = new ArrayList<>();
    private List<Pair> selectedValues = new ArrayList<>();
    private ThemeColors themeConfig;
    private String filterTitle;
    private boolean backendFilter;
    private OnValueCheckedListener valueListener;
    /**
     * When true, bindHeader leaves the header checkbox state alone unless accessibility is
     * disabled.
     */
    private boolean allSelectionGuard = false;
    private boolean headerVisible = true;


    // determine the behavior when mixing All and value selections
    private enum FilterBehavior {
        BACKEND_FILTER_BEHAVIOR,
        LOCAL_FILTER_BEHAVIOR;

        private static FilterBehavior of(boolean backendFilter) {
            return backendFilter ? BACKEND_FILTER_BEHAVIOR : LOCAL_FILTER_BEHAVIOR;
        }

        @StringRes
        public int getLabelResId() {
            @StringRes
            int res;
            // The default label falls through into the local case, so any other constant is
            // labelled like a local filter.
            switch (this) {
                default:
                case LOCAL_FILTER_BEHAVIOR:
                    res = R.string.all;
                    break;
                case BACKEND_FILTER_BEHAVIOR:
                    res = R.string.any;
                    break;
            }
            return res;
        }

        /**
         * In local mode the header is checked when every value is selected, for example 4 of 4. In
         * backend mode it is checked when nothing is selected, for example 0 of 4, the state
         * FilterOptions also produces when every backend value gets checked.
         */
        public boolean isHeaderChecked(boolean headerCheckedVisible,
                                       boolean backendFilter,
                                       int filterValueCount,
                                       int checkedStateCount) {
            boolean checked;
            switch (this) {
                default:
                case LOCAL_FILTER_BEHAVIOR:
                    checked = filterValueCount == checkedStateCount;
                    break;
                case BACKEND_FILTER_BEHAVIOR:
                    checked = checkedStateCount == 0;
                    break;
            }

            return checked;
        }

        /**
         * In backend mode a row is checked only when its value is selected and the selected count
         * does not exceed the value count. For example, 6 selected against 5 values unchecks every
         * row. Local mode uses valueChecked as given.
         */
        public boolean isValueChecked(boolean valueChecked,
                                       int filterValueCount,
                                       int checkedStateCount) {
            boolean checked;
            switch (this) {
                default:
                case LOCAL_FILTER_BEHAVIOR:
                    checked = valueChecked;
                    break;
                case BACKEND_FILTER_BEHAVIOR:
                    if (valueChecked && checkedStateCount <= filterValueCount) {
                        checked = true;
                    } else {
                        checked = false;
                    }
                    break;
            }

            return checked;
        }

    }

    /**
     * The title and backend flag are fixed for the adapter's life and passed with every toggle.
     */
    public FilterValueAdapter(ThemeColors themeConfig, String filterTitle, boolean backendFilter) {
        this.themeConfig = themeConfig;
        this.filterTitle = filterTitle;
        this.backendFilter = backendFilter;
    }

    @Override
    public void onBindViewHolder(@NonNull ValueViewHolder holder, int position) {
        // The behavior is derived again on each bind from the fixed backendFilter flag.
        FilterBehavior filterBehavior = FilterBehavior.of(backendFilter);
        switch (getItemViewType(position)) {
            default:
            // The default shares the header case, so any other view type is bound as a header.
            case 0:
                holder.bindHeader(headerVisible,
                        backendFilter,
                        allValues.size(),
                        selectedValues.size(),
                        filterBehavior,
                        valueListener,
                        allSelectionGuard);
                break;
            case 1:
                // Offset by one because position 0 is the header. For example, position 3 shows
                // allValues[2].
                Pair pair = allValues.get(position - 1);
                holder.bindValue(filterTitle,
                        pair,
                        backendFilter,
                        allValues.size(),
                        selectedValues.size(),
                        selectedValues.contains(pair),
                        filterBehavior,
                        valueListener);
                break;
        }
    }

    @NonNull
    @Override
    public ValueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves both view types; header and value rows differ only in how they are
        // bound. Passing false leaves attaching the row to the RecyclerView.
        RowFilterValueBinding b = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.row_filter_value,
                parent,
                false);

        return new ValueViewHolder(b, themeConfig);
    }

    public void setAllSelectionGuard(boolean allSelectionGuard) {
        this.allSelectionGuard = allSelectionGuard;
    }

    public void setValueListener(OnValueCheckedListener valueListener) {
        this.valueListener = valueListener;
    }

    public void setHeaderVisible(boolean visible) {
        this.headerVisible = visible;
    }

    /**
     * Set the values in the recycler view
     *
     * @param valueList contains the values and associated label for display
     * @param checkedValues contains the stored value to be applied when filtering
     */
    public void setValues(List<Pair> valueList, List<Pair> checkedValues) {
        // Clears both lists first, so a null argument leaves an empty list rather than stale
        // entries.
        allValues.clear();
        selectedValues.clear();

        if (valueList != null) {
            allValues.addAll(valueList);
        }
        if (checkedValues != null) {
            selectedValues.addAll(checkedValues);
        }

        // The refresh runs later on the main thread, after the current main-thread task, rather
        // than inside this call. Both lists are already replaced by then.
        Handler h = new Handler(Looper.getMainLooper());
        h.post(this::notifyDataSetChanged);
    }

    @Override
    public int getItemCount() {
        // the total of values and the All header
        return allValues.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0; // header
        }
        return 1; // value
    }
}
