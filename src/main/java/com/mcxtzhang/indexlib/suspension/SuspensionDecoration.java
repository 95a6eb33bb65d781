/*
 * Stand-in for the index-bar library's SuspensionDecoration (an outside library copied into this
 * package, not served by any registry): draws a letter title above the first item of each letter
 * group, and keeps the current group's title pinned at the top of the list.
 */
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    /**
     * Must be in the adapter's order and grouped by tag, because titles are read by layout
     * position; sortSourceDatas produces that order.
     */
    private List<? extends BaseIndexPinyinBean> mDatas;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTitleHeight;
    private final int mPaddingLeft;

    public SuspensionDecoration(Context context, List<? extends BaseIndexPinyinBean> datas) {
        mDatas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are in dp: at density 2 the title is 60 px tall and the text starts 20 px in.
        mTitleHeight = (int) (30 * density);
        mPaddingLeft = (int) (10 * density);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    /**
     * Needed after the list object is replaced; in-place changes are seen without it, since only
     * the reference is kept.
     */
    public SuspensionDecoration setmDatas(List<? extends BaseIndexPinyinBean> datas) {
        mDatas = datas;
        return this;
    }

    /**
     * Out-of-range positions, such as the -1 that LinearLayoutManager reports for an empty list,
     * give null and so draw no title.
     */
    private String tagAt(int position) {
        if (mDatas == null || position < 0 || position >= mDatas.size()) {
            return null;
        }
        return mDatas.get(position).getBaseIndexTag();
    }

    /**
     * The first item and every item whose tag differs from the one before start a group.
     */
    private boolean isGroupStart(int position) {
        String tag = tagAt(position);
        // With tags A, A, B, the items at positions 0 and 2 start groups; an item with a null tag
        // never does.
        return tag != null && (position == 0 || !tag.equals(tagAt(position - 1)));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Only group starts get a gap of one title height above them, and onDraw fills that gap
        // with the title.
        outRect.set(0, isGroupStart(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            if (isGroupStart(position)) {
                // The title sits just above the item's top margin, in the gap that getItemOffsets
                // reserved.
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                drawTitle(c, parent.getPaddingLeft(), bottom - mTitleHeight, parent.getWidth() - parent.getPaddingRight(), bottom, tagAt(position));
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // findFirstVisibleItemPosition exists only on LinearLayoutManager, so other layouts get no
        // pinned title.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int first = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        String tag = tagAt(first);
        if (tag == null) {
            return;
        }
        int top = parent.getPaddingTop();
        // The pinned title is pushed up by the next group's title.
        View child = parent.findViewHolderForLayoutPosition(first) == null ? null : parent.findViewHolderForLayoutPosition(first).itemView;
        // When the next item starts a new group and the first visible item's bottom rises above
        // the title's lower edge, the title moves up with it. For example, top padding 0, a 60 px
        // title and a bottom at 40 px give top -20.
        if (child != null && isGroupStart(first + 1) && child.getBottom() < top + mTitleHeight) {
            top = child.getBottom() - mTitleHeight;
        }
        drawTitle(c, parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mTitleHeight, tag);
    }

    private void drawTitle(Canvas c, int left, int top, int right, int bottom, String tag) {
        mPaint.setColor(Color.parseColor("#F2F2F2"));
        c.drawRect(left, top, right, bottom, mPaint);
        mPaint.setColor(Color.parseColor("#666666"));
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // The baseline is the box centre minus half of top plus bottom, which centres the glyphs:
        // for top -15 and bottom 4 in a 0..60 box it is 30 + 5.5 = 35.5.
        c.drawText(tag, left + mPaddingLeft, (top + bottom) / 2f - (metrics.top + metrics.bottom) / 2, mPaint);
    }
}
