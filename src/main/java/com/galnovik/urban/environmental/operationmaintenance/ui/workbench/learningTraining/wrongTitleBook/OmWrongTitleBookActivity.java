package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.wrongTitleBook;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.BaseFragmentAdapter;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.bean.om.OmWrongTitleBookBean;
import com.mcxtzhang.indexlib.bean.om.OmWrongTitleBookSheetBean;
import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class OmWrongTitleBookActivity extends BaseActivity implements StatusAction, HintLayout.OnRetryListener,
        View.OnClickListener, OmWrongTitleBookSheetDialog.AnswerSheetListener {

    private HintLayout mHlOmWrongTitleBook;
    private NoScrollViewPager mVpOmWrongTitleBookContainer;
    private List<OmWrongTitleBookBean.DataBean.RowsBean> rowsBeanList;
    private ImageView mIvTvOmWrongTitleBookAnswerSheet;
    private TextView mTvOmWrongTitleBookCurrentNum;
    private TextView mTvOmWrongTitleBookCurrentCount;
    private TextView mTvOmWrongTitleBookCurrentNext;
    private OmWrongTitleBookSheetDialog.Builder answerSheetDialog;
    private List<OmWrongTitleBookSheetBean> sheetBeans;
    private BaseFragmentAdapter<OmWrongTitleBookFragment> fragmentAdapter;
    private OmWrongTitleBookBean.DataBean dataBean;
    private String wrongTitleBookId;
    private int currentIndex = 0;
    private LoadingDialog.Builder submitLoadingDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_om_wrong_title_book;
    }

    @Override
    protected void initView() {
        mHlOmWrongTitleBook = findViewById(R.id.hl_om_wrong_title_book);
        mVpOmWrongTitleBookContainer = findViewById(R.id.vp_om_wrong_title_book_container);
        mIvTvOmWrongTitleBookAnswerSheet = findViewById(R.id.iv_tv_om_wrong_title_book_answer_sheet);
        mTvOmWrongTitleBookCurrentNum = findViewById(R.id.tv_om_wrong_title_book_current_num);
        mTvOmWrongTitleBookCurrentCount = findViewById(R.id.tv_om_wrong_title_book_current_count);
        mTvOmWrongTitleBookCurrentNext = findViewById(R.id.tv_om_wrong_title_book_current_next);
    }


    @Override
    protected void initListener() {
        mTvOmWrongTitleBookCurrentNext.setOnClickListener(this);
        mIvTvOmWrongTitleBookAnswerSheet.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        this.wrongTitleBookId = getString("WRONG_TITLE_BOOK_ID");
        showLoading();
        getWrongTitleBookList();
    }

    private void getWrongTitleBookList() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("pageNo", "1");
        httpParams.put("pageSize", String.valueOf(Integer.MAX_VALUE));
        httpParams.put("userId", OmUserUtils.getUserInfo().getUserId());
        OmHttpUtils.get(httpParams, OmHttpApi.USER_WRONG_BOOK_PAGE, new OmHttpCallBack<OmWrongTitleBookBean>(OmWrongTitleBookBean.class) {
            @Override
            public void onRequestFail(String errorMsg) {
                showError(OmWrongTitleBookActivity.this);
            }

            @Override
            public void onRequestSucceed(OmWrongTitleBookBean response) {
                if (null != response && null != response.getData() && null != response.getData().getRows()
                        && response.getData().getRows().size() > 0) {
                    dataBean = response.getData();
                    rowsBeanList = dataBean.getRows();
                    Map<String, List<OmWrongTitleBookBean.DataBean.RowsBean>> rowsBeanMap = rowsBeanList.stream().collect(Collectors.groupingBy(OmWrongTitleBookBean.DataBean.RowsBean::getCourseName));
                    sheetBeans = new ArrayList<>();
                    answerSheetDialog = null;

                    int index = 0;
                    fragmentAdapter = new BaseFragmentAdapter<>(OmWrongTitleBookActivity.this);
                    for (Map.Entry<String, List<OmWrongTitleBookBean.DataBean.RowsBean>> entry : rowsBeanMap.entrySet()) {
                        OmWrongTitleBookSheetBean sheetBean = new OmWrongTitleBookSheetBean();
                        sheetBean.setTitle(entry.getKey());
                        for (OmWrongTitleBookBean.DataBean.RowsBean rowsBean : entry.getValue()) {
                            rowsBean.setPosition(index);//赋值位置
                            fragmentAdapter.addFragment(new OmWrongTitleBookFragment(rowsBean));
                            index++;
                        }
                        sheetBean.setRowsBeans(entry.getValue());
                        sheetBeans.add(sheetBean);
                    }
                    TextUtilsX.setText(mTvOmWrongTitleBookCurrentCount, "/" + rowsBeanList.size());
                    mVpOmWrongTitleBookContainer.setAdapter(fragmentAdapter);
                    if (TextUtilsX.isNotEmpty(wrongTitleBookId)) {
                        for (OmWrongTitleBookBean.DataBean.RowsBean rowsBean : rowsBeanList) {
                            if (wrongTitleBookId.equals(rowsBean.getId())) {
                                rowsBean.setCurrent(true);
                                fragmentAdapter.setCurrentItem(rowsBean.getPosition());
                                currentIndex = rowsBean.getPosition();
                                TextUtilsX.setText(mTvOmWrongTitleBookCurrentNum, currentIndex + 1);//当前在第几题
                                break;
                            }
                        }
                    } else {
                        for (OmWrongTitleBookBean.DataBean.RowsBean rowsBean : rowsBeanList) {
                            if (rowsBean.getPosition() == 0) {
                                rowsBean.setCurrent(true);
                            }
                        }
                    }
                    showComplete();
                } else {
                    showEmpty();
                }
            }
        });
    }


    @Override
    public HintLayout getHintLayout() {
        return mHlOmWrongTitleBook;
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout hintLayout) {
        showLoading();
        getWrongTitleBookList();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_om_wrong_title_book_current_next) {
            nextAction();
        } else if (id == R.id.iv_tv_om_wrong_title_book_answer_sheet) {
            if (answerSheetDialog == null) {
                answerSheetDialog = new OmWrongTitleBookSheetDialog.Builder(this)
                        .setData(sheetBeans).setListener(this);
            }
            answerSheetDialog.show();
        }
    }

    private void nextAction() {
        if ("确定".equals(TextUtilsX.getText(mTvOmWrongTitleBookCurrentNext))) {//判断
            OmWrongTitleBookFragment omExamFragment = (OmWrongTitleBookFragment) fragmentAdapter.getItem(currentIndex);
            if (omExamFragment.showAnswerAction()) {
                //提交
                submitWrongTitleBookItemData(omExamFragment.getCurrentData());
                mTvOmWrongTitleBookCurrentNext.setText("下一题");
            }
        } else if ("下一题".equals(TextUtilsX.getText(mTvOmWrongTitleBookCurrentNext))) {
            currentIndex = ++currentIndex;
            if ((currentIndex) > rowsBeanList.size() - 1) {
                currentIndex--;
                toast("已经是最后一题了");
            } else {
                TextUtilsX.setText(mTvOmWrongTitleBookCurrentNum, currentIndex + 1);//当前在第几题
                fragmentAdapter.setCurrentItem(currentIndex);
                if (answerSheetDialog != null) {
                    answerSheetDialog.notifyDataSetChanged();
                }//通知更新数据
                OmWrongTitleBookBean.DataBean.RowsBean currentBean = null;
                for (OmWrongTitleBookBean.DataBean.RowsBean rowsBean : rowsBeanList) {
                    if (rowsBean.getPosition() == currentIndex) {
                        currentBean = rowsBean;
                    }
                    rowsBean.setCurrent(rowsBean.getPosition() == currentIndex);//是否是当前位置试题
                }
                if (currentBean != null && currentBean.isAlreadyDone()) {
                    mTvOmWrongTitleBookCurrentNext.setText("下一题");
                } else {
                    mTvOmWrongTitleBookCurrentNext.setText("确定");
                }
            }
        }
        if (answerSheetDialog != null) {
            answerSheetDialog.notifyDataSetChanged();
        }//通知更新数据
    }

    /**
     * 提交题目
     */
    private void submitWrongTitleBookItemData(OmWrongTitleBookBean.DataBean.RowsBean currentData) {
        String json = new Gson().toJson(currentData);
        OmHttpUtils.post(json, OmHttpApi.CALCULATION_WRONG_TOPIC, new OmHttpCallBack<OmBaseResultBean>(OmBaseResultBean.class) {
            @Override
            public void onRequestFail(String errorMsg) {
                toast(errorMsg);
            }

            @Override
            public void onRequestSucceed(OmBaseResultBean response) {
            }
        });
    }


    @Override
    public void onAnswerSheetItemClick(int postion) {
        currentIndex = postion;
        TextUtilsX.setText(mTvOmWrongTitleBookCurrentNum, currentIndex + 1);//当前在第几题
        fragmentAdapter.setCurrentItem(currentIndex);
        OmWrongTitleBookBean.DataBean.RowsBean currentBean = null;
        for (OmWrongTitleBookBean.DataBean.RowsBean rowsBean : rowsBeanList) {
            if (rowsBean.getPosition() == currentIndex) {
                currentBean = rowsBean;
            }
            rowsBean.setCurrent(rowsBean.getPosition() == currentIndex);//是否是当前位置试题
        }
        if (currentBean != null && currentBean.isAlreadyDone()) {
            mTvOmWrongTitleBookCurrentNext.setText("下一题");
        } else {
            mTvOmWrongTitleBookCurrentNext.setText("确定");
        }
        answerSheetDialog.notifyDataSetChanged();
    }
}
