/*
 * Registry of icon fonts. Each constant pairs a family name with a font resource and caches its
 * own Typeface once loaded. fromName scans the constants in declaration order, matches names
 * ignoring case, and loads that font, while unknown names fall back to Typeface.DEFAULT. hasGlyph
 * tests whether the given typeface can draw the character derived from an icon string, using one
 * shared Paint.
 */
package com.zennetec.sdk.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.annotation.FontRes;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.PaintCompat;

import com.zennetec.sdk.FontResourceIds;

public enum IconFont {

    GLYPHICONS(
        "GLYPHICONS",
        FontResourceIds.glyphicons_regular
    ),

    ICOMOON_FREE(
        "IcoMoon-Free",
        FontResourceIds.ico_moon_free
    ),

    FONT_AWESOME(
        "Font Awesome 5 Free",
        FontResourceIds.font_awesome_regular
    ),

    FONT_AWESOME_PRO(
        "Font Awesome 5 Pro Regular",
        FontResourceIds.font_awesome_regular_pro
    ),

    FONT_ICOMOON(
        "icomoon",
        FontResourceIds.icomoon
    ),

    FONT_ICOMOON_TAB_BAR_SELECTED(
        "icomoon_tab_bar_selected",
        FontResourceIds.icomoon_tab_bar_selected
    ),

    FONT_ICOMOON_TAB_BAR_UNSELECTED(
        "icomoon_tab_bar_unselected",
        FontResourceIds.icomoon_tab_bar_unselected
    ),

    QUICK_ACTIONS(
        "now-mobile-icons-buttons",
        FontResourceIds.now_mobile_icons_buttons
    ),

    SGVIEW(
        "now-mobile-icons-cards",
        FontResourceIds.now_mobile_icons_cards
    ),

    NAVIGATION_BAR(
        "now-mobile-icons",
        FontResourceIds.now_mobile_icons
    ),

    /**
     * Same name as NAVIGATION_BAR, which is declared earlier, so fromName("now-mobile-icons")
     * always returns NAVIGATION_BAR's typeface. This constant's cache is filled only through a
     * direct loadTypeface call.
     */
    APPLET(
        "now-mobile-icons",
        FontResourceIds.now_mobile_icons
    ),

    BOTTOM_SHEET_FORM_ICONS(
        "now-mobile-icons-hardcoded",
        FontResourceIds.now_mobile_icons_hardcoded
    );

    /**
     * Shared by every hasGlyph call, and each call replaces its typeface before testing.
     */
    private static Paint paint = new Paint();

    /**
     * Stays null until the first loadTypeface call for this constant.
     */
    private Typeface typeface;
    private String name;
    private @FontRes int fontResource;

    IconFont(String name, @FontRes int fontResource) {
        this.name = name;
        this.fontResource = fontResource;
    }

    public static Typeface getDefaultTypeface() {
        return Typeface.DEFAULT;
    }

    /**
     * Checks the existence of a glyph inside a specific typeface for a given text icon.
     *
     * @param textIcon    The text String representing the icon that will be rendered
     * @param typeface    The {@link Typeface} to be tested.
     * @return A boolean value defining whether the icon exists in the target typeface or not.
     */
    public static boolean hasGlyph(@NonNull String textIcon, @NonNull Typeface typeface) {
        paint.setTypeface(typeface);
        // The icon text is first passed through ViewUtils.hexToChar, and PaintCompat.hasGlyph then
        // checks it against the paint's current typeface.
        return PaintCompat.hasGlyph(paint, ViewUtils.hexToChar(textIcon));
    }

    public static Typeface fromName(Context context, String name) {
        for (IconFont iconFont : values()) {
            // A null name never matches, because equalsIgnoreCase returns false for null.
            if (iconFont.getName().equalsIgnoreCase(name)) {
                return iconFont.loadTypeface(context);
            }
        }

        return getDefaultTypeface();
    }

    public String getName() {
        return name;
    }

    public Typeface loadTypeface(Context context) {
        // If getFont returns null, the cache stays empty and the next call tries to load again.
        if (typeface == null) {
            typeface = ResourcesCompat.getFont(context, fontResource);
        }
        return typeface;
    }
}
