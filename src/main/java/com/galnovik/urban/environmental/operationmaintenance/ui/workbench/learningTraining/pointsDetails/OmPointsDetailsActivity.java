/*
 * Shows a user's points summary above a two-tab pager of point records. initData builds the tab
 * titles and the page fragments from the same two enum values in the same order. It attaches both
 * to the ViewPager and a CommonNavigator and binds them so that taps and swipes stay in step, then
 * calls getData for the totals. getData fills three summary TextViews from one request. It is
 * public so each page fragment can call it again when that page refreshes.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.pointsDetails;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.BaseFragmentAdapter;
import com.mcxtzhang.indexlib.bean.om.SummaryPointBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 积分明细
 */
public class OmPointsDetailsActivity extends BaseActivity {
    /**
     * The three summary TextViews are written only by getData: Sy gets surplus, Hq gets obtain and
     * Zc gets pay.
     */
    private TextView         mTvOmPointsDetailsSy;
    private TextView         mTvOmPointsDetailsHq;
    private TextView         mTvOmPointsDetailsZc;
    private MagicIndicator   mMagicIndicatorOmPointsDetails;
    private ViewPager        mVpOmPointsDetails;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_om_points_details;
    }

    @Override
    protected void initView() {
        mTvOmPointsDetailsSy = findViewById(R.id.tv_om_points_details_sy);
        mTvOmPointsDetailsHq = findViewById(R.id.tv_om_points_details_hq);
        mTvOmPointsDetailsZc = findViewById(R.id.tv_om_points_details_zc);
        mMagicIndicatorOmPointsDetails = findViewById(R.id.magic_indicator_om_points_details);
        mVpOmPointsDetails = findViewById(R.id.vp_om_points_details);
    }

    @Override
    protected void initData() {
        OmPointsDetailsNavigatorAdapter navigatorAdapter = new OmPointsDetailsNavigatorAdapter(mVpOmPointsDetails);
        // Title order must match the fragment order added below, because tapping the title at
        // index i selects pager item i.
        navigatorAdapter.setTitleName(new String[] {OmPointsDetailsTypeEnum.SCORE_ACQUISITION.getType(), OmPointsDetailsTypeEnum.POINT_EXPENDITURE.getType()});

        BaseFragmentAdapter pagerAdapter = new BaseFragmentAdapter<>(this);
        pagerAdapter.addFragment(OmPointsDetailsFragment.getInstance(OmPointsDetailsTypeEnum.SCORE_ACQUISITION));
        pagerAdapter.addFragment(OmPointsDetailsFragment.getInstance(OmPointsDetailsTypeEnum.POINT_EXPENDITURE));

        mVpOmPointsDetails.setAdapter(pagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the two titles across the indicator's width instead of laying them
        // out as a scrolling strip.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(navigatorAdapter);

        mMagicIndicatorOmPointsDetails.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so the
        // underline follows swipes as well as title taps.
        ViewPagerHelper.bind(mMagicIndicatorOmPointsDetails, mVpOmPointsDetails);

        getData();
    }

    public void getData() {
        HttpParams params = new HttpParams();
        // The totals are always requested for the user in the stored login info.
        params.put("userId", OmUserUtils.getUserInfo().getUserId());
        OmHttpUtils.get(params, OmHttpApi.USER_POINT_SUMMARY_POINT, new OmHttpCallBack<SummaryPointBean>(SummaryPointBean.class) {
            @Override
            public void onRequestSucceed(SummaryPointBean result) {
                // A null result or null data leaves the previous totals on screen, and the empty
                // failure handler also changes nothing, so a failed refresh keeps the old numbers.
                if (result != null && result.getData() != null) {
                    SummaryPointBean.DataBean data = result.getData();
                    TextUtilsX.setText(mTvOmPointsDetailsHq, data.getObtain());
                    TextUtilsX.setText(mTvOmPointsDetailsZc, data.getPay());
                    TextUtilsX.setText(mTvOmPointsDetailsSy, data.getSurplus());
                }
            }

            @Override
            public void onRequestFail(String message) {

            }
        });
    }

}
