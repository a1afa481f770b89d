/*
 * Supplies the calendar's weekday header labels as narrow names in the default locale, e.g. "M"
 * for Monday in English.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters

import java.util.Locale
import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.TextStyle

internal object WeekDayFormatter : com.prolificinteractive.materialcalendarview.format.WeekDayFormatter {
    override fun format(dayOfWeek: DayOfWeek): CharSequence = dayOfWeek.getDisplayName(TextStyle.NARROW, Locale.getDefault())
}
