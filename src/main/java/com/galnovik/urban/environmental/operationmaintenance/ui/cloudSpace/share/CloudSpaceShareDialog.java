/*
 * Builds a share dialog that slides up from the bottom and holds horizontal group and friend lists
 * plus QQ, WeChat and email buttons. The constructor sets the content first, then finds views,
 * attaches listeners and runs initData. Callers chain setUrl and setListener before any click.
 * Each click first checks the URL, maps the clicked button to a share code and then dismisses.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.cloudSpace.share;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.base.action.AnimAction;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.toast.ToastUtils;

public class CloudSpaceShareDialog {


    /**
     * Setters return this, so configuration can be chained in the manner of BaseDialog.Builder.
     */
    public static class Builder extends BaseDialog.Builder<Builder>
            implements View.OnClickListener {

        private String url;
        private TextView mTvOmCloudSpaceShareGroup;
        private RecyclerView mRcvOmCloudSpaceShareGroup;
        private TextView mTvOmCloudSpaceShareFriend;
        private RecyclerView mRcvOmCloudSpaceShareFriend;
        private TextView mTvOmCloudSpaceShareQq;
        private TextView mTvOmCloudSpaceShareWchat;
        private TextView mTvOmCloudSpaceShareEmail;
        private CloudSpaceShareAdapter mFriendAdapter;
        private CloudSpaceShareAdapter mGroupAdapter;

        private CloudSpaceShareItemClickListener listener;

        /**
         * The order matters: setContentView must run before initView, or findViewById has nothing
         * to search. initListener must follow initView, or the text views would still be null.
         */
        public Builder(Activity activity) {
            super(activity);
            setContentView(R.layout.dialog_om_cloud_space_share);
            setAnimStyle(AnimAction.ANIM_BOTTOM);
            initView();
            initListener();
            initData();
        }

        private void initView() {
            mTvOmCloudSpaceShareGroup = findViewById(R.id.tv_om_cloud_space_share_group);
            mRcvOmCloudSpaceShareGroup = findViewById(R.id.rcv_om_cloud_space_share_group);
            mTvOmCloudSpaceShareFriend = findViewById(R.id.tv_om_cloud_space_share_friend);
            mRcvOmCloudSpaceShareFriend = findViewById(R.id.rcv_om_cloud_space_share_friend);
            mTvOmCloudSpaceShareQq = findViewById(R.id.tv_om_cloud_space_share_qq);
            mTvOmCloudSpaceShareWchat = findViewById(R.id.tv_om_cloud_space_share_wchat);
            mTvOmCloudSpaceShareEmail = findViewById(R.id.tv_om_cloud_space_share_email);

            // Each list needs its own LinearLayoutManager because one manager cannot be attached
            // to two RecyclerViews.
            LinearLayoutManager friendLayoutManager = new LinearLayoutManager(getContext());
            LinearLayoutManager groupLayoutManager = new LinearLayoutManager(getContext());

            friendLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            groupLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

            mRcvOmCloudSpaceShareFriend.setLayoutManager(friendLayoutManager);
            mRcvOmCloudSpaceShareGroup.setLayoutManager(groupLayoutManager);

            mFriendAdapter = new CloudSpaceShareAdapter();
            mGroupAdapter = new CloudSpaceShareAdapter();

            // bindToRecyclerView sets each adapter on its RecyclerView. Both lists start empty
            // because initData adds no items.
            mFriendAdapter.bindToRecyclerView(mRcvOmCloudSpaceShareFriend);
            mGroupAdapter.bindToRecyclerView(mRcvOmCloudSpaceShareGroup);
        }

        private void initListener() {
            // The group and friend headers share this listener, but onClick matches neither of
            // them. Clicking either one only dismisses the dialog.
            mTvOmCloudSpaceShareGroup.setOnClickListener(this);
            mTvOmCloudSpaceShareFriend.setOnClickListener(this);
            mTvOmCloudSpaceShareQq.setOnClickListener(this);
            mTvOmCloudSpaceShareWchat.setOnClickListener(this);
            mTvOmCloudSpaceShareEmail.setOnClickListener(this);
        }


        private void initData() {
        }


        /**
         * The URL is not checked here; it is checked on each click. It can therefore be set any
         * time before the user taps.
         */
        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setListener(CloudSpaceShareItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {

            // The URL check runs before any button is matched. With an empty url, every click
            // shows the toast and closes the dialog without calling the listener.
            if (TextUtilsX.isEmpty(url)) {
                ToastUtils.show("分享链接无效");
                dismiss();
                return;
            }

            // Codes follow the listener's documented mapping. For example, tapping the WeChat view
            // passes 1 and tapping email passes 2. A null listener leaves the click with no effect
            // other than dismissal.
            if (v == mTvOmCloudSpaceShareQq) {
                if (listener != null) {
                    listener.onCloudSpaceShareItemClick(0);
                }
            } else if (v == mTvOmCloudSpaceShareWchat) {
                if (listener != null) {
                    listener.onCloudSpaceShareItemClick(1);
                }
            } else if (v == mTvOmCloudSpaceShareEmail) {
                if (listener != null) {
                    listener.onCloudSpaceShareItemClick(2);
                }
            }
            // Runs for every click that passes the URL check, after any listener call, so the
            // dialog always closes.
            dismiss();
        }
    }


}
