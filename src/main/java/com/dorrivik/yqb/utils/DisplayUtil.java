/*
 * Converts dp to pixels through AppUtil.dip2px, which rounds to the nearest pixel.
 */
package com.dorrivik.yqb.utils;

import android.content.Context;

public class DisplayUtil {

    public static int dip2px(Context context, int dp) {
        return AppUtil.dip2px(context, dp);
    }
}
