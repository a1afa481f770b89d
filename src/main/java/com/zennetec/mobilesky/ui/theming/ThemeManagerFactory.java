/*
 * Dagger factory that wraps the ThemeColorsImpl taken from its provider in a new ThemeManager on
 * every get() call; create() wraps the provider, and newInstance() skips it when the colors are
 * already at hand.
 */
package com.zennetec.mobilesky.ui.theming;

public final class ThemeManagerFactory
  implements dagger.internal.Factory<ThemeManager>
{
  private final javax.inject.Provider<ThemeColorsImpl> themeColorsProvider;
  
  public ThemeManagerFactory(javax.inject.Provider<ThemeColorsImpl> themeColorsProvider)
  {
    this.themeColorsProvider = themeColorsProvider;
  }
  
  public static ThemeManagerFactory create(javax.inject.Provider<ThemeColorsImpl> themeColorsProvider)
  {
    return new ThemeManagerFactory(themeColorsProvider);
  }
  
  public static ThemeManager newInstance(ThemeColorsImpl themeColors)
  {
    return new ThemeManager(themeColors);
  }
  
  @Override
  public ThemeManager get()
  {
    return newInstance(themeColorsProvider.get());
  }
}
