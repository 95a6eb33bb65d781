/*
 * Renders rows of up to five progress nodes, each row a Data wrapping a PartBean array, and
 * reports taps on a node slot. getView tags each of five slot layouts with the row position and a
 * slot index from 0 to 4. It sets the row header from the first node, then fills the supplier,
 * status and date views through three helpers that map slot i to items[i] and blank any slot with
 * no node. A shared click listener reads the two tags back and passes them to the
 * OnItemClickListener given to setOnItemClickListener.
 */
package com.galnovik.urban.environmental.protection.ui.purchase.item.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.adapter.BtAdapter;
import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.ViewHolder;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.ItemCoordinateBean;

public class AdItemPartInfo extends BtAdapter<AdItemPartInfo.Data> {

    /**
     * Receives (row position, slot index) when a slot is tapped; while it is null, taps are read
     * but dropped.
     */
    private OnItemClickListener onItemClickListener;

    public AdItemPartInfo(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A null parent is passed to inflate, and a non-null convertView is reused as is, so the
        // slot texts and frames are rewritten below on every call.
        if (null == convertView) convertView = mInflater.inflate(R.layout.ad_item_part_info, null);

        TextView tv_part_name = ViewHolder.get(convertView, R.id.tv_part_name);

        LinearLayout ll_first = ViewHolder.get(convertView, R.id.ll_first);
        TextView tv_company_first = ViewHolder.get(convertView, R.id.tv_company_first);
        TextView tv_status_first = ViewHolder.get(convertView, R.id.tv_status_first);
        TextView tv_date_first = ViewHolder.get(convertView, R.id.tv_date_first);

        LinearLayout ll_second = ViewHolder.get(convertView, R.id.ll_second);
        TextView tv_company_second = ViewHolder.get(convertView, R.id.tv_company_second);
        TextView tv_status_second = ViewHolder.get(convertView, R.id.tv_status_second);
        TextView tv_date_second = ViewHolder.get(convertView, R.id.tv_date_second);

        LinearLayout ll_third = ViewHolder.get(convertView, R.id.ll_third);
        TextView tv_company_third = ViewHolder.get(convertView, R.id.tv_company_third);
        TextView tv_status_third = ViewHolder.get(convertView, R.id.tv_status_third);
        TextView tv_date_third = ViewHolder.get(convertView, R.id.tv_date_third);

        LinearLayout ll_fourth = ViewHolder.get(convertView, R.id.ll_fourth);
        TextView tv_company_fourth = ViewHolder.get(convertView, R.id.tv_company_fourth);
        TextView tv_status_fourth = ViewHolder.get(convertView, R.id.tv_status_fourth);
        TextView tv_date_fourth = ViewHolder.get(convertView, R.id.tv_date_fourth);

        LinearLayout ll_fifth = ViewHolder.get(convertView, R.id.ll_fifth);
        TextView tv_company_fifth = ViewHolder.get(convertView, R.id.tv_company_fifth);
        TextView tv_status_fifth = ViewHolder.get(convertView, R.id.tv_status_fifth);
        TextView tv_date_fifth = ViewHolder.get(convertView, R.id.tv_date_fifth);

        ViewHolder.get(convertView, R.id.first_status);
        ViewHolder.get(convertView, R.id.second_status);
        ViewHolder.get(convertView, R.id.third_status);
        ViewHolder.get(convertView, R.id.fourth_status);
        ViewHolder.get(convertView, R.id.fifth_status);

        // Tags are set again on each call because a recycled row may now stand for another
        // position; the two integer resource ids are used here as tag keys.
        ll_first.setTag(R.integer.ac_item_part_info_position_tag, position);
        // The slot index matches the array index used by the fill helpers, so index 0 here is
        // items[0].
        ll_first.setTag(R.integer.ac_item_part_info_index_tag, 0);

        ll_second.setTag(R.integer.ac_item_part_info_position_tag, position);
        ll_second.setTag(R.integer.ac_item_part_info_index_tag, 1);

        ll_third.setTag(R.integer.ac_item_part_info_position_tag, position);
        ll_third.setTag(R.integer.ac_item_part_info_index_tag, 2);

        ll_fourth.setTag(R.integer.ac_item_part_info_position_tag, position);
        ll_fourth.setTag(R.integer.ac_item_part_info_index_tag, 3);

        ll_fifth.setTag(R.integer.ac_item_part_info_position_tag, position);
        ll_fifth.setTag(R.integer.ac_item_part_info_index_tag, 4);

        // The header text comes from bu_time of the first node, after the array is checked with
        // VerificationUtil.noEmpty and items[0] is checked for null; with no first node the header
        // is cleared.
        if (VerificationUtil.noEmpty(getItem(position).getItems()) && null != getItem(position).getItems()[0]) {
            VerificationUtil.setViewValue(tv_part_name, getItem(position).getItems()[0].getBu_time());
        } else tv_part_name.setText("");

        // A header whose first node's bu_time contains "总装" gets red text on its own background.
        // The else branch restores the normal colour and white, so a recycled header does not keep
        // the highlight.
        if (VerificationUtil.noEmpty(getItem(position).getItems()) && null != getItem(position).getItems()[0]
                && isContainTotalPackage(getItem(position).getItems()[0].getBu_time())) {
            tv_part_name.setTextColor(context.getResources().getColor(R.color.secondary_red));
            tv_part_name.setBackgroundResource(R.color.f_host_item_part_total_bg);
        } else {
            tv_part_name.setTextColor(context.getResources().getColor(R.color.ac_item_part_info_item_name_font));
            tv_part_name.setBackgroundResource(android.R.color.white);
        }

        // The three helpers each loop over the same five slots on their own, so their order does
        // not matter; each one guards against null arrays, short arrays and null entries.
        setCompanyText(position, tv_company_first, tv_company_second, tv_company_third, tv_company_fourth, tv_company_fifth);
        setStatusTips(position, tv_status_first, tv_status_second, tv_status_third, tv_status_fourth, tv_status_fifth);
        setPreFinish(position, tv_date_first, tv_date_second, tv_date_third, tv_date_fourth, tv_date_fifth);

        // One listener serves all five slots because the row and slot come from each view's tags,
        // not from variables captured here.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The casts unbox the Integer tags; any exception here, such as a missing tag,
                    // is printed and the tap is ignored.
                    int pos = (int) v.getTag(R.integer.ac_item_part_info_position_tag);
                    int index = (int) v.getTag(R.integer.ac_item_part_info_index_tag);
                    if (null != onItemClickListener) onItemClickListener.onItem(pos, index);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Reassigned on every getView, replacing the listener from the row's previous binding.
        ll_first.setOnClickListener(onClickListener);
        ll_second.setOnClickListener(onClickListener);
        ll_third.setOnClickListener(onClickListener);
        ll_fourth.setOnClickListener(onClickListener);
        ll_fifth.setOnClickListener(onClickListener);

        return convertView;
    }

