/*
 * Builds the answer-sheet dialog, a grid of numbered cells with one cell for each question of the
 * exam. setData sets the title count and the list. Each cell's look comes from the question's
 * current and done flags, and notifyDataSetChanged redraws the cells after those flags change on
 * the same beans. Tapping a cell reports its position to the optional listener and closes the
 * dialog. The title bar's right button also closes it.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.recentExams.answer;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.bean.om.RecentExamsSubjectBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.titlebar.OnTitleBarListener;
import com.ts.titlebar.TitleBar;

import java.util.List;

/**
 * Answer sheet dialog
 */

public class RecentExamsAnswerSheetDialog {

    /**
     * The callback interface
     */
    public interface AnswerSheetListener {
        /**
         * The position is the zero-based index into the list given to setData, one below the
         * number shown in the cell.
         */
        void onAnswerSheetItemClick(int currPosition);
    }


    /**
     * The builder itself handles cell taps, so the adapter's click listener is set to this object.
     */
    public static class Builder extends BaseDialog.Builder<Builder> implements BaseQuickAdapter.OnItemClickListener {
        /**
         * The answer sheet
         */
        private TitleBar mTbOmAnswerDialog;
        /**
         * The answer sheet list
         */
        private RecyclerView mRcvOmAnswerDialogList;
        /**
         * Adapter
         */
        private AnswerSheetAdapter answerSheetAdapter;
        /**
         * The callback interface
         */
        private AnswerSheetListener listener;

        public Builder(Activity activity) {
            super(activity);
            // The content view is set before initView because its findViewById lookups search this
            // layout.
            setContentView(R.layout.dialog_om_answer_sheet);
            initView();
        }

        private void initView() {
            mTbOmAnswerDialog = findViewById(R.id.tb_om_answer_dialog);
            mRcvOmAnswerDialogList = findViewById(R.id.rcv_om_answer_dialog_list);
            // Six cells per row, so 20 questions fill three full rows and a fourth row of two.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 6);
            mRcvOmAnswerDialogList.setLayoutManager(layoutManager);
            answerSheetAdapter = new AnswerSheetAdapter();
            answerSheetAdapter.bindToRecyclerView(mRcvOmAnswerDialogList);
            answerSheetAdapter.setOnItemClickListener(this);
            // Only the right button acts, closing the dialog; left and title taps are ignored.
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
         * Refresh data
         *
         * @return Builders
         */
        public Builder notifyDataSetChanged() {
            // No new list is set here; the cells are redrawn from the same beans, so flag changes
            // made elsewhere become visible.
            answerSheetAdapter.notifyDataSetChanged();
            return this;
        }

        /**
         * Set the data
         *
         * @return Builders
         */
        public Builder setData(List<RecentExamsSubjectBean.DataBean.SafeExamSubjectListBean> subjectsList) {
            // The title shows the question count, so 25 questions give "题卡（25）".
            mTbOmAnswerDialog.setTitle("题卡（" + subjectsList.size() + "）");
            answerSheetAdapter.setNewData(subjectsList);
            return this;
        }

        /**
         * Set the listener
         *
         * @return Builders
         */
        public Builder setListener(AnswerSheetListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The listener is optional, and the dialog closes after every tap whether or not one
            // is set.
            if (listener != null) {
                listener.onAnswerSheetItemClick(position);
            }
            dismiss();
        }
    }


    private static class AnswerSheetAdapter extends BaseQuickAdapter<RecentExamsSubjectBean.DataBean.SafeExamSubjectListBean, BaseViewHolder> {
        public AnswerSheetAdapter() {
            super(R.layout.item_om_answer_sheet);
        }

        @Override
        protected void convert(BaseViewHolder helper, RecentExamsSubjectBean.DataBean.SafeExamSubjectListBean item) {
            // The holder is marked not recyclable, so its view is not reused for another position
            // while shown.
            helper.setIsRecyclable(false);
            // The cell number is the adapter position plus one, so the first question shows 1.
            TextUtilsX.setText(helper.getView(R.id.tv_om_answer_sheet_num), helper.getBindingAdapterPosition() + 1);
            // There are four backgrounds: current and done, current only, done only, and neither.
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
            // The number is blue when the question is current or done, and light grey otherwise.
            if (item.isCurrent() || item.isAlreadyDone()) {
                helper.setTextColor(R.id.tv_om_answer_sheet_num, Color.parseColor("#2C8CF0"));
            } else {
                helper.setTextColor(R.id.tv_om_answer_sheet_num, Color.parseColor("#E4E4E4"));
            }
        }
    }

}
