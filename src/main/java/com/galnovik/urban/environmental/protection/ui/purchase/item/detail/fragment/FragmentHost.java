/*
 * Shows one host item's delivery detail on a pager page: the supplier name with a level mark, the
 * contract sign date, the delivery date and a sectioned list of parts. The first onStarShow of a
 * page whose activity_num is not 1 loads the data through a LoadManager-driven subscriber.
 * Otherwise the data arrives through setPartData. A filter popup reloads the data with the chosen
 * order id under a progress dialog. An OK result from search (134) or part detail (133) reloads it
 * with the current filter. mItemHostDetail keeps the latest result, which the supplier and part
 * click handlers read.
 */
package com.galnovik.urban.environmental.protection.ui.purchase.item.detail.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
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

import com.galnovik.bttenlibrary.base.ActivitySupport;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.DisplayUtil;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.ItemHostDetail;
import com.galnovik.urban.environmental.protection.eventbus.CallBackEvent;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.protection.http.subscriber.ProgressSubscriber;
import com.galnovik.urban.environmental.protection.http.subscriber.SubscriberOnNextListener;
import com.galnovik.urban.environmental.protection.ui.purchase.item.detail.adapter.AdFilter;
import com.galnovik.urban.environmental.protection.ui.purchase.item.detail.adapter.AdHost;
import com.galnovik.urban.environmental.protection.ui.purchase.item.detail.part.AcItemHostPartDetail;
import com.galnovik.urban.environmental.protection.ui.purchase.person.NewAcContact;
import com.galnovik.urban.environmental.protection.ui.search.AcSearch;
import com.galnovik.urban.environmental.protection.utils.CompatiblePopupwindow;
import com.galnovik.urban.environmental.protection.utils.SupplierLevel;
import com.galnovik.urban.environmental.protection.view.CopyListView;
import com.galnovik.urban.environmental.protection.view.wheel.picker.OptionPicker;

import java.util.Arrays;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 主机部件
 */
public class FragmentHost extends FragmentViewPagerBase implements SwipeRefreshLayout.OnRefreshListener, AdHost.OnItemClickListener {
    private FrameLayout fl_filter;
    private TextView tv_filter;//筛选
    private FrameLayout fl_search;
    private EditText ed_search;//搜索
    private TextView tv_supplier_name;//供应商
    private TextView tv_supplier_level;//供应商等级
    private TextView tv_sign_time;//合同签订时间
    private TextView tv_item_end;//货物交付上线时间
    private CopyListView listView;
    private LoadManager loadManager;
    private AdHost adapter;
    /**
     * Holds the activity_num argument as a string, so 2 becomes "2". It is sent as the host id in
     * every query and passed on to the search and part screens.
     */
    private String hostId;
    private OptionPicker order_picker;
    /**
     * Runs parallel to the filter label array: label i selects orderIds[i], and orderIds[0] is the
     * order used by the first load.
     */
    private String[] orderIds;

    private CompatiblePopupwindow mPop;
    private AdFilter adFilter;

    /**
     * Stays null until a load succeeds or setPartData runs. While it is null, onStarShow keeps
     * loading, and the supplier click has no supplier id to use.
     */
    private ItemHostDetail mItemHostDetail;

