/*
 * Shows a vertically paged video feed for the city saved in preferences, loaded from the server
 * one page at a time into mVideoList, which the pager adapter reads. getVideoList replaces or
 * extends that list, and the first non-empty result calls initStart to play position 0. After
 * that, each page selection calls startPlay, which binds click handlers on the attached item views
 * and starts the player of the matching holder. Visibility and lifecycle callbacks toggle the
 * current player through its start button, and scroll states pause or resume preloading around
 * mCurPos.
 */
package com.dorrivik.yqb.ui.fragment.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.jzvd.JzvdStd;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.event.VideoEvent;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.GoodsDetailActivity;
import com.dorrivik.yqb.ui.activity.UserHomeAct;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.dialog.VideoCommentDialogFra;
import com.dorrivik.yqb.ui.fragment.dialog.VideoMoreDialogFra;
import com.dorrivik.yqb.ui.fragment.main.adapter.Tiktok2Adapter;
import com.dorrivik.yqb.utils.SharePrefUtil;
import com.dorrivik.yqb.utils.cache.PreloadManager;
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
 * 首页
 */
public class HomeCityFra extends CachableFrg implements View.OnClickListener {
    @BindView(R.id.vvp)
    VerticalViewPager mViewPager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;

    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place and changes
     * show after notifyDataSetChanged.
     */
    private List<DataListBean> mVideoList = new ArrayList<>();
    private Tiktok2Adapter mTikTokAdapter;
    /**
     * Adapter position of the item whose player was last started; click handlers and VideoEvent
     * updates act on the item at this index.
     */
    private int mCurPos;
    /**
     * Null until startPlay finds a holder for the selected position.
     */
    private JzvdStd jzvdPlayer;

    /**
     * Set once by initStart, so later successful loads, including pull-to-refresh, do not jump
     * back to position 0.
     */
    private boolean isStart = false;
    /**
     * Only updated while a player exists; onResume reads it before toggling playback or loading.
     */
    private boolean isVisible = false;
    /**
     * When true, onPause leaves the player alone; onResume resets it to false.
     */
    private boolean isJump = false;
    /**
     * Page count from the last successful response, compared with page in onPageSelected.
     */
    int totalPage;

    /**
     * Page being requested; starts at 1 and is stepped back when a request fails.
     */
    int page = 1;

