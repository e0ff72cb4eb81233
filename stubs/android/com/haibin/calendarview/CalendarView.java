// Stand-in for the calendarview fork: holds the range-selection listener type shared by the calendar views.
package com.haibin.calendarview;

public final class CalendarView {

    private CalendarView() {
    }

    public interface OnCalendarRangeSelectListener {

        /** A day outside the selectable dates was tapped. */
        void onCalendarSelectOutOfRange(Calendar calendar);

        /** The range would be shorter or longer than allowed. */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        /** A start day (isEnd false) or an end day (isEnd true) was picked. */
        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }
}
