// Stand-in for the iFlytek update SDK (an update service, not served by any registry): the answer
// of an update check.
package com.iflytek.autoupdate;

public class UpdateInfo {
    private final UpdateType updateType;
    private final String updateDetail;

    public UpdateInfo(UpdateType updateType, String updateDetail) {
        this.updateType = updateType;
        this.updateDetail = updateDetail;
    }

    public UpdateType getUpdateType() {
        return updateType;
    }

    public String getUpdateDetail() {
        return updateDetail;
    }
}
