/*
 * Shows a vertical, page-per-video feed built from the video list the server returns for the
 * request with focus set to "1", playing the selected page's video and acting on taps on its
 * overlay controls. getVideoList fills mVideoList, the same list the adapter reads, and the first
 * non-empty load calls initStart, which plays position 0. Each later page selection calls
 * startPlay, which records mCurPos and can fetch more pages. onClick, onVideoEvent and collectUser
 * all act on the entry at mCurPos. The lifecycle and visibility callbacks press the current
 * player's start button, and the scroll state pauses or resumes preloading around mCurPos.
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
import com.dorrivik.yqb.event.VideoEvent;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.GoodsDetailActivity;
import com.dorrivik.yqb.ui.activity.UserHomeAct;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.dialog.VideoCommentDialogFra;
import com.dorrivik.yqb.ui.fragment.dialog.VideoMoreDialogFra;
import com.dorrivik.yqb.ui.fragment.main.adapter.Tiktok2Adapter;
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

public class HomeFollowFra extends CachableFrg implements View.OnClickListener {

    /**
     * Its pages come from Tiktok2Adapter over mVideoList, and each attached child carries its
     * ViewHolder as its tag, which is how startPlay and onVideoEvent find the player and counters
     * for a position.
     */
    @BindView(R.id.vvp)
    VerticalViewPager mViewPager;
    /**
     * This instance is handed to the adapter in initViewPager, so it is only ever cleared and
     * appended in place, followed by notifyDataSetChanged; list indexes are pager positions.
     */
    private List<DataListBean> mVideoList = new ArrayList<>();
    private Tiktok2Adapter mTikTokAdapter;
    /**
     * mCurPos is the position whose player startPlay last started; click handlers and comment or
     * share count updates all index mVideoList with it.
     */
    private int mCurPos,mIndex;
    private PreloadManager mPreloadManager;
    /**
     * Null until the first startPlay finds a matching holder, so every lifecycle method checks it
     * before touching the player.
     */
    private JzvdStd jzvdPlayer;
    /**
     * isStart becomes true in initStart so only the first non-empty load starts playback at
     * position 0; isPrepared becomes true in initView, so visibility calls that arrive before the
     * views exist do not fetch.
     */
    private boolean isStart=false,isPrepared,isVisible=false,isJump=false;
    TextView tvShareNum;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * page is the 1-based page last requested, and totalPage comes from the last successful
     * response; a failed request steps page back by one so the same page is asked for again.
     */
    int page=1,totalPage;
    VideoCommentDialogFra videoCommentDialogFra;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;

    @Override
    protected int rootLayout() {
        return R.layout.fra_home_recommend;
    }

    @Override
    protected void initView() {

        EventBus.getDefault().register(this);
        initViewPager();
        mPreloadManager=PreloadManager.getInstance(getContext());
        isPrepared =true;
        refreshLayout.setEnableRefresh(true);
        // Load-more stays off because further pages are requested from onPageSelected as the user
        // nears the end of the list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes onSuccess clear the list before adding the fresh
                // results.
                page=1;
                getVideoList();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (jzvdPlayer!=null){
            if (getUserVisibleHint()){
                if (isVisibleToUser)  jzvdPlayer.startButton.performClick();
                isVisible=true;
            }else {
                if (jzvdPlayer.state == 5) {
                    jzvdPlayer.startButton.performClick();
                }
                isVisible=false;
            }
        }
        if (mVideoList.size()==0&& isPrepared){
            getVideoList();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (jzvdPlayer!=null&& isPrepared) {
            if (jzvdPlayer.state == 5 &&!isJump) {
                jzvdPlayer.startButton.performClick();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isJump=false;
        if (jzvdPlayer!=null&& isPrepared) {
            if (jzvdPlayer.state == 6&&isVisible) {
                jzvdPlayer.startButton.performClick();
            }
        }
        if (mVideoList.size()==0&& isPrepared&&isVisible){
            getVideoList();
        }
    }

    private void initViewPager() {
        // Two pages on each side stay attached, which gives startPlay and onVideoEvent
        // neighbouring holders to find through getChildAt.
        mViewPager.setOffscreenPageLimit(2);
        mTikTokAdapter = new Tiktok2Adapter(mVideoList);
        mViewPager.setAdapter(mTikTokAdapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // mCurItem is the item shown when a drag began, and mIsReverseScroll tells the preload
            // manager whether the drag heads toward lower positions.
            private int mCurItem;
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (position == mCurItem) {
                    return;
                }
                // While dragging from item 3 toward item 2, the reported position is 2, which is
                // below mCurItem, so the scroll counts as reverse; dragging toward item 4 reports
                // 3 and returns early.
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Selecting the page that is already playing does nothing, so the player is not
                // restarted.
                if (position == mCurPos) {
                    return;
                }
                startPlay(position);
                // Fires for the last two positions: with 10 videos, positions 8 and 9 pass because
                // 8 > 7. Once every page is loaded, page 1 is requested again, and onSuccess then
                // clears and refills the list; otherwise the next page is asked for, for example
                // going from page 1 to 2 of 3.
                if (position>mVideoList.size()-3){
                    if (totalPage==page){
                        if (totalPage==1){
                            getVideoList();
                        }else {
                            page=1;
                            getVideoList();
                        }
                    }else {
                        if (page<totalPage){
                            page++;
                            getVideoList();
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // The item is captured at drag start, before the pager moves, so onPageScrolled
                // can compare against it.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }
                boolean idle = state == ViewPager.SCROLL_STATE_IDLE;
                // Preloading pauses while the pager moves and resumes once it settles, both around
                // mCurPos.
                if (idle) {
                    //停止滚动
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    //正在滚动
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
    }

    //开始播放第一个视频
    private void initStart() {
        // Set first so that later successful loads never call this method again.
        isStart = true;
        mViewPager.setCurrentItem(0);
        // Posted so that startPlay runs after the pager has laid out its children for the new
        // data; without it, getChildCount could still be zero and nothing would play.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                startPlay(0);
            }
        });
    }

    //开始播放
    private void startPlay(int position) {
        // Pull-to-refresh is allowed only while the first video is selected.
        if (position==0){
            refreshLayout.setEnableRefresh(true);
        }else {
            refreshLayout.setEnableRefresh(false);
        }
        // Every child up to the matching one gets the overlay click listeners, and the loop stops
        // at the match, so later children are handled in a future call.
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            Tiktok2Adapter.ViewHolder holder = (Tiktok2Adapter.ViewHolder) mViewPager.getChildAt(i).getTag();
            holder.ivAttend.setOnClickListener(this);
            holder.flHead.setOnClickListener(this);
            holder.tvCommNum.setOnClickListener(this);
            tvShareNum=holder.tvShareNum;
            holder.tvShareNum.setOnClickListener(this);
            holder.tvBuy.setOnClickListener(this);
            if (holder.mPosition == position) {
                jzvdPlayer = holder.jzvdPlayer;
                // The runnable reads the jzvdPlayer field when it runs 500 ms later, so if another
                // startPlay happens in between, the newer player is the one started.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        jzvdPlayer.startVideoAfterPreloading();
                    }
                },500);
                mCurPos = position;
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoEvent(final VideoEvent event) {

        Tiktok2Adapter.ViewHolder holder = null;
        for (int i = 0; i < mViewPager.getChildCount(); i++) {
            Tiktok2Adapter.ViewHolder child = (Tiktok2Adapter.ViewHolder) mViewPager.getChildAt(i).getTag();
            if (child.mPosition == mCurPos) holder = child;
        }
        if (holder == null) return;
        switch (event.type) {
            case "0":
                int commen=Integer.parseInt(holder.tvCommNum.getText().toString())+1;
                holder.tvCommNum.setText(commen+"");
                break;
            case "1":
                int share=Integer.parseInt(holder.tvShareNum.getText().toString())+1;
                holder.tvShareNum.setText(share+"");
                break;
        }
    }

    /**
     * Posts uid, pageNo and focus "1". On success, page 1 replaces the list and later pages append
     * to it; the no-data image shows only when the list ends up empty. On failure or error, the
     * refresh indicator stops and page is stepped back, but never below 1.
     */
    private void getVideoList(){
        Map<String,Object> map=new HashMap<>();
        map.put("uid",userId);
        map.put("pageNo",page);
        map.put("focus","1");
        mOkHttpHelper.post_json(getContext(),Url.videoList,map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception exception) {
                refreshLayout.finishRefresh(false);
                if (page > 1) page--;
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // parseInt throws if totalPage is absent or not numeric, and the list is left
                // unchanged in that case.
                totalPage=Integer.parseInt(resultBean.totalPage);
                if (page==1){
                    refreshLayout.finishRefresh();
                    mVideoList.clear();
                }
                if (resultBean.dataList!=null){
                    mVideoList.addAll(resultBean.dataList);
                }
                mTikTokAdapter.notifyDataSetChanged();
                if (mVideoList.size()>0){
                    ivNoData.setVisibility(View.GONE);
                    if (!isStart) initStart();
                }else {
                    ivNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                refreshLayout.finishRefresh(false);
                if (page > 1) page--;
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * onClick has already flipped focus in the list before this request is sent. A failed request
     * or error undoes the flip for every entry with the same otherId, since one user can appear on
     * several videos: type "1" goes back to "0", anything else back to "1". Success keeps the
     * change.
     */
    private void collectUser(final String otherId, final String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("otherId", otherId);
        map.put("type", type);
        mOkHttpHelper.post_json(getContext(), Url.collectUser, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception exception) {
                for (DataListBean bean : mVideoList) {
                    if (otherId.equals(bean.otherId)) bean.focus = type.equals("1") ? "0" : "1";
                }
                mTikTokAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                for (DataListBean bean : mVideoList) {
                    if (otherId.equals(bean.otherId)) bean.focus = type.equals("1") ? "0" : "1";
                }
                mTikTokAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        Bundle bundle=new Bundle();
        switch (view.getId()){
            case R.id.tvBuy:
                //商品详情
                bundle.putString("Id",mVideoList.get(mCurPos).productId);
                bundle.putString("shareId",mVideoList.get(mCurPos).otherId);
                ActivitySwitcher.start(getContext(), GoodsDetailActivity.class,bundle);
                break;
            case R.id.flHead:
                //个人中心
                bundle.putString("uid", mVideoList.get(mCurPos).otherId);
                ActivitySwitcher.start(getActivity(), UserHomeAct.class, bundle);
                break;
            case R.id.ivAttend:
                //关注/取消
                if (mVideoList.get(mCurPos).focus.equals("1")) {
                    mVideoList.get(mCurPos).focus="0";
                    collectUser(mVideoList.get(mCurPos).otherId, "2");
                } else {
                    mVideoList.get(mCurPos).focus="1";
                    collectUser(mVideoList.get(mCurPos).otherId, "1");
                }
                mTikTokAdapter.notifyDataSetChanged();
                break;
            case R.id.tvCommNum:
                //评论
                videoCommentDialogFra=new VideoCommentDialogFra();
                bundle.putString("videoId",mVideoList.get(mCurPos).videoId);
                videoCommentDialogFra.setArguments(bundle);
                videoCommentDialogFra.show(getActivity().getSupportFragmentManager(), "Menu");
                break;
            case R.id.tvShareNum:
                //分享
                VideoMoreDialogFra videoMoreDialogFra=new VideoMoreDialogFra();
                // The whole entry goes to the dialog as a Serializable argument.
                bundle.putSerializable("bean",mVideoList.get(mCurPos));
                videoMoreDialogFra.setArguments(bundle);
                videoMoreDialogFra.show(getFragmentManager(), "Menu");
                break;
        }
    }

}
