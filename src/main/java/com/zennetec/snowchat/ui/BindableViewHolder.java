/*
 * Base ViewHolder that inflates its own row layout and leaves binding of one item of type T to
 * subclasses.
 */
package com.zennetec.snowchat.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BindableViewHolder<T> extends RecyclerView.ViewHolder {

    public BindableViewHolder(final ViewGroup parent, int itemLayout) {
        // Inflates with attachToRoot false, because RecyclerView attaches the row view itself.
        super(LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(itemLayout, parent, false));
    }

    public abstract void bind(T item);
}
