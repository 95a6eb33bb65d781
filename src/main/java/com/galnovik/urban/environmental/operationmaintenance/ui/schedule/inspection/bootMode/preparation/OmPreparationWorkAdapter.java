/*
 * Binds each preparation step row: its content text, a finished mark, a confirm button and bold
 * text for the step being played. Confirm clicks are registered here and reach the activity's
 * onItemChildClick, which marks the step finished and refreshes the list.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.bootMode.preparation;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.bean.om.OmPreparationWorkBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

/**
 *  运维排班--巡检任务--引导作业--作业准备RV的Adapter
 */
public class OmPreparationWorkAdapter extends BaseQuickAdapter<OmPreparationWorkBean.DataBean, BaseViewHolder> {

    public OmPreparationWorkAdapter() {
        super(R.layout.item_om_preparation_work);
    }

    @Override
    protected void convert(BaseViewHolder helper, OmPreparationWorkBean.DataBean item) {
        // Registering the click here is what routes confirm taps to the item-child listener.
        helper.addOnClickListener(R.id.tv_om_preparation_work_confirm);
        TextView mTvOmPreparationWorkContent = helper.getView(R.id.tv_om_preparation_work_content);
        TextUtilsX.setText(mTvOmPreparationWorkContent, item.getContent());
        helper.getView(R.id.iv_om_preparation_work_finish).setVisibility(item.isFinish() ? View.VISIBLE : View.GONE);
        // The confirm button shows only for an unfinished step whose audio has completed or
        // failed; a finished step shows the mark instead.
        helper.getView(R.id.tv_om_preparation_work_confirm).setVisibility((!item.isFinish() && item.isPlayComplete() ? View.VISIBLE : View.GONE));
        // startPlay sets playingIndex to the step's own list index, so once the step's audio has
        // started, this row stays bold.
        if (item.getPlayingIndex() == helper.getAbsoluteAdapterPosition()) {
            mTvOmPreparationWorkContent.setTypeface(null, Typeface.BOLD);
        } else {
            mTvOmPreparationWorkContent.setTypeface(null, Typeface.NORMAL);
        }
        mTvOmPreparationWorkContent.invalidate();
    }
}
