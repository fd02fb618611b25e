// Stand-in for AllenVersionChecker v2's download request (not served here; no update download is done here).
// executeMission records the request in the log; it shows nothing and touches no network.
package com.allenliu.versionchecklib.v2.builder;

import android.content.Context;
import android.util.Log;

public class DownloadBuilder {
    private final UIData uiData;
    private NotificationBuilder notificationBuilder;
    private boolean showDownloadingDialog = true;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setNotificationBuilder(NotificationBuilder notificationBuilder) {
        this.notificationBuilder = notificationBuilder;
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean show) {
        this.showDownloadingDialog = show;
        return this;
    }

    public void executeMission(Context context) {
        Log.i("AllenVersionChecker", "update download requested (not performed here): " + uiData.getDownloadUrl());
    }
}
