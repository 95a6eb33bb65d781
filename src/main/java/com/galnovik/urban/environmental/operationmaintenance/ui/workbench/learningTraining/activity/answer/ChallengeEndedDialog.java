/*
 * Builds the dialog shown when an activity challenge ends, with the number of right answers, the
 * time used and a finish button. The Builder inflates its layout and finds its views in the
 * constructor, so the setters can fill the texts at any point before show. The finish button does
 * not dismiss the dialog itself; it only calls the listener.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.activity.answer;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.base.action.AnimAction;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class ChallengeEndedDialog {

    /**
     * Chained builder: each setter returns this, so calls can be strung together before show().
     */
    public static class Builder extends BaseDialog.Builder<Builder> {

        private TextView mTvOmChallengeEndedNum;
        private TextView mTvOmChallengeEndedFinish;
        private OnChallengeEndedFinishListener listener;
        private TextView mTvOmChallengeEndedTime;

        public Builder(Activity activity) {
            super(activity);

            setContentView(R.layout.dialog_om_challenge_ended);
            setGravity(Gravity.TOP);
            setAnimStyle(AnimAction.ANIM_IOS);
            // Back and outside touches cannot close the dialog, which leaves the finish button as
            // the only way out.
            setCancelable(false);

            // Must run after setContentView, because the views are looked up in that layout.
            initView();
        }

        private void initView() {
            mTvOmChallengeEndedNum = findViewById(R.id.tv_om_challenge_ended_num);
            mTvOmChallengeEndedTime = findViewById(R.id.tv_om_challenge_ended_time);
            mTvOmChallengeEndedFinish = findViewById(R.id.tv_om_challenge_ended_finish);
            // The listener is read when the click happens, so setListener works even after
            // construction; with no listener a click does nothing.
            mTvOmChallengeEndedFinish.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onChallengeEndedFinishListener();
                }
            });
        }

        public Builder setRightNum(int rightNum) {
            TextUtilsX.setText(mTvOmChallengeEndedNum, rightNum);
            return this;
        }

        public Builder setUseTime(String useTime) {
            TextUtilsX.setText(mTvOmChallengeEndedTime, useTime);
            return this;
        }

        /**
         * The listener decides what finishing means, for example closing the calling screen.
         */
        public Builder setListener(OnChallengeEndedFinishListener listener) {
            this.listener = listener;
            return this;
        }
    }

    /**
     * Called when the finish button is clicked.
     */
    public interface OnChallengeEndedFinishListener {
        void onChallengeEndedFinishListener();
    }
}
