/*
 * Adapter for a grid or list that mixes attached images with one add-button cell, using a separate
 * row layout for each of the two item types. Image items load through Glide either from a URL or
 * from a local file path. Image cells can show a close icon that removes the item and appends the
 * button again if it is gone. The button cell shows how many images are attached out of MAXCOUNT.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.ActivitySupport;
import com.galnovik.bttenlibrary.base.adapter.BtAdapter;
import com.galnovik.bttenlibrary.util.ViewHolder;
import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.urban.environmental.debugging.R;

import java.io.File;

public class AdImage extends BtAdapter<AdImage.Item> {

    private boolean isEnableDel = true;
    /**
     * Only used here as the upper bound shown in the count text.
     */
    public static final int MAXCOUNT = 9;

    public static final int TYPE_IMG = 0;
    public static final int TYPE_BTN = 1;

    public AdImage(Context context) {
        super(context);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Item types must be 0 or 1, because Android requires view types to be below
        // getViewTypeCount(), which is 2.
        return getItem(position).type;
    }

    public void setEnableDel(boolean enableDel) {
        isEnableDel = enableDel;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (getItemViewType(position) == TYPE_IMG) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.ad_img, null);
            }
            ImageView imageView = ViewHolder.get(convertView, R.id.img);
            ImageView imgClose = ViewHolder.get(convertView, R.id.img_close);
            // Any path containing "http" anywhere is treated as a URL, and anything else as a file
            // path. A null img would throw here.
            if (getItem(position).img.contains("http")) {
                GlideUtils.load(context, getItem(position).img, imageView);
            } else {
                GlideUtils.load(context, new File(getItem(position).img), imageView);
            }
            if (isEnableDel) {
                imgClose.setVisibility(View.VISIBLE);
                // The position is stored on the view at bind time and read back on click, so a
                // recycled cell removes its current item rather than a stale one.
                imgClose.setTag(position);
                imgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (context instanceof ActivitySupport){
                                ((ActivitySupport) context).playDi();
                            }
                            int position = (int) v.getTag();
                            remove(position);
                            // put the add button back if it is no longer in the list
                            boolean isContains = false;
                            // Scans every item for a button item, so that only one is ever
                            // appended.
                            for (int i = 0; i < getCount(); i++) {
                                if (TYPE_BTN == getItem(i).type) {
                                    isContains = true;
                                    break;
                                }
                            }
                            if (!isContains) {
                                // Appended at the end with an empty path, which is never loaded
                                // because button items skip image loading.
                                add(new Item(TYPE_BTN, ""));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                imgClose.setVisibility(View.GONE);
            }
        } else {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.ad_img_camera, null);
            }
            TextView tv_num = ViewHolder.get(convertView, R.id.tv_num);
            // A count of 1 means only the button is in the list. Otherwise the button is
            // subtracted, so 4 items show 3 of 9.
            if (getCount() == 1) {
                tv_num.setText(R.string.ac_record_item_img_count_empty);
            } else {
                tv_num.setText(String.format(context.getString(R.string.ac_record_item_img_count), getCount() - 1, MAXCOUNT));
            }
        }
        return convertView;
    }

    public static class Item {
        /**
         * Holds TYPE_IMG or TYPE_BTN, and selects both the layout and the click behaviour.
         */
        public int type;
        public String img;

        public Item(int type, String img) {
            this.type = type;
            this.img = img;
        }
    }

}
