// Stand-in for CalendarView (com.haibin): a month of day cells on plain TextViews, a 12-month year grid, and the app's listeners.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {

        /**
         * This is never called here, since there is no date range; the library calls it for a tap
         * outside its set range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {

        /**
         * True makes the day unselectable.
         */
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnViewChangeListener {

        void onViewChange(boolean isMonthView);
    }

    public interface OnMonthChangeListener {

        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {

        void onYearChange(int year);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final int curYear;
    private final int curMonth;
    private int year;
    private int month;
    private Map<String, Calendar> schemes = new HashMap<>();

    private final LinearLayout monthLayout;
    private final LinearLayout yearLayout;

    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthChangeListener;
    private OnYearChangeListener yearChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        year = curYear;
        month = curMonth;
        monthLayout = new LinearLayout(context);
        monthLayout.setOrientation(VERTICAL);
        yearLayout = new LinearLayout(context);
        yearLayout.setOrientation(VERTICAL);
        yearLayout.setVisibility(GONE);
        addView(monthLayout);
        addView(yearLayout);
        showMonth();
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        this.interceptListener = listener;
        showMonth();
    }

    /**
     * The listener is dropped, so onViewChange never fires, while the library reports each switch
     * between month and week view.
     */
    public void setOnViewChangeListener(OnViewChangeListener listener) {
    }

    /**
     * The listener hears the month shown at once, then every change.
     */
    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
        listener.onMonthChange(year, month);
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        this.yearChangeListener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        this.schemes = schemes;
        showMonth();
    }

    public void scrollToNext() {
        scrollToCalendar(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1, 1);
    }

    public void scrollToPre() {
        scrollToCalendar(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1, 1);
    }

    /**
     * The day argument is ignored and no day becomes selected here, whereas the library also
     * selects that day.
     */
    public void scrollToCalendar(int year, int month, int day) {
        boolean yearChanged = year != this.year;
        boolean monthChanged = yearChanged || month != this.month;
        this.year = year;
        this.month = month;
        monthLayout.setVisibility(VISIBLE);
        yearLayout.setVisibility(GONE);
        showMonth();
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    /**
     * Shows the 12 months of the year; tapping one shows that month.
     */
    public void showYearSelectLayout(final int year) {
        yearLayout.removeAllViews();
        for (int row = 0; row < 3; row++) {
            LinearLayout line = row();
            for (int col = 0; col < 4; col++) {
                final int month = row * 4 + col + 1;
                TextView cell = cell(month + "月");
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        scrollToCalendar(year, month, 1);
                    }
                });
                line.addView(cell);
            }
            yearLayout.addView(line);
        }
        monthLayout.setVisibility(GONE);
        yearLayout.setVisibility(VISIBLE);
    }

    private void showMonth() {
        monthLayout.removeAllViews();
        LinearLayout header = row();
        for (String week : WEEK) {
            header.addView(cell(week));
        }
        monthLayout.addView(header);
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int row = 0; row < 6; row++) {
            LinearLayout line = row();
            for (int col = 0; col < 7; col++) {
                int day = row * 7 + col - offset + 1;
                // Days of the previous and next month stay blank here, where the library shows
                // them by default.
                line.addView(day >= 1 && day <= days ? dayCell(day) : cell(""));
            }
            monthLayout.addView(line);
        }
    }

    private TextView dayCell(int day) {
        final Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        final boolean intercepted = interceptListener != null && interceptListener.onCalendarIntercept(calendar);
        TextView cell = cell(String.valueOf(day));
        cell.setTextColor(intercepted ? Color.LTGRAY : Color.BLACK);
        Calendar scheme = schemes.get(calendar.toString());
        if (scheme != null) {
            // Only the scheme color is drawn here, as the whole cell's background; the scheme text
            // is never shown, unlike the library's default month view.
            cell.setBackgroundColor(scheme.getSchemeColor());
        }
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (intercepted) {
                    interceptListener.onCalendarInterceptClick(calendar, true);
                } else if (selectListener != null) {
                    selectListener.onCalendarSelect(calendar, true);
                }
            }
        });
        return cell;
    }

    private LinearLayout row() {
        LinearLayout line = new LinearLayout(getContext());
        line.setOrientation(HORIZONTAL);
        return line;
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        int height = (int) (40 * getResources().getDisplayMetrics().density);
        cell.setLayoutParams(new LinearLayout.LayoutParams(0, height, 1));
        return cell;
    }
}
