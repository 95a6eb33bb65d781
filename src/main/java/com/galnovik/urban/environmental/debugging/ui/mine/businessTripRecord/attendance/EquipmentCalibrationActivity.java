/*
 * Lets the user type a name, check it against a server list and return the chosen entry's id and
 * the typed text to the calling screen. Tapping the check button runs checkLogic, which shows a
 * progress dialog and, in debug mode, sends a GET request. On success the response fills
 * provideEquipmentBean and hands the names to DialogCheck. Picking a suggestion writes it into the
 * input and records its index in checkPos. The bottom button submits only after a check has filled
 * that list, and then sends the id at checkPos together with the trimmed text.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.attendance;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugUnitNameBean;
import com.galnovik.urban.environmental.debugging.bean.ProvideEquipmentBean;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.table.HttpUtil;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.RequestAndResultCode;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.ts.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.galnovik.bttenlibrary.base.Constant;

/*
* 说明：检验设备供应商
*/
public class EquipmentCalibrationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Values of the intent extra key_item_part_travel_equip; any other value, including the
     * default 0, takes the to-be-shortlisted branches.
     */
    private static final int TYPE_QUALIFIED_SUPPLIERS = 1;
    private static final int TYPE_TO_BE_SHORTLISTED_SUPPLIERS = 2;

    private EditText ed_content;
    private TextView tv_check;
    private FrameLayout frame_bottom;

    private DialogCheck dialogCheck;
    private int mType;
    private ProgressDialog dialog;
    /**
     * Index into provideEquipmentBean used for the returned id; each response resets it to 0 and a
     * pick in the dialog overwrites it.
     */
    private int checkPos;
    /**
     * Stays null until the first successful check, which is what makes the submit button show
     * "请校验" instead of returning a result.
     */
    private List<ProvideEquipmentBean> provideEquipmentBean;
    private int systemCode;

    @Override
    protected int getLayoutId() {
        return R.layout.equipment_calibration_layout;
    }

    @Override
    protected void initView() {
        mType = getIntent().getIntExtra("key_item_part_travel_equip", 0);
        ed_content = findViewById(R.id.ed_content);
        tv_check = findViewById(R.id.tv_check);
        frame_bottom = findViewById(R.id.frame_bottom);
    }

    @Override
    protected void initListener() {
        tv_check.setOnClickListener(this);
        frame_bottom.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // A systemCode of 2 switches the hint and the submit to debug-unit mode. It is not read
        // from the last login: a purchase login left with back returns to the debug screens,
        // which open this one, with 1 stored.
        systemCode = Constant.DEBUG_SYSTEM;
        if (systemCode == Constant.DEBUG_SYSTEM) {
            ed_content.setHint("请输入运营项目名称并进行检验");
        } else {
            if (mType == TYPE_QUALIFIED_SUPPLIERS) {
                ed_content.setHint("请输入设备供应商名称");
            } else {
                ed_content.setHint("请输入待入围设备供应商名称");
            }
        }
        // One DialogCheck is created here and reused for every check, so each response overwrites
        // what the previous one showed.
        dialogCheck = new DialogCheck(this);
        dialog = new ProgressDialog(this);
        dialog.setMessage("校验中...");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_check) {
            checkLogic();
        } else if (id == R.id.frame_bottom) {
            if (TextUtils.isEmpty(ed_content.getText().toString().trim())) {
                ToastUtils.show("内容不能为空");
                return;
            }
            // The id comes from the list of the last check and from checkPos, not from looking up
            // the current text in debug mode. For example, if three units came back and the user
            // tapped the second, checkPos is 1 and that unit's id is returned.
            if (VerificationUtil.noEmpty(provideEquipmentBean)) {
                Intent intent = new Intent();
                if (systemCode == Constant.DEBUG_SYSTEM) {
                    intent.putExtra("KEY_ITEM_TRAVEL_PURPOSE_ID", provideEquipmentBean.get(checkPos).getId());
                    intent.putExtra("KEY_ITEM_TRAVEL_PURPOSE_TYPE", "1");
                } else {
                    if (mType == TYPE_QUALIFIED_SUPPLIERS) {
                        intent.putExtra("KEY_ITEM_TRAVEL_PURPOSE_TYPE", "2");
                        // A linear scan where the last entry whose name equals the trimmed input
                        // wins; if no entry matches, checkPos keeps its earlier value.
                        for (int i = 0; i < provideEquipmentBean.size(); i++) {
                            if (provideEquipmentBean.get(i).getUsername().equals(ed_content.getText().toString().trim())) {
                                checkPos = i;
                            }
                        }
                        intent.putExtra("KEY_ITEM_TRAVEL_PURPOSE_ID", provideEquipmentBean.get(checkPos).getId());
                    } else {
                        intent.putExtra("KEY_ITEM_TRAVEL_PURPOSE_TYPE", "3");
                        for (int i = 0; i < provideEquipmentBean.size(); i++) {
                            if (provideEquipmentBean.get(i).getUsername().equals(ed_content.getText().toString().trim())) {
                                checkPos = i;
                            }
                        }
                        intent.putExtra("KEY_ITEM_TRAVEL_PURPOSE_ID", provideEquipmentBean.get(checkPos).getId());
                    }
                }
                // The trimmed input is always returned, whichever branch chose the id.
                intent.putExtra("key_item_part_check_to_travel", ed_content.getText().toString().trim());
                setResult(RequestAndResultCode.REQUEST_CODE_RESULT_TRAVEL_PURPOSE, intent);
                finish();
            } else {
                ToastUtils.show("请校验");
            }
        }
    }

    private void checkLogic() {
        if (TextUtils.isEmpty(ed_content.getText().toString().trim())) {
            ToastUtils.show("内容不能为空");
        } else {
            // The progress dialog is closed in either network callback, whether the request
            // succeeds or fails.
            dialog.show();
            if (mType == TYPE_QUALIFIED_SUPPLIERS) {
                setData("0", ed_content.getText().toString().trim());
            } else {
                setData("1", ed_content.getText().toString().trim());
            }
            // The listener is set again on every check and replaces the previous one; a pick
            // changes only checkPos and the input text, so the user still has to press the bottom
            // button to return a result.
            dialogCheck.setOnItemClick(new DialogCheck.onItemClick() {
                @Override
                public void check(String key, int pos) {
                    checkPos = pos;
                    ed_content.setText(key);
                }
            });
        }
    }


    private void setData(String type, String content) {
        // A request is sent only in debug mode.
        if (systemCode == Constant.DEBUG_SYSTEM) {
            getDebugUnitNameList();
        }

    }

    private void getDebugUnitNameList() {
        HashMap map = new HashMap<>();
        // The uid is read from shared preferences under "debugSystemUId", and the unit name is
        // sent untrimmed here, unlike the trimmed text that checkLogic validates.
        map.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        map.put("unitName", ed_content.getText().toString());

        HttpUtil.doGet(DebugUnitNameBean.class, "purposeByDebugUnit", map, new ICallBackData<DebugUnitNameBean>() {

            @Override
            public void onSuccess(DebugUnitNameBean baseBean) {
                // The response can arrive after the screen has started finishing, so the callback
                // returns before touching any dialog or view.
                if (isFinishing())
                    return;
                dialog.dismiss();
                // A fresh list replaces the old one and checkPos goes back to 0, so if the user
                // picks nothing the first returned unit is used on submit.
                provideEquipmentBean = new ArrayList<>();
                checkPos = 0;
                for (DebugUnitNameBean.DataBean debugUnitNameBean : baseBean.getData()) {
                    provideEquipmentBean.add(new ProvideEquipmentBean(debugUnitNameBean.getUnitId(), debugUnitNameBean.getUnitName()));
                }
                ArrayList<String> datas = new ArrayList<>();
                for (int i = 0; i < provideEquipmentBean.size(); i++) {
                    datas.add(provideEquipmentBean.get(i).getUsername());
                }
                // inputTv must come before setData, because a single result is compared with this
                // text to decide between the success panel and the list of choices.
                dialogCheck.inputTv(getTextView(ed_content));
                dialogCheck.setData(datas);
                dialogCheck.show();
            }

            @Override
            public void onError(String errMsg) {
                if (isFinishing())
                    return;
                dialog.dismiss();
                ToastUtils.show(errMsg);
            }
        });
    }

    /**
     * Returns an empty string for a null view, otherwise its trimmed text.
     */
    protected String getTextView(TextView tv) {
        if (tv == null)
            return "";
        return tv.getText().toString().trim();
    }

}
