/*
 * Shows the host part of a purchase item: the supplier name with a level mark, the signing and
 * goods dates, and a list of part rows split into sections. The first load starts in onStarShow.
 * It goes through a LoadManager with the default order, posts a CallBackEvent on the EventBus and
 * is displayed by bindData. Picking an entry in the filter popup, or returning with RESULT_OK from
 * the search or part-detail screen, queries again with the chosen order. That query shows a
 * progress dialog and is displayed by bindDataByOrder. The last loaded detail is kept in
 * mItemHostDetail, which supplies the supplier id for the supplier jump and for part rows.
 */
package com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.bttenlibrary.base.ActivitySupport;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.DisplayUtil;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.ItemHostDetail;
import com.galnovik.urban.environmental.purchase.eventbus.CallBackEvent;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.purchase.http.subscriber.ProgressSubscriber;
import com.galnovik.urban.environmental.purchase.http.subscriber.SubscriberOnNextListener;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.adapter.AdFilter;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.adapter.AdHost;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.part.AcItemHostPartDetail;
import com.galnovik.urban.environmental.purchase.ui.purchase.person.NewAcContact;
import com.galnovik.urban.environmental.purchase.ui.search.AcSearch;
import com.galnovik.urban.environmental.purchase.utils.CompatiblePopupwindow;
import com.galnovik.urban.environmental.purchase.utils.SupplierLevel;
import com.galnovik.urban.environmental.purchase.view.CopyListView;
import com.galnovik.urban.environmental.purchase.view.wheel.picker.OptionPicker;

import java.util.Arrays;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import com.galnovik.urban.environmental.purchase.utils.RequestAndResultCode;

/**
 * 主机部件
 */

public class FragmentHost extends FragmentViewPagerBase implements SwipeRefreshLayout.OnRefreshListener, AdHost.OnItemClickListener{

    /**
     * fl_search is the search bar that opens the search screen when tapped; fl_filter opens the
     * order popup, and tv_filter shows the currently selected order label.
     */
    private FrameLayout fl_filter, fl_search;
    private TextView tv_filter;
    private EditText ed_search;
    private TextView tv_supplier_name, tv_supplier_level, tv_sign_time, tv_item_end;


    private OptionPicker order_picker;
    /**
     * The integer "activity_num" argument as a string; it is sent with every detail request and
     * passed to the search and part screens.
     */
    private String hostId;

    private CopyListView listView;
    private AdHost adapter;
    private LoadManager loadManager;

