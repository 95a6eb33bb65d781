/*
 * Feeds an image picker grid with two kinds of row: image tiles and an add button tile. Image
 * tiles load from a URL or a local file and can show a delete icon. Deleting an image puts a
 * button tile back at the end if none is left. The button tile shows the image count against
 * MAXCOUNT, treating every item except one as an image.
 */
package com.galnovik.urban.environmental.protection.ui.record.adapter;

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
import com.galnovik.urban.environmental.protection.R;

import java.io.File;

public class AdImage extends BtAdapter<AdImage.Item> {
    /**
     * These constants double as view type indexes, so they must stay between 0 and
     * getViewTypeCount minus one.
     */
    public static final int TYPE_IMG = 0;
    public static final int TYPE_BTN = 1;

    private boolean isEnableDel = true;

    /**
     * In this adapter it only appears in the counter text.
     */
    public static final int MAXCOUNT = 9;

    public AdImage(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).type;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    public void setEnableDel(boolean enableDel) {
        isEnableDel = enableDel;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (TYPE_IMG == getItemViewType(position)) {
            if (null == convertView) {
                convertView = LayoutInflater.from(context).inflate(R.layout.ad_img, null);
            }

            ImageView img = ViewHolder.get(convertView, R.id.img);
            ImageView img_close = ViewHolder.get(convertView, R.id.img_close);
            // Any path containing "http" loads as a URL; anything else, such as a path on the
            // device's storage, is wrapped in a File.
            if (getItem(position).img.contains("http")){
                GlideUtils.load(context,getItem(position).img,img);
            }else {
                GlideUtils.load(context, new File(getItem(position).img),img);
            }
            if (isEnableDel) {
                img_close.setVisibility(View.VISIBLE);
                // Refreshed on each bind so that a recycled tile deletes the item it now shows.
                img_close.setTag(position);
                img_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (context instanceof ActivitySupport) {
                                ((ActivitySupport) context).playDi();
                            }

                            int pos = (int) v.getTag();
                            remove(pos);

                            // Adds a button tile only when the list holds none; for example, if
                            // the list held nine images and no button, deleting one leaves eight
                            // images plus a button.
                            for (int i = 0; i < getCount(); i++) {
                                //如果存在 btn继续
                                if (TYPE_BTN == getItem(i).type)
                                    return;
                            }
                            //没有btn添加btn
                            add(new Item(TYPE_BTN, ""));

                        } catch (Exception e) {
                            // Any failure here, such as a missing tag, is printed and the click is
                            // dropped.
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                img_close.setVisibility(View.GONE);
            }
        } else {
            if (null == convertView) {
                convertView = LayoutInflater.from(context).inflate(R.layout.ad_img_camera, null);
            }
            TextView tv_num = ViewHolder.get(convertView, R.id.tv_num);
            // A count of 1 means only the button tile is present; otherwise one is subtracted for
            // that tile, so five items show 4 against MAXCOUNT.
            if (getCount() == 1) {
                tv_num.setText(R.string.ac_record_item_img_count_empty);
            } else {
                tv_num.setText(String.format(context.getString(R.string.ac_record_item_img_count), getCount() - 1, MAXCOUNT));
            }
        }
        return convertView;
    }

    public static class Item {
        public int type;
        /**
         * A URL or local file path for images; empty for the button tile.
         */
        public String img;

        public Item(int type, String img) {
            this.type = type;
            this.img = img;
        }
    }
}
