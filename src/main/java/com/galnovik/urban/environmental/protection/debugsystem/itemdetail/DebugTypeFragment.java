/*
 * Shows one debug type's steps for an item as a paged, pull-to-refresh list, with a one-row header
 * of in and out times and a sort popup. itemId and debugType come from the arguments set by
 * newInstance; they are read whenever the fragment becomes visible, which also loads page 1.
 * getDebugStepList is the single loader: refresh, sort selection, reload and load-more each adjust
 * page or sortId and then call it. Its callback decides whether to replace or append rows. The
 * sort popup is built lazily after the first non-empty page, and the unit fields from
 * setDebugUnitInfo are only forwarded to the search and detail screens.
 */
package com.galnovik.urban.environmental.protection.debugsystem.itemdetail;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.FragmentSupport;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.debugsystem.debugstepdetail.DebugStepDetailActivity;
import com.galnovik.urban.environmental.purchase.http.HttpUtil;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.adapter.AdFilter;
import com.galnovik.urban.environmental.purchase.ui.search.AcSearch;
import com.galnovik.urban.environmental.purchase.utils.CompatiblePopupwindow;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Arrays;
import java.util.HashMap;

/**
 * 调试Fragment
 */

public class DebugTypeFragment extends FragmentSupport {

    /**
     * 1-based page of the request in flight. It is reset to 1 on refresh, reload, sort change and
     * visibility, and incremented on load more.
     */
    private int page = 1;

    private String itemId;
    private int debugType;
    private RecyclerView debugList;
    private DebugStepListAdapter adapter;
    private DebugListHeadAdapter headAdapter;
    private CompatiblePopupwindow mPop;
    private View v_split;
    private SwipeRefreshLayout refresh;
    /**
     * Sort code sent as sortType, where -1 means no sortType parameter is sent. It is set to the
     * popup position minus one, so the first popup entry (position 0) gives -1.
     */
    private int sortId = -1;
    private AdFilter popAdapter;
    /**
     * The header's sort label, cached on its first click so the popup can show the chosen sort
     * name.
     */
    private TextView sortTypeView;
    private String debugUnitName;
    private int debugUnitLevel;
    private String debugUnitId;
    private LoadManager loadManager;

    /**
     * Stores the item id and debug type in the arguments bundle, which setUserVisibleHint reads
     * back.
     */
    public static DebugTypeFragment newInstance(String itemId, int debugType) {
        Bundle args = new Bundle();
        args.putString("itemId", itemId);
        args.putInt("debugType", debugType);
        DebugTypeFragment fragment = new DebugTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These values are held only in fields, not in the arguments bundle, and stay null or 0 until
     * this is called.
     */
    public void setDebugUnitInfo(String debugUnitName, int debugUnitLevel, String debugUnitId) {
        this.debugUnitName = debugUnitName;
        this.debugUnitLevel = debugUnitLevel;
        this.debugUnitId = debugUnitId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_debug_type, container, false);
    }

