/*
 * Feeds a grid of picked images plus an add-image button tile, with each Item's type choosing the
 * layout. Image paths containing "http" load as URLs through GlideUtils, other paths as local
 * files. Deleting an image removes its item and appends a button item when none remains. The
 * button tile shows how many images there are against MAXCOUNT, counting every item except one for
 * the button.
 */
package com.galnovik.urban.environmental.purchase.ui.record.adapter;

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
import com.galnovik.urban.environmental.purchase.R;

import java.io.File;

public class AdImage extends BtAdapter<AdImage.Item> {

	/**
	 * These values double as view-type indices, so they must stay within 0 to getViewTypeCount()
	 * minus one.
	 */
	public static final int TYPE_IMG = 0;
	public static final int TYPE_BTN = 1;
    /**
     * Used only in the counter text on the button tile.
     */
    public static final int MAXCOUNT = 9;

	public AdImage(Context context) {
		super(context);
	}

	/**
	 * Defaults to true, so delete icons show unless a caller turns them off with setEnableDel.
	 */
	private boolean isEnableDel = true;

	@Override
	public int getItemViewType(int position) {
		return getItem(position).type;
	}

	public void setEnableDel(boolean isEnableDel) {
		this.isEnableDel = isEnableDel;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Because there are two view types, the recycled convertView passed in always comes from
		// the same type's layout.
		if (getItemViewType(position) == TYPE_IMG) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.ad_img, null);
			}
			ImageView img = ViewHolder.get(convertView, R.id.img);
			ImageView mImgClose = ViewHolder.get(convertView, R.id.img_close);
			// "http" anywhere in the path counts as remote; anything else is wrapped in a File.
			if(getItem(position).img.contains("http")){
				GlideUtils.load(context,getItem(position).img,img);
			}else{
				GlideUtils.load(context, new File(getItem(position).img),img);
			}
			if (isEnableDel) {
				mImgClose.setVisibility(View.VISIBLE);
				// The tag keeps the position from bind time; the click handler reads it back to
				// decide which item to remove.
				mImgClose.setTag(position);
				mImgClose.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							if (context instanceof ActivitySupport) {
								((ActivitySupport) context).playDi();
							}
							// 删除
							int pos = (int) v.getTag();
							remove(pos);
							// After the removal, look for an existing button item. If none exists,
							// one is appended at the end, e.g. 9 images with no button become 8
							// images plus a button.
							boolean isHas = false;
							for (int i = 0; i < getCount(); i++) {
								if (TYPE_BTN == getItem(i).type) {
									isHas = true;
									break;
								}
							}
							if (isHas)
								return;
							Item item = new Item(TYPE_BTN, "");
							add(item);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

			} else {
				mImgClose.setVisibility(View.GONE);
			}
		} else {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.ad_img_camera, null);
			}
			TextView tv_num = ViewHolder.get(convertView, R.id.tv_num);
			// One item means only the button exists, so the empty text shows. Otherwise the count
			// is getCount()-1, e.g. 4 items show 3 of 9.
			if(getCount()==1){
				tv_num.setText(R.string.ac_record_item_img_count_empty);
			}else{
				tv_num.setText(String.format(context.getString(R.string.ac_record_item_img_count),getCount() - 1,MAXCOUNT));
			}
		}
		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		// Must match the two type constants TYPE_IMG and TYPE_BTN.
		return 2;
	}

	/**
	 * type is TYPE_IMG or TYPE_BTN; img is a URL or local path, and an empty string for the
	 * button.
	 */
	public static class Item {
		public int type;
		public String img;

		public Item(int type, String img) {
			this.type = type;
			this.img = img;
		}
	}
}
