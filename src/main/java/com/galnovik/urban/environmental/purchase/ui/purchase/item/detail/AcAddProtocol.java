/*
 * Shows one purchase protocol as a header plus an expandable list of technical items, and lets
 * supplier or device users edit each item's parameter, quantity or remark through a bottom input
 * popup. Loading always starts with getTeachStatus, whose completion state picks the editable list
 * (setData) or the read-only one (getData) and sets isComplete, which gates every edit. The right
 * toolbar action starts an import flow: ImportPop picks a project and supplier, getTeachData fills
 * DataPop with records, and confirming one calls setTeachAddLog, which reloads the status. Edits
 * and imports set modifications, so leaving the screen first sends protocolTeachPush and finishes
 * only when it succeeds.
 */
package com.galnovik.urban.environmental.purchase.ui.purchase.item.detail;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.TeachDataBean;
import com.galnovik.urban.environmental.purchase.bean.TeachStatusBean;
import com.galnovik.urban.environmental.purchase.bean.TechBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.adapter.AdTeachData;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.adapter.AdAddProtocol;
import com.galnovik.urban.environmental.purchase.utils.CompatiblePopupwindow;
import com.galnovik.urban.environmental.purchase.utils.PurchaseUserUtils;
import com.galnovik.urban.environmental.purchase.view.MyEditText;
import com.galnovik.urban.environmental.purchase.view.SoftKeyboardStateHelper;
import com.galnovik.urban.environmental.purchase.view.SwitchView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import com.galnovik.urban.environmental.purchase.utils.RequestAndResultCode;

