/*
 * Shows the exercise's questions as a six-column grid of numbered cells inside a dialog, one cell
 * per question, and reports which cell was tapped. The owner builds it with the question list and
 * a listener. Each tap passes the zero-based position to the listener and then closes the dialog.
 * Cell background, text colour and status icon come from each question's current, done and correct
 * flags, so after changing those flags the owner calls notifyDataSetChanged to redraw the grid.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExercise.main;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.bean.om.CourseExerciseBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.titlebar.OnTitleBarListener;
import com.ts.titlebar.TitleBar;

import java.util.List;

/**
 * 答题卡
 */
public class CourseExerciseAnswerSheetDialog {

    /**
     * Receives the zero-based adapter position of the tapped cell, which equals the question's
     * index in the list given to setData.
     */
    public interface AnswerSheetListener{

        void onAnswerSheetItemClick(int position);
    }

    /**
     * Acts as its own item-click listener, so every cell tap goes through onItemClick.
     */
    public static class Builder extends BaseDialog.Builder<Builder> implements BaseQuickAdapter.OnItemClickListener {

        private TitleBar mTbOmAnswerDialog;
        private RecyclerView mRcvOmAnswerDialogList;
        /**
         * Created once in initView and reused by every later setData call.
         */
        private AnswerSheetAdapter answerSheetAdapter;

        //监听器
        private AnswerSheetListener listener;

        public Builder(Activity activity) {
            super(activity);
            // The layout must be set before initView, because initView looks up the title bar and
            // the list inside it.
            setContentView(R.layout.dialog_om_answer_sheet);

            initView();
        }

        private void initView() {
            mTbOmAnswerDialog = findViewById(R.id.tb_om_answer_dialog);
            mRcvOmAnswerDialogList = findViewById(R.id.rcv_om_answer_dialog_list);

            // Six cells per row, so 14 questions fill rows of 6, 6 and 2.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 6);
            mRcvOmAnswerDialogList.setLayoutManager(gridLayoutManager);
            answerSheetAdapter = new AnswerSheetAdapter();
            answerSheetAdapter.bindToRecyclerView(mRcvOmAnswerDialogList);
            answerSheetAdapter.setOnItemClickListener(this);

            // Only the title bar's right action closes the dialog; left and title taps are
            // ignored.
            mTbOmAnswerDialog.setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onLeftClick(View v) {

                }

                @Override
                public void onTitleClick(View v) {

                }

                @Override
                public void onRightClick(View v) {
                    dismiss();
                }
            });
        }

        /**
         * Rebinds every row from the current item flags; call it after changing current or done
         * state so the grid matches.
         */
        public Builder notifyDataSetChanged(){
            answerSheetAdapter.notifyDataSetChanged();
            return this;
        }

        /**
         * The list must not be null, because its size goes into the title; with 20 questions the
         * title ends in 20 inside the brackets.
         */
        public Builder setData(List<CourseExerciseBean.DataBean.CourseWareSubjectsListBean> data) {
            mTbOmAnswerDialog.setTitle("题卡（" + data.size() + "）");
            answerSheetAdapter.setNewData(data);
            return this;
        }

        /**
         * Optional; with no listener, a tap only closes the dialog.
         */
        public Builder setListener(AnswerSheetListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The listener runs before dismiss, while the dialog is still showing.
            if (listener != null) {
                listener.onAnswerSheetItemClick(position);
            }

            dismiss();
        }
    }


    /**
     * Binds each question to one numbered cell from item_om_answer_sheet.
     */
    private static class AnswerSheetAdapter extends BaseQuickAdapter<CourseExerciseBean.DataBean.CourseWareSubjectsListBean, BaseViewHolder> {

        public AnswerSheetAdapter() {
            super(R.layout.item_om_answer_sheet);
        }

        @Override
        protected void convert(BaseViewHolder helper, CourseExerciseBean.DataBean.CourseWareSubjectsListBean item) {
            // Takes this holder out of RecyclerView's reuse pool, so it is not handed to another
            // position.
            helper.setIsRecyclable(false);
            // Numbers are 1-based: position 0 shows 1.
            TextUtilsX.setText(helper.getView(R.id.tv_om_answer_sheet_num),(helper.getBindingAdapterPosition()+1));

            // The background is one of four shapes chosen from the current and done flags; a
            // current question that is already answered gets the current_down shape.
            if(item.isCurrent()){
                if(item.isAlreadyDone()){
                    helper.setBackgroundRes(R.id.tv_om_answer_sheet_num,R.drawable.shape_om_answer_sheet_item_bg_current_down);
                }else {
                    helper.setBackgroundRes(R.id.tv_om_answer_sheet_num,R.drawable.shape_om_answer_sheet_item_bg_current);
                }
            }else {
                if(item.isAlreadyDone()){
                    helper.setBackgroundRes(R.id.tv_om_answer_sheet_num,R.drawable.shape_om_answer_sheet_item_bg_finish);
                }else {
                    helper.setBackgroundRes(R.id.tv_om_answer_sheet_num,R.drawable.shape_om_answer_sheet_item_bg_unfinish);
                }
            }

            // Cells that are current or answered use the first text colour; untouched ones use the
            // second.
            if(item.isCurrent()||item.isAlreadyDone()){
                helper.setTextColor(R.id.tv_om_answer_sheet_num, Color.parseColor("#2C8CF0"));
            }else {
                helper.setTextColor(R.id.tv_om_answer_sheet_num, Color.parseColor("#E4E4E4"));
            }

            // The status icon is touched only for answered questions, which get a yes or no image
            // from isCorrect; other cells keep the layout's default.
            if(item.isAlreadyDone()){
                helper.setVisible(R.id.iv_om_answer_sheet_status,true);
                if(item.isCorrect()){
                    helper.setImageResource(R.id.iv_om_answer_sheet_status,R.mipmap.icon_om_answer_sheet_yes);
                }else {
                    helper.setImageResource(R.id.iv_om_answer_sheet_status,R.mipmap.icon_om_answer_sheet_no);
                }
            }
        }
    }

}
