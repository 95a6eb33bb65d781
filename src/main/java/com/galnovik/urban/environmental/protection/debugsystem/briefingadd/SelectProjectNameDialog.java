/*
 * Presents a bottom sheet listing project names in a RecyclerView and reports the tapped entry.
 * Callers chain setListData, optionally setCurrentProjectName and setProjectNameItemClick;
 * initDialog sizes the window from the list length, and initView fills the adapter, marks the
 * entry whose name equals the current one and scrolls to it. A tap hands the item to the callback
 * and dismisses the dialog.
 */
package com.galnovik.urban.environmental.protection.debugsystem.briefingadd;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.galnovik.bttenlibrary.base.AnimAction;
import com.galnovik.bttenlibrary.base.BaseDialogFragment;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.SelectProjectNameBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 选择项目名称 弹窗
 */
public class SelectProjectNameDialog extends BaseDialogFragment implements BaseQuickAdapter.OnItemClickListener {

    private ListAdapter mListAdapter;
    /**
     * Beans are shown as given; initView writes their selected flags in place when a current name
     * is set.
     */
    private List<SelectProjectNameBean.DataBean> listData;

    private ProjectNameItemClick projectNameItemClick;

    /**
     * Compared with DataBean.getName() by equals; null or empty skips the selection pass, leaving
     * each bean's existing selected flag untouched.
     */
    private String currentProjectName;

    public static SelectProjectNameDialog getInstance() {
        return new SelectProjectNameDialog();
    }

    // --- 默认选中
    public SelectProjectNameDialog setCurrentProjectName(String currentProjectName) {
        this.currentProjectName = currentProjectName;
        return this;
    }

    // --- 列表数据
    public SelectProjectNameDialog setListData(List<SelectProjectNameBean.DataBean> listData) {

        this.listData = listData;
        return this;
    }

    // --- 点击事件
    public SelectProjectNameDialog setProjectNameItemClick(ProjectNameItemClick projectNameItemClick) {
        this.projectNameItemClick = projectNameItemClick;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_briefing_select_project_name;
    }

    @Override
    protected void initDialog() {

        // Up to five rows the height is 50 dp per row, e.g. 3 items give 150 dp; a null list or
        // six or more items gets 50*6+20 = 320 dp, and an empty list gives 0.
        if (listData != null && listData.size() <= 5) {
            setHeight(ConvertUtils.dp2px(listData.size() * 50));
        } else {
            setHeight(ConvertUtils.dp2px(50 * 6 + 20));
        }
        setFullScreen(true, false);
        setGravity(Gravity.BOTTOM);
        setWindowAnimations(AnimAction.ANIM_BOTTOM);
    }

    @Override
    protected void initView() {

        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.rcv_briefing_select_project_name);
        mListAdapter = new ListAdapter();
        mListAdapter.bindToRecyclerView(mRecyclerView);


        if (listData != null) {
            mListAdapter.setNewData(listData);
            // The item listener is attached only when data exists, so a null list yields an empty
            // sheet with nothing to tap.
            mListAdapter.setOnItemClickListener(this);

            if (!TextUtils.isEmpty(currentProjectName)) {
                for (int i = 0; i < listData.size(); i++) {
                    // Every row is visited: matches are selected and scrolled to, others cleared,
                    // so with duplicate names each match is selected and the last one decides the
                    // scroll.
                    if (listData.get(i).getName().equals(currentProjectName)) {
                        listData.get(i).setSelected(true);
                        mRecyclerView.scrollToPosition(i);
                    } else {
                        listData.get(i).setSelected(false);
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (projectNameItemClick != null)
            projectNameItemClick.onProjectNameItemClick((SelectProjectNameBean.DataBean) adapter.getItem(position));

        dismiss();
    }

    /**
     * 列表Adapter
     */
    private static final class ListAdapter extends BaseQuickAdapter<SelectProjectNameBean.DataBean, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_briefing_select_project_name_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectProjectNameBean.DataBean item) {

            TextView mProjectName = helper.getView(R.id.tv_item_briefing_select_project_name);
            // The view's selected state mirrors the bean flag set in initView.
            mProjectName.setSelected(item.isSelected());
            VerificationUtil.setViewValue(mProjectName, item.getName());
        }

    }

    public interface ProjectNameItemClick {

        void onProjectNameItemClick(SelectProjectNameBean.DataBean msgBean);
    }
}
