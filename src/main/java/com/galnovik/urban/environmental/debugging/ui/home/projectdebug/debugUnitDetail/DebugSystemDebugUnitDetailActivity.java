/*
 * Shows the details of one debug unit: its name, level text and icon, head photo, and a list of
 * contacts that can be phoned. initData reads the unit id, shows loading and requests the unit
 * info. On success the first data entry fills the header and the contact list before the page is
 * marked complete. Empty data shows the empty state, and a failure shows an error whose retry
 * repeats the request. Two hint layouts are in play: the main one from getHintLayout covers the
 * page, and a second one in the contact area reports that there are no contacts.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.debugUnitDetail;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.ContactBean;
import com.galnovik.urban.environmental.debugging.bean.DebugUnitInfoBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.bumptech.glide.Glide;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.utils.ActivityUtils;
import com.mcxtzhang.indexlib.utils.RequestPermissionsUtils;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试单位详情
 */
public class DebugSystemDebugUnitDetailActivity extends BaseActivity
        implements StatusAction, HintLayout.OnRetryListener {

    /**
     * Contact section container, hidden when the unit has no contacts.
     */
    private View mLlContact;
    /**
     * Inner hint layout for the contact area only, separate from the page-level one returned by
     * getHintLayout.
     */
    private HintLayout mHlDebugSystemDebugUnitDetail;
    private RoundImageView mImgHead;
    private TextView mTvSupplierName;
    private TextView mTvSupplierCurrPoint;
    private ImageView mImgLevel;
    private DebugSystemDebugUnitDetailContactAdapter mContactAdapter;

    /**
     * Id of the unit being shown, read once in initData and reused on every retry.
     */
    private String debugUnitId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_debug_unit_detail;
    }

    @Override
    protected void initView() {
        mImgLevel = findViewById(R.id.img_level);
        mImgHead = findViewById(R.id.img_head);
        mTvSupplierName = findViewById(R.id.tv_supplier_name);
        mTvSupplierCurrPoint = findViewById(R.id.tv_supplier_curr_point);
        mHlDebugSystemDebugUnitDetail = findViewById(R.id.hl_debug_system_debug_unit_detail);
        RecyclerView recyclerView = findViewById(R.id.rcv_debug_system_debug_unit_detail);
        mContactAdapter = new DebugSystemDebugUnitDetailContactAdapter();
        mContactAdapter.bindToRecyclerView(recyclerView);
        // Taps on a row's call icon arrive here because the contact adapter registers img_call as
        // a child click view.
        mContactAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            String phone = mContactAdapter.getItem(position).getPhone();
            // The confirmation dialog is shown only after the CALL_PHONE permission request
            // succeeds, and the call starts only when the dialog's listener fires.
            RequestPermissionsUtils.with(this).permission(Manifest.permission.CALL_PHONE).request(() ->
                    new MessageDialog.Builder(this)
                            .setMessage("确定拨号给：" + phone + "?")
                            .setListener(dialog -> ActivityUtils.startCallActivity(this, phone))
                            .show());
        });
        mLlContact = findViewById(R.id.ll_debug_system_debug_unit_detail_contact);
    }

    @Override
    protected void initData() {
        debugUnitId = getString("debugUnitId");
        showLoading();
        getDebugUnitInfo();
    }

    private void getDebugUnitInfo() {

        HttpManager.getDebugUnitInfo(debugUnitId, new HttpCallBack<DebugUnitInfoBean>(DebugUnitInfoBean.class) {
            @Override
            public void onRequestSucceed(DebugUnitInfoBean result) {
                // Only the first data entry is used; an empty or missing list leads to the empty
                // state.
                if (VerificationUtil.getSize(result.getData()) > 0) {
                    DebugUnitInfoBean.DataBean dataBean = result.getData().get(0);
                    setDebugUnitBaseInfo(dataBean);
                    setDebugContactList(dataBean);
                    // showComplete runs after both setters, so the page becomes visible already
                    // filled in.
                    showComplete();
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onRequestFail(String msg) {
                // Passing this activity as the retry listener routes the error state's retry
                // button to onHintLayoutRetryClick.
                showError(DebugSystemDebugUnitDetailActivity.this);
            }
        });
    }

    private void setDebugUnitBaseInfo(DebugUnitInfoBean.DataBean dataBean) {

        VerificationUtil.setViewValue(mTvSupplierName, dataBean.getUnitName());
        // Levels "1" to "3" fill the format string with the level-up points and a tier label, for
        // example level "2" with 150 points gives "150" and the "钻石厂家" label; level "4" shows a
        // fixed string. Any other value leaves the text and icon as the layout defines them.
        switch (dataBean.getUnitLevel()) {
            case "1":
                mTvSupplierCurrPoint.setText(String.format(getString(R.string.ac_contact_supplier_curr_point),
                        String.valueOf(dataBean.getUnitLevelUpPoints()), "星级厂家"));
                mImgLevel.setImageResource(R.mipmap.ic_level_normal);
                break;
            case "2":
                mTvSupplierCurrPoint.setText(String.format(getString(R.string.ac_contact_supplier_curr_point),
                        String.valueOf(dataBean.getUnitLevelUpPoints()), "钻石厂家"));
                mImgLevel.setImageResource(R.mipmap.ic_level_star);
                break;
            case "3":
                mTvSupplierCurrPoint.setText(String.format(getString(R.string.ac_contact_supplier_curr_point),
                        String.valueOf(dataBean.getUnitLevelUpPoints()), "皇冠厂家"));
                mImgLevel.setImageResource(R.mipmap.ic_level_diamond);
                break;
            case "4":
                mTvSupplierCurrPoint.setText(getString(R.string.ac_contact_supplier_best));
                mImgLevel.setImageResource(R.mipmap.ic_level_crown);
                break;
            default:
                break;
        }
        // The same default supplier image is used as placeholder and error image, so it shows
        // while loading and stays if the photo cannot be loaded.
        Glide.with(this).asBitmap().load(dataBean.getUnitHeadPhoto())
                .apply(GlideUtils.getDefaultOptions()
                        .placeholder(R.mipmap.ic_supplier_default).error(R.mipmap.ic_supplier_default))
                .into(mImgHead);
    }

    private void setDebugContactList(DebugUnitInfoBean.DataBean data) {

        List<DebugUnitInfoBean.DataBean.ContactBean> contact = data.getContact();
        // Server contacts are copied into ContactBean.LinkBean so the contact adapter can bind
        // them.
        List<ContactBean.LinkBean> listBeans = new ArrayList<>();
        for (DebugUnitInfoBean.DataBean.ContactBean bean : contact) {
            listBeans.add(new ContactBean.LinkBean(bean.getPost(), bean.getName(), bean.getPhone1(), bean.getPhone2()));
        }
        // setNewData replaces the rows, so a retry does not duplicate contacts.
        mContactAdapter.setNewData(listBeans);

        // With no contacts, the inner hint layout shows an empty icon and message and the contact
        // section is hidden; a non-empty list changes neither view.
        if (mContactAdapter.getItemCount() == 0) {
            mHlDebugSystemDebugUnitDetail.show();
            mHlDebugSystemDebugUnitDetail.setIcon(com.mcxtzhang.indexlib.R.mipmap.icon_hint_empty);
            mHlDebugSystemDebugUnitDetail.setHint("暂无联系人信息");
            mLlContact.setVisibility(View.GONE);
        }
    }

    @Override
    public HintLayout getHintLayout() {
        return findViewById(R.id.hl_debug_system_debug_unit_detail_main);
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        // Retry shows loading again, then repeats the whole request, which refills the header and
        // the contact list.
        showLoading();
        getDebugUnitInfo();
    }
}
