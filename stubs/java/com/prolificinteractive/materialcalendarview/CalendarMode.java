// Stand-in for material-calendarview 2.0 (only 1.4.x, built on android.support, is served here; the app is AndroidX) (not served by the registries here): only the members this app calls.
package com.prolificinteractive.materialcalendarview;

/** Whether the calendar shows a month (six week rows) or a single week. */
public enum CalendarMode {
    MONTHS(6),
    WEEKS(1);

    final int visibleWeeksCount;

    CalendarMode(int visibleWeeksCount) {
        this.visibleWeeksCount = visibleWeeksCount;
    }
}
