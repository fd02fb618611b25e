/*
 * The tap handler and onStatePlaying share speedIndex. A tap while playing changes the speed at
 * once. A tap at any other moment only moves the index and the label, and onStatePlaying applies
 * the stored speed when playback next reaches the playing state.
 */
package com.dorrivik.yqb.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

/**
 * The standard JiaoZi player with a playback-speed button in its bottom bar (each tap steps
 * through SPEEDS) and a listener told when a video plays to its end.
 */
public class JzvdStdSpeed extends JzvdStd {
    /**
     * Index 0 is 1x. Taps step through 1.25, 1.5, 2 and 0.75, then wrap back to 1.
     */
    private static final float[] SPEEDS = {1f, 1.25f, 1.5f, 2f, 0.75f};

    private TextView tvSpeed;
    private int speedIndex;
    private OnPlayListener onPlayListener;

    public JzvdStdSpeed(Context context) {
        super(context);
    }

    public JzvdStdSpeed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        tvSpeed = new TextView(context);
        tvSpeed.setText("倍速");
        tvSpeed.setTextColor(Color.WHITE);
        tvSpeed.setTextSize(14);
        tvSpeed.setGravity(Gravity.CENTER);
        tvSpeed.setPadding(20, 0, 20, 0);
        tvSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From 0.75 at index 4, (4 + 1) % 5 gives 0, which is 1x again. The label comes
                // from Float concatenation, so it reads "1.0X" or "1.25X".
                speedIndex = (speedIndex + 1) % SPEEDS.length;
                tvSpeed.setText(SPEEDS[speedIndex] + "X");
                if (mediaInterface != null && state == STATE_PLAYING) {
                    mediaInterface.setSpeed(SPEEDS[speedIndex]);
                }
            }
        });
        // Adding at the fullscreen button's current index puts the speed label just before that
        // button in the bottom bar.
        bottomContainer.addView(tvSpeed, bottomContainer.indexOfChild(fullscreenButton),
                new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // The speed is set again only when it is not the 1x entry.
        if (speedIndex != 0) {
            mediaInterface.setSpeed(SPEEDS[speedIndex]);
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (onPlayListener != null) {
            onPlayListener.onPlayComplete();
        }
    }

    public void setOnPlayListener(OnPlayListener onPlayListener) {
        this.onPlayListener = onPlayListener;
    }

    public interface OnPlayListener {
        void onPlayComplete();
    }
}
