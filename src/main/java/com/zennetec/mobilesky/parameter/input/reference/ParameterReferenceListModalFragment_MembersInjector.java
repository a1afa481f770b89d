package com.zennetec.mobilesky.parameter.input.reference;

import android.os.Handler;

import com.zennetec.mobilesky.ui.photosearch.viewmodel.ViewModelFactory2;
import com.zennetec.mobilesky.ui.theming.ThemeColors;

import dagger.MembersInjector;

/**
 * Fields are written directly, so they must stay non-private with these names. Both adapter fields
 * are filled, and the injector does not choose between them. injectCallbacks stores its
 * ViewModelFactory2 in viewModelFactory.
 */
public final class ParameterReferenceListModalFragment_MembersInjector
    implements MembersInjector<ParameterReferenceListModalFragment> {

  public static void injectHandler(ParameterReferenceListModalFragment instance, Handler handler) {
    instance.mainThreadHandler = handler;
  }

  public static void injectMultiSelectAdapter(ParameterReferenceListModalFragment instance, ParameterMultiSelectReferenceListAdapter adapter) {
    instance.multiSelectReferenceListAdapter = adapter;
  }

  public static void injectSingleSelectAdapter(ParameterReferenceListModalFragment instance, ReferenceListAdapter adapter) {
    instance.singleSelectReferenceListAdapter = adapter;
  }

  public static void injectTheme(ParameterReferenceListModalFragment instance, ThemeColors theme) {
    instance.themeColors = theme;
  }

  public static void injectCallbacks(ParameterReferenceListModalFragment instance, ViewModelFactory2 factory) {
    instance.viewModelFactory = factory;
  }

}
