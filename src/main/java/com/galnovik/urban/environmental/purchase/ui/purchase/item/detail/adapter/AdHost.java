/*
 * Binds each part of a host detail list to a row with a title block and five stage cells (design,
 * package, material, produce, arrival). The stage data comes from the part's section list, read at
 * fixed indices 0 to 4. For each row, getView fills in the part name and a shortened supplier
 * name, highlights parts whose name contains "总装", and shows planned end times and actual finish
 * dates. It also sets each stage cell's background from the section status and the part state.
 * Stage cell width comes from setSectionItemWidth and is applied on later getView calls. Each cell
 * stores its row position and stage index as view tags, so one click handler can report both to
 * the registered OnItemClickListener.
 */
package com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.adapter.BtAdapter;
import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.DensityUtil;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.ViewHolder;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.ItemHostDetail;

import java.util.ArrayList;
import java.util.Date;

/**
 * description : 主机Adapter
 */

public class AdHost extends BtAdapter<ItemHostDetail.PartBean> {

    /**
     * 设计标志
     */
    public static final int DESIGN = 0;
    /**
     * 包装标志
     */
    public static final int PACKAGE = 1;
    /**
     * 材料标志
     */
    public static final int MATERIAL = 2;
    /**
     * 生产标志
     */
    public static final int PRODUCE = 3;
    /**
     * 到货标志
     */
    public static final int ARRIVAL = 4;
    /**
     * 计划--报警
     */
    private static final int STATUS_ALARM = 10;
    /**
     * 计划--跟踪
     */
    private static final int STATUS_TRACK = 12;
    /**
     * 计划--问题
     */
    private static final int STATUS_WRONG = 11;

    /**
     * 计划--完成
     */

    private static final int STATUS_FINISH = 14;

    /**
     * 正常
     */
    private static final int STATUS_NORMAL = 13;
    /**
     * Read when a cell is clicked, not when the row is bound, so a listener set after rows are
     * shown still receives clicks; while null, clicks are ignored.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Width in pixels for each stage cell; 0 (the default) leaves the width from the layout
     * unchanged.
     */
    private int sectionItemWidth;
    private int titleItemWidth;

    public AdHost(Context context) {
        super(context);
    }

    /**
     * Only rows bound after this call get the new width, because setItemWidth reads the field
     * inside getView.
     */
    public void setSectionItemWidth(int sectionItemWidth) {
        this.sectionItemWidth = sectionItemWidth;
    }

    public void setTitleItemWidth(int titleItemWidth) {
        this.titleItemWidth = titleItemWidth;
    }

