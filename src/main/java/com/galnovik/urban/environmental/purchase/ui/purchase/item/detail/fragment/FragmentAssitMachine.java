/*
 * Shows the rows that ItemAssitDetail.getDonkey() returns for one item, whose id is read from the
 * host activity's intent extra "activity_str". initData builds the sort picker, the filter popup
 * and the list adapter, then makes the first request with orderId[0], shown through LoadManager's
 * load, empty and reload states. Picking a filter row, or getting RESULT_OK back from the search
 * or device-detail screen, requests again with the order id at the selected filter position, this
 * time under a progress subscriber. Tapping a row opens AcDeviceDetail, and tapping the search
 * area opens AcSearch.
 */
package com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.bttenlibrary.base.ActivitySupport;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.ItemAssitDetail;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.purchase.http.subscriber.ProgressSubscriber;
import com.galnovik.urban.environmental.purchase.http.subscriber.SubscriberOnNextListener;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.adapter.AdAssitMachine;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.adapter.AdFilter;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.part.AcDeviceDetail;
import com.galnovik.urban.environmental.purchase.ui.search.AcSearch;
import com.galnovik.urban.environmental.purchase.utils.CompatiblePopupwindow;
import com.galnovik.urban.environmental.purchase.view.CopyListView;
import com.galnovik.urban.environmental.purchase.view.wheel.picker.OptionPicker;

import java.util.Arrays;
import com.galnovik.urban.environmental.purchase.utils.RequestAndResultCode;

public class FragmentAssitMachine extends FragmentViewPagerBase implements SwipeRefreshLayout.OnRefreshListener {


    private FrameLayout fl_filter;
    private FrameLayout fl_search;
    private EditText ed_search;
    private CopyListView listView;

    private LoadManager loadManager;
    private CompatiblePopupwindow mPop;
    private AdFilter adFilter;
    private TextView tv_filter;
    private OptionPicker order_picker;

    private AdAssitMachine adapter;

