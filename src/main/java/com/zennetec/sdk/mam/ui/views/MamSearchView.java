package com.zennetec.sdk.mam.ui.views;

import android.annotation.SuppressLint;

import androidx.appcompat.widget.SearchView;

/**
 * Compatible MAM search view.
 */
@SuppressLint("MAMProgrammaticViewDerivationIssue")
public class MamSearchView extends SearchView {

    /**
     * Passes a null Context to SearchView. Being protected, it can only be reached from subclasses
     * or this package.
     */
    protected MamSearchView() {
        super(null);
    }
}
