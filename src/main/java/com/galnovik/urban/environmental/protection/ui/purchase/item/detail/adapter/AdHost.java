/*
 * Adapter that builds one list row per part, filling in its name and a supplier label, then
 * filling five fixed stage cells from the part's first five sections. Each cell shows the section
 * name, the expected time, the completion date and a background chosen from the section status and
 * the part's own state. Taps on a cell are forwarded to the registered listener with the row
 * position and the stage index. The width set through setSectionItemWidth is shared by every row
 * and applied on each bind, so it should be set before the list draws.
 */
package com.galnovik.urban.environmental.protection.ui.purchase.item.detail.adapter;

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
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.ItemHostDetail;

import java.util.ArrayList;
import java.util.Date;

/**
 * Each item is a PartBean whose getSection() list is read by index 0 to 4, so every part must
 * carry at least five sections or binding throws IndexOutOfBoundsException.
 */
public class AdHost extends BtAdapter<ItemHostDetail.PartBean> {
    /**
     * The stage constants are both the section list indices used in getView and the sec value
     * handed to OnItemClickListener, so they must stay 0 to 4 in the same order as the sections.
     */
    public final static int DESIGN = 0;

    public final static int PACKAGE = 1;

    public final static int MATERIAL = 2;

    public final static int PRODUCE = 3;

    public final static int ARRIVAL = 4;

    private OnItemClickListener onItemClickListener;

    /**
     * Width in pixels for each stage cell; the default zero makes setItemWidth keep the layout's
     * own width.
     */
    private int sectionItemWidth;

    private int titleItemWidth;

    /**
     * These codes are compared only in the int overload of setSectionStatus; they are local
     * values, separate from the string statuses found in section data.
     */
    private static final int STATUS_ALARM = 10;                 // 预警
    private static final int STATUS_WRONG = 11;                 // 异常
    private static final int STATUS_TRACK = 12;                 // 跟踪
    private static final int STATUS_NORMAL = 13;                // 未进行
    private static final int STATUS_FINISH = 14;                // 完成

    public AdHost(Context context) {
        super(context);
    }

    public void setSectionItemWidth(int sectionItemWidth) {
        this.sectionItemWidth = sectionItemWidth;
    }

    public void setTitleItemWidth(int titleItemWidth) {
        this.titleItemWidth = titleItemWidth;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.onItemClickListener = l;
    }

    public interface OnItemClickListener {
        void onItem(int postion, int sec);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // A recycled row keeps its old visibility, colours, typefaces and backgrounds, so every
        // such property is set again below in both branches of each choice rather than only when
        // it differs from the default.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.ad_host, null);
        }

        TextView tv_part_name = ViewHolder.get(convertView, R.id.tv_part_name);
        TextView tv_supplier_name = ViewHolder.get(convertView, R.id.tv_supplier_name);
        TextView tv_pre_finish_design = ViewHolder.get(convertView, R.id.tv_pre_finish_design);
        TextView tv_finish_design = ViewHolder.get(convertView, R.id.tv_finish_design);
        TextView tv_pre_finish_package = ViewHolder.get(convertView, R.id.tv_pre_finish_package);
        TextView tv_finish_package = ViewHolder.get(convertView, R.id.tv_finish_package);
        TextView tv_pre_finish_material = ViewHolder.get(convertView, R.id.tv_pre_finish_material);
        TextView tv_finish_material = ViewHolder.get(convertView, R.id.tv_finish_material);
        TextView tv_pre_finish_produce = ViewHolder.get(convertView, R.id.tv_pre_finish_produce);
        TextView tv_finish_produce = ViewHolder.get(convertView, R.id.tv_finish_produce);
        TextView tv_pre_finish_arrival = ViewHolder.get(convertView, R.id.tv_pre_finish_arrival);
        TextView tv_finish_arrival = ViewHolder.get(convertView, R.id.tv_finish_arrival);

        LinearLayout ll_title = ViewHolder.get(convertView, R.id.ll_title);

        LinearLayout ll_design = ViewHolder.get(convertView, R.id.ll_design);
        LinearLayout ll_package = ViewHolder.get(convertView, R.id.ll_package);
        LinearLayout ll_material = ViewHolder.get(convertView, R.id.ll_material);
        LinearLayout ll_produce = ViewHolder.get(convertView, R.id.ll_produce);
        LinearLayout ll_arrival = ViewHolder.get(convertView, R.id.ll_arrival);

