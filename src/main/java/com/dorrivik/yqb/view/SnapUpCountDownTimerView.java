/*
 * setTime stores the span in millis and shows it at once. start counts down from whatever span
 * setTime last stored. Calling start again restarts from that full span, not from the time left.
 * Detaching the view cancels the countdown.
 */
package com.dorrivik.yqb.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A countdown shown as "HH:mm:ss" (the live rooms' lucky-bag timer). setTime sets the span,
 * start() runs it down to zero, then the finish listener is called.
 */
public class SnapUpCountDownTimerView extends AppCompatTextView {
    private long millis;
    private CountDownTimer timer;
    private OnFinishListener onFinishListener;

    public SnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(int hour, int min, int sec) {
        // 60L keeps the arithmetic in long. 1 h 2 min 3 s gives (62 × 60 + 3) × 1000 = 3,723,000
        // ms.
        millis = ((hour * 60L + min) * 60 + sec) * 1000;
        show(millis);
    }

    public void start() {
        // Cancelling the old timer keeps a restart from leaving two countdowns writing the text
        // and firing the listener.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                show(0);
                if (onFinishListener != null) {
                    onFinishListener.onfinish();
                }
            }
        }.start();
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A timer cancelled here never reaches onFinish, so the listener is not called.
        if (timer != null) {
            timer.cancel();
        }
    }

    private void show(long millisLeft) {
        // Rounds up to whole seconds. 3,722,400 ms left shows 01:02:03, and only 0 shows 00:00:00.
        long seconds = (millisLeft + 999) / 1000;
        setText(String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60));
    }

    public interface OnFinishListener {
        void onfinish();
    }
}
