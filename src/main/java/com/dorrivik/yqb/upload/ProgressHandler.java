package com.dorrivik.yqb.upload;

import android.os.Message;

/**
 * 进度处理器: sendMessage hands a ProgressBean to the thread that handleMessage runs on, which
 * reports it through onProgress.
 */
public abstract class ProgressHandler {

    protected abstract void sendMessage(ProgressBean progressBean);

    protected abstract void handleMessage(Message msg);

    protected abstract void onProgress(long bytesRead, long contentLength, boolean done);
}