    /**
     * Null until a request succeeds or setPartData is called; onStarShow fetches only while it is
     * null, and onClick and onItem read the supplier id from it.
     */
    private ItemHostDetail mItemHostDetail;
    private CompatiblePopupwindow mPop;
    private AdFilter adFilter;
    /**
     * Parallel to the filter label array: popup position i maps to orderIds[i], so both resource
     * arrays must have the same length and order.
     */
    private String[] orderIds;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_host, container, false);
    }

    @Override
    protected void initView() {
        fl_filter = findView(R.id.fl_filter);
        tv_filter = findView(R.id.tv_filter);
        fl_search = findView(R.id.fl_search);
        ed_search = findView(R.id.ed_search);

        tv_supplier_name = findView(R.id.tv_supplier_name);
        tv_supplier_level = findView(R.id.tv_supplier_level);
        tv_sign_time = findView(R.id.tv_sign_time);
        tv_item_end = findView(R.id.tv_item_end);
        listView = findView(R.id.listView);
        // Wraps the fragment's root view to switch between loading, empty and success states;
        // setPartData checks it for null because data may be pushed in before this runs.
        loadManager = new LoadManager(getView());
    }

    @Override
    protected void initListener() {
        fl_search.setOnClickListener(this);
        fl_filter.setOnClickListener(this);
        tv_supplier_name.setOnClickListener(this);
        tv_supplier_level.setOnClickListener(this);
        // Only the keyboard's search action toggles the search field, but the listener returns
        // true for every action, so all editor actions are consumed here.
        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (EditorInfo.IME_ACTION_SEARCH == i) {
                    toggleSearch();
                }
                return true;
            }
        });
    }

    @Override
    protected void initData() {

        adapter = new AdHost(getActivity());
        adapter.setOnItemClickListener(this);
        // Column widths must reach the adapter before it is attached to the list, so the first
        // rows are laid out with them.
        int[] widths = countItemWidth();
        adapter.setSectionItemWidth(widths[0]);
        adapter.setTitleItemWidth(widths[1]);
        listView.setAdapter(adapter);


        // getArguments() must be non-null and carry "activity_num"; the default 0 from getInt
        // becomes "0" when the key is missing.
        hostId = String.valueOf(getArguments().getInt("activity_num"));

        // The picker labels and orderIds come from matching resource arrays; orderIds must be set
        // before initPop, because its item listener indexes it.
        order_picker = new OptionPicker(getActivity(), getResources().getStringArray(R.array.ac_item_detail_host_filter));
        orderIds = getResources().getStringArray(R.array.ac_item_detail_host_filter_id);
        setPickerStyle(order_picker);
        initPop();
        bindPickerLisener();
    }


    private void initPop() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_item_type_pop, null);
        ListView listView = view.findViewById(R.id.listView);

        LinearLayout ll_content = view.findViewById(R.id.ll_content);

        // A full-screen, focusable popup; the transparent background and outside-touch flag let
        // touches outside it dismiss it, and tapping ll_content dismisses it too.
        mPop = new CompatiblePopupwindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPop.setBackgroundDrawable(new ColorDrawable(0));
        mPop.setOutsideTouchable(true);
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ActivitySupport) getActivity()).playDi();
                if (mPop.isShowing()) {
                    mPop.dismiss();
                }
            }
        });
        adFilter = new AdFilter(getActivity());
        adFilter.addList(Arrays.asList(getResources().getStringArray(R.array.ac_item_detail_host_filter)), false);
        listView.setAdapter(adFilter);

        // Entry 0 is preselected so the label matches orderIds[0], the order used by the first
        // load in getData(pid, hostId).
        adFilter.select(0);
        tv_filter.setText(adFilter.getItem(0));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ((ActivitySupport) getActivity()).playDi();
                adFilter.select(i);
                tv_filter.setText(adFilter.getItem(i));
                mPop.dismiss();
                // 重新传入部件id：主机id和查询排序方式
                getData(getActivity().getIntent().getStringExtra("activity_str"), hostId, orderIds[i]);
            }
        });
    }

    /**
     * Splits the usable width into five equal section columns and one title column, after removing
     * both side margins and seven divider lines. Example: a usable width of 1000 px gives a =
     * (int)(1000 / 6.27) = 159, so the title gets 1000 - 5 * 159 = 205 px. The title therefore
     * takes about 1.27 column units, and all six columns together fill the width exactly.
     */
    private int[] countItemWidth() {
        int width = DisplayUtil.getScreenSize(getActivity()).widthPixels;
        width -= ((getResources().getDimensionPixelOffset(R.dimen.f_assit_machine_list_mlr)) * 2 + getResources().getDimensionPixelOffset(R.dimen.line_width) * 7);

        float i = 6.27f;
        int a = (int) ((width * 1) / i);

        return new int[] { a, width - a * 5};
    }

    private void bindPickerLisener() {
        // A picked option only updates the filter label; no request is made from here.
        order_picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                ((ActivitySupport) getActivity()).playDi();
                VerificationUtil.setViewValue(tv_filter, option);
            }
        });
    }

    private void setPickerStyle(OptionPicker picker) {
        picker.setCancelVisible(true);
        picker.setCancelText("");
        picker.setTitleText("");
        picker.setLineColor(getResources().getColor(R.color.picker_line) );
        picker.setTopLineColor(getResources().getColor(R.color.picker_top_line));
        picker.setTopBackgroundColor(getResources().getColor(R.color.picker_top_bg));
        picker.setTextColor(getResources().getColor(R.color.picker_item_focus_font),getResources().getColor(R.color.picker_item_normal_font));
        picker.setTextSize(13);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onStarShow() {
        // Fetches only once, when nothing has been loaded or pushed in, and never when the
        // "activity_num" argument is 1; pid is stored before the request.
        if (null == mItemHostDetail) {
            if (1 != getArguments().getInt("activity_num")) {
                pid = getActivity().getIntent().getStringExtra("activity_str");
                getData(getActivity().getIntent().getStringExtra("activity_str"), hostId);
            }
        }

    }


    /**
     * Lets the owner push already loaded data; assigning mItemHostDetail also stops onStarShow
     * from starting its own request.
     */
    public void setPartData(ItemHostDetail itemHostDetail) {
        this.mItemHostDetail = itemHostDetail;
        if (null != loadManager) {
            loadManager.loadSuccess();
        }

        bindData(itemHostDetail);

    }


    private void getData(String pid, String hostId) {
        // The third request argument is empty and the order is the default orderIds[0];
        // LoadSubscriber drives loadManager, and onReload repeats the same request with the same
        // ids.
        HttpManager.getItemHostDetail(pid, hostId, "", orderIds[0],
                new LoadSubscriber<ItemHostDetail>(loadManager,
                        new LoadSubscriber.OnLoadResultListener<ItemHostDetail>() {
                            @Override
                            public void onResult(ItemHostDetail itemHostDetail) {
                                // A null body shows the empty state; otherwise the event, carrying
                                // the id, three tech fields and the mode, is posted before the
                                // data is stored and bound.
                                if (null == itemHostDetail) {
                                    loadManager.loadEmpty("暂无主机部件信息", R.mipmap.ic_empty_item);
                                } else {
                                    loadManager.loadSuccess();

                                    EventBus.getDefault().post(new CallBackEvent(itemHostDetail.getId(),
                                            itemHostDetail.getTech_state(), itemHostDetail.getTech_exits(), itemHostDetail.getTech_mode()));
                                    mItemHostDetail = itemHostDetail;
                                    bindData(itemHostDetail);
                                }

                            }

                            @Override
                            public void onReload() {
                                getData(pid, hostId);
                            }
                        }));
    }


    private void getData(String pid, String hostId, String order) {
        // Used for re-queries: a ProgressSubscriber shows a progress dialog instead of loadManager
        // states, and a null body only shows a toast, leaving the previous data on screen.
        HttpManager.getItemHostDetail(pid, hostId, "", order, new ProgressSubscriber<ItemHostDetail>(getActivity(), new SubscriberOnNextListener<ItemHostDetail>() {
            @Override
            public void onNext(ItemHostDetail itemHostDetail) {
                if (null == itemHostDetail) {
                    ShowToast.showToast(getActivity(), "暂无主机部件数据");
                } else {
                    // Unlike the first load, this event is built without the tech mode value.
                    EventBus.getDefault().post(new CallBackEvent(itemHostDetail.getId(),
                            itemHostDetail.getTech_state(), itemHostDetail.getTech_exits()));
                    mItemHostDetail = itemHostDetail;
                    bindDataByOrder(itemHostDetail);
                }
            }
        }));
    }


    /**
     * 绑定显示数据
     * @param detail
     */
    private void bindData(ItemHostDetail detail) {
        // A null detail leaves every view unchanged.
        if (null != detail) {
            VerificationUtil.setViewValue(tv_supplier_name, detail.getSupplier());
            VerificationUtil.setViewValue(tv_sign_time, getFormatDate(detail.getSigntime()));
            VerificationUtil.setViewValue(tv_item_end, getFormatDate(detail.getGoodstime()));
            tv_supplier_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, SupplierLevel.getMarkMipmap(detail.getLevel()), 0);

            // With a non-empty part list the rows go to the adapter and the list view is told to
            // redraw; with an empty one only the empty state is shown, and the adapter is not
            // cleared.
            if (VerificationUtil.getSize(detail.getBulist()) > 0) {
                adapter.addList(detail.getBulist(), false);
                listView.notifyChangeDataSet();
            } else {
                if(null != loadManager){
                    loadManager.loadEmpty("暂无主机部件信息", R.mipmap.ic_empty_item);
                }

            }
        }
    }

    /**
     * 绑定显示数据,根据排序条件
     * @param detail
     */
    private void bindDataByOrder(ItemHostDetail detail) {
        if (null != detail) {
            VerificationUtil.setViewValue(tv_supplier_name, detail.getSupplier());
            VerificationUtil.setViewValue(tv_sign_time, getFormatDate(detail.getSigntime()));
            VerificationUtil.setViewValue(tv_item_end, getFormatDate(detail.getGoodstime()));
            tv_supplier_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, SupplierLevel.getMarkMipmap(detail.getLevel()), 0);

            // Unlike bindData, an empty result clears the adapter, so rows from an earlier order
            // do not stay visible after a re-query.
            if (VerificationUtil.getSize(detail.getBulist()) > 0) {
                adapter.addList(detail.getBulist(), false);
                listView.notifyChangeDataSet();
            } else {
                adapter.clearList();
                listView.notifyChangeDataSet();
            }
        }
    }


    /**
     * Converts a yyyy-MM-dd string to yyyy/MM/dd; empty input, an unparseable value or any
     * exception during conversion all yield an empty string.
     */
    private String getFormatDate(String date) {
        if( TextUtils.isEmpty(date) ){
            return "";
        }
        try {
            Date times = DateUtils.StrToDate(date, "yyyy-MM-dd");
            if(null == times ){
                return  "";
            }
            return  DateUtils.DateToStr(times, "yyyy/MM/dd");
        }catch (Exception e){
            e.printStackTrace();
        }
        return  "";
    }

    /**
     * 打开或关闭搜索
     */
    private void toggleSearch() {
        // isShown() is true while the search bar is visible: the bar is then swapped for the edit
        // field, which takes focus and gets the soft keyboard; otherwise the bar returns and the
        // keyboard is hidden.
        if (fl_search.isShown()) {
            fl_search.setVisibility(View.GONE);
            ed_search.setVisibility(View.VISIBLE);
            ed_search.requestFocus();
            ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE)).showSoftInput(ed_search, 0);
        } else {
            fl_search.setVisibility(View.VISIBLE);
            ed_search.setVisibility(View.GONE);
            ((ActivitySupport) getActivity()).hideSoftInput(ed_search.getWindowToken());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Bundle bd;
        switch (v.getId()) {
            case R.id.fl_search:
                //主机部件搜索
                bd = new Bundle();
                // Opens AcSearch in mode 3 with the host id and item id; onActivityResult handles
                // its result through REQUEST_CODE_TO_SEARCH.
                bd.putInt("activity_num", 3);
                bd.putString("key_item_host_to_search_hostid", this.hostId);
                bd.putString("key_item_host_to_search_itemid", getActivity().getIntent().getStringExtra("activity_str"));
                jump(AcSearch.class, bd, RequestAndResultCode.REQUEST_CODE_TO_SEARCH);
                break;
            case R.id.fl_filter:
                // The popup drops down below fl_filter's parent and is shown only if it is not
                // already open.
                if( !mPop.isShowing() ){
                    mPop.showAsDropDown(((View)fl_filter.getParent()));
                }
                break;
            case R.id.tv_supplier_name:
                // 供应商
                try {
                    // If no detail has been loaded yet, the resulting exception is caught and
                    // logged, so the tap does nothing.
                    jump(NewAcContact.class, mItemHostDetail.getSupplier_id(), false);
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
            case R.id.tv_supplier_level:
                break;
        }
    }

    @Override
    public void onItem(int i1, int i2) {
        ((ActivitySupport) getActivity()).playDi();
        // 跳转到主机部件关联的部件页面，进行查看信息
        Bundle bundle = new Bundle();
        bundle.putString("key_host_part_id", adapter.getItem(i1).getId());
        bundle.putString("key_host_part_section_id", adapter.getItem(i1).getSection().get(i2).getId());
        bundle.putString("key_host_to_part_hostid", hostId);
        // Reads mItemHostDetail directly, so a detail must already be loaded before any row can be
        // tapped.
        bundle.putString("key_host_to_part_supplierid", mItemHostDetail.getSupplier_id());
        bundle.putString("key_host_to_part_status", adapter.getItem(i1).getSection().get(i2).getStatus());

        // The next part's end time comes from the following section, e.g. i2 = 2 sends section 3's
        // etime; the last section has no follower, so the displayed goods end date is sent
        // instead.
        if( 4 == i2){
            bundle.putString("key_host_to_part_next_part_etime", getTextView(tv_item_end));
        }else{
            bundle.putString("key_host_to_part_next_part_etime",
                    adapter.getItem(i1).getSection().get(i2 + 1).getEtime());
        }

        // The same section status is also sent under this second key.
        bundle.putString("partStatus", adapter.getItem(i1).getSection().get(i2).getStatus());

        jump(AcItemHostPartDetail.class, bundle, RequestAndResultCode.REQUEST_CODE_TO_PART_DETAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 主机部件详情或者查询主机部件返回时刷新数据
        if (RequestAndResultCode.REQUEST_CODE_TO_SEARCH == requestCode || RequestAndResultCode.REQUEST_CODE_TO_PART_DETAIL == requestCode) {
            if (getActivity().RESULT_OK == resultCode) {
                try {
                    getData(
                            getActivity().getIntent().getStringExtra("activity_str"),
                            hostId,
                            orderIds[adFilter.getSelect()]);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The item id from the intent's "activity_str" extra, stored by onStarShow before its first
     * request.
     */
    private String pid;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            TextUtils.isEmpty(pid);
        }
    }
}
