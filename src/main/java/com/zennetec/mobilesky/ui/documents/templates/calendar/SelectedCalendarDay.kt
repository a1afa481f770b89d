package com.zennetec.mobilesky.ui.documents.templates.calendar

import com.prolificinteractive.materialcalendarview.CalendarDay

class SelectedCalendarDay {
    companion object {
        /**
         * This state lives in the companion, so every caller in the process shares one value.
         */
        private var selectedDay: CalendarDay? = null

        /**
         * Returns the selected day, or today when none is selected.
         */
        @JvmStatic
        fun getDisplayDay(): CalendarDay {
            return selectedDay ?: CalendarDay.today()
        }
    }
}
