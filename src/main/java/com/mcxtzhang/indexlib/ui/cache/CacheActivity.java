/*
 * Shows how much space the app's cache and file storage use and lets the user clear them. The user
 * can clear the cache entirely, clear the files entirely after a confirm dialog, or clear only
 * files older than a picked day. Size calculation and cleaning go through StorageCleanUtil2 with
 * callbacks. Each successful clean shows a toast with the file count and freed size, then
 * recomputes both sizes so the labels stay current. initView must bind the views before initData
 * starts the first calculation, because the callbacks write into them.
 */
package com.mcxtzhang.indexlib.ui.cache;

import android.app.DatePickerDialog;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.mcxtzhang.indexlib.R;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;

import java.util.Calendar;

public class CacheActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the formatted cache size; only the cache size callback writes to it.
     */
    private TextView mTvCacheSize;
    private TextView mTvCleanCache;
    /**
     * Holds the formatted size of the file storage.
     */
    private TextView mTvFileCacheSize;
    private TextView mTvCleanFileCache;
    private TextView mTvCleanFileCachePart;

    /**
     * Supplies every view id that initView looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cache;
    }

    /**
     * Binds the labels and registers this activity as the click listener for the three actions;
     * onClick tells them apart by object identity.
     */
    @Override
    protected void initView() {
        mTvCacheSize = findViewById(R.id.tv_cache_size);
        mTvCleanCache = findViewById(R.id.tv_clean_cache);
        mTvFileCacheSize = findViewById(R.id.tv_file_cache_size);
        mTvCleanFileCache = findViewById(R.id.tv_clean_file_cache);
        mTvCleanFileCachePart = findViewById(R.id.tv_clean_file_cache_part);
        mTvCleanCache.setOnClickListener(this); //清理缓存
        mTvCleanFileCache.setOnClickListener(this); //清理文件
        mTvCleanFileCachePart.setOnClickListener(this); //按照日期清理
    }

    @Override
    protected void initData() {
        // Fills both size labels once the views exist.
        refreshCacheSize();
    }

    /**
     * Starts two independent size calculations; their results can arrive in either order, and each
     * one updates only its own label.
     */
    private void refreshCacheSize() {
        // 计算缓存大小
        StorageCleanUtil2.calculateCacheSize(this, new StorageCleanUtil2.SizeCallback() {
            @Override
            public void onResult(String formattedSize, long sizeBytes) {
                // runOnUiThread makes the text update safe whichever thread delivers the result,
                // and runs at once if already on the UI thread.
                runOnUiThread(() -> mTvCacheSize.setText(formattedSize));
            }

            @Override
            public void onError(String error) {
                // An error only shows a toast, so the label keeps its previous text.
                toast(error);
            }
        });

        // 计算文件大小
        StorageCleanUtil2.calculateFileSize(this, new StorageCleanUtil2.SizeCallback() {
            @Override
            public void onResult(String formattedSize, long sizeBytes) {
                runOnUiThread(() -> mTvFileCacheSize.setText(formattedSize));
            }

            @Override
            public void onError(String error) {
                toast(error);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == mTvCleanCache) {
            // 清理缓存
            StorageCleanUtil2.cleanCache(this, System.currentTimeMillis(), null, new StorageCleanUtil2.CleanCallback() {
                @Override
                public void onProgress(int processed, int total, float percentage, long freedBytes) {

                }

                @Override
                public void onComplete(int deletedFiles, long freedBytes) {
                    String str = "清理了" + deletedFiles + "个文件，释放" + Formatter.formatFileSize(CacheActivity.this, freedBytes);
                    toast(str);
                    // Recomputing refreshes both labels, not only the cache one.
                    refreshCacheSize();
                }

                @Override
                public void onError(String error) {
                    toast(error);
                }
            });


        } else if (view == mTvCleanFileCache) {
            // 清理文件
            new MessageDialog.Builder(this)
                    .setMessage("确定全部清理吗？清理之后查看历史文件需要重新下载!")
                    .setListener(dialog -> {
                        // 全部清理
                        StorageCleanUtil2.cleanFiles(this, System.currentTimeMillis(), null, new StorageCleanUtil2.CleanCallback() {
                            @Override
                            public void onProgress(int processed, int total, float percentage, long freedBytes) {

                            }

                            @Override
                            public void onComplete(int deletedFiles, long freedBytes) {
                                String str = "清理了" + deletedFiles + "个文件，释放" + Formatter.formatFileSize(CacheActivity.this, freedBytes);
                                toast(str);
                                refreshCacheSize();
                            }

                            @Override
                            public void onError(String error) {
                                toast(error);
                            }
                        });
                    })
                    .show();


        } else if (view == mTvCleanFileCachePart) {
            // 按时间清理文件
            showDatePicker();
        }
    }

    /**
     * Opens a date picker set to today, then asks for confirmation before cleaning files against
     * the start of the chosen day.
     */
    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, month, day) -> {
            // 用户选择日期后的回调
            Calendar pickedDate = Calendar.getInstance();
            // DatePickerDialog delivers a zero-based month; hour, minute and second are zeroed so
            // the cutoff falls at the start of the chosen day in the default time zone.
            pickedDate.set(year, month, day, 0, 0, 0);
            long timestamp = pickedDate.getTimeInMillis();

            // The message adds 1 to the month for display, so month index 0 reads as 1.
            new MessageDialog.Builder(this)
                    .setMessage("确定清理" + year + "-" + (month + 1) + "-" + day + "之前的资源文件吗？清理之后查看历史文件需要重新下载!")
                    .setListener(new MessageDialog.OnListener() {

                        // Uses the picked-day timestamp as the cutoff in place of the current time
                        // used by the full clean.
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // 按时间清理
                            StorageCleanUtil2.cleanFiles(CacheActivity.this, timestamp, null, new StorageCleanUtil2.CleanCallback() {
                                @Override
                                public void onProgress(int processed, int total, float percentage, long freedBytes) {

                                }

                                @Override
                                public void onComplete(int deletedFiles, long freedBytes) {
                                    String str = "清理了" + deletedFiles + "个文件，释放" + Formatter.formatFileSize(CacheActivity.this, freedBytes);
                                    toast(str);
                                    refreshCacheSize();
                                }

                                @Override
                                public void onError(String error) {
                                    toast(error);
                                }
                            });
                        }
                    })
                    .show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // Nothing is cleaned unless the user both sets a date and confirms the dialog.
        datePickerDialog.show();
    }
}
