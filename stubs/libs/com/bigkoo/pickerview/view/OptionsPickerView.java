// Stand-in for the Android-PickerView library (com.bigkoo.pickerview, not served by any registry):
// the option picker. Up to three linked NumberPicker wheels: the second wheel lists the sub-items
// of the first wheel's choice, the third those of the second's. An item shows its
// getPickerViewText() when it has one, otherwise its toString().
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView extends BasePickerView {
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<?> items1 = Collections.emptyList();
    private List<? extends List<?>> items2;
    private List<? extends List<? extends List<?>>> items3;
    private int index1;
    private int index2;
    private int index3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener((p, o, n) -> { index1 = n; refresh(); });
        wheel2.setOnValueChangedListener((p, o, n) -> { index2 = n; refresh(); });
        wheel3.setOnValueChangedListener((p, o, n) -> index3 = n);
        // The builder's choice is applied once setPicker brings the items.
        index1 = Math.max(options.option1, 0);
    }

    public void setPicker(List<?> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        items1 = options1Items == null ? Collections.emptyList() : options1Items;
        items2 = options2Items;
        items3 = options3Items;
        refresh();
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        index1 = Math.max(option1, 0);
        index2 = Math.max(option2, 0);
        index3 = Math.max(option3, 0);
        refresh();
    }

    private void refresh() {
        index1 = fill(wheel1, items1, index1);
        List<?> sub2 = items2 != null && index1 < items2.size() ? items2.get(index1) : null;
        index2 = fill(wheel2, sub2, index2);
        List<?> sub3 = null;
        if (items3 != null && index1 < items3.size() && items3.get(index1) != null && index2 < items3.get(index1).size()) {
            sub3 = items3.get(index1).get(index2);
        }
        index3 = fill(wheel3, sub3, index3);
        wheel2.setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(items3 == null ? View.GONE : View.VISIBLE);
    }

    private static int fill(NumberPicker wheel, List<?> items, int index) {
        int size = items == null ? 0 : items.size();
        String[] texts = new String[size];
        for (int i = 0; i < size; i++) {
            texts[i] = text(items.get(i));
        }
        index = Math.max(0, Math.min(index, size - 1));
        setItems(wheel, texts, index);
        return index;
    }

    private static String text(Object item) {
        if (item == null) {
            return "";
        }
        try {
            // Any item with a public getPickerViewText method shows its result in this stub,
            // whereas the library only calls that method on items that implement its
            // IPickerViewData interface and shows toString() for the rest.
            Method method = item.getClass().getMethod("getPickerViewText");
            return String.valueOf(method.invoke(item));
        } catch (Exception e) {
            return item.toString();
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(index1, index2, index3, clickView);
        }
    }
}
