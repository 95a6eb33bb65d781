/*
 * Bottom-sheet list for choosing a project name. The caller supplies the list, the currently
 * chosen name and a callback through chained setters. initDialog sizes the window from the list
 * length, and initView fills a RecyclerView and marks the entry whose name matches. A tap passes
 * that row's DataBean to the callback before the dialog closes.
 */
package com.galnovik.urban.environmental.debugging.ui.home.briefingadd;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.SelectProjectNameBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.base.BaseDialogFragment;
import com.mcxtzhang.indexlib.base.action.AnimAction;

import java.util.List;

public class DebugSystemSelectProjectNameDialog extends BaseDialogFragment implements BaseQuickAdapter.OnItemClickListener {

    private ListAdapter mListAdapter;

    private List<SelectProjectNameBean.DataBean> listData;

    private String currentProjectName;

    private ProjectNameItemClick projectNameItemClick;

    public interface ProjectNameItemClick {
        void onProjectNameItemClick(SelectProjectNameBean.DataBean dataBean);
    }


    public static DebugSystemSelectProjectNameDialog getInstance() {
        return new DebugSystemSelectProjectNameDialog();
    }

    /**
     * Compared with each item's name in initView. A null or empty value leaves every item's
     * selected flag as it was.
     */
    public DebugSystemSelectProjectNameDialog setCurrentProjectName(String currentProjectName) {
        this.currentProjectName = currentProjectName;
        return this;
    }

    /**
     * initView writes the selected flag on these same objects, so the caller's items are changed
     * too.
     */
    public DebugSystemSelectProjectNameDialog setListData(List<SelectProjectNameBean.DataBean> listData) {
        this.listData = listData;
        return this;
    }

    public DebugSystemSelectProjectNameDialog setProjectNameItemClick(ProjectNameItemClick projectNameItemClick) {
        this.projectNameItemClick = projectNameItemClick;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_briefing_select_project_name;
    }

    @Override
    protected void initDialog() {
        // With up to five rows the window gets 50 dp per row, so 3 items give 150 dp. A longer or
        // null list gets a fixed 320 dp and the RecyclerView scrolls inside it.
        if (listData != null && listData.size() <= 5) {
            setHeight(ConvertUtils.dp2px(50 * listData.size()));
        } else {
            setHeight(ConvertUtils.dp2px(320));
        }
        //全屏底部动画
        setFullScreen(true, false);
        setGravity(Gravity.BOTTOM);
        setWindowAnimations(AnimAction.ANIM_BOTTOM);

    }

    @Override
    protected void initView() {
        RecyclerView mRcvBriefingSelectProjectName = findViewById(R.id.rcv_briefing_select_project_name);

        mListAdapter = new ListAdapter();
        mListAdapter.bindToRecyclerView(mRcvBriefingSelectProjectName);
        if (listData != null) {
            mListAdapter.setNewData(listData);
            // Item taps are only wired when there is data, so a null list yields an empty dialog
            // with no callback.
            mListAdapter.setOnItemClickListener(this);
            if (!TextUtils.isEmpty(currentProjectName)) {
                // Every item is checked, so duplicates of the current name all end up selected and
                // the list scrolls to the last of them. All other items are cleared.
                for (int i = 0; i < listData.size(); i++) {
                    if (listData.get(i).getName().equals(currentProjectName)) {
                        listData.get(i).setSelected(true);
                        mRcvBriefingSelectProjectName.scrollToPosition(i);
                    }else {
                        listData.get(i).setSelected(false);
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's bean is taken from the adapter at the tapped position. Without a callback, the
        // tap still closes the dialog.
        if (projectNameItemClick != null)
            projectNameItemClick.onProjectNameItemClick((SelectProjectNameBean.DataBean) adapter.getItem(position));
        dismiss();
    }

    private static final class ListAdapter extends BaseQuickAdapter<SelectProjectNameBean.DataBean, BaseViewHolder> {
        public ListAdapter() {
            super(R.layout.item_briefing_select_project_name_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectProjectNameBean.DataBean item) {
            TextView mTvItemListName = helper.getView(R.id.tv_item_briefing_select_project_name);
            // The bean's selected flag drives the text view's selected state, which is how the
            // current project is marked in the list.
            mTvItemListName.setSelected(item.isSelected());
            VerificationUtil.setViewValue(mTvItemListName, item.getName());
        }
    }
}
