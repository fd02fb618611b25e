// Stand-in for the SnapUpCountDownTimerView module (com.aesion.snapupdowntimerview), which no registry here serves
// (it only exists as a local Gradle module). Written from the app's calls: shows the time left as HH:MM:SS, counts
// down once a second with a Handler after start(), and calls the OnFinishListener when it reaches zero.
package com.aesion.snapupdowntimerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

public class SnapUpCountDownTimerView extends AppCompatTextView {

    public interface OnFinishListener {
        void onfinish();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long secondsLeft;
    private OnFinishListener onFinishListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft > 0) {
                secondsLeft--;
            }
            show();
            if (secondsLeft > 0) {
                handler.postDelayed(this, 1000);
            } else if (onFinishListener != null) {
                onFinishListener.onfinish();
            }
        }
    };

    public SnapUpCountDownTimerView(Context context) {
        super(context);
    }

    public SnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(int hour, int min, int sec) {
        secondsLeft = hour * 3600L + min * 60L + sec;
        show();
    }

    public void start() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    private void show() {
        setText(String.format(Locale.US, "%02d:%02d:%02d", secondsLeft / 3600, secondsLeft / 60 % 60, secondsLeft % 60));
    }
}