    /**
     * The listener receives the row position and a stage index equal to one of DESIGN to ARRIVAL.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every property changed below is set explicitly in each case;
        // otherwise a reused row would keep the colours, visibility or tags of the part it showed
        // before.
        convertView = convertView != null ? convertView : mInflater.inflate(R.layout.ad_host, null);

        TextView tvPartName = ViewHolder.get(convertView, R.id.tv_part_name);
        TextView tvSupplierName = ViewHolder.get(convertView, R.id.tv_supplier_name);

        TextView tvPreFinishDesign = ViewHolder.get(convertView, R.id.tv_pre_finish_design);
        TextView tvFinishDesign = ViewHolder.get(convertView, R.id.tv_finish_design);

        TextView tvPreFinishPackage = ViewHolder.get(convertView, R.id.tv_pre_finish_package);
        TextView tvFinishPackage = ViewHolder.get(convertView, R.id.tv_finish_package);

        TextView tvPreFinishMaterial = ViewHolder.get(convertView, R.id.tv_pre_finish_material);
        TextView tvFinishMaterial = ViewHolder.get(convertView, R.id.tv_finish_material);

        TextView tvPreFinishProduce = ViewHolder.get(convertView, R.id.tv_pre_finish_produce);
        TextView tvFinishProduce = ViewHolder.get(convertView, R.id.tv_finish_produce);

        TextView tvPreFinishArrival = ViewHolder.get(convertView, R.id.tv_pre_finish_arrival);
        TextView tvFinishArrival = ViewHolder.get(convertView, R.id.tv_finish_arrival);

        LinearLayout llTitle = ViewHolder.get(convertView, R.id.ll_title);
        LinearLayout llDesign = ViewHolder.get(convertView, R.id.ll_design);
        LinearLayout llPackage = ViewHolder.get(convertView, R.id.ll_package);
        LinearLayout llMaterial = ViewHolder.get(convertView, R.id.ll_material);
        LinearLayout llProduce = ViewHolder.get(convertView, R.id.ll_produce);
        LinearLayout llArrival = ViewHolder.get(convertView, R.id.ll_arrival);

        final TextView tvDesignText = ViewHolder.get(convertView, R.id.tv_design_text);
        final TextView tvPackageText = ViewHolder.get(convertView, R.id.tv_package_text);
        final TextView tvMaterialText = ViewHolder.get(convertView, R.id.tv_material_text);
        final TextView tvProduceText = ViewHolder.get(convertView, R.id.tv_produce_text);
        final TextView tvArrivalText = ViewHolder.get(convertView, R.id.tv_arrival_text);

        ViewHolder.get(convertView, R.id.design_status);
        ViewHolder.get(convertView, R.id.package_status);
        ViewHolder.get(convertView, R.id.material_status);
        ViewHolder.get(convertView, R.id.produce_status);
        ViewHolder.get(convertView, R.id.arrival_status);

        // All five stage cells get the same width, and each cell's height is also reset to 72dp.
        setItemWidth(llDesign, sectionItemWidth);
        setItemWidth(llPackage, sectionItemWidth);
        setItemWidth(llMaterial, sectionItemWidth);
        setItemWidth(llProduce, sectionItemWidth);
        setItemWidth(llArrival, sectionItemWidth);

        // 计划名称--供应商名称
        VerificationUtil.setViewValue(tvPartName, getItem(position).getName());
        // The supplier text is hidden when no section yields a name, and otherwise shows at most
        // its first four characters inside the formatted string resource.
        String supplierName = getSecSupplierName(position);
        if (TextUtils.isEmpty(supplierName)) {
            tvSupplierName.setVisibility(View.GONE);
        } else {
            tvSupplierName.setVisibility(View.VISIBLE);
            tvSupplierName.setText(String.format(context.getString(R.string.f_host_item_supplier_tips), splitFourText(supplierName)));
        }

        // 是否是总装
        if (isContainTotalPackage(getItem(position).getName())) {
            // A total-assembly part gets the highlight background, red texts and bold stage names;
            // the else branch restores the normal look so a recycled row does not stay
            // highlighted.
            llTitle.setBackgroundResource(R.color.f_host_item_part_total_bg);
            tvPartName.setTextColor(context.getResources().getColor(R.color.secondary_red));
            tvSupplierName.setTextColor(context.getResources().getColor(R.color.secondary_red));
            tvDesignText.setTypeface(null, Typeface.BOLD);
            tvPackageText.setTypeface(null, Typeface.BOLD);
            tvMaterialText.setTypeface(null, Typeface.BOLD);
            tvProduceText.setTypeface(null, Typeface.BOLD);
            tvArrivalText.setTypeface(null, Typeface.BOLD);
        } else {
            llTitle.setBackgroundResource(android.R.color.white);
            tvPartName.setTextColor(context.getResources().getColor(R.color.f_host_item_part_name));
            tvSupplierName.setTextColor(context.getResources().getColor(R.color.f_host_item_part_supplier));
            tvDesignText.setTypeface(null, Typeface.NORMAL);
            tvPackageText.setTypeface(null, Typeface.NORMAL);
            tvMaterialText.setTypeface(null, Typeface.NORMAL);
            tvProduceText.setTypeface(null, Typeface.NORMAL);
            tvArrivalText.setTypeface(null, Typeface.NORMAL);
        }

        // 设置标段名称
        VerificationUtil.setViewValue(tvDesignText, getItem(position).getSection().get(DESIGN).getName(), context.getString(R.string.f_host_item_section_design));
        // Each stage reads its section at a fixed index, so the part needs at least five sections;
        // a shorter list throws IndexOutOfBoundsException here.
        VerificationUtil.setViewValue(tvPackageText, getItem(position).getSection().get(PACKAGE).getName(), context.getString(R.string.f_host_item_section_package));
        VerificationUtil.setViewValue(tvMaterialText, getItem(position).getSection().get(MATERIAL).getName(), context.getString(R.string.f_host_item_section_material));
        VerificationUtil.setViewValue(tvProduceText, getItem(position).getSection().get(PRODUCE).getName(), context.getString(R.string.f_host_item_section_produce));
        VerificationUtil.setViewValue(tvArrivalText, getItem(position).getSection().get(ARRIVAL).getName(), context.getString(R.string.f_host_item_section_arrival));

        // 计划结束时间
        VerificationUtil.setViewValue(tvPreFinishDesign, getTime(getItem(position).getSection().get(DESIGN).getEtime()));
        // Planned end times go through getTime, so text that does not look like a full date is
        // shown unchanged rather than blanked.
        VerificationUtil.setViewValue(tvPreFinishPackage, getTime(getItem(position).getSection().get(PACKAGE).getEtime()));
        VerificationUtil.setViewValue(tvPreFinishMaterial, getTime(getItem(position).getSection().get(MATERIAL).getEtime()));
        VerificationUtil.setViewValue(tvPreFinishProduce, getTime(getItem(position).getSection().get(PRODUCE).getEtime()));
        VerificationUtil.setViewValue(tvPreFinishArrival, getTime(getItem(position).getSection().get(ARRIVAL).getEtime()));

        // Backgrounds are chosen per section: status "0" is plain, "3" is finished, and any other
        // status takes its colour from the part state.
        setSectionStatus(new LinearLayout[]{llDesign, llPackage, llMaterial, llProduce, llArrival}, getItem(position).getState(), getItem(position).getSection());

        // 设置标段完成时间
        isEmptyDoGone(tvFinishDesign, getFormatDate(getItem(position).getSection().get(DESIGN).getYtime()));
        // Finish dates that are missing or unparseable make the view INVISIBLE, which keeps its
        // space so the five cells stay aligned.
        isEmptyDoGone(tvFinishPackage, getFormatDate(getItem(position).getSection().get(PACKAGE).getYtime()));
        isEmptyDoGone(tvFinishMaterial, getFormatDate(getItem(position).getSection().get(MATERIAL).getYtime()));
        isEmptyDoGone(tvFinishProduce, getFormatDate(getItem(position).getSection().get(PRODUCE).getYtime()));
        isEmptyDoGone(tvFinishArrival, getFormatDate(getItem(position).getSection().get(ARRIVAL).getYtime()));

        // Runs after the finish dates are filled in and only sets backgrounds, so the finish
        // marker and the date visibility are decided independently.
        judgeEndTimeIsShow(new TextView[]{tvFinishDesign, tvFinishPackage, tvFinishMaterial, tvFinishProduce, tvFinishArrival}, getItem(position).getSection());

        // One handler instance is shared by all five cells of this row; the cell's tags, not
        // captured variables, tell which row and stage were clicked.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The tag values are unboxed to int; if a tag is missing, the exception is
                    // caught and printed and the listener is not called.
                    int itemPosition = (int) v.getTag(R.integer.ac_item_part_host_detail_position_tag);
                    int itemIndex = (int) v.getTag(R.integer.ac_item_part_host_detail_index_tag);
                    if (onItemClickListener != null) {
                        onItemClickListener.onItem(itemPosition, itemIndex);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Tags are rewritten on every bind because a recycled cell would otherwise report the
        // position of the row it showed before.
        llDesign.setTag(R.integer.ac_item_part_host_detail_position_tag, position);
        llDesign.setTag(R.integer.ac_item_part_host_detail_index_tag, DESIGN);
        llPackage.setTag(R.integer.ac_item_part_host_detail_position_tag, position);
        llPackage.setTag(R.integer.ac_item_part_host_detail_index_tag, PACKAGE);
        llMaterial.setTag(R.integer.ac_item_part_host_detail_position_tag, position);
        llMaterial.setTag(R.integer.ac_item_part_host_detail_index_tag, MATERIAL);
        llProduce.setTag(R.integer.ac_item_part_host_detail_position_tag, position);
        llProduce.setTag(R.integer.ac_item_part_host_detail_index_tag, PRODUCE);
        llArrival.setTag(R.integer.ac_item_part_host_detail_position_tag, position);
        llArrival.setTag(R.integer.ac_item_part_host_detail_index_tag, ARRIVAL);

        llDesign.setOnClickListener(onClickListener);
        llPackage.setOnClickListener(onClickListener);
        llMaterial.setOnClickListener(onClickListener);
        llProduce.setOnClickListener(onClickListener);
        llArrival.setOnClickListener(onClickListener);

        return convertView;
    }

    /**
     * Changes the cell's existing layout params in place, so the cell must sit directly in a
     * RelativeLayout or the cast below fails.
     */
    private void setItemWidth(LinearLayout linearLayout, int newWidth) {
        if (linearLayout == null) {
            return;
        }
        RelativeLayout.LayoutParams linearLayoutParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        if (newWidth != 0) {
            // A zero width is skipped so the width from the layout is kept.
            if (linearLayoutParams.width != newWidth) {
                linearLayoutParams.width = newWidth;
            }
        }

        // The height is set on every call, whatever the width, converted from 72dp to pixels for
        // the current screen density.
        linearLayoutParams.height = DensityUtil.dip2px(context, 72f);
    }

