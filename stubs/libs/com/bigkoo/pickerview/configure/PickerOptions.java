// Stand-in for the Android-PickerView library (com.bigkoo.pickerview, not served by any registry):
// the settings that the builders collect and the picker views read.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public View.OnClickListener cancelListener;
    public CustomListener customListener;
    public int layoutRes;
    public ViewGroup decorView;
    public String textContentTitle = "";
    public String textContentCancel = "取消";
    public String textContentConfirm = "确定";
    public int textColorCancel = Color.parseColor("#057dff");
    public int textColorConfirm = Color.parseColor("#057dff");
    public float lineSpacingMultiplier = 1.6f;
    /** year, month, day, hour, minute, second */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public int option1;
}
