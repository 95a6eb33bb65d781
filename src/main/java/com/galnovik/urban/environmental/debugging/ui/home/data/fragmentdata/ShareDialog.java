/*
 * Bottom-anchored, full-width dialog that offers four share targets for a file whose path arrives
 * in the "FILE_PATH" argument. The icons and labels are built into a four-column grid. The tapped
 * position picks the matching ShareManager call, after the file's existence has been checked. The
 * dialog closes after a share and whenever its host pauses.
 */
package com.galnovik.urban.environmental.debugging.ui.home.data.fragmentdata;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.debugging.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.manager.ShareManager;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 分享 对话框
 */
public class ShareDialog extends DialogFragment implements BaseQuickAdapter.OnItemClickListener {

    private ShareAdapter shareAdapter;
    /**
     * Read from the FILE_PATH argument in initData; it stays null when newInstance was given no
     * bundle.
     */
    private String filePath;


    /**
     * A null bundle leaves the arguments unset, so callers must pass a bundle with FILE_PATH for
     * sharing to work.
     */
    public static ShareDialog newInstance(Bundle bundle) {
        ShareDialog dialog = new ShareDialog();
        if (bundle != null){
            dialog.setArguments(bundle);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            //设置dialog背景为透明
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return inflater.inflate(R.layout.dialog_share, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    @Override
    public void onStart() {

        super.onStart();
        DisplayMetrics display = new DisplayMetrics();
        // Makes the window as wide as the display, keeps its current height, and pins it to the
        // bottom edge.
        if (getActivity() != null && getActivity().getWindowManager() != null) {
            if (getDialog().getWindow() != null) {
                getDialog().setCancelable(true);
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(display);
                getDialog().getWindow().setLayout(display.widthPixels, getDialog().getWindow().getAttributes().height);
                // Width is written to the window attributes again together with the bottom
                // gravity, and then applied.
                WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
                params.width = display.widthPixels;
                params.gravity = Gravity.BOTTOM;
                getDialog().getWindow().setAttributes(params);
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing on pause means the dialog is gone when the user comes back from the app a share
        // opened, or from any other interruption.
        dismiss();
    }

    private void initView(View rootView) {
        RecyclerView mRecyclerView = rootView.findViewById(R.id.recycler_view_share);
        // Four columns hold all four share targets in one row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        shareAdapter = new ShareAdapter();
        shareAdapter.bindToRecyclerView(mRecyclerView);
        shareAdapter.setOnItemClickListener(this);
    }

    private void initData() {
        // List order must match the position cases in onItemClick: 0 WeChat, 1 QQ, 2 email, 3 WPS.
        // Reordering one means reordering the other.
        List<ShareBean> shareBeans = new ArrayList<>();
        shareBeans.add(new ShareBean(R.mipmap.icon_wei_chat,"微信"));
        shareBeans.add(new ShareBean(R.mipmap.icon_qq,"QQ"));
        shareBeans.add(new ShareBean(R.mipmap.icon_email,"邮箱"));
        shareBeans.add(new ShareBean(R.mipmap.icon_wps,"WPS"));
        shareAdapter.setNewData(shareBeans);

        Bundle bundle = getArguments();
        if (bundle != null){
            filePath = bundle.getString("FILE_PATH");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        File file = new File(filePath);
        // The file is checked before any share, and a detached dialog has no context; either
        // failure shows a toast and leaves the dialog open.
        if (!file.exists() || getContext() == null){
            ToastUtils.show("文件不存在");
            return;
        }

        // A position outside 0–3 shares nothing but still dismisses the dialog.
        switch (position){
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
        dismiss();
    }

    /**
     * Binds each item's icon as the image view's background and its name as the label.
     */
    private static class ShareAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder>{

        ShareAdapter() {
            super(R.layout.recycler_share_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, ShareBean item) {
            holder.getView(R.id.iv_share_item_image).setBackgroundResource(item.getResId());
            TextUtilsX.setText(holder.getView(R.id.tv_share_item_name),item.getName());

        }
    }

    /**
     * Holds one share target's icon resource id and display name.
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
