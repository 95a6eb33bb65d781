/*
 * Shows the details of one message. initView binds the text views and builds a LoadManager on the
 * screen's root view, and initData reads the message id from the launching intent, sets the
 * toolbar, and requests the details. The result list is written field by field into the bound
 * views. getData hands loadManager to its LoadSubscriber, so initView must have created it before
 * initData runs.
 */
package com.galnovik.urban.environmental.purchase.ui.purchase.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.MessageDetailsBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.subscriber.LoadSubscriber;

import java.util.List;

/**
 * 功能：信息详情
 */

public class MessageDetailsActivity extends ToolbarActivity {

    /**
     * Message id sent to the details request; read from the "id" extra, or from
     * "key_alerts_message_details" when that fails VerificationUtil.validator.
     */
    private String id;
    /**
     * Shared by the LoadSubscriber in getData and by onResult, which calls loadSuccess on it.
     */
    private LoadManager loadManager;
    private LinearLayout le_slide;
    private TextView tv_project;
    private TextView tv_code;
    private TextView tv_number;
    private TextView tv_payment_information;
    private TextView tv_name_price;
    private TextView tv_bank;
    private TextView tv_time;
    private TextView tv_accounts;
    private TextView tv_type;
    private TextView tv_num;
    private TextView tv_name;
    private String time;
    private TextView tv_project_time;
    private TextView tv_price_time;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_message_details;
    }

    @Override
    protected void initView() {
        tv_project = findView(R.id.tv_project);
        tv_code = findView(R.id.tv_code);
        tv_number = findView(R.id.tv_number);
        le_slide = findView(R.id.le_slide);
        tv_payment_information = findView(R.id.tv_payment_information);
        tv_name_price = findView(R.id.tv_name_price);
        tv_bank = findView(R.id.tv_bank);
        tv_time = findView(R.id.tv_time);
        tv_accounts = findView(R.id.tv_accounts);
        tv_type = findView(R.id.tv_type);
        tv_num = findView(R.id.tv_num);
        tv_name = findView(R.id.tv_name);
        tv_project_time = findView(R.id.tv_project_time);
        tv_price_time = findView(R.id.tv_price_time);
        // getRootView returns the top of the window's view hierarchy, so loadManager covers the
        // whole screen rather than only le_slide.
        loadManager = new LoadManager(le_slide.getRootView());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        // A launch that carries the id under the second key still loads, because the fallback runs
        // whenever the first key gives an invalid value.
        if (!VerificationUtil.validator(id)){
            id = getIntent().getStringExtra("key_alerts_message_details");
        }
        time = getIntent().getStringExtra("time");
        setLeftImgResource(R.mipmap.ic_back);
        setToolTitle(getString(R.string.ac_message_notification_toolbar_tv));
        getData(id);
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    @Override
    protected void actionLeft(View view) {
        finish();
    }

    private void getData(final String id) {
        // The id is passed through each call so that onReload can repeat exactly the same request.
        HttpManager.getDetailsFinancialInformation(id, new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<List<MessageDetailsBean>>() {
            @Override
            public void onReload() {
                getData(id);
            }

            @Override
            public void onResult(List<MessageDetailsBean> list) {
                // When noEmpty rejects the list, the views keep their layout text and loadSuccess
                // is never called.
                if (VerificationUtil.noEmpty(list)){
                    // Every element writes into the same views, so the last one wins: with two
                    // beans, the second bean's values overwrite the first. loadSuccess runs once
                    // per element.
                    for (int i = 0; i < list.size(); i++) {
                        loadManager.loadSuccess();
                        VerificationUtil.setViewValue(tv_project,list.get(i).getProject());
                        VerificationUtil.setViewValue(tv_code,list.get(i).getCode());
                        VerificationUtil.setViewValue(tv_number,list.get(i).getNumber());
                        VerificationUtil.setViewValue(tv_payment_information,list.get(i).getContent());
                        VerificationUtil.setViewValue(tv_name_price,list.get(i).getName_price());
                        VerificationUtil.setViewValue(tv_bank,list.get(i).getBank());
                        VerificationUtil.setViewValue(tv_time,list.get(i).getTime());
                        VerificationUtil.setViewValue(tv_accounts,list.get(i).getAccounts());
                        VerificationUtil.setViewValue(tv_type,list.get(i).getType());
                        VerificationUtil.setViewValue(tv_num,list.get(i).getNum());
                        VerificationUtil.setViewValue(tv_name,list.get(i).getName());
                        VerificationUtil.setViewValue(tv_project_time,list.get(i).getMess_time());
                        VerificationUtil.setViewValue(tv_price_time,list.get(i).getPrice_time());
                    }
                }
            }
        }));
    }
}
