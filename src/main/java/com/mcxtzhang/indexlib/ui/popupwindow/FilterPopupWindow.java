/*
 * Full-width dropdown under an anchor view that lists FilterPopupBean.DataBean rows with single
 * selection and an optional keyword search. Each show(list) call toggles: when hidden it places
 * the window below the anchor, sizes the list, carries over a selection made in search results,
 * scrolls to the checked row and binds the list; when already showing it dismisses instead.
 * Tapping a row unchecks every row, checks that one, reports it to the FilterItemClickListener and
 * closes. A search filters the adapter's current rows into searchData, which then becomes the
 * adapter's list, while beanListBackup keeps the list last passed to show() so an empty query can
 * restore it.
 */
package com.mcxtzhang.indexlib.ui.popupwindow;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.R;
import com.mcxtzhang.indexlib.base.BasePopupWindow;
import com.mcxtzhang.indexlib.utils.ConvertUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.widget.SearchEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * SearchEditText筛选条件弹出
 */
public final class FilterPopupWindow extends BasePopupWindow {
    private RecyclerView mRecyclerView;
    private FilterSortAdapter mAdapter;
    /**
     * searchData holds the latest search result and becomes the adapter's list after a search;
     * beanListBackup is the list from the most recent show() call.
     */
    private List<FilterPopupBean.DataBean> searchData, beanListBackup;
    private Animation showAnim;

    private FilterItemClickListener filterItemClickListener;
    /**
     * ITEM_SIZE is the row count before the list stops growing; ITEM_HEIGHT is one row's height in
     * dp, and show() multiplies the two.
     */
    public final static int ITEM_SIZE = 4;
    public final static int ITEM_HEIGHT = 44;
    /**
     * Two slots, x then y, filled by getLocationOnScreen().
     */
    private int[] location;
    private final View showLocationView;
    /**
     * In dp; converted to px in initView() and applied to both the left and right side.
     */
    private final int marginHorizontal;
    private final boolean isNeedSearch;


    /**
     * No side margin and no search box.
     */
    public FilterPopupWindow(Context context, View showLocationView) {
        this(context, showLocationView, 0, false);
    }

    public FilterPopupWindow(Context context, View showLocationView, int marginHorizontal) {
        this(context, showLocationView, marginHorizontal, false);
    }

    public FilterPopupWindow(Context context, View showLocationView, boolean isNeedSearch) {
        this(context, showLocationView, 0, isNeedSearch);
    }

    public FilterPopupWindow(Context context, View showLocationView, int marginHorizontal, boolean isNeedSearch) {
        super(context, false);
        this.showLocationView = showLocationView;
        this.marginHorizontal = marginHorizontal;
        this.isNeedSearch = isNeedSearch;
        // Field initializers, including onItemClickListener, have already run at this point, so it
        // is non-null here.
        init();
    }

    public void setFilterItemClickListener(FilterItemClickListener listener) {
        filterItemClickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_filter_sort_popup;
    }

    @Override
    public void initPopupWindow() {
        // The anchor's screen position is read here and again on each show(), which places the
        // window from these coordinates.
        location = new int[2];
        showLocationView.getLocationOnScreen(location);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Style 0 turns off the window's own animation; the list slides in with showAnim instead.
        setAnimationStyle(0);
    }

