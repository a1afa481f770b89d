package com.zennetec.mobilesky.ui.lists.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.utils.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain list: every row inflates the same data-bound layout, the binder fills it from the row's
 * item, and a tap on a row goes to the item listener.
 */
public class ItemListAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<BindingViewHolder<B>> {

    /**
     * Fills one row's binding from its item.
     */
    public interface Binder<T, B> {
        void bind(T item, B binding);
    }

    @LayoutRes
    private final int layoutRes;
    private final Binder<T, B> binder;
    private final List<T> items = new ArrayList<>();
    private RedirectionItemListener<T> itemListener;

    public ItemListAdapter(@LayoutRes int layoutRes, Binder<T, B> binder) {
        this.layoutRes = layoutRes;
        this.binder = binder;
    }

    public void setItemListener(RedirectionItemListener<T> itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Replaces the rows; a null list empties the adapter.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BindingViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutRes, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<B> holder, int position) {
        T item = items.get(position);
        binder.bind(item, holder.getBinding2());
        holder.getBinding2().executePendingBindings();
        holder.itemView.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.onRedirectionClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
