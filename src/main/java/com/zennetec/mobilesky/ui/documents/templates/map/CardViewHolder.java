/*
 * Base holder for map cards that keeps the data binding and uses its root view as the item view; a
 * subclass fills that binding from one item in bindItem.
 */
package com.zennetec.mobilesky.ui.documents.templates.map;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;

public abstract class CardViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    protected T binding;

    CardViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    protected abstract void bindItem(ListTemplateItem item);
}
