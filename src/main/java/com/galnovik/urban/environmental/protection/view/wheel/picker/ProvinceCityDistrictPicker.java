/*
 * Three-column wheel picker: makeCenterView builds three equal-width WheelViews side by side, and
 * the bind methods copy string lists into them. Each wheel's selection callback stores its index
 * and text in shared fields and forwards them to the OnSelectListener, and onSubmit reports all
 * six stored values at once. The wheels exist only after makeCenterView has run, so binding must
 * follow it, and setSelectedItem searches the bound lists, so it finds items only after binding. A
 * selection on one wheel updates only that column's fields and never rebinds the other lists.
 */
package com.galnovik.urban.environmental.protection.view.wheel.picker;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.galnovik.urban.environmental.protection.view.wheel.framework.util.LogUtils;
import com.galnovik.urban.environmental.protection.view.wheel.widget.WheelView;

import java.util.ArrayList;

public class ProvinceCityDistrictPicker extends WheelPicker {

    /**
     * Lists owned by the picker; the bind methods refill them in place and hand the same instances
     * to the wheels.
     */
    protected ArrayList<String> firstList = new ArrayList<>();
    protected ArrayList<String> secondList = new ArrayList<>();
    protected ArrayList<String> thirdList = new ArrayList<>();

    /**
     * Selected texts stay "" until their wheel reports a selection, so onPicked can report "" for
     * a column whose wheel never fired.
     */
    protected String selectedFirstText = "";

    protected String selectedSecondText = "";
    protected String selectedThirdText = "";

    /**
     * Indices start at 0 and change through setSelectedItem and the wheel callbacks.
     */
    protected int selectedFirstIndex = 0;
    protected int selectedSecondIndex = 0;
    protected int selectedThirdIndex = 0;

    protected OnSelectListener onSelectListener;

    /**
     * Assigned in makeCenterView and null before it runs.
     */
    private WheelView firstView;
    private WheelView secondView;
    private WheelView thirdView;

    public ProvinceCityDistrictPicker(Activity activity) {
        super(activity);
        if (null == firstList) {
            firstList = new ArrayList<>();
        }
        if (null == secondList) {
            secondList = new ArrayList<>();
        }
        if (null == thirdList) {
            thirdList = new ArrayList<>();
        }
    }

    public void setSelectedItem(String first, String second) {
        setSelectedItem(first, second, "");
    }