    /**
     * Sort order ids read from resources, matched by index to the filter labels: filter position i
     * sends orderId[i] to the server. Only the first request uses orderId[0] directly.
     */
    private String[] orderId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_assit_machine,container,false);
    }

    @Override
    protected void initView() {
        fl_filter = findView(R.id.fl_filter);
        tv_filter = findView(R.id.tv_filter);
        fl_search = findView(R.id.fl_search);
        ed_search = findView(R.id.ed_search);
        listView = findView(R.id.listView);
        // Covers only the first request and its reload; the reloads for filter changes and
        // returned results report progress through ProgressSubscriber instead.
        loadManager = new LoadManager(getView());
    }

    @Override
    protected void initListener() {
        fl_search.setOnClickListener(this);
        fl_filter.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 is EditorInfo.IME_ACTION_SEARCH. Returning true for every action consumes it,
                // so the editor's default handling never runs, even for other keys.
                if (3 == actionId) {
                    toggleSearch();
                }
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        // Uses the same label array as the filter popup. Its pick listener only changes
        // tv_filter's text and does not request data.
        order_picker = new OptionPicker(getActivity(), getResources().getStringArray(R.array.ac_supplier_item_info_filter_modify));
        orderId = getResources().getStringArray(R.array.ac_supplier_item_info_filter_id_modify);
        setPickerStyle(order_picker);
        // Runs after orderId is set, because the popup's item listener indexes orderId. It also
        // writes tv_filter, so initView must already have run.
        initPop();
        bindPickerLisener();
        adapter = new AdAssitMachine(getActivity());
        listView.setAdapter(adapter);
        // Requests with orderId[0], which matches the filter selection of 0 made in initPop.
        getData(getActivity().getIntent().getStringExtra("activity_str"));
    }

    /**
     * 初始化PopupWindow控件
     */
    private void initPop() {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_item_type_pop, null);
        ListView listView = popView.findViewById(R.id.listView);
        LinearLayout ll_content = popView.findViewById(R.id.ll_content);

        // A focusable popup that fills its window. With the transparent background and outside
        // touches enabled, a touch outside its content dismisses it.
        mPop = new CompatiblePopupwindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT, true);

        mPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPop.setOutsideTouchable(true);

        // A tap on ll_content also closes the popup, so that area works as a dismiss target.
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ActivitySupport) FragmentAssitMachine.this.getActivity()).playDi();
                if (mPop.isShowing())
                    mPop.dismiss();
           }
        });

        adFilter = new AdFilter(getActivity());
        adFilter.addList(Arrays.asList(getResources().getStringArray(R.array.ac_supplier_item_info_filter_modify)),false);
        listView.setAdapter(adFilter);
        // Sets index 0 as the default so tv_filter and the selection agree with the orderId[0]
        // first request.
        adFilter.select(0);
        tv_filter.setText(adFilter.getItem(0));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((ActivitySupport) FragmentAssitMachine.this.getActivity()).playDi();
                adFilter.select(position);
                tv_filter.setText(adFilter.getItem(position));
                mPop.dismiss();
                // The catch covers errors raised before the request is sent, such as an orderId
                // array shorter than the label list. Such errors are only printed, and the list
                // keeps its old rows.
                try {
                    getData(getActivity().getIntent().getStringExtra("activity_str"),orderId[position]);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 设置监听
     */
    private void bindPickerLisener() {
        order_picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                ((ActivitySupport) FragmentAssitMachine.this.getActivity()).playDi();
                VerificationUtil.setViewValue(tv_filter, item);
            }
        });
    }

    /**
     * 设置picker样式
     */
    private void setPickerStyle(OptionPicker picker) {
        picker.setCancelVisible(true);
        picker.setCancelText("");//暂时用这个方法隐藏取消文字
        picker.setTitleText("");//暂时用这个方法隐藏头部
        picker.setLineColor(getResources().getColor(R.color.picker_line));
        picker.setTopLineColor(getResources().getColor(R.color.picker_top_line));
        picker.setTopBackgroundColor(getResources().getColor(R.color.picker_top_bg));
        picker.setSubmitTextColor(getResources().getColor(R.color.picker_confirm_font));
        picker.setTextColor(getResources().getColor(R.color.picker_item_focus_font),
                getResources().getColor(R.color.picker_item_normal_font));
        picker.setTextSize(13);
    }

    @Override
    public void onStarShow() {
        // adapter is still null only when initData has not run yet. In that case this builds it
        // and makes the first request; otherwise a repeated show does nothing.
        if (adapter == null) {
            adapter = new AdAssitMachine(getActivity());
            listView.setAdapter(adapter);
            getData(getActivity().getIntent().getStringExtra("activity_str"));
        }
    }

    private void getData(final String itemId) {
        // onReload repeats the request with the same item id and always orderId[0], whatever
        // filter is currently selected.
        HttpManager.getItemAssitDetail(itemId, "", orderId[0], new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<ItemAssitDetail>() {
            @Override
            public void onReload() {
                getData(itemId);
            }

            @Override
            public void onResult(ItemAssitDetail result) {
                // A non-empty list goes to the adapter and the list view is told to refresh. An
                // empty one shows LoadManager's empty state with an icon and leaves the adapter as
                // it was.
                if (VerificationUtil.getSize(result.getDonkey()) > 0) {
                    adapter.addList(result.getDonkey(), false);
                    listView.notifyChangeDataSet();
                    loadManager.loadSuccess();
                } else {
                    loadManager.loadEmpty("暂无辅机材料数据", R.mipmap.ic_empty_item);
                }
            }
        }));
    }


    /**
     * 获取数据
     */

    private void getData(String itemId,String order) {
        // Unlike the first request, this has no reload hook. Network failures are left to
        // ProgressSubscriber.
        HttpManager.getItemAssitDetail(itemId, "",order, new ProgressSubscriber<>(getActivity(), new SubscriberOnNextListener<ItemAssitDetail>() {
            @Override
            public void onNext(ItemAssitDetail result) {
                if (VerificationUtil.getSize(result.getDonkey()) > 0) {
                    adapter.addList(result.getDonkey(), false);
                    listView.notifyChangeDataSet();
                } else {
                    // An empty result clears the adapter so rows from the previous order do not
                    // stay on screen.
                    adapter.clearList();
                    listView.notifyChangeDataSet();
                }
            }
        }));
    }

    /**
     * 显示或者隐藏搜索框
     */
    private void toggleSearch() {
        // isShown is true only if fl_search and all its ancestors are visible. The search-action
        // handler reaches this while ed_search is showing and fl_search is GONE, so that press
        // takes the else branch and restores fl_search.
        if (fl_search.isShown()) {
            fl_search.setVisibility(View.GONE);
            ed_search.setVisibility(View.VISIBLE);
            ed_search.requestFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Focus is requested first because showSoftInput opens the keyboard for the view that
            // has focus.
            imm.showSoftInput(ed_search, 0);
        } else {
            fl_search.setVisibility(View.VISIBLE);
            ed_search.setVisibility(View.GONE);
            ((ActivitySupport) getActivity()).hideSoftInput(ed_search.getWindowToken());
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Passes the mode number 4 and the current item id to AcSearch. A RESULT_OK from it
            // reloads through onActivityResult.
            case R.id.fl_search:
                Bundle bundle = new Bundle();
                bundle.putInt("activity_num",4);
                bundle.putString("key_item_assit_to_search_itemid", getActivity().getIntent().getStringExtra("activity_str"));
                jump(AcSearch.class,bundle,RequestAndResultCode.REQUEST_CODE_TO_SEARCH);
                break;

            case R.id.fl_filter:
                // The guard keeps a second tap from showing the popup again while it is open. The
                // popup is anchored to fl_filter's parent, so it drops below that whole container,
                // not just the filter button.
                if (!mPop.isShowing()) {
                    mPop.showAsDropDown((View) fl_filter.getParent());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        Bundle bundle = new Bundle();
        // Sends the row's state and id, plus the enclosing item id as "pid". The
        // REQUEST_CODE_TO_PART_DETAIL code ties the result back to the reload below.
        bundle.putString("key_item_assit_to_detail_state",adapter.getItem(position).getState());
        bundle.putString("activity_str",adapter.getItem(position).getId());
        bundle.putString("pid",getActivity().getIntent().getStringExtra("activity_str"));
        jump(AcDeviceDetail.class,bundle ,RequestAndResultCode.REQUEST_CODE_TO_PART_DETAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both handled codes reload with the currently selected filter's order id, so the list
        // shows any changes made on those screens. The second case has no break, but it is the
        // last one, so nothing else runs; all other codes are ignored.
        switch (requestCode) {
            case RequestAndResultCode.REQUEST_CODE_TO_SEARCH:{
                if(Activity.RESULT_OK == resultCode) {
                    try {
                        getData(getActivity().getIntent().getStringExtra("activity_str"),orderId[adFilter.getSelect()]);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
            }
            case RequestAndResultCode.REQUEST_CODE_TO_PART_DETAIL:{
                if(Activity.RESULT_OK == resultCode) {
                    try {
                        getData(getActivity().getIntent().getStringExtra("activity_str"),orderId[adFilter.getSelect()]);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
