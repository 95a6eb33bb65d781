// Stand-in for the Android-PickerView library (com.bigkoo.pickerview, not served by any registry): the picked positions of the three option wheels.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, android.view.View v);
}