    @Override
    protected void initView() {
        // VideoEvent posts arrive through EventBus, location success through eventCenter; both
        // feed the handlers below.
        EventBus.getDefault().register(this);
        eventCenter.registEvent(this::onEvent, EventCenter.EventType.EVT_LocationSuccess);
        initViewPager();
        mPreloadManager = PreloadManager.getInstance(getContext());
        // isPrepared is set only after the pager and preload manager exist, so setUserVisibleHint
        // or onResume running earlier will not request data.
        isPrepared = true;
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        // Paging is driven by onPageSelected rather than pull-up loading.
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes the success handler clear the list before adding results.
                page = 1;
                getVideoList();
            }
        });
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        super.onEvent(event);
        // A successful auth payment or location result reloads the feed from page 1.
        if (event.type.equals(EventCenter.EventType.EVT_AuthPaySuccess)
                || event.type.equals(EventCenter.EventType.EVT_LocationSuccess)) {
            page = 1;
            getVideoList();
        }
    }

    @Override
    protected int rootLayout() {
        return R.layout.fra_home_recommend;
    }

    private PreloadManager mPreloadManager;
    private boolean isPrepared;

    /**
     * The start button acts as a toggle: clicking it when state is 6 on becoming visible, or when
     * state is 5 on being hidden, switches the player between those two states. With an empty list
     * and prepared views it also makes the first request.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (jzvdPlayer != null) {
            if (getUserVisibleHint()) {
                if (isVisibleToUser && jzvdPlayer.state == 6) {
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
        if (mVideoList.size() == 0 && isPrepared) {
            getVideoList();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Toggles the player only when its state is 5 and isJump is false.
        if (jzvdPlayer != null && isPrepared && jzvdPlayer.state == 5 && !isJump) {
            jzvdPlayer.startButton.performClick();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isJump = false;
        // Toggles back only when the fragment was last reported visible.
        if (jzvdPlayer != null && isPrepared && jzvdPlayer.state == 6 && isVisible) {
            jzvdPlayer.startButton.performClick();
        }
        if (mVideoList.size() == 0 && isPrepared && isVisible) {
            getVideoList();
        }
    }

    private void initViewPager() {
        // Keeps two pages on each side attached, so the child loop in startPlay can find holders
        // for neighbouring positions.
        mViewPager.setOffscreenPageLimit(2);
        mTikTokAdapter = new Tiktok2Adapter(mVideoList);
        mViewPager.setAdapter(mTikTokAdapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // mCurItem is the item when a drag began; mIsReverseScroll tells the preload manager
            // the scroll direction.
            private int mCurItem;
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (position == mCurItem) {
                    return;
                }
                // With a drag starting at item 4, a reported position of 3 sets the flag true; a
                // reported position of 4 returns early and leaves it unchanged.
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Reselecting the current page does nothing.
                if (position == mCurPos) {
                    return;
                }
                startPlay(position);
                // Fetches when the selection is within the last two items: with 10 items,
                // positions 8 and 9 qualify.
                if (position > mVideoList.size() - 3) {
                    // Once the last page is reached the feed starts again from page 1, whose
                    // success clears the list; otherwise page advances while below totalPage.
                    if (totalPage == page) {
                        if (totalPage == 1) {
                            getVideoList();
                        } else {
                            page = 1;
                            getVideoList();
                        }
                    } else {
                        if (page < totalPage) {
                            page++;
                            getVideoList();
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Drag start records the current item; idle resumes preloading, and every other
                // state pauses it.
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

    private void initStart() {
        isStart = true;
        mViewPager.setCurrentItem(0);
        // Posted so startPlay runs after the pager has laid out its children, which it reads.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                startPlay(0);
            }
        });
    }

    private void startPlay(int position) {
        // Pull-to-refresh is allowed only on the first item, so swiping down on later items
        // scrolls the pager.
        if (position == 0) {
            refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        } else {
            refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        }
        int count = mViewPager.getChildCount();
        // Every attached child gets this fragment as click listener; tvShareNum ends up holding
        // the share view of the last child visited.
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            Tiktok2Adapter.ViewHolder viewHolder = (Tiktok2Adapter.ViewHolder) itemView.getTag();
            viewHolder.ivAttend.setOnClickListener(this);
            viewHolder.flHead.setOnClickListener(this);
            viewHolder.tvCommNum.setOnClickListener(this);
            tvShareNum = viewHolder.tvShareNum;
            tvShareNum.setOnClickListener(this);
            viewHolder.tvBuy.setOnClickListener(this);

            // Matched by the holder's mPosition because child order does not follow adapter
            // position.
            if (viewHolder.mPosition == position) {
                jzvdPlayer = viewHolder.jzvdPlayer;
                // Starts after 500 ms; the Runnable reads the jzvdPlayer field when it runs, so a
                // later startPlay inside that window changes which player starts.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        jzvdPlayer.startVideoAfterPreloading();
                    }
                }, 500);
                // Updated only when a matching holder is found; otherwise the previous position
                // stays.
                mCurPos = position;
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoEvent(VideoEvent event) {
        // child index differs from adapter position, so look the current page up by position
        Tiktok2Adapter.ViewHolder viewHolder = null;
        for (int i = 0; i < mViewPager.getChildCount(); i++) {
            Tiktok2Adapter.ViewHolder holder = (Tiktok2Adapter.ViewHolder) mViewPager.getChildAt(i).getTag();
            if (holder.mPosition == mCurPos) {
                viewHolder = holder;
                break;
            }
        }
        if (viewHolder == null) {
            return;
        }
        int count;
        // Type "0" adds one to the comment counter and "1" to the share counter; other types are
        // ignored. The counter text must be a plain integer, e.g. "12" becomes "13".
        switch (event.type) {
            case "0"://评论
                count = Integer.parseInt(viewHolder.tvCommNum.getText().toString()) + 1;
                viewHolder.tvCommNum.setText(count + "");
                break;
            case "1"://分享
                count = Integer.parseInt(viewHolder.tvShareNum.getText().toString()) + 1;
                viewHolder.tvShareNum.setText(count + "");
                break;
        }
    }

    /**
     * 获取视频列表
     */
    private void getVideoList() {
        // Sends the user id, page number and saved city, defaulting to an empty string when none
        // is stored.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("pageNo", page);
        params.put("city", SharePrefUtil.getString(getContext(), "city", ""));
        mOkHttpHelper.post_json(getContext(), Url.videoList, params, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                refreshLayout.finishRefresh();
                // Undoes the page advance so the same page is requested on the next qualifying
                // selection; page never drops below 1.
                if (page > 1) page--;
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage arrives as a string and is refreshed on each success.
                totalPage = Integer.parseInt(resultBean.totalPage);
                // Page 1 replaces the list; later pages append.
                if (page == 1) {
                    refreshLayout.finishRefresh();
                    mVideoList.clear();
                }
                if (resultBean.dataList != null) {
                    mVideoList.addAll(resultBean.dataList);
                }
                mTikTokAdapter.notifyDataSetChanged();

                // The first non-empty load starts playback at position 0; an empty list shows
                // ivNoData instead.
                if (mVideoList.size() > 0) {
                    ivNoData.setVisibility(View.GONE);
                    if (!isStart) {
                        initStart();
                    }
                } else {
                    ivNoData.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                refreshLayout.finishRefresh();
                // Same recovery as onFailure: stop the refresh and step page back.
                if (page > 1) page--;
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * 用户关注
     *
     * @param otherId
     * @param type    1关注    2取消关注
     */
    private void collectUser(String otherId, String type) {
        // Sends follow type "1" or unfollow "2" for otherId; the result is not read, because
        // onClick has already changed the local focus flag.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("otherId", otherId);
        params.put("type", type);
        mOkHttpHelper.post_json(getContext(), Url.collectUser, params, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    VideoCommentDialogFra videoCommentDialogFra;
    TextView tvShareNum;

    @Override
    public void onClick(View v) {
        // Each branch reads the item at mCurPos, so it acts on the last started item whichever
        // attached page's view was clicked.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tvShareNum://分享
                VideoMoreDialogFra videoMoreDialogFra = new VideoMoreDialogFra();
                // The whole item is passed as a Serializable to the share dialog.
                bundle.putSerializable("bean", mVideoList.get(mCurPos));
                videoMoreDialogFra.setArguments(bundle);
                videoMoreDialogFra.show(getFragmentManager(), "Menu");
                break;
            case R.id.tvCommNum://评论
                videoCommentDialogFra = new VideoCommentDialogFra();
                bundle.putString("videoId", mVideoList.get(mCurPos).videoId);
                videoCommentDialogFra.setArguments(bundle);
                videoCommentDialogFra.show(getActivity().getSupportFragmentManager(), "Menu");
                break;
            case R.id.ivAttend://关注
                // Flips focus between "1" and "0" before the request is sent, then redraws through
                // the adapter so the follow icon changes at once.
                if (mVideoList.get(mCurPos).focus.equals("1")) {
                    mVideoList.get(mCurPos).focus = "0";
                    collectUser(mVideoList.get(mCurPos).otherId, "2");
                } else {
                    mVideoList.get(mCurPos).focus = "1";
                    collectUser(mVideoList.get(mCurPos).otherId, "1");
                }
                mTikTokAdapter.notifyDataSetChanged();
                break;
            case R.id.flHead://进入个人中心
                // otherId serves as the profile's uid here and as shareId for the goods screen.
                bundle.putString("uid", mVideoList.get(mCurPos).otherId);
                ActivitySwitcher.start(getActivity(), UserHomeAct.class, bundle);
                break;
            case R.id.tvBuy://去购买
                bundle.putString("Id", mVideoList.get(mCurPos).productId);
                bundle.putString("shareId", mVideoList.get(mCurPos).otherId);
                ActivitySwitcher.start(getContext(), GoodsDetailActivity.class, bundle);
                break;
        }

    }
}