        TextView tv_design_text = ViewHolder.get(convertView, R.id.tv_design_text);
        TextView tv_package_text = ViewHolder.get(convertView, R.id.tv_package_text);
        TextView tv_material_text = ViewHolder.get(convertView, R.id.tv_material_text);
        TextView tv_produce_text = ViewHolder.get(convertView, R.id.tv_produce_text);
        TextView tv_arrival_text = ViewHolder.get(convertView, R.id.tv_arrival_text);

        View design_status = ViewHolder.get(convertView, R.id.design_status);
        View package_status = ViewHolder.get(convertView, R.id.package_status);
        View material_status = ViewHolder.get(convertView, R.id.material_status);
        View produce_status = ViewHolder.get(convertView, R.id.produce_status);
        View arrival_status = ViewHolder.get(convertView, R.id.arrival_status);

        // Applied on every bind so that a width changed after the first rows were created also
        // reaches recycled rows.
        setItemWidth( ll_design, sectionItemWidth);
        setItemWidth(ll_package, sectionItemWidth);
        setItemWidth(ll_material, sectionItemWidth);
        setItemWidth(ll_produce, sectionItemWidth);
        setItemWidth(ll_arrival, sectionItemWidth);

        // 零件名称,供应商名称
        VerificationUtil.setViewValue(tv_part_name, getItem(position).getName());
        // An empty result hides the supplier line entirely, so rows without a matching section
        // take up less height.
        String supplierName = getSecSupplierName(position);
        if (TextUtils.isEmpty(supplierName)) {
            tv_supplier_name.setVisibility(View.GONE);
        } else {
            tv_supplier_name.setVisibility(View.VISIBLE);
            // The supplier name is cut to at most four characters before it is placed into the
            // resource format string.
            tv_supplier_name.setText(String.format(context.getString(R.string.f_host_item_supplier_tips), splitFourText(supplierName)));
        }
        // Rows whose name contains the marker text get a tinted title, red name and supplier text,
        // and bold stage labels; the else branch restores the normal look for recycled rows.
        if (isContainTotalPackage(getItem(position).getName())) {
            ll_title.setBackgroundResource(R.color.f_host_item_part_total_bg);
            tv_part_name.setTextColor(context.getResources().getColor(R.color.secondary_red));
            tv_supplier_name.setTextColor(context.getResources().getColor(R.color.secondary_red));

            tv_design_text.setTypeface(null, Typeface.BOLD);
            tv_package_text.setTypeface(null, Typeface.BOLD);
            tv_material_text.setTypeface(null, Typeface.BOLD);
            tv_produce_text.setTypeface(null, Typeface.BOLD);
            tv_arrival_text.setTypeface(null, Typeface.BOLD);
        } else {
            ll_title.setBackgroundResource(android.R.color.white);
            tv_part_name.setTextColor(context.getResources().getColor(R.color.f_host_item_part_name));
            tv_supplier_name.setTextColor(context.getResources().getColor(R.color.f_host_item_part_supplier));

            tv_design_text.setTypeface(null, Typeface.NORMAL);
            tv_package_text.setTypeface(null, Typeface.NORMAL);
            tv_material_text.setTypeface(null, Typeface.NORMAL);
            tv_produce_text.setTypeface(null, Typeface.NORMAL);
            tv_arrival_text.setTypeface(null, Typeface.NORMAL);
        }

        // 环节文字
        VerificationUtil.setViewValue(tv_design_text, getItem(position).getSection().get(0).getName(), context.getString(R.string.f_host_item_section_design));
        VerificationUtil.setViewValue(tv_package_text, getItem(position).getSection().get(1).getName(), context.getString(R.string.f_host_item_section_package));
        VerificationUtil.setViewValue(tv_material_text, getItem(position).getSection().get(2).getName(), context.getString(R.string.f_host_item_section_material));
        VerificationUtil.setViewValue(tv_produce_text, getItem(position).getSection().get(3).getName(), context.getString(R.string.f_host_item_section_produce));
        VerificationUtil.setViewValue(tv_arrival_text, getItem(position).getSection().get(4).getName(), context.getString(R.string.f_host_item_section_arrival));

