/*
 * Binds one list row per item. The status switch sets the label, badge colour, count text and
 * progress-bar colour. A positive closing value then overrides the badge and hides the progress
 * area. One labelled stage view per node is rebuilt inside the node container. The progress bar is
 * filled only when both counts pass the isInteger check and are greater than zero.
 */
package com.galnovik.urban.environmental.debugging.externalui.home.fragmenthome;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.view.progress.AnimatedProgressBar;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.ItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.regex.Pattern;

public class ItemListAdapter extends BaseQuickAdapter<ItemBean.DataBean, BaseViewHolder> {

    public ItemListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemBean.DataBean item) {

        // Marking the holder non-recyclable keeps RecyclerView from giving this row to another
        // position, so state set below and never reset, such as the hidden progress container of a
        // closed item, does not carry over to other rows.
        helper.setIsRecyclable(false);
        helper.setText(R.id.tv_item_name,item.getItemName());

        TextView textView = helper.getView(R.id.text_current_status_content);
        AnimatedProgressBar animatedProgressBar = helper.getView(R.id.apb_list_item_progress);
        ImageView ivDot = helper.getView(R.id.iv_list_item_progress_bar_dot);
        View rl = helper.getView(R.id.rl_item_progress_container);
        int itemStatus = item.getItemStatus();
        // Status 0 applies the alarm style in red, and 1, 2 and 3 share the green in-progress
        // style; any other value leaves the label, colours and dot as they were.
        switch (itemStatus) {
            case 0:
                TextUtilsX.setText(textView, "报警");
                helper.setBackgroundColor(R.id.item_current_status, Color.parseColor("#E52200"));
                // The count text is built from the raw strings, so "3" and "5" show as 3/5 after
                // the prefix, whether or not they parse as numbers.
                helper.setText(R.id.tv_item_current_status_count, "底线项：" + item.getDisplay() + "/" + item.getDisplaySum());
                animatedProgressBar.setProgressColor(Color.parseColor("#E52200"));
                ivDot.setImageResource(R.drawable.shape_progress_dot_red);
                break;
            case 1:
            case 2:
            case 3:
                TextUtilsX.setText(textView, "进行");
                helper.setBackgroundColor(R.id.item_current_status, Color.parseColor("#40C99F"));
                helper.setText(R.id.tv_item_current_status_count, "底线项：" + item.getDisplay() + "/" + item.getDisplaySum());
                animatedProgressBar.setProgressColor(Color.parseColor("#40C99F"));
                ivDot.setImageResource(R.drawable.shape_progress_dot_green);
                break;
            default:

                break;
        }

        // This runs after the status switch, so a positive closing value wins for any status: the
        // badge turns grey, the label is replaced and the whole progress container is removed from
        // layout.
        if (!TextUtils.isEmpty(item.getIsClosing()) && isInteger(item.getIsClosing()) && Integer.parseInt(item.getIsClosing()) > 0) {
            helper.setBackgroundColor(R.id.item_current_status, Color.parseColor("#C6C6C6"));
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            TextUtilsX.setText(textView, "并网完成");
            rl.setVisibility(View.GONE);
        }

        LinearLayout linearLayout = helper.getView(R.id.item_node);
        // Clears stage views left by an earlier convert on this holder, so repeated binds do not
        // stack duplicates.
        linearLayout.removeAllViews();
        // Density converts dp to pixels for the margin below; for example, 16 dp at density 2.0
        // gives a 32 px right margin.
        float density = mContext.getResources().getDisplayMetrics().density;
        if (item.getCurrentNode() != null) {
            for (ItemBean.DataBean.NodeBean nodeBean : item.getCurrentNode()) {
                ImageView imageView = new ImageView(mContext);
                TextView displayImg = new TextView(mContext);
                displayImg.setText("阶段：");
                displayImg.setTextSize(12);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.rightMargin = (int) (16 * density);
                // Starts from the first node icon, so a node value outside 0 to 3 still gets a
                // drawable instead of null.
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.node_1);
                switch (nodeBean.getNode()) {
                    case 0:
                        imageView.setImageResource(R.mipmap.node_1);
                        drawable = mContext.getResources().getDrawable(R.mipmap.node_1);
                        break;
                    case 1:
                        imageView.setImageResource(R.mipmap.node_2);
                        drawable = mContext.getResources().getDrawable(R.mipmap.node_2);
                        break;
                    case 2:
                        imageView.setImageResource(R.mipmap.node_3);
                        drawable = mContext.getResources().getDrawable(R.mipmap.node_3);
                        break;
                    case 3:
                        imageView.setImageResource(R.mipmap.node_4);
                        drawable = mContext.getResources().getDrawable(R.mipmap.node_4);
                        break;
                    default:
                        break;
                }
                // setCompoundDrawables draws with the drawable's current bounds, which start
                // empty, so they are set to its minimum size first or the icon would not show.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                displayImg.setCompoundDrawables(null, null, drawable, null);
                linearLayout.addView(displayImg, layoutParams);
            }
        }

        // Both counts must be non-empty, integer-shaped and above zero; otherwise the bar keeps
        // whatever max and progress it already had.
        if (!TextUtils.isEmpty(item.getDisplay()) && isInteger(item.getDisplay()) && Integer.parseInt(item.getDisplay()) > 0
                && !TextUtils.isEmpty(item.getDisplaySum()) && isInteger(item.getDisplaySum()) && Integer.parseInt(item.getDisplaySum()) > 0) {
            // The max is the total plus one: with display 3 and sum 5 the bar gets max 6 and
            // progress 3, and the dot view is handed to the bar along with the progress.
            animatedProgressBar.setMax(Integer.parseInt(item.getDisplaySum())+1);
            animatedProgressBar.setProgress(Integer.parseInt(item.getDisplay()), ivDot);
        }
    }

    /**
     * Matches an optional leading + or - followed by any number of digits, so an empty string also
     * matches; the callers here test TextUtils.isEmpty first.
     */
    public static boolean isInteger(String str) {
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }
}
