package com.dorrivik.yqb.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The JiaoZi player of the swipe video feed; it tells a listener each time playback pauses or
 * (re)starts. Preloading and startVideoAfterPreloading() come from Jzvd.
 */
public class JzvdStdTikTok extends JzvdStd {
    private OnPlayChangeListener onPlayChangeListener;

    public JzvdStdTikTok(Context context) {
        super(context);
    }

    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (onPlayChangeListener != null) {
            onPlayChangeListener.onPlaying();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (onPlayChangeListener != null) {
            onPlayChangeListener.onPause();
        }
    }

    public void setOnPlayChangeListener(OnPlayChangeListener onPlayChangeListener) {
        this.onPlayChangeListener = onPlayChangeListener;
    }

    public interface OnPlayChangeListener {
        void onPause();

        void onPlaying();
    }
}
