/*
 * Types the injector for CellsFragment, with a nested Builder acting as its AndroidInjector
 * factory.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.documents.templates.cells.CellsFragment;

import dagger.android.AndroidInjector;

public interface CellsFragmentSubcomponent extends AndroidInjector<CellsFragment> {

    interface Builder extends AndroidInjector.Factory<CellsFragment>  {}
}
