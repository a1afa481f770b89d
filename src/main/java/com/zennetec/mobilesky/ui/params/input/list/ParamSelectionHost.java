package com.zennetec.mobilesky.ui.params.input.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.databinding.SelectedParamItemBinding;
import com.zennetec.mobilesky.databinding.SingleChoiceParamItemBinding;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a list param's choices: check boxes when several may be picked, radio buttons
 * otherwise. A tap is reported to the bound view model, which republishes the items.
 */
public class ParamSelectionHost extends RecyclerView.Adapter<ParamSelectionHost.ItemViewHolder> {

    /**
     * What the list param view models hear from the rows.
     */
    public interface ParamSelectionListener {
        void onItemSelectionChanged(@NonNull ParamListItem item, boolean filterSelected);

        void onSelectionUpdated(boolean updateComplete, boolean selectionChanged);
    }

    private final ThemeColors theme;
    private final boolean multiselect;
    private final List<SelectedParamListItem> items = new ArrayList<>();
    private ParamSelectionListener listener;

    public ParamSelectionHost(ThemeColors theme, boolean multiselect) {
        this.theme = theme;
        this.multiselect = multiselect;
    }

    public void bindViewModel(ParamSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Null empties the list.
     */
    public void setItems(List<SelectedParamListItem> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    /**
     * Position of the first selected item, or -1.
     */
    public int getSelectedPosition() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = multiselect ? R.layout.row_param_list_multiple_choice : R.layout.row_param_list_single_choice;
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        SelectedParamListItem item = items.get(position);
        if (holder.binding instanceof SelectedParamItemBinding) {
            SelectedParamItemBinding binding = (SelectedParamItemBinding) holder.binding;
            binding.setItem(item);
            binding.setTheme(theme);
            binding.checkBox.setChecked(item.isSelected());
            binding.container.setOnClickListener(v -> onItemClicked(item, !item.isSelected()));
            binding.checkBox.setOnClickListener(v -> onItemClicked(item, !item.isSelected()));
        } else if (holder.binding instanceof SingleChoiceParamItemBinding) {
            SingleChoiceParamItemBinding binding = (SingleChoiceParamItemBinding) holder.binding;
            binding.setSelectedItem(item);
            binding.setTheme(theme);
            binding.radioButton.setChecked(item.isSelected());
            binding.root.setOnClickListener(v -> onItemClicked(item, true));
            binding.radioButton.setOnClickListener(v -> onItemClicked(item, true));
        }
        holder.binding.executePendingBindings();
    }

    private void onItemClicked(SelectedParamListItem item, boolean selected) {
        if (listener != null) {
            listener.onItemSelectionChanged(item, selected);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        ItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
