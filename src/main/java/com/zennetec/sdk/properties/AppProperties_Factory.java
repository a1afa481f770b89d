/*
 * Dagger factory that builds AppProperties from two providers. get resolves both providers when it
 * is called and hands the values to newInstance. create wraps providers, and newInstance builds
 * directly from ready values.
 */
package com.zennetec.sdk.properties;

import dagger.internal.Factory;

import com.zennetec.sdk.utils.PreferencesProvider;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class AppProperties_Factory implements Factory<AppProperties> {
  private final Provider<PreferencesProvider> preferencesProvider;

  private final Provider<Subject<AppProperties.PropertyValue>> settingsSubjectProvider;

  public AppProperties_Factory(Provider<PreferencesProvider> preferencesProvider,
      Provider<Subject<AppProperties.PropertyValue>> settingsSubjectProvider) {
    this.preferencesProvider = preferencesProvider;
    this.settingsSubjectProvider = settingsSubjectProvider;
  }

  @Override
  public AppProperties get() {
    // Each call asks both providers again and constructs a new AppProperties, whose init
    // subscribes to its own change stream.
    return newInstance(preferencesProvider.get(), settingsSubjectProvider.get());
  }

  public static AppProperties_Factory create(Provider<PreferencesProvider> preferencesProvider,
      Provider<Subject<AppProperties.PropertyValue>> settingsSubjectProvider) {
    return new AppProperties_Factory(preferencesProvider, settingsSubjectProvider);
  }

  public static AppProperties newInstance(PreferencesProvider preferencesProvider,
      Subject<AppProperties.PropertyValue> settingsSubject) {
    return new AppProperties(preferencesProvider, settingsSubject);
  }
}
