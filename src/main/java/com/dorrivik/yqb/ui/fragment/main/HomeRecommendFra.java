/*
 * Runs a full-screen, vertically paged video feed: it fetches pages of videos from the server,
 * plays the selected page, and lets the viewer open the uploader, comments, share options or a
 * linked product. `getVideoList` fills the shared `mVideoList`. The first non-empty result calls
 * `initStart`, which plays page 0. Each page change then goes through `startPlay`, which caches
 * the current page's player and follow icon for the click, follow and lifecycle handlers. EventBus
 * events from elsewhere can bump the comment or share counters, reload the feed, or open a product
 * or live room after a delay.
 */
package com.dorrivik.yqb.ui.fragment.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.event.HuanYingEvent;
import com.dorrivik.yqb.event.VideoEvent;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.GoodsDetailActivity;
import com.dorrivik.yqb.ui.activity.LookLiveAct;
import com.dorrivik.yqb.ui.activity.UserHomeAct;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.dialog.VideoCommentDialogFra;
import com.dorrivik.yqb.ui.fragment.dialog.VideoMoreDialogFra;
import com.dorrivik.yqb.ui.fragment.main.adapter.Tiktok2Adapter;
import com.dorrivik.yqb.utils.ToastUtil;
import com.dorrivik.yqb.utils.cache.PreloadManager;
import com.dorrivik.yqb.view.JzvdStdTikTok;
import com.dorrivik.yqb.widget.VerticalViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:首页推荐
 */

