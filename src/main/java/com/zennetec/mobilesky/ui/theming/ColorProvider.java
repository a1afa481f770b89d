package com.zennetec.mobilesky.ui.theming;

/**
 * The app's four theme colors, as resolved color ints.
 */
public interface ColorProvider {

    int brandColor();

    int primaryColor();

    int secondaryColor();

    int destructiveColor();
}
