/*
 * Binds each contact row with its post, name and a phone line that joins the first phone with an
 * optional second one. It also registers the edit and delete buttons so their clicks reach the
 * activity's item-child listener.
 */
package com.galnovik.urban.environmental.debugging.externalui.debugunitcontact;

import com.galnovik.urban.environmental.debugging.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ContactListAdapter extends BaseQuickAdapter<ContactListBean.DataBean, BaseViewHolder> {

    public ContactListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactListBean.DataBean item) {
        helper.addOnClickListener(R.id.contact_list_item_option_edit);
        helper.addOnClickListener(R.id.contact_list_item_option_delete);

        helper.setText(R.id.post_content, item.getPost());
        helper.setText(R.id.name_content, item.getName());
        String phone1=item.getPhone1()==null?"":item.getPhone1();
        // Example: phone1 "123" and phone2 "456" show "123/456"; a null or empty phone2 shows
        // "123"; a null phone1 shows as "".
        String phone2=(item.getPhone2()==null||"".equals(item.getPhone2()))?"":("/"+item.getPhone2());
        helper.setText(R.id.phone_content, phone1+phone2);
    }
}
