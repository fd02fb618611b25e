/*
 * On a new thread, copies the bytes from the URL into a new timestamped file in DCIM, then asks
 * the media scanner to index it. Toasts for success or failure are posted to the main looper, so
 * the worker thread never touches the UI itself.
 */
package com.dorrivik.yqb.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Saves a video from its URL into the public DCIM folder on a background thread and adds it to
 * the gallery; the result is said in a toast.
 */
public class DownloadVideoUtil {

    public static void downMp4(Context context, final String url) {
        // The thread keeps only the application context, so a closed activity is not held for as
        // long as the download runs.
        final Context appContext = context.getApplicationContext();
        final Handler handler = new Handler(Looper.getMainLooper());
        ToastUtil.show("开始下载");
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                File file = new File(dir, "VID_" + System.currentTimeMillis() + ".mp4");
                try (InputStream in = new URL(url).openStream()) {
                    // The directory is created only after the URL has opened, so a failed
                    // connection creates nothing.
                    dir.mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                    MediaScannerConnection.scanFile(appContext, new String[]{file.getAbsolutePath()}, null, null);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show("视频已保存到相册");
                        }
                    });
                } catch (Exception e) {
                    // Any failure, whether network or disk, deletes the partly written file so
                    // that no broken video stays in DCIM.
                    file.delete();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show("下载失败");
                        }
                    });
                }
            }
        }).start();
    }
}
