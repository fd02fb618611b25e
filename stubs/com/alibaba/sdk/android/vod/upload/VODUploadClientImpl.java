// Stand-in for Aliyun VOD upload's client (not served here; the VOD upload service can't be had).
// start() reports onUploadStarted for each added file, so the app can hand over its auth and address.
// When that address is a local http URL (127.0.0.1 / localhost, e.g. a local stand-in server), the
// file is PUT there; otherwise, and on any failure, onUploadFailed says the service is unreachable.
// Every callback runs on the main looper.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VODUploadClientImpl implements VODUploadClient {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> files = new ArrayList<>();
    private final Map<UploadFileInfo, String> addresses = new HashMap<>();
    private VODUploadCallback callback;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath, vodInfo));
    }

    @Override
    public void start() {
        for (UploadFileInfo info : files) {
            main.post(() -> {
                callback.onUploadStarted(info);
                upload(info);
            });
        }
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        addresses.put(info, uploadAddress);
    }

    /** Credentials never expire here, so there is no paused upload to resume. */
    @Override
    public void resumeWithAuth(String uploadAuth) {
    }

    private void upload(UploadFileInfo info) {
        String address = addresses.get(info);
        String host = address == null ? null : Uri.parse(address).getHost();
        if (!"127.0.0.1".equals(host) && !"localhost".equals(host)) {
            callback.onUploadFailed(info, "ServiceUnreachable", "the VOD upload service can't be reached from here");
            return;
        }
        new Thread(() -> {
            File file = new File(info.getFilePath());
            long total = file.length();
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
                conn.setRequestMethod("PUT");
                conn.setDoOutput(true);
                conn.setFixedLengthStreamingMode(total);
                long sent = 0;
                try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
                    byte[] buf = new byte[64 * 1024];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        sent += n;
                        final long done = sent;
                        main.post(() -> callback.onUploadProgress(info, done, total));
                    }
                }
                int code = conn.getResponseCode();
                conn.disconnect();
                if (code / 100 == 2) {
                    main.post(() -> callback.onUploadSucceed(info, new VodUploadResult()));
                } else {
                    main.post(() -> callback.onUploadFailed(info, String.valueOf(code), "upload answered HTTP " + code));
                }
            } catch (Exception e) {
                main.post(() -> callback.onUploadFailed(info, "ServiceUnreachable", String.valueOf(e)));
            }
        }).start();
    }
}
