/*
 * Builds a centered dialog that shows group menu entries in a three-column grid. The Builder's
 * constructor sets the layout, the iOS-style animation and the gravity, and then calls initView.
 * initView looks up the RecyclerView in that layout, gives it a grid manager and the private
 * adapter, and loads five empty-string placeholders as the data.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.workbench;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.base.action.AnimAction;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作台分组菜单 弹窗dialog视图
 */

public class OmMenuGroupDetailDialog {
    public static class Builder extends BaseDialog.Builder<Builder>{
        private RecyclerView mRcvOmMenuGroupDetail;
        private MenuAdapter menuAdapter;

        public Builder(Context context) {
            super(context);
            // initView finds the RecyclerView by id in this layout, so the content view has to be
            // set before initView runs.
            setContentView(R.layout.dialog_om_menu_group_detail);
            setAnimStyle(AnimAction.ANIM_IOS);
            setGravity(Gravity.CENTER);
            initView();
        }

        private void initView() {
            mRcvOmMenuGroupDetail = findViewById(R.id.rcv_om_menu_group_detail);

            // With three columns, the five placeholder items fill one full row and two cells of a
            // second row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            mRcvOmMenuGroupDetail.setLayoutManager(gridLayoutManager);

            menuAdapter = new MenuAdapter();
            menuAdapter.bindToRecyclerView(mRcvOmMenuGroupDetail);

            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                stringList.add("");
            }
            menuAdapter.setNewData(stringList);
        }
    }

    /**
     * Each cell is inflated from item_om_menu_group_detail, and each String item gives one cell.
     */
    private static class MenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MenuAdapter() {
            super(R.layout.item_om_menu_group_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tvOmItemTabMenuGroupDetail = helper.getView(R.id.tv_om_item_menu_group_detail);
        }
    }
}
