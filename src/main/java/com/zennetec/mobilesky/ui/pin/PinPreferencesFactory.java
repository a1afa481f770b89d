/*
 * Builds a PinPreferences around the PreferencesProvider taken from its provider. get() makes a
 * new wrapper on each call, while newInstance serves callers that already hold the provider
 * object.
 */
package com.zennetec.mobilesky.ui.pin;

import dagger.internal.Factory;

import com.zennetec.sdk.utils.PreferencesProvider;

import javax.inject.Provider;

public final class PinPreferencesFactory implements Factory<PinPreferences> {
  private final Provider<PreferencesProvider> prefsSource;

  public PinPreferencesFactory(Provider<PreferencesProvider> prefsSource) {
    this.prefsSource = prefsSource;
  }

  @Override
  public PinPreferences get() {
    return newInstance(prefsSource.get());
  }

  public static PinPreferencesFactory create(Provider<PreferencesProvider> prefsSource) {
    return new PinPreferencesFactory(prefsSource);
  }

  public static PinPreferences newInstance(PreferencesProvider prefsSource) {
    return new PinPreferences(prefsSource);
  }
}