    /**
     * Set only in onStarShow just before the first load, and read only in setUserVisibleHint.
     */
    private String pid;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_host,container,false);
    }

    @Override
    protected void initView() {
        fl_filter = (FrameLayout) findView(R.id.fl_filter);
        tv_filter = (TextView) findView(R.id.tv_filter);
        fl_search = (FrameLayout) findView(R.id.fl_search);
        ed_search = (EditText) findView(R.id.ed_search);
        tv_supplier_name = (TextView) findView(R.id.tv_supplier_name);
        tv_supplier_level = (TextView) findView(R.id.tv_supplier_level);
        tv_sign_time = (TextView) findView(R.id.tv_sign_time);
        tv_item_end = (TextView) findView(R.id.tv_item_end);
        listView = (CopyListView) findView(R.id.listView);
        // getView() is non-null only after onCreateView has returned, so the LoadManager must be
        // built here and not earlier.
        loadManager = new LoadManager(getView());
    }

    @Override
    protected void initListener() {
        fl_search.setOnClickListener(this);
        fl_filter.setOnClickListener(this);
        tv_supplier_name.setOnClickListener(this);
        tv_supplier_level.setOnClickListener(this);
        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only action id 3 toggles the search box. Returning true for every action keeps
                // the editor from handling any action itself.
                if(3==actionId){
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
        // Index 0 is the width of each of the five section cells, and index 1 is the width of the
        // part-title cell.
        int[] widths = countItemWidth();
        adapter.setSectionItemWidth(widths[0]);
        adapter.setTitleItemWidth(widths[1]);
        listView.setAdapter(adapter);

        // Assumes the arguments exist and carry activity_num.
        hostId = String.valueOf(getArguments().getInt("activity_num"));

        // The picker labels and the filter popup use the same array, so its order must match
        // ac_item_detail_host_filter_id.
        order_picker = new OptionPicker(getActivity(),getResources().getStringArray(R.array.ac_item_detail_host_filter));
        orderIds = getResources().getStringArray(R.array.ac_item_detail_host_filter_id);
        setPickerStyle(order_picker);
        // The popup sets tv_filter to the first label, so initView must already have run.
        initPop();
        bindPickerLisener();
    }

    private void initPop() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_item_type_pop, null);
        ListView listView = (ListView) view.findViewById(R.id.listView);
        LinearLayout ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
        mPop = new CompatiblePopupwindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A transparent background together with outside-touchable lets a tap outside the popup
        // close it.
        mPop.setBackgroundDrawable(new ColorDrawable(0));
        mPop.setOutsideTouchable(true);
        // The popup fills the screen, so a tap on its content area outside the list dismisses it.
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ActivitySupport)getActivity()).playDi();
                if (mPop.isShowing()) {
                    mPop.dismiss();
                }
            }
        });

        adFilter = new AdFilter(getActivity());
        adFilter.addList(Arrays.asList(getResources().getStringArray(R.array.ac_item_detail_host_filter)),false);
        listView.setAdapter(adFilter);
        // Starts on entry 0 so that the label matches orderIds[0], the order used by the first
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
                // Reloads with the order id at the same index as the tapped label, and keeps the
                // item id from the activity intent.
                getData(getActivity().getIntent().getStringExtra("activity_str"),hostId,orderIds[position]);
            }
        });
    }

    /**
     * Subtracts two side margins and seven divider lines from the screen width. Each of the five
     * section cells then gets 1/6.27 of the rest, and the title cell gets what is left. For
     * example, a content width of 1000 gives sections of (int)159.49 = 159 and a title of 1000 -
     * 795 = 205.
     */
    private int[] countItemWidth() {
        int width = DisplayUtil.getScreenSize(getActivity()).widthPixels;
        int contentTotalWidth = width - getResources().getDimensionPixelOffset(R.dimen.f_assit_machine_list_mlr) * 2
                - getResources().getDimensionPixelOffset(R.dimen.line_width) * 7;

        float weight = 6.27F;
        int itemSectionWidth = (int) (contentTotalWidth * 1 / weight);
        int itemTitleWidth = contentTotalWidth - itemSectionWidth*5;

        int[] widths = new int[]{itemSectionWidth,itemTitleWidth};
        return widths;
    }

    //绑定排序选择事件
    private void bindPickerLisener() {
        order_picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                ((ActivitySupport)getActivity()).playDi();
                // Only updates the filter label and triggers no reload. Reloads come from the
                // popup list instead.
                VerificationUtil.setViewValue(tv_filter, option);
            }
        });
    }

    private void setPickerStyle(OptionPicker picker) {
        picker.setCancelVisible(true);
        // Blank cancel and title text leave the cancel button visible but with no text on it.
        picker.setCancelText("");
        picker.setTitleText("");
        picker.setLineColor(getResources().getColor(R.color.picker_line));
        picker.setTopLineColor(getResources().getColor(R.color.picker_top_line));
        picker.setTopBackgroundColor(getResources().getColor(R.color.picker_top_bg));
        picker.setTextColor(getResources().getColor(R.color.picker_item_focus_font),
                getResources().getColor(R.color.picker_item_normal_font));
        picker.setTextSize(13);
    }

    @Override
    public void onStarShow() {
        // Loads only once, while nothing has been bound yet. Pages with activity_num 1 never load
        // here and rely on setPartData instead.
        if(null==mItemHostDetail && 1 !=  getArguments().getInt("activity_num")){
            pid = getActivity().getIntent().getStringExtra("activity_str");
            getData(getActivity().getIntent().getStringExtra("activity_str"),hostId);
        }
    }

    public void setPartData(ItemHostDetail itemHostDetail){
        mItemHostDetail = itemHostDetail;
        // loadManager is null until initView has run, so the load-state update is skipped if data
        // arrives earlier.
        if(null!=loadManager){
            loadManager.loadSuccess();
        }
        bindData(itemHostDetail);
    }

    private void getData(final String itemId,final String hostId) {
        // LoadSubscriber moves loadManager through its loading, empty and error states. The third
        // argument is always empty, and the order is fixed to orderIds[0].
        HttpManager.getItemHostDetail(itemId,hostId,"",orderIds[0],new LoadSubscriber<ItemHostDetail>(loadManager, new LoadSubscriber.OnLoadResultListener<ItemHostDetail>() {
            @Override
            public void onReload() {
                // Retry repeats the same item and host ids.
                getData(itemId,hostId);
            }

            @Override
            public void onResult(ItemHostDetail itemHostDetails) {
                if(null==itemHostDetails){
                    loadManager.loadEmpty("暂无主机部件信息",R.mipmap.ic_empty_item);
                }else{
                    loadManager.loadSuccess();
                    // Sends the id and three tech fields to other listeners. The ordered reload at
                    // 249 posts the shorter three-value event, without the tech mode.
                    EventBus.getDefault().post(new CallBackEvent(itemHostDetails.getId(),itemHostDetails.getTech_state(),itemHostDetails.getTech_exits(),itemHostDetails.getTech_mode()));
                    mItemHostDetail = itemHostDetails;
                    bindData(itemHostDetails);
                }
            }
        }));
    }

    private void getData(String itemId,String hostId,String order) {
        // A progress dialog covers this reload. A null result only shows a toast, so the list
        // already on screen stays.
        HttpManager.getItemHostDetail(itemId,hostId,"",order,new ProgressSubscriber<>(getActivity(), new SubscriberOnNextListener<ItemHostDetail>() {
            @Override
            public void onNext(ItemHostDetail itemHostDetails) {
                if(null==itemHostDetails){
                    ShowToast.showToast(getActivity(),"暂无主机部件数据");
                }else{
                    EventBus.getDefault().post(new CallBackEvent(itemHostDetails.getId(),itemHostDetails.getTech_state(),itemHostDetails.getTech_exits()));
                    mItemHostDetail = itemHostDetails;
                    bindDataByOrder(itemHostDetails);
                }
            }
        }));
    }

    private void bindData(ItemHostDetail itemHostDetails){
        if(null!=itemHostDetails){
            VerificationUtil.setViewValue(tv_supplier_name,itemHostDetails.getSupplier());
            VerificationUtil.setViewValue(tv_sign_time,getFormatDate(itemHostDetails.getSigntime()));
            VerificationUtil.setViewValue(tv_item_end,getFormatDate(itemHostDetails.getGoodstime()));
            // The level mark is placed as the right-hand drawable of the supplier name.
            tv_supplier_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, SupplierLevel.getMarkMipmap(itemHostDetails.getLevel()) , 0);
            if(0<VerificationUtil.getSize(itemHostDetails.getBulist())){
                adapter.addList(itemHostDetails.getBulist(),false);
                listView.notifyChangeDataSet();
            }else{
                // An empty part list switches the page to the empty state but leaves the adapter
                // untouched. bindDataByOrder clears the adapter instead.
                if(null!=loadManager){
                    loadManager.loadEmpty("暂无主机部件信息",R.mipmap.ic_empty_item);
                }
            }
        }
    }

    private void bindDataByOrder(ItemHostDetail itemHostDetails){
        if(null!=itemHostDetails){
            VerificationUtil.setViewValue(tv_supplier_name,itemHostDetails.getSupplier());
            VerificationUtil.setViewValue(tv_sign_time,getFormatDate(itemHostDetails.getSigntime()));
            VerificationUtil.setViewValue(tv_item_end,getFormatDate(itemHostDetails.getGoodstime()));
            tv_supplier_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, SupplierLevel.getMarkMipmap(itemHostDetails.getLevel()) , 0);
            if(0<VerificationUtil.getSize(itemHostDetails.getBulist())){
                adapter.addList(itemHostDetails.getBulist(),false);
                listView.notifyChangeDataSet();
            }else{
                // An ordered reload with no parts empties the list on screen, so the previous
                // filter's rows do not linger.
                adapter.clearList();
                listView.notifyChangeDataSet();
            }
        }
    }

    /**
     * Turns yyyy-MM-dd into yyyy/MM/dd. Empty input, an unparsable string or any exception all
     * give "".
     */
    private String getFormatDate(String dateStr){
        String format = "";
        if(TextUtils.isEmpty(dateStr)){
            format = "";
        }else{
            try{
                Date date = DateUtils.StrToDate(dateStr, "yyyy-MM-dd");
                if(null==date){
                    format = "";
                }else{
                    format = DateUtils.DateToStr(date, "yyyy/MM/dd");
                }
            }catch (Exception e){
                e.printStackTrace();
                format = "";
            }
        }
        return format;
    }

    /**
     * 切换搜索框
     */
    private void toggleSearch(){
        // isShown is true while the search placeholder is visible, so the first toggle swaps in
        // the edit box and the next one swaps it back.
        if(fl_search.isShown()){
            fl_search.setVisibility(View.GONE);
            ed_search.setVisibility(View.VISIBLE);
            ed_search.requestFocus();

            // After requestFocus, the keyboard is opened explicitly for the edit box.
            InputMethodManager im = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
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
            case R.id.tv_supplier_name:
                try{
                    // Before any load, mItemHostDetail is null, and the caught exception turns the
                    // click into a no-op.
                    jump(NewAcContact.class,mItemHostDetail.getSupplier_id(),false);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.fl_filter:
                if (!mPop.isShowing()) {
                    // Anchoring to the parent drops the popup below the whole filter bar, not just
                    // the filter cell.
                    mPop.showAsDropDown((View) fl_filter.getParent());
                }
                break;
            case R.id.fl_search:
                // The search screen gets mode 3, the host id and the item id. Request code 134
                // leads back to a reload in onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putInt("activity_num",3);
                bundle.putString("key_item_host_to_search_hostid",hostId);
                bundle.putString("key_item_host_to_search_itemid",getActivity().getIntent().getStringExtra("activity_str"));
                jump(AcSearch.class, bundle, 134);
                break;
        }
    }

    /**
     * position is the part row and index is the section column, from 0 to 4. The next-end time
     * comes from section index+1, so index 2 sends section 3's etime. The last column, index 4,
     * uses the delivery date text instead.
     */
    @Override
    public void onItem(int position, int index) {
        ((ActivitySupport)getActivity()).playDi();
        Bundle bundle = new Bundle();
        bundle.putString("key_host_part_id",adapter.getItem(position).getId());
        bundle.putString("key_host_part_section_id",((ItemHostDetail.PartBean)adapter.getItem(position)).getSection().get(index).getId());
        bundle.putString("key_host_to_part_hostid",hostId);
        // Assumes a result is already bound, since mItemHostDetail is read without a null check.
        bundle.putString("key_host_to_part_supplierid",mItemHostDetail.getSupplier_id());
        bundle.putString("key_host_to_part_status",((ItemHostDetail.PartBean)adapter.getItem(position)).getSection().get(index).getStatus());
        if(4==index){
            bundle.putString("key_host_to_part_next_part_etime",getTextView(tv_item_end));
        }else{
            bundle.putString("key_host_to_part_next_part_etime",((ItemHostDetail.PartBean)adapter.getItem(position)).getSection().get(index+1).getEtime());
        }
        bundle.putString("partStatus",((ItemHostDetail.PartBean)adapter.getItem(position)).getSection().get(index).getStatus());
        // Request code 133 leads back to a reload in onActivityResult.
        jump(AcItemHostPartDetail.class,bundle,133);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An OK result from either screen reloads with the order id of the current popup
        // selection, and any exception is caught.
        if(134==requestCode || 133==requestCode){
            if(Activity.RESULT_OK==resultCode){
                try{
                    getData(getActivity().getIntent().getStringExtra("activity_str"),hostId,orderIds[adFilter.getSelect()]);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if(isVisibleToUser && !TextUtils.isEmpty(pid)){
        }
    }
}
