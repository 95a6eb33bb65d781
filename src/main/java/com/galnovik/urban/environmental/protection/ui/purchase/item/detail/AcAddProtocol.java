/*
 * Shows a protocol record, chosen by the pid, eid and type intent extras, as a header view above
 * an expandable list of groups and their entries, and lets the record be edited or marked
 * finished. Startup asks the server for the record's status first. A finished record then loads
 * read-only through getData, and an unfinished one loads editable through setData; both fill the
 * same header and list. Tapping an entry's parameter, quantity or remark opens a shared input
 * popup, which is sent with setTeach and written into the row when the server accepts it. A second
 * flow imports an earlier record through a picker popup and a record-list popup. Leaving after any
 * edit or import first pushes the protocol with protocolTeachPush and closes only when that
 * succeeds.
 */
package com.galnovik.urban.environmental.protection.ui.purchase.item.detail;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.application.MyApplication;
import com.galnovik.urban.environmental.protection.bean.TeachDataBean;
import com.galnovik.urban.environmental.protection.bean.TeachStatusBean;
import com.galnovik.urban.environmental.protection.bean.TechBean;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.purchase.item.adapter.AdTeachData;
import com.galnovik.urban.environmental.protection.ui.purchase.item.detail.adapter.AdAddProtocol;
import com.galnovik.urban.environmental.protection.utils.CompatiblePopupwindow;
import com.galnovik.urban.environmental.protection.view.MyEditText;
import com.galnovik.urban.environmental.protection.view.SoftKeyboardStateHelper;
import com.galnovik.urban.environmental.protection.view.SwitchView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class AcAddProtocol extends ToolbarActivity implements SwipeRefreshLayout.OnRefreshListener {
    private RelativeLayout rl_protocol;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private View head;
    private TextView tv_item_name;
    private TextView tv_item_duration;
    private TextView tv_contract_count;
    private TextView tv_item_type;
    /**
     * Expandable adapter for groups and entries, with the header view as its first row. Its isEdit
     * flag is set to false when the record is finished and to true otherwise.
     */
    private AdAddProtocol adapter;
    /**
     * Shows loading, empty and failure states over the activity's root view. Each failure state's
     * reload action reruns a request chosen by the callback that failed.
     */
    private LoadManager loadManager;
    private LinearLayout ll_switch;
    private SwitchView switchButton;
    /**
     * pid, eid and type are read from the launching intent in initData and are passed unchanged to
     * every server request made here.
     */
    private String pid;
    private String eid;
    private int type;
    /**
     * Full-screen popup holding et_text. One instance serves all three kinds of edit, and addtype
     * tells them apart.
     */
    private CompatiblePopupwindow popupwindow;
    private MyEditText et_text;
    /**
     * Reassigned in turn by initPop, initImportPop and initTeachDataListPop. After initView it
     * holds the layout inflated last, the record-list popup's.
     */
    private View mView;
    /**
     * Adapter position of the entry last tapped. It stays -1 until the first tap, and the submit
     * handler does nothing while it is -1.
     */
    private int pos = -1;
    /**
     * Kind of edit in progress: 1 is parameter (num), 2 is quantity (number) and 3 is remark
     * (beizhu). Submit and the setTeach reply treat any value other than 1 or 2 as a remark.
     */
    private int addtype;
    /**
     * Picker popup for choosing a project and a supplier before importing.
     */
    private CompatiblePopupwindow ImportPop;
    /**
     * Popup listing fetched records so that one can be picked for import.
     */
    private CompatiblePopupwindow DataPop;
    private AdTeachData adTeachData;
    /**
     * Id of the record picked in DataPop. It is never cleared here, so a later confirm without a
     * new tap imports the same id again.
     */
    private String jid;
    private TextView tv_supplier;
    private TextView tv_name;
    /**
     * Set the first time a layout pass sees the keyboard open and never cleared here. Until it is
     * set, layout passes do not dismiss the input popup, even though the keyboard looks closed.
     */
    private boolean isShow;
    /**
     * Makes showInputMethod register its layout listener at most once.
     */
    private boolean keyboardListenerAdded;
    /**
     * Ids picked in the project and supplier selection screens. They are null until first picked,
     * and reset to empty strings when a record fetch starts or when the picker is closed.
     */
    private String now_pid;
    private String now_uid;
    /**
     * Modal progress shown around submits and loads. Touching outside it does not cancel it.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the record's finished state as last reported by the server. While it is true, entry
     * taps and the import action do nothing.
     */
    private boolean isComplete;
    /**
     * Only picks the toolbar title and whether the status switch row is shown.
     */
    private boolean isSee;
    // 是否要提交修改
    private boolean modifications = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_protocol;
    }

    @Override
    protected void initView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);

        rl_protocol = (RelativeLayout) findView(R.id.rl_protocol);

        swipeRefresh = (SwipeRefreshLayout) findView(R.id.swipeRefresh);

        // Inflated without a parent and added to the adapter below, so the header scrolls as the
        // list's first row.
        head = LayoutInflater.from(this).inflate(R.layout.ad_protocol_head, null);
        tv_item_name = (TextView) head.findViewById(R.id.tv_item_name);
        tv_item_duration = (TextView) head.findViewById(R.id.tv_item_duration);
        tv_contract_count = (TextView) head.findViewById(R.id.tv_contract_count);
        tv_item_type = (TextView) head.findViewById(R.id.tv_item_type);
        switchButton = (SwitchView) head.findViewById(R.id.switch_button);
        ll_switch = (LinearLayout) head.findViewById(R.id.ll_switch);

        adapter = new AdAddProtocol();
        recyclerView = (RecyclerView) findView(R.id.recyclerview);

        // Built on the list's root view, so the load states cover the whole view tree rather than
        // only the list.
        loadManager = new LoadManager(recyclerView.getRootView());

        adapter.addHeaderView(head);

        // The three popups are built in this order, and each one replaces mView. et_text, tv_name
        // and tv_supplier are created here and used later by listeners and callbacks, so initView
        // must run before initListener and before any request.
        initPop();

        initImportPop();

        initTeachDataListPop();
    }

    @Override
    protected void initListener() {
        swipeRefresh.setOnRefreshListener(this);
        // et_text comes from initPop, so this needs initView to have run already. When the helper
        // reports the keyboard closed, the input popup is dismissed.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(et_text);
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {

            }

            @Override
            public void onSoftKeyboardClosed() {
                popupwindow.dismiss();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                pos = position;
                TechBean.DataBean.ListBean listBean = (TechBean.DataBean.ListBean) adapter.getItem(position);
                // Each case differs only in the field it prefills, its hint and its addtype:
                // remark sets 3, parameter sets 1 and quantity sets 2.
                switch (view.getId()) {
                    // 备注
                    case R.id.tv_remarks:
                        if (!isComplete) {
                            if (MyApplication.getInstance().isSupplier() || MyApplication.getInstance().isDevice()) {
                                if (VerificationUtil.validator(listBean.getBeizhu())) {
                                    et_text.setText(listBean.getBeizhu());
                                    et_text.setSelection(et_text.getText().length());
                                } else {
                                    et_text.setText(null);
                                }
                                et_text.setHint("请输入备注");
                                addtype = 3;
                                ShowInputPop();
                            }
                        }
                        break;
                    // 参数
                    case R.id.tv_parameter:
                        if (!isComplete) {
                            if (MyApplication.getInstance().isSupplier() || MyApplication.getInstance().isDevice()) {
                                if (VerificationUtil.validator(listBean.getNum())) {
                                    et_text.setText(listBean.getNum());
                                    et_text.setSelection(et_text.getText().length());
                                } else {
                                    et_text.setText(null);
                                }
                                et_text.setHint("请输入参数");
                                addtype = 1;
                                ShowInputPop();
                            }
                        }
                        break;
                    // 数量
                    case R.id.tv_num:
                        if (!isComplete) {
                            if (MyApplication.getInstance().isSupplier() || MyApplication.getInstance().isDevice()) {
                                if (VerificationUtil.validator(listBean.getNumber())) {
                                    et_text.setText(listBean.getNumber());
                                    et_text.setSelection(et_text.getText().length());
                                } else {
                                    et_text.setText(null);
                                }
                                et_text.setHint("请输入数量");
                                addtype = 2;
                                ShowInputPop();
                            }
                        }
                        break;

                }
            }
        });
        // Only device users get a confirm dialog; the listener ignores toggles from other roles.
        // The isOpened checks skip the dialog when the switch already shows the requested state.
        // Cancel flips the switch back. Confirm sends status 1 (finished) or 2 (unfinished)
        // through setTeachStatus, which sets the switch again from the result.
        switchButton.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(final SwitchView view) {
                if (MyApplication.getInstance().isDevice()) {
                    if (!switchButton.isOpened()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(AcAddProtocol.this);
                        builder.setMessage("是否确定修改状态为已完成?");
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switchButton.toggleSwitch(false);
                            }
                        });
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                setTeachStatus(1, view);
                            }
                        });
                        builder.show();
                    }
                }
            }

            @Override
            public void toggleToOff(final SwitchView view) {
                if (MyApplication.getInstance().isDevice()) {
                    if (switchButton.isOpened()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(AcAddProtocol.this);
                        builder.setMessage("是否确定修改状态为未完成？如若修改请记得再次修改状态。");
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switchButton.toggleSwitch(true);
                            }
                        });
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                setTeachStatus(2, view);
                            }
                        });
                        builder.show();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        setLeftImgResource(R.mipmap.ic_back);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // A missing type becomes 0; missing pid or eid stay null.
        pid = getIntent().getStringExtra("pid");
        eid = getIntent().getStringExtra("eid");
        type = getIntent().getIntExtra("type", 0);
        isSee = getIntent().getBooleanExtra("issee", false);
        if (isSee) {
            setToolTitle("查看协议");
            ll_switch.setVisibility(View.VISIBLE);
        } else {
            setToolTitle("新增协议");
            ll_switch.setVisibility(View.GONE);
        }

        // The list is not loaded here. getTeachStatus decides which of the two load requests runs.
        getTeachStatus();
    }

    @Override
    protected String[] getPermissionArrays() {
        // Each permission is paired by index with the tip at the same index in
        // getPermissionInfoTips. Both arrays must keep the same order and the same length of six.
        return new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.GET_TASKS,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE
        };
    }

    @Override
    protected int[] getPermissionInfoTips() {
        // The last three tips reuse the network-state text for the network-state permission and
        // the two Wi-Fi permissions.
        return new int[]{
                R.string.permission_write_external_storage_tips,
                R.string.permission_read_phone_state_tips,
                R.string.permission_get_task_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips
        };
    }

    /**
     * Turns server groups into adapter rows. Each group gets the entries of its getData() list
     * attached as sub-items, and only the groups go into the result; the expandable adapter shows
     * a group's sub-items when that group is expanded. For example, groups with 3 and 2 entries
     * give 2 rows, and 7 rows once both are expanded. An empty input gives an empty list.
     */
    private ArrayList<MultiItemEntity> generateData(List<TechBean.DataBean> list) {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            TechBean.DataBean lv0 = list.get(i);
            for (int j = 0; j < lv0.getData().size(); j++) {
                TechBean.DataBean.ListBean lv1 = lv0.getData().get(j);
                lv0.addSubItem(lv1);
            }
            res.add(lv0);
        }
        return res;
    }

    private void initPop() {
        mView = LayoutInflater.from(this).inflate(R.layout.pop_input, null);
        // Kept in a final local because mView is overwritten by the popups built after this one.
        // The layout listener below must keep measuring this popup's view.
        final View inputView = mView;

        TextView tv_submit = (TextView) mView.findViewById(R.id.tv_submit);
        TextView tv_cancel = (TextView) mView.findViewById(R.id.tv_cancel);
        et_text = (MyEditText) mView.findViewById(R.id.et_text);

        // Focusable so that et_text can take input. It fills the screen and is shown at the bottom
        // of the list's root view.
        popupwindow = new CompatiblePopupwindow(mView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupwindow.dismiss();
                closeInputMethod(AcAddProtocol.this);
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupwindow.dismiss();
                closeInputMethod(AcAddProtocol.this);
                // Nothing is sent until an entry has been tapped. modifications is raised before
                // the server replies, so leaving pushes the protocol even if this request fails.
                // Only the field matching addtype is sent, and the other two go as null. The box
                // is cleared at once, and the row itself is changed in setTeach's success
                // callback.
                if (pos != -1) {
                    TechBean.DataBean.ListBean listBean = (TechBean.DataBean.ListBean) adapter.getData().get(pos);
                    progressDialog.setMessage("正在提交...");
                    progressDialog.show();
                    if (addtype == 1) {
                        modifications = true;
                        setTeach(listBean.getId(), getEditText(et_text, ""), null, null);
                    } else if (addtype == 2) {
                        modifications = true;
                        setTeach(listBean.getId(), null, getEditText(et_text, ""), null);
                    } else {
                        modifications = true;
                        setTeach(listBean.getId(), null, null, getEditText(et_text, ""));
                    }
                    et_text.setText("");
                }
            }
        });

        et_text.setBackListener(new MyEditText.BackListener() {
            @Override
            public void back(TextView editText) {
                popupwindow.dismiss();
            }
        });

        // Runs on every layout pass of the input view. Example: with a 1920-pixel root and the
        // view shrunk to 1100 by the keyboard, the difference is 820, which is more than 1920 / 3
        // = 640, so the keyboard counts as open. Once the view is back to full height the
        // difference is 0. The popup then closes if the keyboard was seen open before and the
        // popup is showing.
        mView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int heightDiff = rl_protocol.getRootView().getHeight() - inputView.getHeight();

                Log.e("AcAddProtocol", "detailMainRL.getRootView().getHeight() = " + rl_protocol.getRootView().getHeight());
                Log.e("AcAddProtocol", "detailMainRL.getHeight() = " + mView.getHeight());

                // 高度差超过根视图高度的1/3即认为软键盘弹出
                if (heightDiff > inputView.getRootView().getHeight() / 3) {
                    Log.e("AcAddProtocol", "键盘弹出状态");
                    isShow = true;
                } else {
                    Log.e("AcAddProtocol", "键盘收起状态");
                    if (isShow && popupwindow.isShowing()) {
                        popupwindow.dismiss();
                    }
                }
            }
        });
    }

    private void showInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state, so it opens the keyboard when the keyboard
        // is closed.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        if (keyboardListenerAdded) {
            return;
        }
        keyboardListenerAdded = true;
        // Registered only once, on the mView field, which by now holds the record-list popup's
        // layout. It uses the same one-third rule as the listener in initPop to set isShow and to
        // close the input popup.
        mView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int heightDiff = rl_protocol.getRootView().getHeight() - mView.getHeight();

                Log.e("AcAddProtocol", "detailMainRL.getRootView().getHeight() = " + rl_protocol.getRootView().getHeight());
                Log.e("AcAddProtocol", "detailMainRL.getHeight() = " + mView.getHeight());

                // 高度差超过根视图高度的1/3即认为软键盘弹出
                if (heightDiff > mView.getRootView().getHeight() / 3) {
                    Log.e("AcAddProtocol", "键盘弹出状态");
                    isShow = true;
                } else {
                    Log.e("AcAddProtocol", "键盘收起状态");
                    if (isShow && popupwindow.isShowing()) {
                        popupwindow.dismiss();
                    }
                }
            }
        });
    }

    /**
     * The popup is shown first. The keyboard is toggled 100 ms later through a Handler created on
     * the calling thread.
     */
    private void ShowInputPop() {
        popupwindow.showAtLocation(recyclerView.getRootView(), Gravity.BOTTOM, 0, 0);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showInputMethod();
            }
        }, 100);
    }

    /**
     * Any exception is caught and only logged, including the NullPointerException thrown when
     * getCurrentFocus returns null. Callers therefore never see a failure.
     */
    public static void closeInputMethod(Activity context) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(context.getCurrentFocus()
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            Log.d("", "关闭输入法异常");
        }
    }


    @Override
    protected void actionRight(View view) {
        super.actionRight(view);
        if (!isComplete) {
            if (MyApplication.getInstance().isSupplier()) {
                progressDialog.setMessage("正在加载...");
                progressDialog.show();
                getTeachData(now_uid, now_pid);
                now_pid = "";
                now_uid = "";
                tv_name.setText("请选择");
                tv_supplier.setText("请选择");
            } else if (MyApplication.getInstance().isDevice()) {
                getTeachDatas(now_uid, now_pid);
            }
        }
    }

    /**
     * The two picker rows open selection screens with request codes 102 and 103, and their answers
     * arrive in onActivityResult. Next fetches records for the current choice, and close dismisses
     * the picker.
     */
    private void initImportPop() {
        mView = LayoutInflater.from(this).inflate(R.layout.pop_record, null);

        RelativeLayout rl_entry_name = (RelativeLayout) mView.findViewById(R.id.rl_entry_name);
        RelativeLayout rl_supplier = (RelativeLayout) mView.findViewById(R.id.rl_supplier);
        ImageView img_close = (ImageView) mView.findViewById(R.id.img_close);
        TextView tv_next = (TextView) mView.findViewById(R.id.tv_next);
        tv_supplier = (TextView) mView.findViewById(R.id.tv_supplier);
        tv_name = (TextView) mView.findViewById(R.id.tv_name);

        ImportPop = new CompatiblePopupwindow(mView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);

        // Project choice. Its result sets now_pid and the label tv_name.
        rl_entry_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("pid", pid);
                bundle.putString("eid", eid);
                bundle.putInt("type", type);
                jump(AcSeletionProject.class, bundle, 102);
            }
        });

        // The supplier screen receives the picked project id. That id is null or empty if no
        // project has been picked since the last reset.
        rl_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("pid", pid);
                bundle.putString("eid", eid);
                bundle.putInt("type", type);
                bundle.putString("now_pid", now_pid);
                jump(AcSeletionUser.class, bundle, 103);
            }
        });

        // 下一步
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ids are passed as arguments before the fields are cleared below, so the
                // request uses the choice as it stood when next was pressed.
                progressDialog.setMessage("正在加载...");
                progressDialog.show();
                // The choice is reset once the request is sent, ids and labels together.
                getTeachData(now_uid, now_pid);
                now_pid = "";
                now_uid = "";
                tv_name.setText("请选择");
                tv_supplier.setText("请选择");
            }
        });

        // Closing the picker also discards the current choice.
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImportPop.dismiss();
                now_pid = "";
                now_uid = "";
                tv_name.setText("请选择");
                tv_supplier.setText("请选择");
            }
        });
    }

    /**
     * Loads the editable form of the record. The header shows the project name joined directly to
     * the record name, then the username and name_emp. The list is replaced only when groups come
     * back, so an empty group list leaves the earlier rows on screen. A bean rejected by noEmpty
     * shows the empty state. A failure's reload repeats this same call with the same arguments.
     */
    private void setData(final String pid, final String eid, final int type) {
        Subscriber<TechBean> subscriber = new Subscriber<TechBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                swipeRefresh.setRefreshing(false);
                loadManager.loadFail(HttpManager.checkLoadError(e), new OnReloadListener() {
                    @Override
                    public void onReload() {
                        setData(pid, eid, type);
                    }
                });
            }

            @Override
            public void onNext(TechBean techBean) {
                swipeRefresh.setRefreshing(false);
                if (VerificationUtil.noEmpty(techBean)) {
                    VerificationUtil.setViewValue(tv_item_name, techBean.getPro_name() + techBean.getName());
                    VerificationUtil.setViewValue(tv_contract_count, techBean.getUsername());
                    VerificationUtil.setViewValue(tv_item_type, techBean.getName_emp());
                    if (VerificationUtil.getSize(techBean.getData()) > 0) {
                        adapter.setNewData(generateData(techBean.getData()));
                        // Only the entry at position 1 starts expanded; the other groups start
                        // collapsed.
                        adapter.expand(1);
                    }
                    loadManager.loadSuccess();
                } else {
                    loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                }
            }
        };
        HttpManager.getTechIndex(pid, eid, type, subscriber);
    }

    /**
     * Pull-to-refresh starts again from the status request, so a change to the finished state on
     * the server is applied before the list reloads.
     */
    @Override
    public void onRefresh() {
        getTeachStatus();
    }

    /**
     * Sends one field change for entry zid along with addtype. On success it writes the same value
     * into the row at pos and redraws that row. pos and addtype are read when the reply arrives,
     * not when the request is made. A failure dismisses the progress dialog and shows a toast,
     * leaving the row as it was.
     */
    private void setTeach(String zid, final String num, final String number, final String beizhu) {
        Subscriber<ResponseBean> subscriber = new Subscriber<ResponseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
                ShowToast.showToast(HttpManager.checkLoadError(e));
            }

            @Override
            public void onNext(ResponseBean responseBean) {
                progressDialog.dismiss();
                TechBean.DataBean.ListBean listBean = (TechBean.DataBean.ListBean) adapter.getItem(pos);
                if (addtype == 1) {
                    listBean.setNum(num);
                } else if (addtype == 2) {
                    listBean.setNumber(number);
                } else {
                    listBean.setBeizhu(beizhu);
                }
                adapter.setData(pos, listBean);
            }
        };
        /**
         *
         *      addtype   1 参数   2 数量 3 备注
         *
         */
        HttpManager.setTeach(pid, eid, type, zid, num, number, beizhu, addtype, subscriber);
    }

    /**
     * Status 1 marks the record finished and status 2 unfinished.
     */
    private void setTeachStatus(final int status, final SwitchView view) {
        Subscriber<ResponseBean> subscriber = new Subscriber<ResponseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the switch goes back to its previous position. The label follows
                // the restored state.
                if (status == 1) {
                    isComplete = false;
                    view.toggleSwitch(false);
                } else {
                    isComplete = true;
                    view.toggleSwitch(true);
                }
                tv_item_duration.setText(isComplete ? "已完成" : "未完成");
                ShowToast.showToast(HttpManager.checkLoadError(e));
            }

            @Override
            public void onNext(ResponseBean responseBean) {
                // Each branch sets the same state that getTeachStatus sets for that status. It
                // then reloads with the matching request: getData for a finished record and
                // setData for an unfinished one. The import label is set again only for suppliers
                // and device users.
                if (status == 1) {
                    isComplete = true;
                    switchButton.toggleSwitch(true);
                    adapter.isEdit = false;
                    adapter.notifyDataSetChanged();
                    tv_item_duration.setText("已完成");
                    getData(pid, eid, type);
                    visRightText();
                } else {
                    isComplete = false;
                    switchButton.toggleSwitch(false);
                    adapter.isEdit = true;
                    adapter.notifyDataSetChanged();
                    tv_item_duration.setText("未完成");
                    setData(pid, eid, type);
                    if (MyApplication.getInstance().isSupplier() || MyApplication.getInstance().isDevice()) {
                        setRightText("导入记录");
                    }
                }
            }
        };
        HttpManager.setTeachStatus(pid, eid, type, status, subscriber);
    }


    /**
     * If an edit was submitted or a record imported, the screen closes only after
     * protocolTeachPush succeeds. Otherwise it closes at once.
     */
    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        if (modifications) {
            progressDialog.setMessage("正在加载...");
            progressDialog.show();
            protocolTeachPush();
        } else {
            finish();
        }
    }

    /**
     * Cases match on resultCode, not requestCode, so the selection screens must return 102 or 103
     * as their result code. A result without data keeps the previous choice.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 102:
                if (data != null) {
                    now_pid = data.getStringExtra("id");
                    tv_name.setText(data.getStringExtra("name"));
                }
                break;
            case 103:
                if (data != null) {
                    now_uid = data.getStringExtra("id");
                    tv_supplier.setText(data.getStringExtra("name"));
                }
                break;
        }
    }

    /**
     * Fetches the records that can be imported. Suppliers always send null for both ids; other
     * users send the ids passed in. An empty answer shows a toast and keeps the picker open.
     * Otherwise the picker closes, the list is filled, and DataPop opens at the bottom.
     */
    private void getTeachData(String now_uid, String now_pid) {
        Subscriber<List<TeachDataBean>> subscriber = new Subscriber<List<TeachDataBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
                ShowToast.showToast(HttpManager.checkLoadError(e));
            }

            @Override
            public void onNext(List<TeachDataBean> teachDataBeans) {
                progressDialog.dismiss();
                if (!VerificationUtil.noEmpty(teachDataBeans)) {
                    ShowToast.showToast("暂无相关记录");
                } else {
                    ImportPop.dismiss();
                    adTeachData.setNewData(teachDataBeans);
                    DataPop.showAtLocation(recyclerView.getRootView(), Gravity.BOTTOM, 0, 0);
                }
            }
        };
        if (MyApplication.getInstance().isSupplier()) {
            HttpManager.getTeachData(pid, eid, type, null, null, subscriber);
        } else {
            HttpManager.getTeachData(pid, eid, type, now_uid, now_pid, subscriber);
        }
    }

    /**
     * Tapping a row stores its position in adTeachData.pos, redraws the list to mark it, and keeps
     * its id in jid. Confirm needs a jid that the validator accepts, then closes the popup and
     * imports that record. Unlike the other two popups, this one wraps its content in height.
     */
    private void initTeachDataListPop() {
        adTeachData = new AdTeachData();
        mView = LayoutInflater.from(this).inflate(R.layout.pop_teach_data, null);

        // This local list belongs to the popup and hides the activity's recyclerView field inside
        // this method.
        RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.recyclerview);
        recyclerView.setAdapter(adTeachData);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adTeachData.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adTeachData.pos = position;
                jid = adTeachData.getItem(position).getId();
                adTeachData.notifyDataSetChanged();
            }
        });

        ImageView img_close = (ImageView) mView.findViewById(R.id.img_close);
        TextView tv_confirm = (TextView) mView.findViewById(R.id.tv_confirm);

        DataPop = new CompatiblePopupwindow(mView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!VerificationUtil.validator(jid)) {
                    ShowToast.showToast("请选择记录");
                } else {
                    DataPop.dismiss();
                    setTeachAddLog();
                }
            }
        });

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataPop.dismiss();
            }
        });
    }

    /**
     * Imports record jid into this protocol. On success the whole screen reloads starting from the
     * status request, and modifications is raised so that leaving pushes the protocol. A failure
     * only shows a toast.
     */
    private void setTeachAddLog() {
        Subscriber<ResponseBean> subscriber = new Subscriber<ResponseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ShowToast.showToast(HttpManager.checkLoadError(e));
            }

            @Override
            public void onNext(ResponseBean responseBean) {
                getTeachStatus();
                modifications = true;
                ShowToast.showToast("添加成功");
            }
        };
        HttpManager.setTeachAddLog(pid, eid, type, jid, subscriber);
    }

    /**
     * Read-only counterpart of setData, using a different request with the same header and list
     * handling. A failure's reload repeats this call.
     */
    private void getData(final String pid, final String eid, final int type) {
        Subscriber<TechBean> subscriber = new Subscriber<TechBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                swipeRefresh.setRefreshing(false);
                loadManager.loadFail(HttpManager.checkLoadError(e), new OnReloadListener() {
                    @Override
                    public void onReload() {
                        getData(pid, eid, type);
                    }
                });
            }

            @Override
            public void onNext(TechBean techBean) {
                swipeRefresh.setRefreshing(false);
                if (VerificationUtil.noEmpty(techBean)) {
                    VerificationUtil.setViewValue(tv_item_name, techBean.getPro_name() + techBean.getName());
                    VerificationUtil.setViewValue(tv_contract_count, techBean.getUsername());
                    VerificationUtil.setViewValue(tv_item_type, techBean.getName_emp());
                    if (VerificationUtil.getSize(techBean.getData()) > 0) {
                        adapter.setNewData(generateData(techBean.getData()));
                        adapter.expand(1);
                    }
                    loadManager.loadSuccess();
                } else {
                    loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                }
            }
        };
        HttpManager.getTeachLook(pid, eid, type, subscriber);
    }

    /**
     * Decides the screen's mode. If tech_exits and tech_mode are both 0, a toast shows and the
     * screen closes; with tech_exits 1 and tech_mode 0 it continues. A tech_state of 1 means
     * finished: read-only, switch on, then getData. Any other tech_state means editable: switch
     * off, import label for suppliers and device users, then setData.
     */
    private void getTeachStatus() {
        Subscriber<TeachStatusBean> subscriber = new Subscriber<TeachStatusBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                swipeRefresh.setRefreshing(false);
                loadManager.loadFail(HttpManager.checkLoadError(e), new OnReloadListener() {
                    @Override
                    public void onReload() {
                        getTeachStatus();
                    }
                });
            }

            @Override
            public void onNext(TeachStatusBean bean) {
                swipeRefresh.setRefreshing(false);
                if (!VerificationUtil.noEmpty(bean)) {
                    loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                } else {
                    if (bean.getTech_exits() == 0 && bean.getTech_mode() == 0) {
                        ShowToast.showToast("暂无协议模板");
                        finish();
                    } else {
                        if (bean.getTech_state() == 1) {
                            isComplete = true;
                            tv_item_duration.setText("已完成");
                            adapter.isEdit = false;
                            switchButton.toggleSwitch(true);
                        } else {
                            isComplete = false;
                            adapter.isEdit = true;
                            tv_item_duration.setText("未完成");
                            switchButton.toggleSwitch(false);
                            if (MyApplication.getInstance().isSupplier() || MyApplication.getInstance().isDevice()) {
                                setRightText("导入记录");
                            }
                        }
                        if (bean.getTech_state() == 1) {
                            getData(pid, eid, type);
                        } else {
                            setData(pid, eid, type);
                        }
                    }
                }
            }
        };
        HttpManager.getTeachStatus(pid, eid, type, subscriber);
    }

    /**
     * On success the screen closes. On failure the progress dialog is dismissed and the screen
     * stays open. The failure state's reload calls setData, not this push, so the pending changes
     * are pushed again only on the next back action.
     */
    private void protocolTeachPush() {
        Subscriber<ResponseBean> subscriber = new Subscriber<ResponseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                swipeRefresh.setRefreshing(false);
                loadManager.loadFail(HttpManager.checkLoadError(e), new OnReloadListener() {
                    @Override
                    public void onReload() {
                        setData(pid, eid, type);
                    }
                });
            }

            @Override
            public void onNext(ResponseBean responseBean) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                finish();
            }
        };
        HttpManager.protocolTeachPush(pid, eid, type, subscriber);
    }

    /**
     * The back key is always consumed here and follows the same path as the toolbar back button.
     * Every other key goes to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean onKeyDown;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (modifications) {
                progressDialog.setMessage("正在加载...");
                progressDialog.show();
                protocolTeachPush();
            } else {
                finish();
            }
            onKeyDown = true;
        } else {
            onKeyDown = super.onKeyDown(keyCode, event);
        }
        return onKeyDown;
    }

    /**
     * First import step for device users. It makes the same request as getTeachData, but when
     * records exist it opens the project and supplier picker instead of the record list. An empty
     * answer only shows a toast.
     */
    private void getTeachDatas(String now_uid, String now_pid) {
        Subscriber<List<TeachDataBean>> subscriber = new Subscriber<List<TeachDataBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
                ShowToast.showToast(HttpManager.checkLoadError(e));
            }

            @Override
            public void onNext(List<TeachDataBean> teachDataBeans) {
                progressDialog.dismiss();
                if (!VerificationUtil.noEmpty(teachDataBeans)) {
                    ShowToast.showToast("暂无相关记录");
                } else {
                    ImportPop.showAtLocation(recyclerView.getRootView(), Gravity.BOTTOM, 0, 0);
                }
            }
        };
        if (MyApplication.getInstance().isSupplier()) {
            HttpManager.getTeachData(pid, eid, type, null, null, subscriber);
        } else {
            HttpManager.getTeachData(pid, eid, type, now_uid, now_pid, subscriber);
        }
    }
}
