package com.zennetec.mobilesky.ui.documents.templates.filters;

import android.content.Context;

import com.zennetec.mobilesky.utils.fragments.SafeArgsDaggerFragment;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;

/**
 * Base class for filter fragments
 * <p>
 * This class provides helper methods for filters
 */
public abstract class BasicFilterFragment extends SafeArgsDaggerFragment {
    /**
     * Set only in onAttach, and only when the parent is an ItemStreamDocumentFragment; every
     * stream call below is skipped while it is null.
     */
    private ItemStreamDocumentFragment streamFragment;
    private CellFilter selectedFilter;
    
    /**
     * Gets the containing Activity as a FilterActionListener.
     *
     * @return a reference to the containing FilterActionListener, or null if the Activity does not implement it
     */
    private FilterActionListener getHostCallback() {
        // Null when the activity is not a FilterActionListener or the fragment is detached.
        if (getActivity() instanceof FilterActionListener) {
            return (FilterActionListener) getActivity();
        }
        return null;
    }
    
    /**
     * Close the drawer of the parent stream fragment
     */
    public void clearSelection() {
        if (streamFragment != null) {
            streamFragment.closeDrawer();
        }
    }
    
    /**
     * Set the filter on the list fragment
     *
     * @param filterModel - filter to be set
     */
    public void setFilter(CellFilter filterModel) {
        selectedFilter = filterModel;
        
        if (streamFragment != null) {
            streamFragment.showFilterValueFragment(filterModel);
        }
        
        // The host is told through onFilterRemoved, and only for a non-null filter.
        if (getHostCallback() != null && filterModel != null) {
            getHostCallback().onFilterRemoved(filterModel);
        }
    }
    
    /* Lifecycle */
    
    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        /*
         * Pass the current filter to the host activity, otherwise keep a reference
         * to the parent ItemStreamDocumentFragment.
         */
        
        if (getHostCallback() != null && selectedFilter != null) {
            getHostCallback().onFilterRemoved(selectedFilter);
        } else if (getParentFragment() != null && getParentFragment() instanceof ItemStreamDocumentFragment) {
            streamFragment = (ItemStreamDocumentFragment) getParentFragment();
        }
    }
    
    /*
     * Instance methods
     */
    
    public void reset() {
        // Has no effect unless a parent stream fragment was captured.
        if (streamFragment != null) {
            streamFragment.refreshFilterEnabled();
        }
    }
    
    /**
     * Unlike setFilter, this does not notify the host.
     */
    public void setSelectedFilter(CellFilter filterModel) {
        selectedFilter = filterModel;
        if (streamFragment != null) {
            streamFragment.updateFilter(filterModel);
        }
    }
    
    public void setFilterMode(FilterMode filterMode) {
        if (streamFragment != null) {
            streamFragment.setFilterMode(filterMode);
        }
    }
}
