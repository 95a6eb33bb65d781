/*
 * Shows the exam's questions as a six-column grid of numbered cells inside a dialog. The caller
 * passes the question list with setData, registers an AnswerSheetListener, and calls
 * notifyDataSetChanged after changing question flags so the cells redraw. Tapping a cell reports
 * its position to the listener and then closes the dialog. The title bar's right action also
 * closes it.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExamination.answer;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.bean.om.CourseExamSubjectBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.titlebar.OnTitleBarListener;
import com.ts.titlebar.TitleBar;

import java.util.List;

public class ExaminationAnswerSheetDialog {

    /**
     * Builds its content view in the constructor, so every view and the adapter exist before any
     * setter is called. It also serves as the grid's item click listener.
     */
    public static class Builder extends BaseDialog.Builder<Builder> implements BaseQuickAdapter.OnItemClickListener {

        private TitleBar mTbOmAnswerDialog;
        private RecyclerView mRcvOmAnswerDialogList;
        private AnswerSheetAdapter answerSheetAdapter;
        /**
         * Optional. When it is null, a cell tap only closes the dialog.
         */
        private AnswerSheetListener listener;

        public Builder(Activity activity) {
            super(activity);

            setContentView(R.layout.dialog_om_answer_sheet);
            initView();
        }

        private void initView() {
            mTbOmAnswerDialog = findViewById(R.id.tb_om_answer_dialog);
            mRcvOmAnswerDialogList = findViewById(R.id.rcv_om_answer_dialog_list);

            // Six cells per row, so a 20-question exam fills three full rows and leaves two cells
            // on a fourth.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 6);
            mRcvOmAnswerDialogList.setLayoutManager(gridLayoutManager);
            answerSheetAdapter = new AnswerSheetAdapter();
            answerSheetAdapter.bindToRecyclerView(mRcvOmAnswerDialogList);
            answerSheetAdapter.setOnItemClickListener(this);

            mTbOmAnswerDialog.setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onTitleClick(View v) {

                }

                @Override
                public void onLeftClick(View v) {

                }

                // Only the right action closes the dialog. Title and left clicks are ignored.
                @Override
                public void onRightClick(View v) {
                    dismiss();
                }
            });
        }

        /**
         * Redraws every cell from the current flags of the items. Returns the builder so calls can
         * be chained.
         */
        public Builder notifyDataSetChanged() {
            answerSheetAdapter.notifyDataSetChanged();
            return this;
        }

        /**
         * The title reads the list size, so a 20-question list gives 题卡（20）. A null list fails on
         * size() before the adapter is touched.
         */
        public Builder setData(List<CourseExamSubjectBean.DataBean.CourseSubjectsListBean> courseSubjectsList) {
            mTbOmAnswerDialog.setTitle("题卡（" + courseSubjectsList.size() + "）");
            answerSheetAdapter.setNewData(courseSubjectsList);
            return this;
        }

        public Builder setListener(AnswerSheetListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Reports the grid position, which is the question index, before dismissing, so the
         * listener runs while the dialog is still showing.
         */
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (listener != null) {
                listener.onAnswerSheetItemClick(position);
            }
            dismiss();
        }
    }

    private static class AnswerSheetAdapter extends BaseQuickAdapter<CourseExamSubjectBean.DataBean.CourseSubjectsListBean, BaseViewHolder> {

        public AnswerSheetAdapter() {
            super(R.layout.item_om_answer_sheet);
        }

        /**
         * Picks one of four backgrounds from the pair (current, done). For example, a current
         * question that is not yet answered gets the plain current background. The text uses one
         * colour for current or done cells and a second colour for the rest.
         */
        @Override
        protected void convert(BaseViewHolder helper, CourseExamSubjectBean.DataBean.CourseSubjectsListBean item) {
            helper.setIsRecyclable(false);
            // Shows the one-based number, so the cell at position 0 reads 1.
            TextUtilsX.setText(helper.getView(R.id.tv_om_answer_sheet_num), helper.getBindingAdapterPosition() + 1);
            if (item.isCurrent()) {
                if (item.isAlreadyDone()) {
                    helper.setBackgroundRes(R.id.tv_om_answer_sheet_num, R.drawable.shape_om_answer_sheet_item_bg_current_down);
                } else {
                    helper.setBackgroundRes(R.id.tv_om_answer_sheet_num, R.drawable.shape_om_answer_sheet_item_bg_current);
                }
            } else {
                if (item.isAlreadyDone()) {
                    helper.setBackgroundRes(R.id.tv_om_answer_sheet_num, R.drawable.shape_om_answer_sheet_item_bg_finish);
                } else {
                    helper.setBackgroundRes(R.id.tv_om_answer_sheet_num, R.drawable.shape_om_answer_sheet_item_bg_unfinish);
                }
            }
            if (item.isCurrent() || item.isAlreadyDone()) {
                helper.setTextColor(R.id.tv_om_answer_sheet_num, Color.parseColor("#2C8CF0"));
            } else {
                helper.setTextColor(R.id.tv_om_answer_sheet_num, Color.parseColor("#E4E4E4"));
            }
        }
    }

    /**
     * Receives the zero-based index of the tapped cell.
     */
    public interface AnswerSheetListener {

        void onAnswerSheetItemClick(int index);
    }
}
