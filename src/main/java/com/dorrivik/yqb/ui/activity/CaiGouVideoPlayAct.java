/*
 * Plays a list of videos one per page in a vertical pager. start puts an index and a ResultBean
 * into the intent, and initView copies the bean's dataList into mVideoList, which the pager
 * adapter shares, then jumps to that index and plays it. One VideoView is created once and moved
 * by startPlay into whichever page is selected; startPlay also records that page in mCurPos. The
 * page listener uses mCurPos and the scroll direction to pause preloading while the pager moves
 * and to resume it when idle. Lifecycle methods pause, resume and finally release that single
 * player.
 */
package com.dorrivik.yqb.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dueeeke.videoplayer.player.VideoView;
import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.ui.activity.adapter.CaiGouVideoPlayAdapter;
import com.dorrivik.yqb.ui.fragment.tiktok.Utils;
import com.dorrivik.yqb.utils.SharePrefUtil;
import com.dorrivik.yqb.utils.cache.PreloadManager;
import com.dorrivik.yqb.widget.VerticalViewPager;
import com.dorrivik.yqb.widget.controller.TikTokController;

import java.util.ArrayList;
import java.util.List;

public class CaiGouVideoPlayAct extends BaseFragAct implements View.OnClickListener {
    @BindView(R.id.vvp)
    VerticalViewPager mViewPager;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    private CaiGouVideoPlayAdapter mTikTokAdapter;
    private List<DataListBean> mVideoList = new ArrayList<>();

    private PreloadManager mPreloadManager;
    private TikTokController mController;
    /**
     * Position of the page now holding mVideoView. startPlay sets it only after a match, and
     * onPageSelected skips a page equal to it.
     */
    private int mCurPos;
    VideoView mVideoView;
    private static final String KEY_INDEX = "index";
    private static final String KEY_PAGE = "page";
    private String userId;
    private static final String KEY_BEAN = "bean";
    ResultBean bean;
    int page;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play_acr);
        ButterKnife.bind(this);
        initView();
    }

    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        //沉浸式顶部 注意，需要写在init()方法前面
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              finish();
            }
        });

        userId = SharePrefUtil.getString(this, "uid", "");

        // The pager and player are built before the preload manager exists, but neither uses it
        // until a page is played or scrolled, which happens after the next line.
        initViewPager();
        initVideoView();
        mPreloadManager = PreloadManager.getInstance(this);

        Intent intent = getIntent();
        int index = intent.getIntExtra(KEY_INDEX, 0);
         page = intent.getIntExtra(KEY_PAGE, 0);

        // bean must be in the intent, as start puts it. Its dataList is appended to the list the
        // adapter already holds.
        bean = (ResultBean) intent.getSerializableExtra(KEY_BEAN);
        mVideoList.addAll(bean.dataList);

        mTikTokAdapter.notifyDataSetChanged();

        mViewPager.setCurrentItem(index);
        // Playback waits for a posted run because startPlay searches the pager's child views, and
        // those exist only once the pager has laid out the pages for the new data.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                startPlay(index);
            }
        });

    }

    /**
     * Only index and bean are put in the extras, with bean passed as a Serializable.
     */
    public static void  start(Context context, int index , ResultBean bean, int page){
        Intent intent = new Intent(context, CaiGouVideoPlayAct.class);
        intent.putExtra(KEY_INDEX, index);
        intent.putExtra(KEY_BEAN, bean);
        context.startActivity(intent);

    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {

        }

    }

    private void initVideoView() {
        mVideoView = new VideoView(this);
        // Looping keeps the current clip replaying until another page is selected.
        mVideoView.setLooping(true);
        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);

        mController = new TikTokController(this);
        mVideoView.setVideoController(mController);
    }

    private void initViewPager() {
        //缓存数量
        mViewPager.setOffscreenPageLimit(4);
        mTikTokAdapter = new CaiGouVideoPlayAdapter(mVideoList);
        mViewPager.setAdapter(mTikTokAdapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // mCurItem is the page at drag start. mIsReverseScroll is true when the scroll reports
            // a lower position than that page, e.g. dragging back from page 3 so position reports
            // 2.
            private int mCurItem;
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == mCurPos) return;
                startPlay(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // The current item is captured only when a drag starts, so direction is judged
                // against where the user began.
                if (state == VerticalViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }
                // Preloading pauses during any drag or settle and resumes once the pager is idle,
                // both around the playing position.
                if (state == VerticalViewPager.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
    }

    private void startPlay(int position) {
        //真实播放视图
        for (int i = 0, j = mViewPager.getChildCount(); i < j; i++) {
            View view = mViewPager.getChildAt(i);
            // Each page view must carry its CaiGouVideoPlayAdapter.ViewHolder as its tag. The loop
            // stops at the first holder whose mPosition matches; if none does, nothing plays and
            // mCurPos stays.
            CaiGouVideoPlayAdapter.ViewHolder viewHolder = (CaiGouVideoPlayAdapter.ViewHolder) view.getTag();
            if (viewHolder.mPosition == position) {
                // The old stream is released and the view is detached from its old page before it
                // is added again, since a view can have only one parent.
                mVideoView.release();
                Utils.removeViewFormParent(mVideoView);
                DataListBean videoBean = mVideoList.get(position);
                // The URL to play is taken from the preload manager for this item's video address
                // rather than used directly.
                String playUrl = mPreloadManager.getPlayUrl(videoBean.video);
                mVideoView.setUrl(playUrl);
                mController.addControlComponent(viewHolder.mTikTokView, true);
                // Index 0 puts the player beneath the container's other children, so overlays stay
                // on top.
                viewHolder.mPlayerContainer.addView(mVideoView, 0);
                mVideoView.start();
                mCurPos = position;
                break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending preload tasks are dropped before the single player is released.
        mPreloadManager.removeAllPreloadTask();
        mVideoView.release();
    }
}
