/*
 * Maps a tab's icon name to a drawable resource. The name is lower-cased and matched exactly
 * against fixed keys. Any name without a match gets the question-circle drawable, so an
 * unrecognised icon from the tab model still shows something.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import androidx.annotation.DrawableRes;

import java.util.Locale;

import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel;

public class TabIconMapper {

    @DrawableRes
    public static int getIconResId(TabModel target) {
        // Locale.ROOT keeps lower-casing independent of the device language. getIconName must not
        // return null, or toLowerCase throws a NullPointerException. Example: "Chart Bar" becomes
        // "chart bar" and matches the case below.
        String icon = target.getIconName().toLowerCase(Locale.ROOT);
        switch (icon) {
            // Two names share one drawable: both "home" and "application" return home_solid.
            case "home":
            case "application":
                return R.drawable.home_solid;
            case "clock":
                return R.drawable.clock_solid;
            case "notifications":
                return R.drawable.bell_solid;
            case "cart":
                return R.drawable.cart_solid;
            case "star":
                return R.drawable.star_solid;
            case "user":
                return R.drawable.user_solid;
            case "wrench":
                return R.drawable.wrench_solid;
            case "calendar":
                return R.drawable.calendar_solid;
            case "map":
                return R.drawable.map_solid;
            case "hardware":
                return R.drawable.hardware_solid;
            case "heart":
                return R.drawable.heart_solid;
            case "file":
                return R.drawable.file_solid;
            case "comment":
                return R.drawable.comment_solid;
            case "request":
                return R.drawable.request_solid;
            // Multi-word keys contain exactly one plain space, so "chart_bar" or "chart  bar" fall
            // through to the default.
            case "chart bar":
                return R.drawable.chart_bar_solid;
            case "megaphone":
                return R.drawable.megaphone_solid;
            case "knowledge":
                return R.drawable.knowledge_solid;
            case "group":
                return R.drawable.group_solid;
            case "settings":
                return R.drawable.settings_solid;
            case "inventory":
                return R.drawable.inventory_solid;
            case "bag":
                return R.drawable.bag_solid;
            case "hamburger":
                return R.drawable.hamburger_solid;
            case "agile":
                return R.drawable.ic_agile_solid;
            case "project status":
                return R.drawable.ic_project_status_solid;
            case "clipboard exclamation":
                return R.drawable.ic_clipboard_exclamation_solid;
            case "clipboard lines":
                return R.drawable.ic_clipboard_lines_solid;
            case "bookmark":
                return R.drawable.ic_bookmark_full;
            // Any unmatched name, including an empty one, lands here instead of failing.
            default:
                return R.drawable.question_circle_solid;
        }
    }
}
