package com.zennetec.mobilesky.ui.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zennetec.mobilesky.databinding.ItemBinding;
import com.zennetec.mobilesky.utils.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of values with a check box per row. In multi-select mode the check box is shown and its
 * changes go to the check listener; in single-select mode a tap on a row picks that value through
 * the click listener. Subclasses fill each row.
 */
public abstract class CheckableListAdapter<T> extends androidx.recyclerview.widget.RecyclerView.Adapter<BindingViewHolder<ItemBinding>> {

    public interface ItemCheckListener<T> {
        void onItemChecked(T item, boolean checked);
    }

    public interface ItemClickListener<T> {
        void onItemSelected(T item);
    }

    private final boolean multiSelect;
    private final List<T> items = new ArrayList<>();
    private ItemCheckListener<T> itemCheckListener;
    private ItemClickListener<T> itemClickListener;

    protected CheckableListAdapter(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void setItems(List<T> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setItemCheckListener(ItemCheckListener<T> itemCheckListener) {
        this.itemCheckListener = itemCheckListener;
    }

    public void setItemClickListener(ItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Fills the row for the item; implementations call bindBase first.
     */
    protected abstract void bindItem(T item, ItemBinding binding);

    /**
     * Wires the row to the listeners for the mode the adapter was built in.
     */
    protected void bindBase(T item, ItemBinding binding) {
        // The listener is cleared first, so setting the checked state while binding reports
        // nothing.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.checkBox.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
        if (multiSelect) {
            binding.getRoot().setOnClickListener(v -> binding.checkBox.toggle());
        } else {
            binding.getRoot().setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemSelected(item);
                }
            });
        }
    }

    @NonNull
    @Override
    public BindingViewHolder<ItemBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<ItemBinding> holder, int position) {
        T item = items.get(position);
        ItemBinding binding = holder.getBinding2();
        bindItem(item, binding);
        if (multiSelect) {
            binding.checkBox.setOnCheckedChangeListener((button, checked) -> {
                if (itemCheckListener != null) {
                    itemCheckListener.onItemChecked(item, checked);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
