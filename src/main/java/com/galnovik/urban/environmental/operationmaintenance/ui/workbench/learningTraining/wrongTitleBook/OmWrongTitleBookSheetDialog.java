/*
 * Builds an answer-sheet dialog for the wrong-question book, listing question numbers grouped
 * under titles. The Builder inflates the layout and binds FatherAdapter. Each group row gets its
 * own six-column AnswerSheetAdapter grid, whose taps all go back to the Builder. setData stores
 * the groups, shows the total question count in the title bar and loads them. A tap clears the
 * current flag on every row in every group, marks the tapped row, refreshes and reports it through
 * AnswerSheetListener before dismissing. Cell styling reads the current, alreadyDone and correct
 * flags kept on the shared row beans.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.wrongTitleBook;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.bean.om.OmWrongTitleBookBean;
import com.mcxtzhang.indexlib.bean.om.OmWrongTitleBookSheetBean;
import com.mcxtzhang.indexlib.utils.ContextHelper;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.titlebar.OnTitleBarListener;
import com.ts.titlebar.TitleBar;

import java.util.List;

public class OmWrongTitleBookSheetDialog {

    /**
     * The callback receives the row bean's stored position, not the cell's index inside its group
     * grid.
     */
    public interface AnswerSheetListener {

        void onAnswerSheetItemClick(int position);
    }

    public static class Builder extends BaseDialog.Builder<Builder> implements BaseQuickAdapter.OnItemClickListener {

        private TitleBar mTbOmAnswerDialog;
        private RecyclerView mRcvOmAnswerDialogList;
        private FatherAdapter fatherAdapter;
        private AnswerSheetListener listener;
        private List<OmWrongTitleBookSheetBean> sheetBeans;


        public Builder(Activity activity) {
            super(activity);
            // The content view must be set before initView, because initView looks up views inside
            // it.
            setContentView(R.layout.dialog_om_answer_sheet);
            initView();
        }

        private void initView() {
            mTbOmAnswerDialog = findViewById(R.id.tb_om_answer_dialog);
            mRcvOmAnswerDialogList = findViewById(R.id.rcv_om_answer_dialog_list);
            fatherAdapter = new FatherAdapter();
            fatherAdapter.bindToRecyclerView(mRcvOmAnswerDialogList);
            // The Builder becomes the click listener for every nested grid. FatherAdapter passes
            // it on when each group row is bound.
            fatherAdapter.setOnChildAdapterItemClickListener(this);
            mTbOmAnswerDialog.setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onLeftClick(View view) {

                }

                @Override
                public void onTitleClick(View view) {

                }

                // Only the right title-bar button does anything: it closes the dialog.
                @Override
                public void onRightClick(View view) {
                    dismiss();
                }
            });
        }

        /**
         * Redraws all groups after row flags such as alreadyDone or current have been changed
         * elsewhere.
         */
        public Builder notifyDataSetChanged() {
            fatherAdapter.notifyDataSetChanged();
            return this;
        }

        public Builder setData(List<OmWrongTitleBookSheetBean> sheetBeans) {
            this.sheetBeans = sheetBeans;
            // The total adds up the rows in every group. For example, groups of 3 and 5 show 8,
            // and null data shows 0.
            int totalCount = 0;
            if (sheetBeans != null) {
                for (OmWrongTitleBookSheetBean bean : sheetBeans) {
                    totalCount += bean.getRowsBeans().size();
                }
            }
            mTbOmAnswerDialog.setTitle("题卡（" + totalCount + "）");
            fatherAdapter.setNewData(sheetBeans);
            return this;
        }

        public Builder setListener(AnswerSheetListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (listener != null) {
                // Every row in every group is cleared first, so exactly one row is current
                // afterwards.
                for (OmWrongTitleBookSheetBean bean : sheetBeans) {
                    List<OmWrongTitleBookBean.DataBean.RowsBean> childList = bean.getRowsBeans();
                    if (childList != null) {
                        for (OmWrongTitleBookBean.DataBean.RowsBean item : childList) {
                            item.setCurrent(false);
                        }
                    }
                }
                OmWrongTitleBookBean.DataBean.RowsBean courseExerciseContentBean = (OmWrongTitleBookBean.DataBean.RowsBean) adapter.getData().get(position);
                courseExerciseContentBean.setCurrent(true);
                fatherAdapter.notifyDataSetChanged();
                // Reports the row's global position, which the host can use to move to that
                // question.
                listener.onAnswerSheetItemClick(courseExerciseContentBean.getPosition());
            }
            // The dialog closes on any tap, even without a listener.
            dismiss();
        }
    }

    /**
     * Outer list adapter: one row per group, with a title and a nested grid of question numbers.
     */
    public static class FatherAdapter extends BaseQuickAdapter<OmWrongTitleBookSheetBean, BaseViewHolder> {

        private OnItemClickListener onItemClickListener;

        /**
         * Must be set before rows are bound. convert hands this listener to each new inner
         * adapter.
         */
        public void setOnChildAdapterItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        public FatherAdapter() {
            super(R.layout.item_om_wring_title_book_sheet);
        }

        @Override
        protected void convert(BaseViewHolder helper, OmWrongTitleBookSheetBean item) {
            TextUtilsX.setText(helper.getView(R.id.tv_om_wrong_title_book_title_item), item.getTitle());
            RecyclerView recyclerView = helper.getView(R.id.rcv_om_wrong_title_book_item);
            // Each bind creates a new six-column layout manager and grid adapter for the group's
            // rows.
            recyclerView.setLayoutManager(new GridLayoutManager(ContextHelper.getAppContext(), 6));
            AnswerSheetAdapter answerSheetAdapter = new AnswerSheetAdapter();
            answerSheetAdapter.bindToRecyclerView(recyclerView);
            answerSheetAdapter.setOnItemClickListener(onItemClickListener);
            answerSheetAdapter.setNewData(item.getRowsBeans());
        }
    }

    private static class AnswerSheetAdapter extends BaseQuickAdapter<OmWrongTitleBookBean.DataBean.RowsBean, BaseViewHolder> {

        public AnswerSheetAdapter() {
            super(R.layout.item_om_answer_sheet);
        }

        @Override
        protected void convert(BaseViewHolder helper, OmWrongTitleBookBean.DataBean.RowsBean item) {
            // The view holder is excluded from recycling, so each cell keeps the state set here.
            helper.setIsRecyclable(false);
            // Positions are zero-based and shown one-based, so position 0 appears as "1".
            TextUtilsX.setText(helper.getView(R.id.tv_om_answer_sheet_num), item.getPosition() + 1);
            // The background comes from the current and alreadyDone flags, giving four drawable
            // choices.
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
            // The number uses one text color when the row is current or done, and another
            // otherwise.
            if (item.isCurrent() || item.isAlreadyDone()) {
                helper.setTextColor(R.id.tv_om_answer_sheet_num, Color.parseColor("#2C8CF0"));
            } else {
                helper.setTextColor(R.id.tv_om_answer_sheet_num, Color.parseColor("#E4E4E4"));
            }
            // The status icon is shown for answered rows only, choosing the yes or no image from
            // the correct flag that showAnswerAction set.
            if (item.isAlreadyDone()) {
                helper.setVisible(R.id.iv_om_answer_sheet_status, true);
                if (item.isCorrect()) {
                    helper.setImageResource(R.id.iv_om_answer_sheet_status, R.mipmap.icon_om_answer_sheet_yes);
                } else {
                    helper.setImageResource(R.id.iv_om_answer_sheet_status, R.mipmap.icon_om_answer_sheet_no);
                }
            }
        }
    }
}
