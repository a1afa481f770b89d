/*
 * Dagger factory that builds a new ThemeColorsImpl from the Context its provider supplies on each
 * get() call; create() wraps the provider, while newInstance() builds straight from a Context
 * already at hand.
 */
package com.zennetec.mobilesky.ui.theming;

import android.content.Context;

public final class ContextThemeFactory
  implements dagger.internal.Factory<ThemeColorsImpl>
{
  private final javax.inject.Provider<Context> contextProvider;
  
  public ContextThemeFactory(javax.inject.Provider<Context> contextProvider)
  {
    this.contextProvider = contextProvider;
  }
  
  public static ContextThemeFactory create(javax.inject.Provider<Context> contextProvider)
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
