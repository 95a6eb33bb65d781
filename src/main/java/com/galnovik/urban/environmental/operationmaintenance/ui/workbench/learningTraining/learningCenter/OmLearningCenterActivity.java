/*
 * Builds the learning center screen: four count tiles, a horizontal list of up to five courses in
 * progress and a list of up to five wrong questions. Each onResume starts three independent GET
 * requests that fill the tiles and the two adapters, and they share mLoadFailed so that one
 * failure keeps the error state. Layout listeners record the screen positions of the two section
 * bars. The scroll listener uses those positions to swap the first bar's label once the page
 * scrolls past the second section. onClick reads that label to decide which screen the first bar
 * opens, while tiles and list items open the matching detail screens.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.learningCenter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseDetail.OmCourseDetailActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseStudy.OmCourseStudyActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.examinationRecord.OmExaminationRecordActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.pointsDetails.OmPointsDetailsActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.wrongTitleBook.OmWrongTitleBookActivity;
import com.galnovik.urban.environmental.operationmaintenance.widget.LearningCenterTopView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.bean.om.LearnCenterCountBean;
import com.mcxtzhang.indexlib.bean.om.OmCourseStudyListBean;
import com.mcxtzhang.indexlib.bean.om.OmWrongTitleBookBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.widget.SettingBar;

import java.util.List;

/**
 * @Name: 城市运营学习中心界面
 */
public class OmLearningCenterActivity extends BaseActivity implements View.OnClickListener, StatusAction, HintLayout.OnRetryListener {

    /**
     * Count tiles filled by getLearningCenterCount: Xxkc gets the course numbers, Ksjl the exam
     * numbers, Ctb the wrong numbers and Jfmx the point numbers, each as a total and an added
     * count.
     */
    private LearningCenterTopView mLctvOmLearningCenterXxkc;
    private LearningCenterTopView mLctvOmLearningCenterKsjl;
    private LearningCenterTopView mLctvOmLearningCenterCtb;
    private LearningCenterTopView mLctvOmLearningCenterJfmx;
    /**
     * Section bar above the course list; the scroll listener switches its left text and onClick
     * reads it back.
     */
    private SettingBar mSbOmLearningCenterZzxx;
    private RecyclerView mRcvOmLearningCenterZzxx;
    /**
     * Section bar above the wrong-question list; its measured position sets where the first bar's
     * label flips.
     */
    private SettingBar mSbOmLearningCenterXzct;
    private RecyclerView mRcvOmLearningCenterXzct;
    private NestedScrollView mSvOmLearningCenter;

