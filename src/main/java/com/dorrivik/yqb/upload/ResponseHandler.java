/*
 * Connects Android's Handler to the abstract ProgressHandler, so messages posted from any thread
 * are processed on the thread of the chosen looper.
 */
package com.dorrivik.yqb.upload;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Delivers messages on the given looper to the ProgressHandler's handleMessage.
 */
public class ResponseHandler extends Handler {

    /**
     * Set once in the constructor; handleMessage calls it without a null check.
     */
    private final ProgressHandler mProgressHandler;

    public ResponseHandler(ProgressHandler mProgressHandler, Looper looper) {
        super(looper);
        this.mProgressHandler = mProgressHandler;
    }

    @Override
    public void handleMessage(Message msg) {
        mProgressHandler.handleMessage(msg);
    }
}
