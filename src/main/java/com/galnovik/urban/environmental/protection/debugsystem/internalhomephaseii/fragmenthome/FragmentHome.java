/*
 * Project home screen. It fetches the project types, builds a type filter popup from them, and
 * then loads a paged project list filtered by type, year and month. initData first requests the
 * types, and only the success callback of that request starts the first list request, using the
 * typeId that initPop chose. Every getData call reads the shared fields page, typeId, filterYear
 * and filterMonth. A filter change, pull-to-refresh or reload resets page to 1 before the call,
 * while load-more increments it. Pressing back twice within two seconds exits the app.
 */
package com.galnovik.urban.environmental.protection.debugsystem.internalhomephaseii.fragmenthome;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.bttenlibrary.filter.FilterClickListener;
import com.galnovik.bttenlibrary.filter.FilterPopupBean;
import com.galnovik.bttenlibrary.filter.FilterPopupWindow;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.application.MyApplication;
import com.galnovik.urban.environmental.protection.debugsystem.briefing.BriefingActivity;
import com.galnovik.urban.environmental.protection.debugsystem.debugoverallplanning.DebugOverallPlanningActivity;
import com.galnovik.urban.environmental.protection.debugsystem.http.HttpUtil;
import com.galnovik.urban.environmental.protection.debugsystem.internalhome.ItemBean;
import com.galnovik.urban.environmental.protection.debugsystem.internalhome.ItemListAdapter;
import com.galnovik.urban.environmental.protection.debugsystem.internalhome.ItemTypeBean;
import com.galnovik.urban.environmental.protection.debugsystem.itemdetail.ItemDetailActivity;
import com.galnovik.urban.environmental.protection.lazfragment.LazyFragment;
import com.galnovik.urban.environmental.protection.ui.purchase.item.detail.adapter.AdFilter;
import com.galnovik.urban.environmental.protection.ui.search.AcSearch;
import com.galnovik.urban.environmental.protection.ui.supplier.item.DialogAttendanceRecord;
import com.galnovik.urban.environmental.protection.utils.CalendarUtil;
import com.galnovik.urban.environmental.protection.utils.CompatiblePopupwindow;
import com.galnovik.urban.environmental.protection.utils.DateUtils;
import com.galnovik.urban.environmental.protection.utils.TextUtilsX;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 项目首页
 */

public class FragmentHome extends LazyFragment implements View.OnClickListener {
    private RecyclerView itemList;
    private ItemListAdapter adapter;
    private LoadManager loadManager;
    private SwipeRefreshLayout refresh;
    /**
     * Counts back presses inside the current two-second window.
     */
    private int backCount = 0;
    /**
     * One-based page number. Page 1 replaces the list, and higher pages are appended to it.
     */
    private int page = 1;
    private TextView typeCondition;
    /**
     * Stays 0 until initPop selects the first type, so with no types the list is requested with
     * typeCondition 0.
     */
    private int typeId;

    private FilterPopupWindow mFilterPopupWindow;
    private List<FilterPopupBean.DataBean> filterBean;
    private List<ItemTypeBean.DataBean> itemTypeBeans;
    private View v_split;

