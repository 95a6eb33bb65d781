// Stand-in for OkServer 2 (com.lzy.okserver, not served by any registry), written from this app's callers; downloads go out through OkGo's okhttp3 client.
package com.lzy.okserver.download;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches one URL into OkDownload's folder on a background thread and tells the registered listeners (main
 * thread) about start, progress in bytes, error, finish and removal. The file is written from the start each
 * time the task starts.
 */
public class DownloadTask {
    private final String tag;
    private final Request<File, ? extends Request> request;
    private final List<DownloadListener> listeners = new ArrayList<>();
    private final Progress progress = new Progress();
    private String fileName;
    private volatile Call call;
    private volatile boolean running;

    public DownloadTask(String tag, Request<File, ? extends Request> request) {
        this.tag = tag;
        this.request = request;
    }

    /** Keeps the task (in memory; there is no database). */
    public DownloadTask save() {
        return this;
    }

    public DownloadTask fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        // Listeners with equal tags are all kept here, whereas OkServer keys its listeners by tag,
        // so there a second register with the same tag replaces the first.
        if (listener != null) listeners.add(listener);
        return this;
    }

    public void unRegister(DownloadListener listener) {
        listeners.remove(listener);
    }

    /** Drops the listeners registered under that tag. */
    public void unRegister(String tag) {
        for (DownloadListener listener : new ArrayList<>(listeners)) {
            if (tag.equals(listener.tag)) listeners.remove(listener);
        }
    }

    public void start() {
        if (running) return;
        running = true;
        // Each start gets a thread of its own, so any number of tasks download at once; OkServer
        // instead queues tasks on the download thread pool of OkDownload.
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }, "OkDownload-" + tag).start();
    }

    /** Stops the task, drops it from OkDownload and reports onRemove; the file stays. */
    public void remove() {
        Call current = call;
        running = false;
        if (current != null) current.cancel();
        OkDownload.getInstance().removeTask(tag);
        final Progress snapshot = snapshot();
        OkGo.getInstance().runOnMain(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : new ArrayList<>(listeners)) listener.onRemove(snapshot);
            }
        });
    }

    private void download() {
        progress.currentSize = 0;
        progress.totalSize = -1;
        post(0);
        try {
            call = request.getRawCall();
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
                String folder = OkDownload.getInstance().getFolder();
                File dir = new File(folder == null ? System.getProperty("java.io.tmpdir") : folder);
                dir.mkdirs();
                String name = fileName;
                if (name == null || name.isEmpty()) {
                    List<String> segments = response.request().url().pathSegments();
                    // The name comes only from the last URL path segment; a Content-Disposition
                    // header of the response is not read.
                    name = segments.get(segments.size() - 1);
                    if (name.isEmpty()) name = "download_" + System.currentTimeMillis();
                }
                File file = new File(dir, name);
                progress.totalSize = body.contentLength();
                long lastReport = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (!running) return;
                        out.write(buffer, 0, n);
                        progress.currentSize += n;
                        long now = System.currentTimeMillis();
                        if (now - lastReport >= 100) {
                            lastReport = now;
                            post(1);
                        }
                    }
                }
                if (progress.totalSize < 0) progress.totalSize = progress.currentSize;
                post(1);
                running = false;
                final Progress snapshot = snapshot();
                final File done = file;
                OkGo.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        for (DownloadListener listener : new ArrayList<>(listeners)) listener.onFinish(done, snapshot);
                    }
                });
            }
        } catch (Exception e) {
            if (!running) return;
            running = false;
            post(2);
        }
    }

    /** 0 start, 1 progress, 2 error. */
    private void post(final int event) {
        final Progress snapshot = snapshot();
        OkGo.getInstance().runOnMain(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : new ArrayList<>(listeners)) {
                    if (event == 0) listener.onStart(snapshot);
                    else if (event == 1) listener.onProgress(snapshot);
                    else listener.onError(snapshot);
                }
            }
        });
    }

    /**
     * Only the two sizes are copied; fraction, speed, status and the exception of an error stay at
     * their defaults in every Progress that listeners get, while OkServer fills them in.
     */
    private Progress snapshot() {
        Progress copy = new Progress();
        copy.currentSize = progress.currentSize;
        copy.totalSize = progress.totalSize;
        return copy;
    }
}
