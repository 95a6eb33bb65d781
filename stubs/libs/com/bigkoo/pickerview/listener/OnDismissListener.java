// Stand-in for the Android-PickerView library (com.bigkoo.pickerview, not served by any registry): called with the picker when it closes.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