    /**
     * Stores the index of the first item in each list that contains the given text as a substring;
     * no match leaves the index as it was. Only indices change, not the selected texts. Example:
     * "Lake" against ["Lakeside","Lake"] picks index 0. first and second must not be null, since
     * String.contains rejects null.
     */
    public void setSelectedItem(String first, String second, String third) {
        for (int i = 0; i < firstList.size(); i++) {
            String item = firstList.get(i);
            // An empty search string matches at index 0, because every string contains "".
            if (item.contains(first)) {
                selectedFirstIndex = i;
                LogUtils.debug("init select first text: " + item);
                break;
            }
        }
        for (int i = 0; i < secondList.size(); i++) {
            String item = secondList.get(i);
            if (item.contains(second)) {
                selectedSecondIndex = i;
                LogUtils.debug("init select second text: " + item);
                break;
            }
        }
        // An empty third or an empty third list returns before the third search and the summary
        // log, so the two-argument overload never changes selectedThirdIndex.
        if (TextUtils.isEmpty(third) || thirdList.size() == 0) {
            return;
        }
        for (int i = 0; i < thirdList.size(); i++) {
            String item = thirdList.get(i);
            if (item.contains(third)) {
                selectedThirdIndex = i;
                LogUtils.debug("init select third text: " + item);
                break;
            }
        }
        LogUtils.debug(String.format("init select index: %s-%s-%s", selectedFirstIndex, selectedSecondIndex, selectedThirdIndex));
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    /**
     * 绑定 第一项 的数据
     */
    public void bindFirstItems(ArrayList<String> firstWheel) {
        // A null argument keeps the previous contents but still rebinds them; items are copied, so
        // later additions to firstWheel don't reach the picker.
        if (null != firstWheel) {
            firstList.clear();
            for (int i = 0; i < firstWheel.size(); i++) {
                firstList.add(firstWheel.get(i));
            }
        }
        // firstView is assigned in makeCenterView, so calling this earlier throws
        // NullPointerException.
        firstView.setItems(firstList);
    }

    /**
     * 绑定 第二项 的数据
     */
    public void bindSecondItems(ArrayList<String> secondWheel) {
        // Same copy and null rules as bindFirstItems, for the middle wheel.
        if (null != secondWheel) {
            secondList.clear();
            for (int i = 0; i < secondWheel.size(); i++) {
                secondList.add(secondWheel.get(i));
            }
        }
        secondView.setItems(secondList);
    }

    /**
     * 绑定 第三项 的数据
     */
    public void bindThirdItems(ArrayList<String> thirdWheel) {
        // Same copy and null rules as bindFirstItems, for the last wheel.
        if (null != thirdWheel) {
            thirdList.clear();
            for (int i = 0; i < thirdWheel.size(); i++) {
                thirdList.add(thirdWheel.get(i));
            }
        }
        thirdView.setItems(thirdList);
    }

    @NonNull
    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        firstView = new WheelView(activity);
        // Each wheel gets a third of the inherited screen width, rounded down: 1080 px gives 360
        // per wheel, and 1081 also gives 360.
        int width = screenWidthPixels / 3;
        firstView.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Text, color, line and offset settings come from inherited fields and are applied the
        // same way to all three wheels.
        firstView.setTextSize(textSize);
        firstView.setTextColor(textColorNormal, textColorFocus);
        firstView.setLineVisible(lineVisible);
        firstView.setLineColor(lineColor);
        firstView.setOffset(offset);
        layout.addView(firstView);
        secondView = new WheelView(activity);
        secondView.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        secondView.setTextSize(textSize);
        secondView.setTextColor(textColorNormal, textColorFocus);
        secondView.setLineVisible(lineVisible);
        secondView.setLineColor(lineColor);
        secondView.setOffset(offset);
        layout.addView(secondView);
        thirdView = new WheelView(activity);
        thirdView.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        thirdView.setTextSize(textSize);
        thirdView.setTextColor(textColorNormal, textColorFocus);
        thirdView.setLineVisible(lineVisible);
        thirdView.setLineColor(lineColor);
        thirdView.setOffset(offset);
        layout.addView(thirdView);

        // isUserScroll is ignored, so programmatic and user selections update the fields and
        // notify alike.
        firstView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                selectedFirstText = item;
                selectedFirstIndex = index;
                if (onSelectListener != null) {
                    onSelectListener.onFirst(selectedFirstIndex, selectedFirstText);
                }
            }
        });

        secondView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                selectedSecondText = item;
                selectedSecondIndex = index;
                if (onSelectListener != null) {
                    onSelectListener.onSecond(selectedSecondIndex, selectedSecondText);
                }
            }
        });

        thirdView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                selectedThirdText = item;
                selectedThirdIndex = index;
                if (onSelectListener != null) {
                    onSelectListener.onThird(selectedThirdIndex, selectedThirdText);
                }
            }
        });
        return layout;
    }

    @Override
    public void onSubmit() {
        // Reports the last stored index and text of each column; with no listener the submission
        // is dropped.
        if (onSelectListener != null) {
            onSelectListener.onPicked(selectedFirstIndex, selectedSecondIndex, selectedThirdIndex,
                    selectedFirstText, selectedSecondText, selectedThirdText);
        }
    }
    /**
     * onFirst, onSecond and onThird fire on every selection of their wheel, while onPicked fires
     * only from onSubmit.
     */
    public interface OnSelectListener {
        /**
         * 第一项
         */
        void onFirst(int index, String item);

        /**
         * 第二项
         */
        void onSecond(int index, String item);

        /**
         * 第三项
         */
        void onThird(int index, String item);

        /**
         * 选择完毕
         */
        void onPicked(int firstIndex, int secondIndex, int thirdIndex,
                      String firstItem, String secondItem, String thirdItem);
    }
}
