/*
 * Moves download progress onto the main thread. sendMessage posts each ProgressBean through a
 * handler bound to the main looper, and handleMessage unpacks it into an onProgress call with the
 * bytes read, the total length and the done flag.
 */
package com.dorrivik.yqb.upload;

import android.os.Looper;
import android.os.Message;

/**
 * 下载进度处理器
 * <br>
 * 将下载进度反馈到主线程
 */
public abstract class DownloadProgressHandler extends ProgressHandler {

    protected ResponseHandler mHandler = new ResponseHandler(this, Looper.getMainLooper());//页面UI消息管理

    /**
     * Only this what code is handled; handleMessage ignores messages with any other code.
     */
    private static final int DOWNLOAD_PROGRESS = 1;//下载进度

    @Override
    protected void sendMessage(ProgressBean progressBean) {//进度反馈
        mHandler.obtainMessage(DOWNLOAD_PROGRESS, progressBean).sendToTarget();//通过Handler将进度传递给主线程
    }

    @Override
    protected void handleMessage(Message msg) {//反馈数据处理
        switch (msg.what) {
            case DOWNLOAD_PROGRESS:
                ProgressBean pb = (ProgressBean) msg.obj;
                onProgress(pb.getBytesRead(), pb.getContentLength(), pb.isDone());//获取下载进度
                break;
        }
    }

}
