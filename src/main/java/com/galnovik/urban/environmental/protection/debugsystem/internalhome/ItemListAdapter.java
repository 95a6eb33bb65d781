/*
 * Binds one item row: it sets the name, a status label and colour from the item status, a grey
 * "completed" state when isClosing is a positive integer, one stage label per current node, and a
 * progress bar sized from display and displaySum. isInteger checks a string against an optional
 * sign followed by digits before any parseInt call.
 */
package com.galnovik.urban.environmental.protection.debugsystem.internalhome;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.view.progress.AnimatedProgressBar;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.utils.TextUtilsX;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.regex.Pattern;

public class ItemListAdapter extends BaseQuickAdapter<ItemBean.DataBean, BaseViewHolder> {

    public ItemListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemBean.DataBean item) {
        // Holders are not reused, so views that only some branches change, such as the progress
        // container hidden for closed items, do not carry over to another row.
        helper.setIsRecyclable(false);
        helper.setText(R.id.tv_item_name, item.getItemName());
        TextView mCurrentStatusText = helper.getView(R.id.text_current_status_content);
        AnimatedProgressBar mAnimatedProgressBar = helper.getView(R.id.apb_list_item_progress);
        ImageView mImageDot = helper.getView(R.id.iv_list_item_progress_bar_dot);
        View mProgressContainer = helper.getView(R.id.rl_item_progress_container);

        // Status 0 gives a red alarm style and 1 to 3 give the green in-progress style; any other
        // value leaves these views as the layout defines them.
        switch (item.getItemStatus()) {
            case 0://报警
                TextUtilsX.setText(mCurrentStatusText, "报警");
                helper.setBackgroundColor(R.id.item_current_status, Color.parseColor("#E52200"));
                helper.setText(R.id.tv_item_current_status_count, "底线项：" + item.getDisplay() + "/" + item.getDisplaySum());
                mAnimatedProgressBar.setProgressColor(Color.parseColor("#E52200"));
                mImageDot.setImageResource(R.drawable.shape_progress_dot_red);
                break;
            case 1:
            case 2:
            case 3:
                TextUtilsX.setText(mCurrentStatusText, "进行");
                helper.setBackgroundColor(R.id.item_current_status, Color.parseColor("#40C99F"));
                helper.setText(R.id.tv_item_current_status_count, "底线项：" + item.getDisplay() + "/" + item.getDisplaySum());
                mAnimatedProgressBar.setProgressColor(Color.parseColor("#40C99F"));
                mImageDot.setImageResource(R.drawable.shape_progress_dot_green);
                break;
        }



        // A positive integer in isClosing overrides the status style with grey and white text and
        // hides the progress bar.
        if (!TextUtils.isEmpty(item.getIsClosing()) && isInteger(item.getIsClosing()) && Integer.parseInt(item.getIsClosing()) > 0) {
            helper.setBackgroundColor(R.id.item_current_status, Color.parseColor("#C6C6C6"));
            mCurrentStatusText.setTextColor(Color.parseColor("#FFFFFF"));
            TextUtilsX.setText(mCurrentStatusText, "并网完成");
            mProgressContainer.setVisibility(View.GONE);
        }

        LinearLayout nodeLayout = helper.getView(R.id.item_node);
        // Old node views are removed first so that rebinding the row does not stack duplicate
        // stage labels.
        nodeLayout.removeAllViews();
        // Density turns the 16 dp margin into pixels; for example, a density of 2.0 gives a 32 px
        // right margin.
        float density = mContext.getResources().getDisplayMetrics().density;
        for (ItemBean.DataBean.NodeBean i : item.getCurrentNode()) {
            ImageView node = new ImageView(mContext);
            TextView nodeText = new TextView(mContext);
            nodeText.setText("阶段：");
            nodeText.setTextSize(12);
            LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imgParams.rightMargin = (int) (16 * density);
            // node_1 is the default, so a node value outside 0 to 3 still gets the first icon.
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.node_1);
            switch (i.getNode()) {
                case 0:
                    node.setImageResource(R.mipmap.node_1);
                    drawable = mContext.getResources().getDrawable(R.mipmap.node_1);
                    break;
                case 1:
                    node.setImageResource(R.mipmap.node_2);
                    drawable = mContext.getResources().getDrawable(R.mipmap.node_2);
                    break;
                case 2:
                    node.setImageResource(R.mipmap.node_3);
                    drawable = mContext.getResources().getDrawable(R.mipmap.node_3);
                    break;
                case 3:
                    node.setImageResource(R.mipmap.node_4);
                    drawable = mContext.getResources().getDrawable(R.mipmap.node_4);
                    break;
            }
            // Bounds must be set before setCompoundDrawables, or the drawable is not drawn; here
            // they use the drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            nodeText.setCompoundDrawables(null, null, drawable, null);
            // Only the text label is added, with its icon drawn on the right.
            nodeLayout.addView(nodeText, imgParams);
        }

        // The bar is set only when both display and displaySum are positive integers; otherwise it
        // keeps its previous values.
        if (!TextUtils.isEmpty(item.getDisplay()) && isInteger(item.getDisplay()) && Integer.parseInt(item.getDisplay()) > 0) {
            if (!TextUtils.isEmpty(item.getDisplaySum()) && isInteger(item.getDisplaySum()) && Integer.parseInt(item.getDisplaySum()) > 0) {
                // The max is one more than the total. For example, display "3" and displaySum "5"
                // give max 6 and progress 3, and the dot image is passed along with the progress.
                mAnimatedProgressBar.setMax(Integer.parseInt(item.getDisplaySum()) + 1);
                mAnimatedProgressBar.setProgress(Integer.parseInt(item.getDisplay()), mImageDot);
            }
        }

    }

    public static boolean isInteger(String str) {
        // The digits are optional, so the pattern matches the empty string and a lone sign;
        // callers check for empty text first with TextUtils.isEmpty.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

}
