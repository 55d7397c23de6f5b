/*
 * Keeps the chosen day in the year, month and day fields and rebuilds all three wheels from them
 * on every change. Each wheel's listener turns its position back into a value. select then clamps
 * the triple into [start, last()] and redraws, so leaving the start year widens the month wheel to
 * January through December. Months are Calendar's 0-based values, shown with 1 added. Setters move
 * the selection silently; only scrolling a wheel reports to the listener.
 */
package com.dalnetra.lib_widget.wheel.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dalnetra.lib_widget.wheel.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Three wheels side by side (children 0, 1, 2: year, month, day) picking a day between the start
 * and end times (both inclusive, by day). Scrolling a wheel reports the new day, at 00:00, to the
 * OnDateSelectedListener; the other wheels follow the range (e.g. the months of the start year
 * begin with the start month).
 */
public class WheelDatePicker extends LinearLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(WheelDatePicker picker, Date date);
    }

    private final WheelPicker yearWheel;
    private final WheelPicker monthWheel;
    private final WheelPicker dayWheel;
    /**
     * Start and end are set to midnight of their day, so before() compares whole days. Both
     * default to today.
     */
    private Calendar start = dayOf(System.currentTimeMillis());
    private Calendar end = dayOf(System.currentTimeMillis());
    private int year;
    /**
     * 0-based, like Calendar.MONTH.
     */
    private int month;
    private int day;
    private OnDateSelectedListener onDateSelectedListener;

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearWheel = addWheel(context);
        monthWheel = addWheel(context);
        dayWheel = addWheel(context);
        yearWheel.setOnItemSelectedListener((picker, data, position) ->
                select(start.get(Calendar.YEAR) + position, month, day, true));
        monthWheel.setOnItemSelectedListener((picker, data, position) ->
                select(year, firstMonth(year) + position, day, true));
        dayWheel.setOnItemSelectedListener((picker, data, position) ->
                select(year, month, firstDay(year, month) + position, true));
        // The first selection is the start day, and it is not reported.
        select(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH), false);
    }

    public void setStartTime(long millis) {
        start = dayOf(millis);
        // Reclamps the current day into the new range and redraws the wheels without reporting.
        select(year, month, day, false);
    }

    public void setEndTime(long millis) {
        end = dayOf(millis);
        select(year, month, day, false);
    }

    public void setSelectedYear(int year) {
        select(year, month, day, false);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.onDateSelectedListener = listener;
    }

    private WheelPicker addWheel(Context context) {
        WheelPicker wheel = new WheelPicker(context);
        // Width 0 with weight 1 gives the three wheels equal thirds of the width.
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private Calendar last() {
        // An end before the start is ignored, so the range always holds at least the start day.
        return end.before(start) ? start : end;
    }

    private int firstMonth(int y) {
        // Only the start year cuts off months at the low end; every later year begins in January.
        return y == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) : Calendar.JANUARY;
    }

    private int firstDay(int y, int m) {
        // The day wheel starts at the start day only in the start year and month; otherwise it
        // starts at 1.
        return y == start.get(Calendar.YEAR) && m == start.get(Calendar.MONTH) ? start.get(Calendar.DAY_OF_MONTH) : 1;
    }

    /**
     * Clamps the day into the range, shows it on the wheels and, if notify, reports it.
     */
    private void select(int y, int m, int d, boolean notify) {
        Calendar last = last();
        // Example with start 2023-03-15 and end 2024-02-10. select(2024, 5, 31) clamps the month
        // to February (1) and the day to 10. select(2023, 1, 20) lifts the month to March and
        // keeps day 20.
        y = clamp(y, start.get(Calendar.YEAR), last.get(Calendar.YEAR));
        int lastMonth = y == last.get(Calendar.YEAR) ? last.get(Calendar.MONTH) : Calendar.DECEMBER;
        m = clamp(m, firstMonth(y), lastMonth);
        int lastDay = y == last.get(Calendar.YEAR) && m == last.get(Calendar.MONTH) ? last.get(Calendar.DAY_OF_MONTH)
                : new GregorianCalendar(y, m, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        d = clamp(d, firstDay(y, m), lastDay);
        // The fields are set before show. WheelPicker.setData and setSelectedItemPosition never
        // fire the listener, so redrawing does not re-enter select.
        year = y;
        month = m;
        day = d;
        show(yearWheel, start.get(Calendar.YEAR), last.get(Calendar.YEAR), "年", y, 0);
        show(monthWheel, firstMonth(y), lastMonth, "月", m, 1);
        show(dayWheel, firstDay(y, m), lastDay, "日", d, 0);
        if (notify && onDateSelectedListener != null) {
            // The reported Date is 00:00 of the picked day in the default time zone.
            onDateSelectedListener.onDateSelected(this, new GregorianCalendar(y, m, d).getTime());
        }
    }

    private static void show(WheelPicker wheel, int from, int to, String unit, int value, int labelOffset) {
        List<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // For example, months 2 to 11 with offset 1 give labels 3 through 12, each followed by
            // the unit.
            items.add((i + labelOffset) + unit);
        }
        wheel.setData(items);
        // value - from turns the value into a wheel index, the inverse of the listeners' position
        // mapping.
        wheel.setSelectedItemPosition(value - from);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    private static Calendar dayOf(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        // Rebuilding the calendar from year, month and day alone drops the time of day.
        return new GregorianCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }
}
