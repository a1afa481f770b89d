package com.zennetec.mobilesky.ui.theming;

/**
 * Each get() resolves the ThemeColorsImpl provider again and returns a new ThemeManager; nothing
 * is cached here.
 */
public final class ThemeManagerFactory
  implements c.c.e_2<ThemeManager>
{
  private final f.a.a<ThemeColorsImpl> themeColorsProvider;
  
  public ThemeManagerFactory(f.a.a<ThemeColorsImpl> themeColorsProvider)
  {
    this.themeColorsProvider = themeColorsProvider;
  }
  
  public static ThemeManagerFactory create(f.a.a<ThemeColorsImpl> themeColorsProvider)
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