    @Override
    public void initView() {
        searchData = new ArrayList<>();
        // At 0 the container keeps its layout-file params; otherwise it gets wrap-content params
        // with equal dp-to-px margins on both sides.
        if (marginHorizontal > 0) {
            FrameLayout mMianFrameLayout = findViewById(R.id.fl_filter_sort_main_container);
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mParams.setMargins(ConvertUtils.dp2px(marginHorizontal), 0, ConvertUtils.dp2px(marginHorizontal), 0);
            mMianFrameLayout.setLayoutParams(mParams);
        }

        mRecyclerView = findViewById(R.id.recycler_view_ui_filter_sort);
        mAdapter = new FilterSortAdapter();
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(onItemClickListener);
        if (isNeedSearch) {
            final SearchEditText mSearchView = findViewById(R.id.set_ui_filter_sort);
            mSearchView.setVisibility(View.VISIBLE);
            mSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the search key filters, but returning true consumes every editor
                    // action.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // An empty query first puts back the full list from show(); the filter
                        // below then keeps every row, since any string contains the empty text.
                        if (TextUtilsX.isEmpty(mSearchView.getText())) {
                            mAdapter.setNewData(beanListBackup);
                        }
                        // Copied first because after an earlier search the adapter's list is
                        // searchData itself, and clearing it on the next line would empty the list
                        // being scanned.
                        List<FilterPopupBean.DataBean> shopListData = new ArrayList<>(mAdapter.getData());
                        searchData.clear();
                        for (FilterPopupBean.DataBean entity : shopListData) {
                            // Plain case-sensitive substring match against the current adapter
                            // rows, so a second query narrows the previous result rather than the
                            // full list.
                            if (entity.getContent().contains(mSearchView.getText())) {
                                searchData.add(entity);
                            }
                        }
                        mAdapter.setNewData(searchData);
                        KeyboardUtils.hideSoftInput(getContentView());
                    }
                    return true;
                }
            });
        }

        findViewById(R.id.view_filter_sort_main_bg).setOnClickListener(new View.OnClickListener
                () {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.window_drawer_top_in);
    }

    /**
     * Returns the first checked row in the adapter's current list, or null when none is checked.
     */
    public FilterPopupBean.DataBean getCheckedData() {
        FilterPopupBean.DataBean result = null;
        List<FilterPopupBean.DataBean> data = mAdapter.getData();
        for (FilterPopupBean.DataBean item : data) {
            if (item.isChecked()) {
                result = item;
                break;
            }
        }
        return result;
    }

    /**
     * searchData is null only before initView() creates it; afterwards this scans the last search
     * result.
     */
    public FilterPopupBean.DataBean getSearchCheckedData() {
        FilterPopupBean.DataBean result = null;
        if (searchData == null) {
            return result;
        }
        for (FilterPopupBean.DataBean item : searchData) {
            if (item.isChecked()) {
                result = item;
                break;
            }
        }
        return result;
    }

    public void show(List<FilterPopupBean.DataBean> dataBeanList) {
        // A caller that has no items yet (null) gets an empty popup.
        if (dataBeanList == null) dataBeanList = new ArrayList<>();
        this.beanListBackup = dataBeanList;
        // Played on every call, including the one that only dismisses.
        mRecyclerView.startAnimation(showAnim);
        if (!isShowing()) {
            showLocationView.getLocationOnScreen(location);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                int height = getHeight();
                // With the WRAP_CONTENT set in initPopupWindow() this is skipped; if the height is
                // MATCH_PARENT or at least the screen height, it becomes the space below the
                // anchor, e.g. screen 2000 px, anchor at y 300 and 100 px tall gives 1600 px.
                if (height == ViewGroup.LayoutParams.MATCH_PARENT || getScreenHeight() <= height) {
                    setHeight(getScreenHeight() - location[1] - showLocationView.getHeight());
                }
                // Pins the window just below the anchor, using the position just read.
                showAtLocation(showLocationView, Gravity.NO_GRAVITY, location[0],
                        location[1] + showLocationView.getHeight());
                update();
            } else {
                // Below API 24 the window drops down directly under the anchor with no offset.
                showAsDropDown(showLocationView, 0, 0);
                update();
            }
            ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
            // Five or more rows get a fixed 198 dp, four and a half 44 dp rows; fewer get rows ×
            // 44 dp, e.g. 3 rows give 132 dp.
            if (dataBeanList.size() > ITEM_SIZE) {
                layoutParams.height = ConvertUtils.dp2px(198);
            } else {
                layoutParams.height = ConvertUtils.dp2px(dataBeanList.size() * ITEM_HEIGHT);
            }
            // A row checked in a search result is re-selected in the new list by equal content
            // text, so the selection survives going back to the full list.
            if (getSearchCheckedData() != null) {
                for (FilterPopupBean.DataBean item : dataBeanList) {
                    item.setChecked(item.getContent().equals(getSearchCheckedData().getContent()));
                }
            }
            // Scrolls to the first checked row so the current choice is visible when the popup
            // opens.
            for (int i = 0; i < dataBeanList.size(); i++) {
                if (dataBeanList.get(i).isChecked() && dataBeanList.size() >= i) {
                    mRecyclerView.scrollToPosition(i);
                    break;
                }
            }
            mAdapter.setNewData(dataBeanList);
        } else {
            dismiss();
        }
    }

    private static class FilterSortAdapter extends
            BaseQuickAdapter<FilterPopupBean.DataBean, BaseViewHolder> {

        private FilterSortAdapter() {
            super(R.layout.ui_filter_sort_popup_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterPopupBean.DataBean item) {
            // The first row hides its divider line and is never recycled, so that hidden line is
            // not reused for another position, since the line is never made visible again.
            if (helper.getBindingAdapterPosition() == 0) {
                helper.setIsRecyclable(false);
                helper.getView(R.id.view_ui_filter_sort_popup_item_line).setVisibility(View.GONE);
            }
            TextView textView = helper.getView(R.id.tv_ui_filter_sort_popup_item);
            textView.setSelected(item.isChecked());
            TextUtilsX.setText(textView, item.getContent());
        }
    }

    /**
     * Keeps exactly one row checked: all rows in the adapter's current list are cleared before the
     * tapped one is set.
     */
    private final BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            List<FilterPopupBean.DataBean> dataListBackup = mAdapter.getData();
            for (FilterPopupBean.DataBean item : dataListBackup) {
                item.setChecked(false);
            }
            dataListBackup.get(position).setChecked(true);
            if (filterItemClickListener != null) {
                filterItemClickListener.onFilterPopItemClick(dataListBackup.get(position));
            }
            dismiss();
        }
    };
}
