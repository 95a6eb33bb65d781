/*
 * Pages through a list of image URLs, creating a zoomable PhotoView for each page on demand and
 * loading it through GlideUtils. The view itself is returned as the page key, which is why
 * isViewFromObject compares by identity and destroyItem can remove the key directly. The list is
 * kept by reference, not copied, so getCount follows its current size.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.locationPicture;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.mcxtzhang.indexlib.utils.GlideUtils;

import java.util.List;

class LocationPicturePagerAdapter extends PagerAdapter {

    private final Activity mActivity;
    private final List<String> mData;

    public LocationPicturePagerAdapter(Activity activity, List<String> data) {
        mActivity = activity;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(mActivity);
        GlideUtils.load(mData.get(position), photoView);
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
