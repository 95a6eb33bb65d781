// Stand-in for the Android-PickerView library (com.bigkoo.pickerview, not served by any registry): called with the view inflated from the custom layout.
package com.bigkoo.pickerview.listener;

public interface CustomListener {
    void customLayout(android.view.View v);
}
