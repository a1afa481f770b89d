/*
 * Immutable holder of four int colors that meets ThemeColors by returning its constructor
 * arguments unchanged. Equality, hashing and the string form all cover the same four values, so
 * instances built from equal arguments are interchangeable, for example as map keys.
 */
package com.zennetec.mobilesky.ui.theming;

public final class CustomThemeColors
  implements ThemeColors
{
  private final int brandColor;
  
  private final int destructiveColor;
  
  private final int primaryColor;
  
  private final int secondaryColor;
  
  /**
   * Arguments come in the order brand, primary, secondary, destructive, which is not the field
   * declaration order, so callers must follow this signature.
   */
  public CustomThemeColors(int brandColor, int primaryColor, int secondaryColor, int destructiveColor)
  {
    this.brandColor = brandColor;
    this.primaryColor = primaryColor;
    this.secondaryColor = secondaryColor;
    this.destructiveColor = destructiveColor;
  }
  
  @Override
  public int brandColor()
  {
    return brandColor;
  }
  
  @Override
  public int destructiveColor()
  {
    return destructiveColor;
  }
  
  @Override
  public boolean equals(Object other)
  {
    // Identity returns true at once; null or any other ThemeColors type is unequal even when its
    // four colors match.
    if (this != other)
    {
      if ((other instanceof CustomThemeColors))
      {
        CustomThemeColors colors = (CustomThemeColors)other;
        if ((brandColor() != colors.brandColor()) || (primaryColor() != colors.primaryColor()) || (secondaryColor() != colors.secondaryColor()) || (destructiveColor() != colors.destructiveColor())) {
          return false;
        }
      }
      else
      {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public int hashCode()
  {
    // Integer.hashCode returns the value itself, so colors 1, 2, 3, 4 give ((1*31+2)*31+3)*31+4 =
    // 31810; real ARGB values overflow and wrap.
    return ((Integer.hashCode(brandColor()) * 31 + Integer.hashCode(primaryColor())) * 31 + Integer.hashCode(secondaryColor())) * 31 + Integer.hashCode(destructiveColor());
  }
  
  @Override
  public int primaryColor()
  {
    return primaryColor;
  }
  
  @Override
  public int secondaryColor()
  {
    return secondaryColor;
  }
  
  @Override
  public String toString()
  {
    String text = "CustomThemeColors(brandColor=" + brandColor() + ", ";
    String partial = text + "primaryColor=" + primaryColor() + ", ";
    text = partial + "secondaryColor=" + secondaryColor() + ", ";
    return text + "destructiveColor=" + destructiveColor() + ")";
  }
}
