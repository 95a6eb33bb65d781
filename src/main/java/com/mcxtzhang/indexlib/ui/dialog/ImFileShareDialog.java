/*
 * Builds a dialog offering four ways to share or open one file, laid out as a four-column grid of
 * icon-and-label cells. The constructor fills the grid with a fixed list whose order decides which
 * ShareManager call each cell triggers. setFile must supply the file before any cell is tapped,
 * because the click handler reads it. Tapping a cell while the file exists hands the file to
 * ShareManager and closes the dialog; otherwise a toast is shown and the dialog stays open.
 */
package com.mcxtzhang.indexlib.ui.dialog;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.R;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.manager.ShareManager;
import com.mcxtzhang.indexlib.utils.FileUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImFileShareDialog {

    public static class Builder extends BaseDialog.Builder<Builder> {
        private File file;
        private String fileExtension;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_im_file_share);
            RecyclerView recyclerView = findViewById(R.id.recycler_view_im_file_share);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            ShareAdapter shareAdapter = new ShareAdapter();
            shareAdapter.bindToRecyclerView(recyclerView);
            shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Existence is checked at tap time, so a file removed after setFile is caught
                    // here; getContext is checked because every branch needs it.
                    if (file.exists() && getContext() != null) {
                        // Positions follow the order of shareBeans below, with 0 to 3 being the
                        // first to fourth cells, so reordering that list changes which action each
                        // icon runs.
                        switch (position) {
                            case 0:
                                ShareManager.with(getContext()).shareWeChat(file);
                                break;

                            case 1:
                                ShareManager.with(getContext()).shareQQ(file);
                                break;

                            case 2:
                                ShareManager.with(getContext()).shareEmail(null, "", file);
                                break;

                            case 3:
                                ShareManager.with(getContext()).openFile2WPS(file);
                                break;
                        }
                        // Reached only when the file exists; a position outside 0 to 3 falls
                        // through the switch and just closes the dialog.
                        dismiss();
                    } else {
                        ToastUtils.show("文件不存在");
                    }
                }
            });

            List<ShareBean> shareBeans = new ArrayList<>();
            shareBeans.add(new ShareBean(R.mipmap.icon_wei_chat, "微信"));
            shareBeans.add(new ShareBean(R.mipmap.icon_qq, "QQ"));
            shareBeans.add(new ShareBean(R.mipmap.icon_email, "邮箱"));
            shareBeans.add(new ShareBean(R.mipmap.icon_wps, "WPS打开"));
            shareAdapter.setNewData(shareBeans);
        }

        public Builder setFile(File file) {
            this.file = file;
            return this;
        }

        /**
         * shareWeChat looks this extension up in MimeTypeMap to give the share intent its MIME
         * type.
         */
        public Builder setFileExtension(String fileExtension) {
            this.fileExtension = fileExtension;
            return this;
        }

        /**
         * When the target package is installed, sends the file through an explicit ACTION_SEND
         * intent; otherwise shows a toast. The file is passed as a URI from FileUtils with read
         * and write grants so the receiving app can open it.
         */
        private void shareWeChat(File file) {

            if (AppUtils.isAppInstalled("com.tencent.mm")) {
                Uri uri = FileUtils.getUriForFile(getContext(), file);
                MimeTypeMap myMime = MimeTypeMap.getSingleton();
                String type = myMime.getMimeTypeFromExtension(fileExtension);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setDataAndType(uri, type);
                intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                intent.setComponent(componentName);
                getContext().startActivity(intent);
            } else {
                ToastUtils.show("请先安装微信客户端");
            }

        }


    }

    private static class ShareAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {

        ShareAdapter() {
            super(R.layout.recycler_im_file_share_item);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ShareBean shareBean) {
            // The icon is set as the view's background, not its image source.
            baseViewHolder.getView(R.id.iv_im_file_share_item_image).setBackgroundResource(shareBean.getResId());
            TextUtilsX.setText(baseViewHolder.getView(R.id.tv_im_file_share_item_name), shareBean.getName());
        }
    }

    /**
     * Holds one grid cell: an icon resource id and its label.
     */
    private static class ShareBean {
        private int resId;
        private String name;

        public ShareBean() {

        }

        public ShareBean(int resId, String name) {
            this.resId = resId;
            this.name = name;
        }

        public int getResId() {
            return resId;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


}
