/*
 * Binds one contact row: post, name, a joined phone text, and the edit and delete buttons whose
 * clicks go to ContactListActivity's child-click listener.
 */
package com.galnovik.urban.environmental.protection.debugsystem.debugunitcontact;

import com.galnovik.urban.environmental.protection.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ContactListAdapter extends BaseQuickAdapter<ContactListBean.DataBean, BaseViewHolder> {

    public ContactListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactListBean.DataBean item) {

        //编辑
        helper.addOnClickListener(R.id.contact_list_item_option_edit);
        //删除
        helper.addOnClickListener(R.id.contact_list_item_option_delete);
        //职务
        helper.setText(R.id.post_content, item.getPost());
        //姓名
        helper.setText(R.id.name_content, item.getName());
        //联系方式
        String str1 = item.getPhone1() == null ? "" : item.getPhone1();
        // phone2 gets a slash prefix only when present: 123 and 456 give 123/456, 123 and empty
        // give 123, and a null phone1 with 456 gives /456.
        String str2;
        if (item.getPhone2() != null && !"".equals(item.getPhone2())) {
            str2 = "/" + item.getPhone2();
        } else {
            str2 = "";
        }
        helper.setText(R.id.phone_content, str1 + str2);
    }
}
