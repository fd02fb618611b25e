package com.dorrivik.yqb.ui.activity;

import android.os.Bundle;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.utils.GlideUtil;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Plays the one video of the "video" extra, with "videoImage" as its cover.
 */
public class VideoPlayActivity extends BaseFragAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_video_play_one);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();

        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        JzvdStd videoPlayer = findViewById(R.id.videoPlayer);
        videoPlayer.setUp(getIntent().getStringExtra("video"), "");
        GlideUtil.setImag(this, getIntent().getStringExtra("videoImage"), videoPlayer.posterImageView);
        videoPlayer.startVideo();
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }
}
