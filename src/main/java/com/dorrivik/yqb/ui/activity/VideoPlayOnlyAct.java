/*
 * Shows a vertically paged, looping feed of videos from a ResultBean passed in the starting
 * Intent, and plays one video at a time with a single shared VideoView. initView wires up the
 * pager and the player, copies the bean's dataList into the adapter's list and, after layout,
 * starts the chosen index. Page-select events then move the player into the newly selected item. A
 * PreloadManager supplies the play URLs; it is paused while the pager scrolls and resumed when it
 * settles, using mCurPos and the scroll direction. Lifecycle callbacks pause and resume the
 * player, and on destroy they release it and drop all preload tasks.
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
import com.dorrivik.yqb.ui.activity.adapter.VideoPlayAdapter;
import com.dorrivik.yqb.ui.fragment.tiktok.Utils;
import com.dorrivik.yqb.utils.SharePrefUtil;
import com.dorrivik.yqb.utils.cache.PreloadManager;
import com.dorrivik.yqb.widget.VerticalViewPager;
import com.dorrivik.yqb.widget.controller.TikTokController;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayOnlyAct extends BaseFragAct implements View.OnClickListener {

    //记录当前播放的位置
    private int mCurPos;
    //这是竖直显示的ViewPager
    @BindView(R.id.vvp)
    VerticalViewPager mViewPager;
    //列表数据源
    private List<DataListBean> mVideoList = new ArrayList<>();
    //预加载管理器
    private PreloadManager mPreloadManager;
    //播放器
    VideoView mVideoView;
    //控制器
    private TikTokController mController;
    private VideoPlayAdapter mTikTokAdapter;
    private static final String KEY_PAGE = "page";
    private static final String KEY_BEAN = "bean";
    private static final String KEY_INDEX = "index";
    //用户id
    private String userId;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    ResultBean bean;
    int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play_acr);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Stores index and bean in the Intent under the keys initView reads back, and initView reads
     * the bean with getSerializableExtra.
     */
    public static void start(Context context, int index, ResultBean bean, int page) {
        Intent intent = new Intent(context, VideoPlayOnlyAct.class);
        intent.putExtra(KEY_INDEX, index);
        intent.putExtra(KEY_BEAN, bean);
        context.startActivity(intent);
    }

    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        userId = SharePrefUtil.getString(this, "uid", "");
        initViewPager();
        initVideoView();
        // Must be assigned before any scroll or play happens, because both the page listener and
        // startPlay call into it.
        mPreloadManager = PreloadManager.getInstance(this);

        Intent intent = getIntent();
        int index = intent.getIntExtra(KEY_INDEX, 0);
        page = intent.getIntExtra(KEY_PAGE, 0);
        bean = ((ResultBean) intent.getSerializableExtra(KEY_BEAN));
        // The caller must supply a bean with a non-null dataList, because it is appended here
        // before any page is shown.
        mVideoList.addAll(bean.dataList);
        mTikTokAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(index);
        // Play is deferred with post because startPlay searches the pager's child views, and those
        // exist only after the pager has laid out pages for the new data and current item.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                startPlay(index);
            }
        });
    }


    private void initVideoView() {
        mVideoView = new VideoView<>(this);

        mVideoView.setLooping(true);

        mVideoView.setScreenScaleType(0);

        mController = new TikTokController(this);
        mVideoView.setVideoController(mController);
    }

    private void initViewPager() {
        // Keeps up to four pages on each side of the current one attached, so startPlay can find a
        // neighbour's view right after a swipe.
        mViewPager.setOffscreenPageLimit(4);
        mTikTokAdapter = new VideoPlayAdapter(mVideoList);
        mViewPager.setAdapter(mTikTokAdapter);
        mViewPager.setOverScrollMode(ViewPager.OVER_SCROLL_NEVER);
        //监听滚动，刷新数据
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            private int mCurItem;

            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // While the drag stays within its starting page, the direction is left unchanged.
                // Once position drops below the page where the drag began, the scroll counts as
                // reverse, toward earlier items.
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Prevents restarting the item already playing, for example when the initial play
                // and a selection event report the same index.
                if (position == mCurPos) return;
                startPlay(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // mCurItem is captured when a drag starts so that onPageScrolled can compare later
                // positions against it.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    //用户正在拖动时，记录用户拖动时的位置
                    mCurItem = mViewPager.getCurrentItem();
                }
                // Any non-idle state, dragging or settling, pauses preloading; returning to idle
                // resumes it around mCurPos in the last detected direction.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    //滚动结束，重启预加载
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    //正在滚动，暂停预加载
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }

        });
    }

    /**
     * Finds the attached child whose tagged ViewHolder has the requested position; if none is
     * attached, nothing happens and mCurPos keeps its old value. For the match, the player is
     * released, detached from its previous container and given a URL from url, or else video,
     * through the preload manager. It is then paired with the item's overlay view in the
     * controller, inserted at index 0 of the item's container so it sits beneath the other
     * children, and started.
     */
    private void startPlay(int position) {
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            VideoPlayAdapter.ViewHolder viewHolder = (VideoPlayAdapter.ViewHolder) itemView.getTag();
            if (viewHolder.mPosition != position) continue;
            mVideoView.release();
            Utils.removeViewFormParent(mVideoView);

            DataListBean tikTokModel = mVideoList.get(position);
            // url wins over video when both are set; if both are null, no new URL is set before
            // start.
            if (tikTokModel.url != null) {
                String playUrl = mPreloadManager.getPlayUrl(tikTokModel.url);
                mVideoView.setUrl(playUrl);
            } else if (tikTokModel.video != null) {
                String playUrl = mPreloadManager.getPlayUrl(tikTokModel.video);
                mVideoView.setUrl(playUrl);
            }


            mController.addControlComponent(viewHolder.mTikTokView, true);
            //把PlayerView添加到item布局中
            viewHolder.mPlayerContainer.addView(mVideoView, 0);
            mVideoView.start();
            mCurPos = position;
            break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPreloadManager.removeAllPreloadTask();
        mVideoView.release();
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {

        }
    }
}