public class AcAddProtocol extends ToolbarActivity implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private LoadManager loadManager;
    private ProgressDialog progressDialog;
    private View head;
    private AdAddProtocol adapter;
    private TextView tv_item_name, tv_item_duration, tv_contract_count, tv_item_type;
    /**
     * pid, eid and type are read from the launching intent in initData and passed unchanged to
     * every HttpManager request in this class.
     */
    private String pid, eid;
    private int type;
    private View mView;
    private CompatiblePopupwindow popupwindow;
    private MyEditText et_text;
    /**
     * Selects which field the input popup edits: 1 is the parameter, 2 the quantity, any other
     * value the remark. The row click sets it, and setTeach reads it again when the server
     * answers.
     */
    private int addtype;
    private RelativeLayout rl_protocol;
    /**
     * Adapter position of the last clicked row. It stays -1 until a row is clicked, and the submit
     * button sends nothing while it is -1.
     */
    private int pos = -1;
    private boolean keyboardShown;
    /**
     * True when the server reports the protocol as complete. While it is true, row clicks and the
     * right toolbar action do nothing.
     */
    private boolean isComplete;
    /**
     * Set when an edit is submitted or a record is imported. While it is true, both back actions
     * send protocolTeachPush before finishing.
     */
    private boolean modifications = false;
    private LinearLayout ll_switch;
    private SwitchView switchButton;
    private TextView tv_name, tv_supplier;
    /**
     * Import step one, choosing a project and a supplier. getTeachDatas shows it for device users.
     */
    private CompatiblePopupwindow ImportPop;
    /**
     * Project and supplier ids chosen through onActivityResult. They are null before any pick and
     * become empty strings after each load or close of ImportPop.
     */
    private String now_pid;
    private String now_uid;
    /**
     * Taken from the intent; it only decides the title and whether the switch row is visible.
     */
    private boolean isSee;
    /**
     * Id of the record chosen in DataPop. It must pass VerificationUtil.validator before
     * setTeachAddLog runs.
     */
    private String jid;
    private AdTeachData adTeachData;
    /**
     * Import step two, the record list filled by getTeachData. Confirming a record calls
     * setTeachAddLog.
     */
    private CompatiblePopupwindow DataPop;
    private ViewTreeObserver.OnGlobalLayoutListener inputLayoutListener;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_protocol;
    }

    @Override
    protected void initView() {
        // Resize mode lets the activity window shrink when the keyboard opens instead of panning
        // it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        progressDialog = new ProgressDialog(this);
        // The same dialog serves every request here. Touches outside do not dismiss it, so only
        // the request callbacks close it.
        progressDialog.setCanceledOnTouchOutside(false);
        rl_protocol = findView(R.id.rl_protocol);
        swipeRefresh = findView(R.id.swipeRefresh);
        // The header is inflated without a parent and added to the adapter as its header view, so
        // it scrolls with the list and sits before the first item.
        head = LayoutInflater.from(this).inflate(R.layout.ad_protocol_head, null);
        tv_item_name = head.findViewById(R.id.tv_item_name);
        tv_item_duration = head.findViewById(R.id.tv_item_duration);
        tv_contract_count = head.findViewById(R.id.tv_contract_count);
        tv_item_type = head.findViewById(R.id.tv_item_type);

        switchButton = head.findViewById(R.id.switch_button);
        ll_switch = head.findViewById(R.id.ll_switch);

        adapter = new AdAddProtocol();
        recyclerView = findView(R.id.recyclerview);
        // LoadManager wraps the root view and switches it between failure with retry, empty and
        // content states for the load requests below.
        loadManager = new LoadManager(recyclerView.getRootView());
        adapter.addHeaderView(head);

        // initPop creates et_text, which initListener dereferences, so the popups have to be built
        // before listeners are attached.
        initPop();
        initImportPop();
        initTeachDataListPop();
    }

    @Override
    protected void initListener() {
        swipeRefresh.setOnRefreshListener(this);
        // Closing the keyboard dismisses the input popup; opening it does nothing.
        new SoftKeyboardStateHelper(et_text).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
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
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // pos is recorded before the completion and role checks, so a click that is then
                // ignored still changes pos.
                pos = position;
                TechBean.DataBean.ListBean item = (TechBean.DataBean.ListBean) AcAddProtocol.this.adapter.getItem(position);
                // All three cases follow one pattern. Each returns when the protocol is complete
                // or the user is neither supplier nor device. Otherwise it prefills the field with
                // the current value, or clears it when that value fails the validator, sets
                // addtype to 1, 2 or 3 and opens the popup.
                switch (view.getId()) {
                    case R.id.tv_parameter:
                        if (isComplete) {
                            return;
                        }
                        if (PurchaseUserUtils.getInstance().isSupplier() || PurchaseUserUtils.getInstance().isDevice()) {
                            if (VerificationUtil.validator(item.getNum())) {
                                et_text.setText(item.getNum());
                                et_text.setSelection(et_text.getText().length());
                            } else {
                                et_text.setText(null);
                            }
                            et_text.setHint("请输入参数");
                            addtype = 1;
                        } else {
                            return;
                        }
                        ShowInputPop();
                        break;
                    case R.id.tv_num:
                        if (isComplete) {
                            return;
                        }
                        if (PurchaseUserUtils.getInstance().isSupplier() || PurchaseUserUtils.getInstance().isDevice()) {
                            if (VerificationUtil.validator(item.getNumber())) {
                                et_text.setText(item.getNumber());
                                et_text.setSelection(et_text.getText().length());
                            } else {
                                et_text.setText(null);
                            }
                            et_text.setHint("请输入数量");
                            addtype = 2;
                        } else {
                            return;
                        }
                        ShowInputPop();
                        break;
                    case R.id.tv_remarks:
                        if (isComplete) {
                            return;
                        }
                        if (PurchaseUserUtils.getInstance().isSupplier() || PurchaseUserUtils.getInstance().isDevice()) {
                            if (VerificationUtil.validator(item.getBeizhu())) {
                                et_text.setText(item.getBeizhu());
                                et_text.setSelection(et_text.getText().length());
                            } else {
                                et_text.setText(null);
                            }
                            et_text.setHint("请输入备注");
                            addtype = 3;
                        } else {
                            return;
                        }
                        ShowInputPop();
                        break;
                }
            }
        });

        // Only device users get a confirmation dialog, and only when isOpened() is false in
        // toggleToOn or true in toggleToOff. For any other role these callbacks do nothing
        // further.
        switchButton.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(final SwitchView view) {
                if (PurchaseUserUtils.getInstance().isDevice() && !switchButton.isOpened()) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(AcAddProtocol.this);
                    dialog.setMessage("是否确定修改状态为已完成?");
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            // Cancel turns the switch back off without contacting the server.
                            switchButton.toggleSwitch(false);
                        }

                    });
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            // Status 1 asks the server to mark the protocol complete.
                            // setTeachStatus moves the switch and reloads the list once the answer
                            // arrives.
                            setTeachStatus(1, view);
                        }

                    });
                    dialog.show();
                }
            }

            @Override
            public void toggleToOff(final SwitchView view) {
                if (PurchaseUserUtils.getInstance().isDevice() && switchButton.isOpened()) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(AcAddProtocol.this);
                    dialog.setMessage("是否确定修改状态为未完成？如若修改请记得再次修改状态。");
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            // Cancel turns the switch back on without contacting the server.
                            switchButton.toggleSwitch(true);
                        }
                    });
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            // Status 2 reopens the protocol for editing.
                            setTeachStatus(2, view);
                        }

                    });
                    dialog.show();
                }
            }
        });
    }

    @Override
    protected void initData() {
        setLeftImgResource(R.mipmap.ic_back);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Missing extras leave pid and eid null, type 0 and isSee false.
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

        // The status answer decides which list request follows, so the list is not requested
        // directly here.
        getTeachStatus();
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.GET_TASKS, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE};
    }

    @Override
    protected int[] getPermissionInfoTips() {
        // Permissions and tips are parallel arrays of six entries matched by index. The last three
        // permissions share the network state tip.
        return new int[]{R.string.permission_write_external_storage_tips, R.string.permission_read_phone_state_tips,
                R.string.permission_get_task_tips, R.string.permission_access_network_state_tips, R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips};
    }

    /**
     * 加载数据
     *
     * @param dataBeans 详情集合
     */
    private ArrayList<MultiItemEntity> generateData(List<TechBean.DataBean> dataBeans) {
        // Each group gets its own child rows added as sub items, so the multi-level adapter can
        // expand them, and groups keep server order. For example, two groups with three children
        // and zero children give a list of two entries, and only the first shows rows when
        // expanded.
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            TechBean.DataBean bean = dataBeans.get(i);
            for (int j = 0; j < bean.getData().size(); j++) {
                bean.addSubItem(bean.getData().get(j));
            }
            res.add(bean);
        }


        return res;
    }

    private void initPop() {
        mView = LayoutInflater.from(this).inflate(R.layout.pop_input, null);
        TextView tv_submit = mView.findViewById(R.id.tv_submit);
        TextView tv_cancel = mView.findViewById(R.id.tv_cancel);
        et_text = mView.findViewById(R.id.et_text);
        // Full screen and focusable, so the EditText inside it can receive keyboard input.
        popupwindow = new CompatiblePopupwindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the popup. et_text keeps the typed text until the next row
                // click overwrites or clears it.
                popupwindow.dismiss();
                closeInputMethod(AcAddProtocol.this);
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupwindow.dismiss();
                closeInputMethod(AcAddProtocol.this);
                // modifications is set as soon as a value is sent, whatever the server answers.
                // Exactly one of parameter, number and note is non-null per call, chosen by
                // addtype.
                if (pos != -1) {
                    TechBean.DataBean.ListBean bean = (TechBean.DataBean.ListBean) adapter.getData().get(pos);
                    progressDialog.setMessage("正在提交...");
                    progressDialog.show();
                    if (addtype == 1) {//参数
                        modifications = true;
                        setTeach(bean.getId(), getEditText(et_text, ""), null, null);
                    } else if (addtype == 2) {//数量
                        modifications = true;
                        setTeach(bean.getId(), null, getEditText(et_text, ""), null);
                    } else {//备注
                        modifications = true;
                        setTeach(bean.getId(), null, null, getEditText(et_text, ""));
                    }
                    // The field is cleared only after its value has been read, so the request
                    // still carries the typed text.
                    et_text.setText("");
                }
            }
        });

        // The back key inside the field closes the popup without submitting.
        et_text.setBackListener(new MyEditText.BackListener() {
            @Override
            public void back(TextView popView) {
                popupwindow.dismiss();
            }
        });

        mView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // mView is a field, not a local, and initImportPop and initTeachDataListPop assign
                // it again after this method. So this listener reads the input view through the
                // popup's content view instead of the field.
                int heightDiff = rl_protocol.getRootView().getHeight() - popupwindow.getContentView().getHeight();
                Log.e("AcAddProtocol", "detailMainRL.getRootView().getHeight() = " + rl_protocol.getRootView().getHeight());
                Log.e("AcAddProtocol", "detailMainRL.getHeight() = " + mView.getHeight());
                // The keyboard counts as open when the height gap is more than a third of the root
                // height. For example, a root of 1920 and a view of 1000 gives a gap of 920, which
                // is above 640, so the keyboard is treated as open. keyboardShown is never set back to
                // false here. Once it has latched, any later layout below the threshold dismisses
                // the input popup.
                if (heightDiff > popupwindow.getContentView().getRootView().getHeight() / 3) {
                    Log.e("AcAddProtocol", "键盘弹出状态");
                    keyboardShown = true;
                } else {
                    Log.e("AcAddProtocol", "键盘收起状态");
                    if (keyboardShown) {
                        if (popupwindow.isShowing()) {
                            popupwindow.dismiss();
                        }
                    }
                }
            }
        });
    }

    private void showInputMethod() {
        // toggleSoftInput flips the keyboard state, so calling this while the keyboard is already
        // up hides it.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        // Every call registers a global layout listener on the view mView holds at that moment,
        // after removing the one registered by the previous call.
        mView.getViewTreeObserver().removeOnGlobalLayoutListener(inputLayoutListener);
        inputLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Same height test as the listener in initPop, but measured on mView and its root
                // view instead of the popup's content view.
                int heightDiff = rl_protocol.getRootView().getHeight() - mView.getHeight();
                Log.e("AcAddProtocol", "detailMainRL.getRootView().getHeight() = " + rl_protocol.getRootView().getHeight());
                Log.e("AcAddProtocol", "detailMainRL.getHeight() = " + mView.getHeight());
                if (heightDiff > mView.getRootView().getHeight() / 3) {
                    Log.e("AcAddProtocol", "键盘弹出状态");
                    keyboardShown = true;
                } else {
                    Log.e("AcAddProtocol", "键盘收起状态");
                    if (keyboardShown) {
                        if (popupwindow.isShowing()) {
                            popupwindow.dismiss();
                        }
                    }
                }
            }
        };
        mView.getViewTreeObserver().addOnGlobalLayoutListener(inputLayoutListener);
    }

    private void ShowInputPop() {
        // Anchored at the bottom of the activity root; at MATCH_PARENT size it covers the screen.
        popupwindow.showAtLocation(recyclerView.getRootView(), Gravity.BOTTOM, 0, 0);
        // The keyboard request waits 100 ms so that it runs after the popup has been shown.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                showInputMethod();
            }

        }, 100);
    }


    /**
     * 关闭软键盘
     */
    public static void closeInputMethod(Activity activity) {
        // getCurrentFocus returns null when no view has focus. The catch turns the resulting
        // exception into a log line, so callers never see it.
        try {
            ((InputMethodManager) activity
                    .getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(activity.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            Log.d("", "关闭输入法异常");
        }
    }

    @Override
    protected void actionRight(View view) {
        super.actionRight(view);
        // A complete protocol blocks the import flow entirely.
        if (isComplete) {
            return;
        }
        // Suppliers skip the project and supplier picker, since getTeachData sends no ids for them
        // and opens DataPop directly. Device users first fetch the record list and see ImportPop
        // only if it is non-empty.
        if (PurchaseUserUtils.getInstance().isSupplier()) {
            progressDialog.setMessage("正在加载...");
            progressDialog.show();
            getTeachData(now_uid, now_pid);
            // The selection is cleared right after being passed; the request already holds the
            // values.
            now_pid = "";
            now_uid = "";
            tv_name.setText("请选择");
            tv_supplier.setText("请选择");
        } else if (PurchaseUserUtils.getInstance().isDevice()) {
            getTeachDatas(now_uid, now_pid);
        }

    }

    private void initImportPop() {
        // mView is reassigned here, so the field holds whichever popup layout was inflated last.
        mView = LayoutInflater.from(this).inflate(R.layout.pop_record, null);
        RelativeLayout rl_entry_name = mView.findViewById(R.id.rl_entry_name);
        RelativeLayout rl_supplier = mView.findViewById(R.id.rl_supplier);
        ImageView img_close = mView.findViewById(R.id.img_close);
        TextView tv_next = mView.findViewById(R.id.tv_next);
        tv_supplier = mView.findViewById(R.id.tv_supplier);
        tv_name = mView.findViewById(R.id.tv_name);
        ImportPop = new CompatiblePopupwindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        rl_entry_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("pid", pid);
                bundle.putString("eid", eid);
                bundle.putInt("type", type);
                // The picker result returns through onActivityResult, which sets now_pid and the
                // project label.
                jump(AcSeletionProject.class, bundle, RequestAndResultCode.REQUEST_CODE_SELECT_PROJECT);
            }
        });

        rl_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("pid", pid);
                bundle.putString("eid", eid);
                bundle.putInt("type", type);
                // The current project choice is passed along. It is null before any pick and an
                // empty string after a reset.
                bundle.putString("now_pid", now_pid);
                jump(AcSeletionUser.class, bundle, RequestAndResultCode.REQUEST_CODE_SELECT_USER);
            }
        });

        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.setMessage("正在加载...");
                progressDialog.show();
                getTeachData(now_uid, now_pid);
                now_pid = "";
                now_uid = "";
                tv_name.setText("请选择");
                tv_supplier.setText("请选择");
            }
        });

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing resets the selection so the next opening starts from the placeholder
                // labels.
                ImportPop.dismiss();
                now_pid = "";
                now_uid = "";
                tv_name.setText("请选择");
                tv_supplier.setText("请选择");
            }
        });
    }

    /**
     * 获取详情
     */
    private void setData(final String pid, final String eid, final int type) {
        // Loads the editable view of the protocol. getData does the same through the read-only
        // endpoint.
        HttpManager.getTechIndex(pid, eid, type, new Subscriber<TechBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                swipeRefresh.setRefreshing(false);
                // Failure shows the retry state, and retry repeats this request with the captured
                // arguments.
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
                // The name label joins the project name and the item name with nothing between
                // them.
                if (VerificationUtil.noEmpty(techBean)) {

                    //名称
                    VerificationUtil.setViewValue(tv_item_name, techBean.getPro_name() + techBean.getName());
                    //编号
                    VerificationUtil.setViewValue(tv_contract_count, techBean.getUsername());
                    //类型
                    VerificationUtil.setViewValue(tv_item_type, techBean.getName_emp());
                    //list
                    if (VerificationUtil.getSize(techBean.getData()) > 0) {
                        adapter.setNewData(generateData(techBean.getData()));
                        // Only one group is expanded, the one at position 1.
                        adapter.expand(1);
                    }
                    loadManager.loadSuccess();
                } else {
                    loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A pull to refresh restarts from the status request, so the completion state is read
        // again before the list reloads.
        getTeachStatus();
    }

    /**
     * 外购新增参数替换
     */
    private void setTeach(String id, String parameter, String number, String note) {
        // The callback reads pos and addtype when the answer arrives, not when the request was
        // sent, while the values come from this call's arguments. Only the field that matches
        // addtype is written. For example, addtype 2 with number 5 sets the row's number to 5 and
        // leaves num and remark unchanged.
        Subscriber subscribe = new Subscriber<ResponseBean>() {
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
                if (addtype == 1) {//参数
                    listBean.setNum(parameter);
                } else if (addtype == 2) {//数量
                    listBean.setNumber(number);
                } else {//备注
                    listBean.setBeizhu(note);
                }
                // setData replaces the row at pos, so the new value shows without reloading the
                // list.
                adapter.setData(pos, listBean);
            }
        };
        // addtype is sent along with the single non-null value.
        HttpManager.setTeach(pid, eid, type, id, parameter, number, note, addtype, subscribe);
    }

    private void setTeachStatus(final int status, final SwitchView view) {
        Subscriber subscriber = new Subscriber<ResponseBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the switch and label return to their earlier state: status 1 falls
                // back to not complete, and status 2 back to complete.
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
                // For status 1, success locks editing, reloads the read-only list and calls
                // visRightText. For status 2 it unlocks editing, reloads the editable list and
                // restores the import action for supplier or device users.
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
                    if (PurchaseUserUtils.getInstance().isSupplier() || PurchaseUserUtils.getInstance().isDevice()) {
                        setRightText("导入记录");
                    }
                }
            }
        };

        HttpManager.setTeachStatus(pid, eid, type, status, subscriber);
    }

    @Override
    protected void actionLeft(View error) {
        super.actionLeft(error);
        // With pending changes the screen closes only after protocolTeachPush succeeds; otherwise
        // it finishes at once.
        if (modifications) {
            progressDialog.setMessage("正在加载...");
            progressDialog.show();
            protocolTeachPush();
        } else {
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch compares resultCode with the request-code constants. A matching result fills
        // the chosen id and its label, and a null intent leaves the selection unchanged.
        switch (resultCode) {
            case RequestAndResultCode.REQUEST_CODE_SELECT_PROJECT:
                if (data == null) return;
                now_pid = data.getStringExtra("id");
                tv_name.setText(data.getStringExtra("name"));
                break;
            case RequestAndResultCode.REQUEST_CODE_SELECT_USER:
                if (data == null) return;
                now_uid = data.getStringExtra("id");
                tv_supplier.setText(data.getStringExtra("name"));
                break;
        }
    }


    private void getTeachData(String userid, String projectId) {
        Subscriber subscribe = new Subscriber<List<TeachDataBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
                ShowToast.showToast(HttpManager.checkLoadError(e));
            }

            @Override
            public void onNext(List<TeachDataBean> teach) {
                progressDialog.dismiss();

                // An empty list keeps ImportPop open and only shows a toast.
                if (!VerificationUtil.noEmpty(teach)) {
                    ShowToast.showToast("暂无相关记录");
                    return;
                }
                // ImportPop is replaced by DataPop only when records exist.
                ImportPop.dismiss();
                adTeachData.setNewData(teach);
                DataPop.showAtLocation(recyclerView.getRootView(), Gravity.BOTTOM, 0, 0);
            }
        };
        // Suppliers send no user or project filter; other roles send the ids chosen in ImportPop.
        if (PurchaseUserUtils.getInstance().isSupplier()) {
            HttpManager.getTeachData(pid, eid, type, null, null, subscribe);
        } else {
            HttpManager.getTeachData(pid, eid, type, userid, projectId, subscribe);
        }
    }

    private void initTeachDataListPop() {
        adTeachData = new AdTeachData();
        mView = LayoutInflater.from(this).inflate(R.layout.pop_teach_data, null);
        RecyclerView recyclerview = mView.findViewById(R.id.recyclerview);
        recyclerview.setAdapter(adTeachData);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // A row click stores its position in adTeachData.pos and remembers its id. Nothing is
        // imported until confirm is pressed.
        adTeachData.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adTeachData.pos = position;
                jid = adTeachData.getItem(position).getId();
                adTeachData.notifyDataSetChanged();
            }
        });
        ImageView img_close = mView.findViewById(R.id.img_close);
        TextView tv_confirm = mView.findViewById(R.id.tv_confirm);


        // Unlike the other two popups, this one wraps its height.
        DataPop = new CompatiblePopupwindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);


        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm requires a record to have been chosen.
                if(!VerificationUtil.validator(jid)){
                    ShowToast.showToast("请选择记录");
                    return;
                }
                DataPop.dismiss();
                setTeachAddLog();
            }
        });

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataPop.dismiss();
            }
        });
    }


    private void setTeachAddLog() {
        Subscriber subscribe = new Subscriber<ResponseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Failure only shows a toast, since DataPop has already been dismissed.
                ShowToast.showToast(HttpManager.checkLoadError(e));
            }

            @Override
            public void onNext(ResponseBean teach) {
                // Success reloads the status and list so the imported values appear, and marks the
                // protocol to be pushed on exit.
                getTeachStatus();
                modifications = true;
                ShowToast.showToast("添加成功");
            }
        };
        HttpManager.setTeachAddLog(pid, eid, type, jid, subscribe);
    }


    /**
     * Read-only counterpart of setData, used when the protocol is complete. It fills the same
     * header views and list.
     */
    private void getData(final String pid, final String eid, final int type) {
        HttpManager.getTeachLook(pid, eid, type, new Subscriber<TechBean>() {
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

                    //名称
                    VerificationUtil.setViewValue(tv_item_name, techBean.getPro_name() + techBean.getName());
                    //编号
                    VerificationUtil.setViewValue(tv_contract_count, techBean.getUsername());
                    //类型
                    VerificationUtil.setViewValue(tv_item_type, techBean.getName_emp());
                    //list
                    if (VerificationUtil.getSize(techBean.getData()) > 0) {
                        adapter.setNewData(generateData(techBean.getData()));
                        adapter.expand(1);
                    }
                    loadManager.loadSuccess();
                } else {
                    loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                }
            }
        });
    }


    private void getTeachStatus() {
        Subscriber subscribe = new Subscriber<TeachStatusBean>() {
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
            public void onNext(TeachStatusBean teach) {
                swipeRefresh.setRefreshing(false);
                if (!VerificationUtil.noEmpty(teach)) {
                    loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                    return;
                }
                // When both flags are 0, the screen shows a toast and closes instead of loading a
                // list.
                if (teach.getTech_exits() == 0 && teach.getTech_mode() == 0) {
                    ShowToast.showToast("暂无协议模板");
                    finish();
                    return;
                }
                // State 1 means complete, so the adapter is locked and the switch turned on. Any
                // other state unlocks editing and shows the import action for supplier or device
                // users.
                if (teach.getTech_state() == 1) {
                    isComplete = true;
                    tv_item_duration.setText("已完成");
                    adapter.isEdit = false;
                    switchButton.toggleSwitch(true);
                } else {
                    isComplete = false;
                    adapter.isEdit = true;
                    tv_item_duration.setText("未完成");
                    switchButton.toggleSwitch(false);
                    if (PurchaseUserUtils.getInstance().isSupplier() || PurchaseUserUtils.getInstance().isDevice()) {
                        setRightText("导入记录");
                    }
                }
                // The same state then picks the list endpoint: read-only when complete, editable
                // otherwise.
                if (teach.getTech_state() == 1) {
                    getData(pid, eid, type);
                } else {
                    setData(pid, eid, type);
                }
            }
        };
        HttpManager.getTeachStatus(pid, eid, type, subscribe);
    }

    /**
     * 生成外购协议请求
     */
    private void protocolTeachPush() {
        Subscriber subscriber = new Subscriber<ResponseBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                swipeRefresh.setRefreshing(false);
                // On failure the screen stays open in the retry state, and retry reloads the
                // editable list instead of repeating the push.
                loadManager.loadFail(HttpManager.checkLoadError(e), new OnReloadListener() {
                    @Override
                    public void onReload() {
                        setData(pid, eid, type);
                    }
                });
            }

            @Override
            public void onNext(ResponseBean responseBean) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                // The screen finishes only after the push succeeds.
                finish();
            }
        };

        HttpManager.protocolTeachPush(pid, eid, type, subscriber);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same rule as the toolbar back action and is always consumed, so
        // the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (modifications) {
                progressDialog.setMessage("正在加载...");
                progressDialog.show();
                protocolTeachPush();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Fetches the same records as getTeachData, but only to decide whether ImportPop is shown; the
     * returned list is not kept.
     */
    private void getTeachDatas(String userid, String projectId) {
        Subscriber subscribe = new Subscriber<List<TeachDataBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
                ShowToast.showToast(HttpManager.checkLoadError(e));
            }

            @Override
            public void onNext(List<TeachDataBean> teach) {
                progressDialog.dismiss();

                if (!VerificationUtil.noEmpty(teach)) {
                    ShowToast.showToast("暂无相关记录");
                    return;
                }
                ImportPop.showAtLocation(recyclerView.getRootView(), Gravity.BOTTOM, 0, 0);
            }
        };
        if (PurchaseUserUtils.getInstance().isSupplier()) {
            HttpManager.getTeachData(pid, eid, type, null, null, subscribe);
        } else {
            HttpManager.getTeachData(pid, eid, type, userid, projectId, subscribe);
        }

    }

}
