/*
 * Plays one video full screen. The URL comes from the "video" extra, and the "videoImage" extra is
 * loaded as the player's poster. Playback starts as soon as the screen is created. The back key
 * goes to the player first, and onPause releases every player.
 */
package com.dorrivik.yqb.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.utils.GlideUtil;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Plays the one video of the "video" extra, with "videoImage" as its cover.
 */
public class VideoPlayActivity extends BaseFragAct implements View.OnClickListener {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.videoPlayer)
    JzvdStd videoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_video_play_one);
        ButterKnife.bind(this);
        // initView runs only here, so the video is set up and started once per activity instance.
        initView();
    }

    private void initView() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();

        ivBack.setOnClickListener(this);
        // The second argument is the player's title, left empty; setUp must come before
        // startVideo.
        videoPlayer.setUp(getIntent().getStringExtra("video"), "");
        // Loads the cover into the player's own poster view, which shows until frames arrive.
        GlideUtil.setImag(this, getIntent().getStringExtra("videoImage"), videoPlayer.posterImageView);
        videoPlayer.startVideo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player handled the key itself; the activity then
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases all Jzvd players, not just this one, and because startVideo runs only from
        // onCreate, coming back to the screen does not restart playback.
        Jzvd.releaseAllVideos();
    }
}
