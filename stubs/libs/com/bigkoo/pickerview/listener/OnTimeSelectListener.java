// Stand-in for the Android-PickerView library (com.bigkoo.pickerview, not served by any registry): the picked date, handed over by the time picker.
package com.bigkoo.pickerview.listener;

public interface OnTimeSelectListener {
    void onTimeSelect(java.util.Date date, android.view.View v);
}