        // 设置预计完成时间
        VerificationUtil.setViewValue(tv_pre_finish_design, getTime(getItem(position).getSection().get(0).getEtime()));
        VerificationUtil.setViewValue(tv_pre_finish_package, getTime(getItem(position).getSection().get(1).getEtime()));
        VerificationUtil.setViewValue(tv_pre_finish_material, getTime(getItem(position).getSection().get(2).getEtime()));
        VerificationUtil.setViewValue(tv_pre_finish_produce, getTime(getItem(position).getSection().get(3).getEtime()));
        VerificationUtil.setViewValue(tv_pre_finish_arrival, getTime(getItem(position).getSection().get(4).getEtime()));

        // 颜色
        setSectionStatus(new LinearLayout[] {ll_design, ll_package, ll_material, ll_produce, ll_arrival},
                getItem(position).getState(), getItem(position).getSection());

        // 日期
        isEmptyDoGone(tv_finish_design, getFormatDate(getItem(position).getSection().get(0).getYtime()));
        // Completion dates are parsed and shortened to MM/dd; an empty or unparseable value makes
        // the view invisible while keeping its space, so the cell height stays the same.
        isEmptyDoGone(tv_finish_package, getFormatDate(getItem(position).getSection().get(1).getYtime()));
        isEmptyDoGone(tv_finish_material, getFormatDate(getItem(position).getSection().get(2).getYtime()));
        isEmptyDoGone(tv_finish_produce, getFormatDate(getItem(position).getSection().get(3).getYtime()));
        isEmptyDoGone(tv_finish_arrival, getFormatDate(getItem(position).getSection().get(4).getYtime()));

        // Runs after the dates are set and only changes backgrounds, marking the date of each
        // section whose status is "3".
        judgeEndTimeIsShow(new TextView[]{tv_finish_design, tv_finish_package, tv_finish_material, tv_finish_produce, tv_finish_arrival},
                getItem(position).getSection());

