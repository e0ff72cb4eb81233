/*
 * Shows a full-screen vertical calendar where the user picks a date range, then reports it to a
 * CalendarSelectListener as start and end times in milliseconds. The library's range-select
 * callback records the picked days in resultArr. The confirm view turns that list into a callback,
 * reset reports -1 for both values, and exit closes without reporting. A start and end passed to
 * the constructor are converted to library dates and preselected, unless either is -1.
 * showAtLocation dims the activity, and the dismiss listener restores it.
 */
package com.dalvavan.customerView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.VerticalCalendarView;
import com.dalvavan.R;

import java.util.ArrayList;
import java.util.List;

public class CalendarPopWindow extends PopupWindow {

    private Activity context;
    private View mMenuView;
    /**
     * Times of the selected days in pick order: empty before any pick, one entry after choosing a
     * start, two once an end is chosen.
     */
    private List<Long> resultArr = new ArrayList<>();

    public CalendarPopWindow(Activity context, long start, long end, CalendarSelectListener callback) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_calendar_list, null);

        ImageView mExit = mMenuView.findViewById(R.id.iv_exit);
        TextView mReset = mMenuView.findViewById(R.id.tv_reset);
        TextView mZmNumber = mMenuView.findViewById(R.id.tv_zm_number);
        VerticalCalendarView verticalCalendarView = mMenuView.findViewById(R.id.calendarView);

        verticalCalendarView.setOnCalendarRangeSelectListener(new CalendarView.OnCalendarRangeSelectListener() {
            @Override
            public void onCalendarSelectOutOfRange(Calendar calendar) {
                Log.i("CCCC", "onCalendarSelectOutOfRange");
            }

            @Override
            public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {
                Log.i("CCCC", "onSelectOutOfRange");
            }

            @Override
            public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
                long mTimeInMillis = calendar.getTimeInMillis();
                // A start pick begins a new selection and discards any earlier range. An end pick
                // appends to it.
                if (!isEnd) {
                    resultArr = new ArrayList<>();
                    resultArr.add(mTimeInMillis);
                } else {
                    resultArr.add(mTimeInMillis);
                }

            }
        });
        // Makes the month pager scroll vertically.
        verticalCalendarView.getMonthViewPager().setOrientation(RecyclerView.VERTICAL);

        if (start != -1 && end != -1) { //设置默认选中日期范围
            // java.util.Calendar counts months from 0 and the library counts from 1, hence the +1:
            // a start in March gives MONTH 2 and setMonth(3). getInstance uses the device's
            // default time zone, so the day shown depends on it.
            java.util.Calendar mCalendar = java.util.Calendar.getInstance();
            mCalendar.setTimeInMillis(start);
            com.haibin.calendarview.Calendar startCalendar = new com.haibin.calendarview.Calendar();
            startCalendar.setYear(mCalendar.get(java.util.Calendar.YEAR));
            startCalendar.setMonth(mCalendar.get(java.util.Calendar.MONTH) + 1);
            startCalendar.setDay(mCalendar.get(java.util.Calendar.DATE));
            mCalendar.setTimeInMillis(end);
            com.haibin.calendarview.Calendar endCalendar = new com.haibin.calendarview.Calendar();
            endCalendar.setYear(mCalendar.get(java.util.Calendar.YEAR));
            endCalendar.setMonth(mCalendar.get(java.util.Calendar.MONTH) + 1);
            endCalendar.setDay(mCalendar.get(java.util.Calendar.DATE));
            verticalCalendarView.setSelectCalendarRange(startCalendar, endCalendar);
        }

        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.headerTakerStyle);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        // A finger lifted above pop_layout's top edge closes the popup. Every touch on the root
        // view is consumed.
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        preDismiss();
                    }
                }
                return true;
            }
        });
        mReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Reports -1, -1, the same pair the constructor treats as no preselection, then
                // closes.
                if (callback != null) {
                    callback.onCalendarSelect(-1, -1);
                }
                CalendarPopWindow.this.dismiss();
            }
        });
        mExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Closes without calling the listener.
                CalendarPopWindow.this.dismiss();
            }
        });
        mZmNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no pick, the popup stays open. A single pick reports that day as both start
                // and end, and two picks are reported in selection order. Any other count closes
                // without a callback.
                if (resultArr.size() == 0) {
                    return;
                } else if (resultArr.size() == 1) {
                    callback.onCalendarSelect(resultArr.get(0), resultArr.get(0));
                } else if (resultArr.size() == 2) {
                    callback.onCalendarSelect(resultArr.get(0), resultArr.get(1));
                }
                CalendarPopWindow.this.dismiss();
            }
        });
        // Reset, exit and confirm call dismiss directly, so this listener is what restores the
        // activity's opacity and dim flag for them.
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                preDismiss();
            }
        });
    }

    /**
     * Lowers the activity window to 40% opacity with FLAG_DIM_BEHIND before the popup appears.
     */
    private void preShow() {
        Window window = context.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    /**
     * Restores full opacity and clears the dim flag, then dismisses the popup.
     */
    private void preDismiss() {
        Window window = context.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1f;
        window.setAttributes(lp);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims first, then shows, then reports the show to VdsAgent with the same arguments.
        preShow();
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
    }

    /**
     * Receives the chosen range in milliseconds, or -1 for both values after reset.
     */
    public interface CalendarSelectListener {
        void onCalendarSelect(long start, long end);
    }
}
