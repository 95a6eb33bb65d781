/*
 * Adapter for a list of picked images that mixes two kinds of row: image rows that show a remote
 * URL or a local file, and an add-button row that shows how many images are picked out of
 * MAXCOUNT. Each Item's type feeds getItemViewType, so getView inflates a different layout for
 * each kind and recycles views only within a kind. Deleting an image removes its item and, when no
 * button item is left, appends one.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.addrecord.adapter;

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

/**
 * 图片选择适配器
 */
public class AdImage extends BtAdapter<AdImage.Item> {
    /**
     * Used here only in the button's counter text, as the maximum in "n of MAXCOUNT".
     */
    public static final int MAXCOUNT = 9;//选择多张图片时  最多选择多少张
    public static final int TYPE_IMG = 0; //item类型 图片
    public static final int TYPE_BTN = 1; //item类型 添加图片按钮
    /**
     * When false, getView hides the close icon on every image row, so images cannot be removed
     * through this adapter.
     */
    private boolean isEnableDel = true;//是否启用删除图片功能
    public AdImage(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).type;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of distinct values getItemViewType can return (TYPE_IMG and
        // TYPE_BTN), or the list's per-type view recycling goes wrong.
        return 2;
    }

    public void setEnableDel(boolean enableDel) {
        isEnableDel = enableDel;
    }
    /**
     * @Describe item
     */
    public static  class Item{
        public int type;
        public String img;

        public Item(int type, String img) {
            this.type = type;
            this.img = img;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int type = getItemViewType(position);
        if(TYPE_IMG == type){
            if(null==convertView){
                convertView = LayoutInflater.from(context).inflate(R.layout.ad_img,null);
            }
            ImageView img = ViewHolder.get(convertView,R.id.img);
            ImageView close = ViewHolder.get(convertView,R.id.img_close);
            // Any path containing "http" is loaded as a URL, and everything else is treated as a
            // local file path.
            if (getItem(position).img.contains("http")) {
                GlideUtils.load(context, getItem(position).img, img);
            } else {
                GlideUtils.load(context, new File(getItem(position).img), img);
            }
            if (isEnableDel) {
                close.setVisibility(View.VISIBLE);
                // The position is stored on the close view so the click handler can read from the
                // tag which item to remove.
                close.setTag(position);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if(context instanceof ActivitySupport)
                                ((ActivitySupport)context).playDi();
                            // The remove is followed by a check for a button item. Nine images
                            // with no button become eight images plus a newly appended button,
                            // while a list that still has its button gets nothing added.
                            int clickIndex = (Integer)view.getTag();
                            //移除图片
                            remove(clickIndex);
                            //当有图片时 判断是否有添加按钮
                            for (int i = 0; i < getCount(); i++) {
                                //如果有 就return
                                if(TYPE_BTN == getItem(i).type){
                                    return;
                                }
                            }
                            //否则 添加一个添加按钮
                            add(new Item(TYPE_BTN,""));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                close.setVisibility(View.GONE);
            }
        }else{
            if(null== convertView){
                convertView = LayoutInflater.from(context).inflate(R.layout.ad_img_camera,null);
            }
            TextView tv_num = ViewHolder.get(convertView,R.id.tv_num);
            //设置添加数量的提示
            if(this.getCount() == 1){
                // A count of 1 means only the button item is present, so the empty hint is shown
                // instead of a number.
                tv_num.setText(R.string.ac_record_item_img_count_empty);
            }else{
                // Every item except the button counts as an image, so four items give "3" against
                // a maximum of 9.
                tv_num.setText(String.format(context.getString(R.string.ac_record_item_img_count),getCount() - 1,MAXCOUNT));
            }
        }
        return convertView;
    }
}
