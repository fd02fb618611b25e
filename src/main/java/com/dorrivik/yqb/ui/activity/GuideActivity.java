/*
 * Shows an advert image on launch and moves on to MainActivity after a short countdown, or at once
 * when the user taps tvNext; tapping the advert also opens that product's detail screen. The image
 * string and product id are read from shared preferences in onCreate, and a handler starts a Timer
 * 400 ms later that runs the countdown task on the timer's own thread. Both click handlers and
 * onDestroy cancel the single shared TimerTask so it cannot navigate again later.
 */
package com.dorrivik.yqb.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.SharePrefUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GuideActivity extends BaseFragAct {
    @BindView(R.id.ivAdImage)
    ImageView ivAdImage;
    @BindView(R.id.tvNext)
    TextView tvNext;

    /**
     * Tick period in milliseconds for the countdown timer.
     */
    private static final int SECOND = 1000;

    private Handler uiHandler;
    private Timer timer;
    Context context;
    List<Integer> guides = new ArrayList<>();

    /**
     * Ticks left before navigating: starting at 3, the ticks at 0, 1 and 2 s decrement it to 0 and
     * the tick at 3 s opens MainActivity, about 3.4 s after onCreate counting the 400 ms delay.
     */
    private int downCount = 3;

    // Counts down once per tick, then opens the main screen
    private final TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            if (downCount > 0) {
                downCount--;
            } else {
                ActivitySwitcher.start(GuideActivity.this, MainActivity.class);
                finish();
                cancel();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
        context = this;


        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerTask.cancel();
                ActivitySwitcher.start(GuideActivity.this, MainActivity.class);
                finish();
            }
        });

        ivAdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerTask.cancel();
                ActivitySwitcher.start(GuideActivity.this, MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("Id", productId);
                ActivitySwitcher.start(GuideActivity.this, GoodsDetailActivity.class, bundle);
                finish();
            }
        });

        image = SharePrefUtil.getString(this, "adimage", "");
        // Read before any click can arrive, so the advert listener above sees the stored product
        // id.
        productId = SharePrefUtil.getString(this, "adproductId", "");
        PicassoUtil.setImag(context, image, ivAdImage);

        uiHandler = beans.getHandler();
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The task is already cancelled if the user left before the countdown started
                if (isFinishing()) {
                    return;
                }
                timer = new Timer();
                timer.scheduleAtFixedRate(timerTask, 0, SECOND);
            }
        }, 400);


    }

    @Override
    protected void onDestroy() {
        // timer stays null if the activity is destroyed before the 400 ms post has run.
        timerTask.cancel();
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private String image;
    private String productId;

}
