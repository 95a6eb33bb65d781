/*
 * Builds the date wheels from the range and selection held in the int fields, and keeps those
 * fields in step as the wheels move. On submit it formats the fields. addDateWheels is shared with
 * subclasses that add more wheels beside the date. refreshDays rebuilds the day wheel whenever the
 * year or month changes, so its length matches the month. The selection and range are read when
 * the wheels are built, so they can be set at any time before that.
 */
package com.galnovik.urban.environmental.debugging.view.wheel.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galnovik.urban.environmental.debugging.view.wheel.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Year, month and day wheels. Picked values are reported as text: the year with four digits, the
 * month and day with two, e.g. "2020", "03", "05". Months count from 1.
 */
public class DatePicker extends WheelPicker {

    protected int startYear;
    protected int endYear;
    protected int selectedYear;
    protected int selectedMonth;
    protected int selectedDay;
    private WheelView dayView;
    private OnYearMonthDayPickListener onDatePickListener;

    /**
     * @param mode 0 shows year, month and day, the only layout offered
     */
    public DatePicker(Activity activity, int mode) {
        super(activity);
        // Starts on today's date. A current year Y gives the range Y-10 to Y+10. Calendar months
        // run 0 to 11, so 1 is added.
        Calendar calendar = Calendar.getInstance();
        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH) + 1;
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        startYear = selectedYear - 10;
        endYear = selectedYear + 10;
    }

    /**
     * Years offered, both ends included.
     */
    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.onDatePickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        addDateWheels(layout, screenWidthPixels / 3);
        return layout;
    }

    /**
     * Adds the three date wheels, each width pixels wide. The day wheel follows the month's length
     * when the year or the month changes.
     */
    protected void addDateWheels(LinearLayout layout, int width) {
        // A reversed range shrinks to one year rather than leaving the year wheel empty.
        if (endYear < startYear) {
            endYear = startYear;
        }
        // A selected year outside the range moves to the nearer end, so the wheel index
        // selectedYear - startYear stays inside the list.
        selectedYear = Math.max(startYear, Math.min(selectedYear, endYear));
        List<String> years = new ArrayList<String>();
        for (int year = startYear; year <= endYear; year++) {
            years.add(String.valueOf(year));
        }
        int month = selectedMonth;
        int day = selectedDay;
        WheelView yearView = addWheel(layout, width, years, selectedYear - startYear);
        WheelView monthView = addWheel(layout, width, numbers(1, 12), month - 1);
        // The day wheel is sized for the selected month. A day past the month's end, such as 31 in
        // a 30-day month, is clamped by the wheel to its last item.
        dayView = addWheel(layout, width, numbers(1, daysOf(selectedYear, month)), day - 1);
        // Listeners are attached only after the wheels are filled, so those first selections do
        // not write back into the fields.
        yearView.setOnWheelViewListener((isUserScroll, index, item) -> {
            selectedYear = startYear + index;
            refreshDays();
        });
        monthView.setOnWheelViewListener((isUserScroll, index, item) -> {
            selectedMonth = index + 1;
            refreshDays();
        });
        dayView.setOnWheelViewListener((isUserScroll, index, item) -> selectedDay = index + 1);
        // No listener heard the first selection, so the day field is clamped here to match what
        // the wheel shows: 31 in a 30-day month becomes 30.
        selectedDay = Math.min(day, daysOf(selectedYear, month));
    }

    protected WheelView addWheel(LinearLayout layout, int width, List<String> items, int selectedIndex) {
        WheelView wheelView = new WheelView(activity);
        wheelView.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheelView.setTextSize(textSize);
        wheelView.setTextColor(textColorNormal, textColorFocus);
        wheelView.setLineVisible(lineVisible);
        wheelView.setLineColor(lineColor);
        wheelView.setOffset(offset);
        wheelView.setItems(items);
        wheelView.setSelectedIndex(selectedIndex);
        layout.addView(wheelView);
        return wheelView;
    }

    private void refreshDays() {
        int days = daysOf(selectedYear, selectedMonth);
        // day is taken before setItems, because setItems reselects index 0 and the day listener
        // then sets selectedDay to 1. Reselecting day - 1 afterwards restores it. Going from the
        // 31st to February of a non-leap year gives min(31, 28) = 28.
        int day = Math.min(selectedDay, days);
        dayView.setItems(numbers(1, days));
        dayView.setSelectedIndex(day - 1);
    }

    protected static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<String>();
        for (int i = from; i <= to; i++) {
            list.add(twoDigits(i));
        }
        return list;
    }

    protected static String twoDigits(int value) {
        // A fixed locale keeps ASCII digits whatever the device locale. 5 becomes "05", and 123
        // stays "123".
        return String.format(Locale.CHINA, "%02d", value);
    }

    private static int daysOf(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time fields, so only the year, month and day that are set count.
        // The result is 28 to 31, for example 29 for February of a leap year.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onSubmit() {
        if (onDatePickListener != null) {
            // The year is sent unpadded, unlike the month and day.
            onDatePickListener.onDatePicked(String.valueOf(selectedYear), twoDigits(selectedMonth), twoDigits(selectedDay));
        }
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
