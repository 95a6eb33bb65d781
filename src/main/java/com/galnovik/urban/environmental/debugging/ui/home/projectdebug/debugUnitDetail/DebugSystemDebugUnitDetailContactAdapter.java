/*
 * Binds each contact to one row with the name, position and phone text. It also registers the call
 * icon as a child click view, so taps reach the activity's item child click listener, which dials
 * the number.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.debugUnitDetail;

import android.text.TextUtils;
import android.widget.TextView;

import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.ContactBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DebugSystemDebugUnitDetailContactAdapter extends BaseQuickAdapter<ContactBean.LinkBean, BaseViewHolder> {

    public DebugSystemDebugUnitDetailContactAdapter() {
        super(R.layout.item_debug_system_debug_unit_detail_contact);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactBean.LinkBean item) {
        TextView mTvPosition = helper.getView(R.id.tv_position);
        TextView mTvName = helper.getView(R.id.tv_name);
        TextView mTvPhone = helper.getView(R.id.tv_phone);
        // Without this registration, the activity's setOnItemChildClickListener would never
        // receive taps on the call icon.
        helper.addOnClickListener(R.id.img_call);
        VerificationUtil.setViewValue(mTvName, item.getUsername());
        // When both phone and number are present, they are joined through the
        // ac_contact_item_phone_value format string. Otherwise both values go to
        // VerificationUtil.setViewValue.
        if (!TextUtils.isEmpty(item.getPhone()) && !TextUtils.isEmpty(item.getNumber())) {
            mTvPhone.setText(String.format(mContext.getString(R.string.ac_contact_item_phone_value), item.getPhone(), item.getNumber()));
        } else {
            VerificationUtil.setViewValue(mTvPhone, item.getPhone(), item.getNumber());
        }
        VerificationUtil.setViewValue(mTvPosition, item.getJob_name());
    }
}
