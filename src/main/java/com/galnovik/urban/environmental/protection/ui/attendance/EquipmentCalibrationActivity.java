/*
 * Lets the user type a supplier or project name, look it up, pick a match from a DialogCheck list,
 * and return the chosen name, id and type to the caller. The check button runs checkLogic, which
 * shows a progress dialog and sends a request through setData. When systemCode is 2 the request is
 * a unit-name lookup; otherwise it is a supplier lookup whose kind depends on mType. A successful
 * lookup fills provideEquipmentBean and opens the picker. The bottom button then resolves an entry
 * from that list and finishes with result code 144.
 */
package com.galnovik.urban.environmental.protection.ui.attendance;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.ProvideEquipmentBean;
import com.galnovik.urban.environmental.protection.debugsystem.http.HttpUtil;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.attendance.bean.DebugUnitNameBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

/**
 * 类描述：设备供应商校验页面
 */

public class EquipmentCalibrationActivity extends ToolbarActivity {

    /**
     * Holds the candidates from the latest successful lookup; the confirm button reads ids from
     * it, either by checkPos or by matching the typed name.
     */
    private List<ProvideEquipmentBean> provideEquipmentBean;

    private TextView tv_check;
    private FrameLayout frame_bottom;
    private DialogCheck dialogCheck;
    /**
     * Read once from the launching intent; any value other than TYPE_QUALIFIED_SUPPLIERS,
     * including the default 0, takes the shortlisted branch for the hint, the lookup type and the
     * result type.
     */
    private int mType;
    private EditText ed_content;
    private ProgressDialog dialog;
    /**
     * Index into provideEquipmentBean of the chosen entry; set to 0 after a successful lookup, set
     * by the picker's item click, and recomputed by name on submit outside the systemCode 2 path.
     */
    private int checkPos;

    private static final int TYPE_QUALIFIED_SUPPLIERS = 1;

    private static final int TYPE_TO_BE_SHORTLISTED_SUPPLIERS = 2;

    @Override
    protected int getLayoutResId() {
        return R.layout.equipment_calibration_layout;
    }

    @Override
    protected void initView() {
        mType = getIntent().getIntExtra("key_item_part_travel_equip", 0);
        ed_content = (EditText) findView(R.id.ed_content);
        tv_check = (TextView) findView(R.id.tv_check);
        frame_bottom = (FrameLayout) findView(R.id.frame_bottom);
    }

