/*
 * Builds a date-picking dialog that embeds a TimePickerView from the pickerview library inside its
 * own container. Setters fill in the shown columns and the start, end and initial dates before
 * create, which builds and shows the picker from them. The dialog's confirm view asks the picker
 * to return its date. That date comes back through onTimeSelect, is optionally checked against the
 * current time, and is passed to the listener before the dialog closes.
 */
package com.mcxtzhang.indexlib.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ConvertUtils;
import com.mcxtzhang.indexlib.R;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.base.action.AnimAction;
import com.mcxtzhang.indexlib.utils.TimeUtils;
import com.ts.toast.ToastUtils;

import java.util.Calendar;
import java.util.Date;

public final class DateDialog {

    public static final class Builder
            extends UIDialog.Builder<Builder> implements OnTimeSelectListener {
        private FrameLayout mDateContainer;
        private Calendar selectDate;
        private Calendar startDate;
        private Calendar endDate;
        private OnListener mListener;
        private TimePickerView mTimePickerView;
        /**
         * Column flags in the library's order year, month, day, hour, minute, second; by default
         * only the date columns are shown.
         */
        private boolean[] booleans = new boolean[]{true, true, true, false, false, false};
        private boolean minDateIsNow;
        private Context context;

        public Builder(Context context) {
            super(context);
            this.context = context;
            setCustomView(R.layout.date_dialog);
            setWidth(ConvertUtils.dp2px(280));
            setAnimStyle(AnimAction.ANIM_IOS);
            setTitle("请选择时间");
            ((TextView) findViewById(R.id.tv_ui_confirm)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTimePickerView.returnData();
                }
            });
            findViewById(R.id.tv_ui_cancel).setOnClickListener(v -> dismiss());
            mDateContainer = findViewById(R.id.fl_date_dialog_date_container);

            // All three dates start at the current time, and the end date stays at now unless a
            // setter changes it.
            selectDate = Calendar.getInstance();
            startDate = Calendar.getInstance();
            endDate = Calendar.getInstance();

            // Calendar months are zero-based, so this is 1 January 2000, the earliest selectable
            // date.
            startDate.set(2000, 0, 1);


        }

        /**
         * 设置最大时间是否为今天
         *
         * @param maxDateIsToday 是否为现在
         * @return
         */
        public Builder setMaxDateIsToday(boolean maxDateIsToday) {
            if (!maxDateIsToday) {
                // Month 11 is December, giving 31 December 2030 as the upper bound.
                endDate.set(2030, 11, 31);
            } else {
                // A fresh instance fixes the bound at the moment of this call.
                endDate = Calendar.getInstance();
            }
            return this;
        }

        public Builder setMinDateIsNow(boolean minDateIsNow) {
            this.minDateIsNow = minDateIsNow;
            return this;
        }

        /**
         * month is zero-based as in Calendar, so March is 2.
         */
        public Builder setMaxDateRange(int year, int month, int day) {
            endDate.set(year, month, day);
            return this;
        }



        public Builder setCurrentYear(int year) {
            // The initial selection becomes 1 January of the given year.
            selectDate.set(year, 0, 1);
            return this;
        }

        public Builder setType(boolean[] type) {
            this.booleans = type;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onTimeSelect(Date date, View v) {
            if (minDateIsNow) {
                long selected = TimeUtils.date2Millis(date);
                // A time equal to or before now is rejected with a toast, and the dialog stays
                // open because autoDismiss is not reached.
                if (selected <= TimeUtils.getCurrentMillis()) {
                    ToastUtils.show("所选时间不能小于当前时间");
                    return;
                }
            }
            if (mListener != null) {
                mListener.onSelected(date);
            }
            autoDismiss();
        }

        @Override
        public BaseDialog create() {
            // Every setter above must run before create, because only this method reads their
            // values into the picker.
            mTimePickerView = new TimePickerBuilder(context, Builder.this)
                    .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                        @Override
                        public void customLayout(View v) {

                        }
                    })
                    .setType(booleans)
                    .setRangDate(startDate, endDate)
                    .setDate(selectDate)
                    .setDecorView(mDateContainer)
                    .build();
            mTimePickerView.setKeyBackCancelable(false);
            mTimePickerView.show();
            return super.create();

        }
    }

    public interface OnListener {
        /**
         * 选择完成时
         *
         * @param date
         */
        void onSelected(Date date);
    }
}
