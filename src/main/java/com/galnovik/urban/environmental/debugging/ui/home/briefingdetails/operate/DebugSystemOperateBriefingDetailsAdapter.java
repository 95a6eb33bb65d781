/*
 * Binds one operating-briefing list item to a row of the item_briefing_operate_details_list layout
 * by filling its labelled text views. Each value comes from a WeeklyDetailedYWBean list item. The
 * title carries the row's 1-based position, the tool readiness becomes either a fixed label or a
 * percentage, and the debug state is drawn in red through HTML.
 */
package com.galnovik.urban.environmental.debugging.ui.home.briefingdetails.operate;

import android.text.Html;
import android.text.Spanned;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.WeeklyDetailedYWBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class DebugSystemOperateBriefingDetailsAdapter extends BaseQuickAdapter<WeeklyDetailedYWBean.DataBean.ListBean, BaseViewHolder> {

    public DebugSystemOperateBriefingDetailsAdapter() {
        // The layout id given to the superclass is inflated for every row, so every view id looked
        // up in convert must exist in that layout.
        super(R.layout.item_briefing_operate_details_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeeklyDetailedYWBean.DataBean.ListBean item) {
        // getAbsoluteAdapterPosition is zero-based, so the first row reads "1 " followed by the
        // project name, the second "2 ", and so on.
        TextUtilsX.setText(helper.getView(R.id.tv_item_operate_briefing_title), (helper.getAbsoluteAdapterPosition() + 1) + " " + item.getOwnProjName());
        TextUtilsX.setText(helper.getView(R.id.tv_item_operate_briefing_kcjl), "开车经理/调试工程师：" + item.getDrivingManager());
        TextUtilsX.setText(helper.getView(R.id.tv_item_operate_briefing_tsgcs), "在场调试工程师：");
        TextUtilsX.setText(helper.getView(R.id.tv_item_operate_briefing_tsdw), "调试单位：" + item.getDebugSub());
        // getEquipment is compared as a number: 100 or more shows the fixed label, and anything
        // lower shows the number with a percent sign, so 85 gives "85%".
        TextUtilsX.setText(helper.getView(R.id.tv_item_operate_briefing_tsgj), "调试工具：" + (item.getEquipment() >= 100 ? "已到齐" : item.getEquipment() + "%"));
        TextUtilsX.setText(helper.getView(R.id.tv_item_operate_briefing_sctcrq), "首次投产日期：");
        TextUtilsX.setText(helper.getView(R.id.tv_item_operate_briefing_syksrq), "试运开始日期：");
        TextUtilsX.setText(helper.getView(R.id.tv_item_operate_briefing_syjsrq), "试运结束日期：");

        // Only the state value sits inside the red font tag, so the label stays in the normal
        // colour. This two-argument fromHtml needs API 24.
        Spanned spanned_ok = Html.fromHtml("调试状态：" + "<font color=" + "'#E02020'" + ">" + item.getTSstate() + "</font>" , Html.FROM_HTML_MODE_LEGACY);
        TextUtilsX.setText(helper.getView(R.id.tv_item_operate_briefing_tszt), spanned_ok);
        // Java string concatenation turns a null memo into the text "null", and the same holds for
        // the manager and debug unit values appended above.
        TextUtilsX.setText(helper.getView(R.id.tv_item_operate_briefing_remark), "备注：" + item.getMemo());
        TextUtilsX.setText(helper.getView(R.id.tv_item_operate_briefing_tszjyzl), "调试总结与资料：");
        TextUtilsX.setText(helper.getView(R.id.tv_item_operate_briefing_xtsx), "需部门或公司协调事项：");
    }
}
