/*
 * Converts between LocalDate and epoch milliseconds through a Calendar in the default time zone
 * and locale. It also formats dates, times, relative time spans and durations built from TimeParts
 * and plural resources. The conversions are independent static helpers with no shared state.
 */
package com.zennetec.mobilesky.utils;

import android.content.res.Resources;
import android.text.format.DateUtils;

import com.zennetec.requestor.R;

import java.util.Calendar;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;
import org.threeten.bp.format.DateTimeFormatter;

public class TimeUtils {

    /**
     * The date fields are set on a Calendar holding the current instant. DAY_START gives
     * 00:00:00.000 and DAY_END gives 23:59:00.000, while SYSTEM_DEFAULT keeps the current hour,
     * minute and second and zeroes only the milliseconds.
     */
    public static long toEpochMillis(LocalDate date, DayBoundary dayBoundary) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based while LocalDate months are 1-based, hence the -1.
        calendar.set(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());

        if (dayBoundary.equals(DayBoundary.DAY_START)) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
        } else if (dayBoundary.equals(DayBoundary.DAY_END)) {
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 0);
        }

        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static LocalDate toLocalDate(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // The +1 converts Calendar's 0-based month back to LocalDate's 1-based month. The day is
        // taken in the default time zone.
        return LocalDate.of(calendar.get(Calendar.YEAR), calendar.get(
                Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public enum DayBoundary {
        DAY_START, SYSTEM_DEFAULT, DAY_END
    }

    // Generates abbreviated relative time text from now, in minute resolution
    public static CharSequence relativeTimeText(long millis) {
        return DateUtils.getRelativeTimeSpanString(millis,
                System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_RELATIVE);
    }

    // Format can be a null, an empty string, or a valid DateTimeFormatter pattern
    public static String formatDate(long millis, String format) {
        LocalDate localDate = TimeUtils.toLocalDate(millis);
        // A null or empty format gives ISO output such as 2020-03-07. Otherwise the pattern is
        // compiled on each call, and an invalid pattern throws IllegalArgumentException.
        return ((format == null || format.isEmpty()) ? localDate.toString() :
                localDate.format(DateTimeFormatter.ofPattern(format)));
    }

    public static String formatTime(long millis, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // LocalTime.toString omits zero seconds, so with no format 09:05:00 prints as "09:05" and
        // 09:05:07 prints as "09:05:07".
        LocalTime timeOfDay = LocalTime.of(calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND));
        return ((format == null || format.isEmpty()) ? timeOfDay.toString() :
                timeOfDay.format(DateTimeFormatter.ofPattern(format)));
    }

    private static String pluralOrEmpty(Resources resources, int count, int pluralResId) {
        // count is passed twice: once to pick the plural form and once as the format argument.
        // Zero or negative counts give an empty string.
        return count > 0 ? resources.getQuantityString(pluralResId, count, count) : "";
    }

    /**
     * Returns emptyVal for non-positive input, or when every shown part is zero. Requestors never
     * see seconds, so a duration whose only non-zero part is seconds gives emptyVal for them.
     */
    public static String formatDuration(long timeMilliseconds, Resources resources, boolean isRequestor, String emptyVal) {
        if (timeMilliseconds <= 0)
            return emptyVal;

        TimeParts tp = new TimeParts(timeMilliseconds);

        String hourTime = pluralOrEmpty(resources, tp.hours, R.plurals.hours);

        String minuteTime = pluralOrEmpty(resources, tp.minutes, R.plurals.minutes);

        String secondTime = isRequestor ? "" : pluralOrEmpty(resources, tp.seconds, R.plurals.seconds);

        // Separators are added only between non-empty parts. For example, hours 1, minutes 0 and
        // seconds 5 give the hour text, ", ", then the seconds text, with no stray comma.
        minuteTime +=  (!minuteTime.isEmpty() && !secondTime.isEmpty()) ? ", " : "";

        String remainingTime = minuteTime + secondTime;

        hourTime +=  (!hourTime.isEmpty() && !remainingTime.isEmpty()) ? ", " : "";

        remainingTime = hourTime + remainingTime;

        return remainingTime.isEmpty() ? emptyVal : remainingTime;
    }
}
