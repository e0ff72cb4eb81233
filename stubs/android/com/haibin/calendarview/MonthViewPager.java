// Stand-in for the calendarview fork: the scrolling list of months inside VerticalCalendarView.
package com.haibin.calendarview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MonthViewPager extends RecyclerView {

    private final LinearLayoutManager mLayoutManager;

    public MonthViewPager(Context context) {
        super(context);
        mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        setLayoutManager(mLayoutManager);
    }

    /** RecyclerView.VERTICAL or RecyclerView.HORIZONTAL. */
    public void setOrientation(int orientation) {
        mLayoutManager.setOrientation(orientation);
    }
}