    private View mToolbarLeftView;
    private TextView mSortTimeView, mToolbarRightView;
    private AdFilter popAdapter;
    private CompatiblePopupwindow mPop;
    /**
     * Both fields are null until a month is picked and become empty strings after 重置. They go into
     * every request map as they are.
     */
    private String filterYear;
    private String filterMonth;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_internal_home;
    }

    @Override
    protected void initView() {

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar_home);
        initToolbar(mToolbar);
        mToolbarLeftView = findViewById(R.id.tv_toolbar_home_left);
        findViewById(R.id.tv_toolbar_home_title);

        v_split = findViewById(R.id.v_split);
        typeCondition = (TextView) findViewById(R.id.internal_home_condition_search);
        refresh = (SwipeRefreshLayout) findViewById(R.id.internal_home_refresh);
        itemList = (RecyclerView) findViewById(R.id.internal_home_item_list);
        adapter = new ItemListAdapter(R.layout.item_list_item);
        itemList.setAdapter(adapter);
        loadManager = new LoadManager(refresh.getRootView());
        mToolbarRightView = (TextView) findViewById(R.id.tv_toolbar_home_xmjb);
        mSortTimeView = (TextView) findViewById(R.id.internal_home_condition_time);

        // The attendance dialog shows only when the stored "beOut" value is exactly "0".
        if ("0".equals(SharePreferenceUtils.getValueByString("beOut"))) {
            showAttendanceRecordDialog();
        }
    }

    @Override
    protected void initListener() {
        mSortTimeView.setOnClickListener(this);
        mToolbarLeftView.setOnClickListener(this);
        typeCondition.setOnClickListener(this);
        findViewById(R.id.internal_home_text_search).setOnClickListener(this);
        mToolbarRightView.setOnClickListener(this);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page is reset before fetching so the result replaces the current rows instead of
                // being appended.
                page = 1;
                getData(typeId);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ItemBean.DataBean dataBean = (ItemBean.DataBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("itemId", dataBean.getItemId());
                jump(ItemDetailActivity.class, bundle);
            }
        });
        // Page is advanced before the request, so getData asks for the next page and appends what
        // comes back.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getData(typeId);
            }
        }, itemList);
    }

    @Override
    protected void initData() {
        // The list is created before getItemType, because initPop appends the types to it when
        // they arrive.
        filterBean = new ArrayList<>();
        getItemType();
    }

    @Override
    public void onClick(View view) {
        if (view == mToolbarLeftView) {
            jump(DebugOverallPlanningActivity.class);
        } else if (view.getId() == R.id.internal_home_text_search) {
            jump(AcSearch.class); // 搜索
        } else if (view == typeCondition) {
            // The popup exists only after at least one type has loaded, so taps before that do
            // nothing.
            if (mFilterPopupWindow != null) {
                mFilterPopupWindow.show(filterBean);
            }
        } else if (view == mToolbarRightView) {
            jump(BriefingActivity.class);
        } else if (view == mSortTimeView) {
            showTimePicker(mSortTimeView);
        }
    }

    // 显示出入登记的弹框
    private void showAttendanceRecordDialog() {
        DialogAttendanceRecord dialogAttendanceRecord = new DialogAttendanceRecord(getActivity());
        dialogAttendanceRecord.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Each press adds to the count and posts its own reset to 0 after 2000 ms.
                // Pressing at 0 s gives a count of 1 and a toast, and a second press at 1.5 s
                // reaches 2 and exits. A press at 3 s counts as 1 again, because the reset ran at
                // 2 s.
                backCount = backCount + 1;
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backCount = 0;
                    }
                }, 2000);
                if (backCount == 2) {
                    refresh.removeCallbacks(null);
                    MyApplication.getInstance().exit();
                } else {
                    ShowToast.showToast(getContext(), "再按一次退出程序");
                }
                // Back is always consumed here and never reaches super.onKeyDown.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //项目类型
    private void getItemType() {
        Class<ItemTypeBean> itemTypeBeanClass = ItemTypeBean.class;
        HashMap<String, String> params = new HashMap<>();
        HttpUtil.doGet(itemTypeBeanClass, "getItemType", params, new ICallBackData<ItemTypeBean>() {
            @Override
            public void onSuccess(ItemTypeBean body) {
                // initPop runs only when at least one type arrives, and it sets typeId before the
                // getData call below uses it.
                if (VerificationUtil.getSize(body.getData()) > 0) {
                    itemTypeBeans = body.getData();
                    initPop();
                }
                // The list loads with the preselected type, or type 0 when no types arrived. On
                // error only a toast appears, and no list request is made.
                getData(typeId);
            }

            @Override
            public void onError(String err) {
                ShowToast.showToast(err);
            }
        });
    }

    //pop
    private void initPop() {
        // Each filter entry stores the type id as a boxed Integer in its tag, which is cast back
        // when the entry is selected.
        mFilterPopupWindow = new FilterPopupWindow(getContext(), findViewById(R.id.v_split));
        mFilterPopupWindow.setFilterClickListener(new FilterClickListener() {
            @Override
            public void onFilterItemClick(FilterPopupBean.DataBean item) {
                //选中的type
                VerificationUtil.setViewValue(typeCondition, item.getContent());
                // Choosing a type updates the label and typeId, shows the refresh spinner and
                // reloads from page 1.
                typeId = (Integer) item.getTag();
                refresh.setRefreshing(true);
                page = 1;
                getData(typeId);
            }
        });

        if (itemTypeBeans != null && itemTypeBeans.size() > 0) {
            for (int i = 0; i < itemTypeBeans.size(); i++) {
                // The type id string is parsed with Integer.valueOf, so a non-numeric id would
                // throw NumberFormatException.
                filterBean.add(new FilterPopupBean.DataBean(Integer.valueOf(itemTypeBeans.get(i).getTypeId()), itemTypeBeans.get(i).getTypeName()));
            }
        }

        // The first type is preselected: it is checked, its name is shown in typeCondition, and
        // its id becomes typeId before the first list request.
        if (filterBean.size() > 0) {
            filterBean.get(0).setChecked(true);
            VerificationUtil.setViewValue(typeCondition, filterBean.get(0).getContent());
            typeId = (Integer) filterBean.get(0).getTag();
        }
    }

    //根据项目类型加载对应数据
    private void getData(int id) {
        HashMap<String, String> map = new HashMap<>();
        // All four parameters are sent on every call. Year and month may be null before any month
        // is picked, or empty after a reset.
        map.put("typeCondition", String.valueOf(id));
        map.put("page", String.valueOf(page));
        map.put("year", filterYear);
        map.put("month", filterMonth);
        HttpUtil.doGet(ItemBean.class, "ItemsDebugInfoInternal", map, new ICallBackData<ItemBean>() {
            @Override
            public void onSuccess(ItemBean body) {
                refresh.setRefreshing(false);
                refresh.setVisibility(View.VISIBLE);
                if (VerificationUtil.getSize(body.getData()) > 0) {
                    // A non-empty result on page 1 replaces the rows, and a later page appends
                    // them. In both cases loadMoreComplete stops the footer spinner.
                    if (page == 1) {
                        adapter.setNewData(body.getData());
                    } else {
                        adapter.addData(body.getData());
                    }

                    loadManager.loadSuccess();
                    adapter.loadMoreComplete();
                } else if (page == 1) {
                    adapter.setNewData(null);
                    loadManager.loadEmpty("暂无项目信息", R.mipmap.ic_empty_item);
                } else {
                    adapter.loadMoreEnd();
                    loadManager.loadSuccess();
                }
            }

            @Override
            public void onError(String err) {
                // On error the refresh layout is hidden, the list is cleared and the failure view
                // is shown. Its reload starts again from page 1.
                refresh.setRefreshing(false);
                refresh.setVisibility(View.GONE);
                adapter.setNewData(null);
                loadManager.loadFail(err, new OnReloadListener() {
                    @Override
                    public void onReload() {
                        page = 1;
                        getData(typeId);
                    }
                });
            }
        });
    }

    private void showTimePicker(TextView textView) {
        int centerYear = CalendarUtil.getYear();
        // The value is passed to Calendar.set, whose months are zero-based.
        int centerMonth = CalendarUtil.getMonth() - 1;
        int centerDay = CalendarUtil.getCurrentDayOfMonth();

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        if (!TextUtilsX.isContentEmpty(textView)) {
            String[] split = TextUtilsX.getText(textView).split("/");
            // Text of the form yyyy/MM/dd or yyyy/MM restores the previous selection. Any other
            // non-empty text, such as "全部", opens on today. Empty
            // text also leaves today, from Calendar.getInstance.
            if (split.length == 3) {
                // 验证输入是否是number
                if (TextUtilsX.isNumeric(split[0]) && TextUtilsX.isNumeric(split[1]) && TextUtilsX.isNumeric(split[2])) {
                    // The three number parts become year, month minus one and day. For example, a
                    // month part of 05 becomes Calendar index 4.
                    selectedDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
                }
            } else if (split.length == 2 && TextUtilsX.isNumeric(split[0]) && TextUtilsX.isNumeric(split[1])) {
                // Two parts, the yyyy/MM form that this picker writes, restore the picked month on
                // day 1.
                selectedDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, 1);
            } else {
                selectedDate.set(centerYear, centerMonth, centerDay);
            }
        }
        // The range runs from January 1990, on today's day of the month, to 31 December 2050.
        // setType below shows only the year and month columns.
        startDate.set(1990, 0, centerDay);
        endDate.set(2050, 11, 31);
        TimePickerView timePickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked month is shown as yyyy/MM, which the two-part branch above can read
                // back the next time the picker opens.
                textView.setText(DateUtils.DateToStr(date, "yyyy/MM"));

                // Year and month are sent as strings, with the month as two digits from the "MM"
                // pattern.
                filterYear = DateUtils.DateToStr(date,"yyyy");
                filterMonth = DateUtils.DateToStr(date,"MM");
                page = 1;
                getData(typeId);
            }
        })
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The cancel button, labelled 重置, clears the month filter, shows "全部" and
                        // reloads from page 1.
                        textView.setText("全部");
                        filterMonth = "";
                        filterYear = "";
                        page = 1;
                        getData(typeId);
                    }
                })
                .setCancelText("重置")
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setSubmitColor(Color.parseColor("#000000"))
                .setCancelColor(Color.parseColor("#000000"))
                .build();
        timePickerView.show();
    }
}
