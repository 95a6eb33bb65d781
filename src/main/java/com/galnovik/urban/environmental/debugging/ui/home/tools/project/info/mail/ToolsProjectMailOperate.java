/*
 * Issues the three network requests behind the send and receive screen and passes every outcome to
 * the callback given at construction. The details and view requests hand their bean or message
 * straight through, while the submit reports only true or false. Submit and view both turn the
 * type into a flag, 1 for the two issue types and 0 for any other value. Submit also compresses
 * each photo path to a file before the upload.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.project.info.mail;

import com.galnovik.urban.environmental.debugging.bean.ReceiveOrIssueByDetailsBean;
import com.galnovik.urban.environmental.debugging.bean.ViewReceiveOrIssueBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.galnovik.urban.environmental.debugging.ui.home.tools.project.info.child.ToolsProjectInfoChildType;
import com.mcxtzhang.indexlib.http.BaseResultBean;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.utils.BitmapUtils;
import com.mcxtzhang.indexlib.utils.ContextHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 项目 扫码寄出/扫码接收
 */
public class ToolsProjectMailOperate {

    /**
     * Receives every result; it is set only in the constructor, and each response handler calls it
     * without a null check.
     */
    private ToolsProjectMailCallback callback;

    public ToolsProjectMailOperate(ToolsProjectMailCallback callback) {
        this.callback = callback;
    }

    /**
     * @param itemId id
     * @param type   传递过来的type
     */
    void getReceiveOrIssueByDetailsId(String itemId, int type) {
        // The type is sent as its decimal string, so a type of 2 goes out as "2"; no flag is
        // derived for this request.
        HttpManager.getReceiveOrIssueByDetailsId(itemId, String.valueOf(type), new HttpCallBack<ReceiveOrIssueByDetailsBean>(ReceiveOrIssueByDetailsBean.class) {

            @Override
            public void onRequestSucceed(ReceiveOrIssueByDetailsBean bean) {
                callback.onResultReceiveOrIssueDetailsDataSuccess(bean);
            }

            @Override
            public void onRequestFail(String msg) {
                callback.onResultReceiveOrIssueDetailsDataFailed(msg);
            }
        });
    }

    /**
     * 提交寄出/接收
     */
    void submitReceiveOrIssue(List<String> pics, String kiloMeter, String costs, String remark, int type, String mainId
            , String pronameF, String IdF, String useF, String userphoneF, String locationF, String pronameS, String IdS
            , String uselS, String userphoneS, String locationS) {
        // The flag is 1 for TOOLS_ISSUE_TYPE or DEVICE_ISSUE_TYPE; both receive types and any
        // unknown type leave it at 0.
        String flag = "0";
        if (type == ToolsProjectInfoChildType.TOOLS_ISSUE_TYPE || type == ToolsProjectInfoChildType.DEVICE_ISSUE_TYPE) {
            flag = "1";
        }
        // Each path is compressed at quality 50 using the application context, and the files are
        // uploaded in the list's order; an empty list uploads no images.
        List<File> imageList = new ArrayList<>();
        if (pics.size() > 0) {
            for (String url : pics) {
                imageList.add(BitmapUtils.compressByQuality(ContextHelper.getAppContext(), url, 50));
            }
        }
        HttpManager.submitReceiveOrIssue(imageList, kiloMeter, costs, remark, String.valueOf(type), flag, mainId, pronameF, IdF,
                useF, userphoneF, locationF, pronameS, IdS, uselS, userphoneS, locationS, new HttpCallBack<BaseResultBean>(BaseResultBean.class) {
                    @Override
                    public void onRequestSucceed(BaseResultBean bean) {
                        // Only success or failure is passed on; the response bean and the failure
                        // message are dropped.
                        callback.onResultSubmitReceiveOrIssue(true);
                    }

                    @Override
                    public void onRequestFail(String msg) {
                        callback.onResultSubmitReceiveOrIssue(false);
                    }
                });
    }

    /**
     * 寄出/接收详情
     *
     * @param mainId id
     * @param type   type
     */
    void viewReceiveOrIssue(String mainId, int type) {
        // Same flag rule as submitReceiveOrIssue; only the flag and mainId are sent, not the type
        // itself.
        String flag = "0";
        if (type == ToolsProjectInfoChildType.TOOLS_ISSUE_TYPE || type == ToolsProjectInfoChildType.DEVICE_ISSUE_TYPE) {
            flag = "1";
        }
        HttpManager.viewReceiveOrIssue(mainId, flag, new HttpCallBack<ViewReceiveOrIssueBean>(ViewReceiveOrIssueBean.class) {
            @Override
            public void onRequestSucceed(ViewReceiveOrIssueBean bean) {
                callback.onResultViewReceiveOrIssueSuccess(bean);
            }

            @Override
            public void onRequestFail(String msg) {
                callback.onResultViewReceiveOrIssueFail(msg);
            }
        });
    }
}