    @Override
    protected void initView() {
        // The header is a separate RecyclerView that holds at most one row, filled by
        // setHeadAdapterData.
        RecyclerView debugListHead = findView(R.id.debug_list_head);
        debugListHead.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        headAdapter = new DebugListHeadAdapter(R.layout.debug_list_head);
        debugListHead.setAdapter(headAdapter);

        v_split = findView(R.id.v_split);

        refresh = findView(R.id.debug_list_refresh);
        debugList = findView(R.id.debug_list);
        debugList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new DebugStepListAdapter(R.layout.debug_step_list_item);
        // Keeps load more from firing when the first page doesn't fill the list.
        adapter.disableLoadMoreIfNotFullPage(debugList);
        debugList.setAdapter(adapter);

        // The request callback's loadSuccess, loadEmpty and loadFail calls switch this step area
        // between content, empty and error states.
        loadManager = new LoadManager(findView(R.id.debug_step_area));

        // SoundPool.Builder needs API 21. Older devices use the constructor with one stream, the
        // music stream and a source quality of 5.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mSoundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).build()).build();
        } else {
            mSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 5);
        }
        mSoundPool.load(getActivity(), R.raw.di, 1);
    }

    @Override
    protected void initListener() {
        headAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.debug_sort_condition:
                        // The clicked view is itself the sort label. Caching it lets the popup's
                        // item listener update its text later.
                        if (sortTypeView == null)
                            sortTypeView = view.findViewById(R.id.debug_sort_condition);
                        // The header row and mPop are both created only after a non-empty first
                        // page (setHeadAdapterData and then initPop), so the popup exists whenever
                        // this can be tapped.
                        mPop.showAsDropDown(v_split);
                        break;
                    case R.id.item_detail_search:
                        playDi();
                        // Opens the search screen in debug-step search mode, carrying the same
                        // item, type and unit context.
                        Bundle bundle = new Bundle();
                        bundle.putString("itemId", itemId);
                        bundle.putInt("debugType", debugType);
                        bundle.putString("debugUnitName", debugUnitName);
                        bundle.putInt("debugUnitLevel", debugUnitLevel);
                        bundle.putString("debugUnitId", debugUnitId);
                        bundle.putBoolean("isDebugStepSearch", true);
                        jump(AcSearch.class, bundle, false);
                        break;
                }
            }
        });
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh restarts from page 1 and keeps the current sortId.
                page = 1;
                getDebugStepList();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                playDi();
                // position indexes the step list data directly.
                DebugStepBean.DataBean.DebugInfoBean debugInfoBean = (DebugStepBean.DataBean.DebugInfoBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("itemId", itemId);
                bundle.putInt("debugType", debugType);
                bundle.putString("debugStepId", debugInfoBean.getDebugStepId());
                bundle.putString("debugStepName", debugInfoBean.getDebugName());
                bundle.putString("debugUnitName", debugUnitName);
                bundle.putInt("debugUnitLevel", debugUnitLevel);
                bundle.putString("debugUnitId", debugUnitId);
                jump(DebugStepDetailActivity.class, bundle, false);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before loading. The callback appends the results, or ends load
                // more if the page comes back empty.
                page++;
                getDebugStepList();
            }
        }, debugList);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible, the arguments are read again and page 1 is reloaded,
        // so returning to this tab refreshes it.
        if (isVisibleToUser) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                itemId = bundle.getString("itemId");
                debugType = bundle.getInt("debugType", 0);
            }

            page = 1;
            getDebugStepList();
        }

    }

    /**
     * Built only once, so later first-page loads keep the user's sort choice instead of resetting
     * sortId.
     */
    private void initPop() {
        if (mPop == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_item_type_pop, null);
            ListView listView = view.findViewById(R.id.listView);
            LinearLayout ll_content = view.findViewById(R.id.ll_content);
            mPop = new CompatiblePopupwindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, true);
            mPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPop.setOutsideTouchable(true);
            ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playDi();
                    if (mPop.isShowing())
                        mPop.dismiss();
                }
            });

            popAdapter = new AdFilter(getActivity());
            listView.setAdapter(popAdapter);

            String[] types = getResources().getStringArray(R.array.debug_step_sort_type);
            popAdapter.addList(Arrays.asList(types), false);
            // Selects the first entry to match the unsorted starting state, sortId -1.
            popAdapter.select(0);
            sortId = -1;
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    playDi();
                    popAdapter.select(position);
                    mPop.dismiss();

                    page = 1;
                    sortId = position - 1; // 0是全部
                    sortTypeView.setText((CharSequence) popAdapter.getItem(position));

                    // Shows the spinner by hand because this reload isn't started by a swipe; the
                    // callback clears it.
                    refresh.setRefreshing(true);
                    getDebugStepList();


                }
            });
        }
    }


    /**
     * Builds string parameters from itemId, debugType, an optional sortType and page, then sends a
     * GET named ItemDetailDebugInfo. For example, debugType 3, sortId 1 and page 2 give
     * debugType=3, sortType=1, page=2.
     */
    private void getDebugStepList() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("orderId", itemId);
        hashMap.put("debugType", String.valueOf(debugType));
        if (sortId >= 0)
            hashMap.put("sortType", String.valueOf(sortId));
        hashMap.put("page", String.valueOf(page));
        HttpUtil.doGet(DebugStepBean.class, "ItemDetailDebugInfo", hashMap, new ICallBackData<DebugStepBean>() {
            @Override
            public void onSuccess(DebugStepBean body) {
                // Responses can arrive after the fragment is detached. Its views must not be
                // touched then, so the callback returns early.
                if (!isAdded())
                    return;
                refresh.setRefreshing(false);
                // Re-enables the swipe that onError disables.
                refresh.setEnabled(true);

                // Only the first data group is used. The result counts as empty when there is no
                // group or when that group has no steps.
                if (VerificationUtil.getSize(body.getData()) > 0 &&
                        VerificationUtil.getSize(body.getData().get(0).getDebugInfo()) > 0) {

                    // Page 1 replaces both the rows and the header; later pages only append rows.
                    if (page == 1) {
                        adapter.setNewData(body.getData().get(0).getDebugInfo());
                        setHeadAdapterData(body.getData().get(0));

                        v_split.setVisibility(View.VISIBLE);
                        initPop();
                    } else {
                        adapter.addData(body.getData().get(0).getDebugInfo());
                    }
                    loadManager.loadSuccess();
                    adapter.loadMoreComplete();
                } else {
                    if (page == 1) {
                        v_split.setVisibility(View.GONE);
                        // Clears rows left from a previous load before the empty state is shown.
                        adapter.setNewData(null);
                        loadManager.loadEmpty("暂无调试步骤信息", R.mipmap.ic_empty_item);
                    } else {
                        // An empty later page ends paging and keeps the rows already shown.
                        adapter.loadMoreEnd();
                        loadManager.loadSuccess();
                    }

                }

            }

            @Override
            public void onError(String err) {
                if (!isAdded())
                    return;
                refresh.setRefreshing(false);
                // Swipe is disabled after an error, so a retry goes through the loadFail reload
                // action, which resets to page 1.
                refresh.setEnabled(false);

                v_split.setVisibility(View.GONE);
                adapter.setNewData(null);
                // Clearing the header means the next successful first page adds a fresh header
                // bean.
                headAdapter.setNewData(null);

                loadManager.loadFail(err, new OnReloadListener() {
                    @Override
                    public void onReload() {
                        page = 1;
                        getDebugStepList();
                    }
                });
            }
        });
    }

    private void setHeadAdapterData(DebugStepBean.DataBean data) {
        // Keeps exactly one header row: it adds a bean when the header is empty, and otherwise
        // updates the existing bean in place and redraws.
        if (VerificationUtil.getSize(headAdapter.getData()) == 0) {
            DebugListHeadBean bean = new DebugListHeadBean(data.getInTime(), data.getOutTime());
            headAdapter.addData(bean);
        } else {
            DebugListHeadBean bean = headAdapter.getData().get(0);
            bean.setInTime(data.getInTime());
            bean.setOutTime(data.getOutTime());
            headAdapter.notifyDataSetChanged();
        }
        Log.e("mx","headadapter size:"+headAdapter.getData().size());
    }

    private SoundPool mSoundPool;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees the sound pool together with the view, and nulls the field so release isn't called
        // again on the same pool.
        if (mSoundPool != null) {
            mSoundPool.release();
            mSoundPool = null;
        }
    }

    public void playDi() {
    }
}
