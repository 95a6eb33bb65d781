/*
 * Binds each contact entry to a row layout. The row shows its index letter, the person's name and,
 * when the entry has an avatar path, a rounded head image loaded from a URL built from the server
 * host.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.message.addressBook;

import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.bean.om.ContactListBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.utils.GlideUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class OmAddressBookAdapter extends BaseQuickAdapter<ContactListBean, BaseViewHolder> {

    public OmAddressBookAdapter() {
        super(R.layout.item_om_address_book);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactListBean item) {
        TextUtilsX.setText(helper.getView(R.id.tv_om_item_address_book_letter), item.getLetter());

        // When the avatar is empty, no image load is started for this row.
        if (TextUtilsX.isNotEmpty(item.getAvatar())) {
            // A leading slash is stripped before joining, so "/img/a.png" is loaded as HOST +
            // "img/a.png".
            if (item.getAvatar().startsWith("/")) {
                String img = item.getAvatar().substring(1);
                GlideUtils.loadHeadRoundImg(OmHttpApi.HOST + img, helper.getView(R.id.riv_om_item_address_book));
            } else {
                GlideUtils.loadHeadRoundImg(OmHttpApi.HOST + item.getAvatar(), helper.getView(R.id.riv_om_item_address_book));
            }
        }

        TextUtilsX.setText(helper.getView(R.id.tv_om_item_address_book), item.getName());
    }
}
