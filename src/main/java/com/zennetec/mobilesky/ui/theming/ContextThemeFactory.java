package com.zennetec.mobilesky.ui.theming;

import android.content.Context;

/**
 * Each get() reads the Context provider again and builds a new ThemeColorsImpl; nothing is cached
 * here.
 */
public final class ContextThemeFactory
  implements c.c.e_2<ThemeColorsImpl>
{
  private final f.a.a<Context> contextProvider;
  
  public ContextThemeFactory(f.a.a<Context> contextProvider)
  {
    this.contextProvider = contextProvider;
  }
  
  public static ContextThemeFactory create(f.a.a<Context> contextProvider)
  {
    return new ContextThemeFactory(contextProvider);
  }
  
  public static ThemeColorsImpl newInstance(Context context)
  {
    return new ThemeColorsImpl(context);
  }
  
  @Override
  public ThemeColorsImpl get()
  {
    return newInstance(contextProvider.get());
  }
}
