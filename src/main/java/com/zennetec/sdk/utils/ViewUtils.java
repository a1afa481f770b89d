/*
 * View helpers for dp-to-pixel conversion, for turning a hex code point into its character, and
 * for parsing "#RRGGBB" or "#AARRGGBB" colour strings with a fallback value.
 */
package com.zennetec.sdk.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public final class ViewUtils {

    public static int dpToPx(Context context, float dp) {
        final Resources resources = context.getResources();
        // The result is truncated, not rounded. At density 1.5, 3dp gives 4.5 and is returned as
        // 4.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static String hexToChar(String input) {
        try {
            // Non-hex or out-of-range input makes parseInt or toChars throw, and the input is then
            // returned unchanged.
            Integer hexVal = Integer.parseInt(String.valueOf(input), 16);
            char[] chars = Character.toChars(hexVal);
            return new String(chars);
        } catch (Exception ex) {
            return input;
        }
    }

    public static int parseColor(final String colorStr, final int defaultColor) {
        int color = defaultColor;

        if (colorStr != null && !colorStr.isEmpty() && colorStr.charAt(0) == '#') {
            try {
                long value = Long.parseLong(colorStr.substring(1), 16);
                if (colorStr.length() == 7) {
                    // Set the alpha value
                    value |= 0x00000000ff000000;
                }

                // For eight digits the cast keeps the supplied alpha as the top byte.
                color = (int) value;
            } catch (NumberFormatException e) {
                color = defaultColor;
            }
        }

        return color;
    }
}
