/*
 * Shows one work-history record, passed in from the profile screen, as a read-only detail page.
 * initView looks up the text views and setting bars, and initData assumes those lookups have
 * already happened when it unpacks the record from the launch extras and writes its fields into
 * them.
 */
package com.galnovik.urban.environmental.debugging.ui.people.history;

import android.os.Parcelable;
import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.PeopleInfo;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.widget.SettingBar;

public class PeopleWorkHistoryActivity extends BaseActivity {
    private TextView mTvPeopleInfoWorkHistoryDetailFactory;
    private SettingBar mSbPeopleInfoWorkHistoryDetailZy;
    private SettingBar mSbPeopleInfoWorkHistoryDetailJob;
    private SettingBar mSbPeopleInfoWorkHistoryDetailQygm;
    private SettingBar mSbPeopleInfoWorkHistoryDetailQzsj;
    private TextView mTvPeopleInfoWorkHistoryDetailGzjl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_people_work_history;
    }

    @Override
    protected void initView() {
        mTvPeopleInfoWorkHistoryDetailFactory = findViewById(R.id.tv_people_info_work_history_detail_factory);
        mSbPeopleInfoWorkHistoryDetailZy = findViewById(R.id.sb_people_info_work_history_detail_zy);
        mSbPeopleInfoWorkHistoryDetailJob = findViewById(R.id.sb_people_info_work_history_detail_job);
        mSbPeopleInfoWorkHistoryDetailQygm = findViewById(R.id.sb_people_info_work_history_detail_qygm);
        mSbPeopleInfoWorkHistoryDetailQzsj = findViewById(R.id.sb_people_info_work_history_detail_qzsj);
        mTvPeopleInfoWorkHistoryDetailGzjl = findViewById(R.id.tv_people_info_work_history_detail_gzjl);
    }


    @Override
    protected void initData() {
        // The key must match the one PeopleInfoActivity uses when it puts the record in the
        // bundle, character for character and including case. Without that extra the method does
        // nothing, and every field keeps its layout default.
        Parcelable parcelable = getParcelable("PEOPLE_INFo_WORK_HISTORY_DATA");
        if (parcelable != null) {
            // The cast assumes the sender stored a ListdatajlBean under this key; any other
            // Parcelable type here throws ClassCastException.
            PeopleInfo.DataBean.ListdatajlBean workHistory = (PeopleInfo.DataBean.ListdatajlBean) parcelable;
            TextUtilsX.setText(mTvPeopleInfoWorkHistoryDetailFactory, workHistory.getEnterprise());
            mSbPeopleInfoWorkHistoryDetailZy.setRightText(workHistory.getMajorName());
            mSbPeopleInfoWorkHistoryDetailJob.setRightText(workHistory.getPostName());
            mSbPeopleInfoWorkHistoryDetailQygm.setRightText(workHistory.getEnterpriseSize());
            // The period joins the two dates with a hyphen, so a start of "2019" and an end of
            // "2021" show as "2019-2021".
            mSbPeopleInfoWorkHistoryDetailQzsj.setRightText(workHistory.getStarDate() + "-" + workHistory.getEndDate());
            TextUtilsX.setText(mTvPeopleInfoWorkHistoryDetailGzjl, workHistory.getWorkText());
        }
    }
}
