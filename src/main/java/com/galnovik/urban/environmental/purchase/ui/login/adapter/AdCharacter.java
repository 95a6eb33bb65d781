/*
 * Supplies a list of strings to a spinner-style widget, one TextView per row, using one layout for
 * the selected item and another for the drop-down rows.
 */
package com.galnovik.urban.environmental.purchase.ui.login.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.adapter.BtAdapter;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;

/**
 * 自定义适配器
 */
public class AdCharacter extends BtAdapter<String> {

    public AdCharacter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled row is reused when given, and only a null convertView is inflated; the
        // inflated root is cast to TextView, so both layouts must have a TextView as root.
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.ad_filter_item, null);
        }
        VerificationUtil.setViewValue(((TextView) convertView), getItem(position));
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.ad_character_item_drop, null);
        }
        VerificationUtil.setViewValue(((TextView) convertView), getItem(position));
        return convertView;
    }
}
