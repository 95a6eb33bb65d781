/*
 * Drop-down list of filter options placed below an anchor view. The constructor defers base
 * initialisation until the anchor and margin are stored, because initPopupWindow and initView read
 * them. Callers pass the options to show(), which toggles the window, sizes the list and loads the
 * data. Tapping an item makes it the only checked entry, reports it to the listener and dismisses
 * the window. getCheckedData reads that checked flag back from the adapter's current list.
 */
package com.galnovik.bttenlibrary.filter;

import android.content.Context;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.galnovik.bttenlibrary.R;
import com.galnovik.bttenlibrary.base.BasePopupWindow;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * des:带查询条件的popupWindow
 */

public final class FilterPopupWindow extends BasePopupWindow {

    private Animation showAnim;
    private View showLocationView;
    private FilterSortAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private FilterClickListener filterClickListener;
    /**
     * Margin in dp applied to both the left and right of the main container; a value of 0 or less
     * leaves its layout untouched.
     */
    private int marginHorizontal;
    private int[] location;

    public FilterPopupWindow(Context context, View showLocationView) {
        this(context, showLocationView, 0);
    }

    /**
     * @param marginHorizontal 需要推内嵌的距离(dp)
     */
    public FilterPopupWindow(Context context, View showLocationView, int marginHorizontal) {
        // Passing false holds off init() until showLocationView and marginHorizontal are set,
        // since initPopupWindow reads the anchor.
        super(context, false);
        this.showLocationView = showLocationView;
        this.marginHorizontal = marginHorizontal;
        init();
    }

    public void setFilterClickListener(FilterClickListener filterClickListener) {
        this.filterClickListener = filterClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_filter_sort_popup;
    }

    @Override
    public void initPopupWindow() {
        // The anchor's screen position is taken here and again on each show(), which places and
        // sizes the window from these coordinates.
        location = new int[2];
        showLocationView.getLocationOnScreen(location);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Style 0 turns off the window's own transition; show() starts the list's slide-in
        // animation instead.
        setAnimationStyle(0);
    }

    @Override
    public void initView() {
        if (marginHorizontal > 0) {
            FrameLayout mMainContainer = findViewById(R.id.fl_filter_sort_main_container);
            // The container gets new wrap_content params carrying the dp margin converted to
            // pixels; for example, 16 dp becomes 48 px on a density-3 screen.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(ConvertUtils.dp2px(marginHorizontal), 0, ConvertUtils.dp2px(marginHorizontal), 0);
            mMainContainer.setLayoutParams(lp);
        }

        mRecyclerView = findViewById(R.id.recycler_view_ui_filter_sort);
        mAdapter = new FilterSortAdapter();
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(onItemClickListener);

        findViewById(R.id.view_filter_sort_main_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.window_drawer_top_in);
    }

    private final BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Clearing every flag first keeps at most one item checked, which getCheckedData
            // relies on. The listener is called before the window is dismissed.
            List<FilterPopupBean.DataBean> data = mAdapter.getData();
            for (FilterPopupBean.DataBean bean : data)
                bean.setChecked(false);
            data.get(position).setChecked(true);
            if (filterClickListener != null) {
                filterClickListener.onFilterItemClick(data.get(position));
            }
            dismiss();
        }
    };

    /**
     * Returns the first checked item, or null when no item in the current data is checked.
     */
    public FilterPopupBean.DataBean getCheckedData() {
        for (FilterPopupBean.DataBean dataBean : mAdapter.getData()) {
            if (dataBean.isChecked()) {
                return dataBean;
            }
        }
        return null;
    }

    /**
     * 显示条件查询
     */
    public void show(List<FilterPopupBean.DataBean> beanList) {
        // The animation starts on every call. A call while the window is showing only dismisses it
        // and ignores beanList.
        mRecyclerView.startAnimation(showAnim);
        if (isShowing()) {
            dismiss();
        } else {
            showLocationView.getLocationOnScreen(location);
            // On API 24 and later the window is placed directly under the anchor. Its height is
            // clipped to the space from the anchor's bottom to the screen's bottom when it is
            // MATCH_PARENT or not smaller than the screen; for example, screen 1920, anchor top
            // 300 and anchor height 120 give 1500.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                int windowHeight = getHeight();
                if (windowHeight == ViewGroup.LayoutParams.MATCH_PARENT || getScreenHeight() <= windowHeight) {
                    setHeight(getScreenHeight() - location[1] - showLocationView.getHeight());
                }
                showAtLocation(showLocationView, Gravity.NO_GRAVITY, location[0], location[1] + showLocationView.getHeight());
                update();
            } else {
                // Older levels use showAsDropDown to place the window under the anchor with no
                // offset.
                showAsDropDown(showLocationView, 0, 0);
                update();
            }
            ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
            // The list is capped at 200 dp; up to four items get 44 dp each, so 3 items give 132
            // dp and an empty list gives 0.
            if (beanList.size() > 4) {
                layoutParams.height = ConvertUtils.dp2px(200);
            }else {
                layoutParams.height = ConvertUtils.dp2px(beanList.size()*44);
            }
            // The caller's beans are shown with their own checked flags, and item taps later
            // change those flags on the same bean objects.
            mAdapter.setNewData(beanList);
        }
    }

    private static class FilterSortAdapter extends BaseQuickAdapter<FilterPopupBean.DataBean, BaseViewHolder> {
        private FilterSortAdapter() {
            super(R.layout.ui_filter_sort_popup_item);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, FilterPopupBean.DataBean item) {
            // The first row hides its divider and is marked non-recyclable, so its holder with the
            // hidden divider is not rebound to another position.
            if(helper.getAdapterPosition()==0){
                helper.setIsRecyclable(false);
                helper.getView(R.id.view_ui_filter_sort_popup_item_line).setVisibility(View.GONE);
            }
            TextView mTextView = helper.getView(R.id.tv_ui_filter_sort_popup_item);
            // The selected state follows the checked flag, which lets the item layout style the
            // chosen entry.
            mTextView.setSelected(item.isChecked());
            VerificationUtil.setViewValue(mTextView, item.getContent());
        }
    }
}
