/*
 * Builds a three-column wheel picker and tracks a selected text and index for each column.
 * makeCenterView creates three wheels of equal width and attaches their callbacks. The
 * bindFirstItems, bindSecondItems and bindThirdItems methods copy a list into the picker and push
 * it to their wheel at the stored index. setSelectedItem only changes those stored indexes, so it
 * has to run before the bind calls for the wheels to open there. The bind methods use wheel fields
 * that are only set in makeCenterView. onSubmit hands all six stored values to the listener.
 */
package com.galnovik.urban.environmental.debugging.view.wheel.picker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galnovik.urban.environmental.debugging.view.wheel.framework.util.LogUtils;
import com.galnovik.urban.environmental.debugging.view.wheel.widget.WheelView;

import java.util.ArrayList;

public class ProvinceCityDistrictPicker extends WheelPicker {

    private WheelView firstView;
    private WheelView secondView;
    private WheelView thirdView;

    protected ArrayList<String> firstList = new ArrayList<String>();
    protected ArrayList<String> secondList = new ArrayList<String>();
    protected ArrayList<String> thirdList = new ArrayList<String>();

    protected String selectedFirstText = "";
    protected String selectedSecondText = "";
    protected String selectedThirdText = "";
    protected int selectedFirstIndex = 0;
    protected int selectedSecondIndex = 0;
    protected int selectedThirdIndex = 0;

    protected OnSelectListener onSelectListener;

    public ProvinceCityDistrictPicker(Activity activity) {
        super(activity);
        if (firstList == null) {
            firstList = new ArrayList<String>();
        }
        if (secondList == null) {
            secondList = new ArrayList<String>();
        }
        if (thirdList == null) {
            thirdList = new ArrayList<String>();
        }
    }

    /**
     * Two-level form: passing "" as third makes the three-argument overload return before it
     * searches the third list, so selectedThirdIndex keeps its current value.
     */
    public void setSelectedItem(String first, String second) {
        setSelectedItem(first, second, "");
    }

    /**
     * Matching is by substring, and the first item that contains the text wins. For example,
     * "Guang" against ["Beijing", "Guangdong", "Guangxi"] selects index 1. When nothing matches,
     * the index keeps its previous value. A null first or second makes String.contains throw.
     */
    public void setSelectedItem(String first, String second, String third) {
        for (int i = 0; i < firstList.size(); i++) {
            String item = firstList.get(i);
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
        // TextUtils.isEmpty also covers null. Returning here skips the third search and the index
        // log below.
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
        LogUtils.debug(String.format("init select index: %s-%s-%s",
                selectedFirstIndex, selectedSecondIndex, selectedThirdIndex));
    }

    /**
     * The listener may stay null, because each callback and onSubmit checks it before calling.
     */
    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    /**
     * Copies the items into the picker's own list, so later changes to the caller's list do not
     * reach the wheel. A null argument keeps the current items but still pushes them to the wheel.
     * The wheel shows the selected index (setSelectedItem, or the last pick).
     */
    public void bindFirstItems(ArrayList<String> items) {
        if (items != null) {
            firstList.clear();
            for (int i = 0; i < items.size(); i++) {
                firstList.add(items.get(i));
            }
        }
        firstView.setItems(firstList, selectedFirstIndex);
    }

    /**
     * Copies and pushes like bindFirstItems. A user turn of the first wheel sets
     * selectedSecondIndex to 0, so rebinding after that turn opens this wheel at its first item.
     */
    public void bindSecondItems(ArrayList<String> items) {
        if (items != null) {
            secondList.clear();
            for (int i = 0; i < items.size(); i++) {
                secondList.add(items.get(i));
            }
        }
        secondView.setItems(secondList, selectedSecondIndex);
    }

    /**
     * Works like bindSecondItems. The stored index is reset to 0 by a user turn of either the
     * first or the second wheel.
     */
    public void bindThirdItems(ArrayList<String> items) {
        if (items != null) {
            thirdList.clear();
            for (int i = 0; i < items.size(); i++) {
                thirdList.add(items.get(i));
            }
        }
        thirdView.setItems(thirdList, selectedThirdIndex);
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);

        firstView = new WheelView(activity);
        // Each wheel gets a third of screenWidthPixels by integer division, so a width of 1080
        // gives 360 per wheel. All three wheels take the same text, line and offset settings.
        firstView.setLayoutParams(new LinearLayout.LayoutParams(
                screenWidthPixels / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
        firstView.setTextSize(textSize);
        firstView.setTextColor(textColorNormal, textColorFocus);
        firstView.setLineVisible(lineVisible);
        firstView.setLineColor(lineColor);
        firstView.setOffset(offset);
        layout.addView(firstView);

        secondView = new WheelView(activity);
        secondView.setLayoutParams(new LinearLayout.LayoutParams(
                screenWidthPixels / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
        secondView.setTextSize(textSize);
        secondView.setTextColor(textColorNormal, textColorFocus);
        secondView.setLineVisible(lineVisible);
        secondView.setLineColor(lineColor);
        secondView.setOffset(offset);
        layout.addView(secondView);

        thirdView = new WheelView(activity);
        thirdView.setLayoutParams(new LinearLayout.LayoutParams(
                screenWidthPixels / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
        thirdView.setTextSize(textSize);
        thirdView.setTextColor(textColorNormal, textColorFocus);
        thirdView.setLineVisible(lineVisible);
        thirdView.setLineColor(lineColor);
        thirdView.setOffset(offset);
        layout.addView(thirdView);

        firstView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                selectedFirstText = item;
                selectedFirstIndex = index;
                // A turn of this wheel starts the wheels after it at their first item.
                if (isUserScroll) {
                    // When isUserScroll is false, the stored later indexes are kept, so a
                    // selection set through setSelectedItem survives this callback.
                    selectedSecondIndex = 0;
                    selectedThirdIndex = 0;
                }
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
                // Only the third wheel lies after this one, so only its index is reset.
                if (isUserScroll) {
                    selectedThirdIndex = 0;
                }
                if (onSelectListener != null) {
                    onSelectListener.onSecond(selectedSecondIndex, selectedSecondText);
                }
            }
        });

        thirdView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                // The last wheel resets nothing. It only records its pick and reports it.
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
        if (onSelectListener != null) {
            onSelectListener.onPicked(selectedFirstIndex, selectedSecondIndex, selectedThirdIndex,
                    selectedFirstText, selectedSecondText, selectedThirdText);
        }
    }

    /**
     * onFirst, onSecond and onThird fire from their wheel's selection callback whether or not
     * isUserScroll is set. onPicked fires only from onSubmit.
     */
    public interface OnSelectListener {
        void onFirst(int first, String firstText);

        void onSecond(int second, String secondText);

        void onThird(int third, String thirdText);

        void onPicked(int first, int second, int third, String firstText, String secondText, String thirdText);
    }

}
