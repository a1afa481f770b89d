/*
 * Splits a millisecond duration into whole hours, minutes and seconds and drops the leftover
 * milliseconds. For example, 3,723,500 ms becomes 3723 s, then 62 min and 3 s, then 1 h, 2 min and
 * 3 s. Hours are not wrapped at 24.
 */
package com.zennetec.mobilesky.utils;

class TimeParts {
    int hours;
    int minutes;
    int seconds;
    TimeParts(long rawMillis) {
        long rawSeconds = divMod(rawMillis, 1000L).quotient;

        QuotientRemainder rawMinutes = divMod(rawSeconds, 60);
            seconds = clampToInt(rawMinutes.remainder);

        QuotientRemainder rawHours = divMod(rawMinutes.quotient, 60);
            minutes = clampToInt(rawHours.remainder);
                hours = clampToInt(rawHours.quotient);
    }

    private static int clampToInt(long input) {
        // Only hours can leave the int range. Long.MAX_VALUE ms is about 2.56e12 hours, which is
        // clamped to Integer.MAX_VALUE.
        return (int) Math.max(Math.min(Integer.MAX_VALUE, input), Integer.MIN_VALUE);
    }

    private static QuotientRemainder divMod(long num, long den) {
        // Java division and remainder truncate toward zero, so negative input gives parts that are
        // zero or negative. For example, -61,000 ms gives 0 h, -1 min and -1 s.
        long quotient = num / den;
        long remainder = num % den;
        return new QuotientRemainder(quotient, remainder);
    }

    private static class QuotientRemainder {
        long quotient;
        long remainder;

        QuotientRemainder(long quotient, long remainder) {
            this.quotient = quotient;
            this.remainder = remainder;
        }
    }
}
