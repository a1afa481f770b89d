/*
 * Adds no members to ColorProvider; CustomThemeColors implements it.
 */
package com.zennetec.mobilesky.ui.theming;

import com.zennetec.mobilesky.ui.theming.ColorProvider;

public abstract interface ThemeColors
  extends ColorProvider
{}