    /**
     * Picks the section whose own name should be shown as supplier. Example with statuses
     * "3","3","1","0","0": indexes 0 and 1 are skipped, so the name at index 2 is returned.
     */
    private String getSecSupplierName(int position) {
        ArrayList<ItemHostDetail.PartBean.SectionBean> mSections = getItem(position).getSection();
        if (VerificationUtil.noEmpty(mSections)) {
            for (int i = 0; i < mSections.size(); i++) {
                // A status of "0" on the first section returns its name at once. At any later
                // index, "0" is skipped like "3".
                if (i == 0 && "0".equals(mSections.get(i).getStatus())) {
                    return mSections.get(i).getMyname();
                } else {
                    if ("3".equals(mSections.get(i).getStatus()) || "0".equals(mSections.get(i).getStatus())) {
                        // Statuses "3" and "0" are skipped, except that a "3" at the last index
                        // returns that name. For example, five sections all "3" yield the name at
                        // index 4, while "3","0","0","0","0" yields "".
                        if ("3".equals(mSections.get(i).getStatus()) && i == mSections.size() - 1) {
                            return mSections.get(i).getMyname();
                        }
                    } else {
                        // The first section whose status is neither "0" nor "3" supplies the name.
                        return mSections.get(i).getMyname();
                    }
                }
            }
            return "";
        }
        return "";
    }

