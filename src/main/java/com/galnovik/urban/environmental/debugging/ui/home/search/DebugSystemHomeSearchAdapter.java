/*
 * Binds mixed search results into a RecyclerView list. It picks one of five row layouts from each
 * item's type and casts the item to the matching bean. Rows are expected to arrive grouped by
 * type. convert compares each row's type with its neighbours, so a group heading shows only on the
 * first row of a run and a divider only between rows of the same run. The keyword given to
 * setNewData is kept and used to highlight matches in some titles. The detail flag fixed at
 * construction decides whether convert touches the per-row "more" link.
 */
package com.galnovik.urban.environmental.debugging.ui.home.search;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.bttenlibrary.application.BtApplication;
import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemInstructionsBean;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemKnowledgeSharingList;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemProjectDebugHomeListBean;
import com.galnovik.urban.environmental.debugging.bean.ProjectWeeklyListBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mcxtzhang.indexlib.utils.StringUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.widget.RoundImageView;

import java.util.List;

public class DebugSystemHomeSearchAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * When true, convert never sets the visibility of the "more" link, so it keeps whatever the
     * layout gives it; when false, each row shows the link only if its bean asks for it.
     */
    private boolean isFromDetail;
    /**
     * Search term used to highlight title matches; it is null until the first setNewData call and
     * is replaced only through that method.
     */
    private String keyword;

    /**
     * Registers one layout per result type so the base adapter inflates the right row for each
     * item's getItemType value; no layout is mapped here for any type outside these five.
     */
    public DebugSystemHomeSearchAdapter(List<MultiItemEntity> data, boolean isFromDetail) {
        super(data);
        this.isFromDetail = isFromDetail;
        addItemType(DebugSystemHomeSearchResultType.PROJECT_DEBUG, R.layout.item_debug_system_home_search_type_project_debug);
        addItemType(DebugSystemHomeSearchResultType.KNOWLEDGE_SHARING, R.layout.item_debug_system_home_search_type_knowledge_searing);
        addItemType(DebugSystemHomeSearchResultType.PROJECT_BRIEF, R.layout.item_debug_system_home_search_type_project_brief);
        addItemType(DebugSystemHomeSearchResultType.DATA, R.layout.item_debug_system_home_search_type_project_data);
        addItemType(DebugSystemHomeSearchResultType.TOOLS, R.layout.item_debug_system_home_search_type_tools);
    }

    @Override

    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Holders are taken out of recycling, so a row never inherits images or visibility left by
        // another item when a branch leaves some views untouched, such as an unknown status or
        // node code.
        helper.setIsRecyclable(false);
        // Below, the heading shows on the first row or when the previous row's type differs, and
        // the divider shows only when a next row exists with the same type; for types [1,1,2]
        // headings appear at positions 0 and 2 and a divider only at position 0.
        View moreView = helper.getView(R.id.tv_debug_syste_serach_type_more);
        //名称
        helper.getView(R.id.ll_debug_syste_serach_type).setVisibility(helper.getBindingAdapterPosition() == 0 || item.getItemType() != getData().get(helper.getBindingAdapterPosition() - 1).getItemType() ? View.VISIBLE : View.GONE);
        //分割线
        helper.getView(R.id.view_debug_syste_serach_line).setVisibility(helper.getBindingAdapterPosition() != getData().size() - 1 && item.getItemType() == getData().get(helper.getBindingAdapterPosition() + 1).getItemType() ? View.VISIBLE : View.GONE);

        // Taps on the more link go to the adapter's child-click listener rather than the row
        // click.
        helper.addOnClickListener(R.id.tv_debug_syste_serach_type_more);
        TextView titleTV = helper.getView(R.id.tv_debug_syste_serach_title);
        RoundImageView headImg = helper.getView(R.id.riv_debug_syste_serach_head);
        // Dispatches on the view type, which the base adapter takes from the item, so each cast
        // below relies on the caller putting the matching bean class under that type.
        switch (helper.getItemViewType()) {
            case DebugSystemHomeSearchResultType.PROJECT_DEBUG: {
                DebugSystemProjectDebugHomeListBean.DataBean.DataBeanX bean = (DebugSystemProjectDebugHomeListBean.DataBean.DataBeanX) item;
                //显示底部更多
                if (!isFromDetail)
                    moreView.setVisibility(bean.isNeedShowMore() ? View.VISIBLE : View.GONE);

                // Parts of the title that match the keyword are drawn in the blue colour; the
                // knowledge-sharing branch below shows its title without highlighting.
                TextUtilsX.setText(titleTV, StringUtils.matcherSearchText(Color.parseColor("#2C8CF0"), bean.getItemName(), keyword));
                //当前基线/总基线
                TextUtilsX.setText(helper.getView(R.id.tv_debug_syste_serach_baseline_current), bean.getDisplay());
                //总基线
                TextUtilsX.setText(helper.getView(R.id.tv_debug_syste_serach_baseline_total), "/" + bean.getDisplaySum());
                //日志数
                TextUtilsX.setText(helper.getView(R.id.tv_debug_syste_serach_journal), bean.getJournalSum());
                //当前阶段
                ImageView currentStageImg = helper.getView(R.id.iv_debug_syste_serach_stage_current);
                //进行中预警完成
                String isClosing = bean.getIsClosing();
                // An isClosing of exactly "1" shows the completed icon and takes priority over the
                // status; any other value, including null, falls through to the status code.
                if ("1".equals(isClosing)) {//完成 返回值 1不完成 0
                    headImg.setImageResource(R.mipmap.icon_debug_system_pro_debug_state_complete);
                } else {
                    // 0-预警，1-调试设计中，2-调试布置中，3-调试实施中
                    int itemStatus = bean.getItemStatus();
                    // Codes 1 to 3 share one in-progress icon; a code outside 0 to 3 leaves the
                    // head image unchanged.
                    switch (itemStatus) {
                        case 0:
                            headImg.setImageResource(R.mipmap.icon_debug_system_pro_debug_state_alarm);
                            break;
                        case 1:
                        case 2:
                        case 3:
                            headImg.setImageResource(R.mipmap.icon_debug_system_pro_debug_state_conduct);
                            break;
                    }
                }
                //当前节点(0:总图调试设计	1:地埋管调试设计）2:开挖穿越调试设计	3:其他穿越)
                List<DebugSystemProjectDebugHomeListBean.DataBean.DataBeanX.CurrentNodeBean> currentNode = bean.getCurrentNode();
                // Each node overwrites the stage image, so with several nodes the last recognised
                // one wins; for nodes [0, 2] the icon ends as the one for code 2.
                for (DebugSystemProjectDebugHomeListBean.DataBean.DataBeanX.CurrentNodeBean currentNodeBean : currentNode) {
                    // A null entry returns from convert at once and skips the rest of the node
                    // list; since the loop is the last work in this branch, no other part of the
                    // row is skipped.
                    if (currentNodeBean == null)
                        return;
                    int node = currentNodeBean.getNode();
                    //当前阶段
                    switch (node) {
                        case 0:
                            currentStageImg.setImageResource(R.mipmap.icon_debug_search_dsd);
                            break;
                        case 1:
                            currentStageImg.setImageResource(R.mipmap.icon_debug_search_dh);
                            break;
                        case 2:
                            currentStageImg.setImageResource(R.mipmap.icon_debug_search_bw);
                            break;
                        case 3:
                            currentStageImg.setImageResource(R.mipmap.icon_debug_search_ts);
                            break;
                    }
                }
                break;

            }
            case DebugSystemHomeSearchResultType.KNOWLEDGE_SHARING: {
                DebugSystemKnowledgeSharingList.DataBean.DataBeanX bean = (DebugSystemKnowledgeSharingList.DataBean.DataBeanX) item;
                //显示底部更多
                if (!isFromDetail)
                    moreView.setVisibility(bean.isNeedShowMore() ? View.VISIBLE : View.GONE);
                //知识结晶标题
                TextUtilsX.setText(titleTV, bean.getAccidentName());
                //项目名称、
                TextUtilsX.setText(helper.getView(R.id.tv_debug_syste_serach_sharing_prname), bean.getProjectName());
                //事故发生时间
                TextUtilsX.setText(helper.getView(R.id.tv_debug_syste_serach_sharing_date), bean.getOccurDate());
                //类型类型
                TextUtilsX.setText(helper.getView(R.id.tv_debug_syste_sharing_type_one), bean.getKnowPint());
                TextUtilsX.setText(helper.getView(R.id.tv_debug_syste_sharing_type_two), bean.getMajorName());
                //评论数
                TextUtilsX.setText(helper.getView(R.id.tv_debug_system_zsfx_comment), bean.getPLS());
                //浏览数
                TextUtilsX.setText(helper.getView(R.id.tv_debug_system_zsfx_browse), bean.getLLS());
                //处理头像
                GlideUtils.loadAsBitmap(BtApplication.getApplication(), bean.getImg(), headImg);
                break;
            }
            case DebugSystemHomeSearchResultType.PROJECT_BRIEF: {
                ProjectWeeklyListBean.DataBean.DataBeanX bean = (ProjectWeeklyListBean.DataBean.DataBeanX) item;
                //显示底部更多
                if (!isFromDetail)
                    moreView.setVisibility(bean.isNeedShowMore() ? View.VISIBLE : View.GONE);
                //项目名称
                TextUtilsX.setText(titleTV, StringUtils.matcherSearchText(Color.parseColor("#2C8CF0"), bean.getOwnProjName(), keyword));
                //姓名
                TextUtilsX.setText(helper.getView(R.id.tv_debug_syste_serach_project_brief_user), bean.getRegHumName());
                //时间
                TextUtilsX.setTextFormatTime(helper.getView(R.id.tv_debug_syste_serach_project_brief_date), bean.getRegDate(), 10);
                //处理头像
                GlideUtils.loadAsBitmap(BtApplication.getApplication(), bean.getImg(), headImg);


                break;
            }
            case DebugSystemHomeSearchResultType.DATA: {

                // Data rows bind the instructions bean directly, showing a file-type icon, name,
                // size and a download-state icon.
                DebugSystemInstructionsBean.DataBean bean = (DebugSystemInstructionsBean.DataBean) item;
                //显示底部更多
                if (!isFromDetail)
                    moreView.setVisibility(bean.isNeedShowMore() ? View.VISIBLE : View.GONE);

                ImageView fileIcon = helper.getView(R.id.iv_item_debug_system_instructions_file_type);
                TextView fileName = helper.getView(R.id.tv_item_debug_system_instructions_file_name);
                TextView fileSize = helper.getView(R.id.tv_item_debug_system_instructions_file_size);
                ImageView fileDownload = helper.getView(R.id.iv_item_debug_system_instructions_file_download);

                // The icon is picked from the file extension string; handlerFileTypeIcon explains
                // how the suffix must look to match.
                handlerFileTypeIcon(bean.getFileExt(), fileIcon);
                TextUtilsX.setText(fileName, bean.getName());
                TextUtilsX.setText(fileSize, bean.getFileSize());
                // Downloaded files show the "more" icon and the rest show the not-downloaded icon;
                // both icons come from the index library's resources.
                fileDownload.setImageResource(bean.isDownloaded() ? com.mcxtzhang.indexlib.R.mipmap.icon_debug_system_file_download_more : com.mcxtzhang.indexlib.R.mipmap.icon_debug_system_file_un_download);

                break;
            }
            // Tools rows get only the shared heading, divider and click setup done above the
            // switch.
            case DebugSystemHomeSearchResultType.TOOLS: {

                break;
            }
            default:
                break;

        }

    }

    /**
     * 设置新数据
     */
    public void setNewData(String keyword, List<MultiItemEntity> data) {
        // The keyword is stored before the base refresh, so rows rebound by that refresh highlight
        // the new term.
        this.keyword = keyword;
        super.setNewData(data);
    }

    /**
     * 处理文件类型对应的icon
     *
     * @param fileExt 文件后缀名
     */
    private void handlerFileTypeIcon(String fileExt, ImageView fileIconImg) {
        // An empty or null extension returns without setting an icon, so the layout's default
        // image stays.
        if (TextUtilsX.isEmpty(fileExt))
            return;
        // Checks are case-sensitive suffix matches that include a leading dot: "report.pdf" or
        // ".pdf" gets the PDF icon, while "pdf" or ".PDF" falls through to the unknown-file icon.
        if (fileExt.endsWith(".docx") || fileExt.endsWith(".doc") || fileExt.endsWith(".docm"))
            fileIconImg.setImageResource(com.mcxtzhang.indexlib.R.mipmap.icon_debug_system_file_word);
        else if (fileExt.endsWith(".pdf"))
            fileIconImg.setImageResource(com.mcxtzhang.indexlib.R.mipmap.icon_debug_system_file_pdf);
        else if (fileExt.endsWith(".xls") || fileExt.endsWith(".xlsx") || fileExt.endsWith(".xlsm") || fileExt.endsWith(".xlsb"))
            fileIconImg.setImageResource(com.mcxtzhang.indexlib.R.mipmap.icon_debug_system_file_xls);
        else if (fileExt.endsWith(".ppt") || fileExt.endsWith(".pptx") || fileExt.endsWith(".pptm"))
            fileIconImg.setImageResource(com.mcxtzhang.indexlib.R.mipmap.icon_debug_system_file_ppt);
        else
            fileIconImg.setImageResource(R.mipmap.icon_file_unknow);
    }
}
