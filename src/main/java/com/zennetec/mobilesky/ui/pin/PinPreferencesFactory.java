package com.zennetec.mobilesky.ui.pin;

import c.c.e_2;

import com.zennetec.sdk.utils.PreferencesProvider;

import f.a.a;

/**
 * Each get() builds a new PinPreferences from the current PreferencesProvider.
 */
public final class PinPreferencesFactory implements e_2<PinPreferences> {
  private final a<PreferencesProvider> prefsSource;

  public PinPreferencesFactory(a<PreferencesProvider> prefsSource) {
    this.prefsSource = prefsSource;
  }

  @Override
  public PinPreferences get() {
    return newInstance(prefsSource.get());
  }

  public static PinPreferencesFactory create(a<PreferencesProvider> prefsSource) {
    return new PinPreferencesFactory(prefsSource);
  }

  public static PinPreferences newInstance(PreferencesProvider prefsSource) {
    return new PinPreferences(prefsSource);
  }
}
