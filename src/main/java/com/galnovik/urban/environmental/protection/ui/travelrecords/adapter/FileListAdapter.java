/*
 * Shows a list of attachment files, each row holding its title, a download button, a circular
 * progress view and a tv_fall view, and keeps those views in step with the Aria download record
 * found by the file's URL. Binding attaches three click listeners that forward the URL, and for
 * downloads the row position, to the onClickBtn callback set by the caller. The adapter itself
 * only reads download state. After that state changes, setDownLoadData rebinds every row, so
 * updataDownInfo reads each record again.
 */
package com.galnovik.urban.environmental.protection.ui.travelrecords.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.AttendanceRecordFileBean;
import com.galnovik.urban.environmental.protection.ui.travelrecords.downloadutil.CustomState;
import com.galnovik.urban.environmental.protection.view.CustomCircleProgress;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FileListAdapter extends BaseQuickAdapter<AttendanceRecordFileBean, BaseViewHolder> {
    private List<DownloadEntity> downlist;

    /**
     * May be null, and each listener checks it first, so with no callback set a tap only makes the
     * local view change done by the download button.
     */
    private onClickBtn onClickBtn;

    public void setOnClickBtn(FileListAdapter.onClickBtn onClickBtn) {
        this.onClickBtn = onClickBtn;
    }

    public FileListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceRecordFileBean item) {
        TextView tv_content = helper.getView(R.id.tv_content);
        VerificationUtil.setViewValue(tv_content, item.getTitle());
        CustomCircleProgress view_custom = helper.getView(R.id.view_custom);
        TextView tv_fall = helper.getView(R.id.tv_fall);
        ImageView img_dowmload = helper.getView(R.id.img_dowmload);
        // Passes the progress view's current status with the URL and position, so the callback can
        // choose its action from that status.
        view_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBtn != null) {
                    onClickBtn.scustomDownLoad(item.getFile_url(), helper.getLayoutPosition(), view_custom.getStatus());
                }
            }
        });
        // Switches the row to the progress view in Starting status before the callback runs, so
        // the row changes at once, before any progress comes from the downloader.
        img_dowmload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_dowmload.setVisibility(View.GONE);
                view_custom.setVisibility(View.VISIBLE);
                view_custom.setStatus(CustomCircleProgress.Status.Starting);
                if (onClickBtn != null) {
                    onClickBtn.startDown(item.getFile_url(), helper.getLayoutPosition());
                }
            }
        });

        tv_fall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBtn != null) {
                    onClickBtn.open(item.getFile_url());
                }
            }
        });

        // Runs after the listeners are attached on every bind, so rows recycled from another item
        // also show this item's stored download state.
        updataDownInfo(helper, item);
    }

    public void updataDownInfo(BaseViewHolder helper, AttendanceRecordFileBean data) {
        CustomCircleProgress view_custom = helper.getView(R.id.view_custom);
        TextView tv_fall = helper.getView(R.id.tv_fall);
        ImageView img_down_start = helper.getView(R.id.img_dowmload);
        // A null record shows only the download button.
        DownloadEntity entity = Aria.download(mContext).getDownloadEntity(data.getFile_url());
        if (entity != null) {
            // State 0 shows only the download button and state 1 only tv_fall. States 2 and 4 pass
            // the percentage on to setCustomState as 1 and 0. Any other state changes no
            // visibility.
            if (entity.getState() == 0) {
                img_down_start.setVisibility(View.VISIBLE);
                view_custom.setVisibility(View.GONE);
                tv_fall.setVisibility(View.GONE);
            } else if (entity.getState() == 1) {
                img_down_start.setVisibility(View.GONE);
                view_custom.setVisibility(View.GONE);
                tv_fall.setVisibility(View.VISIBLE);
            } else if (entity.getState() == 2) {
                tv_fall.setVisibility(View.GONE);
                int progress = CustomState.getPercent(entity.getCurrentProgress(), entity.getFileSize());
                setCustomState(1, progress, helper, data);
            } else if (entity.getState() == 4) {
                tv_fall.setVisibility(View.GONE);
                int progress = CustomState.getPercent(entity.getCurrentProgress(), entity.getFileSize());
                setCustomState(0, progress, helper, data);
            }
        } else {
            view_custom.setVisibility(View.GONE);
            tv_fall.setVisibility(View.GONE);
            img_down_start.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新
     */
    public void setDownLoadData() {
        // Call this after download state changes so new progress reaches the screen, since each
        // rebind runs updataDownInfo again.
        notifyDataSetChanged();
    }

    /**
     * @param state 0:下载   1:停止
     * @param pos 下载进度
     */
    public void setCustomState(int state, int pos, BaseViewHolder helper, AttendanceRecordFileBean data) {
        CustomCircleProgress view_custom = helper.getView(R.id.view_custom);
        TextView view = helper.getView(R.id.tv_fall);
        ImageView img_down_start = helper.getView(R.id.img_dowmload);
        // With state 0 and pos 100 only a toast is shown and the views keep their current
        // visibility. Below 100 the progress view shows in Starting status at pos, so pos 40 sets
        // progress 40.
        if (state == 0) {
            if (pos == 100) {
                ShowToast.showToast("下载完成");
            } else {
                img_down_start.setVisibility(View.GONE);
                view_custom.setVisibility(View.VISIBLE);
                view_custom.setStatus(CustomCircleProgress.Status.Starting);
                view_custom.setProgress(pos);
            }

        } else if (state == 1) {
            // State 1 shows the progress view in End status at any pos. Other state values change
            // nothing.
            img_down_start.setVisibility(View.GONE);
            view_custom.setVisibility(View.VISIBLE);
            view_custom.setStatus(CustomCircleProgress.Status.End);
            view_custom.setProgress(pos);
        }

    }

    /**
     * Every method receives the file URL. The two download methods also receive the row's layout
     * position, read at tap time.
     */
    public interface onClickBtn {
        void scustomDownLoad(String data, int pos, CustomCircleProgress.Status status);

        void startDown(String data, int pos);

        void open(String data);
    }
}
