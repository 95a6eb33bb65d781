/*
 * Lets the user type an equipment supplier name, check it with a server search, and return the
 * matching supplier's id and name to the caller. An intent extra chooses qualified or
 * to-be-shortlisted suppliers, which sets both the search type sent to the server and the type
 * code in the result. A check fills provideEquipmentBean and opens DialogCheck with the returned
 * usernames; picking one copies it into the input. The bottom button returns a result only after a
 * check has loaded results and the trimmed input exactly equals one of their usernames.
 */
package com.galnovik.urban.environmental.purchase.ui.attendance;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.ProvideEquipmentBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import com.galnovik.urban.environmental.purchase.utils.RequestAndResultCode;

public class EquipmentCalibrationActivity extends ToolbarActivity {

    private ProgressDialog dialog;
    private DialogCheck dialogCheck;
    /**
     * Index into provideEquipmentBean of the chosen supplier; the submit scan recomputes it from
     * the input text before it is used.
     */
    private int checkPos;
    /**
     * Results of the latest successful check; it stays null until a check returns at least one
     * entry.
     */
    private List<ProvideEquipmentBean> provideEquipmentBean;
    private static final int TYPE_QUALIFIED_SUPPLIERS = 1;
    private static final int TYPE_TO_BE_SHORTLISTED_SUPPLIERS = 2;

    private EditText ed_content;
    private TextView tv_check;
    private FrameLayout frame_bottom;

    /**
     * 1 means qualified suppliers; any other value, including the default 0 when the extra is
     * missing, is handled as to-be-shortlisted.
     */
    private int mType;

    @Override
    protected int getLayoutResId() {
        return R.layout.equipment_calibration_layout;
    }

    @Override
    protected void initView() {
        mType = getIntent().getIntExtra("key_item_part_travel_equip", 0);
        ed_content = findView(R.id.ed_content);
        tv_check = findView(R.id.tv_check);
        frame_bottom = findView(R.id.frame_bottom);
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

        if (mType == TYPE_QUALIFIED_SUPPLIERS) {
            //合格设备供应商
            ed_content.setHint("请输入设备供应商名称");
        } else {
            //待入围设备供应商
            ed_content.setHint("请输入待入围设备供应商名称");
        }
        // One DialogCheck instance is reused for every check.
        dialogCheck = new DialogCheck(this);

        dialog = new ProgressDialog(this);
        dialog.setMessage("校验中...");
    }

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        finish();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_check:
                checkLogic();
                break;
            case R.id.frame_bottom:
                if (TextUtils.isEmpty(ed_content.getText().toString().trim())) {
                    ShowToast.showToast("内容不能为空");
                    return;
                }
                // Without a successful check there is no result list to take an id from, so submit
                // is refused.
                if (!VerificationUtil.noEmpty(provideEquipmentBean)) {
                    ShowToast.showToast("请校验");
                    return;
                }
                Intent intent = new Intent();
                // Result type code "2" for qualified, "3" otherwise; this is separate from the
                // "0"/"1" search type used in checkLogic.
                if (mType == TYPE_QUALIFIED_SUPPLIERS) {
                    //合格设备供应商
                    intent.putExtra("KEY_ITEM_TRAVEL_PURPOSE_TYPE", "2");
                } else {
                    //待入围设备供应商
                    intent.putExtra("KEY_ITEM_TRAVEL_PURPOSE_TYPE", "3");
                }
                //拿到id,以及name
                checkPos = -1;
                // Compares every result's username exactly with the trimmed input; if several
                // match, the last one wins. Text edited after a check without checking again finds
                // no match and asks for a new check.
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
                intent.putExtra("key_item_part_check_to_travel", ed_content.getText().toString().trim());
                // The caller reads the type, id and name extras under this result code.
                setResult(RequestAndResultCode.REQUEST_CODE_RESULT_TRAVEL_PURPOSE, intent);
                finish();
                break;
        }
    }

    private void checkLogic() {
        if (TextUtils.isEmpty(ed_content.getText().toString().trim())) {
            ShowToast.showToast("内容不能为空");
            return;
        }
        dialog.show();
        // Search type sent to the server: "0" for qualified suppliers, "1" otherwise.
        if (mType == TYPE_QUALIFIED_SUPPLIERS) {
            setData("0", ed_content.getText().toString().trim());
        } else {
            setData("1", ed_content.getText().toString().trim());
        }
        // The listener is set again on every check. A pick writes the name into the input, so the
        // submit scan then finds it; the pos stored here is replaced by that scan.
        dialogCheck.setOnItemClick(new DialogCheck.onItemClick() {
            @Override
            public void check(String str, int pos) {
                checkPos = pos;
                //点击了
                ed_content.setText(str);
            }
        });
    }

    /**
     * The progress dialog shown by checkLogic is dismissed in every callback path, whether
     * results, completion or error.
     */
    private void setData(String projectType, String keyword) {
        HttpManager.getProjectsList(projectType, keyword, new Subscriber<List<ProvideEquipmentBean>>() {
            @Override
            public void onCompleted() {
                dialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                dialog.dismiss();
                // Clears the input and shows the message that HttpManager.checkLoadError derives
                // from the error.
                ed_content.setText("");
                ShowToast.showToast(EquipmentCalibrationActivity.this, HttpManager.checkLoadError(e));
            }

            @Override
            public void onNext(List<ProvideEquipmentBean> list) {
                dialog.dismiss();
                // Stops before touching the dialog when the activity is already closing.
                if (isFinishing()) {
                    return;
                }
                // With at least one result, the list replaces the earlier results, checkPos
                // restarts at 0, and the usernames go to the dialog in server order, so the
                // dialog's pick index lines up with this list.
                if (VerificationUtil.getSize(list) > 0) {
                    provideEquipmentBean = list;
                    checkPos = 0;
                    ArrayList<String> strings = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        strings.add(list.get(i).getUsername());
                    }
                    // The input must reach the dialog before setData, which compares it with a
                    // single result.
                    dialogCheck.inputTv(getTextView(ed_content));
                    dialogCheck.setData(strings);
                    dialogCheck.show();
                } else {
                    // With no results, the input is cleared and a not-found message is shown.
                    ed_content.setText("");
                    ShowToast.showToast("暂未找到结果");
                }
            }
        });
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }
}
