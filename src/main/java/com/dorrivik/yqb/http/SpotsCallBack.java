/*
 * A BaseCallback that ties a ProgressDialog to the request: onBeforeRequest shows it, and
 * onFailure or onResponse dismisses it. Subclasses therefore only write onSuccess and onError.
 * onFailure also shows the httperror string as a toast.
 */
package com.dorrivik.yqb.http;

import android.app.ProgressDialog;
import android.content.Context;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.utils.ToastUtil;

import okhttp3.Request;
import okhttp3.Response;

/**
 * BaseCallback that shows a loading dialog while the request runs, and says so when it fails.
 */
public abstract class SpotsCallBack<T> extends BaseCallback<T> {
    private final ProgressDialog spotsDialog;

    public SpotsCallBack(Context context) {
        spotsDialog = new ProgressDialog(context);
        spotsDialog.setMessage("加载中...");
        // Touching outside does not close the dialog; nothing here stops the back key from
        // cancelling it.
        spotsDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onBeforeRequest(Request request) {
        spotsDialog.show();
    }

    @Override
    public void onFailure(Request request, Exception e) {
        dismissSpots();
        // The string resource is read through the dialog's Context, the only Context this class
        // keeps.
        ToastUtil.show(spotsDialog.getContext().getString(R.string.httperror));
    }

    @Override
    public void onResponse(Response response) {
        dismissSpots();
    }

    private void dismissSpots() {
        // Dismisses only if the dialog is currently showing.
        if (spotsDialog.isShowing()) {
            spotsDialog.dismiss();
        }
    }
}
