/*
 * Keeps one process-wide FragmentActivity reference that callers store and later fetch through
 * static methods.
 */
package com.dorrivik.yqb.biz;

import androidx.fragment.app.FragmentActivity;

/**
 * 跟踪获取当前Activity实例对象
 */
public class ActivityWatcher {
    /**
     * Null until the first setCurAct call; each later call replaces it.
     */
    private static FragmentActivity curAct;

    public static void setCurAct(FragmentActivity curAct) {
        ActivityWatcher.curAct = curAct;

    }

    /**
     * May return null, so callers must check.
     */
    public static FragmentActivity curAct() {
        return curAct;
    }
}
