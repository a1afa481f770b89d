package com.zennetec.mobilesky.ui.common.listeners;

/**
 * Hears the filter list: a filter chosen, a filter opened for editing, and whether any filter is
 * now selected. Only the choice must be handled, so a lambda can serve as the listener.
 */
public interface RedirectionItemListener<T> {

    void onItemSelected(T item);

    default void onFilterOpened(T item) {
    }

    default void onAllFiltersToggled(boolean anySelected) {
    }
}
