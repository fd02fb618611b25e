package com.dorrivik.yqb.widget.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorrivik.yqb.R;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * The cover of one page of the swipe video feed. Its thumbnail, the child R.id.iv_thumb declared
 * in the page layout, hides the player until the video is past preparing, and shows again when
 * the player goes back to idle.
 */
public class TikTokView extends FrameLayout implements IControlComponent {
    private ImageView ivThumb;

    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ivThumb = findViewById(R.id.iv_thumb);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        boolean showThumb = playState == VideoView.STATE_IDLE || playState == VideoView.STATE_PREPARING;
        ivThumb.setVisibility(showThumb ? VISIBLE : GONE);
    }
}
