// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served by any registry): receives the
// picked position and item of an OptionPicker.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
