package com.zennetec.sdk.mam.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.appcompat.widget.SearchView;

/**
 * Compatible MAM search view.
 */
@SuppressLint("MAMProgrammaticViewDerivationIssue")
public class ManagedSearchView extends SearchView {

    /**
     * Passes a null Context to SearchView. Being protected, it can only be reached from subclasses
     * or this package.
     */
    protected ManagedSearchView() {
        super(null);
    }

    /**
     * Used when a menu item inflates this class as its action view.
     */
    public ManagedSearchView(Context context) {
        super(context);
    }
}
