/*
 * Shows the full list of search results for one keyword and opens the matching detail screen when
 * a row is tapped. The static start method stores the keyword and results in static fields before
 * launching, and initData later hands both to the adapter, so the screen shows whatever start last
 * stored. A tap branches on the row's view type to a project debug item, a knowledge share, a
 * weekly briefing or an instruction file. Instruction files are opened if already on disk;
 * otherwise they are downloaded after a storage permission request, and the result is written back
 * into the row.
 */
package com.galnovik.urban.environmental.debugging.ui.home.search.detail;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemInstructionsBean;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemKnowledgeSharingList;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemProjectDebugHomeListBean;
import com.galnovik.urban.environmental.debugging.bean.ProjectWeeklyListBean;
import com.galnovik.urban.environmental.debugging.ui.home.briefingadd.DebugSystemBriefingAddActivity;
import com.galnovik.urban.environmental.debugging.ui.home.briefingdetails.debug.DebugSystemBriefingDetailsActivity;
import com.galnovik.urban.environmental.debugging.ui.home.projectdebug.info.ProjectDebugInfoActivity;
import com.galnovik.urban.environmental.debugging.ui.home.search.DebugSystemHomeSearchAdapter;
import com.galnovik.urban.environmental.debugging.ui.home.search.DebugSystemHomeSearchResultType;
import com.galnovik.urban.environmental.debugging.ui.home.share.info.KnowledgeInfoActivity;
import com.galnovik.urban.environmental.debugging.ui.mine.instructions.DebugSystemInstructionsDownloadDialog;
import com.galnovik.urban.environmental.debugging.utils.InstructionFileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.manager.ShareManager;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.utils.RequestPermissionsUtils;

import java.io.File;
import java.util.List;

public class DebugSystemHomeSearchDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Static, so the value is shared by every instance: it is written by start and read in
     * initData, and stays null until start has run once.
     */
    private static List<MultiItemEntity> searchResultData;
    private static String currentKeyword;
    private RecyclerView mRcvDebugSystemHomeSearchDetailList;
    private DebugSystemHomeSearchAdapter debugSystemHomeSearchAdapter;

    /**
     * activity 启动器
     */
    public static void start(BaseActivity activity, String keyword, List<MultiItemEntity> data) {
        searchResultData = data;
        currentKeyword = keyword;
        activity.startActivity(DebugSystemHomeSearchDetailActivity.class);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_home_search_detail;
    }

    @Override
    protected void initView() {
        mRcvDebugSystemHomeSearchDetailList = findViewById(R.id.rcv_debug_system_home_search_detail_list);
        // The adapter starts empty and is attached to the list here; its rows arrive only in
        // initData.
        debugSystemHomeSearchAdapter = new DebugSystemHomeSearchAdapter(null,true);
        debugSystemHomeSearchAdapter.bindToRecyclerView(mRcvDebugSystemHomeSearchDetailList);
    }

    @Override
    protected void initListener() {
        debugSystemHomeSearchAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // The adapter receives the keyword together with the rows.
        debugSystemHomeSearchAdapter.setNewData(currentKeyword, searchResultData);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The view type at the position decides which bean class the item is cast to below, so
        // each row's type and bean class must agree or the cast throws.
        MultiItemEntity multiItemEntity = (MultiItemEntity) adapter.getData().get(position);
        int itemType = adapter.getItemViewType(position);
        Bundle bundle = new Bundle();
        switch (itemType) {
            //工程调试
            case DebugSystemHomeSearchResultType.PROJECT_DEBUG:
                DebugSystemProjectDebugHomeListBean.DataBean.DataBeanX projectItem = (DebugSystemProjectDebugHomeListBean.DataBean.DataBeanX) multiItemEntity;
                bundle.putString("PROJECT_ITEM_ID", projectItem.getItemId());
                startActivity(ProjectDebugInfoActivity.class, bundle);
                break;
            //知识分享
            case DebugSystemHomeSearchResultType.KNOWLEDGE_SHARING:
                DebugSystemKnowledgeSharingList.DataBean.DataBeanX knowledgeSharingItem = (DebugSystemKnowledgeSharingList.DataBean.DataBeanX) multiItemEntity;
                bundle.putString("KNOWLEDGE_LIST_ID",knowledgeSharingItem.getId());
                startActivity(KnowledgeInfoActivity.class,bundle);
                break;
            //周简报
            case DebugSystemHomeSearchResultType.PROJECT_BRIEF:
                ProjectWeeklyListBean.DataBean.DataBeanX weeklyItem = (ProjectWeeklyListBean.DataBean.DataBeanX) multiItemEntity;
                // An isResss value of "0" opens DebugSystemBriefingAddActivity for that id; any
                // other value opens the details screen, which also gets the project name,
                // registrant and registration date.
                if (weeklyItem.getIsResss().equals("0")) {
                    DebugSystemBriefingAddActivity.startIntent(getContext(), true, weeklyItem.getId(), false);
                } else {
                    DebugSystemBriefingDetailsActivity.startIntent(getContext(), true, false, weeklyItem.getId(),
                            weeklyItem.getOwnProjName(), weeklyItem.getRegHumName(), weeklyItem.getRegDate());
                }
                break;
            //说明书
            case DebugSystemHomeSearchResultType.DATA:
                DebugSystemInstructionsBean.DataBean item = (DebugSystemInstructionsBean.DataBean) multiItemEntity;
                // Three outcomes: marked downloaded with the file present opens it with another
                // app through ShareManager; marked downloaded but missing asks whether to download
                // again; not marked downloaded starts the download at once.
                if (item.isDownloaded()) {
                    File file = new File(item.getFilePath());
                    if (!file.exists()) {
                        new MessageDialog.Builder(this)
                                .setMessage("本地文件已删除或已损坏，是否需要重新下载？")
                                .setListener(dialog -> downloadFile(this, item.getServerUrl(), position))
                                .show();
                    } else {
                        ShareManager.with(this).openFileWithOther(file);
                    }
                } else {
                    downloadFile(this, item.getServerUrl(), position);
                }
                break;
        }
    }

    /**
     * Asks for read and write storage permission, then shows the download dialog for the URL. The
     * position identifies the row to update once the file arrives. Nothing happens if permission
     * is not granted.
     */
    void downloadFile(final Context context, String url, int position) {
        RequestPermissionsUtils.with(context)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new RequestPermissionsUtils.RequestListener() {
                    @Override
                    public void onRequestSuccess() {
                        new DebugSystemInstructionsDownloadDialog.Builder(context).setUrl(url).setListener(file -> {
                            // A null file means the download produced nothing, so the row is left
                            // unchanged.
                            if (file == null) {
                                toast("文件不存在");
                                return;
                            }
                            // The row is looked up again by position when the download finishes,
                            // not captured at click time. This assumes the list has not been
                            // reordered in the meantime, and that the row is an instructions bean.
                            DebugSystemInstructionsBean.DataBean item = (DebugSystemInstructionsBean.DataBean) debugSystemHomeSearchAdapter.getItem(position);
                            if (item != null) {
                                // The id-to-path mapping is saved through InstructionFileUtils.
                                // The row is then marked downloaded with the same path, so the
                                // next tap opens the file instead of downloading it again.
                                InstructionFileUtils.getInstance().addDownloadFileId(item.getId(), file.getAbsolutePath());
                                item.setDownloaded(true);
                                item.setFilePath(file.getAbsolutePath());
                                debugSystemHomeSearchAdapter.notifyDataSetChanged();
                            }
                        }).show();
                    }
                });
    }
}
