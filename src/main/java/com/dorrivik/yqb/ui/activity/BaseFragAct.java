package com.dorrivik.yqb.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrivik.yqb.GlobalBeans;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.utils.SharePrefUtil;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Base of the app's activities: the app-wide beans, the event bus and the signed-in user's id.
 */
public class BaseFragAct extends AppCompatActivity {
    protected ImmersionBar mImmersionBar;
    protected GlobalBeans beans;
    protected EventCenter eventCenter;
    protected String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MainActivity's exit (sign-out) drops the beans; a screen opened after it makes them anew
        if (GlobalBeans.getSelf() == null) {
            GlobalBeans.initForMainUI(getApplication());
        }
        beans = GlobalBeans.getSelf();
        eventCenter = beans.getEventCenter();
        userId = SharePrefUtil.getString(this, "uid", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this instanceof EventCenter.EventListener) {
            for (EventCenter.EventType t : EventCenter.EventType.values()) {
                eventCenter.unregistEvent((EventCenter.EventListener) this, t);
            }
        }
    }
}
