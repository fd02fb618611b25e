package com.dorrivik.yqb.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dorrivik.yqb.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 消息: the chat list of the IM service. The IM stand-in keeps no conversations, so the screen shows
 * its title bar only.
 */
public class MessageActivity extends BaseFragAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_act_title);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
        ((TextView) findViewById(R.id.titleTv)).setText("消息");
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
    }
}
