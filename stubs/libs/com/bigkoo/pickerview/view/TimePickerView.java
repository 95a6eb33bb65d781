// Stand-in for the Android-PickerView library (com.bigkoo.pickerview, not served by any registry):
// the date / time picker. One NumberPicker per field shown (year, month, day, hour, minute,
// second); each wheel offers only the values inside the builder's range.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final int[] lows = new int[6];
    private final Calendar current = Calendar.getInstance();
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        start.set(1900, 0, 1, 0, 0, 0);
        end.set(2100, 11, 31, 23, 59, 59);
        if (options.startDate != null) {
            start.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null) {
            end.setTimeInMillis(options.endDate.getTimeInMillis());
        }
        if (options.date != null) {
            current.setTimeInMillis(options.date.getTimeInMillis());
        }
        current.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < 6; i++) {
            final int field = i;
            pickers[i] = addWheel();
            pickers[i].setVisibility(options.type[i] ? android.view.View.VISIBLE : android.view.View.GONE);
            pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> pick(field, lows[field] + newVal));
        }
        refresh();
    }

    private void pick(int field, int value) {
        // The day is kept inside the new month, so 31 January becomes 28/29 February.
        int day = current.get(Calendar.DAY_OF_MONTH);
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(FIELDS[field], value);
        if (field != 2) {
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        refresh();
    }

    /** Keeps the date inside the range and gives every wheel the values still reachable. */
    private void refresh() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int f = FIELDS[i];
            int lo = i == 0 ? start.get(f) : current.getActualMinimum(f);
            int hi = i == 0 ? end.get(f) : current.getActualMaximum(f);
            if (atStart) {
                lo = Math.max(lo, start.get(f));
            }
            if (atEnd) {
                hi = Math.min(hi, end.get(f));
            }
            String[] items = new String[Math.max(0, hi - lo + 1)];
            for (int v = lo; v <= hi; v++) {
                // The unit is written into every item's text here, while the library draws the
                // unit as a separate label on the wheel.
                items[v - lo] = (f == Calendar.MONTH ? v + 1 : v) + LABELS[i];
            }
            lows[i] = lo;
            setItems(pickers[i], items, current.get(f) - lo);
            atStart = atStart && current.get(f) == start.get(f);
            atEnd = atEnd && current.get(f) == end.get(f);
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(current.getTime(), clickView);
        }
    }
}