    /**
     * Slot i shows the supplier of items[i]. Slots past the end of the array, or holding a null
     * node, are blanked, and a null items array blanks all five.
     */
    private void setCompanyText(int pos, TextView v_1, TextView v_2, TextView v_3, TextView v_4, TextView v_5) {
        // Any exception thrown inside the loop is printed and stops the filling, so slots after
        // the failing one keep their earlier text.
        try {
            TextView[] textViews = new TextView[]{v_1, v_2, v_3, v_4, v_5};
            // The loop bound is the five views, not the array length, so a node array longer than
            // five shows only its first five entries.
            for (int i = 0; i < textViews.length; i++) {
                if (null != getItem(pos).getItems() && i < getItem(pos).getItems().length && null != getItem(pos).getItems()[i])
                    VerificationUtil.setViewValue(textViews[i], getItem(pos).getItems()[i].getSupplier());
                else textViews[i].setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Slot i shows items[i].getDtime() passed through formatDate, using the same null, length and
     * null-entry guards as setCompanyText; a slot with no node gets a blank date.
     */
    private void setPreFinish(int pos, TextView v_1, TextView v_2, TextView v_3, TextView v_4, TextView v_5) {
        try {
            TextView[] textViews = new TextView[]{v_1, v_2, v_3, v_4, v_5};
            for (int i = 0; i < textViews.length; i++) {
                if (null != getItem(pos).getItems() && i < getItem(pos).getItems().length && null != getItem(pos).getItems()[i])
                    VerificationUtil.setViewValue(textViews[i], formatDate(getItem(pos).getItems()[i].getDtime()));
                else textViews[i].setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setPreFinish(int pos, TextView[] textViews) {
        try {
            for (int i = 0; i < textViews.length; i++) {
                if (i < getItem(pos).getItems().length && null != getItem(pos).getItems()[i]) {
                    VerificationUtil.setViewValue(textViews[i], formatDate(getItem(pos).getItems()[i].getDtime()));
                } else textViews[i].setText("");

                setTextColorByState(textViews[i], getItem(pos).getItems()[i].getState());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Slot i gets the string resource ac_item_part_info_item_node filled with the node name and
     * the getStateDesByState text for its state, and the status view's parent gets its background
     * from setBgByState. Example: a node in state "2" gets the description from case "2" and the
     * drawable_item_part_info_wrong frame, while a missing node gets empty text and, through state
     * "", a white frame.
     */
    private void setStatusTips(int pos, TextView v_1, TextView v_2, TextView v_3, TextView v_4, TextView v_5) {
        try {
            TextView[] textViews = new TextView[]{v_1, v_2, v_3, v_4, v_5};
            for (int i = 0; i < textViews.length; i++) {
                if (null != getItem(pos).getItems() && i < getItem(pos).getItems().length && null != getItem(pos).getItems()[i])
                    textViews[i].setText(String.format(context.getString(R.string.ac_item_part_info_item_node),
                            getItem(pos).getItems()[i].getNode_name(), getStateDesByState(getItem(pos).getItems()[i].getState())));
                else textViews[i].setText("");

                // The background goes on the parent of the status TextView, not on the text view
                // itself; the else branch passes "" so a recycled frame returns to white.
                if (null != getItem(pos).getItems() && i < getItem(pos).getItems().length && null != getItem(pos).getItems()[i])
                    setBgByState((View) textViews[i].getParent(),
                            getItem(pos).getItems()[i].getState());
                else setBgByState((View) textViews[i].getParent(), "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setStatusTips(int pos, TextView[] textViews, View[] views) {
        try {
            for (int i = 0; i < textViews.length; i++) {
                if (i < getItem(pos).getItems().length && null != getItem(pos).getItems()[i])
                    textViews[i].setText(String.format(context.getString(R.string.ac_item_part_info_item_node),
                            getItem(pos).getItems()[i].getNode_name(), getStateDesByState(getItem(pos).getItems()[i].getState())));
                else textViews[i].setText("");

                if (null != getItem(pos).getItems()[i])
                    setBgByState(views[i], getItem(pos).getItems()[i].getState());
                else setBgByState(views[i], "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据节点的进度状态，获取状态文字表达
     *
     * @param state 节点的进度状态
     * @return 状态文字表达
     */
    private String getStateDesByState(String state) {
        // An unknown or null state falls back to "启动", the same text as "0".
        String des = "启动";
        // A switch on a null String throws NullPointerException, so null is mapped to "" first and
        // then takes the fallback.
        switch (state == null ? "" : state) {
            case "0":
                des = "启动";
                break;
            case "1":
                des = "跟踪";
                break;
            case "2":
                des = "催收";
                break;
            case "3":
                des = "延期";
                break;
        }
        return des;
    }

    /**
     * 根据节点的进度状态，设置自身状态文字描述部分 背景框
     *
     * @param view  要设置背景的状态文字描述部分
     * @param state 节点的进度状态
     */
    private void setBgByState(View view, String state) {
        // State "0" and any unknown or null state all give a white background.
        switch (state == null ? "" : state) {
            case "0":
                view.setBackgroundResource(android.R.color.white);
                break;
            case "1":
                view.setBackgroundResource(R.drawable.drawable_item_part_info_track);
                break;
            case "2":
                view.setBackgroundResource(R.drawable.drawable_item_part_info_wrong);
                break;
            case "3":
                view.setBackgroundResource(R.drawable.drawable_item_part_info_alarm);
                break;
            default:
                view.setBackgroundResource(android.R.color.white);
                break;
        }
    }

    private void setTextColorByState(TextView textView, String state) {
        switch (state) {
            case "1":
                textView.setTextColor(0xFFFBDDA1);
                break;
            case "2":
                textView.setTextColor(0xFFF09723);
                break;
            case "3":
                textView.setTextColor(0xFFD7240E);
                break;
            default:
                textView.setTextColor(0xFF000000);
                break;
        }
    }

    /**
     * Returns "" for null or empty input. A value with two or more slashes is parsed as
     * yyyy/MM/dd, and one with no slash as yyyy-MM-dd; both are rewritten as MM/dd. A value with
     * exactly one slash is returned untouched. Any exception while parsing or formatting gives "".
     */
    private String formatDate(String currDate) {
        if (TextUtils.isEmpty(currDate)) return "";
        try {
            if (currDate.contains("/")) {
                // Dropping the first slash and still finding one proves there are at least two
                // slashes, as in yyyy/MM/dd.
                if (currDate.replaceFirst("/", "").contains("/"))
                    currDate = DateUtils.DateToStr(DateUtils.StrToDate(currDate, "yyyy/MM/dd"), "MM/dd");
            } else currDate = DateUtils.DateToStr(DateUtils.StrToDate(currDate, "yyyy-MM-dd"), "MM/dd");
        } catch (Exception e) {
            e.printStackTrace();
            currDate = "";
        }
        return currDate;
    }

    /**
     * A null name returns false instead of throwing.
     */
    private boolean isContainTotalPackage(String partName) {
        return null != partName && partName.contains("总装");
    }

    /**
     * Row model: items holds the row's nodes in slot order. It may be null, shorter than five (the
     * missing slots are blanked) or longer (the extra nodes are not shown).
     */
    public static class Data {
        private ItemCoordinateBean.PartBean[] items;

        public ItemCoordinateBean.PartBean[] getItems() {
            return items;
        }

        public void setItems(ItemCoordinateBean.PartBean[] items) {
            this.items = items;
        }
    }

    /**
     * position is the adapter row and index is the slot from 0 to 4, which is also the index into
     * that row's Data items array.
     */
    public interface OnItemClickListener {
        void onItem(int position, int index);
    }
}
