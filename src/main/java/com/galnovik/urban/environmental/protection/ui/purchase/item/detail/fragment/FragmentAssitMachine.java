/*
 * Lists the auxiliary machine items of the item whose id arrives in the host activity's intent
 * extra "activity_str", with a status filter popup and a search entry. initView finds the views,
 * initListener wires clicks and the keyboard search action, and initData builds the picker, the
 * filter popup and the adapter, then runs the first load. That first load goes through a
 * LoadSubscriber, which switches the LoadManager between success, empty and reload states. Later
 * reloads, after a filter tap or a RESULT_OK return from search or detail, use the two-argument
 * getData with a progress dialog and the selected status id.
 */
package com.galnovik.urban.environmental.protection.ui.purchase.item.detail.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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

import com.galnovik.bttenlibrary.base.ActivitySupport;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.ItemAssitDetail;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.protection.http.subscriber.ProgressSubscriber;
import com.galnovik.urban.environmental.protection.http.subscriber.SubscriberOnNextListener;
import com.galnovik.urban.environmental.protection.ui.purchase.item.detail.adapter.AdAssitMachine;
import com.galnovik.urban.environmental.protection.ui.purchase.item.detail.adapter.AdFilter;
import com.galnovik.urban.environmental.protection.ui.purchase.item.detail.part.AcDeviceDetail;
import com.galnovik.urban.environmental.protection.ui.search.AcSearch;
import com.galnovik.urban.environmental.protection.utils.CompatiblePopupwindow;
import com.galnovik.urban.environmental.protection.view.CopyListView;
import com.galnovik.urban.environmental.protection.view.wheel.picker.OptionPicker;

import java.util.Arrays;

/**
 * 物资详情-辅机
 */
public class FragmentAssitMachine extends FragmentViewPagerBase implements SwipeRefreshLayout.OnRefreshListener {
    // 列表
    private CopyListView listView;

    // 订单状态筛选
    private FrameLayout fl_filter;
    private TextView tv_filter;
    /**
     * Full-screen popup that holds the filter list; it is built once in initPop and shown from
     * onClick.
     */
    private CompatiblePopupwindow mPop;
    /**
     * Holds the selected filter position, which onActivityResult reads back to reload with the
     * same status.
     */
    private AdFilter adFilter;

    // 搜索
    private FrameLayout fl_search;
    private EditText ed_search;
    //FilterPicker 订单状态筛选
    private OptionPicker order_picker;
    /**
     * Status ids read by the same position as the filter labels, so index 0 is both the default
     * label and the id used by the first load.
     */
    private String[] orderId;

    private AdAssitMachine adapter;

