// Stand-in for the iFlytek update SDK (an update service, not served by any registry): receives
// the result of an update check (error code 0 means success).
package com.iflytek.autoupdate;

public interface IFlytekUpdateListener {
    void onResult(int errorCode, UpdateInfo result);
}
