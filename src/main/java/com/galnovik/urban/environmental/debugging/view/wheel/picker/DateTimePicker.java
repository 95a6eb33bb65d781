package com.galnovik.urban.environmental.debugging.view.wheel.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Year, month and day wheels followed by hour (0-23) and minute wheels. Picked values are text,
 * two digits except the year, e.g. "2020", "03", "05", "08", "30".
 */
public class DateTimePicker extends DatePicker {

    private int selectedHour;
    private int selectedMinute;
    private OnYearMonthDayTimePickListener onDateTimePickListener;

    /**
     * @param mode 3 shows the date with the hour and minute of a 24-hour clock, the only layout
     *             offered
     */
    public DateTimePicker(Activity activity, int mode) {
        super(activity, 0);
    }

    /**
     * Months count from 1.
     */
    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        setSelectedItem(year, month, day);
        selectedHour = hour;
        selectedMinute = minute;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.onDateTimePickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        int width = screenWidthPixels / 5;
        addDateWheels(layout, width);
        addWheel(layout, width, numbers(0, 23), selectedHour)
                .setOnWheelViewListener((isUserScroll, index, item) -> selectedHour = index);
        addWheel(layout, width, numbers(0, 59), selectedMinute)
                .setOnWheelViewListener((isUserScroll, index, item) -> selectedMinute = index);
        return layout;
    }

    @Override
    protected void onSubmit() {
        if (onDateTimePickListener != null) {
            onDateTimePickListener.onDateTimePicked(String.valueOf(selectedYear), twoDigits(selectedMonth),
                    twoDigits(selectedDay), twoDigits(selectedHour), twoDigits(selectedMinute));
        }
    }

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }
}