    private LearningAdapter learningAdapter;
    private AddWrongQuestionsAdapter addWrongQuestionsAdapter;
    /**
     * Screen Y positions of the two section bars. The first is measured once, after the first
     * layout; the second is measured again on each layout until the course list has rows.
     */
    private int zzxxLocation = 0;
    private int xzctLocation = 0;
    /**
     * Scroll offset past which the first bar shows the second section's label. A value of zero or
     * less means it must be recomputed, which the second layout listener forces by writing 0.
     */
    private int resultLocation;
    /**
     * Set when any request of the current load fails, so a later success keeps the error view.
     */
    private boolean mLoadFailed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_om_learning_center;
    }

    @Override
    protected void initView() {
        mLctvOmLearningCenterXxkc = findViewById(R.id.lctv_om_learning_center_xxkc);
        mLctvOmLearningCenterKsjl = findViewById(R.id.lctv_om_learning_center_ksjl);
        mLctvOmLearningCenterCtb = findViewById(R.id.lctv_om_learning_center_ctb);
        mLctvOmLearningCenterJfmx = findViewById(R.id.lctv_om_learning_center_jfmx);
        mSbOmLearningCenterZzxx = findViewById(R.id.sb_om_learning_center_zzxx);
        mRcvOmLearningCenterZzxx = findViewById(R.id.rcv_om_learning_center_zzxx);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal, so the course rows scroll sideways inside the vertical NestedScrollView.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRcvOmLearningCenterZzxx.setLayoutManager(layoutManager);
        learningAdapter = new LearningAdapter();
        learningAdapter.bindToRecyclerView(mRcvOmLearningCenterZzxx);
        mSbOmLearningCenterXzct = findViewById(R.id.sb_om_learning_center_xzct);
        mRcvOmLearningCenterXzct = findViewById(R.id.rcv_om_learning_center_xzct);
        addWrongQuestionsAdapter = new AddWrongQuestionsAdapter();
        addWrongQuestionsAdapter.bindToRecyclerView(mRcvOmLearningCenterXzct);
        mSvOmLearningCenter = findViewById(R.id.sv_om_learning_center);
    }

    @Override
    protected void initListener() {
        mSbOmLearningCenterZzxx.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int[] location = new int[2];
                        mSbOmLearningCenterZzxx.getLocationOnScreen(location);
                        // getLocationOnScreen fills the array with x then y, and only y is kept.
                        zzxxLocation = location[1];
                        mSbOmLearningCenterZzxx.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                    }
                });
        mSbOmLearningCenterXzct.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int[] location = new int[2];
                        mSbOmLearningCenterXzct.getLocationOnScreen(location);
                        // Measured as if unscrolled; the threshold is recomputed on the next scroll.
                        xzctLocation = location[1] + mSvOmLearningCenter.getScrollY();
                        resultLocation = 0;
                        // While the course adapter is still empty the listener stays, so positions
                        // taken before the course rows arrive are replaced on later layouts.
                        if (learningAdapter.getData().size() > 0) {
                            mSbOmLearningCenterXzct.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        }
                    }
                });
        mSvOmLearningCenter.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (resultLocation <= 0) {
                    // With zzxxLocation 300 and xzctLocation 900 the threshold becomes 900 - 300 -
                    // 44 = 556, and it stays until a layout resets it.
                    resultLocation = xzctLocation - zzxxLocation - 44;
                }
                // Continuing the example, a scrollY of 600 exceeds 556, so the first bar takes the
                // second section's label; scrolling back to 556 or less restores its own.
                if (scrollY > resultLocation) {
                    mSbOmLearningCenterZzxx.setLeftText(R.string.text_om_learning_center_xzct);
                } else {
                    mSbOmLearningCenterZzxx.setLeftText(R.string.text_om_learning_center_zzxx);
                }
            }
        });

        mSbOmLearningCenterZzxx.setOnClickListener(this);
        mSbOmLearningCenterXzct.setOnClickListener(this);
        mLctvOmLearningCenterXxkc.setOnClickListener(this);
        mLctvOmLearningCenterKsjl.setOnClickListener(this);
        mLctvOmLearningCenterCtb.setOnClickListener(this);
        mLctvOmLearningCenterJfmx.setOnClickListener(this);
        learningAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OmCourseStudyListBean.DataBean.RowsBean item =
                        (OmCourseStudyListBean.DataBean.RowsBean) learningAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("COURSE_ID", item.getCourseId());
                startActivity(OmCourseDetailActivity.class, bundle);
            }
        });
        addWrongQuestionsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OmWrongTitleBookBean.DataBean.RowsBean item =
                        (OmWrongTitleBookBean.DataBean.RowsBean) addWrongQuestionsAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("WRONG_TITLE_BOOK_ID", item.getId());
                startActivity(OmWrongTitleBookActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {
        // Only shows the loading state; the requests themselves start in onResume.
        showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from any screen opened here reloads the counts and
        // both lists.
        getData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sb_om_learning_center_zzxx) {
            CharSequence text = mSbOmLearningCenterZzxx.getLeftText();
            // While the first bar shows its own label it opens the course list with LEARNING set.
            // Once the scroll listener has swapped the label, it opens the wrong-title-book list
            // instead.
            if (getString(R.string.text_om_learning_center_zzxx).contentEquals(text)) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("LEARNING", true);
                startActivity(OmCourseStudyActivity.class, bundle);
            } else {
                startActivity(OmWrongTitleBookActivity.class);
            }
        } else if (v.getId() == R.id.sb_om_learning_center_xzct) {
            startActivity(OmWrongTitleBookActivity.class);
        } else if (v.getId() == R.id.lctv_om_learning_center_xxkc) {
            startActivity(OmCourseStudyActivity.class);
        } else if (v.getId() == R.id.lctv_om_learning_center_ksjl) {
            startActivity(OmExaminationRecordActivity.class);
        } else if (v.getId() == R.id.lctv_om_learning_center_ctb) {
            startActivity(OmWrongTitleBookActivity.class);
        } else if (v.getId() == R.id.lctv_om_learning_center_jfmx) {
            startActivity(OmPointsDetailsActivity.class);
        }
    }

    /**
     * Starts three independent requests. Each failure calls showError, and a success calls
     * showComplete only while no request of this load has failed.
     */
    private void getData() {
        // Cleared before the requests start, so a failure from an earlier load does not block
        // showComplete in this one.
        mLoadFailed = false;
        getLearningCenterCount();
        getLearningData();
        getWrongTitleBookList();
    }

    //获取学习中心各项统计数量
    private void getLearningCenterCount() {
        HttpParams httpParams = new HttpParams();
        // The user id comes from the locally stored user info, and each of the three requests
        // sends the same id.
        httpParams.put("userId", OmUserUtils.getUserInfo().getUserId());
        OmHttpUtils.get(httpParams, OmHttpApi.LEARN_CENTER_COUNT,
                new OmHttpCallBack<LearnCenterCountBean>(LearnCenterCountBean.class) {
                    @Override
                    public void onRequestSucceed(LearnCenterCountBean result) {
                        // When the body or its data is null the tiles keep their previous numbers,
                        // but showComplete still runs.
                        if (result != null && result.getData() != null) {
                            LearnCenterCountBean.DataBean data = result.getData();
                            mLctvOmLearningCenterXxkc.setNum(data.getCourseNum());
                            mLctvOmLearningCenterXxkc.setAddNum(data.getAddCourseNum());
                            mLctvOmLearningCenterKsjl.setNum(data.getExamNum());
                            mLctvOmLearningCenterKsjl.setAddNum(data.getAddExamNum());
                            mLctvOmLearningCenterCtb.setNum(data.getWrongNum());
                            mLctvOmLearningCenterCtb.setAddNum(data.getAddWrongNum());
                            mLctvOmLearningCenterJfmx.setNum(data.getPointNum());
                            mLctvOmLearningCenterJfmx.setAddNum(data.getAddPointNum());
                        }
                        // showComplete can run once for each successful request of a load, up to
                        // three times.
                        if (!mLoadFailed) {
                            showComplete();
                        }
                    }

                    @Override
                    public void onRequestFail(String message) {
                        mLoadFailed = true;
                        showError(OmLearningCenterActivity.this);
                    }
                });
    }

    //获取在学课程数据
    private void getLearningData() {
        HttpParams params = new HttpParams();
        // Requests the first page of five rows with state "0", and the adapter shows whatever rows
        // come back.
        params.put("state", "0");
        params.put("pageNo", "1");
        params.put("pageSize", "5");
        params.put("userId", OmUserUtils.getUserInfo().getUserId());
        OmHttpUtils.get(params, OmHttpApi.USER_COURSE_PAGE, new OmHttpCallBack<OmCourseStudyListBean>(OmCourseStudyListBean.class) {
            @Override
            public void onRequestSucceed(OmCourseStudyListBean result) {
                // An empty or missing row list leaves the adapter's previous rows in place rather
                // than clearing them.
                if (result != null && result.getData() != null && result.getData().getRows() != null && result.getData().getRows().size() > 0) {
                    learningAdapter.setNewData(result.getData().getRows());
                }
                if (!mLoadFailed) {
                    showComplete();
                }
            }

            @Override
            public void onRequestFail(String message) {
                mLoadFailed = true;
                showError(OmLearningCenterActivity.this);
            }
        });
    }

    //获取错题本列表数据
    private void getWrongTitleBookList() {
        HttpParams params = new HttpParams();
        // The same first page of five rows, but with no state parameter.
        params.put("pageNo", "1");
        params.put("pageSize", "5");
        params.put("userId", OmUserUtils.getUserInfo().getUserId());
        OmHttpUtils.get(params, OmHttpApi.USER_WRONG_BOOK_PAGE, new OmHttpCallBack<OmWrongTitleBookBean>(OmWrongTitleBookBean.class) {
            @Override
            public void onRequestSucceed(OmWrongTitleBookBean result) {
                // As with the course list, a response without rows keeps the rows already shown.
                if (result != null && result.getData() != null && result.getData().getRows() != null && result.getData().getRows().size() > 0) {
                    List<OmWrongTitleBookBean.DataBean.RowsBean> rows = result.getData().getRows();
                    addWrongQuestionsAdapter.setNewData(rows);
                }
                if (!mLoadFailed) {
                    showComplete();
                }
            }

            @Override
            public void onRequestFail(String message) {
                mLoadFailed = true;
                showError(OmLearningCenterActivity.this);
            }
        });
    }

    @Override
    public HintLayout getHintLayout() {
        // Looked up by id on each call rather than kept in a field.
        return findViewById(R.id.hl_om_learning_center);
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        // Retry restarts all three requests, and getData clears mLoadFailed first so that a
        // success can complete the page again.
        showLoading();
        getData();
    }
}
