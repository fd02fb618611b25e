package com.dorrivik.yqb.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts on the application Context (set by HcbApp); a new one replaces the one showing.
 */
public class ToastUtil {
    private static Context context;
    private static Toast toast;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void show(CharSequence text) {
        cancel();
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