        // One listener serves all five cells; it reads position and stage from the view tags
        // instead of using the captured variables, so the values always come from the most recent
        // bind of that view.
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A missing or non-integer tag makes the cast throw; the exception is printed and
                // no callback is made.
                try {
                    int position = (int) v.getTag(R.integer.ac_item_part_host_detail_position_tag);
                    int sec = (int) v.getTag(R.integer.ac_item_part_host_detail_index_tag);

                    if (onItemClickListener != null) {
                        onItemClickListener.onItem(position, sec);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Tags are rewritten on every bind, which keeps a recycled cell from reporting the row it
        // showed before.
        ll_design.setTag(R.integer.ac_item_part_host_detail_position_tag, position);
        ll_design.setTag(R.integer.ac_item_part_host_detail_index_tag, DESIGN);

        ll_package.setTag(R.integer.ac_item_part_host_detail_position_tag, position);
        ll_package.setTag(R.integer.ac_item_part_host_detail_index_tag, PACKAGE);

        ll_material.setTag(R.integer.ac_item_part_host_detail_position_tag, position);
        ll_material.setTag(R.integer.ac_item_part_host_detail_index_tag, MATERIAL);

        ll_produce.setTag(R.integer.ac_item_part_host_detail_position_tag, position);
        ll_produce.setTag(R.integer.ac_item_part_host_detail_index_tag, PRODUCE);

        ll_arrival.setTag(R.integer.ac_item_part_host_detail_position_tag, position);
        ll_arrival.setTag(R.integer.ac_item_part_host_detail_index_tag, ARRIVAL);

        ll_design.setOnClickListener(onClickListener);
        ll_package.setOnClickListener(onClickListener);
        ll_material.setOnClickListener(onClickListener);
        ll_produce.setOnClickListener(onClickListener);
        ll_arrival.setOnClickListener(onClickListener);

        return convertView;
    }

    /**
     * The cast requires the cell's parent to be a RelativeLayout with layout params already set. A
     * width of zero leaves the width alone, and the height is always forced to 72dp converted to
     * pixels. The params object is changed in place.
     */
    private void setItemWidth(LinearLayout content, int width) {
        if (content != null) {
            RelativeLayout.LayoutParams pTitle = (RelativeLayout.LayoutParams) content.getLayoutParams();
            if (width != 0) {
                if (pTitle.width != width) pTitle.width = width;
            }

            pTitle.height = DensityUtil.dip2px(context, 72);
        }
    }

    /**
     * Walks the sections in order and returns the myname of the first match: section 0 if its
     * status is "0", any section whose status is neither "0" nor "3", or the last section when its
     * status is "3". For statuses 3,1,0,0,0 it returns section 1's name; for 3,3,3,3,3 it returns
     * section 4's name; for 3,3,0,0,0 nothing matches and it returns "". A null or empty list also
     * gives "".
     */
    private String getSecSupplierName(int position) {
        ArrayList<ItemHostDetail.PartBean.SectionBean> sec = getItem(position).getSection();
        if (VerificationUtil.noEmpty(sec)) {
            for (int i = 0; i < sec.size(); i++) {
                if (i == 0 && "0".equals(sec.get(i).getStatus())) {
                    return sec.get(i).getMyname();
                } else if (!"3".equals(sec.get(i).getStatus()) && !"0".equals(sec.get(i).getStatus())) {
                    return sec.get(i).getMyname();
                } else if ("3".equals(sec.get(i).getStatus()) && i == sec.size() - 1) {
                    return sec.get(i).getMyname();
                }
            }
        }

        return "";
    }

    /**
     * Null names count as not matching, so rows without a name use the normal style.
     */
    private boolean isContainTotalPackage(String name) {
        return name != null && name.contains("总装");
    }

    /**
     * Null or empty becomes "", and anything longer than four characters keeps only its first
     * four; for example, a six-character name comes back as its first four.
     */
    private String splitFourText(String name) {
        if (TextUtils.isEmpty(name)) name = "";
        else if (name.length() > 4) name = name.substring(0, 4);

        return name;
    }

    /**
     * Hides with INVISIBLE rather than GONE, so the view still takes its space, and the old text
     * is left in place while hidden.
     */
    private void isEmptyDoGone(TextView targetView, String text) {
        if (TextUtils.isEmpty(text)) {
            targetView.setVisibility(View.INVISIBLE);
        } else {
            targetView.setVisibility(View.VISIBLE);
            targetView.setText(text);
        }
    }

    /**
     * viewElects and secList are read in parallel by index, so secList needs at least as many
     * entries as there are views. Status "3" gets the finish drawable, and every other status
     * resets to transparent, which clears leftovers on recycled rows.
     */
    private void judgeEndTimeIsShow(TextView[] viewElects, ArrayList<ItemHostDetail.PartBean.SectionBean> secList) {
        for (int i = 0; i < viewElects.length; i++) {
            if ("3".equals(secList.get(i).getStatus())) {
                viewElects[i].setBackgroundResource(R.drawable.drawable_host_item_finish);
            } else {
                viewElects[i].setBackgroundResource(android.R.color.transparent);
            }
        }
    }

    /**
     * Colours by position rather than per-section status: cells before sectionIndex get the finish
     * background, later cells get white, and the cell at sectionIndex takes the drawable matching
     * the alarm code or white if the code is unknown. For sectionIndex 2 and STATUS_TRACK, cells 0
     * and 1 are finished, cell 2 is track, and cells 3 and 4 are white.
     */
    private void setSectionStatus(LinearLayout[] sectionElects, int sectionIndex, int alarm) {
        if (sectionElects != null) {
            for (int i = 0 ; i < sectionElects.length; i++) {
                if (sectionIndex == i) {
                    if (alarm == STATUS_ALARM) {
                        sectionElects[i].setBackgroundResource(R.drawable.drawable_host_item_section_alarm);
                    } else if (alarm == STATUS_TRACK) {
                        sectionElects[i].setBackgroundResource(R.drawable.drawable_host_item_section_track);
                    } else if (alarm == STATUS_WRONG) {
                        sectionElects[i].setBackgroundResource(R.drawable.drawable_host_item_section_wrong);
                    } else if (alarm == STATUS_FINISH) {
                        sectionElects[i].setBackgroundResource(R.drawable.drawable_host_item_section_finish);
                    } else {
                        sectionElects[i].setBackgroundResource(R.drawable.drawable_white_selector);
                    }
                } else if (i < sectionIndex) {
                    sectionElects[i].setBackgroundResource(R.drawable.drawable_host_item_section_finish);
                } else {
                    sectionElects[i].setBackgroundResource(R.drawable.drawable_white_selector);
                }
            }
        }
    }

    /**
     * The section's own status wins first: "0" gives white and "3" gives the finish background.
     * Only the other sections take their colour from the part state, where "3" is alarm, "2" is
     * wrong, "1" is track and anything else is white. For part state "2" and section statuses
     * 3,1,0,0,0, the cells become finish, wrong, white, white, white.
     */
    private void setSectionStatus(LinearLayout[] sectionElects, String parentState, ArrayList<ItemHostDetail.PartBean.SectionBean> secList) {
        for (int i = 0; i < sectionElects.length; i++) {
            // 未开始
            if ("0".equals(secList.get(i).getStatus())) {
                sectionElects[i].setBackgroundResource(R.drawable.drawable_white_selector);
            }
            // 已完成
            else if ("3".equals(secList.get(i).getStatus())) {
                sectionElects[i].setBackgroundResource(R.drawable.drawable_host_item_section_finish);
            }
            // 预警
            else if ("3".equals(parentState)) {
                sectionElects[i].setBackgroundResource(R.drawable.drawable_host_item_section_alarm);
            }
            // 异常
            else if ("2".equals(parentState)) {
                sectionElects[i].setBackgroundResource(R.drawable.drawable_host_item_section_wrong);
            }
            // 跟踪
            else if ("1".equals(parentState)) {
                sectionElects[i].setBackgroundResource(R.drawable.drawable_host_item_section_track);
            } else {
                sectionElects[i].setBackgroundResource(R.drawable.drawable_white_selector);
            }
        }
    }

    /**
     * Uses the same precedence as the LinearLayout overload, but in the three part-state branches
     * it also sets the matching cell's text colour from a fixed ARGB value; textElects must be at
     * least as long as sectionElects.
     */
    private void setSectionStatus(View[] sectionElects, TextView[] textElects, String parentState, ArrayList<ItemHostDetail.PartBean.SectionBean> secList) {
        for (int i = 0; i < sectionElects.length; i++) {
            // 未开始
            if ("0".equals(secList.get(i).getStatus())) {
                sectionElects[i].setBackgroundResource(R.drawable.drawable_white_selector);
            }
            // 已完成
            else if ("3".equals(secList.get(i).getStatus())) {
                sectionElects[i].setBackgroundResource(R.drawable.drawable_host_item_section_finish);
            }
            // 预警
            else if ("3".equals(parentState)) {
                sectionElects[i].setBackgroundResource(R.drawable.drawable_host_item_section_alarm);
                textElects[i].setTextColor(0xFFD7240E);
            }
            // 异常
            else if ("2".equals(parentState)) {
                sectionElects[i].setBackgroundResource(R.drawable.drawable_host_item_section_wrong);
                textElects[i].setTextColor(0xFFF09723);
            }
            // 跟踪
            else if ("1".equals(parentState)) {
                sectionElects[i].setBackgroundResource(R.drawable.drawable_host_item_section_track);
                textElects[i].setTextColor(0xFFFBDDA1);
            } else {
                sectionElects[i].setBackgroundResource(R.drawable.drawable_white_selector);
            }
        }
    }

    /**
     * Only values that contain a dash, or at least two slashes (the first and last slash index
     * differ), are reformatted to MM/dd; anything else, including a value with a single slash, is
     * returned unchanged, and null or empty becomes "".
     */
    private String getTime(String test) {
        if (TextUtils.isEmpty(test)) {
            test = "";
        } else if (test.contains("-") || test.indexOf("/") != test.lastIndexOf("/")) {
            test = getFormatDate(test);
        }

        return test;
    }

    /**
     * Returns "" for empty input, for a value DateUtils cannot turn into a date, and for any
     * exception thrown while parsing or formatting, so callers always get a non-null string.
     */
    private String getFormatDate(String estimate) {
        String est;
        try {
            if (TextUtils.isEmpty(estimate)) {
                est = "";
            } else {
                // The pattern is chosen by the presence of a slash, so a value that mixes dashes
                // and slashes is parsed with the slash pattern.
                String suffix = "yyyy-MM-dd";
                if (estimate.contains("/")) suffix = "yyyy/MM/dd";

                Date date = DateUtils.StrToDate(estimate, suffix);

                if (date == null) {
                    est = "";
                } else {
                    // Only month and day are kept, so values from different years look the same in
                    // the row.
                    est = DateUtils.DateToStr(date, "MM/dd");
                }
            }
        } catch (Exception e) {
            est = "";
            e.printStackTrace();
        }

        return est;
    }
}
