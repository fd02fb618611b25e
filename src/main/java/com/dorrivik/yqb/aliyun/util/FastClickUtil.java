package com.dorrivik.yqb.aliyun.util;

import android.os.SystemClock;

public class FastClickUtil {

    private static final long MIN_INTERVAL = 1000;
    private static String lastTag;
    private static long lastTime;

    /**
     * True when the same tag was let through less than a second ago; the caller then does not
     * open the activity again.
     */
    public static boolean isFastClickActivity(String tag) {
        long now = SystemClock.elapsedRealtime();
        if (tag.equals(lastTag) && now - lastTime < MIN_INTERVAL) {
            return true;
        }
        lastTag = tag;
        lastTime = now;
        return false;
    }
}
