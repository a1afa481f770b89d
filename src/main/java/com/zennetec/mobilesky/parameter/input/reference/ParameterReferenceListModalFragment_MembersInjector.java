/*
 * Fills the six injected dependencies of a ParameterReferenceListModalFragment. injectMembers
 * first sets the Android injector through DaggerFragment_MembersInjector. It then sets the
 * Handler, the multi-select adapter, the single-select adapter, ThemeColors and the view-model
 * factory. Each of these goes through a public static setter of this class that assigns one field
 * and resolves nothing.
 */
package com.zennetec.mobilesky.parameter.input.reference;

import android.os.Handler;

import androidx.lifecycle.ViewModelProvider;
import com.zennetec.mobilesky.ui.theming.ThemeColors;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

/**
 * Fields are written directly, so they must stay non-private with these names. Both adapter fields
 * are filled, and the injector does not choose between them. injectCallbacks stores its
 * ViewModelProvider.Factory in viewModelFactory.
 */
public final class ParameterReferenceListModalFragment_MembersInjector
    implements MembersInjector<ParameterReferenceListModalFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Supplies the Handler stored in mainThreadHandler.
   */
  private final Provider<Handler> handlerProvider;

  /**
   * ReferenceListPresenter_Factory builds instances of this type from ThemeColors and a
   * ReferenceListSelectionAdapter.
   */
  private final Provider<ParameterMultiSelectReferenceListAdapter> multiSelectAdapterProvider;

  /**
   * ReferenceListPicker_Factory builds ReferenceListAdapter instances from ThemeColors alone.
   */
  private final Provider<ReferenceListAdapter> singleSelectAdapterProvider;

  private final Provider<ThemeColors> themeProvider;

  private final Provider<ViewModelProvider.Factory> callbacksProvider;

  /**
   * The six providers are only stored, and the parameter order matches create().
   */
  public ParameterReferenceListModalFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Handler> handlerProvider, Provider<ParameterMultiSelectReferenceListAdapter> multiSelectAdapterProvider, Provider<ReferenceListAdapter> singleSelectAdapterProvider, Provider<ThemeColors> themeProvider, Provider<ViewModelProvider.Factory> callbacksProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.handlerProvider = handlerProvider;
    this.multiSelectAdapterProvider = multiSelectAdapterProvider;
    this.singleSelectAdapterProvider = singleSelectAdapterProvider;
    this.themeProvider = themeProvider;
    this.callbacksProvider = callbacksProvider;
  }

  /**
   * Static wrapper over the constructor with the same parameter order.
   */
  public static MembersInjector<ParameterReferenceListModalFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Handler> handlerProvider, Provider<ParameterMultiSelectReferenceListAdapter> multiSelectAdapterProvider, Provider<ReferenceListAdapter> singleSelectAdapterProvider, Provider<ThemeColors> themeProvider, Provider<ViewModelProvider.Factory> callbacksProvider) {
    return new ParameterReferenceListModalFragment_MembersInjector(androidInjectorProvider, handlerProvider, multiSelectAdapterProvider, singleSelectAdapterProvider, themeProvider, callbacksProvider);
  }

  /**
   * Each get() runs once per call, so both adapters are fetched on every injection, and unscoped
   * bindings give each fragment new instances.
   */
  @Override
  public void injectMembers(ParameterReferenceListModalFragment instance) {
    // Goes first, before any field declared by the fragment itself is set.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectHandler(instance, handlerProvider.get());
    // Multi-select before single-select; neither setter reads the other field.
    injectMultiSelectAdapter(instance, multiSelectAdapterProvider.get());
    injectSingleSelectAdapter(instance, singleSelectAdapterProvider.get());
    injectTheme(instance, themeProvider.get());
    injectCallbacks(instance, callbacksProvider.get());
  }


  /**
   * Each setter writes one field and fetches nothing, so a caller can set a single dependency
   * without this injector.
   */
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

  /**
   * A null factory is stored as is, replacing any earlier value.
   */
  public static void injectCallbacks(ParameterReferenceListModalFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }

}
