package com.dorrivik.yqb.view;

import android.app.Dialog;
import android.content.Context;

import com.dorrivik.yqb.R;

/**
 * A spinner over the screen while work runs; only the caller's dismiss() closes it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.Theme_dialog);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
    }
}