    /**
     * 剪切字符串前四位
     */
    private String splitFourText(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // Longer text is cut to its first four characters; shorter text is returned as is.
        if (content.length() > 4) {
            return content.substring(0, 4);
        }
        return content;
    }

    /**
     * 如果字符串为空 则设置控件INVISIBLE
     */
    private void isEmptyDoGone(TextView textView, String s) {
        if (TextUtils.isEmpty(s)) {
            // INVISIBLE rather than GONE, so the empty view still takes up its space.
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(s);
        }
    }

    /**
     * 判断完成时间是否显示
     */
    private void judgeEndTimeIsShow(TextView[] finishTimes, ArrayList<ItemHostDetail.PartBean.SectionBean> datas) {
        // Walks the text views and the section list by the same index, so the list needs at least
        // as many entries as the array. Only status "3" gets the finish drawable, and every other
        // status is reset to transparent.
        for (int i = 0; i < finishTimes.length; i++) {
            if ("3".equals(datas.get(i).getStatus())) {
                finishTimes[i].setBackgroundResource(R.drawable.drawable_host_item_finish);
            } else {
                finishTimes[i].setBackgroundResource(android.R.color.transparent);
            }
        }
    }

    /**
     * Colours cells by progress: cells before index status count as finished, the cell at status
     * takes the drawable chosen by the code in sectionIndex (10 to 14), and later cells are plain.
     * Example: status 2 with sectionIndex 11 gives finished, finished, problem, plain, plain.
     */
    private void setSectionStatus(LinearLayout[] linearLayouts, int status, int sectionIndex) {
        if (linearLayouts == null) {
            return;
        }
        for (int i = 0; i < linearLayouts.length; i++) {
            if (status == i) {
                if (sectionIndex == STATUS_ALARM) {
                    linearLayouts[i].setBackgroundResource(R.drawable.drawable_host_item_section_alarm);
                } else if (sectionIndex == STATUS_TRACK) {
                    linearLayouts[i].setBackgroundResource(R.drawable.drawable_host_item_section_track);
                } else if (sectionIndex == STATUS_WRONG) {
                    linearLayouts[i].setBackgroundResource(R.drawable.drawable_host_item_section_wrong);
                } else if (sectionIndex == STATUS_FINISH) {
                    linearLayouts[i].setBackgroundResource(R.drawable.drawable_host_item_section_finish);
                } else {
                    // Codes outside the four listed constants, including STATUS_NORMAL, fall back
                    // to the plain selector.
                    linearLayouts[i].setBackgroundResource(R.drawable.drawable_white_selector);
                }
            } else if (i < status) {
                linearLayouts[i].setBackgroundResource(R.drawable.drawable_host_item_section_finish);
            } else {
                linearLayouts[i].setBackgroundResource(R.drawable.drawable_white_selector);
            }
        }
    }


