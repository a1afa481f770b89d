/*
 * AndroidInjector for FavoritesSortTypeBottomSheetDialogFragment; its nested Builder, an
 * AndroidInjector.Factory, creates that injector from a given instance.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.documents.FavoritesSortTypeBottomSheetDialogFragment;

import dagger.android.AndroidInjector;

public interface FavoritesSortTypeBottomSheetDialogFragmentSubcomponent extends AndroidInjector<FavoritesSortTypeBottomSheetDialogFragment> {
  interface Builder extends AndroidInjector.Factory<FavoritesSortTypeBottomSheetDialogFragment> {
  }
}
