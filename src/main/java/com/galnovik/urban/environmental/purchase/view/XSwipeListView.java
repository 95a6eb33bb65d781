/*
 * Adds swipe-to-reveal rows on top of XListView's vertical scrolling. setAdapter wraps the adapter
 * so each row is laid out wider than the list. onInterceptTouchEvent records the down point and
 * the touched row and closes a row left open elsewhere. Once a move is judged horizontal, the
 * gesture is taken from the list and onTouchEvent scrolls the row's content. touchedRow and
 * openedRow are shared between the touch methods and the adapter's getView, which resets recycled
 * rows other than the open one.
 */
package com.galnovik.urban.environmental.purchase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import com.galnovik.bttenlibrary.view.xlist.XListView;

/**
 * XListView whose rows slide left to show an action area of rightViewWidth pixels at their right
 * end. Each row is laid out rightViewWidth wider than the list, so its action views sit just past
 * the right edge until the row slides. A row opens when dragged past half the width, and closes
 * when another touch starts.
 */
public class XSwipeListView extends XListView {

    private final int touchSlop;
    private int rightViewWidth;
    private float downX, downY;
    /**
     * Set once a drag is judged horizontal and cleared on each down and on release; until then
     * moves go to the list's own scrolling.
     */
    private boolean swiping;
    private View touchedRow, openedRow;

    public XSwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRightViewWidth(int rightViewWidth) {
        this.rightViewWidth = rightViewWidth;
        // The adapter reads this width in getView, so the rows are laid out again at their new
        // width.
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new WidenAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
            int position = pointToPosition((int) downX, (int) downY);
            // pointToPosition gives an adapter position, while getChildAt takes an index among the
            // visible children, hence the subtraction. A touch outside any row leaves touchedRow
            // null, which disables swiping for this gesture.
            touchedRow = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
            if (openedRow != null && openedRow != touchedRow) {
                openedRow.scrollTo(0, 0);
                openedRow = null;
            }
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && isHorizontalDrag(ev)) {
            swiping = true;
            // Returning true takes the rest of the gesture from the children, so later moves
            // arrive in onTouchEvent.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swiping && ev.getAction() == MotionEvent.ACTION_MOVE && isHorizontalDrag(ev)) swiping = true;
        if (!swiping || touchedRow == null) return super.onTouchEvent(ev);
        // An open row starts from rightViewWidth, so dragging right closes it. With a width of
        // 200, an open row dragged 50 px right gives 200 + (-50) = 150, kept within 0 to 200.
        int start = touchedRow == openedRow ? rightViewWidth : 0;
        int scroll = Math.max(0, Math.min(rightViewWidth, start + (int) (downX - ev.getX())));
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                touchedRow.scrollTo(scroll, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The row snaps to the nearer end: with a width of 200, a scroll of 101 opens it
                // and 100 closes it.
                boolean open = scroll > rightViewWidth / 2;
                touchedRow.scrollTo(open ? rightViewWidth : 0, 0);
                openedRow = open ? touchedRow : null;
                swiping = false;
                break;
        }
        return true;
    }

    private boolean isHorizontalDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX), dy = Math.abs(ev.getY() - downY);
        // A drag counts as horizontal only past the touch slop and when wider than it is tall.
        // With no action width or no touched row, every drag stays with the list.
        return rightViewWidth > 0 && touchedRow != null && dx > touchSlop && dx > dy;
    }

    /**
     * Hands out the wrapped adapter's rows with a width of the list plus rightViewWidth.
     */
    private class WidenAdapter extends android.widget.BaseAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        WidenAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            // Passes the wrapped adapter's change and invalidation notices on to this wrapper's
            // observers, which include the list.
            adapter.registerDataSetObserver(new android.database.DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = adapter.getView(position, convertView, parent);
            // Uses the list's inner width. Before the list is measured getWidth is 0, so width is
            // not above rightViewWidth and MATCH_PARENT is used instead.
            int width = getWidth() - getPaddingLeft() - getPaddingRight() + rightViewWidth;
            view.setLayoutParams(new AbsListView.LayoutParams(width > rightViewWidth ? width : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // A recycled view may still be scrolled from the row it showed before, so every row
            // but the open one is reset.
            if (view != openedRow) view.scrollTo(0, 0);
            return view;
        }
    }
}