    /**
     * 设置标段背景颜色
     */
    private void setSectionStatus(LinearLayout[] linearLayouts, String partState, ArrayList<ItemHostDetail.PartBean.SectionBean> sectionDatas) {
        // Pairs the five cells with the first five sections by index.
        for (int i = 0; i < linearLayouts.length; i++) {
            if ("0".equals(sectionDatas.get(i).getStatus())) {
                linearLayouts[i].setBackgroundResource(R.drawable.drawable_white_selector);
            } else {
                // A finished section keeps the finish drawable whatever the part state; continue
                // skips the part-state check.
                if ("3".equals(sectionDatas.get(i).getStatus())) {
                    linearLayouts[i].setBackgroundResource(R.drawable.drawable_host_item_section_finish);
                    continue;
                }
                // For an open section the part state decides the colour: "3" alarm, "2" problem,
                // "1" tracking, anything else (including null) plain. Example: part state "2" with
                // section statuses "3","1","0" gives finished, problem, plain.
                if ("3".equals(partState)) {
                    linearLayouts[i].setBackgroundResource(R.drawable.drawable_host_item_section_alarm);
                } else if ("2".equals(partState)) {
                    linearLayouts[i].setBackgroundResource(R.drawable.drawable_host_item_section_wrong);
                } else if ("1".equals(partState)) {
                    linearLayouts[i].setBackgroundResource(R.drawable.drawable_host_item_section_track);
                } else {
                    linearLayouts[i].setBackgroundResource(R.drawable.drawable_white_selector);
                }
            }
        }
    }

    /**
     * @param status   计划的状态
     * @param sections 标段列表
     */
    private void setSectionStatus(View[] views, TextView[] textViews, String status, ArrayList<ItemHostDetail.PartBean.SectionBean> sections) {
        // Uses the same colour rules as the String overload and also sets the matching text
        // colour. The text colour changes only in the three part-state branches; finished and
        // plain cells keep their current text colour.
        for (int i = 0; i < views.length; i++) {
            if ("0".equals(sections.get(i).getStatus())) {
                views[i].setBackgroundResource(R.drawable.drawable_white_selector);
            } else {
                if ("3".equals(sections.get(i).getStatus())) {
                    views[i].setBackgroundResource(R.drawable.drawable_host_item_section_finish);
                    continue;
                }
                if ("3".equals(status)) {
                    views[i].setBackgroundResource(R.drawable.drawable_host_item_section_alarm);
                    textViews[i].setTextColor(0xffd7240e);
                } else if ("2".equals(status)) {
                    views[i].setBackgroundResource(R.drawable.drawable_host_item_section_wrong);
                    textViews[i].setTextColor(0xfff09723);
                } else if ("1".equals(status)) {
                    views[i].setBackgroundResource(R.drawable.drawable_host_item_section_track);
                    textViews[i].setTextColor(0xfffbdda1);
                } else {
                    views[i].setBackgroundResource(R.drawable.drawable_white_selector);
                }
            }
        }
    }

    /**
     * Decides whether a planned time is a date: any "-", or at least two "/", sends it to
     * getFormatDate. A value with one or no "/" and no "-" is returned unchanged.
     */
    private String getTime(String times) {
        if (TextUtils.isEmpty(times)) {
            return "";
        }
        if (times.contains("-") || (times.contains("/") && times.indexOf("/") != times.lastIndexOf("/"))) {
            return getFormatDate(times);
        }

        return times;
    }

    /**
     * Returns the month and day as "MM/dd", or "" for empty input, a null parse result or any
     * exception. The output can therefore be empty even for non-empty input.
     */
    private String getFormatDate(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        try {
            // The input pattern is chosen from the separator alone: any "/" means "yyyy/MM/dd",
            // otherwise "yyyy-MM-dd".
            Date date = DateUtils.StrToDate(s, s.contains("/") ? "yyyy/MM/dd" : "yyyy-MM-dd");
            if (date == null) {
                return "";
            }
            return DateUtils.DateToStr(date, "MM/dd");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 判断是否是 总装
     */
    private boolean isContainTotalPackage(String s) {
        // A null name counts as not total assembly, so rows without a name get the normal look.
        if (s != null && s.contains("总装")) {
            return true;
        }
        return false;
    }

    /**
     * Gets the row position and a stage index, one of DESIGN to ARRIVAL, taken from the clicked
     * cell's tags.
     */
    public interface OnItemClickListener {
        /**
         * 选择标段
         */
        void onItem(int position, int index);
    }
}
