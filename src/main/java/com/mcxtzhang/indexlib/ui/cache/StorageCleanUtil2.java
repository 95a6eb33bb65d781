/*
 * Measures and deletes files in the app's internal and external cache and files directories, and
 * delivers results through a Handler on the main looper. Every job runs on one shared
 * single-thread executor, so size and clean jobs run one after another. The public entry points
 * pick a pair of directories and hand off to calculateSize or cleanDirs; the file-directory entry
 * points first check storage access. A clean first counts the candidate files. It then walks each
 * directory recursively, deleting files that pass the filter and are older than the cutoff,
 * removing subdirectories it has emptied, and posting throttled progress. The isCleaning flag
 * admits one clean at a time and is cleared on completion, on error, or by cancelClean.
 */
package com.mcxtzhang.indexlib.ui.cache;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Static helper: every size and clean task runs in order on one background executor, and results
 * are posted to the main thread.
 */
public class StorageCleanUtil2 {
    private static final String TAG = "StorageCleanUtil";
    /**
     * Number of deletions within one directory call between progress posts; for example, 25
     * deletions in one folder post after the 10th and the 20th, and a final post covers the last
     * 5.
     */
    private static final int PROGRESS_UPDATE_THRESHOLD = 10;

    /**
     * Set when a clean is accepted, and cleared on the main thread after that clean's callback or
     * at once by cancelClean; size jobs ignore it.
     */
    private static final AtomicBoolean isCleaning = new AtomicBoolean(false);

    // 使用单线程池确保任务顺序执行
    private static volatile ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Every result and progress callback is posted here, so callbacks run on the UI thread
     * whatever thread queued the work.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 获取缓存目录（内部+外部）
    public static List<File> getCacheDirs(Context context) {
        // getExternalCacheDir can return null when shared storage is unavailable; the list then
        // holds a null entry, which the size and clean walks treat as an empty directory.
        return Arrays.asList(
                context.getCacheDir(),
                context.getExternalCacheDir()
        );
    }

    // 获取文件目录（内部+外部）
    public static List<File> getFileDirs(Context context) {
        // The null type asks for the root of the external files directory; as with the cache list,
        // a null entry counts as empty.
        return Arrays.asList(
                context.getFilesDir(),
                context.getExternalFilesDir(null) // 根目录
        );
    }

    // 异步计算缓存大小
    public static void calculateCacheSize(Context context, SizeCallback callback) {
        calculateSize(context, getCacheDirs(context), callback);
    }

    // 异步计算文件大小
    public static void calculateFileSize(Context context, SizeCallback callback) {
        // The check runs on the caller's thread, and this error fires synchronously there rather
        // than through the main handler.
        if (!hasStorageAccess(context)) {
            callback.onError("Storage permission required");
            return;
        }
        calculateSize(context, getFileDirs(context), callback);
    }

