package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.addrecord.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.adapter.BtAdapter;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.debugging.R;

/**
 * Rows of common phrases, one text per row.
 */
public class AdCommonlyUsed extends BtAdapter<String> {

    public AdCommonlyUsed(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = mInflater.inflate(R.layout.ad_commonly_used_item, null);
        // The cast requires the row layout's root view to be a TextView.
        VerificationUtil.setViewValue((TextView) convertView, getItem(position));
        return convertView;
    }
}
