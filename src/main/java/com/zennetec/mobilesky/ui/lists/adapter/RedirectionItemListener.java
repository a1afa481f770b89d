package com.zennetec.mobilesky.ui.lists.adapter;

/**
 * Hears a tap on a row of an ItemListAdapter, with the row's item.
 */
public interface RedirectionItemListener<T> {
    void onRedirectionClick(T item);
}
