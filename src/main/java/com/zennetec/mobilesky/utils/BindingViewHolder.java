/*
 * RecyclerView holder that keeps a data binding and uses the binding's root as the item view, so
 * getContext2 returns that root's context and getBinding2 returns the same binding that was passed
 * in.
 */
package com.zennetec.mobilesky.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder< B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    protected B   binding;

    public BindingViewHolder(@NonNull B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public Context getContext2() {
        return itemView.getContext();
    }

    public B getBinding2() {
        return binding;
    }
}
