/*
 * Shows the cover of one activity before it is answered. initData reads the id passed in under
 * "ACTIVITY_ID", shows the loading state and requests the cover. A reply with data fills the image
 * and the title, a reply without data shows the empty state, and a failed request shows the error
 * state. Retry from the hint layout runs the same request again. Tapping the start text opens the
 * answer screen with the same id.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.activity.cover;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.activity.answer.OmActivityAnswerActivity;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.bean.om.OmActivityCoverBean;
import com.mcxtzhang.indexlib.bean.om.OmCoverBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.utils.GlideUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;

/**
 * describe : 活动封面
 */
public class OmActivityCoverActivity extends BaseActivity implements StatusAction,
        HintLayout.OnRetryListener, View.OnClickListener {

    /**
     * Returned by getHintLayout, so the loading, complete, empty and error states from
     * StatusAction are shown in this layout.
     */
    private HintLayout mHlOmActivityCover;

    private ImageView mIvOmActivityCoverImage;
    private TextView mTvOmActivityCoverTitle;
    private TextView mTvOmActivityCoverStart;

    /**
     * Set once in initData. It is sent as the request's id parameter and handed on to the answer
     * screen.
     */
    private String activityId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_om_activity_cover;
    }

    @Override
    protected void initView() {
        mIvOmActivityCoverImage = findViewById(R.id.iv_om_activity_cover_image);
        mHlOmActivityCover = findViewById(R.id.hl_om_activity_cover);
        mTvOmActivityCoverTitle = findViewById(R.id.tv_om_activity_cover_title);
        mTvOmActivityCoverStart = findViewById(R.id.tv_om_activity_cover_start);
    }

    @Override
    protected void initListener() {
        mTvOmActivityCoverStart.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Must be read before getActivityCover runs, because the request sends it as the id
        // parameter.
        activityId = getString("ACTIVITY_ID");
        showLoading();
        getActivityCover();
    }

    @Override
    public HintLayout getHintLayout() {
        return mHlOmActivityCover;
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        // Retry repeats the initial load: the loading state first, then the same cover request.
        showLoading();
        getActivityCover();
    }

    @Override
    public void onClick(View v) {
        if (v == mTvOmActivityCoverStart) {
            Bundle bundle = new Bundle();
            // The id is passed on under the same key this screen received it by.
            bundle.putString("ACTIVITY_ID",activityId);
            startActivityFinish(OmActivityAnswerActivity.class,bundle);
        }
    }

    /**
     * 获取活动封面
     */
    private void getActivityCover() {
        HttpParams params = new HttpParams();
        params.put("id", activityId);
        OmHttpUtils.get(params, OmHttpApi.QUERY_ACTIVIE_COVER, new OmHttpCallBack<OmActivityCoverBean>(OmActivityCoverBean.class) {
            @Override
            public void onRequestSucceed(OmActivityCoverBean data) {
                // A null response or a response without data shows the empty state instead of the
                // cover.
                if (data != null && data.getData() != null) {
                    showComplete();
                    OmActivityCoverBean.DataBean dataBean = data.getData();
                    // The cover field is a JSON string in its own right and is parsed separately.
                    // It may be missing, in which case Gson returns null for a null or empty string.
                    OmCoverBean coverBean = new Gson().fromJson(dataBean.getCover(), OmCoverBean.class);
                    StringBuilder sb = new StringBuilder(OmHttpApi.HOST);
                    // Removes the last character of HOST before the cover url is appended. For
                    // example, a host "base/" with a url "/img.png" gives "base/img.png".
                    String s = sb.deleteCharAt(OmHttpApi.HOST.length() - 1).toString();
                    // When no cover could be parsed, a null path is passed to GlideUtils and no
                    // url is built.
                    String imagePath = coverBean == null ? null : s + coverBean.getUrl();
                    // An answer after the screen closed loads nothing: Glide refuses a destroyed
                    // activity.
                    if (!isDestroyed()) {
                        GlideUtils.load(imagePath, mIvOmActivityCoverImage);
                    }
                    // The title is set whether or not a cover image was found.
                    TextUtilsX.setText(mTvOmActivityCoverTitle, dataBean.getActivityName());
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onRequestFail(String message) {
                // Any failure shows the error state, whose retry click comes back through
                // onHintLayoutRetryClick.
                showError(OmActivityCoverActivity.this);
            }
        });
    }

}
