/*
 * Adapter that shows each string item in one TextView row and reuses recycled rows.
 */
package com.galnovik.urban.environmental.purchase.ui.record.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.adapter.BtAdapter;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;

/**
 * 常用语列表，一行一条
 */
public class AdCommonlyUsed extends BtAdapter<String> {

    public AdCommonlyUsed(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so the root's layout_ attributes from XML are dropped
            // and the list applies default row sizing.
            convertView = mInflater.inflate(R.layout.ad_commonly_used, null);
        }
        // The item layout's root is the TextView itself.
        VerificationUtil.setViewValue((TextView) convertView, getItem(position));
        return convertView;
    }
}
