/*
 * Shows a side-indexed, sorted list of project names fetched from the server and returns the one
 * the user picks. initView finds the views and builds the adapter, index bar and sticky-header
 * decoration, then starts the request; all three share the mDatas list. When the response arrives,
 * items are appended to mDatas, sorted through the index bar's data helper, and pushed to the
 * adapter, bar and decoration. Tapping a row only records the selection in the adapter; the bottom
 * button turns that selection into the activity result.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.attendance;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemProjectNameBean;
import com.galnovik.urban.environmental.debugging.bean.ProjectNameListBean;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.attendance.adapter.ProjectNameListAdapter;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.table.HttpUtil;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.RequestAndResultCode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.ts.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.galnovik.bttenlibrary.base.Constant;

/**
 * 项目名称
 */
public class ProjectNameListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

  /**
   * Shared backing list: the decoration holds it from construction, and the success callback
   * appends to it, sorts it and hands it to the adapter and index bar.
   */
  private List<ProjectNameListBean> mDatas = new ArrayList<>();

  private LoadManager loadManager;
  private RecyclerView recyclerview;
  private ProjectNameListAdapter madapter;
  private IndexBar mIndexBar;//右侧边栏导航区域
  private TextView mTvSideBarHint;//HintTextView
  private LinearLayoutManager mManager;//设置RecyclerView管理器
  private SuspensionDecoration mDecoration;
  private FrameLayout frame_bottom;
  /**
   * Never reassigned, so setData always issues the project-name request.
   */
  private int systemCode = Constant.DEBUG_SYSTEM;

  @Override
  protected int getLayoutId() {
    return R.layout.project_namelist_layout;
  }

  @Override
  protected void initView() {
    recyclerview = findViewById(R.id.recyclerview);
    RelativeLayout rela_top = findViewById(R.id.rela_top);
    mTvSideBarHint = findViewById(R.id.tvSideBarHint);//HintTextView
    mIndexBar = findViewById(R.id.indexBar);//IndexBar
    frame_bottom = findViewById(R.id.frame_bottom);

    // The load manager is attached to the root view reached from the top bar; the request
    // callbacks switch it between its success, empty and failure states.
    loadManager = new LoadManager(rela_top.getRootView());
    initAdapter();
  }

  @Override
  protected void initListener() {
    // Relies on madapter created by initAdapter inside initView, so initView must run before this
    // or the call throws NullPointerException.
    madapter.setOnItemClickListener(this);
  }

  @Override
  protected void initData() {
    frame_bottom.setOnClickListener(this);
  }

  private void initAdapter() {
    mManager = new LinearLayoutManager(this);
    recyclerview.setLayoutManager(mManager);

    madapter = new ProjectNameListAdapter(R.layout.project_name_list_item);
    recyclerview.setAdapter(madapter);

    // The decoration receives mDatas while it is still empty and is handed the list again after
    // loading.
    recyclerview.addItemDecoration(mDecoration = new SuspensionDecoration(this, mDatas));


    mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
      .setNeedRealIndex(true)//设置需要真实的索引
      .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager
    // The request is fired at the end of setup so the adapter, bar and decoration all exist before
    // any callback touches them.
    setData();
  }

  private void setData() {
    if (systemCode == Constant.DEBUG_SYSTEM) {
      getItemNameList();
    }
  }


  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.frame_bottom:
        // A null checked value counts as no selection: a toast is shown and the screen stays open.
        String checkPos = madapter.getCheckPos();
        if (checkPos == null) {
          ToastUtils.show("您还未选择");
          return;
        }
        Intent intent = new Intent();
        intent.putExtra("key_item_part_check_to_travel", checkPos);
        // The id comes from the adapter item at the checked index; TravelPurposeActivity receives
        // this result under its project-name request and adds the purpose type before passing it
        // on.
        intent.putExtra("KEY_ITEM_TRAVEL_PURPOSE_ID", madapter.getItem(madapter.getCheckPosi()).getId());
        setResult(RequestAndResultCode.REQUEST_CODE_PROJECT_NAMELIST_TO_TRAVELPURPOSE, intent);
        finish();
        break;
    }
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    madapter.setCheckPos(position);
  }

  //加载项目名称
  private void getItemNameList() {
    HashMap<String, Object> map = new HashMap<>();
    map.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
    HttpUtil.doGet(DebugSystemProjectNameBean.class, "purposeByItemName", map, new ICallBackData<DebugSystemProjectNameBean>() {
      @Override
      public void onSuccess(DebugSystemProjectNameBean data) {
        // A reply can arrive while the screen is closing; returning early keeps the callback away
        // from views being torn down.
        if (isFinishing()) {
          return;
        }
        List<DebugSystemProjectNameBean.DataBean> fileList = data.getData();
        if (fileList != null && fileList.size() > 0) {
          for (DebugSystemProjectNameBean.DataBean file : fileList) {
            // Each server record becomes an index-bar bean of name and id; for example, two
            // records give two beans, which are sorted before being shown.
            ProjectNameListBean listbean = new ProjectNameListBean(file.getItemName(), file.getItemId());
            mDatas.add(listbean);
          }
          mIndexBar.getDataHelper().sortSourceDatas(mDatas);
          madapter.addData(mDatas);
          mIndexBar.setmSourceDatas(mDatas)//设置数据
            .invalidate();
          mDecoration.setmDatas(mDatas);
          loadManager.loadSuccess();
        } else {
          // A null or empty data list shows the empty state instead of the list.
          loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
        }

      }

      @Override
      public void onError(String errorMsg) {
        if (isFinishing()) {
          return;
        }
        // The failure view's reload reruns the same request with the same stored uid.
        loadManager.loadFail(errorMsg, new OnReloadListener() {
          @Override
          public void onReload() {
            getItemNameList();
          }
        });
      }
    });
  }
}