    /**
     * Wraps the fragment's root view, so it needs getView() to be non-null when initView runs.
     */
    private LoadManager loadManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_assit_machine, container, false);
    }

    @Override
    protected void initView() {
        fl_filter = findView(R.id.fl_filter);
        tv_filter = findView(R.id.tv_filter);

        fl_search = findView(R.id.fl_search);
        ed_search = findView(R.id.ed_search);

        listView = findView(R.id.listView);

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
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    // Toggles the search box visibility; returning true for every action means the
                    // edit text consumes all editor actions, not only search.
                    toggleSearch();
                }
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        order_picker = new OptionPicker(getActivity(),
                getResources().getStringArray(R.array.ac_supplier_item_info_filter_modify));
        // Both getData variants index this array, so it must be filled before any load starts.
        orderId = getResources().getStringArray(R.array.ac_supplier_item_info_filter_id_modify);
        setPickerStyle(order_picker);

        initPop();
        bindPickerLisener();

        adapter = new AdAssitMachine(getActivity());
        listView.setAdapter(adapter);

        // The item id is taken from the activity's intent rather than fragment arguments, so every
        // page of the host activity shares it.
        getData(getActivity().getIntent().getStringExtra("activity_str"));
    }

    private void initPop() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_item_type_pop, null);
        ListView listView = (ListView) view.findViewById(R.id.listView);
        LinearLayout ll_content = (LinearLayout) view.findViewById(R.id.ll_content);

        // Focusable, with a transparent background and outside touch enabled, so a tap outside the
        // list dismisses it.
        mPop = new CompatiblePopupwindow(view,  ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);// 需要设置一下此参数，点击外边可消失
        // 设置点击窗口外边窗口消失
        mPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPop.setOutsideTouchable(true);

        // The content area around the list also dismisses the popup, acting as a dimmed backdrop.
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ActivitySupport)getActivity()).playDi();
                if(mPop.isShowing()){
                    mPop.dismiss();
                }
            }
        });

        adFilter = new AdFilter(getActivity());
        adFilter.addList(Arrays.asList(getResources().getStringArray(R.array.ac_supplier_item_info_filter_modify)), false);
        listView.setAdapter(adFilter);
        // Preselects position 0 and shows its label, matching the orderId[0] used by the first
        // load.
        adFilter.select(0);
        tv_filter.setText(adFilter.getItem(0));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((ActivitySupport)getActivity()).playDi();
                adFilter.select(position);
                tv_filter.setText(adFilter.getItem(position));
                mPop.dismiss();

                try {
                    // The tapped position picks both the label and orderId[position]. An index
                    // beyond orderId throws, and the catch only prints the stack trace, so the
                    // list keeps its old rows.
                    getData(getActivity().getIntent().getStringExtra("activity_str"),orderId[position]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void bindPickerLisener() {
        order_picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                ((ActivitySupport)getActivity()).playDi();
                VerificationUtil.setViewValue(tv_filter, item);

            }
        });
    }

    // 设置Picker格式
    private void setPickerStyle(OptionPicker mPicker) {
        mPicker.setCancelVisible(true);
        // Empty cancel and title texts leave only the submit button labelled on the picker's top
        // bar.
        mPicker.setCancelText("");
        mPicker.setTitleText("");
        mPicker.setLineColor(getResources().getColor(R.color.picker_line));
        mPicker.setTopLineColor(getResources().getColor(R.color.picker_top_line));
        mPicker.setTopBackgroundColor(getResources().getColor(R.color.picker_top_bg));
        mPicker.setSubmitTextColor(getResources().getColor(R.color.picker_confirm_font));
        mPicker.setTextColor(getResources().getColor(R.color.picker_item_focus_font),
                getResources().getColor(R.color.picker_item_normal_font));
        mPicker.setTextSize(13);
    }

    @Override
    public void onStarShow() {
        // Creates the adapter and loads only when none exists yet, so a page already filled by
        // initData is not fetched again each time it is shown.
        if(null == adapter){
            adapter = new AdAssitMachine(getActivity());
            listView.setAdapter(adapter);

            getData(getActivity().getIntent().getStringExtra("activity_str"));
        }
    }

    private void getData(final String itemId){
        // First-load path: the LoadSubscriber lets the LoadManager show loading, empty or retry
        // states instead of a progress dialog.
        HttpManager.getItemAssitDetail(itemId,"",orderId[0],new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<ItemAssitDetail>() {
            @Override
            public void onReload() {
                // A retry repeats the request with the same item id and the default status
                // orderId[0].
                getData(itemId);
            }

            @Override
            public void onResult(ItemAssitDetail bean) {
                // A null or empty list counts as size 0 and switches the page to the empty state,
                // leaving the adapter untouched.
                if(VerificationUtil.getSize(bean.getDonkey()) > 0){
                    adapter.addList(bean.getDonkey(),false);
                    listView.notifyChangeDataSet();

                    loadManager.loadSuccess();
                }else{
                    loadManager.loadEmpty("暂无辅机材料数据", R.mipmap.ic_empty_item);
                }
            }
        }));
    }

    /**
     * Reload path for a chosen status. It uses a progress dialog and never touches the
     * LoadManager, so an empty result clears the list rather than showing the empty page.
     */
    private void getData(String itemId,String order){
        HttpManager.getItemAssitDetail(itemId,"",order,new ProgressSubscriber<>(getActivity(), new SubscriberOnNextListener<ItemAssitDetail>() {
            @Override
            public void onNext(ItemAssitDetail itemAssitDetail) {
                if (VerificationUtil.getSize(itemAssitDetail.getDonkey()) > 0) {
                    adapter.addList(itemAssitDetail.getDonkey(), false);
                    listView.notifyChangeDataSet();
                } else {
                    adapter.clearList();
                    listView.notifyChangeDataSet();
                }
            }
        }));
    }

    private void toggleSearch(){
        // fl_search acts as a placeholder. While it is shown, the editor replaces it and gets
        // focus and the keyboard; otherwise the placeholder comes back and the keyboard is hidden.
        if(fl_search.isShown()){
            fl_search.setVisibility(View.GONE);
            ed_search.setVisibility(View.VISIBLE);
            ed_search.requestFocus();

            //打开软键盘
            InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            im.showSoftInput(ed_search,0);
        }else{
            fl_search.setVisibility(View.VISIBLE);
            ed_search.setVisibility(View.GONE);
            ((ActivitySupport)getActivity()).hideSoftInput(ed_search.getWindowToken());
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()){
            case R.id.fl_filter:
                // The popup is anchored under the filter's parent container, not the filter
                // itself. The showing check avoids a second show call on an open popup.
                if(!mPop.isShowing()){
                    mPop.showAsDropDown((View)fl_filter.getParent());
                }
                break;
            case R.id.fl_search:
                Bundle bundle = new Bundle();
                // Request code 134 marks the search screen, which gets the selector value 4 and
                // the current item id.
                bundle.putInt("activity_num",4);
                bundle.putString("key_item_assit_to_search_itemid",getActivity().getIntent().getStringExtra("activity_str"));
                jump(AcSearch.class, bundle, 134);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);

        Bundle bundle = new Bundle();
        // The tapped row's state and id go to the detail screen, with the page's item id as "pid";
        // request code 133 marks this return.
        bundle.putString("key_item_assit_to_detail_state",adapter.getItem(position).getState());
        bundle.putString("activity_str",adapter.getItem(position).getId());
        bundle.putString("pid",getActivity().getIntent().getStringExtra("activity_str"));
        jump(AcDeviceDetail.class, bundle, 133);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only returns from search (134) or detail (133) with RESULT_OK reload. The reload reuses
        // the current filter position, so the list keeps its status after editing.
        if(134 == requestCode || 133 == requestCode){
            if(Activity.RESULT_OK == resultCode){
                try {
                    getData(getActivity().getIntent().getStringExtra("activity_str"),orderId[adFilter.getSelect()]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
