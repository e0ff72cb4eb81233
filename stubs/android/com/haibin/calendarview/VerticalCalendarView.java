// Stand-in for the calendarview fork: a week-day header over a vertically scrolling list of months where a start and an end day are tapped.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalCalendarView extends LinearLayout {

    private static final String WEEK_DAYS = "日一二三四五六";
    /** Months shown before and after the current one. */
    private static final int MONTHS_BEFORE = 120;
    private static final int MONTHS_AFTER = 24;

    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_WEEKEND = 0xFF999999;
    private static final int COLOR_SELECTED = 0xFF3F8CFF;
    private static final int COLOR_IN_RANGE = 0xFFDCE8FF;
    private static final int COLOR_SELECTED_TEXT = 0xFFFFFFFF;

    private final MonthViewPager mMonthViewPager;
    private final int mFirstYear;
    private final int mFirstMonth;
    private final Calendar mToday;
    private Calendar mStart;
    private Calendar mEnd;
    private CalendarView.OnCalendarRangeSelectListener mListener;

    public VerticalCalendarView(Context context) {
        this(context, null);
    }

    public VerticalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        java.util.Calendar now = java.util.Calendar.getInstance();
        mToday = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DATE));
        now.add(java.util.Calendar.MONTH, -MONTHS_BEFORE);
        mFirstYear = now.get(java.util.Calendar.YEAR);
        mFirstMonth = now.get(java.util.Calendar.MONTH) + 1;

        LinearLayout header = new LinearLayout(context);
        for (int i = 0; i < WEEK_DAYS.length(); i++) {
            TextView label = new TextView(context);
            label.setText(String.valueOf(WEEK_DAYS.charAt(i)));
            label.setGravity(Gravity.CENTER);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            label.setTextColor(i == 0 || i == 6 ? COLOR_WEEKEND : COLOR_TEXT);
            label.setPadding(0, dp(8), 0, dp(8));
            header.addView(label, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mMonthViewPager = new MonthViewPager(context);
        mMonthViewPager.setAdapter(new MonthAdapter());
        addView(mMonthViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        scrollToMonth(mToday);
    }

    /**
     * This stub has no selectable-date bounds and no limits on range length, so
     * onCalendarSelectOutOfRange and onSelectOutOfRange are never called; the library calls them
     * when a tapped day lies outside its set range or a range would be too short or too long.
     */
    public void setOnCalendarRangeSelectListener(CalendarView.OnCalendarRangeSelectListener listener) {
        mListener = listener;
    }

    /** Marks the range as picked (without telling the listener) and shows its first month. */
    public void setSelectCalendarRange(Calendar start, Calendar end) {
        if (start == null || end == null || start.compareTo(end) > 0) {
            return;
        }
        mStart = start;
        mEnd = end;
        mMonthViewPager.getAdapter().notifyDataSetChanged();
        scrollToMonth(start);
    }

    public MonthViewPager getMonthViewPager() {
        return mMonthViewPager;
    }

    private void scrollToMonth(Calendar calendar) {
        int position = (calendar.getYear() - mFirstYear) * 12 + calendar.getMonth() - mFirstMonth;
        if (position >= 0 && position < MONTHS_BEFORE + MONTHS_AFTER + 1) {
            ((LinearLayoutManager) mMonthViewPager.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }

    private void onDayClick(Calendar day) {
        if (mStart == null || mEnd != null || day.compareTo(mStart) < 0) {
            mStart = day;
            mEnd = null;
            mMonthViewPager.getAdapter().notifyDataSetChanged();
            if (mListener != null) {
                mListener.onCalendarRangeSelect(day, false);
            }
        } else {
            mEnd = day;
            mMonthViewPager.getAdapter().notifyDataSetChanged();
            if (mListener != null) {
                mListener.onCalendarRangeSelect(day, true);
            }
        }
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class MonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MonthView view = new MonthView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int index = mFirstYear * 12 + mFirstMonth - 1 + position;
            ((MonthView) holder.itemView).setMonth(index / 12, index % 12 + 1);
        }

        @Override
        public int getItemCount() {
            return MONTHS_BEFORE + MONTHS_AFTER + 1;
        }
    }

    /** One month: its title and a seven-column grid of days. */
    private class MonthView extends View {
        private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mTitleHeight = dp(44);
        private final int mRowHeight = dp(48);
        private int mYear;
        private int mMonth;
        private int mFirstWeekDay;
        private int mDays;

        MonthView(Context context) {
            super(context);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
        }

        void setMonth(int year, int month) {
            mYear = year;
            mMonth = month;
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month - 1, 1);
            mFirstWeekDay = calendar.get(java.util.Calendar.DAY_OF_WEEK) - 1;
            mDays = calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
            requestLayout();
            invalidate();
        }

        private int rows() {
            return (mFirstWeekDay + mDays + 6) / 7;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mTitleHeight + rows() * mRowHeight);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cell = getWidth() / 7f;
            mTextPaint.setColor(COLOR_TEXT);
            mTextPaint.setTextSize(dp(16));
            mTextPaint.setFakeBoldText(true);
            canvas.drawText(mYear + "年" + mMonth + "月", getWidth() / 2f, mTitleHeight * 0.65f, mTextPaint);
            mTextPaint.setFakeBoldText(false);
            mTextPaint.setTextSize(dp(15));
            for (int d = 1; d <= mDays; d++) {
                int slot = mFirstWeekDay + d - 1;
                float left = (slot % 7) * cell;
                float top = mTitleHeight + (slot / 7) * mRowHeight;
                float cx = left + cell / 2f;
                float cy = top + mRowHeight / 2f;
                Calendar day = day(mYear, mMonth, d);
                boolean isStart = day.equals(mStart);
                boolean isEnd = day.equals(mEnd);
                boolean inRange = mStart != null && mEnd != null && day.compareTo(mStart) > 0 && day.compareTo(mEnd) < 0;
                if (inRange) {
                    mFillPaint.setColor(COLOR_IN_RANGE);
                    canvas.drawRect(left, top + dp(4), left + cell, top + mRowHeight - dp(4), mFillPaint);
                }
                if (isStart || isEnd) {
                    mFillPaint.setColor(COLOR_SELECTED);
                    canvas.drawCircle(cx, cy, Math.min(cell, mRowHeight) / 2f - dp(4), mFillPaint);
                }
                int color = isStart || isEnd ? COLOR_SELECTED_TEXT
                        : day.equals(mToday) ? COLOR_SELECTED
                        : slot % 7 == 0 || slot % 7 == 6 ? COLOR_WEEKEND : COLOR_TEXT;
                mTextPaint.setColor(color);
                canvas.drawText(String.valueOf(d), cx, cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2f, mTextPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_UP && event.getY() > mTitleHeight) {
                int column = (int) (event.getX() / (getWidth() / 7f));
                int row = (int) ((event.getY() - mTitleHeight) / mRowHeight);
                int d = row * 7 + column - mFirstWeekDay + 1;
                if (column >= 0 && column < 7 && d >= 1 && d <= mDays) {
                    playSoundEffect(android.view.SoundEffectConstants.CLICK);
                    onDayClick(day(mYear, mMonth, d));
                }
            }
            return true;
        }
    }
}
