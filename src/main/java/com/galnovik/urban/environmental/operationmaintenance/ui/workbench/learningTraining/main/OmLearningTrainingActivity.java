/*
 * Learning-training home screen. It shows a two-tab course pager with a title navigator, a
 * horizontal list of current activities, and buttons that open other screens. The activity list is
 * fetched again on each onResume. Tapping a selected join button starts a server check of the
 * user's join count. The tapped activity's id is kept in a field until that check returns, and the
 * result either opens the cover screen with that id or shows a toast. initListener uses the list
 * adapter that initView creates.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.activity.cover.OmActivityCoverActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.activity.list.OmActivityListActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.learningCenter.OmLearningCenterActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.main.fragment.OmLearningCourseFragment;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.recentExams.mainList.OmRecentExamsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.BaseFragmentAdapter;
import com.mcxtzhang.indexlib.bean.om.OmActivityListBean;
import com.mcxtzhang.indexlib.bean.om.QueryUserActivieCountBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.ts.widget.SettingBar;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class OmLearningTrainingActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private SettingBar mSbOmLearningTrainingHd;
    private RecyclerView mRcvOmLearningTrainingHd;
    private ImageView mIvOmLearningTrainingXxzx, mIvOmLearningTrainingJqks;
    private MagicIndicator mIndicatorLearningTraining;
    private ViewPager mViewPagerLearningTraining;
    private OmActivityListAdapter activityListAdapter;
    /**
     * Holds the id of the last tapped activity between the click and the join-count callback,
     * which puts it in the Bundle.
     */
    private String activityId;
    private LoadingDialog.Builder loadingDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_om_learning_training;
    }

    @Override
    protected void initView() {
        mIvOmLearningTrainingXxzx = findViewById(R.id.iv_om_learning_training_xxzx);
        mIvOmLearningTrainingJqks = findViewById(R.id.iv_om_learning_training_jqks);
        mSbOmLearningTrainingHd = findViewById(R.id.sb_om_learning_training_hd);
        mIndicatorLearningTraining = findViewById(R.id.indicator_learning_training);
        mViewPagerLearningTraining = findViewById(R.id.view_pager_learning_training);
        mRcvOmLearningTrainingHd = findViewById(R.id.rcv_om_learning_training_hd);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRcvOmLearningTrainingHd.setLayoutManager(layoutManager);
        activityListAdapter = new OmActivityListAdapter();
        // Binding through the adapter gives it the RecyclerView it needs to deliver item child
        // clicks.
        activityListAdapter.bindToRecyclerView(mRcvOmLearningTrainingHd);
    }

    @Override
    protected void initListener() {
        mSbOmLearningTrainingHd.setOnClickListener(this);
        mIvOmLearningTrainingXxzx.setOnClickListener(this);
        mIvOmLearningTrainingJqks.setOnClickListener(this);
        activityListAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initData() {
        loadingDialog = new LoadingDialog.Builder(this);
        LearningTrainingNavigatorAdapter adapter = new LearningTrainingNavigatorAdapter(mViewPagerLearningTraining);
        // Titles must be in the same order as the fragments added below, because a title click
        // selects the pager page by its index (0 is must-learn, 1 is selected-learn).
        adapter.setTitleName(new String[]{LearningTrainingTypeEnum.MUST_LEARN.getType(), LearningTrainingTypeEnum.SELECTED_LEARN.getType()});
        BaseFragmentAdapter fragmentAdapter = new BaseFragmentAdapter(this);
        fragmentAdapter.addFragment(OmLearningCourseFragment.getInstance(LearningTrainingTypeEnum.MUST_LEARN));
        fragmentAdapter.addFragment(OmLearningCourseFragment.getInstance(LearningTrainingTypeEnum.SELECTED_LEARN));
        mViewPagerLearningTraining.setAdapter(fragmentAdapter);
        CommonNavigator navigator = new CommonNavigator(getContext());
        // In adjust mode the two titles share the full width instead of scrolling.
        navigator.setAdjustMode(true);
        navigator.setAdapter(adapter);
        mIndicatorLearningTraining.setNavigator(navigator);
        // Keeps the indicator's selection and line position in step with pager swipes.
        ViewPagerHelper.bind(mIndicatorLearningTraining, mViewPagerLearningTraining);
    }

    @Override
    protected void onResume() {
        // Fetching here rather than in initData refreshes the list each time the screen comes back
        // into view.
        super.onResume();
        //获取活动列表
        getActivityList();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sb_om_learning_training_hd) {
            startActivity(OmActivityListActivity.class);
        } else if (v.getId() == R.id.iv_om_learning_training_xxzx) {
            //学习中心
            startActivity(OmLearningCenterActivity.class);
        } else if (v.getId() == R.id.iv_om_learning_training_jqks) {
            //近期考试
            startActivity(OmRecentExamsActivity.class);
        }
    }

    /**
     * 最新活动
     */
    private void getActivityList() {
        // Asks for the first page, at most 5 rows, with state 1.
        HttpParams params = new HttpParams();
        params.put("pageNo", 1);
        params.put("pageSize", 5);
        params.put("state", 1);
        OmHttpUtils.get(params, OmHttpApi.ACTIVITY_LIST_PAGE, new OmHttpCallBack<OmActivityListBean>(OmActivityListBean.class) {
            @Override
            public void onRequestSucceed(OmActivityListBean bean) {
                // The list is hidden when the response or its data is null or totalRows is 0;
                // otherwise the returned rows replace the adapter's data.
                if (bean != null && bean.getData() != null && bean.getData().getTotalRows() > 0) {
                    OmActivityListBean.DataBean data = bean.getData();
                    activityListAdapter.setNewData(data.getRows());
                    mRcvOmLearningTrainingHd.setVisibility(View.VISIBLE);
                } else {
                    mRcvOmLearningTrainingHd.setVisibility(View.GONE);
                }
            }

            // On failure the list keeps its current data and visibility.
            @Override
            public void onRequestFail(String msg) {
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_om_learning_training_activity_item_join) {
            // Selected means the adapter found a numeric countdown and that countdown has not yet
            // finished.
            if (view.isSelected()) {
                OmActivityListBean.DataBean.RowsBean item = activityListAdapter.getItem(position);
                activityId = item.getId();
                // The dialog shown here is dismissed in onResultUserCanJoinActivity, which every
                // branch of the callback below reaches.
                loadingDialog.show();
                getUserActivityCount(activityId);
            } else {
                toast("该活动已结束");
            }
        }
    }

    /**
     * 是否可以参加活动（true代表可以参加，否代表不可以）
     */
    void getUserActivityCount(String activityId) {
        HttpParams params = new HttpParams();
        params.put("userId", OmUserUtils.getUserInfo().getUserId());
        params.put("activieId", activityId);
        OmHttpUtils.get(params, OmHttpApi.QUERY_USER_ACTIVIE_COUNT, new OmHttpCallBack<QueryUserActivieCountBean>(QueryUserActivieCountBean.class) {
            @Override
            public void onRequestSucceed(QueryUserActivieCountBean bean) {
                // A null response or null data counts the same as a refusal, as does a request
                // failure, so the user sees the limit toast in all three cases.
                if (bean != null && bean.getData() != null) {
                    onResultUserCanJoinActivity(bean.getData().isFlag());
                } else {
                    onResultUserCanJoinActivity(false);
                }
            }

            @Override
            public void onRequestFail(String msg) {
                onResultUserCanJoinActivity(false);
            }
        });
    }

    private void onResultUserCanJoinActivity(boolean canJoin) {
        loadingDialog.dismiss();
        if (canJoin) {
            Bundle bundle = new Bundle();
            // The cover screen receives the stored activity id under the key ACTIVITY_ID.
            bundle.putString("ACTIVITY_ID", activityId);
            startActivity(OmActivityCoverActivity.class, bundle);
        } else {
            toast("参加次数超出限制");
        }
    }
}
