/*
 * Renders a list of attachment files, each row showing a title plus one of three controls: a
 * download button, a circular progress view, or an open label. updataDownInfo picks the control
 * from the Aria download entity stored for the file URL, so calling setDownLoadData to rebind
 * every row refreshes them all from the download records. The adapter starts no transfer itself.
 * Clicks are passed, with the file URL and the row position, to the onClickBtn listener.
 */
package com.galnovik.urban.environmental.purchase.ui.travelrecords.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.AttendanceRecordFileBean;
import com.galnovik.urban.environmental.purchase.ui.travelrecords.downloadutil.CustomState;
import com.galnovik.urban.environmental.purchase.view.CustomCircleProgress;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FileListAdapter extends BaseQuickAdapter<AttendanceRecordFileBean, BaseViewHolder> {
    public FileListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Receives all three kinds of click; it may stay null, and each click handler checks for that
     * before calling it.
     */
    private onClickBtn onClickBtn;

    public void setOnClickBtn(FileListAdapter.onClickBtn onClickBtn) {
        this.onClickBtn = onClickBtn;
    }

    private List<DownloadEntity> downlist;


    @Override
    protected void convert(BaseViewHolder helper, AttendanceRecordFileBean item) {
        VerificationUtil.setViewValue((TextView) helper.getView(R.id.tv_content), item.getTitle());
        CustomCircleProgress view_custom = helper.getView(R.id.view_custom);
        TextView fallView = helper.getView(R.id.tv_fall);
        ImageView img_dowmload = helper.getView(R.id.img_dowmload);
        // Listeners are set again on every bind, so a recycled row never keeps the previous item's
        // URL. getLayoutPosition is read at click time, so it reports the row's current position.
        // The progress view's own status, Starting or End, is passed along with the URL.
        view_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBtn != null) {
                    onClickBtn.scustomDownLoad(item.getFile_url(), helper.getLayoutPosition(),view_custom.getStatus());
                }
            }
        });
        img_dowmload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row switches to a Starting progress view at once, before the listener has
                // done anything. The next rebind replaces this with the state read from Aria.
                img_dowmload.setVisibility(View.GONE);
                view_custom.setVisibility(View.VISIBLE);
                view_custom.setStatus(CustomCircleProgress.Status.Starting);
                if (onClickBtn != null) {
                    onClickBtn.startDown(item.getFile_url(), helper.getLayoutPosition());
                }
            }
        });
        fallView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBtn!=null){
                    onClickBtn.open(item.getFile_url());
                }
            }
        });
        updataDownInfo(helper, item);
    }

    public void updataDownInfo(BaseViewHolder helper, AttendanceRecordFileBean item) {
        CustomCircleProgress view_custom = helper.getView(R.id.view_custom);
        TextView fallView = helper.getView(R.id.tv_fall);
        ImageView img_dowmload = helper.getView(R.id.img_dowmload);
        // Aria can return null or an empty list for a URL with no record; both cases reach the
        // else branch, which shows only the download button. When several entities match, only the
        // first is used.
        List<DownloadEntity> entities = Aria.download(mContext).getDownloadEntity(item.getFile_url());
        DownloadEntity entity = (entities != null && !entities.isEmpty()) ? entities.get(0) : null;
        if (entity != null) {
            // Each handled state maps to one visible control: 0 shows the download button, 1 shows
            // the open label, and 2 and 4 pass the progress percent to setCustomState as mode 1
            // and mode 0. Any other state leaves the views as an earlier bind of this recycled row
            // set them.
            if (entity.getState() == 0) {
                img_dowmload.setVisibility(View.VISIBLE);
                view_custom.setVisibility(View.GONE);
                fallView.setVisibility(View.GONE);
            } else if (entity.getState() == 1) {
                img_dowmload.setVisibility(View.GONE);
                view_custom.setVisibility(View.GONE);
                fallView.setVisibility(View.VISIBLE);
            } else if (entity.getState() == 2) {
                setCustomState(1, CustomState.getPercent(entity.getCurrentProgress(), entity.getFileSize()), helper,item);
            } else if (entity.getState() == 4) {
                setCustomState(0, CustomState.getPercent(entity.getCurrentProgress(), entity.getFileSize()), helper,item);
            }
        } else {
            view_custom.setVisibility(View.GONE);
            fallView.setVisibility(View.GONE);
            img_dowmload.setVisibility(View.VISIBLE);
        }
    }


    public void setDownLoadData() {
        notifyDataSetChanged();
    }

    /**
     * The position argument holds a percent, not a row index. Mode 0 shows a Starting progress
     * ring and mode 1 shows an End one, each with the download button and open label hidden. Any
     * other mode changes nothing.
     */
    public void setCustomState(int status, int position, BaseViewHolder helper, AttendanceRecordFileBean item) {
        CustomCircleProgress view_custom = helper.getView(R.id.view_custom);
        TextView fallView = helper.getView(R.id.tv_fall);
        ImageView img_dowmload = helper.getView(R.id.img_dowmload);
        if (status == 0) {
            // At 100 percent in mode 0, only a toast is shown and the views keep whatever state
            // earlier binds gave them. This runs during binding, so the toast appears each time
            // such a row, for example an entity in state 4 whose percent comes back as 100, is
            // bound.
            if (position == 100) {
                ShowToast.showToast("下载完成");
                return;
            }
            img_dowmload.setVisibility(View.GONE);
            view_custom.setVisibility(View.VISIBLE);
            view_custom.setStatus(CustomCircleProgress.Status.Starting);
            view_custom.setProgress(position);
            fallView.setVisibility(View.GONE);
        } else if (status == 1) {
            img_dowmload.setVisibility(View.GONE);
            view_custom.setVisibility(View.VISIBLE);
            view_custom.setStatus(CustomCircleProgress.Status.End);
            fallView.setVisibility(View.GONE);
            view_custom.setProgress(position);
        }
    }

    /**
     * scustomDownLoad is called for taps on the progress view, startDown for the download button
     * and open for the open label; each one receives the row's file URL.
     */
    public interface onClickBtn {
        void scustomDownLoad(String url, int position, CustomCircleProgress.Status status);

        void startDown(String url, int position);

        void open(String url);
    }
}