    @Override
    protected void initListener() {
        tv_check.setOnClickListener(this);
        frame_bottom.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        setToolTitle(getString(R.string.travel_pupose));
        setLeftImgResource(R.mipmap.ic_back);
        // The hint depends first on systemCode and then on mType; the request sent in setData is
        // chosen separately, using the same conditions.
        if (systemCode == 2) {
            ed_content.setHint("请输入运营项目名称并进行检验");
        } else {
            if (mType == TYPE_QUALIFIED_SUPPLIERS) {
                ed_content.setHint("请输入设备供应商名称");
            } else {
                ed_content.setHint("请输入待入围设备供应商名称");
            }
        }
        // Both dialogs are created once here and reused for every lookup, so checkLogic and every
        // callback rely on initData having run.
        dialogCheck = new DialogCheck(this);
        dialog = new ProgressDialog(this);
        dialog.setMessage("校验中...");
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
        super.actionLeft(view);
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_check:
                checkLogic();
                break;
            case R.id.frame_bottom:
                // Empty or whitespace-only input blocks submission before the list is looked at.
                if (TextUtils.isEmpty(ed_content.getText().toString().trim())) {
                    ShowToast.showToast("内容不能为空");
                } else {
                    // A lookup must have produced a list first; otherwise the user is asked to run
                    // the check.
                    if (VerificationUtil.noEmpty(provideEquipmentBean)) {
                        Intent intent = new Intent();
                        // With systemCode 2 the id comes straight from checkPos, which is 0 after
                        // a lookup or the row last picked, so editing the text afterwards does not
                        // change the id sent back.
                        if (systemCode == 2) {
                            intent.putExtra("KEY_ITEM_TRAVEL_PURPOSE_ID", provideEquipmentBean.get(checkPos).getId());
                            intent.putExtra("KEY_ITEM_TRAVEL_PURPOSE_TYPE", "1");
                        } else {
                            // "2" is returned for TYPE_QUALIFIED_SUPPLIERS and "3" for any other
                            // mType.
                            if (mType == TYPE_QUALIFIED_SUPPLIERS) {
                                intent.putExtra("KEY_ITEM_TRAVEL_PURPOSE_TYPE", "2");
                            } else {
                                intent.putExtra("KEY_ITEM_TRAVEL_PURPOSE_TYPE", "3");
                            }
                            // The last entry whose name equals the trimmed text wins. If none
                            // matches, nothing is returned.
                            checkPos = -1;
                            // Matching uses exact, case-sensitive equals on the trimmed text, so a
                            // name changed inside after picking it finds no entry.
                            for (int i = 0; i < provideEquipmentBean.size(); i++) {
                                if (provideEquipmentBean.get(i).getUsername().equals(ed_content.getText().toString().trim())) {
                                    checkPos = i;
                                }
                            }
                            if (checkPos < 0) {
                                ShowToast.showToast("请校验");
                                return;
                            }
                            intent.putExtra("KEY_ITEM_TRAVEL_PURPOSE_ID", provideEquipmentBean.get(checkPos).getId());
                        }
                        // The caller receives the trimmed text together with the id and type under
                        // result code 144.
                        intent.putExtra("key_item_part_check_to_travel", ed_content.getText().toString().trim());
                        setResult(144, intent);
                        finish();
                    } else {
                        ShowToast.showToast("请校验");
                    }
                }
                break;
            default:
                break;
        }
    }

    private void checkLogic() {
        if (TextUtils.isEmpty(ed_content.getText().toString().trim())) {
            ShowToast.showToast("内容不能为空");
        } else {
            // Shown here and dismissed by whichever request callback runs.
            dialog.show();
            // mType picks the request type: "0" for qualified suppliers and "1" otherwise; the
            // systemCode 2 path ignores both arguments.
            if (mType == TYPE_QUALIFIED_SUPPLIERS) {
                setData("0", ed_content.getText().toString().trim());
            } else {
                setData("1", ed_content.getText().toString().trim());
            }

            // The listener is reassigned on every check; picking a row records its index and
            // writes its name into the field, which the confirm button then reads.
            dialogCheck.setOnItemClick(new DialogCheck.onItemClick() {
                @Override
                public void check(String content, int pos) {
                    checkPos = pos;
                    ed_content.setText(content);
                }
            });
        }
    }

    private void setData(String type, String info) {
        // When systemCode is 2, type and info are unused and the unit lookup reads the field
        // itself, untrimmed.
        if (systemCode == 2) {
            getDebugUnitNameList();
        } else {
            Subscriber<List<ProvideEquipmentBean>> subscribe = new Subscriber<List<ProvideEquipmentBean>>() {
                @Override
                public void onCompleted() {
                    dialog.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    // A failed request clears the input and shows the message
                    // HttpManager.checkLoadError builds from the exception.
                    dialog.dismiss();
                    ed_content.setText("");
                    ShowToast.showToast(EquipmentCalibrationActivity.this, HttpManager.checkLoadError(e));
                }

                @Override
                public void onNext(List<ProvideEquipmentBean> list) {
                    dialog.dismiss();
                    // The progress dialog is dismissed first; if the activity is finishing, the
                    // picker is not opened.
                    if (isFinishing()) {
                        return;
                    }
                    // Only a non-empty result replaces provideEquipmentBean; an empty one clears
                    // the field and keeps the previous list.
                    if (VerificationUtil.getSize(list) > 0) {
                        provideEquipmentBean = list;
                        checkPos = 0;
                        ArrayList<String> datas = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            datas.add(list.get(i).getUsername());
                        }
                        // Names are added in list order, so a picker row index equals the entry's
                        // index in provideEquipmentBean, which checkPos relies on.
                        dialogCheck.inputTv(getTextView(ed_content));
                        dialogCheck.setData(datas);
                        dialogCheck.show();
                    } else {
                        ed_content.setText("");
                        ShowToast.showToast("暂未找到结果");
                    }
                }
            };
            HttpManager.getProjectsList(type, info, subscribe);
        }
    }

    /**
     * 根据单位名称获取目的部门
     */
    private void getDebugUnitNameList() {
        HashMap<String, String> paramMap = new HashMap<>();
        // The uid comes from shared preferences under debugSystemUId, and the untrimmed field text
        // goes as unitName.
        paramMap.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        paramMap.put("unitName", ed_content.getText().toString());
        HttpUtil.doGet(DebugUnitNameBean.class, "purposeByDebugUnit", paramMap, new ICallBackData<DebugUnitNameBean>() {
            @Override
            public void onSuccess(DebugUnitNameBean body) {
                if (!isFinishing()) {
                    dialog.dismiss();
                    // The list is rebuilt on each success, wrapping each unit's id and name in
                    // ProvideEquipmentBean so the same picker and submit code serve both paths; an
                    // empty response still opens the picker, with no rows.
                    provideEquipmentBean = new ArrayList<>();
                    checkPos = 0;
                    List<DebugUnitNameBean.DataBean> data = body.getData();
                    for (DebugUnitNameBean.DataBean dataBen : data) {
                        provideEquipmentBean.add(new ProvideEquipmentBean(dataBen.getUnitId(), dataBen.getUnitName()));
                    }
                    ArrayList<String> datas = new ArrayList<>();
                    for (int i = 0; i < provideEquipmentBean.size(); i++) {
                        datas.add(provideEquipmentBean.get(i).getUsername());
                    }
                    dialogCheck.inputTv(getTextView(ed_content));
                    dialogCheck.setData(datas);
                    dialogCheck.show();
                }
            }

            @Override
            public void onError(String err) {
                // On error the field keeps its text, unlike the other path, and the message is
                // shown through the mvparm ShowToast.
                if (!isFinishing()) {
                    dialog.dismiss();
                    com.galnovik.mvparm.util.ShowToast.showToast(err);
                }
            }
        });

    }

}