public class HomeRecommendFra extends CachableFrg implements View.OnClickListener {

    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.vvp)
    VerticalViewPager mViewPager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Replaced with a new instance by `refreshData`, so anything holding the old adapter no longer
     * drives the pager.
     */
    private Tiktok2Adapter mTikTokAdapter;


    /**
     * Passed by reference to the adapter, so it is always cleared or appended in place and then
     * followed by `notifyDataSetChanged`, never reassigned.
     */
    private List<DataListBean> mVideoList = new ArrayList<>();

    /**
     * Index of the page whose player was last started; only `startPlay` writes it, and `onClick`,
     * the follow callbacks and `findCurrentHolder` read it.
     */
    private int mCurPos;

    private PreloadManager mPreloadManager;
    /**
     * False until the first non-empty load; after that, page-1 reloads rebuild the pager through
     * `refreshData` instead of calling `initStart` again.
     */
    private boolean isStart = false;

    /**
     * Set at the end of `initView`; the visibility and lifecycle handlers only touch the player or
     * reload once views are bound.
     */
    private boolean isPrepared;
    private boolean isVisible = false;
    private boolean isPause = false;

    /**
     * While true, `onPause` and the player's `onPlaying` callback skip their start-button click;
     * `onResume` resets it to false.
     */
    boolean isJump = false;

    /**
     * One-based page requested next; `totalPage` comes from the last successful response.
     */
    int page = 1;
    int totalPage;

    private boolean isLoading;
    /**
     * Set by a sticky type "1" event and sent only with page-1 requests.
     */
    private String videoId;
    @Override
    protected int rootLayout() {
        return R.layout.fra_home_recommend;
    }

    /**
     * `register` comes first so a pending sticky event is delivered here and can start its own
     * load before the default load below runs.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        initViewPager();
        mPreloadManager = PreloadManager.getInstance(getContext());
        // If a sticky event already set `videoId` and requested the list, the second request is
        // skipped and the id is cleared. Later page-1 requests then go out without it.
        if (videoId==null){
            getVideoList();
        }else{
            videoId=null;
        }
        isPrepared = true;

        ivNoData.setVisibility(View.GONE);

        // Load-more is off; further pages are fetched from `onPageSelected` when the viewer nears
        // the end of the list.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getVideoList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
    }

    /**
     * Syncs playback with tab visibility. When shown, it clicks the player's start button. When
     * hidden, it clicks it only if the player is in state 5. Either way it also requests the list
     * if nothing has loaded yet.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (jzvdPlayer != null) {
            if (getUserVisibleHint()) {
                if (isVisibleToUser) {
                    jzvdPlayer.startButton.performClick();
                }
                isVisible = true;
            } else {
                if (jzvdPlayer.state == 5) {
                    jzvdPlayer.startButton.performClick();
                }
                isVisible = false;
            }
        }
        // `isPrepared` stops a load before `initView` has bound the views.
        if (mVideoList.size() == 0 && isPrepared) {
            getVideoList();
        }
    }

    /**
     * Clicks the start button when the player is in state 5, unless `isJump` is set; `isPause`
     * lets the `onPlaying` callback repeat this if playback begins while paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
        if (jzvdPlayer != null && isPrepared) {
            if (jzvdPlayer.state == 5 && !isJump) {
                jzvdPlayer.startButton.performClick();
            }
        }
    }

    /**
     * Clicks the start button only when the player is in state 6 and the fragment was last marked
     * visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        isJump = false;
        isPause = false;
        if (jzvdPlayer != null && isPrepared) {
            if (jzvdPlayer.state == 6 && isVisible) {
                jzvdPlayer.startButton.performClick();
            }
        }
    }

    /**
     * Sets up the pager for the first load. An offscreen limit of 2 keeps up to two neighbouring
     * pages on each side attached, which `startPlay` needs to find holders among the pager's
     * children.
     */
    private void initViewPager() {
        mViewPager.setOffscreenPageLimit(2);
        mTikTokAdapter = new Tiktok2Adapter(mVideoList);
        mViewPager.setAdapter(mTikTokAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            private int mCurItem;
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // `mCurItem` is the page at drag start, so the direction is only recomputed once
                // the scroll moves off it.
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Re-selecting the page already playing does nothing, so a settle back onto the
                // same page does not restart it.
                if (position == mCurPos) return;
                startPlay(position);
                // Fires for the last two items; with 10 videos, positions 8 and 9 match because 8
                // > 7. The next page is fetched while one remains. Otherwise the current list is
                // appended to itself so scrolling can continue, unless a request is still in
                // flight.
                if (position > mVideoList.size() - 3) {
                    if (page < totalPage) {
                        page++;
                        getVideoList();
                    } else {
                        if (!isLoading) {
                            mVideoList.addAll(mVideoList);
                            mTikTokAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Preloading is paused for the whole drag-and-settle and resumed around `mCurPos`
                // once the pager is idle.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });

        mTikTokAdapter.setOnItemDoClickListener(new Tiktok2Adapter.OnItemDoClickListener() {
            @Override
            public void onAttentClick(int position) {
                // Follows the uploader of the playing video (type "1") and hides the follow icon
                // cached by `startPlay`.
                collectUser(mVideoList.get(mCurPos).otherId, "1");
                ivAttend.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * 初始化播放
     **/
    private void initStart() {
        isStart = true;

        mViewPager.setCurrentItem(0);

        // Posting defers `startPlay(0)` until after the pager has handled `setCurrentItem` and
        // laid out its pages, so a holder for position 0 can be found.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                startPlay(0);
            }
        });
    }

    /**
     * Point at the views of the page last passed to `startPlay`; they are replaced on every page
     * change.
     */
    private JzvdStdTikTok jzvdPlayer;
    private TextView tvShareNum;
    private ImageView ivAttend;

    /**
     * Finds the attached page whose holder position matches, wires its controls to this fragment,
     * caches its player and views, and schedules playback. If no attached child matches, nothing
     * changes and `mCurPos` keeps its old value.
     */
    private void startPlay(int position) {
        // Pull-to-refresh is allowed only on the first video, so on other pages a downward swipe
        // moves the pager instead.
        if (position == 0) {
            refreshLayout.setEnableRefresh(true);
        } else {
            refreshLayout.setEnableRefresh(false);
        }
        for (int i = 0; i < mViewPager.getChildCount(); i++) {
            View itemView = mViewPager.getChildAt(i);
            // Casts each child's tag directly, so every attached child must carry a
            // `Tiktok2Adapter.ViewHolder`.
            Tiktok2Adapter.ViewHolder viewHolder = (Tiktok2Adapter.ViewHolder) itemView.getTag();
            if (viewHolder.mPosition == position) {

                viewHolder.flHead.setOnClickListener(this);
                viewHolder.tvCommNum.setOnClickListener(this);
                tvShareNum = viewHolder.tvShareNum;
                tvShareNum.setOnClickListener(this);
                viewHolder.tvBuy.setOnClickListener(this);
                ivAttend = viewHolder.ivAttend;

                jzvdPlayer = viewHolder.jzvdPlayer;
                jzvdPlayer.setOnPlayChangeListener(new JzvdStdTikTok.OnPlayChangeListener() {
                    @Override
                    public void onPlaying() {
                        // If playback begins while the fragment is paused, it clicks the start
                        // button again when the player is in state 5 and `isJump` is false,
                        // mirroring `onPause`.
                        if (isPause && isPrepared) {
                            if (jzvdPlayer.state == 5 && !isJump) {
                                jzvdPlayer.startButton.performClick();
                            }
                        }
                    }

                    @Override
                    public void onPause() {

                    }
                });

                // Waits 500 ms before starting. The runnable reads the field `jzvdPlayer` when it
                // runs, so a quick page change in between makes it start the newer page's player.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        jzvdPlayer.startVideoAfterPreloading();
                    }
                }, 500);


                // Set before the follow check, which captures this index to discard replies that
                // arrive after the viewer has moved on.
                mCurPos = position;
                checkCollectMember(mVideoList.get(mCurPos).otherId);
                break;
            }
        }
    }

    /**
     * 查找当前播放位置对应的 ViewHolder，找不到时返回 null
     */
    private Tiktok2Adapter.ViewHolder findCurrentHolder() {
        for (int i = 0; i < mViewPager.getChildCount(); i++) {
            Tiktok2Adapter.ViewHolder viewHolder = (Tiktok2Adapter.ViewHolder) mViewPager.getChildAt(i).getTag();
            if (viewHolder != null && viewHolder.mPosition == mCurPos) {
                return viewHolder;
            }
        }
        return null;
    }


    /**
     * Rebuilds the adapter and page listener after a page-1 reload once playback has started.
     * Unlike `initViewPager`, it disables overscroll. Near the end it wraps back to page 1 instead
     * of duplicating the list.
     */
    private void refreshData() {
        mViewPager.setOffscreenPageLimit(2);
        mTikTokAdapter = new Tiktok2Adapter(mVideoList);
        mViewPager.setAdapter(mTikTokAdapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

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
                if (position > mVideoList.size() - 3) {
                    // On the last page, page 1 is requested again, which clears the list and
                    // rebuilds the pager. With a single page this is the same request without
                    // resetting `page`.
                    if (totalPage == page) {
                        if (totalPage == 1) {
                            getVideoList();
                        } else {
                            page = 1;
                            getVideoList();
                        }
                    } else if (page < totalPage) {
                        page++;
                        getVideoList();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
    }


    /**
     * Type "0" adds one to the visible comment count and type "1" to the share count of the
     * current page. Type "3" reloads from page 1. The counters are parsed from the label text, so
     * it must hold a plain integer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoEvent(VideoEvent event) {
        Tiktok2Adapter.ViewHolder viewHolder = findCurrentHolder();
        switch (event.type) {
            case "0":
                if (viewHolder != null) {
                    int comment = Integer.parseInt(viewHolder.tvCommNum.getText().toString()) + 1;
                    viewHolder.tvCommNum.setText(comment + "");
                }
                break;
            case "1":
                if (viewHolder != null) {
                    int share = Integer.parseInt(viewHolder.tvShareNum.getText().toString()) + 1;
                    viewHolder.tvShareNum.setText(share + "");
                }
                break;
            case "3":
                page = 1;
                getVideoList();
                break;
        }
    }

    /**
     * Because the event is sticky, one posted before registration is delivered on `register` in
     * `initView`.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HuanYingEvent event) {
        if (event.getType() != null) {
            switch (event.getType()) {
                case "1":
                    // Stored before the request so `getVideoList` sends it with page 1.
                    this.videoId = event.getId();
                    getVideoList();
                    break;
                case "2":
                    // Opens the product page with the event's id after 2000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Bundle bundle = new Bundle();
                            bundle.putString("Id", event.getId());
                            ActivitySwitcher.start(getContext(), GoodsDetailActivity.class, bundle);
                        }
                    }, 2000);

                    break;
                case "3":
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            checkRoomState(event.getRoomId(), event.getAnchorId(), event.getTitle());
                        }
                    }, 2000);
                    break;
            }
        }
    }


    /**
     * Posts `uid` and `pageNo` to the video list endpoint. `reqPage` pins the page this request
     * was for, since `page` may change before the reply.
     */
    private void getVideoList() {
        isLoading = true;
        final int reqPage = page;
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("pageNo", page);
        if (page==1){
            if (videoId!=null){
                map.put("videoId", videoId);
            }
        }
        mOkHttpHelper.post_json(getContext(), Url.videoList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                isLoading = false;
                refreshLayout.finishRefresh();
                // Undoes the increment only if no later change touched `page`. For example, page
                // 2→3 fails with `page` still 3, so it drops back to 2 and the next near-end
                // selection retries page 3.
                if (reqPage > 1 && reqPage == page) page--;
            }

            @Override
            public void onResponse(Response response) {
                isLoading = false;
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                // Drops a reply for a later page when a refresh has since reset `page` to 1, so
                // stale items are not appended to the new list.
                if (reqPage > 1 && page == 1) return;
                totalPage = Integer.parseInt(resultBean.totalPage);

                // Page 1 replaces the list and ends the refresh animation; later pages append.
                if (reqPage == 1) {
                    refreshLayout.finishRefresh();
                    mVideoList.clear();
                }
                if (resultBean.dataList != null) {
                    mVideoList.addAll(resultBean.dataList);
                }
                mTikTokAdapter.notifyDataSetChanged();
                // The first non-empty load starts playback. After that, only page-1 loads rebuild
                // the pager and restart at item 0, while appended pages just extend it.
                if (mVideoList.size() > 0) {
                    if (isStart == false) {
                        initStart();
                    } else {
                        if (reqPage == 1) {
                            refreshData();
                            startPlay(0);
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                refreshLayout.finishRefresh();
                if (reqPage > 1 && reqPage == page) page--;
            }
        });
    }

    /**
     * Asks the server whether a live room is still active before opening it.
     */
    private void checkRoomState(String roomId,String anchorId,String title) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("anchorId", anchorId);
        map.put("title", title);
        mOkHttpHelper.post_json(getContext(), Url.checkRoomState, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                // State "1" opens the live viewer with the room id, anchor id and title. Any other
                // state shows a toast saying the live has ended.
                if (resultBean.state.equals("1")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("anchorId", anchorId);
                    bundle.putString("roomId", roomId);
                    bundle.putString("title", title);
                    ActivitySwitcher.start(getContext(), LookLiveAct.class, bundle);
                } else {
                    ToastUtil.show("直播已结束");
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * Sends a follow request for `otherId`. Callers use type "1" to follow and "2" to unfollow,
     * and the reply is not read.
     */
    private void collectUser(String otherId, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("otherId", otherId);
        map.put("type", type);
        mOkHttpHelper.post_json(getContext(), Url.collectUser, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    /**
     * Asks whether the user already follows `otherId` and sets the cached follow icon from the
     * reply: state "1" hides it, anything else shows it.
     */
    private void checkCollectMember(String otherId) {
        final int reqPos = mCurPos;
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("otherId", otherId);
        mOkHttpHelper.post_json(getContext(), Url.checkCollectMember, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // `reqPos` is the position when the check was sent. If another page has become
                // current, the reply is ignored so it cannot overwrite the newer page's icon.
                if (reqPos != mCurPos) return;
                if (resultBean.state.equals("1")) {
                    ivAttend.setVisibility(View.INVISIBLE);
                } else {
                    ivAttend.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    VideoCommentDialogFra videoCommentDialogFra;

    /**
     * Every case acts on the video at `mCurPos`, which `startPlay` keeps in step with the page
     * whose controls it wired.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.flHead:
                bundle.putString("uid", mVideoList.get(mCurPos).otherId);
                ActivitySwitcher.start(getActivity(), UserHomeAct.class, bundle);
                break;
            case R.id.tvCommNum:
                videoCommentDialogFra = new VideoCommentDialogFra();
                bundle.putString("videoId", mVideoList.get(mCurPos).videoId);
                videoCommentDialogFra.setArguments(bundle);
                videoCommentDialogFra.show(getActivity().getSupportFragmentManager(), "Menu");
                break;
            case R.id.tvShareNum:
                VideoMoreDialogFra videoMoreDialogFra = new VideoMoreDialogFra();
                bundle.putSerializable("bean", mVideoList.get(mCurPos));
                videoMoreDialogFra.setArguments(bundle);
                videoMoreDialogFra.show(getFragmentManager(), "Menu");
                break;
            case R.id.tvBuy:
                bundle.putString("Id", mVideoList.get(mCurPos).productId);
                bundle.putString("shareId", mVideoList.get(mCurPos).otherId);
                ActivitySwitcher.start(getContext(), GoodsDetailActivity.class, bundle);
                break;
            case R.id.ivAttend:
                Tiktok2Adapter.ViewHolder viewHolder = findCurrentHolder();
                // Flips the item's local `focus` flag, then sends unfollow "2" or follow "1". It
                // sets the icon to match and redraws the pages so they show the new flag.
                if (mVideoList.get(mCurPos).focus.equals("1")) {
                    mVideoList.get(mCurPos).focus = "0";
                    collectUser(mVideoList.get(mCurPos).otherId, "2");
                    if (viewHolder != null) {
                        viewHolder.ivAttend.setVisibility(View.VISIBLE);
                    }
                } else {
                    mVideoList.get(mCurPos).focus = "1";
                    collectUser(mVideoList.get(mCurPos).otherId, "1");
                    if (viewHolder != null) {
                        viewHolder.ivAttend.setVisibility(View.INVISIBLE);
                    }
                }
                mTikTokAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Cancels outstanding preload tasks and unregisters, pairing with the `register` in
     * `initView`.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPreloadManager.removeAllPreloadTask();
        EventBus.getDefault().unregister(this);
    }
}
