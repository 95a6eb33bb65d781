/*
 * Shows the details of one financial message. It reads a message id from the launching intent,
 * requests the details through HttpManager and copies the returned fields into the screen's text
 * views. A LoadManager built over the view hierarchy is handed to LoadSubscriber, and a reload
 * repeats the request with the same id. initView has to run before initData, because getData
 * relies on the load manager and the text views created there.
 */
package com.galnovik.urban.environmental.protection.ui.purchase.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.MessageDetailsBean;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;

import java.util.List;

public class MessageDetailsActivity extends ToolbarActivity {
    private TextView tv_project,tv_code,tv_number,tv_payment_information,
                     tv_time,tv_name_price,tv_bank,tv_accounts,tv_type,tv_num,
                     tv_name,tv_price_time,tv_project_time;
    private LinearLayout le_slide;
    /**
     * id is the message asked for in getData and reused by onReload.
     */
    private String id,time;
    private LoadManager loadManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_message_details;
    }

    @Override
    protected void initView() {
        tv_project  = findView(R.id.tv_project);
        tv_code     = findView(R.id.tv_code);
        tv_number   = findView(R.id.tv_number);
        le_slide    = findView(R.id.le_slide);
        tv_payment_information = findView(R.id.tv_payment_information);
        tv_name_price = findView(R.id.tv_name_price);
        tv_bank       = findView(R.id.tv_bank);
        tv_time       = findView(R.id.tv_time);
        tv_accounts   = findView(R.id.tv_accounts);
        tv_type       = findView(R.id.tv_type);
        tv_num        = findView(R.id.tv_num);
        tv_name       = findView(R.id.tv_name);
        tv_price_time = findView(R.id.tv_price_time);
        tv_project_time = findView(R.id.tv_project_time);
        // Attached to the root of the hierarchy that contains le_slide, not to le_slide itself.
        loadManager = new LoadManager(le_slide.getRootView());
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Falls back to the key_alerts_message_details extra when the id extra fails
        // VerificationUtil.validator, so either extra can carry the message id.
        id = getIntent().getStringExtra("id");
        if(!VerificationUtil.validator(id)){
            id =  getIntent().getStringExtra("key_alerts_message_details");
        }
        time =  getIntent().getStringExtra("time");
        setLeftImgResource(R.mipmap.ic_back);
        setToolTitle(getString(R.string.ac_message_notification_toolbar_tv));
        getData(id);
    }

    @Override
    protected void actionLeft(View v) {
        // The left toolbar action simply closes the screen.
        finish();

    }

    /**
     * id is final so the anonymous listener can pass the same value again in onReload.
     */
    private void getData(final String id) {
        HttpManager.getDetailsFinancialInformation(id,
                new LoadSubscriber<List<MessageDetailsBean>>(loadManager, new LoadSubscriber.OnLoadResultListener<List<MessageDetailsBean>>() {

                    @Override
                    public void onReload() {
                        getData(id);
                    }

                    @Override
                    public void onResult(List<MessageDetailsBean> bean) {
                        // If the list fails noEmpty, nothing is bound and loadSuccess is not
                        // called here.
                        if (VerificationUtil.noEmpty(bean)) {
                            // Every entry writes to the same views, so with several entries the
                            // screen ends up showing the last one. loadSuccess is called once per
                            // entry.
                            for (int i = 0; i < bean.size(); i++) {
                                loadManager.loadSuccess();
                                VerificationUtil.setViewValue(tv_project,bean.get(i).getProject());
                                VerificationUtil.setViewValue(tv_code,bean.get(i).getCode());
                                VerificationUtil.setViewValue(tv_number,bean.get(i).getNumber());
                                VerificationUtil.setViewValue(tv_payment_information,bean.get(i).getContent());
                                VerificationUtil.setViewValue(tv_name_price,bean.get(i).getName_price());
                                VerificationUtil.setViewValue(tv_bank,bean.get(i).getBank());
                                VerificationUtil.setViewValue(tv_time,bean.get(i).getTime());
                                VerificationUtil.setViewValue(tv_accounts,bean.get(i).getAccounts());
                                VerificationUtil.setViewValue(tv_type,bean.get(i).getType());
                                VerificationUtil.setViewValue(tv_num,bean.get(i).getNum());
                                VerificationUtil.setViewValue(tv_name,bean.get(i).getName());
                                VerificationUtil.setViewValue(tv_project_time,bean.get(i).getMess_time());
                                VerificationUtil.setViewValue(tv_price_time,bean.get(i).getPrice_time());

                            }
                        }
                    }
                }));
    }


    @Override
    protected String[] getPermissionArrays() {
        // This screen declares no permissions, and its tips array below is empty to match.
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }
}
