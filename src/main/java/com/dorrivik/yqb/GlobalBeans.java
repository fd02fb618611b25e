package com.dorrivik.yqb;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.dorrivik.yqb.biz.EventCenter;

/**
 * App-wide objects of the UI: a main-thread Handler and the event bus. Null until initForMainUI.
 */
public class GlobalBeans {
    private static GlobalBeans self;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final EventCenter eventCenter = new EventCenter();

    public static GlobalBeans getSelf() {
        return self;
    }

    public static void initForMainUI(Application app) {
        self = new GlobalBeans();
    }

    public Handler getHandler() {
        return handler;
    }

    public EventCenter getEventCenter() {
        return eventCenter;
    }

    /**
     * Drops pending UI tasks and the instance; the next initForMainUI makes a new one.
     */
    public void onTerminate() {
        handler.removeCallbacksAndMessages(null);
        self = null;
    }
}
