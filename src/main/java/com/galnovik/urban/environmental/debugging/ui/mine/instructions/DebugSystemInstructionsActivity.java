/*
 * Shows the list of instruction files fetched from the server, marks entries already stored on the
 * device, and lets the user download or open each one. initData creates the operate helper with
 * this activity as its callback and starts the request. Results return through
 * onResultInstructionsSuccess or onResultInstructionsFail, which stop the pull-to-refresh spinner
 * and switch the hint layout to empty, complete or error. A tap on a row's download icon opens the
 * local file, offers to re-download a missing one, or starts a download. The download result comes
 * back through onResultDownloadFile with the row position, and isNeedAutoOpen lets a re-download
 * from the dialog open the file once it arrives.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.instructions;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemInstructionsBean;
import com.galnovik.urban.environmental.debugging.utils.InstructionFileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.view.HintLayout;

import java.io.File;
import java.util.List;

/**
 * <p>desc  : 调试系统说明书列表
 */

public class DebugSystemInstructionsActivity extends BaseActivity implements
        StatusAction,
        DebugSystemInstructionsCallback,
        SwipeRefreshLayout.OnRefreshListener,
        HintLayout.OnRetryListener,
        BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Pull-to-refresh container; both result callbacks clear its refreshing state so the spinner
     * never stays on after a response.
     */
    private SwipeRefreshLayout mSrlDebugSystemInstructionsList;
    // 说明书列表
    private RecyclerView mRcvDebugSystemInstructionsList;
    // 文件个数
    private TextView mTvDebugSystemInstructionsCount;

    private DebugSystemInstructionsAdapter mInstructionsAdapter;
    /**
     * Created in initData; onRefresh and the item click handler both call it, so they rely on
     * initData having run.
     */
    private DebugSystemInstructionsOperate mInstructionsOperate;
    // 下载完成是否需要自动打开
    private boolean isNeedAutoOpen = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_instructions;
    }

    @Override
    protected void initView() {
        mTvDebugSystemInstructionsCount = findViewById(R.id.tv_debug_system_instructions_count);
        mRcvDebugSystemInstructionsList = findViewById(R.id.rcv_debug_system_instructions_list);
        mInstructionsAdapter = new DebugSystemInstructionsAdapter();
        // The adapter takes over the RecyclerView here; its data stays empty until the first
        // successful response.
        mInstructionsAdapter.bindToRecyclerView(mRcvDebugSystemInstructionsList);

        mSrlDebugSystemInstructionsList = findViewById(R.id.srl_debug_system_instructions_list);
    }

    @Override
    protected void initListener() {
        mSrlDebugSystemInstructionsList.setOnRefreshListener(this);
        mInstructionsAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initData() {
        mInstructionsOperate = new DebugSystemInstructionsOperate(this);

        // Shows a count of zero until the list arrives; getHtmlText wraps the number in a coloured
        // font span.
        mTvDebugSystemInstructionsCount.setText(mInstructionsOperate.getHtmlText("0"));
        // The hint layout stays in the loading state until one of the result callbacks replaces it
        // with empty, complete or error.
        showLoading();

        mInstructionsOperate.getDebugSystemInstructionsList();
    }

    @Override
    public HintLayout getHintLayout() {
        // Supplies the HintLayout that the StatusAction calls showLoading, showEmpty, showComplete
        // and showError act on.
        return findViewById(R.id.hl_debug_system_instructions);
    }

    ///////////////////////////////
    // 數據回調
    ///////////////////////////////

    @Override
    public void onRefresh() {
        // Re-requests the whole list; on success setNewData replaces every row, and the downloaded
        // flags are rebuilt from InstructionFileUtils.
        mInstructionsOperate.getDebugSystemInstructionsList();
    }

    @Override
    public void onResultInstructionsSuccess(DebugSystemInstructionsBean bean) {
        // 关闭刷新
        if (mSrlDebugSystemInstructionsList.isRefreshing()) {
            // Only a pull-to-refresh turns the spinner on; the first load and a retry show the
            // loading state instead.
            mSrlDebugSystemInstructionsList.setRefreshing(false);
        }
        // 解析数据
        if (bean == null
                || bean.getData() == null
                || bean.getData().size() <= 0) {
            // A null bean, a null list and an empty list are all shown as the empty state.
            showEmpty();
        } else {
            showComplete();
            List<DebugSystemInstructionsBean.DataBean> datas = bean.getData();

            for (DebugSystemInstructionsBean.DataBean data : datas) {
                // Rows whose id was recorded by an earlier download get the downloaded flag and
                // saved path, so they show the other icon and a tap opens the local file.
                if (InstructionFileUtils.getInstance().isFileDownloaded(data.getId())) {
                    data.setDownloaded(true);
                    data.setFilePath(InstructionFileUtils.getInstance().getFileDownloadedSavePath(data.getId()));
                }
            }

            mInstructionsAdapter.setNewData(datas);
            // For example, three returned items set the text to 共 3 条.
            mTvDebugSystemInstructionsCount.setText(mInstructionsOperate.getHtmlText(String.valueOf(datas.size())));
        }
    }

    @Override
    public void onResultInstructionsFail(String message) {
        // 关闭刷新
        if (mSrlDebugSystemInstructionsList.isRefreshing()) {
            mSrlDebugSystemInstructionsList.setRefreshing(false);
        }
        // 弹出错误
        showError(this);
    }

    @Override
    public void onResultDownloadFile(File file, int position) {
        // A null file only shows a toast; the list is left unchanged.
        if (file == null) {
            toast("文件不存在");
        } else {
            // The position is the one from the click that started the download; getItem returns
            // null when it lies outside the current data, and then nothing is recorded.
            DebugSystemInstructionsBean.DataBean item = mInstructionsAdapter.getItem(position);
            if (item != null) {
                // 记录文件ID路径
                InstructionFileUtils.getInstance().addDownloadFileId(item.getId(), file.getAbsolutePath());
                // 修改界面
                item.setDownloaded(true);
                item.setFilePath(file.getAbsolutePath());
                // Redraws every row so the download icon of this row switches to the downloaded
                // image.
                mInstructionsAdapter.notifyDataSetChanged();
            }

            // Only the re-download dialog sets this flag; it is cleared before opening so a later
            // ordinary download does not open automatically.
            if (isNeedAutoOpen) {
                isNeedAutoOpen = false;
                mInstructionsOperate.openFile(this, file);
            }
        }
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        // Retry shows the loading state, then reuses the same request as pull-to-refresh.
        showLoading();
        onRefresh();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The download icon is the only child view the adapter registers, so the clicked view is
        // not checked.
        DebugSystemInstructionsBean.DataBean item = (DebugSystemInstructionsBean.DataBean) adapter.getData().get(position);
        if (item.isDownloaded()) {
            // 已下载，检测文件是否存在
            File file = new File(item.getFilePath());
            if (!file.exists()) {
                // 文件已不存在
                new MessageDialog.Builder(this)
                        .setMessage("本地文件已删除或已损坏，是否需要重新下载？")
                        .setListener(dialog -> {
                            isNeedAutoOpen = true;
                            // The position travels with the download so onResultDownloadFile
                            // updates the same row.
                            mInstructionsOperate.downloadFile(this, item.getServerUrl(), position);
                        }).show();
            } else {
                // 文件存在，直接打开
                mInstructionsOperate.openFile(this, file);
            }
        } else {
            // 未下载
            mInstructionsOperate.downloadFile(this, item.getServerUrl(), position);
        }
    }
}
