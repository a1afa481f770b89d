/*
 * Resolves a Cabrillo icon name to a drawable plus an accessibility label. getIcon lowercases the
 * name and tries three sources in order. First comes a packaged drawable named ic_cabrillo_
 * followed by the name, then a tinted Google Material icon from the static name table, then the
 * platform close icon. A null name yields null instead of an icon, and the color string affects
 * only icons from the table.
 */
package com.zennetec.mobilesky.ui.cabrillo;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.mikepenz.iconics.IconicsDrawable;

import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.zennetec.requestor.R;

import java.util.HashMap;

import timber.log.Timber;

public class CabrilloIconProvider {
    /**
     * Shared by all instances and filled once by the static block; keys are lowercase to match the
     * name getIcon normalizes.
     */
    private static HashMap<String, IconSpec> iconMap = new HashMap<>();

    static {
        iconMap.put("add", new IconSpec(GoogleMaterial.Icon.gmd_add, R.string.icon_add_accessibility));
        iconMap.put("back", new IconSpec(GoogleMaterial.Icon.gmd_arrow_back, R.string.icon_back_accessibility));
        iconMap.put("edit", new IconSpec(GoogleMaterial.Icon.gmd_edit, R.string.icon_edit_accessibility));
        iconMap.put("filter", new IconSpec(GoogleMaterial.Icon.gmd_filter_list, R.string.icon_filter_accessibility));
        iconMap.put("menu", new IconSpec(GoogleMaterial.Icon.gmd_menu, R.string.icon_menu_accessibility));
        iconMap.put("search", new IconSpec(GoogleMaterial.Icon.gmd_search, R.string.icon_search_accessibility));
    }

    Context context;

    public CabrilloIconProvider(Context context) {
        this.context = context;
    }

    private Pair<Drawable, String> buildIcon(IconSpec iconSpec, String colorStr) {
        // Falls back to the theme's navigation accent when colorStr is null or cannot be parsed; a
        // bad value is only logged.
        int defaultColor = context.getResources().getColor(R.color.theme_navigation_accent_color);
        int color = defaultColor;
        if (colorStr != null) {
            try {
                color = Color.parseColor(colorStr);
            } catch (IllegalArgumentException e) {
                Timber.e("Unable to parse color: %s", colorStr);
            }
        }

        IconicsDrawable icon = new IconicsDrawable(context, iconSpec.icon);
        icon.actionBar();
        icon.color(color);

        // The label comes from the table entry, so each Material icon keeps its own accessibility
        // text.
        return new Pair<>(icon, context.getString(iconSpec.labelRes));
    }

    private Pair<Drawable, String> loadIconDrawable(String iconName) {
        if (!TextUtils.isEmpty(iconName)) {
            String drawableLabel = "ic_cabrillo_" + iconName;
            // getIdentifier returns 0 for a missing resource, getDrawable(0) then throws
            // NotFoundException, and the method ends with a null result.
            int resourceId = context.getResources().getIdentifier(drawableLabel, "drawable", context.getPackageName());
            try {
                Drawable drawable = context.getResources().getDrawable(resourceId, null);
                // Only the name cart has its own label; every other packaged icon gets the default
                // label.
                int accessibilityLabelRes = iconName.equals("cart") ? R.string.icon_cart_accessibility : R.string.icon_default_accessibility;
                return new Pair<>(drawable, context.getString(accessibilityLabelRes));
            } catch (Resources.NotFoundException e) {
                Timber.d("Icon %s doesn't exist", iconName);
            }
        }
        return null;
    }

    public Pair<Drawable, String> getIcon(String iconName, String colorStr) {
        if (iconName == null) {
            return null;
        }
        String normalizedName = iconName.toLowerCase();

        Pair<Drawable, String> iconPair = loadIconDrawable(normalizedName);
        // Example: getIcon("Search", "#FF0000") looks for ic_cabrillo_search first. Only if that
        // drawable is absent does it return the table's search icon, tinted red, with the search
        // label.
        if (iconPair != null && iconPair.first != null) {
            return iconPair;
        }

        if (iconMap.containsKey(normalizedName)) {
            return buildIcon(iconMap.get(normalizedName), colorStr);
        }
        // Any name with neither a packaged drawable nor a table entry, including an empty one,
        // gets the platform close icon and the close label.
        Drawable defaultDrawable = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        return new Pair<>(defaultDrawable, context.getString(R.string.icon_close_accessibility));
    }

    /**
     * Pairs a Material icon with the string resource of its accessibility label.
     */
    static class IconSpec {
        com.mikepenz.iconics.typeface.IIcon icon;
        int labelRes;

        public IconSpec(com.mikepenz.iconics.typeface.IIcon icon, int labelRes) {
            this.icon = icon;
            this.labelRes = labelRes;
        }
    }
}
