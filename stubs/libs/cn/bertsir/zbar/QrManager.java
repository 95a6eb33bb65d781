// Stand-in for the ZBar QR scanner library (cn.bertsir.zbar, a camera scanner, not served by any
// registry). There is no camera: a scan reads the text of the system property "zbar.scan.content"
// and hands it to the callback on the main thread; without that setting the scan ends with no
// result, as when the user leaves the scan screen.
package cn.bertsir.zbar;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class QrManager {
    private static final QrManager INSTANCE = new QrManager();

    public interface OnScanResultCallback {
        void onScanSuccess(Qr.ScanResult result);
    }

    public static QrManager getInstance() {
        return INSTANCE;
    }

    public QrManager init(QrConfig config) {
        return this;
    }

    public void startScan(Activity activity, final OnScanResultCallback callback) {
        final String content = System.getProperty("zbar.scan.content");
        if (content != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onScanSuccess(new Qr.ScanResult(content)));
        }
    }
}
