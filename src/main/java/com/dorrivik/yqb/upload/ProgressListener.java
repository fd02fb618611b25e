/*
 * Callback that receives the bytes read so far, the total length, and whether the download has
 * finished.
 */
package com.dorrivik.yqb.upload;

/**
 * 下载进度监听接口
 */
public interface ProgressListener {
    void onProgress(long bytesRead, long contentLength, boolean done);
}
