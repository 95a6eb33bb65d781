/*
 * Shows one knowledge-sharing entry with its details, an optional voice clip, an image strip and a
 * paged comment list that the user can add to, reply within or like. initData reads the entry id
 * and asks KnowledgeInfoOperate for the details and the first comment page. Results come back
 * through the KnowledgeInfoCallback methods here, which fill the views and switch the hint layout
 * between loading, complete, empty and error. pageHelper is the page counter shared by refresh,
 * load-more and the comment-list results, which read it to decide whether to replace, append or
 * end the list. currentKnowledgeCommentId decides whether the commit button posts a top-level
 * comment or a reply.
 */
package com.galnovik.urban.environmental.debugging.ui.home.share.info;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.mvparm.util.VerificationUtil;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.KnowledgeCommentBean;
import com.galnovik.urban.environmental.debugging.bean.KnowledgeSharingDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.ui.image.preview.ImagePreviewActivity;
import com.mcxtzhang.indexlib.utils.FilesDirUtils;
import com.mcxtzhang.indexlib.utils.GlideUtils;
import com.mcxtzhang.indexlib.utils.PageHelper;
import com.mcxtzhang.indexlib.utils.StringUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.CustomLinearLayoutManager;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.mcxtzhang.indexlib.view.VoiceContainerView;
import com.ts.toast.ToastUtils;
import com.ts.widget.RoundImageView;
import com.ts.widget.SettingBar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KnowledgeInfoActivity extends BaseActivity implements KnowledgeInfoCallback, BaseQuickAdapter.OnItemClickListener,
        StatusAction, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, HintLayout.OnRetryListener, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Receives every request this screen makes and reports each outcome back through the callback
     * methods of this activity.
     */
    private KnowledgeInfoOperate knowledgeInfoOperate;
    /**
     * Shown while a comment is being posted and dismissed by the add-comment and like result
     * callbacks.
     */
    private LoadingDialog.Builder loadingDialog;

    private TextView mTvKnowledgeInfoName, mTvKnowledgeInfoUser;
    private VoiceContainerView mVcKnowledgeVoice;
    private TextView mTvKnowledgeInfoContent;
    private RecyclerView mRcvKnowledgeInfoPics;
    private TextView mTvKnowledgeCommentCount;
    private RecyclerView mRcvKnowledgeComment;
    private EditText mEtKnowledgeAddComment;
    private SwipeRefreshLayout mSrlDebugSystemKnowledgeInfo;

    private SettingBar mSbKnowledgeInfoProjectName;
    private SettingBar mSbKnowledgeInfoDot;
    private SettingBar mSbKnowledgeInfoMajor;
    private SettingBar mSbKnowledgeInfoFactory;
    private SettingBar mSbKnowledgeInfoTime;

    private RoundImageView mRivKnowledgeInfoUserhead;

    /**
     * The code treats page 1 as a fresh list. onRefresh resets it, onLoadMoreRequested advances
     * it, and a failed later page steps it back.
     */
    private PageHelper pageHelper;

    /**
     * Entry id used by the details request, by every comment-page request and by top-level comment
     * posts.
     */
    private String currentId;
    /**
     * Id of the comment being replied to. It is set by tapping a comment's reply control and
     * cleared only after a reply posts successfully. While it is non-empty, commit sends a reply
     * instead of a top-level comment.
     */
    private String currentKnowledgeCommentId;
    private TextView mTvKnowledgeAddCommentCommit;

    private KnowledgeImgAdapter knowledgeImgAdapter;
    private KnowledgeCommentAdapter knowledgeCommentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_knowledge_info;
    }

    @Override
    protected void initView() {
        // Status bar setup with keyboard handling turned on, because this screen has a comment
        // input field.
        getStatusBarConfig().keyboardEnable(true).init();
        mTvKnowledgeInfoName = findViewById(R.id.tv_knowledge_info_name);
        mSbKnowledgeInfoProjectName = findViewById(R.id.sb_knowledge_info_project_name);
        mSbKnowledgeInfoDot = findViewById(R.id.sb_knowledge_info_dot);
        mSbKnowledgeInfoMajor = findViewById(R.id.sb_knowledge_info_major);
        mSbKnowledgeInfoFactory = findViewById(R.id.sb_knowledge_info_factory);
        mSbKnowledgeInfoTime = findViewById(R.id.sb_knowledge_info_time);

        mTvKnowledgeInfoUser = findViewById(R.id.tv_knowledge_info_user);
        mRivKnowledgeInfoUserhead = findViewById(R.id.riv_knowledge_info_userhead);

        mTvKnowledgeInfoContent = findViewById(R.id.tv_knowledge_info_content);
        mRcvKnowledgeInfoPics = findViewById(R.id.rcv_knowledge_info_pics);
        // Images scroll sideways in a single row.
        mRcvKnowledgeInfoPics.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        mTvKnowledgeCommentCount = findViewById(R.id.tv_knowledge_comment_count);
        mRcvKnowledgeComment = findViewById(R.id.rcv_knowledge_comment);
        mRcvKnowledgeComment.setLayoutManager(new CustomLinearLayoutManager(this));
        knowledgeCommentAdapter = new KnowledgeCommentAdapter(this);
        knowledgeCommentAdapter.bindToRecyclerView(mRcvKnowledgeComment);

        mEtKnowledgeAddComment = findViewById(R.id.et_knowledge_add_comment);
        mSrlDebugSystemKnowledgeInfo = findViewById(R.id.srl_debug_system_knowledge_info);

        knowledgeImgAdapter = new KnowledgeImgAdapter(this);
        knowledgeImgAdapter.bindToRecyclerView(mRcvKnowledgeInfoPics);

        mTvKnowledgeAddCommentCommit = findViewById(R.id.tv_knowledge_add_comment_commit);
        loadingDialog = new LoadingDialog.Builder(this);

        mVcKnowledgeVoice = findViewById(R.id.vc_knowledge_voice);

    }

    @Override
    protected void initListener() {
        mTvKnowledgeAddCommentCommit.setOnClickListener(this);
        mSrlDebugSystemKnowledgeInfo.setOnRefreshListener(this);
        // Scrolling to the end of the comment list triggers onLoadMoreRequested.
        knowledgeCommentAdapter.setOnLoadMoreListener(this, mRcvKnowledgeComment);
        // Child clicks carry the like and reply controls inside each comment row.
        knowledgeCommentAdapter.setOnItemChildClickListener(this);

        // Only the image adapter gets whole-item clicks, and onItemClick also checks the adapter
        // type.
        knowledgeImgAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // Entry id is looked up through the base activity under this key. Every later request
        // depends on it.
        currentId = getString("KNOWLEDGE_LIST_ID");
        pageHelper = new PageHelper();
        knowledgeInfoOperate = new KnowledgeInfoOperate(this);
        // The hint layout stays in the loading state until a result calls showComplete, showEmpty
        // or showError.
        showLoading();
        knowledgeInfoOperate.getKnowledgeSharingById(currentId);
        // onRefresh requests the details again and also loads comment page 1.
        onRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof KnowledgeImgAdapter) {
            // The cast holds because the image adapter's data is the ArrayList of URLs built in
            // onResultKnowledgeInfoSuccess. The tapped position opens that image in the preview.
            ImagePreviewActivity.start(this, (ArrayList<String>) adapter.getData(), position);
        }
    }

    @Override
    public HintLayout getHintLayout() {
        // StatusAction draws the loading, empty and error states in this layout.
        return findViewById(R.id.hl_debug_system_knowledge_info);
    }

    @Override
    public void onRefresh() {
        // Reset comes before the request so the comment result sees page 1 and replaces the list
        // instead of appending to it.
        pageHelper.reset();
        knowledgeInfoOperate.getKnowledgeSharingById(currentId);
        knowledgeInfoOperate.getKnowledgeSharingCommentList(pageHelper.getPage(), currentId);
    }

    @Override
    public void onLoadMoreRequested() {
        // If this page fails, onResultKnowledgeCommentListFail calls last() so the next load-more
        // asks for the same page again.
        pageHelper.next();
        knowledgeInfoOperate.getKnowledgeSharingCommentList(pageHelper.getPage(), currentId);
    }

    @Override
    public void onResultKnowledgeInfoSuccess(KnowledgeSharingDetailsBean bean) {
        // The fields sit two levels deep, in data[0].data[0]. A missing or empty level at either
        // depth shows the empty state, and only the first element at each level is read.
        if (bean != null && bean.getData() != null && bean.getData().size() != 0) {
            if (bean.getData().get(0) != null && bean.getData().get(0).getData() != null && bean.getData().get(0).getData().size() != 0) {
                showComplete();
                KnowledgeSharingDetailsBean.DataBean.DataBeanX data = bean.getData().get(0).getData().get(0);
                TextUtilsX.setText(mTvKnowledgeInfoName, data.getAccidentName());
                mSbKnowledgeInfoProjectName.setRightText(data.getProjectName());
                mSbKnowledgeInfoDot.setRightText(data.getKnowPint());
                mSbKnowledgeInfoMajor.setRightText(data.getMajorName());
                mSbKnowledgeInfoFactory.setRightText(data.getEquipManu());
                mSbKnowledgeInfoTime.setRightText(data.getOccurDate());

                TextUtilsX.setText(mTvKnowledgeInfoUser, data.getRegHumName());
                GlideUtils.load(data.getImg(), mRivKnowledgeInfoUserhead, true);

                // PLS and LLS are formatted into the count string resource.
                int PLS = data.getPLS();
                int LLS = data.getLLS();
                String countText = String.format(getResources().getString(R.string.debug_system_knowleedge_info_comment_count), PLS, LLS);
                // Each number is colored separately: the inner call tints the PLS digits and the
                // outer call tints the LLS digits in that result.
                SpannableString commentCountText = StringUtils.matcherSearchText(Color.parseColor("#333333"), StringUtils.matcherSearchText(Color.parseColor("#333333"), countText, String.valueOf(PLS)), String.valueOf(LLS));

                TextUtilsX.setText(mTvKnowledgeCommentCount, commentCountText);

                TextUtilsX.setText(mTvKnowledgeInfoContent, data.getDealWithTxt());

                KnowledgeSharingDetailsBean.DataBean dataBean = bean.getData().get(0);
                // Only the first voice file is fetched. It is downloaded into the information
                // directory with no explicit file name.
                if (VerificationUtil.getSize(dataBean.getDatafilesvoice()) > 0) {
                    OkGo.<File>get(dataBean.getDatafilesvoice().get(0).getServerUrl()).execute(new FileCallback(FilesDirUtils.getInformationDir(), null) {
                        @Override
                        public void onSuccess(Response<File> response) {
                            if (response == null || response.body() == null) {
                                ToastUtils.show("语音文件获取失败");
                                return;
                            }
                            File file = response.body();
                            mVcKnowledgeVoice.setDataSource(file.getAbsolutePath());
                            mVcKnowledgeVoice.setVisibility(View.VISIBLE);
                            // A temporary MediaPlayer is prepared only to read the clip length.
                            MediaPlayer player = new MediaPlayer();
                            try {
                                player.setDataSource(file.getAbsolutePath());
                                player.prepare();
                                // getDuration is in milliseconds, so dividing by 1000 gives whole
                                // seconds; for example, 65400 ms is shown as "65".
                                long duration = player.getDuration() / 1000;
                                mVcKnowledgeVoice.setDuration(String.valueOf(duration));
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                // Releasing in finally frees the player whether or not prepare
                                // threw.
                                player.release();
                            }
                        }
                    });
                }

                // URLs are collected in server order. If the entry has no images, setNewData is
                // not called and the adapter keeps whatever it held before.
                if (VerificationUtil.getSize(dataBean.getDatafilesimg()) > 0) {
                    List<String> urls = new ArrayList<>();
                    for (KnowledgeSharingDetailsBean.DataBean.DatafilesimgBean datafilesimgBean : dataBean.getDatafilesimg()) {
                        urls.add(datafilesimgBean.getServerUrl());
                    }
                    knowledgeImgAdapter.setNewData(urls);
                }
            } else {
                showEmpty();
            }


        } else {
            showEmpty();
        }
    }

    @Override
    public void onResultKnowledgeInfoFail(String msg) {
        // Any details failure shows the error state, with this activity as the retry listener.
        showError(this);
    }

    @Override
    public void onResultKnowledgeCommentListSuccess(KnowledgeCommentBean bean) {
        // Stops the spinner for both pull-to-refresh and refreshes started from code.
        if (mSrlDebugSystemKnowledgeInfo.isRefreshing()) {
            mSrlDebugSystemKnowledgeInfo.setRefreshing(false);
        }

        // An empty result on page 1 changes neither the list nor the state, so the state shown
        // comes from the details result. On later pages an empty result tells the adapter there is
        // nothing more to load.
        if (bean == null || bean.getData() == null || bean.getData().size() == 0) {
            if (pageHelper.getPage() != 1) {
                knowledgeCommentAdapter.loadMoreEnd();
            }
        } else {
            // 第一页有数据才是查询完成
            if (pageHelper.getPage() == 1) {
                showComplete();
                knowledgeCommentAdapter.setNewData(bean.getData());
            } else {
                // New rows are appended, then loadMoreComplete lets the adapter request the next
                // page when the user scrolls to the end again.
                knowledgeCommentAdapter.addData(bean.getData());
                knowledgeCommentAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onResultKnowledgeCommentListFail(String msg) {
        if (mSrlDebugSystemKnowledgeInfo.isRefreshing()) {
            mSrlDebugSystemKnowledgeInfo.setRefreshing(false);
        }

        // A first-page failure replaces the screen with the error state. For example, if page 3
        // fails, the list marks the load as failed and last() moves the counter back to 2, so the
        // next load-more retries page 3.
        if (pageHelper.getPage() == 1) {
            showError(this);
        } else {
            knowledgeCommentAdapter.loadMoreFail();
            pageHelper.last();
        }
    }

    @Override
    public void onResultAddKnowledgeSharingMainComment(boolean isSuccess, String msg) {
        // The dialog is dismissed and the message shown on both outcomes. Only success clears the
        // input and reloads details and comments from page 1.
        loadingDialog.dismiss();
        toast(msg);
        if (isSuccess) {
            mEtKnowledgeAddComment.setText("");
            onRefresh();
        }
    }

    @Override
    public void onResultAddCommentKnowledgeSharingComment(boolean isSuccess, String msg) {
        loadingDialog.dismiss();
        toast(msg);
        if (isSuccess) {
            mEtKnowledgeAddComment.setText("");
            // Clearing the reply target makes the next commit a top-level comment again.
            currentKnowledgeCommentId = null;
            onRefresh();
        }
    }

    @Override
    public void onResultLikeKnowledgeSharingComment(boolean isLiked, boolean isSuccess, String msg) {
        toast(msg);
        if (isSuccess) {
            // On success everything is reloaded, so the like count and state shown come from the
            // server.
            onRefresh();
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout hintLayout) {
        // Retry shows the loading state again before repeating the full refresh.
        showLoading();
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        if (v == mTvKnowledgeAddCommentCommit) {
            // Blank input is rejected before any request or dialog.
            if (TextUtilsX.isContentEmpty(mEtKnowledgeAddComment)) {
                toast("请输入评论内容");
                return;
            }
            String text = TextUtilsX.getText(mEtKnowledgeAddComment);
            // The dialog stays up until one of the add-comment callbacks dismisses it.
            loadingDialog.show();

            // A pending reply target sends the text as a reply to that comment. Otherwise the text
            // is posted against the entry itself.
            if (TextUtilsX.isNotEmpty(currentKnowledgeCommentId)) {
                knowledgeInfoOperate.addKnowledgeSharingCommentWithCommentId(currentKnowledgeCommentId, text);
            } else {
                knowledgeInfoOperate.addKnowledgeSharingIdComment(currentId, text);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked view's id tells the like control apart from the reply control.
        KnowledgeCommentBean.DataBean dataBean = knowledgeCommentAdapter.getItem(position);
        if (view.getId() == R.id.tv_knowledge_comment_item_goods_count) { // 点赞
            // Sends the opposite of the current like flag, so each tap toggles it.
            knowledgeInfoOperate.likeKnowledgeSharingComment(dataBean.getId(), !dataBean.getIsMyDZ());
        } else if (view.getId() == R.id.tv_knowledge_comment_item_comment_count) { // 添加评论
            // Only remembers the target and opens the keyboard. The reply is sent when commit is
            // pressed.
            currentKnowledgeCommentId = dataBean.getId();
            KeyboardUtils.showSoftInput(mEtKnowledgeAddComment);
        }
    }
}