    private static void calculateSize(final Context context, final List<File> dirs,
                                      final SizeCallback callback) {
        // The context is held weakly. If it is cleared before delivery, nothing is reported.
        final WeakReference<Context> contextRef = new WeakReference<>(context);

        // The job runs only after any earlier job on the same executor; jobs still queued when
        // cancelClean calls shutdownNow never run.
        executor.execute(() -> {
            try {
                long size = 0;
                for (File dir : dirs) {
                    size += calculateDirSize(dir);
                    // Summing stops once the worker is interrupted, as by shutdownNow, and the
                    // partial total is still posted.
                    if (Thread.currentThread().isInterrupted()) {
                        break;
                    }
                }

                final long finalSize = size;
                mainHandler.post(() -> {
                    Context ctx = contextRef.get();
                    SizeCallback cb = callback;
                    if (ctx != null && cb != null) {
                        cb.onResult(Formatter.formatFileSize(ctx, finalSize), finalSize);
                    }
                });
            } catch (final Exception e) {
                // Any exception from the walk is reported by its message, which may be null.
                mainHandler.post(() -> {
                    SizeCallback cb = callback;
                    if (cb != null) {
                        cb.onError(e.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Sums the lengths of regular files depth first; directories add nothing themselves. A null or
     * missing directory, or one whose listFiles returns null, counts as 0.
     */
    private static long calculateDirSize(File dir) {
        long size = 0;
        if (dir == null || !dir.exists()) return size;

        File[] files = dir.listFiles();
        if (files == null) return 0;

        for (File file : files) {
            if (Thread.currentThread().isInterrupted()) {
                break;
            }
            size += file.isDirectory() ?
                    calculateDirSize(file) :
                    file.length();
        }
        return size;
    }

    // 取消当前操作
    public static void cancelClean() {
        // shutdownNow interrupts the running job and discards queued ones; because the field is
        // volatile, later submissions from any thread use the fresh executor assigned next.
        executor.shutdownNow();
        executor = Executors.newSingleThreadExecutor();
        // Clearing the flag here lets a new clean start at once; the interrupted job still posts
        // its own completion or error, and that post also clears the flag.
        isCleaning.set(false);
    }

    // 清理缓存
    public static void cleanCache(Context context, long olderThan, FilenameFilter filter,
                                  CleanCallback callback) {
        cleanDirs(context, getCacheDirs(context), olderThan, filter, callback);
    }

    // 清理文件
    public static void cleanFiles(Context context, long olderThan, FilenameFilter filter,
                                  CleanCallback callback) {
        if (!hasStorageAccess(context)) {
            callback.onError("Storage permission required");
            return;
        }
        cleanDirs(context, getFileDirs(context), olderThan, filter, callback);
    }

    private static void cleanDirs(final Context context, final List<File> dirs,
                                  final long olderThan, final FilenameFilter filter,
                                  final CleanCallback callback) {
        // Rejects a new clean while an accepted one is unfinished; the rejection is delivered
        // synchronously on the caller's thread.
        if (isCleaning.get()) {
            callback.onError("Another clean operation is in progress");
            return;
        }

        isCleaning.set(true);
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        // Progress goes through this weak reference, so a collected callback only misses progress;
        // onComplete and onError use the strongly captured callback.
        final WeakReference<CleanCallback> callbackRef = new WeakReference<>(callback);

        executor.execute(() -> {
            try {
                // 预计算文件总数
                int totalFiles = calculateTotalFiles(dirs, filter, olderThan);
                ProgressTracker tracker = new ProgressTracker(totalFiles);

                // 清理文件并跟踪进度
                CleanResult result = new CleanResult(0, 0);
                for (File dir : dirs) {
                    // 每次处理一个目录
                    CleanResult dirResult = processDirectory(
                            dir, olderThan, filter, tracker, callbackRef);
                    result = result.combine(dirResult);

                    // 检查中断状态
                    if (Thread.interrupted()) {
                        break;
                    }
                }

                final CleanResult finalResult = result;
                mainHandler.post(() -> {
                    // The callback runs before the flag clears, so a clean started from inside
                    // onComplete is rejected as still in progress.
                    callback.onComplete(finalResult.getDeleted(), finalResult.getFreed());
                    isCleaning.set(false);
                });
            } catch (final Exception e) {
                mainHandler.post(() -> {
                    callback.onError(e.getMessage());
                    isCleaning.set(false);
                });
            }
        });
    }

    // 计算文件总数
    private static int calculateTotalFiles(List<File> dirs, FilenameFilter filter, long olderThan) {
        int count = 0;
        for (File dir : dirs) {
            count += countFiles(dir, filter, olderThan);
        }
        return count;
    }

    /**
     * Counts only regular files that pass the filter, which is given the parent and the name, and
     * that were modified before olderThan. These are the same tests processDirectory and
     * processFile apply before deleting.
     */
    private static int countFiles(File dir, FilenameFilter filter, long olderThan) {
        int count = 0;
        if (dir == null || !dir.exists()) return count;

        File[] files = dir.listFiles();
        if (files == null) return count;

        for (File file : files) {
            if (file.isDirectory()) {
                count += countFiles(file, filter, olderThan);
            } else if ((filter == null || filter.accept(file.getParentFile(), file.getName()))
                    && file.lastModified() < olderThan) {
                count++;
            }
        }
        return count;
    }

    // 递归清理逻辑（带进度限流）
    private static CleanResult processDirectory(File dir, final long olderThan,
                                                final FilenameFilter filter,
                                                final ProgressTracker tracker,
                                                WeakReference<CleanCallback> callbackRef) {
        // Returns totals for this subtree; updateCounter is local, so each recursive call
        // throttles its own progress posts apart from its parent's.
        if (dir == null || !dir.exists()) return new CleanResult(0, 0);

        CleanResult result = new CleanResult(0, 0);
        // 遍历目录
        File[] files = dir.listFiles();
        if (files == null) return result;

        int updateCounter = 0;

        for (File file : files) {
            // 检查取消请求
            if (Thread.currentThread().isInterrupted()) {
                Log.d(TAG, "Cleaning interrupted");
                return new CleanResult(0, 0);
            }

            if (file.isDirectory()) {
                // 递归处理子目录
                CleanResult dirResult = processDirectory(file, olderThan, filter, tracker, callbackRef);
                result = result.combine(dirResult);
                // 空目录清理
                deleteIfEmpty(file);
            } else {
                // 应用文件名过滤器
                if (filter == null || filter.accept(file.getParentFile(), file.getName())) {
                    CleanResult fileResult = processFile(file, olderThan);
                    result = result.combine(fileResult);

                    // 处理文件操作
                    if (fileResult.getDeleted() > 0) {
                        // Only successful deletions advance the tracker and the throttle counter;
                        // skipped and failed files do not.
                        tracker.increment();
                        updateCounter++;
                    }
                }
            }

            // 限流进度更新
            if (updateCounter >= PROGRESS_UPDATE_THRESHOLD) {
                updateProgress(tracker, callbackRef);
                updateCounter = 0;
            }
        }

        // 最终进度更新
        if (updateCounter > 0) {
            updateProgress(tracker, callbackRef);
        }

        return result;
    }

    // 进度跟踪器类
    private static class ProgressTracker {
        /**
         * The total comes fixed from the pre-count; the worker bumps processed, and startTime
         * anchors the speed estimate.
         */
        private final int total;
        private int processed;
        private final long startTime;

        ProgressTracker(int total) {
            this.total = total;
            this.startTime = System.currentTimeMillis();
        }

        /**
         * Synchronized because the worker writes processed while progress tasks on the main thread
         * read it.
         */
        synchronized void increment() {
            processed++;
        }

        synchronized int getProcessed() {
            return processed;
        }

        int getTotal() {
            return total;
        }

        /**
         * Gives deletions per second since construction; for example, 50 deletions in 5 seconds
         * gives 10. It is 0 until any time has elapsed.
         */
        float getSpeed() {
            float elapsed = (System.currentTimeMillis() - startTime) / 1000f;
            return elapsed > 0 ? processed / elapsed : 0;
        }

        /**
         * Gives seconds left as remaining files divided by speed: with total 200, processed 50 and
         * speed 10, the result is 15. A value of -1 means no estimate yet.
         */
        long getRemainingTime() {
            if (processed == 0) return -1;
            float speed = getSpeed();
            return speed > 0 ? (long) ((total - processed) / speed) : -1;
        }
    }

    // 更新进度到主线程
    private static void updateProgress(ProgressTracker tracker,
                                       WeakReference<CleanCallback> callbackRef) {
        // The tracker is read when the posted task runs, not when it is queued, so the numbers may
        // already include later deletions.
        mainHandler.post(() -> {
            CleanCallback cb = callbackRef.get();
            if (cb != null) {
                float speed = tracker.getSpeed();
                long remaining = tracker.getRemainingTime();
                cb.onProgress(
                        tracker.getProcessed(),
                        tracker.getTotal(),
                        speed,
                        remaining
                );
            }
        });
    }

    /**
     * The length is read before deleting because a deleted file reports 0; a newer file or a
     * failed delete yields an empty result.
     */
    private static CleanResult processFile(File file, long olderThan) {
        if (file.lastModified() < olderThan) {
            long size = file.length();
            if (file.delete()) {
                Log.v(TAG, "Deleted: " + file.getAbsolutePath());
                return new CleanResult(1, size);
            }
        }
        return new CleanResult(0, 0);
    }

    /**
     * A null listing, such as from an unreadable folder, is treated as empty, so delete is
     * attempted; File.delete does not remove a non-empty directory.
     */
    private static void deleteIfEmpty(File dir) {
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files == null || files.length == 0) {
                if (dir.delete()) {
                    Log.v(TAG, "Deleted empty directory: " + dir.getAbsolutePath());
                }
            }
        }
    }

    // 权限检查
    public static boolean hasStorageAccess(Context context) {
        if (context == null) return false;

        // Below Android 11 the legacy write permission is checked; from Android 11 the app-specific
        // directories used here need no permission. Only the file-directory operations check
        // this; cache operations do not.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return ContextCompat.checkSelfPermission(context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED;
        } else {
            return true;
        }
    }

    // 回调接口
    public interface SizeCallback {
        /**
         * Delivered on the main thread with the size formatted by Formatter.formatFileSize plus
         * the raw byte count.
         */
        void onResult(String sizeString, long sizeBytes);
        void onError(String message);
    }

    public interface CleanCallback {
        /**
         * Called on the main thread at most once per ten deletions in a directory, plus a final
         * call; remainingTime is in seconds, or -1 when unknown.
         */
        void onProgress(int current, int total,
                        float speed,
                        long remainingTime);
        /**
         * Called once on the main thread with the total files deleted and bytes freed.
         */
        void onComplete(int count, long bytes);
        void onError(String message);
    }

    // 清理结果容器
    private static class CleanResult {
        /**
         * Immutable; combine returns a new instance that sums both counts, so results merge up the
         * recursion without shared state.
         */
        private final int deleted;
        private final long freed;

        public CleanResult(int deleted, long freed) {
            this.deleted = deleted;
            this.freed = freed;
        }

        public int getDeleted() { return deleted; }
        public long getFreed() { return freed; }

        CleanResult combine(CleanResult other) {
            return new CleanResult(
                    this.deleted + other.deleted,
                    this.freed + other.freed
            );
        }
    }
}
